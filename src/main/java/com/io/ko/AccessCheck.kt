package com.io.ko

import android.content.Context
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// The access check a dialog runs before it goes on: ActivityLauncher's screen is opened and its answer awaited
// (granted, handled); the block hears whether access was granted.
object AccessCheck {
    @Suppress("UNCHECKED_CAST")
    suspend fun request(context: Context, isFinish: Boolean, block: (Boolean) -> Unit): Pair<Boolean, Boolean> =
        suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
            ActivityLauncher.awaitCallbackResult(context, isFinish, { granted: Boolean -> block(granted) }, cont)
        } as Pair<Boolean, Boolean>
}
