package unnamed

object KeyCodes {
    private val keyA = NativeKey.fromCode(29)
    private val keyC = NativeKey.fromCode(31)
    private val keyH = NativeKey.fromCode(36)
    private val keyV = NativeKey.fromCode(50)
    private val keyY = NativeKey.fromCode(53)
    private val keyX = NativeKey.fromCode(52)
    private val keyZ = NativeKey.fromCode(54)
    private val backslash = NativeKey.fromCode(73)
    private val directionLeft = NativeKey.fromCode(21)
    private val directionRight = NativeKey.fromCode(22)
    private val directionUp = NativeKey.fromCode(19)
    private val directionDown = NativeKey.fromCode(20)
    private val pageUp = NativeKey.fromCode(92)
    private val pageDown = NativeKey.fromCode(93)
    private val moveHome = NativeKey.fromCode(122)
    private val moveEnd = NativeKey.fromCode(123)
    private val insert = NativeKey.fromCode(124)
    private val enter = NativeKey.fromCode(66)
    private val numPadEnter = NativeKey.fromCode(160)
    private val backspace = NativeKey.fromCode(67)
    private val delete = NativeKey.fromCode(112)
    private val paste = NativeKey.fromCode(279)
    private val cut = NativeKey.fromCode(277)
    private val copy = NativeKey.fromCode(278)
    private val tab = NativeKey.fromCode(61)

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
