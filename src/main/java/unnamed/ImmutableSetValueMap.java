/*
 * An immutable multimap that keeps one ImmutableList per key in the inherited map, plus a stored
 * total value count. get never returns null: a key that is not present yields an empty list.
 * Serialization writes the default fields and then the entries through MultimapSerialization.
 * readObject reads them back as a key count followed by each key, its value count and its values,
 * then installs the rebuilt map and size through the FieldSetters.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Objects;

public abstract class ImmutableSetValueMap extends BaseImmutableMultimap implements ListLookup {
    private static final long serialVersionUID = 0;


    public static ImmutableSetValueMap emptyMultimap() {
        // Every call returns the same shared EmptyImmutableMultimap instance.
        return EmptyImmutableMultimap.INSTANCE;
    }

    /**
     * size is passed on without checks, so it should equal the total number of values across all
     * keys, as readObject computes it.
     */
    public ImmutableSetValueMap(ImmutableMap map, int size) {
        super(map, size);
    }


    @Override
    public ImmutableList get(Object key) {
        ImmutableList valueList = (ImmutableList) map.get(key);
        return valueList != null ? valueList : ImmutableList.of();
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        // Default fields must be read before the entries, mirroring writeObject, which writes them
        // first.
        stream.defaultReadObject();
        int keyCount = stream.readInt();
        if (keyCount < 0) {
            throw new InvalidObjectException("Invalid key count " + keyCount);
        } else {
            ImmutableMap.Builder builder = ImmutableMap.builder();
            int size = 0;

            for (int i = 0; i < keyCount; ++i) {
                Object key = stream.readObject();
                Objects.requireNonNull(key);
                int valueCount = stream.readInt();
                // Each key must carry at least one value, so a deserialized map never holds a key
                // with an empty list.
                if (valueCount <= 0) {
                    throw new InvalidObjectException("Invalid value count " + valueCount);
                }

                ImmutableList.Builder valuesBuilder = ImmutableList.builder();

                for (int j = 0; j < valueCount; ++j) {
                    Object value = stream.readObject();
                    // A null key or value surfaces as NullPointerException, not
                    // InvalidObjectException.
                    Objects.requireNonNull(value);
                    valuesBuilder.add(value);
                }

                builder.put(key, valuesBuilder.build());
                // For example, two keys with 3 and 2 values give a size of 5.
                size += valueCount;
            }

            ImmutableMap map;
            try {
                // ImmutableMap.Builder.build throws IllegalArgumentException on duplicate keys.
                // That exception is rethrown as InvalidObjectException, keeping the original as
                // its cause.
                map = builder.build();
            } catch (IllegalArgumentException exception) {
                throw (InvalidObjectException) (new InvalidObjectException(exception.getMessage())).initCause(exception);
            }

            // The map and size are set only after every entry has been read and checked, so a
            // stream that fails partway leaves them unset.
            BaseImmutableMultimap.FieldSetters.MAP_SETTER.set(this, map);
            BaseImmutableMultimap.FieldSetters.SIZE_SETTER.setInt(this, size);
        }
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.defaultWriteObject();
        MultimapSerialization.writeMultimap(this, stream);
    }
}
