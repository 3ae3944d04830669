/*
 * Guesses the charset of a byte array. An explicit CHARACTER_SET hint wins; otherwise a UTF-16
 * byte order mark decides. Failing both, one pass over the bytes rules UTF-8, ISO-8859-1 and
 * Shift_JIS in or out while counting evidence, and a fixed priority order then picks the result.
 * The static block resolves the optional Asian charsets once, at class load.
 */
package unnamed;

import com.google.zxing.DecodeHintType;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;
import java.util.Map;

public abstract class CharsetDetector {
   /**
    * SHIFT_JIS, GB2312_CHARSET and EUC_JP_CHARSET are null when the platform cannot supply them; a
    * null SHIFT_JIS turns off every Shift_JIS check in detect.
    */
   public static final Charset DEFAULT_CHARSET;
   public static final Charset SHIFT_JIS;
   public static final Charset GB2312_CHARSET;
   public static final Charset EUC_JP_CHARSET;
   public static final boolean asianDefault;

   static {
      Charset defaultCharset = Charset.defaultCharset();
      DEFAULT_CHARSET = defaultCharset;

      Charset charset;
      try {
         charset = Charset.forName("SJIS");
      } catch (UnsupportedCharsetException e) {
         charset = null;
      }

      SHIFT_JIS = charset;

      try {
         charset = Charset.forName("GB2312");
      } catch (UnsupportedCharsetException e) {
         charset = null;
      }

      GB2312_CHARSET = charset;

      try {
         charset = Charset.forName("EUC_JP");
      } catch (UnsupportedCharsetException e) {
         charset = null;
      }

      EUC_JP_CHARSET = charset;
      charset = SHIFT_JIS;
      // GB2312 plays no part in asianDefault; only Shift_JIS and EUC-JP are compared with the
      // platform default.
      if ((charset != null && charset.equals(defaultCharset)) || (EUC_JP_CHARSET != null && EUC_JP_CHARSET.equals(defaultCharset))) {
         asianDefault = true;
      } else {
         asianDefault = false;
      }

   }

   public static Charset detect(byte[] bytes, Map<DecodeHintType, ?> hints) {
      if (hints != null && hints.containsKey(DecodeHintType.CHARACTER_SET)) {
         // The hint's toString is looked up by name, so an unknown name makes Charset.forName
         // throw instead of falling back to detection.
         return Charset.forName(hints.get(DecodeHintType.CHARACTER_SET).toString());
      }

      // UTF-16 byte order mark in either byte order
      if (bytes.length > 2 && ((bytes[0] == -2 && bytes[1] == -1) || (bytes[0] == -1 && bytes[1] == -2))) {
         return StandardCharsets.UTF_16;
      }

      int length = bytes.length;
      boolean canBeISO88591 = true;
      boolean canBeShiftJIS = SHIFT_JIS != null;
      boolean canBeUTF8 = true;
      boolean utf8Bom = bytes.length > 3 && bytes[0] == -17 && bytes[1] == -69 && bytes[2] == -65;

      int utf8BytesLeft = 0;
      int utf2BytesChars = 0;
      int utf3BytesChars = 0;
      int utf4BytesChars = 0;
      int isoHighOther = 0;
      int sjisBytesLeft = 0;
      int sjisKatakanaChars = 0;
      int sjisCurKatakanaWordLength = 0;
      int sjisMaxKatakanaWordLength = 0;
      int sjisCurDoubleBytesWordLength = 0;
      int sjisMaxDoubleBytesWordLength = 0;

      for (int i = 0; i < length && (canBeISO88591 || canBeShiftJIS || canBeUTF8); i++) {
         byte current = bytes[i];
         int value = current & 255;

         if (canBeUTF8) {
            if (utf8BytesLeft > 0) {
               if ((current & 128) != 0) {
                  utf8BytesLeft--;
               } else {
                  canBeUTF8 = false;
               }
            } else if ((current & 128) != 0) {
               // The run of leading 1 bits sets how many continuation bytes must follow: 110xxxxx
               // needs one, 1110xxxx two and 11110xxx three, while five leading 1s rule UTF-8 out.
               // For 0xE4, utf8BytesLeft becomes 2 and utf3BytesChars grows by one.
               if ((current & 64) != 0) {
                  utf8BytesLeft++;
                  if ((current & 32) == 0) {
                     utf2BytesChars++;
                  } else {
                     utf8BytesLeft++;
                     if ((current & 16) == 0) {
                        utf3BytesChars++;
                     } else {
                        utf8BytesLeft++;
                        if ((current & 8) == 0) {
                           utf4BytesChars++;
                        } else {
                           canBeUTF8 = false;
                        }
                     }
                  }
               } else {
                  canBeUTF8 = false;
               }
            }
         }

         if (canBeISO88591) {
            // Bytes 128 to 159 rule out ISO-8859-1; 160 to 191, 215 and 247 are allowed but
            // counted in isoHighOther.
            if (value > 127 && value < 160) {
               canBeISO88591 = false;
            } else if (value > 159 && (value < 192 || value == 215 || value == 247)) {
               isoHighOther++;
            }
         }

         if (canBeShiftJIS) {
            // A trail byte must be 64 to 252 and not 127. Lead bytes 128, 160 and those above 239
            // are invalid. Bytes 161 to 223 are one-byte katakana that extend the katakana run.
            // Bytes 129 to 159 and 224 to 239 open a two-byte character, and ASCII resets both
            // runs.
            if (sjisBytesLeft > 0) {
               if (value >= 64 && value != 127 && value <= 252) {
                  sjisBytesLeft--;
               } else {
                  canBeShiftJIS = false;
               }
            } else if (value == 128 || value == 160 || value > 239) {
               canBeShiftJIS = false;
            } else if (value > 160 && value < 224) {
               sjisKatakanaChars++;
               sjisCurDoubleBytesWordLength = 0;
               sjisCurKatakanaWordLength++;
               if (sjisCurKatakanaWordLength > sjisMaxKatakanaWordLength) {
                  sjisMaxKatakanaWordLength = sjisCurKatakanaWordLength;
               }
            } else if (value > 127) {
               sjisBytesLeft++;
               sjisCurKatakanaWordLength = 0;
               sjisCurDoubleBytesWordLength++;
               if (sjisCurDoubleBytesWordLength > sjisMaxDoubleBytesWordLength) {
                  sjisMaxDoubleBytesWordLength = sjisCurDoubleBytesWordLength;
               }
            } else {
               sjisCurKatakanaWordLength = 0;
               sjisCurDoubleBytesWordLength = 0;
            }
         }
      }

      // Input that ends inside a multi-byte sequence rules that encoding out.
      if (canBeUTF8 && utf8BytesLeft > 0) {
         canBeUTF8 = false;
      }

      if (canBeShiftJIS && sjisBytesLeft > 0) {
         canBeShiftJIS = false;
      }

      if (canBeUTF8 && (utf8Bom || utf2BytesChars + utf3BytesChars + utf4BytesChars > 0)) {
         return StandardCharsets.UTF_8;
      } else if (canBeShiftJIS && (asianDefault || sjisMaxKatakanaWordLength >= 3 || sjisMaxDoubleBytesWordLength >= 3)) {
         // Chosen outright when the platform default is Asian or when a run of three or more
         // katakana or two-byte characters was seen.
         return SHIFT_JIS;
      } else if (canBeISO88591 && canBeShiftJIS) {
         // If both single-byte charsets fit, Shift_JIS wins when there are exactly two katakana in
         // one run, or when isoHighOther is at least a tenth of the length, e.g. 2 of 20 bytes.
         // Non-empty plain ASCII gets here with 0 >= length false and so gets ISO-8859-1; an empty
         // array gets Shift_JIS.
         return sjisMaxKatakanaWordLength == 2 && sjisKatakanaChars == 2 || isoHighOther * 10 >= length ? SHIFT_JIS : StandardCharsets.ISO_8859_1;
      } else if (canBeISO88591) {
         return StandardCharsets.ISO_8859_1;
      } else if (canBeShiftJIS) {
         return SHIFT_JIS;
      } else {
         return canBeUTF8 ? StandardCharsets.UTF_8 : DEFAULT_CHARSET;
      }
   }
}
