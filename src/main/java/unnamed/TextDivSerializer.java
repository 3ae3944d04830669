/*
 * Converts text content to and from JSON. It reads and writes the keys actions, images and ranges
 * as lists, using parsers from the resolver, and text as a string expression. The untyped
 * serialize and deserialize entry points cast their input and delegate to parse and write. Both
 * directions use the same keys and parsers, so written JSON can be parsed back.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class TextDivSerializer implements Serializer, Deserializer {
    public final GfSlotTable resolver;

    public TextDivSerializer(@NotNull GfSlotTable resolver) {
        this.resolver = resolver;
    }

    @Override
    public Object deserialize(@NotNull ParsingContext context, @NotNull Object data) {
        // Any data that is not a JSONObject fails with a ClassCastException here.
        return parse(context, (JSONObject) data);
    }

    @NotNull
    public TextElement.Content parse(@NotNull ParsingContext context, @NotNull JSONObject json) {
        // Arguments follow the constructor order: actions, images, ranges, then text.
        return new TextElement.Content(
                JsonPropertyParser.readOptionalList(context, json, "actions", resolver.divActionParser()),
                JsonPropertyParser.readOptionalList(context, json, "images", resolver.textImageParser()),
                JsonPropertyParser.readOptionalList(context, json, "ranges", resolver.textRangeParser()),
                JsonExpressionParser.readExpression(context, json, "text", TypeHelpersKt.TYPE_HELPER_STRING)
        );
    }

    @Override
    public Object serialize(@NotNull ParsingContext context, @NotNull Object value) {
        // The value must be TextElement.Content, or the cast throws.
        return write(context, (TextElement.Content) value);
    }

    @NotNull
    public JSONObject write(@NotNull ParsingContext context, @NotNull TextElement.Content value) {
        final JSONObject json = new JSONObject();
        // Each key and parser here mirrors parse, and a change to either direction must be made in
        // the other as well.
        JsonPropertyParser.writeList(context, json, "actions", value.actions, resolver.divActionParser());
        JsonPropertyParser.writeList(context, json, "images", value.images, resolver.textImageParser());
        JsonPropertyParser.writeList(context, json, "ranges", value.ranges, resolver.textRangeParser());
        JsonExpressionParser.writeExpression(context, json, "text", value.text);
        return json;
    }
}
