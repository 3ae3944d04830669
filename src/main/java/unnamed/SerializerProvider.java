/*
 * Returns the KSerializer for a Kotlin class passed in as a KClass.
 */
package unnamed;

import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;

public interface SerializerProvider {
    KSerializer serializerFor(KClass type);
}
