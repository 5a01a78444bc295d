/*
 * Describes a timestamped UI event by event type and component name; the factories stamp it with
 * the current wall-clock milliseconds.
 */
package org.soldenex.soldenex.models

class UIEvent(val eventName: String, val componentName: String, val timestampMillis: Long) {
    companion object {
        const val BUTTON_CLICK = "click"
        const val SCREEN_VIEW = "screen_view"
        /**
         * No factory here builds this type, so callers construct UIEvent with it directly.
         */
        const val FINISH_TREE_SURVEY = "finish_tree_survey"

        fun click(buttonClicked: String): UIEvent {
            return UIEvent(BUTTON_CLICK, buttonClicked, System.currentTimeMillis())
        }

        fun screenView(screenName: String): UIEvent {
            return UIEvent(SCREEN_VIEW, screenName, System.currentTimeMillis())
        }
    }
}
