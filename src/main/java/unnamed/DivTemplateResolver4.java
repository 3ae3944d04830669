/*
 * Turns a variant template plus its JSON data into a resolved variant value by checking which of
 * the two concrete template kinds it is. Each kind is handed to its own resolver, fetched from the
 * shared slot table through getValue, and the result is wrapped in the matching value subtype.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONObject;

public final class DivTemplateResolver4 implements TemplateResolver {

    public final GfSlotTable templates;

    public DivTemplateResolver4(GfSlotTable templates) {
        this.templates = templates;
    }

    public VariantValue resolveTemplate(ParsingContext context, VariantTemplate template, JSONObject data) {
        if (template instanceof VariantTemplate.LkTemplate) {
            return new VariantValue.LkValue(((LkResolver) templates.lkResolver().getValue())
                    .createEntity(context, ((VariantTemplate.LkTemplate) template).getTemplate(), data));
        } else if (template instanceof VariantTemplate.EhTemplate) {
            return new VariantValue.EhValue(((EhParsers.Resolver) templates.ehResolver().getValue())
                    .resolve(context, ((VariantTemplate.EhTemplate) template).getTemplate(), data));
        }
        // Reached only for a VariantTemplate that is neither kind. An argument that is not a
        // VariantTemplate at all fails earlier, with a ClassCastException from the cast in
        // resolve.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public Object resolve(ParsingContext context, EntityTemplate template, Object data) {
        // The generic entry point casts both arguments, so data must be a JSONObject.
        return resolveTemplate(context, (VariantTemplate) template, (JSONObject) data);
    }
}
