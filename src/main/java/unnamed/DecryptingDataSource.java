/*
 * Wraps another media DataSource and decrypts its bytes with AES in CBC mode, using the key and IV
 * given at construction. open builds and initializes a cipher, wraps the upstream in a
 * DataSourceInputStream and then a CipherInputStream, and opens the upstream through that wrapper.
 * read pulls decrypted bytes from that cipher stream. close drops the stream and closes the
 * upstream only if open had set it, while listener, URI and header calls go straight to the
 * upstream.
 */
package unnamed;

import android.net.Uri;

import io.bidmachine.media3.common.util.Assertions;
import io.bidmachine.media3.datasource.DataSource;
import io.bidmachine.media3.datasource.DataSourceInputStream;
import io.bidmachine.media3.datasource.DataSpec;
import io.bidmachine.media3.datasource.TransferListener;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DecryptingDataSource implements DataSource {
    public CipherInputStream cipherStream;
    public final byte[] iv;
    public final byte[] key;
    public final DataSource upstream;

    public DecryptingDataSource(DataSource dataSource, byte[] key, byte[] iv) {
        this.upstream = dataSource;
        this.key = key;
        this.iv = iv;
    }

    @Override // io.bidmachine.media3.datasource.DataSource
    public final void addTransferListener(TransferListener transferListener) {
        Assertions.checkNotNull(transferListener);
        this.upstream.addTransferListener(transferListener);
    }

    /**
     * Each call to open gets its own cipher instance from here, so cipher state never carries over
     * between opens.
     */
    public Cipher createCipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
        return Cipher.getInstance("AES/CBC/PKCS7Padding");
    }

    @Override // io.bidmachine.media3.datasource.DataSource
    public void close() throws IOException {
        // The null check turns close into a no-op when open never got as far as creating the
        // stream, or when close is called a second time.
        if (this.cipherStream != null) {
            this.cipherStream = null;
            this.upstream.close();
        }
    }

    @Override // io.bidmachine.media3.datasource.DataSource
    public final Map getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override // io.bidmachine.media3.datasource.DataSource
    public final Uri getUri() {
        return this.upstream.getUri();
    }

    @Override // io.bidmachine.media3.datasource.DataSource
    public final long open(DataSpec dataSpec) throws IOException {
        try {
            Cipher createCipher = createCipher();
            try {
                // Mode 2 is Cipher.DECRYPT_MODE; a key or IV of a length AES rejects fails here
                // and is rethrown below as an unchecked RuntimeException.
                createCipher.init(2, new SecretKeySpec(this.key, "AES"), new IvParameterSpec(this.iv));
                DataSourceInputStream dataSourceInputStream = new DataSourceInputStream(this.upstream, dataSpec);
                this.cipherStream = new CipherInputStream(dataSourceInputStream, createCipher);
                dataSourceInputStream.open();
                // Returns -1 (length unknown) because padding makes the decrypted length differ
                // from the upstream length.
                return -1L;
            } catch (InvalidAlgorithmParameterException | InvalidKeyException e) {
                throw new RuntimeException(e);
            }
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e2) {
            throw new RuntimeException(e2);
        }
    }

    @Override // io.bidmachine.media3.datasource.DataSource
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        // Fails if read is called before open or after close.
        Assertions.checkNotNull(this.cipherStream);
        int read = this.cipherStream.read(buffer, offset, length);
        // Any negative result from the stream is reported as -1, the end-of-input value.
        return read < 0 ? -1 : read;
    }
}
