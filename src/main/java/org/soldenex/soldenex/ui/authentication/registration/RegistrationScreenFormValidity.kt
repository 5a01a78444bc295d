/*
 * Sets the form-valid flag to true only when first name, last name and phone number are all
 * non-empty and none of them has its error flag set.
 */
package org.soldenex.soldenex.ui.authentication.registration

import androidx.compose.runtime.MutableState

suspend fun RegistrationScreenFormValidity(state: RegistrationState, isFormValidState: MutableState<Boolean>) {
    isFormValidState.value =
        state.firstName.isNotEmpty() && state.lastName.isNotEmpty() && state.phoneNumber.isNotEmpty() && !state.firstNameError && !state.lastNameError && !state.phoneNumberError
}
