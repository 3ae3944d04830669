/*
 * Merges coroutine contexts for new scopes and walks coroutine stack frames. hasFlagElement folds
 * from false, and accumulateFlag keeps false as false, so it returns false for every context;
 * mergeContexts then returns this + context. newScopeContext adds Dispatchers.Default when the
 * merged context has no interceptor. updateThreadContext, when the context holds an rjd.X element,
 * climbs caller frames to a pjd frame and calls n1 on it.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * On every path, elements from context are added last, so they win when a key appears on both
 * sides.
 */
fun CoroutineContext.mergeContexts(context: CoroutineContext, leftoverContextClipped: Boolean): CoroutineContext {
    val hasFlag = hasFlagElement()
    val addedHasFlag = context.hasFlagElement()
    if (!hasFlag && !addedHasFlag) {
        return this + context
    }
    val objectRef = Ref.ObjectRef<CoroutineContext>()
    objectRef.element = context
    val emptyCoroutineContext = EmptyCoroutineContext
    // Rebuilds this element by element; plusElement ignores objectRef and clipped and just adds
    // each element.
    val folded = this.fold<CoroutineContext>(emptyCoroutineContext) { acc, element ->
        plusElement(objectRef, leftoverContextClipped, acc, element)
    }
    if (addedHasFlag) {
        objectRef.element = objectRef.element.fold<CoroutineContext>(emptyCoroutineContext) { acc, element -> plusElementFolded(acc, element) }
    }
    return folded + objectRef.element
}

fun plusElement(objectRef: Ref.ObjectRef<CoroutineContext>, clipped: Boolean, context: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
    return context + element
}

fun plusElementFolded(context: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
    return context + element
}

fun CoroutineContext.getDebugName(): String? {
    return null
}

fun CoroutineContext.hasFlagElement(): Boolean {
    return fold(false) { flag, element ->
        accumulateFlag(flag, element)
    }
}

fun accumulateFlag(flag: Boolean, element: CoroutineContext.Element): Boolean {
    if (!flag) {
        return false
    }
    return true
}

fun newScopeContext(scope: CoroutineScope, context: CoroutineContext): CoroutineContext {
    val foldedContext = scope.coroutineContext.mergeContexts(context, true)
    // The identity check skips the addition when the result is Dispatchers.Default itself; any
    // other context without a ContinuationInterceptor gets Default appended.
    return if (foldedContext !== Dispatchers.Default && foldedContext.get(ContinuationInterceptor) == null)
        foldedContext + Dispatchers.Default
    else
        foldedContext
}

fun foldContexts(context: CoroutineContext, addedContext: CoroutineContext): CoroutineContext {
    return if (!addedContext.hasFlagElement()) {
        context + addedContext
    } else {
        context.mergeContexts(addedContext, false)
    }
}

/**
 * The starting frame is checked for u33 but never returned; each step moves to the caller and
 * stops at the first pjd, and null comes back if a u33 frame or the end of the chain comes first.
 */
fun findCallerFrame(frame: CoroutineStackFrame): pjd? {
    var candidate: CoroutineStackFrame = frame
    do {
        if (candidate is u33) {
            return null
        }
        candidate = candidate.callerFrame ?: return null
    } while (candidate !is pjd)
    return candidate as pjd
}

/**
 * Returns null when the continuation is not a stack frame or the context lacks rjd.X; otherwise it
 * returns the frame found, which may be null, after calling n1 on it with context and obj.
 */
fun updateThreadContext(continuation: Continuation<*>, context: CoroutineContext, obj: Any?): pjd? {
    if (continuation !is CoroutineStackFrame) {
        return null
    }
    if (context.get(rjd.X) != null) {
        val frame = findCallerFrame(continuation)
        if (frame != null) {
            frame.n1(context, obj)
        }
        return frame
    }
    return null
}
