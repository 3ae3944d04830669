package com.app.callbacks;

/**
 * Result callbacks of an ad placement shown through DelegatingAdsFacade.
 * Names as the ads code uses them: onResumed = shown, onDestroyed = clicked,
 * onCallbackReady = closed, onPaused = removed, onMessage = failed with a code.
 */
public interface LifecycleCallbacks {

    default void onResumed() {
    }

    default void onPaused() {
    }

    default void onDestroyed() {
    }

    default void onCallbackReady() {
    }

    default void onMessage(int code, String message) {
    }
}
