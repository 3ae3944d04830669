package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset ShellOutputReader decodes a shell's output with. */
public final class StreamCharsets {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;
}
