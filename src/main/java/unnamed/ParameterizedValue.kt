/*
 * Holds a header-style value with a list of name/value parameters, finds a parameter by name
 * ignoring case, and renders the whole value back as text.
 */
package unnamed

import io.ktor.http.HeaderValueParam
import io.ktor.http.escapeIfNeeded
import io.ktor.http.quote

abstract class ParameterizedValue(
  val value: String,
  val parameters: List<HeaderValueParam>
) {
  /**
   * 根据提供的参数名（不区分大小写）查找并返回对应的参数值。<br>
   * 例如，对于头部字段 {@code Content-Type: text/html; charset=UTF-8} 的参数，{@code findParameter("charset")} 将返回 {@code "UTF-8"}。
   */
  fun findParameter(name: String): String? {
    val parameterCount = parameters.size
    // An empty list returns null without looping; with duplicate names the first match in list
    // order wins.
    if (parameterCount <= 0) return null
    for (i in 0 until parameterCount) {
      val header = parameters[i]
      val headerName = header.name
      if (headerName.equals(name, ignoreCase = true)) return header.value
    }
    return null
  }

  override fun toString(): String {
    if (parameters.isEmpty()) return value

    val parameterCount = parameters.size
    val headerValue = value

    // The capacity estimate adds 3 per parameter for the "; " separator and the "=" sign; quoting
    // can make the text longer, and the StringBuilder then grows.
    var bufferSize = headerValue.length
    for (i in 0 until parameterCount) {
      val header = parameters[i]
      bufferSize += (header.name.length + header.value.length + 3)
    }
    val buffer = StringBuilder(bufferSize)
    buffer.append(headerValue)
    for (i in 0 until parameterCount) {
      val header = parameters[i]
      val value = header.value
      buffer.append("; ").append(header.name).append("=")
      // The value is quoted only if escaping would change it, so "text/html" with charset=UTF-8
      // renders as "text/html; charset=UTF-8".
      if (value.escapeIfNeeded() != value) {
        buffer.append(value.quote())
      } else {
        buffer.append(value)
      }
    }
    return buffer.toString()
  }

  companion object
}
