package unnamed;

import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

/** An entity's JSON parser as DivKit's parser component hands it out: reads the entity from JSON and writes it back. */
public interface EntityJsonParser<T> extends Serializer<JSONObject, T>, Deserializer<JSONObject, T> {
}
