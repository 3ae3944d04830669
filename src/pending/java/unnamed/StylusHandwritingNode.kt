package unnamed

import androidx.compose.ui.focus.m
import androidx.compose.ui.input.pointer.PointerInputEventHandler

/**
 * The modifier node for the stylus handwriting.
 */
open class StylusHandwritingNode(var onHandwritingSlopExceeded: () -> Unit) :
    iv2(),
    ou9,
    l85,
    i95 {
    // The editor has focus or not.
    private var e0 = false

    private val f0 = G1(
        nnc.a(
            PointerInputEventHandler {
                e {
                    // Wait for a pointer to be pressed.
                    val pressed = f(true, ut9.Initial)

                    // Only stylus or eraser input is handled.
                    if (!wu9.g(pressed.n(), wu9.a.c()) && !wu9.g(pressed.n(), wu9.a.a())) {
                        return@e
                    }

                    val position = pressed.h()
                    val size = a()
                    val inBounds = Float.fromBits((position shr 32).toInt()) >= 0f &&
                        Float.fromBits((position shr 32).toInt()) < (size shr 32).toInt() &&
                        Float.fromBits((position and 0xffffffffL).toInt()) >= 0f &&
                        Float.fromBits((position and 0xffffffffL).toInt()) < (size and 0xffffffffL).toInt()

                    // The main pass is used only when the node is unfocused and the down is outside it.
                    val level =
                        if (!this@StylusHandwritingNode.e0 && !inBounds) {
                            ut9.Main
                        } else {
                            ut9.Initial
                        }

                    var event = t1(level)
                    while (true) {
                        val pointer = event.c().firstOrNull { change ->
                            !change.p() &&
                                eu9.b(change.f(), pressed.f()) &&
                                change.i()
                        }

                        if (pointer == null ||
                            pointer.o() - pressed.o() >= viewConfiguration.e() ||
                            stc.b(event)
                        ) {
                            // No matching pressed pointer, timeout or rejected event: not handwriting.
                            return@e
                        }

                        val distance = m69.p(pointer.h(), pressed.h())
                        if (m69.k(distance) > viewConfiguration.b()) {
                            // The time and distance meet the handwriting trigger conditions.
                            // Request focus when stylus gesture is recognized.
                            if (!this@StylusHandwritingNode.e0) m.a(this@StylusHandwritingNode)
                            onHandwritingSlopExceeded()
                            pointer.a()
                            break
                        }

                        event = t1(level)
                    }

                    // Consume the following changes of this pointer while it stays pressed.
                    while (true) {
                        val pointer =
                            t1(ut9.Initial).c().firstOrNull {
                                !it.p()
                                        && eu9.b(it.f(), pressed.f())
                                        && it.i()
                            } ?: return@e

                        pointer.a()
                    }
                }
            },
        ),
    )

    override fun A1(focusState: j95) {
        e0 = focusState.isFocused
    }

    override fun P0(pointerEvent: st9, pass: ut9, bounds: Long) {
        f0.P0(pointerEvent, pass, bounds)
    }

    override fun c0(): Long = androidx.compose.foundation.text.handwriting.a.a().a(dv2.k(this))

    override fun l0() {
        f0.l0()
    }
}
