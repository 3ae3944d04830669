/*
 * Routes an IME action either to a callback from keyboardActions or, when there is none, to
 * built-in handling: Next and Previous move focus, Done hides the software keyboard, and the rest
 * do nothing. performImeAction picks the callback and falls back to onImeAction. The handler is
 * itself the KeyboardActionScope passed to the callback, so a callback can call
 * defaultKeyboardAction to get the built-in behaviour as well. keyboardActions must be assigned
 * before performImeAction, and focusManager before a Next or Previous action arrives, or the
 * lateinit access throws.
 */
package unnamed

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction

internal class ImeActionHandler(
    private val keyboardController: SoftwareKeyboardController?
) : KeyboardActionScope {
    lateinit var keyboardActions: KeyboardActions
    lateinit var focusManager: FocusManager

    fun onImeAction(imeAction: ImeAction) {
        when {
            imeAction == ImeAction.Next -> focusManager.moveFocus(FocusDirection.Next)
            imeAction == ImeAction.Previous -> focusManager.moveFocus(FocusDirection.Previous)
            // With a null keyboardController, Done does nothing.
            imeAction == ImeAction.Done -> keyboardController?.hide()
            imeAction == ImeAction.Go || imeAction == ImeAction.Search || imeAction == ImeAction.Send || imeAction == ImeAction.Default ||
                    imeAction == ImeAction.None -> Unit

            else -> Unit
        }
    }

    fun performImeAction(imeAction: ImeAction) {
        val action = when {
            imeAction == ImeAction.Done -> keyboardActions.onDone
            imeAction == ImeAction.Go -> keyboardActions.onGo
            imeAction == ImeAction.Next -> keyboardActions.onNext
            imeAction == ImeAction.Previous -> keyboardActions.onPrevious
            imeAction == ImeAction.Search -> keyboardActions.onSearch
            imeAction == ImeAction.Send -> keyboardActions.onSend
            imeAction == ImeAction.Default || imeAction == ImeAction.None ->
                { /* No action, fall back to onImeAction. */
                    null
                }
            else -> error("invalid ImeAction")
        }
        // A null callback, for Default, None or an unset entry in keyboardActions, makes the elvis
        // run onImeAction; after a callback runs, invoke yields Unit, so onImeAction is skipped.
        action?.invoke(this@ImeActionHandler) ?: onImeAction(imeAction)
    }

    // KeyboardActionScope: an action's default is the runner's own handling of the IME action
    override fun defaultKeyboardAction(imeAction: ImeAction) {
        onImeAction(imeAction)
    }
}
