/*
 * Turns ReUploadViewModel.handleEvent into a plain event function by delegation.
 */
package org.soldenex.soldenex.ui.reupload

class ReUploadEventHandler(private val receiver: ReUploadViewModel) : (ReUploadEvent) -> Unit by receiver::handleEvent
