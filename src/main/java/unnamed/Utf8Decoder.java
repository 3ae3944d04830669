/*
 * Decodes a byte range as UTF-8 into a String, using U+FFFD for malformed input instead of
 * failing. decodeUtf8 walks the range once and classifies each lead byte by its top bits. It
 * copies ASCII runs directly, builds two-, three- and four-byte sequences into chars, and emits
 * supplementary code points as surrogate pairs. Overlong forms, surrogates, values above U+10FFFF,
 * stray continuation bytes and truncated sequences each yield one replacement char.
 * decodeUtf8Default fills in flag-selected defaults for the range and then delegates.
 */
package unnamed;

import kotlin.text.StringsKt;

public abstract class Utf8Decoder {

    public static final String decodeUtf8(byte data[], int beginIndex, int endIndex) {
        int sequenceLength = 2;
        // The range is half-open [beginIndex, endIndex); equal indices are allowed and yield an
        // empty string.
        if (beginIndex < 0 || endIndex > data.length || beginIndex > endIndex) {
            throw new IndexOutOfBoundsException(
                    "size=" + data.length + " beginIndex=" + beginIndex + " endIndex=" + endIndex);
        }
        // One char per input byte is enough: two- and three-byte sequences give one char, four
        // bytes give two (F0 9F 98 80 fills 2 slots), and each replacement consumes at least one
        // byte.
        char chars[] = new char[endIndex - beginIndex];
        int length = 0;
        // beginIndex is advanced as bytes are consumed; malformed input becomes U+FFFD
        while (beginIndex < endIndex) {
            byte b0 = data[beginIndex];
            int newLength;
            if (b0 >= 0) {
                // Single-byte character, followed by any run of further single-byte characters
                newLength = length + 1;
                chars[length] = (char) b0;
                beginIndex++;
                while (beginIndex < endIndex) {
                    byte b1 = data[beginIndex];
                    if (b1 < 0) {
                        break;
                    }
                    beginIndex++;
                    chars[newLength] = (char) b1;
                    newLength++;
                }
                length = newLength;
            } else if (b0 >> 5 != -2) {
                if (b0 >> 4 == -2) {
                    // Three-byte sequence
                    int lastIndex = beginIndex + 2;
                    int nextLength;
                    int consumed;
                    // Too few bytes remain: one U+FFFD is written, and the next byte is consumed
                    // with the lead only if it is a continuation byte.
                    if (endIndex <= lastIndex) {
                        nextLength = length + 1;
                        chars[length] = (char) 65533;
                        int secondIndex = beginIndex + 1;
                        consumed = endIndex > secondIndex && (data[secondIndex] & 0xc0) == 128 ? 2 : 1;
                    } else {
                        byte b1 = data[beginIndex + 1];
                        // (b & 0xc0) == 128 tests for a 10xxxxxx continuation byte; on failure
                        // only the bytes before the bad one are consumed, so the bad byte is read
                        // again as a new lead.
                        if ((b1 & 0xc0) == 128) {
                            byte b2 = data[lastIndex];
                            if ((b2 & 0xc0) == 128) {
                                // XOR with the constant cancels the sign-extension and marker bits
                                // of all three bytes; e.g. E2 82 AC gives 0x20AC.
                                int codePoint = b2 ^ 0xfffe1f80 ^ b1 << 6 ^ b0 << 12;
                                // Below 0x800 is an overlong form, and D800 to DFFF are
                                // surrogates; both become U+FFFD.
                                if (codePoint < 2048) {
                                    nextLength = length + 1;
                                    chars[length] = (char) 65533;
                                } else if (55296 <= codePoint && codePoint < 57344) {
                                    nextLength = length + 1;
                                    chars[length] = (char) 65533;
                                } else {
                                    nextLength = length + 1;
                                    chars[length] = (char) codePoint;
                                }
                                consumed = 3;
                            } else {
                                nextLength = length + 1;
                                chars[length] = (char) 65533;
                                consumed = 2;
                            }
                        } else {
                            nextLength = length + 1;
                            chars[length] = (char) 65533;
                            consumed = 1;
                        }
                    }
                    beginIndex += consumed;
                    length = nextLength;
                } else {
                    int nextLength;
                    if (b0 >> 3 == -2) {
                        // Four-byte sequence, written as a surrogate pair
                        int lastIndex = beginIndex + 3;
                        // Truncated sequence: one U+FFFD is written, consuming the lead plus up to
                        // two following continuation bytes (sequenceLength 1, 2 or 3).
                        if (endIndex <= lastIndex) {
                            nextLength = length + 1;
                            chars[length] = '\ufffd';
                            int secondIndex = beginIndex + 1;
                            if (endIndex <= secondIndex || (data[secondIndex] & 0xc0) != 128) {
                                sequenceLength = 1;
                            } else {
                                int thirdIndex = beginIndex + 2;
                                if (endIndex > thirdIndex && (data[thirdIndex] & 0xc0) == 128) {
                                    sequenceLength = 3;
                                }
                            }
                        } else {
                            byte b1 = data[beginIndex + 1];
                            if ((b1 & 0xc0) != 128) {
                                nextLength = length + 1;
                                chars[length] = '\ufffd';
                                sequenceLength = 1;
                            } else {
                                byte b2 = data[beginIndex + 2];
                                if ((b2 & 0xc0) != 128) {
                                    nextLength = length + 1;
                                    chars[length] = '\ufffd';
                                    sequenceLength = 2;
                                } else {
                                    byte b3 = data[lastIndex];
                                    if ((b3 & 0xc0) == 128) {
                                        // Same cancelling trick: F0 9F 98 80 gives 0x1F600.
                                        int codePoint = b3 ^ 0x381f80 ^ b2 << 6 ^ b1 << 12 ^ b0 << 18;
                                        // Rejects values above U+10FFFF, surrogates, and values
                                        // under 0x10000 that a shorter form could encode.
                                        if (codePoint > 1114111) {
                                            nextLength = length + 1;
                                            chars[length] = '\ufffd';
                                        } else if (55296 <= codePoint && codePoint < 57344) {
                                            nextLength = length + 1;
                                            chars[length] = '\ufffd';
                                        } else if (codePoint >= 65536) {
                                            if (codePoint != 65533) {
                                                // High = (cp >>> 10) + 0xD7C0 and low = (cp & 0x3FF)
                                                // + 0xDC00; for 0x1F600 that is D83D and then DE00.
                                                int lowIndex = length + 1;
                                                chars[length] = (char) ((codePoint >>> 10) + 55232);
                                                length += 2;
                                                chars[lowIndex] = (char) ((codePoint & 0x3ff) + 56320);
                                            } else {
                                                chars[length] = '\ufffd';
                                                length++;
                                            }
                                            nextLength = length;
                                        } else {
                                            nextLength = length + 1;
                                            chars[length] = '\ufffd';
                                        }
                                        sequenceLength = 4;
                                    } else {
                                        nextLength = length + 1;
                                        chars[length] = '\ufffd';
                                        sequenceLength = 3;
                                    }
                                }
                            }
                        }
                        beginIndex += sequenceLength;
                    } else {
                        // A continuation byte in lead position, or F8 to FF, costs one U+FFFD per
                        // byte.
                        nextLength = length + 1;
                        chars[length] = '\ufffd';
                        beginIndex++;
                    }
                    length = nextLength;
                }
            } else {
                // Two-byte sequence
                int secondIndex = beginIndex + 1;
                int consumed;
                if (endIndex <= secondIndex) {
                    newLength = length + 1;
                    chars[length] = (char) 65533;
                    consumed = 1;
                } else {
                    byte b1 = data[secondIndex];
                    if ((b1 & 0xc0) == 128) {
                        // e.g. C3 A9 gives 0xE9; results under 0x80, such as from C0 80, are
                        // overlong and become U+FFFD.
                        int codePoint = b0 << 6 ^ (b1 ^ 0xf80);
                        if (codePoint < 128) {
                            newLength = length + 1;
                            chars[length] = (char) 65533;
                        } else {
                            newLength = length + 1;
                            chars[length] = (char) codePoint;
                        }
                        consumed = 2;
                    } else {
                        newLength = length + 1;
                        chars[length] = (char) 65533;
                        consumed = 1;
                    }
                }
                beginIndex += consumed;
                length = newLength;
            }
            // Restores the default that the truncated four-byte path relies on when exactly one
            // continuation byte follows the lead.
            sequenceLength = 2;
        }
        // Only the filled prefix of the buffer becomes the string.
        return kotlin.text.StringsKt.concatToString(chars, 0, length);
    }

    public static String decodeUtf8Default(byte[] data, int beginIndex, int end, int flags, Object obj) {
        // Bit 0 of flags selects beginIndex 0, and bit 1 selects data.length as the end; obj is
        // unused. E.g. flags 3 decodes the whole array.
        boolean defaultBeginIndex = (flags & 1) != 0;
        boolean defaultEndIndex = (flags & 2) != 0;
        if (defaultBeginIndex) {
            beginIndex = 0;
        }
        return decodeUtf8(data, beginIndex, defaultEndIndex ? data.length : end);
    }
}
