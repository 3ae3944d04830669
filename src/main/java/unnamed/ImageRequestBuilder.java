package unnamed;

/**
 * Builder for image requests that reuses BaseBuilder's type, source and transition setters through
 * static factory methods.
 */
public class ImageRequestBuilder extends BaseBuilder {
    public static ImageRequestBuilder ofType(Class<?> cls) {
        // The cast relies on withType returning the same builder instance.
        return (ImageRequestBuilder) new ImageRequestBuilder().withType(cls);
    }

    public static ImageRequestBuilder ofSource(ImageSource imageSource) {
        return (ImageRequestBuilder) new ImageRequestBuilder().withSource(imageSource);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality also needs the other object to be an ImageRequestBuilder, so a plain
        // BaseBuilder with the same settings is not equal.
        return (obj instanceof ImageRequestBuilder) && super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Kept as the base hash, which stays consistent with equals because equals only adds a
        // type check.
        return super.hashCode();
    }

    public static ImageRequestBuilder ofTransition(KeySignature keySignature) {
        return (ImageRequestBuilder) new ImageRequestBuilder().withTransition(keySignature);
    }
}
