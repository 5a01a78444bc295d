/*
 * Crashlytics key-builder lambda that sets "backendUsername" from the fragment's username, read on
 * each invocation rather than at construction.
 */
package org.soldenex.soldenex.ui.dashboard.home

import com.google.firebase.crashlytics.ktx.KeyValueBuilder

class BackendUsernameKey(private val fragment: HomeFragment) :
    (KeyValueBuilder) -> Unit {

    override fun invoke(keys: KeyValueBuilder) {
        keys.key("backendUsername", fragment.username)
    }
}
