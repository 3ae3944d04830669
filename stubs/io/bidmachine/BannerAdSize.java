// Stands in for the BidMachine SDK (io.bidmachine), which no registry serves: only the members the app calls.
package io.bidmachine;

/** A banner size: one of the fixed sizes, or adaptive to the width it gets. */
public final class BannerAdSize {
    private static final BannerAdSize[] FIXED = {
            new BannerAdSize(320, 50, false), new BannerAdSize(300, 250, false), new BannerAdSize(728, 90, false)};
    private final int width;
    private final int height;
    private final boolean adaptive;

    private BannerAdSize(int width, int height, boolean adaptive) {
        this.width = width;
        this.height = height;
        this.adaptive = adaptive;
    }

    public static BannerAdSize adaptive(int width, int height) {
        return new BannerAdSize(width, height, true);
    }

    /** The fixed size of these dimensions, or null when none has them. */
    public static BannerAdSize firstFixedOrNull(int width, int height) {
        for (BannerAdSize size : FIXED) {
            if (size.width == width && size.height == height) {
                return size;
            }
        }
        return null;
    }

    public boolean isAdaptive() {
        return adaptive;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
