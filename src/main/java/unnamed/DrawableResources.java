/*
 * Holds the app icon's drawable id, and the private constructor stops anyone making instances.
 */
package unnamed;

/** Drawables AppSearchProvider names. */
public final class DrawableResources {
    public static final int ic_launcher = R.drawable.ic_launcher;

    private DrawableResources() {
    }
}
