/*
 * Exposes one shared float constant, 0.5, with a static getter for Java.
 */
package unnamed

public abstract class Constants {
    public companion object {
        @JvmStatic
        val half: Float = 0.5f
    }
}
