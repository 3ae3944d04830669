/*
 * Resolves a parsed entity template against its JSON by picking the resolver for the template's
 * variant. resolve is the untyped entry point: it casts its arguments and delegates to
 * resolveTemplate. resolveTemplate takes the matching resolver from the slot table given at
 * construction and wraps the resolved entity in the matching EntityChoice variant.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONObject;

public final class TemplateEntityResolver implements TemplateResolver {
    public final GfSlotTable templateProvider;

    public TemplateEntityResolver(GfSlotTable templateProvider) {
        this.templateProvider = templateProvider;
    }

    public EntityChoice resolveTemplate(ParsingContext context, EntityTemplateChoice template, JSONObject json) {
        EntityChoice result;
        // Only Primary and Secondary are handled. A null template, or any other subtype, falls
        // through to NoWhenBranchMatchedException.
        if (template instanceof EntityTemplateChoice.Primary) {
            result = new EntityChoice.Primary(((PrimaryEntityParsers.Resolver) this.templateProvider.getPrimarySlot().getValue()).resolve(context, ((EntityTemplateChoice.Primary) template).getTemplate(), json));
        } else if (template instanceof EntityTemplateChoice.Secondary) {
            result = new EntityChoice.Secondary(((SecondaryEntityParsers.Resolver) this.templateProvider.getSecondarySlot().getValue()).resolve(context, ((EntityTemplateChoice.Secondary) template).getTemplate(), json));
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return result;
    }

    @Override
    public Object resolve(ParsingContext parsingContext, EntityTemplate data, Object json) {
        // If data is not an EntityTemplateChoice, or json is a non-null value that is not a
        // JSONObject, this line fails with ClassCastException.
        return this.resolveTemplate(parsingContext, (EntityTemplateChoice) data, (JSONObject) json);
    }
}
