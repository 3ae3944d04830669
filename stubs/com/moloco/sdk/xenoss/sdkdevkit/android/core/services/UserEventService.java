// Stands in for the Moloco SDK (com.moloco.sdk), which no registry serves: only the members its internals kept in
// the app call.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services;

/** Reports the user's interactions with an ad. */
public interface UserEventService {
    final class UserInteraction {
        public static final class Button {
            public enum ButtonType { NONE, CLOSE, SKIP, SKIP_DEC, MUTE, UNMUTE, CTA, REPLAY, AD_BADGE }
        }

        public static final class Position {
            private final float x;
            private final float y;

            public Position(float x, float y) {
                this.x = x;
                this.y = y;
            }

            public float getX() {
                return x;
            }

            public float getY() {
                return y;
            }
        }

        public static final class Size {
            private final int width;
            private final int height;

            public Size(int width, int height) {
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
    }
}
