/*
 * Holds the resume state for the suspending Kl.c: invokeSuspend stores the incoming result in b,
 * sets the sign bit of d, and calls Kl.c again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")
package com.inmobi.media

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class Il(
    @JvmField val c: Kl,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    lateinit var a: Ref.BooleanRef
    @JvmField var b: Any? = null
    @JvmField var d: Int = 0

    override fun invokeSuspend(input: Result<Any?>): Any? {
        b = input
        // The OR keeps d's lower bits and only adds the sign bit.
        d = d or Int.MIN_VALUE
        return Kl.c(c, null, this)
    }
}
