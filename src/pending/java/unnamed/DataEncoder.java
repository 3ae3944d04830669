package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Encodes objects to bytes using the encoders registered per type.
 */
public class DataEncoder {


    public final Map objectEncoders;
    public final Map valueEncoders;
    public final TypeEncoder fallbackEncoder;


    public DataEncoder(
            Map objectEncoders,
            Map valueEncoders,
            TypeEncoder fallbackEncoder) {

        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * Returns a new builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returns the byte format of {@code object}.
     *
     * @param object the object to encode
     */
    public byte[] encodeToBytes(Object object) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            encodeTo(object, out);
        } catch (IOException ignored) {
            // ByteArrayOutputStream doesn't throw IOException
        }
        return out.toByteArray();
    }

    /**
     * Writes the encoded form of {@code object} to {@code outputStream}.
     *
     * @param object       the object to encode
     * @param outputStream The stream to write to.
     */
    public void encodeTo(Object object, OutputStream outputStream) throws IOException {

        new ValueEncoder(outputStream,
                this.objectEncoders,
                this.valueEncoders,
                this.fallbackEncoder)
                .encode(object);
    }



    /**
     * A builder for a {@link DataEncoder}
     */
    public static final class Builder implements TypeBinder {
        public static final TypeEncoder defaultEncoder = (o, u) -> {
            throw new ParseFailureException2(
                    "Couldn't find encoder for type " + o.getClass().getCanonicalName());
        };

        public final Map objectEncoders = new HashMap<>();
        public final Map valueEncoders = new HashMap<>();
        public TypeEncoder fallbackEncoder = defaultEncoder;



        public DataEncoder build() {
            return new DataEncoder(
                    new HashMap<>(objectEncoders), new HashMap<>(valueEncoders), fallbackEncoder);
        }

        /**
         * Configure the builder to {@link DataEncoder} with {@code configurator}.
         */
        public Builder configureWith(EncoderConfigurator configurator) {
            configurator.configure(this);
            return this;
        }

        /**
         * Registers a {@link TypeEncoder} for {@code type} and removes any value
         * encoder registered for {@code type}.
         */
        @Override
        public Builder bindType(Class type,
                                TypeEncoder encoder) {
            objectEncoders.put(type, encoder);
            valueEncoders.remove(type);
            return this;
        }
    }
}
