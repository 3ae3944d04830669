/*
 * Final file store that passes its parent directory, configuration file and key string unchanged
 * to BaseFileStore.
 */
package unnamed;

import java.io.File;

public final class FileStore extends BaseFileStore {

    public FileStore(File parentDirectory, File configuration, String encryptionKeyString) {
        super(parentDirectory, configuration, encryptionKeyString);
    }

}
