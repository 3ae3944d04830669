package unnamed;

/** What a full-screen ad tells its presenter while it is shown; the GAM listener adds its callbacks. */
public interface FullscreenPresentListener {
}
