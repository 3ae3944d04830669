/*
 * Converts a set_stored_value action template to and from JSON for the div parser. serializeValue
 * writes lifetime and name as expressions, a fixed type tag, and value through the nested spec
 * from the GfSlotTable. deserializeValue reads the same three fields back into a
 * SetStoredValueTemplate, with lifetime read as an integer expression whose numbers pass through
 * NUMBER_TO_INT and name as a string expression. Both directions take the value spec from the same
 * provider, so the nested value is read and written the same way.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

public final class SetStoredValueConverter implements Serializer, Deserializer {

  public final GfSlotTable templateProvider;

  public SetStoredValueConverter(GfSlotTable provider) {
    this.templateProvider = provider;
  }

  @Override
  public Object serialize(ParsingContext context, Object input) {
    return serializeValue(context, (SetStoredValueTemplate) input);
  }

  @Override
  public Object deserialize(ParsingContext context, Object input) {
    return deserializeValue(context, (JSONObject) input);
  }

  public JSONObject serializeValue(ParsingContext context, SetStoredValueTemplate value) {
    JSONObject result = new JSONObject();
    JsonExpressionParser.writeExpression(context, result, "lifetime", value.lifetime);
    JsonExpressionParser.writeExpression(context, result, "name", value.name);
    // type is written here but not read back in deserializeValue; it only tags the output.
    JsonPropertyParser.write(context, result, "type", "set_stored_value");
    JsonPropertyParser.write(context, result, "value", value.value,
            templateProvider.getValueSpec());
    return result;
  }

  /**
   * Arguments must follow the SetStoredValueTemplate constructor order: lifetime, name, then
   * value, which is cast to NestedSpec.
   */
  public SetStoredValueTemplate deserializeValue(ParsingContext context, JSONObject json) {
    return new SetStoredValueTemplate(
            JsonExpressionParser.readExpression(
                    context,
                    json,
                    "lifetime",
                    TypeHelpersKt.TYPE_HELPER_INT,
                    ParsingConvertersKt.NUMBER_TO_INT
            ),
            JsonExpressionParser.readExpression(
                    context,
                    json,
                    "name",
                    TypeHelpersKt.TYPE_HELPER_STRING
            ),
            (NestedSpec) JsonPropertyParser.read(
                    context,
                    json,
                    "value",
                    templateProvider.getValueSpec()
            )
    );
  }
}
