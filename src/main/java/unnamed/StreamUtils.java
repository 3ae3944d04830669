/*
 * Provides stream helpers for closing while ignoring IOException, copying every byte from an input
 * to an output, and reading a whole file or stream into a byte array. readFileBytes opens the file
 * and passes it to readBytes, which copies it into an in-memory buffer through copy.
 * Try-with-resources closes the file stream even when the read fails. copy itself closes neither
 * stream.
 */
package unnamed;

import android.os.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class StreamUtils {
   private static final String DECODED_TEXT;

   static {
      DECODED_TEXT = XorCipher.decodeToString(new byte[]{}, new byte[]{});
   }

   /**
    * A null argument is ignored and an IOException from close is swallowed; unchecked exceptions
    * still propagate.
    */
   public static void closeQuietly(Closeable closeable) {
      if (closeable != null) {
         try {
            closeable.close();
         } catch (IOException e) {
         }
      }

   }

   public static long copy(InputStream input, OutputStream output) throws IOException {
      long copySize;
      // When Handlers.isAtLeastQ is set, the platform FileUtils.copy is used; otherwise the bytes
      // are copied through a 4096-byte buffer until read returns -1. Both paths return the byte
      // count, for example 10000 for three full reads of 4096, 4096 and 1808.
      if (Handlers.isAtLeastQ) {
         copySize = FileUtils.copy(input, output);
      } else {
         copySize = 0L;
         byte[] buffer = new byte[4096];

         while(true) {
            int n;
            while((n = input.read(buffer)) != -1) {
               output.write(buffer, 0, n);
               copySize += (long)n;
            }

            return copySize;
         }
      }

      return copySize;
   }

   public static byte[] readFileBytes(File file) throws IOException {
      try (InputStream inputStream = new FileInputStream(file)) {
         return readBytes(inputStream);
      }
   }

   public static byte[] readBytes(InputStream in) throws IOException {
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      copy(in, bos);
      // The whole content is held in memory, so the array is as large as the stream.
      return bos.toByteArray();
   }
}
