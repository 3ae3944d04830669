package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public abstract class BodyTypeAttributes {

    public static final TypedAttributeKey bodyTypeAttributeKey;

    static {
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(TypeDescriptor.class);
        KType type = null;
        try {
            type = Reflection.typeOf(TypeDescriptor.class);
        } catch (Throwable e) {
            // the type stays null when it cannot be resolved
        }
        TypeDescriptor typeDescriptor = new TypeDescriptor(orCreateKotlinClass, type);
        bodyTypeAttributeKey = new TypedAttributeKey("BodyTypeAttributeKey", typeDescriptor);
    }

    public static final TypedAttributeKey getBodyTypeAttributeKey() {
        return bodyTypeAttributeKey;
    }
}
