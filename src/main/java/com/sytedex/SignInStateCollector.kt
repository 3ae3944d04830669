/*
 * Ignores each emitted value and asks SettingsActivity2 to refresh its sign-in row.
 */
package com.sytedex

import kotlinx.coroutines.flow.FlowCollector

class SignInStateCollector(
    private val settings: SettingsActivity2
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        SettingsActivity2.onSignInChanged(settings)
    }
}
