package unnamed;

import java.security.MessageDigest;

/**
 * Shared singleton signature, reached through INSTANCE or getInstance. It writes nothing into a
 * digest, and its toString returns a fixed label.
 */
public final class EmptyKeySignature implements KeySignature {
    public static EmptyKeySignature getInstance() {
        return INSTANCE;
    }

    @Override
    public void equals(MessageDigest messageDigest) {
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
    public static final EmptyKeySignature INSTANCE = new EmptyKeySignature();
}
