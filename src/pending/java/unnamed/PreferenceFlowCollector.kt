package unnamed

import android.app.Application

class PreferenceFlowCollector(
    private val application: Application
) : Emitter<ConfigSnapshot> {

    override suspend fun emit(value: ConfigSnapshot) {
        Logger2.d(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + value
        )

        LauncherSetupHelper.updateState(application)
    }

}
