/*
 * Binds planned activities to guide cards. Each item is an activity's JSON, plus an activity
 * entity when one exists. Title and description are translated into language, and the image is
 * picked by activity type. The plot and project flags hide when their text is blank, and the
 * complete or unfinished flag comes from the entity. ListAdapter diffs each submitted list with
 * GuideDiffCallback and rebinds only rows that changed.
 */
package org.soldenex.soldenex.ui.dashboard.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.soldenex.soldenex.databinding.SoldenexGuideObjectLayoutBinding
import org.soldenex.soldenex.db.models.relations.ActivityJsonAndEntity
import org.soldenex.soldenex.util.getActivityGuideDrawableId
import org.soldenex.soldenex.util.getTranslation

/**
 * Guide cards of the planned activities on the home page, in [language]; a tap on a card hands its
 * activity to [onGuideClicked].
 */
class HomeGuideAdapter(
    private val onGuideClicked: (ActivityJsonAndEntity) -> Unit
) : ListAdapter<ActivityJsonAndEntity, HomeGuideAdapter.GuideViewHolder>(GuideDiffCallback) {

    /**
     * Read on every bind, so setting it alone does not redraw rows already on screen.
     */
    var language: String = ""

    class GuideViewHolder(val binding: SoldenexGuideObjectLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuideViewHolder {
        return GuideViewHolder(
            SoldenexGuideObjectLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: GuideViewHolder, position: Int) {
        val item = getItem(position)
        val dto = item.jsonEntity.dto
        val activityEntity = item.activityEntity
        with(holder.binding) {
            guideObjectTitleTextView.text = getTranslation(dto.title, language)
            guideObjectDetailTextView.text = getTranslation(dto.description, language)
            guideObjectImageView.setImageResource(
                getActivityGuideDrawableId(dto.activityTemplate.activityType)
            )
            val plotName = dto.plot?.plotName
            guidePlotNameFlag.text = plotName
            // Hidden when the plot or its name is null, and when the name is empty or only
            // whitespace.
            guidePlotNameFlag.isVisible = !plotName.isNullOrBlank()
            tvProjectName.text = dto.projectName
            tvProjectName.isVisible = !dto.projectName.isNullOrBlank()
            // An activity entity exists once the activity was started.
            guideCompleteFlag.isVisible = activityEntity?.isComplete == true
            // With no entity neither flag shows. With an entity exactly one shows, chosen by
            // isComplete.
            unfinishedLayout.isVisible = activityEntity != null && !activityEntity.isComplete
            // Set on every bind so a recycled holder reports the item it now shows, not an earlier
            // one.
            root.setOnClickListener { onGuideClicked(item) }
        }
    }

    private object GuideDiffCallback : DiffUtil.ItemCallback<ActivityJsonAndEntity>() {
        /**
         * Rows match by the JSON entity id, so a change to the started entity updates the same row
         * in place.
         */
        override fun areItemsTheSame(oldItem: ActivityJsonAndEntity, newItem: ActivityJsonAndEntity) =
            oldItem.jsonEntity.id == newItem.jsonEntity.id

        /**
         * Any difference reported by equals, such as isComplete flipping, rebinds the row.
         */
        override fun areContentsTheSame(oldItem: ActivityJsonAndEntity, newItem: ActivityJsonAndEntity) =
            oldItem == newItem
    }
}
