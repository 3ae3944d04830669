/*
 * Wraps a block's "type" string with read and write functions and compares modes by that string.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** A DivKit block's mode, as its "type" string reads. */
public final class BlockMode {
    /**
     * Reading wraps any string, so unknown modes are accepted. Writing returns the string
     * unchanged, so a read followed by a write gives back the input.
     */
    public static final Function1<String, BlockMode> DEFAULT_READ = BlockMode::new;
    public static final Function1<BlockMode, String> DEFAULT_WRITE = mode -> mode.value;

    public final String value;

    public BlockMode(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hash both come from value alone, so two modes read from the same string act
        // as the same map key.
        return other instanceof BlockMode && ((BlockMode) other).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
