/*
 * Shortcuts for kotlinx.serialization JSON builders that add a string or an object to an array
 * builder, or put booleans, numbers, strings, objects or arrays under a key in an object builder.
 * The nested forms create a fresh builder, let the Function1 fill it, then build it and store the
 * result, so all additions must happen inside the callback.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonArrayBuilder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObjectBuilder;

public abstract class JsonBuildersKt
{

    public static final boolean matchesString(JsonArrayBuilder jsonobjectbuilder, String s)
    {
        return jsonobjectbuilder.add(JsonElementKt.JsonPrimitive(s));
    }

    public static final boolean matchesObject(JsonArrayBuilder jsonobjectbuilder, Function1 function1)
    {
        JsonObjectBuilder jsonarraybuilder = new JsonObjectBuilder();
        // The nested object is built only after the callback returns.
        function1.invoke(jsonarraybuilder);
        return jsonobjectbuilder.add(jsonarraybuilder.build());
    }

    public static final JsonElement putBoolean(JsonObjectBuilder jsonarraybuilder, String s, Boolean boolean1)
    {
        // A null Boolean becomes JsonNull through JsonPrimitive, and the same holds for the number
        // and string forms.
        return jsonarraybuilder.put(s, JsonElementKt.JsonPrimitive(boolean1));
    }

    public static final JsonElement putNumber(JsonObjectBuilder jsonarraybuilder, String s, Number number)
    {
        return jsonarraybuilder.put(s, JsonElementKt.JsonPrimitive(number));
    }

    public static final JsonElement putString(JsonObjectBuilder jsonarraybuilder, String s, String s1)
    {
        return jsonarraybuilder.put(s, JsonElementKt.JsonPrimitive(s1));
    }

    public static final JsonElement putObject(JsonObjectBuilder jsonarraybuilder, String s, Function1 function1)
    {
        JsonObjectBuilder jsonobjectbuilder = new JsonObjectBuilder();
        function1.invoke(jsonobjectbuilder);
        return jsonarraybuilder.put(s, jsonobjectbuilder.build());
    }

    public static final JsonElement putArray(JsonObjectBuilder jsonarraybuilder, String s, Function1 function1)
    {
        JsonArrayBuilder jsonarraybuilder1 = new JsonArrayBuilder();
        function1.invoke(jsonarraybuilder1);
        return jsonarraybuilder.put(s, jsonarraybuilder1.build());
    }
}
