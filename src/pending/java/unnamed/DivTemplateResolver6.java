package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class DivTemplateResolver6 implements TemplateResolver {
    public final GfSlotTable provider;

    public DivTemplateResolver6(GfSlotTable provider) {
        this.provider = provider;
    }

    public DivEmptyEntity resolveTemplate(ParsingContext context, DivEmptyTemplate template, JSONObject data) {
        return new DivEmptyEntity();
    }

    @Override
    public Object resolve(ParsingContext context, EntityTemplate template, Object data) {
        return resolveTemplate(context, (DivEmptyTemplate) template, (JSONObject) data);
    }
}
