/*
 * Read-only core of an open-addressing hash map that stores keys and values in parallel arrays
 * indexed by slot, with one control byte per slot packed into Long words. Key lookups (contains,
 * hasKey, get) share one probe: they hash the key, split the hash into a 7-bit tag and a start
 * position, then test eight control bytes at a time until the key is found or a group with an
 * empty slot is seen. Value search, equals, hashCode and toString instead walk the control words
 * linearly and visit only occupied slots.
 */
package unnamed

/**
 * Read-only base of an open-addressing hash map. Keys and values live in parallel arrays and
 * every slot has a control byte in [control]; a byte below 0x80 marks an occupied slot.
 */
public abstract class ObjectMapBase internal constructor() {
    /**
     * Every computed slot position is ANDed with this mask, so probe positions wrap within the
     * slot arrays.
     */
    @JvmField
    public var capacityMask: Int = 0

    /**
     * The number of elements in the map.
     */
    @JvmField
    public var elementCount: Int = 0

    /**
     * Slot n is byte n % 8 of word n / 8. Group reads also load the word after the one holding the
     * start slot, so the array must reach one word past the highest masked slot.
     */
    @JvmField
    public var control: LongArray = ControlBytes.EMPTY_GROUP

    /**
     * keys[i] belongs to slot i and is only meaningful while that slot's control byte is below
     * 0x80.
     */
    @JvmField
    public var keys: Array<Any?> = EmptyArrays.OBJECTS

    /**
     * Starts as the same empty array as keys; values[i] pairs with keys[i].
     */
    @JvmField
    public var values: Array<Any?> = keys

    /**
     * Returns a [Map] wrapper around this map.
     */
    public fun asMap(): Map<Any?, Any?> = MapView(this)

    /**
     * Returns `true` if the map has a mapping for [key].
     */
    public operator fun contains(key: Any?): Boolean {
        // Spread the hash, then probe the control bytes eight slots at a time.
        val hash = (key?.hashCode() ?: 0) * -862048943
        // Folds low hash bits into high ones, so the probe start taken from the upper bits below
        // also depends on the low bits.
        val spread = hash xor (hash shl 16)
        // The low 7 bits form the tag compared against control bytes; the bits above them pick the
        // first slot to probe.
        val hashLow = spread and 0x7f
        val mask = capacityMask
        var probeOffset = (spread ushr 7) and mask
        var probeIndex = 0
        while (true) {
            val metadata = control
            val groupIndex = probeOffset shr 3
            val bitOffset = (probeOffset and 7) shl 3
            // Loads the eight control bytes starting at probeOffset even when they span two words.
            // When bitOffset is 0, shl (64 - 0) shifts by 0 in Kotlin, so the mask term is zero
            // and drops the second word.
            val group = ((metadata[groupIndex + 1] shl (64 - bitOffset)) and (-bitOffset.toLong() shr 63)) or
                (metadata[groupIndex] ushr bitOffset)
            val candidates = (hashLow * 72340172838076673L) xor group
            // Each set bit in matches marks a candidate byte in the group. A candidate is accepted
            // only after the key comparison below, so a false hit costs one equals call, never a
            // wrong answer.
            var matches = candidates.inv() and (candidates - 72340172838076673L) and -0x7f7f7f7f7f7f7f80L
            while (matches != 0L) {
                // Trailing zeros divided by 8 give the byte position. A lowest set bit of 23 means
                // byte 2, so the slot is probeOffset + 2, masked to wrap.
                val index = ((matches.countTrailingZeroBits() shr 3) + probeOffset) and mask
                if (keys[index] == key) {
                    return true
                }
                // Clears the lowest set bit so the next candidate in the same group is tried.
                matches = matches and (matches - 1L)
            }
            // A group with an empty slot ends the probe.
            if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                return false
            }
            probeIndex += 8
            // The step grows by 8 each round, so successive groups start 8, 16, 24 slots further
            // on, wrapped by the mask.
            probeOffset = (probeOffset + probeIndex) and mask
        }
    }

    /**
     * Returns `true` if the map has the key.
     */
    public fun hasKey(key: Any?): Boolean {
        // Spread the hash, then probe the control bytes eight slots at a time.
        val hash = (key?.hashCode() ?: 0) * -862048943
        // Same probe as contains and get, step for step; a change to the probe must be made in all
        // three.
        val spread = hash xor (hash shl 16)
        val hashLow = spread and 0x7f
        val mask = capacityMask
        var probeOffset = (spread ushr 7) and mask
        var probeIndex = 0
        while (true) {
            val metadata = control
            val groupIndex = probeOffset shr 3
            val bitOffset = (probeOffset and 7) shl 3
            val group = ((metadata[groupIndex + 1] shl (64 - bitOffset)) and (-bitOffset.toLong() shr 63)) or
                (metadata[groupIndex] ushr bitOffset)
            val candidates = (hashLow * 72340172838076673L) xor group
            var matches = candidates.inv() and (candidates - 72340172838076673L) and -0x7f7f7f7f7f7f7f80L
            while (matches != 0L) {
                val index = ((matches.countTrailingZeroBits() shr 3) + probeOffset) and mask
                if (keys[index] == key) {
                    return true
                }
                matches = matches and (matches - 1L)
            }
            // A group with an empty slot ends the probe.
            if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                return false
            }
            probeIndex += 8
            probeOffset = (probeOffset + probeIndex) and mask
        }
    }

    /**
     * Returns `true` if the map has [value] in one of the mappings.
     */
    public fun hasValue(value: Any?): Boolean {
        val values = this.values
        val metadata = control
        // The loop stops at index size - 2, so the final word is never scanned. With 3 words, word
        // 0 is scanned in full and word 1 is the last one scanned.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                // A word is skipped only when every byte has its high bit set and its low bit
                // clear, which no occupied byte (below 0x80) satisfies.
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // This is 8 for earlier words and 7 when i equals lastIndex, so only the low
                    // seven bytes of the last scanned word are checked.
                    val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until slotCount) {
                        // Compares with equals in every occupied slot, so the cost grows with
                        // capacity, not with the number of matches.
                        if ((slot and 0xffL) < 128L && value == values[(i shl 3) + j]) {
                            return true
                        }
                        // Moves the next slot's control byte into the low position tested above.
                        slot = slot shr 8
                    }
                    if (slotCount != 8) {
                        return false
                    }
                }
                if (i == lastIndex) {
                    return false
                }
                i++
            }
        }
        return false
    }

    /**
     * Returns the value for [key], or `null` if the key was not found.
     */
    public operator fun get(key: Any?): Any? {
        var probeIndex = 0
        val hash = (key?.hashCode() ?: 0) * -862048943
        val spread = hash xor (hash shl 16)
        val hashLow = spread and 0x7f
        val mask = capacityMask
        var probeStart = spread ushr 7
        while (true) {
            // Masking happens at the top of the loop rather than at the update, which yields the
            // same positions as contains.
            val probeOffset = probeStart and mask
            val metadata = control
            val groupIndex = probeOffset shr 3
            val bitOffset = (probeOffset and 7) shl 3
            val group = ((metadata[groupIndex + 1] shl (64 - bitOffset)) and (-bitOffset.toLong() shr 63)) or
                (metadata[groupIndex] ushr bitOffset)
            val candidates = (hashLow * 72340172838076673L) xor group
            var matches = candidates.inv() and (candidates - 72340172838076673L) and -0x7f7f7f7f7f7f7f80L
            while (matches != 0L) {
                val index = ((matches.countTrailingZeroBits() shr 3) + probeOffset) and mask
                if (keys[index] == key) {
                    // The stored value may itself be null, so a null result does not show the key
                    // is absent; equals checks hasKey for that case.
                    return values[index]
                }
                matches = matches and (matches - 1L)
            }
            // A group with an empty slot ends the probe.
            if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                return null
            }
            probeIndex += 8
            probeStart = probeOffset + probeIndex
        }
    }

    /**
     * Compares the immutable [ObjectMapBase] instance with the other one.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ObjectMapBase) return false
        // Once sizes match, finding every entry of this map in other with an equal value is enough
        // for equality both ways.
        if (other.size != this.size) return false

        val array = this.keys
        val values = this.values
        val metadata = control
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until slotCount) {
                        if ((slot and 0xffL) < 128L) {
                            val index = (i shl 3) + j
                            val k: Any? = array[index]
                            val v: Any? = values[index]
                            if (v == null) {
                                // other[k] is also null when k is missing, so hasKey confirms that
                                // the key really maps to null.
                                if (other[k] != null || !other.hasKey(k)) {
                                    return false
                                }
                            } else if (v != other[k]) {
                                return false
                            }
                        }
                        slot = slot shr 8
                    }
                    if (slotCount != 8) {
                        return true
                    }
                }
                if (i == lastIndex) {
                    return true
                }
                i++
            }
        }
        return true
    }

    public val capacity: Int
        get() = capacityMask

    public val size: Int
        get() = elementCount

    /**
     * Returns `true` if the map is empty.
     */
    public fun isEmpty(): Boolean = elementCount == 0

    /**
     * Returns the hash code of the immutable [ObjectMapBase] instance.
     */
    override fun hashCode(): Int {
        var h = 0
        val array = this.keys
        val values = this.values
        val metadata = control
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until slotCount) {
                        if ((slot and 0xffL) < 128L) {
                            val index = (i shl 3) + j
                            val k: Any? = array[index]
                            val v: Any? = values[index]
                            // Adds key hash XOR value hash for each entry, so the result does not
                            // depend on slot order or capacity. A single entry with hashes 5 and 3
                            // gives 6.
                            h += (k?.hashCode() ?: 0) xor (v?.hashCode() ?: 0)
                        }
                        slot = slot shr 8
                    }
                    if (slotCount != 8) {
                        return h
                    }
                }
                if (i == lastIndex) {
                    return h
                }
                i++
            }
        }
        return h
    }

    /**
     * Returns `true` if the map is not empty.
     */
    public fun isNotEmpty(): Boolean = elementCount != 0

    /**
     * Returns a [String] representation of the immutable [ObjectMapBase] instance.
     */
    override fun toString(): String {
        if (isEmpty()) {
            return "{}"
        }
        val sb = StringBuilder()
        sb.append('{')
        val array = this.keys
        val values = this.values
        val metadata = control
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            var written = 0
            while (true) {
                var slot = metadata[i]
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until slotCount) {
                        if ((slot and 0xffL) < 128L) {
                            val index = (i shl 3) + j
                            val key = array[index]
                            val value = values[index]
                            // Printing "(this)" avoids endless recursion when the map contains
                            // itself as a key or value.
                            sb.append(if (key === this) "(this)" else key)
                            sb.append("=")
                            sb.append(if (value === this) "(this)" else value)
                            // The separator follows every entry but the last: two entries print as
                            // {a=1, b=2}.
                            if (++written < elementCount) {
                                sb.append(',').append(' ')
                            }
                        }
                        slot = slot shr 8
                    }
                    if (slotCount != 8) {
                        break
                    }
                }
                if (i == lastIndex) {
                    break
                }
                i++
            }
        }
        sb.append('}')
        return sb.toString()
    }
}
