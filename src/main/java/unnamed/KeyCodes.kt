/*
 * Holds fixed Compose Key values for letters, arrows, paging, editing and clipboard keys, each
 * built once from an Android native key code and exposed through a read-only getter.
 */
package unnamed

import androidx.compose.ui.input.key.Key

object KeyCodes {
    private val keyA = Key(29)
    private val keyC = Key(31)
    private val keyH = Key(36)
    private val keyV = Key(50)
    private val keyY = Key(53)
    private val keyX = Key(52)
    private val keyZ = Key(54)
    private val backslash = Key(73)
    private val directionLeft = Key(21)
    private val directionRight = Key(22)
    private val directionUp = Key(19)
    private val directionDown = Key(20)
    private val pageUp = Key(92)
    private val pageDown = Key(93)
    private val moveHome = Key(122)
    private val moveEnd = Key(123)
    private val insert = Key(124)
    private val enter = Key(66)
    /**
     * NumPadEnter (160) is a distinct key from Enter (66), so a check for Enter alone does not
     * match the keypad key.
     */
    private val numPadEnter = Key(160)
    /**
     * Backspace uses the code for deleting backward (67), while Delete below uses the separate
     * forward-delete code (112).
     */
    private val backspace = Key(67)
    private val delete = Key(112)
    private val paste = Key(279)
    private val cut = Key(277)
    private val copy = Key(278)
    private val tab = Key(61)

    /**
     * Getters return the same stored values each time, so callers compare them with == against an
     * incoming event's key.
     */
    val A
        get() = keyA
    val Backslash
        get() = backslash
    val Backspace
        get() = backspace
    val C
        get() = keyC
    val Copy
        get() = copy
    val Cut
        get() = cut
    val Delete
        get() = delete
    val DirectionDown
        get() = directionDown
    val DirectionLeft
        get() = directionLeft
    val DirectionRight
        get() = directionRight
    val DirectionUp
        get() = directionUp
    val Enter
        get() = enter
    val H
        get() = keyH
    val Insert
        get() = insert
    val MoveEnd
        get() = moveEnd
    val MoveHome
        get() = moveHome
    val NumPadEnter
        get() = numPadEnter
    val PageDown
        get() = pageDown
    val PageUp
        get() = pageUp
    val Paste
        get() = paste
    val Tab
        get() = tab
    val V
        get() = keyV
    val X
        get() = keyX
    val Y
        get() = keyY
    val Z
        get() = keyZ
}
