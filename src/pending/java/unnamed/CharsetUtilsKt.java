package unnamed;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public abstract class CharsetUtilsKt {
    public static final Charset parseCharset(iv5 value) {
        Charset ch = null;
        String str = value.c("charset");
        if (str != null) {
            String ch2 = str;
            try {
                Charset parsed = r81.e(Charsets.a, ch2);
                ch = parsed;
            } catch (IllegalArgumentException ignored) {
                ch = null;
            }
        }

        return ch;
    }

    public static final hu1 withCharset(hu1 value, Charset ch) {
        String name = r81.g(ch);
        return value.h("charset", name);
    }
}
