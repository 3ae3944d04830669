/*
 * Naming strategies that rewrite a serial property name by splitting it into words and joining
 * them in lower case with a separator. The companion a holds a snake-case instance b using '_' and
 * a kebab-case instance c using '-'. Both ignore the descriptor and the index and delegate to b(s,
 * c).
 */
package unnamed;

import kotlin.text.StringsKt;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface JsonNamingStrategy {

    a a_5 = a.a_5;

    String a(SerialDescriptor serialDescriptor, int i, String s);

    final class a {

        public static final a a_5 = new a();

        public static final JsonNamingStrategy b = new JsonNamingStrategy() {

            @Override
            public String a(SerialDescriptor serialdescriptor, int i, String s) {
                return JsonNamingStrategy.a.a(JsonNamingStrategy.a.a_5, s, '_');
            }

            @Override
            public String toString() {
                return "kotlinx.serialization.json.JsonNamingStrategy.SnakeCase";
            }
        };

        public static final JsonNamingStrategy c = new JsonNamingStrategy() {

            @Override
            public String a(SerialDescriptor serialdescriptor, int i, String s) {
                return JsonNamingStrategy.a.a(JsonNamingStrategy.a.a_5, s, '-');
            }

            @Override
            public String toString() {
                return "kotlinx.serialization.json.JsonNamingStrategy.KebabCase";
            }
        };

        public static final String a(a companion, String s, char c) {
            return companion.b(s, c);
        }

        /**
         * Lowercases capitals and holds the latest one in cached, so a run of capitals stays one
         * word and only its last letter can start the next word; for example, myHTTPServer gives
         * my_http_server.
         */
        public final String b(String s, char c) {
            int len = s.length();
            StringBuilder result = new StringBuilder(2 * len);
            Character cached = null;
            int uppercaseRun = 0;

            for (int i = 0; i < s.length(); i++) {
                char c1 = s.charAt(i);
                if (Character.isUpperCase(c1)) {
                    // The separator is never doubled or placed at the start, so my_Name gives
                    // my_name.
                    if (uppercaseRun == 0 && result.length() > 0) {
                        if (StringsKt.last(result) != c) {
                            result.append(c);
                        }
                    }

                    if (cached != null) {
                        result.append(cached.charValue());
                    }

                    uppercaseRun++;
                    cached = Character.toLowerCase(c1);
                } else {
                    if (cached != null) {
                        // A capital run is split before its last letter only when a letter
                        // follows, so HTTP2 gives http2.
                        if (uppercaseRun > 1 && Character.isLetter(c1)) {
                            result.append(c);
                        }

                        result.append(cached.charValue());
                        cached = null;
                        uppercaseRun = 0;
                    }

                    result.append(c1);
                }
            }

            // Flushes a trailing capital; for example, idX gives id_x.
            if (cached != null) {
                result.append(cached.charValue());
            }

            String transform = result.toString();
            return transform;
        }

        // 采用的为下划线模式
        public final JsonNamingStrategy getSnakeCase() {
            return b;
        }
    }
}
