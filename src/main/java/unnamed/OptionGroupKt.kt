/*
 * Renders a settings row with a title and, beneath it, the label of the option whose value equals
 * the current state value. Clicking the row opens a sheet that lists every option with a radio
 * button. Picking an enabled option writes its value through state.update and closes the sheet.
 * The row's subtext and the radio selection both compare option.value against the same
 * currentValue read during composition.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.IconButton
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
public fun OptionGroup(
    state: FloatStateDelegate<Any?>,
    options: List<Option>,
    title: String,
    enabled: Boolean = true,
    hasDivider: Boolean = false
) {
    // The same sheet handle shows the picker and hides it, both from the leading icon button and
    // after an option is picked.
    val sheetState: SheetActions = currentState()

    val currentValue: Any? =
        state.state.value

    // If no option matches, selectedLabel is null and the subtext slot renders nothing; if several
    // options share a value, the first one's label is used.
    val selectedLabel: String? =
        options
            .firstOrNull {
                it.value == currentValue
            }?.label?.invoke()

    // Opens the sheet that lists every option with a radio button.
    fun renderContent() {
        sheetState.show {
            SlotLayout(
                extraLeadingContent = {
                    IconButton(
                        onClick = {
                            sheetState.hide()
                        }
                    ) {}
                },
                mainContent = {
                    Text(title)
                },
                content = {
                    LazyColumn {
                        // The index is used only so that hasDivider is false for row 0, which puts
                        // dividers between rows but not above the first.
                        itemsIndexed(options) { index, option ->

                            SelectionItem(
                                text = {
                                    Text(option.label())
                                },
                                enabled = option.enabled,
                                hasDivider = index > 0,
                                trailingView = {
                                    RadioButton(
                                        selected =
                                            option.value == currentValue,
                                        onClick = null,
                                        enabled = option.enabled
                                    )
                                },
                                modifier =
                                    Modifier.clickable(
                                        enabled = option.enabled
                                    ) {
                                        // Disabled options never get here because their clickable
                                        // is disabled; the radio button's onClick is null, so this
                                        // row click is the only path that changes the value.
                                        state.update(
                                            option.value
                                        )
                                        sheetState.hide()
                                    },
                                height = 40.dp
                            )
                        }
                    }
                }
            )
        }
    }

    // The row reacts to clicks only when enabled, and each click calls renderContent, which builds
    // and shows the sheet.
    SelectionItem(
        text = {
            Text(title)
        },
        subText = {
            if (selectedLabel != null) {
                Text(selectedLabel)
            }
        },
        enabled = enabled,
        hasDivider = hasDivider,
        modifier =
            Modifier.clickable(
                enabled = enabled,
                onClick = ::renderContent
            )
    )
}
