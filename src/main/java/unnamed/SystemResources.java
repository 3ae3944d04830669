package unnamed;

import android.content.res.Resources;

/** The platform's own resources, looked up by name. */
public final class SystemResources {
    private SystemResources() {
    }

    /** The platform dimension of the name in pixels, or 0 when the platform has none of that name. */
    public static int getDimenByName(String name, Resources resources) {
        int id = resources.getIdentifier(name, "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }
}
