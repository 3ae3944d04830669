package unnamed

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigStartTest {
    @Test
    fun appStartRunsTheConfigModuleUpToRemoteConfigManagersEmptyValueList() {
        // ConfigSync started the config SDK (stand-in: no server named, so no config is fetched)
        assertTrue(com.cv.g.RemoteConfigManager.isInitialized())
        // RemoteConfigManager.start took the app's context, then stopped on its empty list of encoded values:
        // ConfigLoader was not launched
        assertTrue(RemoteConfigManager.instance.getAppContext() is android.app.Application)
        assertFalse(ConfigLoader.mergedFlow.isInitialized())
    }
}
