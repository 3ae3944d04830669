/*
 * Immutable pairing of a camera ImageProxy with its rotation in degrees, exposed as an
 * ImageContainer.
 */
package unnamed;

import androidx.camera.core.ImageProxy;

public class RotatedImage implements ImageContainer {
    public final ImageProxy image;
    public final int rotationDegrees;

    public RotatedImage(ImageProxy image, int rotationDegrees) {
        this.image = image;
        this.rotationDegrees = rotationDegrees;
    }
}
