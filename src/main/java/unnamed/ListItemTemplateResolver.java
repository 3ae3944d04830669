/*
 * Turns a list-item template and its raw JSON into a ListData.Item. The name comes from the
 * template's name field. The optional "items" list is resolved with the item template resolver and
 * item parser that the GfSlotTable supplies.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class ListItemTemplateResolver implements TemplateResolver
{

    public final GfSlotTable jsonParserProvider;

    public ListItemTemplateResolver(GfSlotTable jsonParserProvider) {
        this.jsonParserProvider = jsonParserProvider;
    }

    public ListData.Item resolve(ParsingContext context, ListTemplate.Item data, JSONObject rawData) {
        return new ListData.Item((String) JsonFieldResolver.resolve(context, data.name, rawData, ""), JsonFieldResolver.resolveOptionalList(context, data.itemsTemplate, rawData, "items", this.jsonParserProvider.getItemTemplateResolver(), this.jsonParserProvider.getItemParser()));
    }

    @Override
    public Object resolve(ParsingContext context, EntityTemplate template, Object rawData) {
        // The casts mean this generic entry point only accepts a ListTemplate.Item template with a
        // JSONObject. Any other types throw ClassCastException.
        return resolve(context, (ListTemplate.Item) template, (JSONObject) rawData);
    }
}
