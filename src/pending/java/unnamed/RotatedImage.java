package unnamed;

public class RotatedImage implements ImageContainer {
    public final androidx.camera.core.h image;
    public final int rotationDegrees;

    public RotatedImage(androidx.camera.core.h image, int rotationDegrees) {
        this.image = image;
        this.rotationDegrees = rotationDegrees;
    }
}
