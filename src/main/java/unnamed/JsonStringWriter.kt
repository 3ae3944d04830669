/*
 * Builds JSON text in a CharArray taken from Buffers.pool, where count marks how many chars are
 * filled. Every write first grows the array through reserve, which copies it to a larger one.
 * writeString copies the text raw, scans it against EscapeTable, and hands over to writeEscaped
 * from the first flagged char. toString reads only the first count chars, and release returns the
 * current array to the pool.
 */
package unnamed

/**
 * A [JsonWriter] filling a pooled array with written content.
 * Resulting contents can be accessed by converting this writer to the string.
 */
class JsonStringWriter : JsonWriter {
    @JvmField
    var buffer: CharArray = Buffers.pool.take()

    @JvmField
    var count = 0

    /**
     * Grows [buffer] so that [size] chars fit from [offset] on; returns [offset].
     */
    private fun reserve(offset: Int, size: Int): Int {
        val newSize = offset + size
        // The array grows to the larger of newSize and twice offset. For example, with offset 10,
        // size 3 and length 12, newSize is 13, so the new length is 20. The <= test also grows the
        // array when it would end exactly full.
        if (buffer.size <= newSize) {
            buffer = buffer.copyOf(maxOf(newSize, offset * 2))
        }
        return offset
    }

    override fun writeChar(char: Char) {
        ensureRemaining(1)
        buffer[count++] = char
    }

    override fun writeLong(long: Long) {
        writeRawString(long.toString())
    }

    override fun writeString(string: String) {
        ensureRemaining(string.length + 2) // Count 2 enclosing quotes too.

        val buffer = buffer
        var position = count
        buffer[position++] = '\"'
        val length = string.length
        // The raw copy starts after the opening quote; the scan that follows may overwrite it.
        string.toCharArray(buffer, position)

        val escapingSymbols = EscapeTable.flags()
        val endIndex = position + length
        for (i in position until endIndex) {
            val ch = buffer[i]
            // Chars whose code is beyond the table are never escaped. At the first flagged char, i
            // - position is its index in string and i is where output resumes in the buffer.
            if (ch.code < escapingSymbols.size && escapingSymbols[ch.code].toInt() != 0) {
                return writeEscaped(i - position, i, string)
            }
        }

        buffer[endIndex] = '\"'
        count = endIndex + 1
    }

    override fun writeRawString(string: String) {
        val size = string.length
        if (size == 0) return
        ensureRemaining(size)
        string.toCharArray(buffer, count)
        count += size
    }

    private fun writeEscaped(position: Int, end: Int, string: String) {
        // offset indexes the buffer and i indexes string. Reserving two chars per step covers
        // either a plain char or a backslash pair.
        var offset = end
        val length = string.length
        val escapingSymbols = EscapeTable.flags()
        val replacements = EscapeTable.replacements()

        var i = position
        while (i < length) {
            offset = reserve(offset, 2)
            val c = string[i++]

            if (c.code < escapingSymbols.size) {
                val flag = escapingSymbols[c.code].toInt()
                if (flag != 0) {
                    // Flag 1 means the table holds a full replacement string for this char.
                    if (flag == 1) {
                        val r = replacements[c.code]!!
                        offset = reserve(offset, r.length)
                        r.toCharArray(buffer, offset)
                        offset += r.length
                        count = offset
                        continue
                    }
                    // For any other flag, the flag's value is itself the char written after the
                    // backslash.
                    buffer[offset] = '\\'
                    buffer[offset + 1] = flag.toChar()
                    offset += 2
                    count = offset
                    continue
                }
            }

            // Plain chars advance only offset; count catches up at escapes and at the closing
            // quote.
            buffer[offset] = c
            ++offset
        }

        offset = reserve(offset, 1)
        buffer[offset] = '\"'
        count = offset + 1
    }

    fun ensureRemaining(size: Int) {
        reserve(count, size)
    }

    fun release() {
        Buffers.pool.release(buffer)
    }

    /**
     * Chars past count that are left from earlier copies are ignored.
     */
    override fun toString(): String {
        return String(buffer, 0, count)
    }
}
