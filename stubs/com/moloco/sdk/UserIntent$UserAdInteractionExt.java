// Stands in for the Moloco SDK (com.moloco.sdk), which no registry serves: only the members its internals kept in
// the app call.
package com.moloco.sdk;

/** The user-interaction message: the button touched, where, and the sizes involved. */
public final class UserIntent$UserAdInteractionExt {
    public static final class Button {
        public enum ButtonType { NONE, CLOSE, SKIP, DEC_SKIP, MUTE, UNMUTE, CTA, REPLAY, AD_BADGE }
    }

    public static final class Position {
        public final float x;
        public final float y;

        Position(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private float x;
            private float y;

            public Builder setX(float x) {
                this.x = x;
                return this;
            }

            public Builder setY(float y) {
                this.y = y;
                return this;
            }

            public Position build() {
                return new Position(x, y);
            }
        }
    }

    public static final class Size {
        public final int width;
        public final int height;

        Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private int width;
            private int height;

            public Builder setWidth(int width) {
                this.width = width;
                return this;
            }

            public Builder setHeight(int height) {
                this.height = height;
                return this;
            }

            public Size build() {
                return new Size(width, height);
            }
        }
    }
}
