/*
 * Reads four float edge values: left, top, right and bottom.
 */
package unnamed;

public interface FloatQuad {
    float getLeft();

    float getTop();

    float getRight();

    float getBottom();
}
