package unnamed;

/** Where a loaded image came from. */
public enum ImageSource {
    MEMORY
}
