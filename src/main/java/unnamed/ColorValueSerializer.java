/*
 * Converts a color value between JSON and ColorValue3 for the Div serialization library. readColor
 * parses the "value" field as a color expression, and writeColor emits a "type" of "color" with
 * that expression turned back into text. deserialize and serialize are the untyped entry points;
 * they cast their argument and delegate.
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

public final class ColorValueSerializer implements Serializer, Deserializer {

    public final GfSlotTable component;

    public ColorValueSerializer(GfSlotTable component) {
        this.component = component;
    }

    public ColorValue3 readColor(ParsingContext context, JSONObject json) {
        // The color type helper and the string-to-color-int converter make the expression hold int
        // colors taken from the JSON text.
        return new ColorValue3(JsonExpressionParser.readExpression(context, json, "value", TypeHelpersKt.TYPE_HELPER_COLOR, ParsingConvertersKt.STRING_TO_COLOR_INT));
    }

    public JSONObject writeColor(ParsingContext context, ColorValue3 value) {
        JSONObject json = new JSONObject();
        JsonPropertyParser.write(context, json, "type", "color");
        // Uses the int-to-string converter, the counterpart of the one readColor uses.
        JsonExpressionParser.writeExpression(context, json, "value", value.value, ParsingConvertersKt.COLOR_INT_TO_STRING);
        return json;
    }

    @Override
    public Object deserialize(ParsingContext context, Object data) {
        // data must be a JSONObject; any other type fails the cast with ClassCastException.
        return readColor(context, (JSONObject) data);
    }

    @Override
    public Object serialize(ParsingContext context, Object value) {
        return writeColor(context, (ColorValue3) value);
    }
}
