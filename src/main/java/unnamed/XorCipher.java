package unnamed;

import java.nio.charset.StandardCharsets;

public abstract class XorCipher {
  // XORs data in place with the repeating key and returns the same array
  public static byte[] xorBytes(byte[] data, byte[] key){
    int ak = data.length; int bl = key.length;
    if (bl == 0) {
      return data;
    }
    for (int i = 0, k = 0; i < ak; i++, k++) {
      if (k >= bl) {
        k = 0;
      }
       data[i] = (byte) (data[i] ^ key[k]);
    }
    return data;
  }
  public static String decodeToString(byte[] data, byte[] key) {
    data = xorBytes(data, key);
    return new String(data, StandardCharsets.UTF_8);
  }

}
