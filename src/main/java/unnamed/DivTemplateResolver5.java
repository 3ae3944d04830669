/*
 * Turns a two-variant choice template plus JSON data into the matching two-variant value by
 * handing each variant to its own resolver. resolve is the generic entry point; it casts and
 * forwards to parseTemplate, which picks the resolver from component by the template's concrete
 * type.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONObject;

public final class DivTemplateResolver5 implements TemplateResolver {
	
	public final GfSlotTable component;
	
	public DivTemplateResolver5(GfSlotTable component) {
		this.component = component;
	}
	
	public DivChoice parseTemplate(ParsingContext context, DivChoiceTemplate template, JSONObject data) {
		// The variant's resolver is fetched from component through getValue at call time and cast;
		// its result is wrapped in the DivChoice variant of the same name, and any other template
		// type throws NoWhenBranchMatchedException.
		if (template instanceof DivChoiceTemplate.VariantOne)
			return new DivChoice.VariantOne(((VariantOneTemplateResolver) component.getVariantOneResolver().getValue()).deserialize(context, ((DivChoiceTemplate.VariantOne) template).getValue(), data));
		else if (template instanceof DivChoiceTemplate.VariantTwo)
			return new DivChoice.VariantTwo(((VariantTwoTemplateResolver) component.getVariantTwoResolver().getValue()).deserialize(context, ((DivChoiceTemplate.VariantTwo) template).getValue(), data));
		else throw new NoWhenBranchMatchedException();
	}
	
	@Override
	public Object resolve(ParsingContext context, EntityTemplate template, Object expectedType) {
		// The third argument is used as the JSON data despite its name; anything other than a
		// JSONObject throws ClassCastException.
		return parseTemplate(context, (DivChoiceTemplate) template, (JSONObject) expectedType);
	}
}
