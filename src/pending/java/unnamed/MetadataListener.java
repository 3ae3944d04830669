package unnamed;

/** A listener for metadata. */
public interface MetadataListener {

    /** Called with a {@link Metadata2}. */
    void onMetadata(Metadata2 metadata);

}
