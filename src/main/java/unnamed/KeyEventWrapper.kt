/*
 * A value-class wrapper over an Android KeyEvent, whose toString shows the wrapped event.
 */
package unnamed

import android.view.KeyEvent

@JvmInline
value class KeyEventWrapper(
    val nativeKeyEvent: KeyEvent,
) {
    override fun toString(): String {
        return "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
    }
}
