/*
 * Turns a JSON object into a SetStoredValueTemplate. resolve casts the generic template and JSON
 * arguments and passes them to resolveTemplate, which reads three fields using the dependencies
 * held in GfSlotTable.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class ActionTemplateResolver implements TemplateResolver {

    public final GfSlotTable dependencies;

    public ActionTemplateResolver(GfSlotTable actionDependencies) {
        this.dependencies = actionDependencies;
    }

    /**
     * Each field is resolved against the matching field of data. lifetime is an integer expression
     * converted from a JSON number, name is a string expression, and value goes through the
     * resolver and parser that the dependency table supplies.
     */
    public SetStoredValueTemplate resolveTemplate(ParsingContext context, TemplateData data, JSONObject json) {
        return new SetStoredValueTemplate(
                JsonFieldResolver.resolveExpression(context, data.lifetime, json, "lifetime", TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT),
                JsonFieldResolver.resolveExpression(context, data.name, json, "name", TypeHelpersKt.TYPE_HELPER_STRING),
                JsonFieldResolver.resolve(context, data.value, json, "value", dependencies.getValueTemplateResolver(), dependencies.getValueParser())
        );
    }

    @Override
    public Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object o) {
        return resolveTemplate(parsingContext, (TemplateData) entityTemplate, (JSONObject) o);
    }
}
