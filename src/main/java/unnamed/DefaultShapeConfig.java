/*
 * Holds one shared Material Shapes instance, built at class load, with small and medium shapes of
 * size 8 and a large shape of size 12.
 */
package unnamed;

import androidx.compose.material.Shapes;

public abstract class DefaultShapeConfig {
    public static final Shapes defaultShape;

    static {
        float f = 8;
        defaultShape = new Shapes(RoundedShapes.ofSize(f), RoundedShapes.ofSize(f), RoundedShapes.ofSize(12));
    }

    public static final Shapes getDefaultShape() {
        return defaultShape;
    }
}
