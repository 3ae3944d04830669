/*
 * Adapts the generic TemplateResolver call by casting the template to InfinityEntity and the JSON
 * to JSONObject, then delegates to createEntity, which ignores its inputs and returns a new
 * ResolvedEntity each call.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class DivEntityResolver implements TemplateResolver {

	public final GfSlotTable templates;

	public DivEntityResolver(GfSlotTable templates) {
		this.templates = templates;
	}

	@Override public Object resolve(ParsingContext parsingContext, EntityTemplate data, Object jsonData) {
		// A template or JSON value of another type throws ClassCastException here.
		return createEntity(parsingContext, (InfinityEntity) data, (JSONObject) jsonData);
	}

	public ResolvedEntity createEntity(ParsingContext parsingContext, InfinityEntity data, JSONObject jsonData) {
		return new ResolvedEntity();
	}
}
