package unnamed;

import java.util.UUID;

/** The 36-character marker that ends a command's output (ShellOutputReader stops at it). */
public final class ShellConstants {
    public static final String END_MARKER = UUID.randomUUID().toString();
}
