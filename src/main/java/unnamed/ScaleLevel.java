package unnamed;

/**
 * Three fixed scale factors, from half size to one and a half times.
 */
public enum ScaleLevel {
    LOW(0.5f),
    NORMAL(1f),
    HIGH(1.5f);

    public final float scale;

    ScaleLevel(float scale) {
        this.scale = scale;
    }
}
