/*
 * Declares symmetric payload encryption plus wrapping of the symmetric key with a Base64 public
 * key, and a factory whose create returns a new HybridEncryptor on each call. Because each
 * instance holds its own key, a payload and its wrapped key must come from the same Encryptor
 * object.
 */
package com.moloco.sdk.internal.services.encryption;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Enables payload encryption (symmetric) and key wrapping (asymmetric).
 */
public interface Encryptor {
    /**
     * Companion aliases the factory singleton so callers write Encryptor.Companion.create().
     */
    EncryptorFactory Companion = EncryptorFactory.INSTANCE;

    public byte[] encrypt(byte[] plainText) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;

    public byte[] encryptWithPublicKey(String publicKeyBase64) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;

    /**
     * Creates {@link Encryptor}.
     */
    public final class EncryptorFactory {
        public static final EncryptorFactory INSTANCE = new EncryptorFactory();

        public final Encryptor create() {
            // A new instance each time means a new secret key each time.
            return new HybridEncryptor();
        }
    }
}
