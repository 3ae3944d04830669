// Stands in for the BidMachine SDK (io.bidmachine), which no registry serves: only the members the app calls.
package io.bidmachine.models;

/** The sizes the ad object is made for. */
public final class AdObjectParams {
    private final int width;
    private final int height;

    public AdObjectParams(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
