/*
 * Callback contract for six input-event kinds; only onConsume returns a Boolean to the caller.
 */
package unnamed

import android.view.InputEvent

internal interface InputEventListener {
    fun onPress(event: InputEvent)

    fun onRelease(event: InputEvent)

    fun onHover(event: InputEvent)

    fun onConsume(event: InputEvent): Boolean

    fun onCancel(event: InputEvent)

    fun onDrag(event: InputEvent)
}
