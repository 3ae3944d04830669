/*
 * Converts a RegexTemplate to and from JSON, keeping its pattern as a string-typed expression
 * under the pattern key. The generic serialize and deserialize entry points cast their argument
 * and delegate.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

public final class RegexPatternCodec implements Serializer, Deserializer {
   public final GfSlotTable dependencyProvider;

   public RegexPatternCodec(GfSlotTable dependencyProvider) {
      this.dependencyProvider = dependencyProvider;
   }

   public RegexTemplate readPattern(ParsingContext context, JSONObject json) {
      return new RegexTemplate(JsonExpressionParser.readExpression(context, json, "pattern", TypeHelpersKt.TYPE_HELPER_STRING));
   }

   public JSONObject writePattern(ParsingContext context, RegexTemplate template) {
      JSONObject json = new JSONObject();
      JsonExpressionParser.writeExpression(context, json, "pattern", template.pattern);
      // The type tag is only written; readPattern does not check it.
      JsonPropertyParser.write(context, json, "type", "regex");
      return json;
   }

   @Override
   public Object deserialize(ParsingContext context, Object data) {
      // Data that is not a JSONObject fails with ClassCastException.
      return this.readPattern(context, (JSONObject) data);
   }

   @Override
   public Object serialize(ParsingContext context, Object value) {
      // A value that is not a RegexTemplate fails with ClassCastException.
      return this.writePattern(context, (RegexTemplate) value);
   }

}
