/*
 * Converts an ExpressionCondition to and from JSON. parse reads a boolean expression stored under
 * "condition", and write emits that expression along with a "type" key set to "expression". The
 * untyped deserialize and serialize methods cast their argument and delegate, so an argument of
 * the wrong type fails with ClassCastException.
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

public final class ExpressionJsonConverter implements Serializer, Deserializer {
    public final GfSlotTable helper;

    public ExpressionJsonConverter(GfSlotTable helper) {
        this.helper = helper;
    }

    public ExpressionCondition parse(ParsingContext context, JSONObject json) {
        // The boolean type helper and converter make the "condition" key read as a boolean-valued
        // expression.
        return new ExpressionCondition(JsonExpressionParser.readExpression(context, json, "condition", TypeHelpersKt.TYPE_HELPER_BOOLEAN, ParsingConvertersKt.ANY_TO_BOOLEAN));
    }

    public JSONObject write(ParsingContext context, ExpressionCondition value) {
        JSONObject json = new JSONObject();
        JsonExpressionParser.writeExpression(context, json, "condition", value.condition);
        // parse never reads this key, and only write adds it.
        JsonPropertyParser.write(context, json, "type", "expression");
        return json;
    }

    @Override
    public Object deserialize(ParsingContext context, Object obj) {
        return parse(context, (JSONObject) obj);
    }

    @Override
    public Object serialize(ParsingContext context, Object obj) {
        return write(context, (ExpressionCondition) obj);
    }
}
