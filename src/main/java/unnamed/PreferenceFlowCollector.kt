/*
 * Flow collector that logs each config snapshot and then refreshes launcher setup state through
 * LauncherSetupHelper.updateState with the stored application.
 */
package unnamed

import android.app.Application
import kotlinx.coroutines.flow.FlowCollector

class PreferenceFlowCollector(
    private val application: Application
) : FlowCollector<ConfigSnapshot> {

    override suspend fun emit(value: ConfigSnapshot) {
        Logger2.d(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + value
        )

        LauncherSetupHelper.updateState(application)
    }

}
