/*
 * Creates a new single-thread executor, so submitted camera tasks run one at a time.
 */
package org.soldenex.soldenex.ui.landsurvey.screens

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal fun newCameraExecutor(): ExecutorService = Executors.newSingleThreadExecutor()
