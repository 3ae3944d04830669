/*
 * Decodes the data codewords of a QR symbol into text using ZXing's Mode, Version and
 * CharacterSetECI types. decode reads one 4-bit mode indicator at a time and passes each data
 * segment to a per-mode method; all of them append to one shared StringBuilder. FNC1, ECI and
 * structured-append indicators only set state that later segments or the result use. Byte segments
 * are also kept raw, and any IllegalArgumentException from BitSource is turned into a
 * FormatException.
 */
package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.common.BitSource;
import com.google.zxing.common.CharacterSetECI;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.decoder.Mode;
import com.google.zxing.qrcode.decoder.Version;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public abstract class DecodedBitStreamParser {

    /**
     * The index equals the alphanumeric value, 0 to 44, and the numeric decoder reuses entries 0
     * to 9 as digit characters.
     */
    public static final char[] ALPHANUMERIC_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ $%*+-./:".toCharArray();

    public static EncodedBlock decode(byte[] bytes, Version version, ErrorCorrectionLevel ecLevel, Map hints) {
        try {
            BitSource bits = new BitSource(bytes);
            StringBuilder result = new StringBuilder(50);
            int symbologyModifier = 1;
            List<byte[]> byteSegments = new ArrayList<>(1);

            boolean fc1InEffect = false;
            boolean hasFNC1first = false;
            boolean hasFNC1second = false;

            // A value of -1 in both means no structured-append header was read.
            int structuredAppendPosition = -1;
            int structuredAppendCount = -1;
            CharacterSetECI eci = null;
            try {
                Mode mode;
                do {
                    // Fewer than four remaining bits are read as the terminator
                    if (bits.available() < 4) {
                        mode = Mode.TERMINATOR;
                    } else {
                        mode = Mode.forBits(bits.readBits(4));
                    }

                    switch(mode) {
                        case TERMINATOR:
                            break;
                        case FNC1_FIRST_POSITION:
                            fc1InEffect = true;
                            hasFNC1first = true;
                            break;
                        case FNC1_SECOND_POSITION:
                            fc1InEffect = true;
                            hasFNC1second = true;
                            break;
                        case STRUCTURED_APPEND:
                            // Two full bytes are needed, the position and the count, or the data
                            // is malformed.
                            if (bits.available() < 16) {
                                throw FormatException.getFormatInstance();
                            }

                            structuredAppendPosition = bits.readBits(8);
                            structuredAppendCount = bits.readBits(8);
                            break;
                        case ECI:
                            // The charset found here stays in effect for every later byte segment
                            // in the loop, and an unknown value is a format error.
                            eci = CharacterSetECI.getCharacterSetECIByValue(parseECIValue(bits));
                            if (eci == null) {
                                throw FormatException.getFormatInstance();
                            }
                            break;
                        case HANZI: {
                            // Only subset 1 is decoded as GB2312 text; for any other subset the
                            // count is read but no character data is.
                            int subset = bits.readBits(4);
                            int count = bits.readBits(mode.getCharacterCountBits(version));
                            if (subset == 1) {
                                decodeHanziSegment(bits, result, count);
                            }
                            break;
                        }
                        default: {
                            // The width of the count field depends on both the mode and the symbol
                            // version.
                            int count = bits.readBits(mode.getCharacterCountBits(version));
                            switch(mode) {
                                case NUMERIC:
                                    decodeNumericSegment(bits, result, count);
                                    break;
                                case ALPHANUMERIC:
                                    decodeAlphanumericSegment(bits, result, count, fc1InEffect);
                                    break;
                                case BYTE:
                                    decodeByteSegment(bits, result, count, eci, byteSegments, hints);
                                    break;
                                case KANJI:
                                    decodeKanjiSegment(bits, result, count);
                                    break;
                                default:
                                    throw FormatException.getFormatInstance();
                            }
                            break;
                        }
                    }
                } while (mode != Mode.TERMINATOR);
            } catch (IllegalArgumentException e) {
                throw FormatException.getFormatInstance();
            }

            // Worked choices: ECI with FNC1 first gives 4, ECI alone gives 2, and FNC1 second
            // without ECI gives 5; with neither flag the initial 1 stands.
            if (eci != null) {
                if (hasFNC1first) {
                    symbologyModifier = 4;
                } else if (hasFNC1second) {
                    symbologyModifier = 6;
                } else {
                    symbologyModifier = 2;
                }
            } else if (hasFNC1first) {
                symbologyModifier = 3;
            } else if (hasFNC1second) {
                symbologyModifier = 5;
            }

            // Callers get null rather than an empty list when no byte segment was seen.
            List<byte[]> segments = byteSegments.isEmpty() ? null : byteSegments;

            return new EncodedBlock(bytes, result.toString(), segments, ecLevel == null ? null : ecLevel.toString(), structuredAppendPosition, structuredAppendCount, symbologyModifier);
        } catch (Throwable thrown) {
            // FormatException is checked but not declared by decode, so it and anything else
            // caught here leave unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Each Hanzi character takes 13 bits. The value is split by 96 into a quotient and a
     * remainder, packed as a high and a low byte, then offset into GB2312's double-byte range.
     * Example: bits 100 give 1 and 4, packed as 0x0104; that is below 0x0A00, so adding 0xA1A1
     * gives 0xA2A5, bytes 0xA2 0xA5.
     */
    public static void decodeHanziSegment(BitSource bits, StringBuilder result, int count) throws FormatException {
        if (CharsetDetector.GB2312_CHARSET == null) {
            throw FormatException.getFormatInstance();
        } else if (count * 13 > bits.available()) {
            throw FormatException.getFormatInstance();
        } else {
            byte[] buffer = new byte[2 * count];

            int twoBytes;
            int assembledTwoBytes;
            for(int offset = 0; count > 0; --count) {
                twoBytes = bits.readBits(13);
                assembledTwoBytes = twoBytes / 96 << 8 | twoBytes % 96;
                if (assembledTwoBytes < 2560) {
                    assembledTwoBytes += 41377;
                } else {
                    assembledTwoBytes += 42657;
                }

                buffer[offset] = (byte)(assembledTwoBytes >> 8 & 255);
                buffer[offset + 1] = (byte)(assembledTwoBytes & 255);
                offset += 2;
            }

            result.append(new String(buffer, CharsetDetector.GB2312_CHARSET));
        }
    }

    /**
     * Uses the same scheme as the Hanzi decoder, with divisor 192 and Shift_JIS offsets. Example:
     * bits 193 give 1 and 1, packed as 0x0101; that is below 0x1F00, so adding 0x8140 gives
     * 0x8241, bytes 0x82 0x41. Values from 0x1F00 up get 0xC140 instead.
     */
    public static void decodeKanjiSegment(BitSource bits, StringBuilder result, int count) throws FormatException {
        if (CharsetDetector.SHIFT_JIS == null) {
            throw FormatException.getFormatInstance();
        } else if (count * 13 > bits.available()) {
            throw FormatException.getFormatInstance();
        } else {
            byte[] buffer = new byte[2 * count];

            int twoBytes;
            int assembledTwoBytes;
            for(int offset = 0; count > 0; --count) {
                twoBytes = bits.readBits(13);
                assembledTwoBytes = twoBytes / 192 << 8 | twoBytes % 192;
                if (assembledTwoBytes < 7936) {
                    assembledTwoBytes += 33088;
                } else {
                    assembledTwoBytes += 49472;
                }

                // The narrowing cast keeps only the low 8 bits, so no mask is needed.
                buffer[offset] = (byte)(assembledTwoBytes >> 8);
                buffer[offset + 1] = (byte)assembledTwoBytes;
                offset += 2;
            }

            result.append(new String(buffer, CharsetDetector.SHIFT_JIS));
        }
    }

    /**
     * Reads count whole bytes and decodes them with the active ECI charset or, without one, with
     * CharsetDetector.detect using the hints. It appends the text and also stores the raw bytes in
     * byteSegments.
     */
    public static void decodeByteSegment(BitSource bits, StringBuilder result, int count, CharacterSetECI currentCharacterSetEci, Collection<byte[]> byteSegments, Map hints) throws FormatException {
        if (8 * count > bits.available()) {
            throw FormatException.getFormatInstance();
        } else {
            byte[] readBytes = new byte[count];

            for(int i = 0; i < count; ++i) {
                readBytes[i] = (byte)bits.readBits(8);
            }

            Charset encoding;
            if (currentCharacterSetEci == null) {
                encoding = CharsetDetector.detect(readBytes, hints);
            } else {
                encoding = currentCharacterSetEci.getCharset();
            }

            result.append(new String(readBytes, encoding));
            byteSegments.add(readBytes);
        }
    }

    /**
     * The leading bits of the first byte give the length: 0 means a 7-bit value, 10 a 14-bit value
     * using one more byte, and 110 a 21-bit value using two more; 111 is rejected. Example: 0x81
     * then 0x23 gives (0x01 << 8) | 0x23 = 291.
     */
    public static int parseECIValue(BitSource bits) throws FormatException {
        int firstByte = bits.readBits(8);
        int secondByte;
        if ((firstByte & 128) == 0) {
            return firstByte & 127;
        } else if ((firstByte & 192) == 128) {
            secondByte = bits.readBits(8);
            return (firstByte & 63) << 8 | secondByte;
        } else if ((firstByte & 224) == 192) {
            secondByte = bits.readBits(16);
            return (firstByte & 31) << 16 | secondByte;
        } else {
            throw FormatException.getFormatInstance();
        }
    }

    /**
     * Pairs of characters share 11 bits as 45 * first + second, and an odd last character takes 6
     * bits. Example: 1000 gives 22 and 10, that is 'M' then 'A'.
     */
    public static void decodeAlphanumericSegment(BitSource bits, StringBuilder result, int count, boolean fc1InEffect) throws FormatException {
        int start = result.length();

        while(count > 1) {
            if (bits.available() < 11) {
                throw FormatException.getFormatInstance();
            }

            int nextTwoCharsBits = bits.readBits(11);
            result.append(toAlphaNumericChar(nextTwoCharsBits / 45));
            result.append(toAlphaNumericChar(nextTwoCharsBits % 45));
            count -= 2;
        }

        if (count == 1) {
            if (bits.available() < 6) {
                throw FormatException.getFormatInstance();
            }

            result.append(toAlphaNumericChar(bits.readBits(6)));
        }

        // Under FNC1, '%%' collapses to '%' and a lone '%' becomes GS (29), and only text added by
        // this call, from start onward, is rewritten. Example: '%%%' becomes '%' followed by GS,
        // because after the deletion the index moves past the kept '%'.
        if (fc1InEffect) {
            for(int i = start; i < result.length(); ++i) {
                if (result.charAt(i) == '%') {
                    if (i < result.length() - 1 && result.charAt(i + 1) == '%') {
                        result.deleteCharAt(i + 1);
                    } else {
                        result.setCharAt(i, (char)29);
                    }
                }
            }
        }
    }

    public static char toAlphaNumericChar(int value) throws FormatException {
        // Only an upper bound is checked, because callers pass unsigned bit reads or quotients and
        // remainders of them, which are never negative.
        if (value >= ALPHANUMERIC_CHARS.length) {
            throw FormatException.getFormatInstance();
        } else {
            return ALPHANUMERIC_CHARS[value];
        }
    }

    /**
     * Digits come in groups: three in 10 bits, a leftover two in 7 bits and a leftover one in 4
     * bits, each rejected if it exceeds its decimal range. Example: 10 bits holding 987 append
     * '9', '8', '7'.
     */
    public static void decodeNumericSegment(BitSource bits, StringBuilder result, int count) throws FormatException {
        while(count >= 3) {
            if (bits.available() < 10) {
                throw FormatException.getFormatInstance();
            }

            int threeDigitsBits = bits.readBits(10);
            if (threeDigitsBits >= 1000) {
                throw FormatException.getFormatInstance();
            }

            result.append(toAlphaNumericChar(threeDigitsBits / 100));
            result.append(toAlphaNumericChar(threeDigitsBits / 10 % 10));
            result.append(toAlphaNumericChar(threeDigitsBits % 10));
            count -= 3;
        }

        if (count == 2) {
            if (bits.available() < 7) {
                throw FormatException.getFormatInstance();
            }

            int twoDigitsBits = bits.readBits(7);
            if (twoDigitsBits >= 100) {
                throw FormatException.getFormatInstance();
            }

            result.append(toAlphaNumericChar(twoDigitsBits / 10));
            result.append(toAlphaNumericChar(twoDigitsBits % 10));
        } else if (count == 1) {
            if (bits.available() < 4) {
                throw FormatException.getFormatInstance();
            }

            int digitBits = bits.readBits(4);
            if (digitBits >= 10) {
                throw FormatException.getFormatInstance();
            }

            result.append(toAlphaNumericChar(digitBits));
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable leaves unchanged. The
        // RuntimeException return type only lets callers write throw before a call that never
        // returns.
        throw (T) thrown;
    }

}
