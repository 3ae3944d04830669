/*
 * A typed payload holding text read from the rest of a ParsableByteArray.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;

public final class StringPayload implements Typed {
    public static StringPayload read(ParsableByteArray data) {
        // Consumes all remaining bytes as one string, leaving no bytes left in data.
        return new StringPayload(data.readString(data.bytesLeft()));
    }

    public final String value;

    public StringPayload(String value) {
        this.value = value;
    }

    @Override
    public int getType() {
        return 1852994675;
    }
}
