/*
 * Reads and writes the charset parameter of Ktor header values: parsing gives a java.nio Charset
 * or null, and writing returns a ContentType that carries the charset's name.
 */
package unnamed;

import io.ktor.http.ContentType;
import io.ktor.http.HeaderValueWithParameters;
import io.ktor.utils.io.charsets.CharsetJVMKt;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public abstract class CharsetUtilsKt {
    public static final Charset parseCharset(HeaderValueWithParameters value) {
        Charset ch = null;
        String str = value.parameter("charset");
        if (str != null) {
            String ch2 = str;
            try {
                Charset parsed = Charset.forName(ch2);
                ch = parsed;
            } catch (IllegalArgumentException ignored) {
                // An unknown or malformed name makes forName throw, and the result is null, the
                // same as when the parameter is missing.
                ch = null;
            }
        }

        return ch;
    }

    public static final ContentType withCharset(ContentType value, Charset ch) {
        String name = CharsetJVMKt.getName(ch);
        return value.withParameter("charset", name);
    }
}
