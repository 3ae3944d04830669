/*
 * Reads and writes list template data, a value field plus an optional items list, between JSON and
 * ListTemplate.Data. Item templates are handled by the parser from the shared GfSlotTable.
 * parseTemplate can build on an optional parent template, and writeTemplate emits the same keys
 * that it reads.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.template.Field;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONObject;

public final class TemplateSerializer implements Serializer, TemplateDeserializer {
    
    public final GfSlotTable parsers;
    
    public TemplateSerializer(GfSlotTable parsers) {
        this.parsers = parsers;
    }
    
    public ListTemplate.Data parseTemplate(ParsingContext context, ListTemplate.Data template, JSONObject data) {
        boolean allowPropertyOverride = context.getAllowPropertyOverride();
        // The incoming override permission is captured before the context is narrowed. The two
        // fields therefore honor the caller's setting, while nested parsing runs under the
        // restricted context.
        ParsingContext newContext = ParsingContextKt.restrictPropertyOverride(context);
        
        Field value = JsonFieldParser.readField(newContext, data, "", allowPropertyOverride, 
                template != null ? template.value : null);
        
        Field items = JsonFieldParser.readOptionalListField(newContext, data, "items", allowPropertyOverride,
                template != null ? template.items : null, parsers.getItemTemplateParser());
        
        return new ListTemplate.Data(value, items);
    }
    
    public JSONObject writeTemplate(ParsingContext context, ListTemplate.Data template) {
        JSONObject data = new JSONObject();
        JsonFieldParser.writeField(context, data, "", template.value);
        JsonFieldParser.writeListField(context, data, "items", template.items, parsers.getItemTemplateParser());
        return data;
    }

    @Override
    public EntityTemplate deserialize(ParsingContext context, EntityTemplate template, Object data) {
        // The casts fail with ClassCastException for templates that are not ListTemplate.Data or
        // data that is not a JSONObject.
        return parseTemplate(context, (ListTemplate.Data) template, (JSONObject) data);
    }

    @Override
    public Object serialize(ParsingContext context, Object data) {
        return writeTemplate(context, (ListTemplate.Data) data);
    }
}
