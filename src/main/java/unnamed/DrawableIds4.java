/*
 * Holds one mutable static resource identifier for a vector drawable.
 */
package unnamed;

public abstract class DrawableIds4 {
    public static int abc_vector_test = 2131231645;
}
