package unnamed;

import java.io.File;

/** FileStore's base: a store kept in files under a parent directory, with its configuration file and encryption key. */
public abstract class BaseFileStore {
    public final File parentDirectory;
    public final File configuration;
    public final String encryptionKeyString;

    protected BaseFileStore(File parentDirectory, File configuration, String encryptionKeyString) {
        this.parentDirectory = parentDirectory;
        this.configuration = configuration;
        this.encryptionKeyString = encryptionKeyString;
    }
}
