package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONObject;

/** What DivKit's parser component hands out for a template: its JSON writer and its reader over a parent template, in one. */
public interface TemplateJsonParser<T extends EntityTemplate<?>> extends Serializer<JSONObject, T>, TemplateDeserializer<JSONObject, T> {
}
