package unnamed

/**
 * Writes its content to a [TextBuffer].
 */
internal interface BufferWriter {
    fun write(buffer: TextBuffer)
}
