/*
 * Holds one parsed header value with its parameters, derives a weight from them, and compares by
 * value and parameters only.
 */
package unnamed

import io.ktor.http.HeaderValueParam

class HeaderValue(
    val value: String,
    val params: List<HeaderValueParam>
) {

    /**
     * Takes the first parameter with that name if its value parses as a number in 0.0..1.0;
     * otherwise, for example "1.5" or no such parameter, the weight is 1.0.
     */
    val weight: Double =
        params.firstOrNull { it.name == "" }?.value?.toDoubleOrNull()?.takeIf { it in 0.0..1.0 }
            ?: 1.0

    /**
     * Weight is left out because it follows from params.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderValue) return false

        if (value != other.value) return false
        if (params != other.params) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + params.hashCode()
        return result
    }

    override fun toString(): String {
        return "HeaderValue(value=$value, params=$params)"
    }
}
