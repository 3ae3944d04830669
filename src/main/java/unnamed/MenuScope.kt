package unnamed

import androidx.compose.runtime.MutableState

// What the items of ToggleContent's drop-down menu get: the menu's open state.
class MenuScope(val expanded: MutableState<Boolean>)
