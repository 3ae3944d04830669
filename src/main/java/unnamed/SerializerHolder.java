/*
 * Keeps a kotlinx.serialization serializer of any type in a public final field.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    public final KSerializer<?> serializer;

    public SerializerHolder(KSerializer<?> serializer) {
        this.serializer = serializer;
    }
}
