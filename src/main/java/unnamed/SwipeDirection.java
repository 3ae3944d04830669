package unnamed;

/** The axis a swipe controller's detector follows: along y on a phone, along x where the navigation bar stands at
 *  the side of a large screen. */
public enum SwipeDirection {
    STANDARD(false),
    LARGE_SCREEN(true);

    public final boolean horizontal;

    SwipeDirection(boolean horizontal) {
        this.horizontal = horizontal;
    }
}
