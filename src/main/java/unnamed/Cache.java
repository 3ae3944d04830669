package unnamed;

import java.util.Map;
import java.util.Objects;

/** An in-memory image cache (PairedStore): entries by key, trimmed by memory level. */
public interface Cache {
    void trimToLevel(int level);

    Entry get(Key key);

    void put(Key key, Entry entry);

    /** A cache key: its name and the extra parts (id) that tell versions of one name apart. */
    final class Key {
        public final String name;
        public final Map id;

        public Key(String name, Map id) {
            this.name = name;
            this.id = id;
        }

        public Map getId() {
            return id;
        }

        // Bit 1 of mask keeps the key's name, bit 2 its id.
        public static Key copy(Key key, String name, Map id, int mask, Object ignored) {
            if ((mask & 1) != 0) {
                name = key.name;
            }
            if ((mask & 2) != 0) {
                id = key.id;
            }
            return new Key(name, id);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Key && name.equals(((Key) other).name) && Objects.equals(id, ((Key) other).id);
        }

        @Override
        public int hashCode() {
            return 31 * name.hashCode() + Objects.hashCode(id);
        }
    }

    /** A cached value and the metadata kept with it. */
    final class Entry {
        public final Object data;
        public final Map metadata;

        public Entry(Object data, Map metadata) {
            this.data = data;
            this.metadata = metadata;
        }

        public Object getData() {
            return data;
        }

        public Map getMetadata() {
            return metadata;
        }
    }
}
