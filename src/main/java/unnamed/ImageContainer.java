package unnamed;

/** A camera image handed on with what goes with it (RotatedImage: the image and its rotation). */
public interface ImageContainer {
}
