/*
 * Wraps two expressions as a playback command that is parsed from and written to JSON through the
 * playbackCommandParser of builtInParserComponent. PARSER and fromJson read JSON, and writeToJSON
 * produces it. Comparing two commands evaluates their expressions, each command under its own
 * resolver, while hash works on the expression objects themselves. The nested enum maps each
 * command type to and from its lowercase string.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class PlaybackCommand(
  val firstExpression: Expression<*>,
  val secondExpression: Expression<*>
) : JSONSerializable, Hashable {

  /**
   * Compares evaluated values, so commands built from different expressions are equal when they
   * resolve to the same values. A null other is never equal.
   */
  fun isEqualTo(other: PlaybackCommand?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
    if (other == null) {
      return false
    }

    return firstExpression.evaluate(resolver) == other.firstExpression.evaluate(otherResolver) &&
           secondExpression.evaluate(resolver) == other.secondExpression.evaluate(otherResolver)
  }

  override fun writeToJSON(): JSONObject = builtInParserComponent.playbackCommandParser().value.serialize(builtInParsingContext, this)

  private var _hash: Int? = null
  /**
   * Computed on the first call and cached in _hash. Because the parts are summed, swapping the two
   * expressions gives the same hash.
   */
  override fun hash(): Int {
    return _hash ?: run {
      _hash = PlaybackCommand::class.hashCode() +
              firstExpression.hashCode() +
              secondExpression.hashCode()
      _hash
    }!!
  }

  enum class PlaybackCommandType(val value: String) {
    START("start"),
    STOP("stop"),
    PAUSE("pause"),
    RESUME("resume"),
    CANCEL("cancel"),
    RESET("reset");

    companion object {
      val FORMAT_COMMAND: (PlaybackCommandType) -> String = { value -> formatCommand(value) }

      val PARSE_COMMAND: (String) -> PlaybackCommandType? = { value -> parseCommand(value) }

      /**
       * Matching is exact and case-sensitive: "start" gives START, while "Start" or any unknown
       * string gives null.
       */
      fun parseCommand(value: String): PlaybackCommandType? = when (value) {
        START.value -> START
        STOP.value -> STOP
        PAUSE.value -> PAUSE
        RESUME.value -> RESUME
        CANCEL.value -> CANCEL
        RESET.value -> RESET
        else -> null
      }

      fun formatCommand(value: PlaybackCommandType): String = value.value
    }
  }

  companion object {
    val PARSER: (ParsingEnvironment, JSONObject) -> PlaybackCommand = { environment, json -> fromJson(environment, json) }

    fun fromJson(environment: ParsingEnvironment, json: JSONObject): PlaybackCommand =
      builtInParserComponent.playbackCommandParser().value.deserialize(environment, json)
  }
}
