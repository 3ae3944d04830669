/*
 * Builds a PageSize from a page-size template and its JSON data by resolving the page_width field
 * with the page-width value parser and template parser from the parser table.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class PageWidthTemplateResolver implements TemplateResolver {
    public final GfSlotTable parsers;

    public PageWidthTemplateResolver(GfSlotTable parserComponent) {
        this.parsers = parserComponent;
    }

    public PageSize deserialize(ParsingContext parsingContext, PageSizeTemplate template, JSONObject data) {
        return new PageSize((PageWidthValue) JsonFieldResolver.resolve(parsingContext, template.pageWidth, data, "page_width", this.parsers.getPageWidthParser(), this.parsers.getPageWidthTemplateParser()));
    }

    @Override
    public Object resolve(ParsingContext parsingContext, EntityTemplate template, Object data) {
        // Casts the template and data to their concrete types, so any other template type or
        // non-JSONObject data throws ClassCastException.
        return deserialize(parsingContext, (PageSizeTemplate) template, (JSONObject) data);
    }
}
