/*
 * Exposes one shared Ktor AttributeKey named "BodyTypeAttributeKey", created once in the static
 * initializer and returned by getBodyTypeAttributeKey.
 */
package unnamed;

import io.ktor.util.AttributeKey;
import io.ktor.util.reflect.TypeInfo;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public abstract class BodyTypeAttributes {

    public static final AttributeKey bodyTypeAttributeKey;

    static {
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(TypeInfo.class);
        KType type = null;
        try {
            // typeOf can throw when Kotlin reflection cannot resolve the type; the error is
            // swallowed and the type stays null.
            type = Reflection.typeOf(TypeInfo.class);
        } catch (Throwable e) {
            // the type stays null when it cannot be resolved
        }
        TypeInfo typeDescriptor = new TypeInfo(orCreateKotlinClass, TypeInfo.class, type);
        bodyTypeAttributeKey = new AttributeKey("BodyTypeAttributeKey");
    }

    public static final AttributeKey getBodyTypeAttributeKey() {
        return bodyTypeAttributeKey;
    }
}
