/*
 * Exposes text field scrolling as a Modifier extension that passes its scroll state, value, visual
 * transformation and layout provider unchanged to applyTextFieldScroll.
 */
package unnamed

import androidx.compose.ui.Modifier

internal fun Modifier.textFieldScroll(
    scrollerPosition: TextFieldScrollState,
    textFieldValue: TextFieldValue,
    visualTransformation: VisualTransformation,
    textLayoutResultProvider: () -> TextLayoutResultProxy?
) = applyTextFieldScroll(
    scrollerPosition,
    textFieldValue,
    visualTransformation,
    textLayoutResultProvider
)
