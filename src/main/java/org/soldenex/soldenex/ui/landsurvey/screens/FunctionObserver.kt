/*
 * Wraps a one-argument lambda as a LiveData Observer that passes each non-null value to it.
 */
package org.soldenex.soldenex.ui.landsurvey.screens

import androidx.lifecycle.Observer

internal fun <T : Any> ((T) -> Unit).observer(): Observer<T> = Observer(this::invoke)
