/*
 * Converts TextWithLists templates between JSON and objects, covering three list fields (actions,
 * images, ranges) and one string expression field, text. Each list is read and written with the
 * same parser from the dependency provider, so a serialized template parses back with the same
 * element types. The generic Serializer and TemplateDeserializer methods cast their arguments and
 * delegate to the typed methods.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONObject;

public final class TextWithListsSerializer implements Serializer, TemplateDeserializer {

    /**
     * Supplies the element parsers for the actions, images and ranges lists.
     */
    public final GfSlotTable provider;

    public TextWithListsSerializer(GfSlotTable dependencyProvider) {
        this.provider = dependencyProvider;
    }

    public TextTemplate.TextWithLists deserializeTemplate(ParsingContext parsingContext, TextTemplate.TextWithLists body, JSONObject json) {
        // The override flag is read from the incoming context before the derived context replaces
        // it for the field reads.
        boolean allowPropertyOverride = parsingContext.getAllowPropertyOverride();
        ParsingContext parentContext = ParsingContextKt.restrictPropertyOverride(parsingContext);
        // When body is null, each field receives a null parent value and is built from the JSON
        // alone; otherwise the matching field of body is passed in as the parent.
        return new TextTemplate.TextWithLists(
                JsonFieldParser.readOptionalListField(
                        parentContext,
                        json,
                        "actions",
                        allowPropertyOverride,
                        body != null ? body.actions : null,
                        this.provider.getActionParser()
                ),
                JsonFieldParser.readOptionalListField(
                        parentContext,
                        json,
                        "images",
                        allowPropertyOverride,
                        body != null ? body.images : null,
                        this.provider.getImageParser()
                ),
                JsonFieldParser.readOptionalListField(
                        parentContext,
                        json,
                        "ranges",
                        allowPropertyOverride,
                        body != null ? body.ranges : null,
                        this.provider.getRangeParser()
                ),
                JsonFieldParser.readFieldWithExpression(
                        parentContext,
                        json,
                        "text",
                        TypeHelpersKt.TYPE_HELPER_STRING,
                        allowPropertyOverride,
                        body != null ? body.text : null
                )
        );
    }


    /**
     * Keys are written in the order actions, images, ranges, text; value must be non-null because
     * each field is read from it directly.
     */
    public JSONObject serializeTemplate(ParsingContext parsingContext, TextTemplate.TextWithLists value) {
        JSONObject result = new JSONObject();
        JsonFieldParser.writeListField(parsingContext, result, "actions", value.actions, this.provider.getActionParser());
        JsonFieldParser.writeListField(parsingContext, result, "images", value.images, this.provider.getImageParser());
        JsonFieldParser.writeListField(parsingContext, result, "ranges", value.ranges, this.provider.getRangeParser());
        JsonFieldParser.writeExpressionField(parsingContext, result, "text", value.text);
        return result;
    }

    @Override
    public EntityTemplate deserialize(ParsingContext parsingContext, EntityTemplate body, Object json) {
        // Throws ClassCastException if body is not a TextWithLists or json is not a JSONObject.
        return deserializeTemplate(parsingContext, (TextTemplate.TextWithLists) body, (JSONObject) json);
    }

    @Override
    public Object serialize(ParsingContext parsingContext, Object value) {
        return serializeTemplate(parsingContext, (TextTemplate.TextWithLists) value);
    }
}
