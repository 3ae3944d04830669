package unnamed

import androidx.compose.ui.text.input.EditingBuffer

/**
 * Writes its content to a [EditingBuffer].
 */
internal interface BufferWriter {
    fun write(buffer: EditingBuffer)
}
