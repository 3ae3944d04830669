// Stands in for the BidMachine SDK (io.bidmachine), which no registry serves: only the members the app calls.
package io.bidmachine.utils;

import java.lang.reflect.Field;

/** Reads fields by name, walking up the class hierarchy. */
public final class ReflectionUtils {
    private ReflectionUtils() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T findValue(Object target, String fieldName) throws Exception {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(fieldName);
                field.setAccessible(true);
                return (T) field.get(target);
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    /** Follows the field names one after another from target; null once a step finds nothing. */
    public static Object findValueByPath(Object target, String[] path) throws Exception {
        Object current = target;
        for (String name : path) {
            if (current == null) {
                return null;
            }
            current = ReflectionUtils.<Object>findValue(current, name);
        }
        return current;
    }
}
