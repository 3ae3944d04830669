/*
 * Encrypts payloads with a symmetric key generated once per instance and seals that same key under
 * a caller-supplied public key, the two halves of hybrid encryption. The constructor creates the
 * secret key at once; encrypt runs it through the configured transformation with the IV, and
 * encryptWithPublicKey parses a Base64 X.509 public key and encrypts the key's encoded bytes with
 * the asymmetric transformation. Algorithm names and the IV come from static default methods
 * through LazyValue fields that the getters read.
 */
package com.moloco.sdk.internal.services.encryption;

import kotlin.text.StringsKt;
import android.util.Base64;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;


import unnamed.LazyFactory;
import unnamed.LazyValue;

public final class HybridEncryptor implements Encryptor {

    // Hybrid encryption settings
    public final LazyValue<String> keyFactoryAlgorithm = LazyFactory.lazy(HybridEncryptor::defaultKeyFactoryAlgorithm);
    /**
     * Names the cipher used to seal the key under the parsed public key.
     */
    public final LazyValue<String> asymmetricTransformation = LazyFactory.lazy(HybridEncryptor::defaultAsymmetricTransformation);
    /**
     * Used both to create the KeyGenerator and to label the resulting SecretKeySpec, so the
     * generated bytes and the spec agree.
     */
    public final LazyValue<String> keyAlgorithm = LazyFactory.lazy(HybridEncryptor::defaultKeyAlgorithm);
    /**
     * Selects the symmetric cipher for encrypt; it must accept an IV, because encrypt always
     * passes one to Cipher.init.
     */
    public final LazyValue<String> transformation = LazyFactory.lazy(HybridEncryptor::defaultTransformation);

    /**
     * Set once in the constructor and never replaced, so every encrypt and key-sealing call on one
     * instance uses the same key.
     */
    public final SecretKeySpec secretKey;
    public final LazyValue<IvParameterSpec> ivSpec;

    public HybridEncryptor() {
        // Key generation runs eagerly, so an unavailable key algorithm surfaces from the
        // constructor as the provider's own exception instead of at the first encrypt.
        this.secretKey = generateSecretKey();
        this.ivSpec = LazyFactory.lazy(HybridEncryptor::defaultIvSpec);
    }

    @Override
    public byte[] encrypt(byte[] plainText) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // A fresh Cipher is built on each call, so no cipher state carries over between payloads;
        // doFinal processes the whole input at once.
        final Cipher symmCipher = Cipher.getInstance(getTransformation());
        symmCipher.init(Cipher.ENCRYPT_MODE, getSecretKey(), getIvSpec());
        return symmCipher.doFinal(plainText);
    }

    @Override
    public byte[] encryptWithPublicKey(String publicKeyBase64) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Returns the secret key's encoded bytes encrypted under the given public key, so the
        // holder of the matching private key can recover the key that encrypt used.
        return wrapKeyWithPublicKey(getSecretKey().getEncoded(), publicKeyBase64);
    }

    public byte[] wrapKeyWithPublicKey(byte[] keyBytes, String publicKeyBase64) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        final Cipher asymCipher = Cipher.getInstance(getAsymmetricTransformation());
        // Input problems surface here before any encryption: text that is not valid Base64 makes
        // Base64.decode throw IllegalArgumentException, and bytes that are not a valid key spec
        // raise InvalidKeySpecException.
        asymCipher.init(Cipher.ENCRYPT_MODE, parsePublicKey(publicKeyBase64));
        return asymCipher.doFinal(getSecretKey().getEncoded());
    }

    public final PublicKey parsePublicKey(String publicKeyBase64) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Expects the Base64 text of an X.509 SubjectPublicKeyInfo encoding, as X509EncodedKeySpec
        // requires.
        final X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64.decode(publicKeyBase64, Base64.DEFAULT));
        return KeyFactory.getInstance(getKeyFactoryAlgorithm()).generatePublic(keySpec);
    }

    public final SecretKeySpec generateSecretKey() {
        final KeyGenerator keyGenerator;
        try {
            keyGenerator = KeyGenerator.getInstance(getKeyAlgorithm());
            // Requests a 256-bit key, drawing randomness from the KeyGenerator's default
            // SecureRandom.
            keyGenerator.init(256);
            final byte[] keyBytes = keyGenerator.generateKey().getEncoded();
            return new SecretKeySpec(keyBytes, getKeyAlgorithm());
        } catch (final Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public IvParameterSpec getIvSpec() {
        return ivSpec.getValue();
    }

    public SecretKeySpec getSecretKey() {
        return secretKey;
    }

    public final String getKeyAlgorithm() {
        return keyAlgorithm.getValue();
    }

    public final String getTransformation() {
        return transformation.getValue();
    }

    public final String getKeyFactoryAlgorithm() {
        return keyFactoryAlgorithm.getValue();
    }

    public final String getAsymmetricTransformation() {
        return asymmetricTransformation.getValue();
    }

    /**
     * Each default method turns a byte source into text with Kotlin's decodeToString, which
     * decodes UTF-8; the results feed the LazyValue fields.
     */
    public static String defaultTransformation() {
        final byte[] encoded_value = Base64.decode(new byte[]{}, 0);
        return StringsKt.decodeToString(encoded_value);
    }

    public static String defaultKeyAlgorithm() {
        return StringsKt.decodeToString(new byte[]{});
    }

    public static String defaultAsymmetricTransformation() {
        return StringsKt.decodeToString(new byte[]{});
    }

    public static String defaultKeyFactoryAlgorithm() {
        final byte[] encoded_value = Base64.decode(new byte[]{}, 0);
        return StringsKt.decodeToString(encoded_value);
    }

    /**
     * The IV built here must match the block length the symmetric transformation expects, or
     * Cipher.init in encrypt throws InvalidAlgorithmParameterException.
     */
    public static IvParameterSpec defaultIvSpec() {
        byte[] iv = Base64.decode("", Base64.DEFAULT);
        return new IvParameterSpec(iv);
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
