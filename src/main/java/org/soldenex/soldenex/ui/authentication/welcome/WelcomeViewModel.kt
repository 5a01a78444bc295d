/*
 * Turns welcome-screen events into one-shot navigation effects or privacy-policy visibility state.
 * The UI passes each event to handleEvent, which hands it to a private helper. Register and login
 * emit onto a shared flow, while show and hide rewrite the state flow. Each helper runs in
 * viewModelScope, so pending work is cancelled when the view model is cleared.
 */
package org.soldenex.soldenex.ui.authentication.welcome

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class WelcomeViewModel @Inject constructor(

): ViewModel() {

    /**
     * Setting the flag to the value it already has emits nothing, since StateFlow skips equal
     * values.
     */
    private val _welcomeState = MutableStateFlow(WelcomeScreenState())
    val welcomeState: StateFlow<WelcomeScreenState> = _welcomeState

    /**
     * Has no replay or buffer: emit waits until every collector takes the effect, and an effect
     * emitted with no collector is dropped.
     */
    private val _welcomeEffect = MutableSharedFlow<WelcomeEffect>()
    val welcomeEffect = _welcomeEffect.asSharedFlow()

    fun handleEvent(event: WelcomeEvent) {
        when (event) {
             is WelcomeEvent.OnRegisterClicked -> {
                 navigateToRegister()
             }
            is WelcomeEvent.OnLoginClicked -> {
                navigateToLogin()
            }
            is WelcomeEvent.OnPrivacyPolicyClicked -> {
                showPrivacyPolicy()
            }
            is WelcomeEvent.OnHidePrivacyPolicy -> {
                hidePrivacyPolicy()
            }
        }
    }

    private fun navigateToRegister() {
        viewModelScope.launch {
            _welcomeEffect.emit(WelcomeEffect.RegisterEffect)
        }
    }

    private fun navigateToLogin() {
        viewModelScope.launch {
            _welcomeEffect.emit(WelcomeEffect.LoginEffect)
        }
    }

    private fun showPrivacyPolicy() {
        viewModelScope.launch {
            _welcomeState.update { it.copy(showPrivacyPolicy = true) }
        }
    }

    private fun hidePrivacyPolicy() {
        viewModelScope.launch {
            _welcomeState.update { it.copy(showPrivacyPolicy = false) }
        }
    }
}
