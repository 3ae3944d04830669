/*
 * Turns a variable template into a Variable. It picks the resolver that matches the template's
 * subtype from the GfSlotTable, resolves the template's inner value against the JSON data, and
 * wraps the result in the Variable subtype of the same name. resolve is the TemplateResolver entry
 * point; it casts its arguments and calls deserialize.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONObject;

public final class ActionTemplateResolver4 implements TemplateResolver {

    /**
     * This is the source of the per-type resolvers. Each getter's getValue() is read again on
     * every call and is not stored here.
     */
    public final GfSlotTable ValueTypeConverter;

    public ActionTemplateResolver4(GfSlotTable dependencyProvider) {
        this.ValueTypeConverter = dependencyProvider;
    }

    public Variable deserialize(ParsingContext context, VariableTemplate template, JSONObject data) {
        // The instanceof chain covers eight kinds: string, number, integer, boolean, color, URL,
        // dictionary and array. Each branch passes the same context and data through unchanged.
        if (template instanceof VariableTemplate.Str) {
            return new Variable.Str(((StrVariableTemplateResolver) this.ValueTypeConverter.getStrVariableTemplateResolver().getValue()).parseVariable(context, ((VariableTemplate.Str) template).getValue(), data));
        }
        if (template instanceof VariableTemplate.Number) {
            return new Variable.Number(((NumberVariableTemplateResolver) this.ValueTypeConverter.getNumberVariableTemplateResolver().getValue()).deserialize(context, ((VariableTemplate.Number) template).getValue(), data));
        }
        if (template instanceof VariableTemplate.Integer) {
            return new Variable.Integer(((IntegerVariableTemplateResolver) this.ValueTypeConverter.getIntegerVariableTemplateResolver().getValue()).deserialize(context, ((VariableTemplate.Integer) template).getValue(), data));
        }
        if (template instanceof VariableTemplate.Bool) {
            return new Variable.Bool(((BoolVariableTemplateResolver) this.ValueTypeConverter.getBoolVariableTemplateResolver().getValue()).deserialize(context, ((VariableTemplate.Bool) template).getValue(), data));
        }
        if (template instanceof VariableTemplate.Color) {
            return new Variable.Color(((ColorVariableTemplateResolver) this.ValueTypeConverter.getColorVariableTemplateResolver().getValue()).deserialize(context, ((VariableTemplate.Color) template).getValue(), data));
        }
        if (template instanceof VariableTemplate.Url) {
            return new Variable.Url(((UrlVariableTemplateResolver) this.ValueTypeConverter.getUrlVariableTemplateResolver().getValue()).deserialize(context, ((VariableTemplate.Url) template).getValue(), data));
        }
        if (template instanceof VariableTemplate.Dict) {
            return new Variable.Dict(((DictVariableTemplateResolver) this.ValueTypeConverter.getDictVariableTemplateResolver().getValue()).deserialize(context, ((VariableTemplate.Dict) template).getValue(), data));
        }
        if (template instanceof VariableTemplate.Array) {
            // The array branch uses a TemplateJsonResolver and calls its parse method instead of
            // deserialize.
            return new Variable.Array(((TemplateJsonResolver) this.ValueTypeConverter.getArrayVariableTemplateResolver().getValue()).parse(context, ((VariableTemplate.Array) template).getValue(), data));
        }
        // Any other template subtype reaches this exception, and so does a null template, since
        // null fails every instanceof test.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public Object resolve(ParsingContext context, EntityTemplate entityTemplate, Object data) {
        // The casts throw ClassCastException when the template is not a VariableTemplate or the
        // data is not a JSONObject.
        return deserialize(context, (VariableTemplate) entityTemplate, (JSONObject) data);
    }
}
