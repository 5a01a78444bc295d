/*
 * Lists the inputs the review screen sends for handling: camera moves, a language lookup, loading
 * land or tree surveys, questionnaires and the activity entity by activity id, tree queries,
 * scrolling, tree selection, clearing state and navigating up.
 */
package org.soldenex.soldenex.ui.review

import com.mapbox.geojson.Point
import org.soldenex.soldenex.repositories.map_repository.MeasurementAndPhotoWrapper

sealed class ReviewScreenEvent {
    data class OnUpdateCamera(val point: Point) : ReviewScreenEvent()
    object OnGetCurrentLanguage : ReviewScreenEvent()
    data class OnLoadLandSurvey(val activityId: Long) : ReviewScreenEvent()
    object OnGetTreesWithDiameter : ReviewScreenEvent()
    /**
     * Both scroll events carry no data, so any scroll position must come from the receiver's own
     * state.
     */
    object OnScrollBackward : ReviewScreenEvent()
    object OnScrollForward : ReviewScreenEvent()
    data class OnGetQuestionnaires(val activityId: Long) : ReviewScreenEvent()
    data class OnLoadTreeSurvey(val activityId: Long) : ReviewScreenEvent()
    data class OnTreeClicked(val tree: MeasurementAndPhotoWrapper) : ReviewScreenEvent()
    data class OnGetActivityEntity(val activityId: Long) : ReviewScreenEvent()
    object OnGetAcceptedTrees : ReviewScreenEvent()
    object OnGetAverageDiameter : ReviewScreenEvent()
    object OnClearState : ReviewScreenEvent()
    object OnNavigateUp : ReviewScreenEvent()
}
