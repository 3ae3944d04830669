/*
 * A package-private holder whose four getters return exactly what the constructor stored; the
 * constructor is the only place any value is checked.
 */
package unnamed;

import android.graphics.Matrix;

import androidx.camera.core.impl.TagBundle;

/** The value TimestampedFrame.create makes: the tag bundle, timestamp, rotation and matrix it is given (CameraX's generated value class is package-private). */
final class ImageFrame extends TimestampedFrame {
    private final TagBundle tagBundle;
    private final long timestamp;
    private final int rotationDegrees;
    private final Matrix matrix;

    ImageFrame(TagBundle tagBundle, long timestamp, int rotationDegrees, Matrix matrix) {
        // Only the two object fields are checked: a null tag bundle or matrix throws
        // NullPointerException here, while the timestamp and rotation are stored as given, with no
        // range check on the degrees.
        if (tagBundle == null) throw new NullPointerException("Null tagBundle");
        if (matrix == null) throw new NullPointerException("Null matrix");
        this.tagBundle = tagBundle;
        this.timestamp = timestamp;
        this.rotationDegrees = rotationDegrees;
        this.matrix = matrix;
    }

    @Override
    public TagBundle getTagBundle() {
        return tagBundle;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int getRotationDegrees() {
        return rotationDegrees;
    }

    @Override
    public Matrix getMatrix() {
        return matrix;
    }
}
