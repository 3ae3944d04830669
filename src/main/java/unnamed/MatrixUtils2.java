package unnamed;

import android.opengl.Matrix;

public abstract class MatrixUtils2 {

    public static final float[] identityMatrix = new float[16];

    // Undo a translate transform.
    public static void undoTranslate(float[] matrix, float x, float y) {
        Matrix.translateM(matrix, 0, -x, -y, 0);
    }

    // Performs a pure translate transform.
    public static void translate(float[] matrix, float x, float y) {
        Matrix.translateM(matrix, 0, x, y, 0);
    }

    // Performs a rotation around a specific point.
    public static void rotateAround(float[] matrix, float deg, float centerX, float centerY) {
        translate(matrix, centerX, centerY);
        Matrix.rotateM(matrix, 0, deg, 0f, 0f, 1);
        undoTranslate(matrix, centerX, centerY);
    }

    // Performs a vertical flip transform about the middle of the given height.
    public static void flipVertical(float[] matrix, float height) {
        translate(matrix, 0, height / 2);
        Matrix.scaleM(matrix, 0, 1, -1, 1);
        undoTranslate(matrix, 0, height / 2);
    }
}
