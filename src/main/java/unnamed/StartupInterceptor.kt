package unnamed

import kotlinx.coroutines.flow.Flow

// A service the splash waits on before it finishes (registered in ServiceLocator2 by whoever needs the wait).
interface StartupInterceptor {
    fun readyFlow(): Flow<Any?>
}
