/*
 * Casts each emitted value to Result and writes a debug log with the exception only for failures;
 * successful results produce nothing.
 */
package com.sytedex

import kotlinx.coroutines.flow.FlowCollector
import unnamed.Logger2
import unnamed.XorCipher

object LoggingCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val result = value as Result<*>
        if (result.isFailure) {
            Logger2.debug(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + result.exceptionOrNull()
            )
        }
    }
}
