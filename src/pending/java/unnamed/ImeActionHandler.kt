package unnamed

import androidx.compose.ui.focus.d

internal class ImeActionHandler(
    private val keyboardController: KeyboardController?
){
    lateinit var keyboardActions: KeyboardActions
    lateinit var focusManager: FocusManager

    fun onImeAction(imeAction: Int) {
        when {
            ImeAction.equal(imeAction, ImeAction.Companion.next()) -> focusManager.moveFocus(d.b.e())
            ImeAction.equal(imeAction, ImeAction.Companion.previous()) -> focusManager.moveFocus(d.b.f())
            ImeAction.equal(imeAction, ImeAction.Companion.done()) -> keyboardController?.hide()
            ImeAction.equal(imeAction, ImeAction.Companion.go()) || ImeAction.equal(
                imeAction,
                ImeAction.Companion.search()
            ) || ImeAction.equal(imeAction, ImeAction.Companion.send()) || ImeAction.equal(imeAction, ImeAction.Companion.default()) ||
                    ImeAction.equal(imeAction, ImeAction.Companion.none()) -> Unit

            else -> Unit
        }
    }

    fun performImeAction(imeAction: Int) {
        val action = when {
            ImeAction.equal(imeAction, ImeAction.Companion.done()) -> keyboardActions.onDone
            ImeAction.equal(imeAction, ImeAction.Companion.go()) -> keyboardActions.onGo
            ImeAction.equal(imeAction, ImeAction.Companion.next()) -> keyboardActions.onNext
            ImeAction.equal(imeAction, ImeAction.Companion.previous()) -> keyboardActions.onPrevious
            ImeAction.equal(imeAction, ImeAction.Companion.search()) -> keyboardActions.onSearch
            ImeAction.equal(imeAction, ImeAction.Companion.send()) -> keyboardActions.onSend
            ImeAction.equal(imeAction, ImeAction.Companion.default()) || ImeAction.equal(imeAction, ImeAction.Companion.none()) ->
                { /* No action, fall back to onImeAction. */
                    null
                }
            else -> error("invalid ImeAction")
        }
        action?.invoke(this@ImeActionHandler) ?: onImeAction(imeAction)
    }
}
