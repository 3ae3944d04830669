/*
 * Guards serializers that work only with kotlinx.serialization's Json format. Each check tries a
 * safe cast of the decoder or encoder. If it is of another format, the check throws
 * IllegalStateException naming the actual class.
 */
package unnamed

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

object JsonCodecChecks {
    fun verifyDecoder(decoder: Decoder) {
        decoder as? JsonDecoder ?: throw IllegalStateException("This serializer can be used only with Json format, expected JsonDecoder, got ${decoder::class}")
    }

    fun verifyEncoder(encoder: Encoder) {
        encoder as? JsonEncoder ?: throw IllegalStateException("This serializer can be used only with Json format, expected JsonEncoder, got ${encoder::class}")
    }
}
