/*
 * Holds an aspect ratio and three float edge positions; the constructor sets them and getters read
 * them back, and all fields are public and mutable.
 */
package unnamed;

import android.util.Rational;

public class AspectRatioParams {
    public Rational aspectRatio;
    public float left;
    public float right;
    public float top;

    /**
     * Takes left, top, right, then the ratio.
     */
    public AspectRatioParams(float left, float top, float right, Rational aspectRatio) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.aspectRatio = aspectRatio;
    }


    public float getRight() {
        return right;
    }


    public Rational getAspectRatio() {
        return aspectRatio;
    }

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }
}
