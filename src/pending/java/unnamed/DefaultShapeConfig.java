package unnamed;

public abstract class DefaultShapeConfig {
    public static final ShapeSet defaultShape;

    static {
        float f = 8;
        defaultShape = new ShapeSet(RoundedShapes.ofSize(c64.g(f)), RoundedShapes.ofSize(c64.g(f)), RoundedShapes.ofSize(c64.g(12)));
    }

    public static final ShapeSet getDefaultShape() {
        return defaultShape;
    }
}
