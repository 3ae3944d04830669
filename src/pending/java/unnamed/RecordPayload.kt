package unnamed

import java.io.Serializable

class RecordPayload(
    val primaryId: Long,
    val secondaryId: Long,
    val flags: Int,
    val mode: Int,
    payload: Payload,
    var label: String? = null
) : Serializable {

    var payload: Payload = payload

    companion object {
        val empty = RecordPayload(0, 0, 0, 0, Payload.empty())
        val TAG = dhc.a(byteArrayOf(), byteArrayOf())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecordPayload) return false

        if (this.primaryId != other.primaryId) return false
        if (this.secondaryId != other.secondaryId) return false
        if (this.flags != other.flags) return false
        if (this.mode != other.mode) return false
        if (this.payload != other.payload) return false
        if (this.label != other.label) return false

        return true
    }

    override fun hashCode(): Int {
        return (((((((primaryId.hashCode() * 31) + secondaryId.hashCode()) * 31) +
                flags.hashCode()) * 31) + mode.hashCode()) * 31 + payload.hashCode()) * 31 +
                (label?.hashCode() ?: 0)
    }

    override fun toString(): String = dhc.a(byteArrayOf(), byteArrayOf()) +
            primaryId + dhc.a(byteArrayOf(), byteArrayOf()) +
            secondaryId + dhc.a(byteArrayOf(), byteArrayOf()) + flags + dhc.a(byteArrayOf(), byteArrayOf()) +
            mode + dhc.a(byteArrayOf(), byteArrayOf()) + payload + dhc.a(byteArrayOf(), byteArrayOf()) + label + ')'
}
