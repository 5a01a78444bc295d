/*
 * One-shot navigation signals the welcome view model emits for register or login.
 */
package org.soldenex.soldenex.ui.authentication.welcome

sealed class WelcomeEffect {
    object RegisterEffect: WelcomeEffect()
    object LoginEffect: WelcomeEffect()
}
