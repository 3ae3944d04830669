package unnamed;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.Map;

public abstract class MultimapSerialization {
    // Writes the key count, then each key with its value count and values (what ImmutableSetValueMap reads back).
    public static void writeMultimap(BaseImmutableMultimap multimap, ObjectOutputStream stream) throws IOException {
        stream.writeInt(multimap.map.size());
        for (Object o : multimap.map.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            Collection values = (Collection) entry.getValue();
            stream.writeObject(entry.getKey());
            stream.writeInt(values.size());
            for (Object value : values) {
                stream.writeObject(value);
            }
        }
    }
}
