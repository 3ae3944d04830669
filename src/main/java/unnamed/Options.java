package unnamed;

/** ConfigDefaults' value: made from one int, or in the default-argument form where mask bit 1 means it was left out (0). */
public final class Options {
    public final int value;

    public Options(int value) {
        this.value = value;
    }

    public Options(int value, int mask, Object marker) {
        this((mask & 1) != 0 ? 0 : value);
    }
}
