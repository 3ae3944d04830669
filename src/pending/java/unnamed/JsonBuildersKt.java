package unnamed;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonElement;

public abstract class JsonBuildersKt
{

    public static final boolean matchesString(ux6 jsonobjectbuilder, String s)
    {
        return jsonobjectbuilder.a(JsonPrimitives.ofString(s));
    }

    public static final boolean matchesObject(ux6 jsonobjectbuilder, Function1 function1)
    {
        jz6 jsonarraybuilder = new jz6();
        function1.invoke(jsonarraybuilder);
        return jsonobjectbuilder.a(jsonarraybuilder.a());
    }

    public static final JsonElement putBoolean(jz6 jsonarraybuilder, String s, Boolean boolean1)
    {
        return jsonarraybuilder.b(s, JsonPrimitives.ofBoolean(boolean1));
    }

    public static final JsonElement putNumber(jz6 jsonarraybuilder, String s, Number number)
    {
        return jsonarraybuilder.b(s, JsonPrimitives.ofNumber(number));
    }

    public static final JsonElement putString(jz6 jsonarraybuilder, String s, String s1)
    {
        return jsonarraybuilder.b(s, JsonPrimitives.ofString(s1));
    }

    public static final JsonElement putObject(jz6 jsonarraybuilder, String s, Function1 function1)
    {
        ux6 jsonobjectbuilder = new ux6();
        function1.invoke(jsonobjectbuilder);
        return jsonarraybuilder.b(s, jsonobjectbuilder.b());
    }

    public static final JsonElement putArray(jz6 jsonarraybuilder, String s, Function1 function1)
    {
        jz6 jsonarraybuilder1 = new jz6();
        function1.invoke(jsonarraybuilder1);
        return jsonarraybuilder.b(s, jsonarraybuilder1.a());
    }
}
