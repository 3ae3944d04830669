package unnamed;

import java.security.MessageDigest;

/** What identifies an image request's variant (a signature or transformation) in the image cache key. */
public interface KeySignature {
    void equals(MessageDigest messageDigest);
}
