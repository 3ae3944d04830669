/*
 * Builds a VariableAssignment from a template and JSON data by resolving a nested spec and a
 * string expression. resolve is the generic entry point; it casts and forwards to deserialize.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.internal.template.Field;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class VariableTemplateResolver implements TemplateResolver {
	
	public final GfSlotTable component;
	
	public VariableTemplateResolver(GfSlotTable component) {
		this.component = component;
	}
	
	public VariableAssignment deserialize(ParsingContext context, FieldPairTemplate template, JSONObject data) {
		// keyField is resolved against the JSON key value with the nested-spec template resolver
		// and parser taken from component, and the result is cast to NestedSpec.
		NestedSpec value = (NestedSpec) JsonFieldResolver.resolve(context, (Field) template.keyField, data, "value", component.getNestedSpecTemplateResolver(), component.getNestedSpecParser());
	    // valueField is resolved as a string-typed expression under the JSON key variable_name.
	    return new VariableAssignment(value, JsonFieldResolver.resolveExpression(context, template.valueField, data, "variable_name", TypeHelpersKt.TYPE_HELPER_STRING));
	}
	
	@Override
	public Object resolve(ParsingContext context, EntityTemplate template, Object expectedType) {
		// The third argument is used as the JSON data despite its name; anything other than a
		// JSONObject throws ClassCastException.
		return deserialize(context, (FieldPairTemplate) template, (JSONObject) expectedType);
	}
}
