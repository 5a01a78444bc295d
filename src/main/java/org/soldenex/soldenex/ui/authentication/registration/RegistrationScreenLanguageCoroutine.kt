/*
 * Requests the current language by sending one event through the callback.
 */
package org.soldenex.soldenex.ui.authentication.registration

suspend fun RegistrationScreenLanguageCoroutine(event: (RegistrationEvent) -> Unit) = event(RegistrationEvent.OnGetCurrentLanguage)
