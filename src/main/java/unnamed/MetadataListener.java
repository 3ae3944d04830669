package unnamed;

import androidx.media3.common.Metadata;

/** A listener for metadata. */
public interface MetadataListener {

    /** Called with a {@link Metadata}. */
    void onMetadata(Metadata metadata);

}
