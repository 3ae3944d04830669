/*
 * Renders a protobuf-style message as indented text by reflection. printToString writes a "# "
 * header with the class name and calls printFields. printFields collects the class's has, get and
 * set methods, decides for each getter whether and under what name its value prints, then appends
 * unknown fields. printField writes one name and value, recursing into lists, maps and nested
 * messages with the indent raised by two.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class TextFormatPrinter {
    public static final char[] SPACES = new char[80];

    static {
        Arrays.fill(SPACES, ' ');
    }

    /**
     * Appends indent spaces from SPACES at most 80 at a time; 100 gives 80 then 20, and zero or a
     * negative count appends nothing.
     */
    public static void appendIndent(int indent, StringBuilder sb) {
        int i = indent;
        while (i > 0) {
            int amount = i > SPACES.length ? SPACES.length : i;
            sb.append(SPACES, 0, amount);
            i -= amount;
        }
    }

    public static boolean isDefaultValue(Object value) {
        if (value instanceof Boolean) {
            // False is the default, so this returns true only for false.
            return ((Boolean) value).booleanValue() ^ true;
        }
        if (value instanceof Integer) {
            return ((Integer) value).intValue() == 0;
        }
        if (value instanceof Float) {
            // Comparing raw bits treats only +0.0 as default; -0.0 and NaN have nonzero bits.
            return Float.floatToRawIntBits(((Float) value).floatValue()) == 0;
        }
        if (value instanceof Double) {
            return Double.doubleToRawLongBits(((Double) value).doubleValue()) == 0;
        }
        if (value instanceof String) {
            return value.equals("");
        }
        if (value instanceof ProtoBytes) {
            return value.equals(ProtoBytes.EMPTY);
        }
        if (value instanceof ProtoMessage) {
            // Identity comparison: only the default instance itself counts, not an equal copy.
            return value == ((ProtoMessage) value).getDefaultInstanceForType();
        }
        if (value instanceof Enum) {
            return ((Enum) value).ordinal() == 0;
        }
        // Any other type counts as non-default, so without a has method it is always printed.
        return false;
    }

    /**
     * Lowers every letter and adds an underscore before each uppercase one after the first:
     * "FooBar" becomes "foo_bar" and "URL" becomes "u_r_l".
     */
    public static String toSnakeCase(String camelCase) {
        if (camelCase.isEmpty()) {
            return camelCase;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(Character.toLowerCase(camelCase.charAt(0)));
        int i = 1;
        while (i < camelCase.length()) {
            char ch = camelCase.charAt(i);
            if (Character.isUpperCase(ch)) {
                sb.append("_");
            }
            sb.append(Character.toLowerCase(ch));
            i++;
        }
        return sb.toString();
    }

    public static void printField(StringBuilder sb, int indent, String name, Object value) {
        String fieldName = name;
        if (value instanceof List) {
            // A list prints one line per element under the same name; an empty list prints
            // nothing.
            for (Object m : (List) value) {
                printField(sb, indent, fieldName, m);
            }
        } else if (value instanceof Map) {
            for (Map.Entry field : (Set<Map.Entry>) ((Map) value).entrySet()) {
                // Each map entry recurses as a Map.Entry and ends up in the key/value block below.
                printField(sb, indent, fieldName, field);
            }
        } else {
            sb.append('\n');
            appendIndent(indent, sb);
            sb.append(toSnakeCase(name));
            if (value instanceof String) {
                sb.append(": \"");
                sb.append(TextEscaper.escapeText((String) value));
                sb.append('\"');
            } else if (value instanceof ProtoBytes) {
                sb.append(": \"");
                sb.append(TextEscaper.escapeBytes((ProtoBytes) value));
                sb.append('\"');
            } else if (value instanceof GeneratedMessage) {
                sb.append(" {");
                // Nested messages print their fields two spaces deeper and close the brace at the
                // current indent.
                printFields((GeneratedMessage) value, sb, indent + 2);
                sb.append("\n");
                appendIndent(indent, sb);
                sb.append("}");
            } else if (value instanceof Map.Entry) {
                sb.append(" {");
                Map.Entry entry = (Map.Entry) value;
                int nextIndent = indent + 2;
                printField(sb, nextIndent, "key", entry.getKey());
                printField(sb, nextIndent, "value", entry.getValue());
                sb.append("\n");
                appendIndent(indent, sb);
                sb.append("}");
            } else {
                sb.append(": ");
                sb.append(value);
            }
        }
    }

    public static void printFields(ProtoMessage message, StringBuilder sb, int indent) {
        Map getters = new HashMap();
        Map setters = new TreeMap();
        HashSet setterMethods = new HashSet();
        // getDeclaredMethods lists only methods declared by the message's own class, not inherited
        // ones. set names go into setterMethods, while public no-argument has methods go into
        // getters and get methods into setters, a TreeMap, so fields print in getter-name order.
        for (Method method : message.getClass().getDeclaredMethods()) {
            if (!Modifier.isStatic(method.getModifiers())) {
                if (method.getName().length() >= 3) {
                    if (method.getName().startsWith("set")) {
                        setterMethods.add(method.getName());
                    } else if (Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0) {
                        if (method.getName().startsWith("has")) {
                            getters.put(method.getName(), method);
                        } else if (method.getName().startsWith("get")) {
                            setters.put(method.getName(), method);
                        }
                    }
                }
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) setters.entrySet()) {
            String fieldName = ((String) entry.getKey()).substring(3);
            // Repeated fields: getFooList returning List prints each element as foo; OrBuilderList
            // getters are left to the checks below.
            if (fieldName.endsWith("List") && !fieldName.endsWith("OrBuilderList") && !fieldName.equals("List")) {
                Method getMethod = (Method) entry.getValue();
                if (getMethod != null && getMethod.getReturnType().equals(List.class)) {
                    printField(sb, indent, fieldName.substring(0, fieldName.length() - 4), GeneratedMessage.invokeMethod(getMethod, message));
                    continue;
                }
            }
            // Map fields: a public, non-deprecated getFooMap returning Map prints its entries
            // under foo.
            if (fieldName.endsWith("Map") && !fieldName.equals("Map")) {
                Method getMethod2 = (Method) entry.getValue();
                if (getMethod2 != null && getMethod2.getReturnType().equals(Map.class) && !getMethod2.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(getMethod2.getModifiers())) {
                    printField(sb, indent, fieldName.substring(0, fieldName.length() - 3), GeneratedMessage.invokeMethod(getMethod2, message));
                    continue;
                }
            }
            // Any other getter prints only when a set method of the same field name exists.
            if (setterMethods.contains("set" + fieldName)) {
                // A "...Bytes" getter that shadows a plain getter of the same field is skipped.
                if (fieldName.endsWith("Bytes") && setters.containsKey("get" + fieldName.substring(0, fieldName.length() - 5))) {
                } else {
                    Method getMethod3 = (Method) entry.getValue();
                    Method hasMethod = (Method) getters.get("has" + fieldName);
                    if (getMethod3 != null) {
                        Object value = GeneratedMessage.invokeMethod(getMethod3, message);
                        // Without a has method the value prints unless it is the type's default;
                        // with one, the has method's result decides, even for a default value.
                        if (hasMethod == null) {
                            if (!isDefaultValue(value)) {
                                printField(sb, indent, fieldName, value);
                            }
                        } else if (((Boolean) GeneratedMessage.invokeMethod(hasMethod, message)).booleanValue()) {
                            printField(sb, indent, fieldName, value);
                        }
                    }
                }
            }
        }
        // This cast requires the message to be a GeneratedMessage, or a ClassCastException is
        // thrown.
        UnknownFields unknownFields = ((GeneratedMessage) message).unknownFields;
        if (unknownFields != null) {
            unknownFields.appendTo(sb, indent);
        }
    }

    public static String printToString(ProtoMessage message, String className) {
        StringBuilder sb = new StringBuilder();
        sb.append("# ");
        sb.append(className);
        printFields(message, sb, 0);
        return sb.toString();
    }
}
