package unnamed

import android.app.Application

class PreferenceFlowCollector(
    private val application: Application
) : Emitter<ConfigSnapshot> {

    override suspend fun emit(value: ConfigSnapshot) {
        Logger2.d(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + value
        )

        LauncherSetupHelper.updateState(application)
    }

}
