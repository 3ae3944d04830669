/*
 * Holds one immutable size, set once by the constructor.
 */
package unnamed;

public final class RandomBuffer {
    public final int size;

    public RandomBuffer(int size) {
        this.size = size;
    }
}
