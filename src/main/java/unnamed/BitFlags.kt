/*
 * Wraps an Int as a set of bit flags with no allocation: Light, Heavy and Double take bits 0, 1
 * and 2, and None, Default and Initial all share the empty value 0. Each query masks a single bit.
 */
package unnamed

@JvmInline
value class BitFlags(
    val value: Int,
) {
    companion object {
        val None: BitFlags = BitFlags(0)

        val Heavy: BitFlags = BitFlags(1 shl 1)

        val Double: BitFlags = BitFlags(1 shl 2)

        val Light: BitFlags = BitFlags(1 shl 0)

        val Default: BitFlags = BitFlags.Companion.None

        val Initial: BitFlags = BitFlags.Companion.None
    }

    /**
     * Puts the raw integer between two decoded text pieces.
     */
    override fun toString(): String = XorCipher.decodeToString(byteArrayOf(-45, -56, 92, 88, -84, 47, -106, 62, 74, 105, 8, 50, 120, -17, 106, 61, -116, -70, -85, 3, 7, 32, -93, -13, -123, -54, 76, 65, -55, 7, 114, 37, 21, -25, 104, 38, -86, 110, -113, 52, 109, -119, 22, 53, -18, 79, -65, -105, -20, -53, 105, -12, 107, -70, 87, -1, -10, 69, 118, 71, 46, 47, -94, -112, -44, 78, 51, -73, 7, 105, 102, 18, 32, 40, -52, 29, -34, 36, 45), byteArrayOf(-115, -81, 9, 87, -52, 6, -28, -84, -80)) + value + XorCipher.decodeToString(byteArrayOf(4, -76, 39, -2, 93, 76, 88, 119, -93, -74, 44, -49, 118, -101, -18, 102, 113, 24, 35, -62, 105, 114, -39, -86, -51, 103, -81, 11, 78, -54, -74, -73), byteArrayOf(-32, 9))

    /**
     * Masks bit 1: for value 3 (Light plus Heavy), 3 and 2 gives 2, which is nonzero, so this
     * returns true.
     */
    fun hasHeavy(): Boolean = (value and BitFlags.Heavy.value) != 0

    fun hasLight(): Boolean = (value and BitFlags.Light.value) != 0
}
