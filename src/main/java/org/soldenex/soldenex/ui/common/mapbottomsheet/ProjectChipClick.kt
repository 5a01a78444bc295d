/*
 * Click handler for a project chip that sends OnProjectSelected with the project's name and id,
 * then runs projectSelected.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet

internal class ProjectChipClick(
    private val event: (MapBottomSheetEvent) -> Unit,
    private val item: Project,
    private val projectSelected: () -> Unit
) : () -> Unit {
    override fun invoke() {
        event(
            MapBottomSheetEvent.OnProjectSelected(
                projectName = item.projectName,
                projectId = item.projectId
            )
        )
        // Runs only after the selection event has been sent, so the event handler receives the
        // selection first.
        projectSelected()
    }
}
