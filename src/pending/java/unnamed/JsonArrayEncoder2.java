/*
 * Tree encoder that collects child elements into a list, keyed by their index as a string, and
 * outputs them as a JsonArray.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;

/**
 * 数组形式的树编码器，其内容（输出）是 {@link JsonArray}。
 */
public final class JsonArrayEncoder2 extends n3 {
    public final ArrayList elements = new ArrayList<>();

    @Override
    public String b0(SerialDescriptor descriptor, int index) {
        return String.valueOf(index);
    }

    @Override
    public JsonElement s0() {
        return (JsonElement) new JsonArray(this.elements);
    }

    @Override
    public void w0(String key, JsonElement element) {
        // The key is parsed back to an index and the element is inserted there; an index above the
        // current size throws IndexOutOfBoundsException.
        int idx = Integer.parseInt(key);
        this.elements.add(idx, element);
    }

    public JsonArrayEncoder2(tx6 json, Function1 nodeConsumer) {
        super(json, nodeConsumer, null);
    }
}
