package unnamed;

import com.google.common.collect.ImmutableMap;

import java.io.Serializable;
import java.lang.reflect.Field;

/** A read-only multimap kept as an immutable map from each key to its values, with the total value count. */
public abstract class BaseImmutableMultimap implements Serializable {
    private static final long serialVersionUID = 0;

    public final transient ImmutableMap map;
    public final transient int size;

    public BaseImmutableMultimap(ImmutableMap map, int size) {
        this.map = map;
        this.size = size;
    }

    /** Set the final fields again when a multimap is read back from a stream. */
    public static final class FieldSetters {
        public static final FieldSetter MAP_SETTER = new FieldSetter("map");
        public static final FieldSetter SIZE_SETTER = new FieldSetter("size");
    }

    public static final class FieldSetter {
        private final Field field;

        FieldSetter(String name) {
            try {
                field = BaseImmutableMultimap.class.getDeclaredField(name);
                field.setAccessible(true);
            } catch (NoSuchFieldException e) {
                throw new AssertionError(e);
            }
        }

        public void set(Object instance, Object value) {
            try {
                field.set(instance, value);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }

        public void setInt(Object instance, int value) {
            try {
                field.setInt(instance, value);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
    }
}
