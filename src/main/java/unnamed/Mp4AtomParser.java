/*
 * Reads one metadata atom from an MP4 byte buffer into a Metadata object holding a single
 * SmtaMetadataEntry. parseTrackInfo scans child atoms up to a limit position. When it finds the
 * matching type, it reads two key/value byte pairs and passes the key-0 value to parseCodecParam.
 * That method maps the value to a fixed number or reads the number from a nested atom.
 */
package unnamed;

import androidx.media3.extractor.metadata.mp4.SmtaMetadataEntry;
import androidx.media3.common.Metadata;
import androidx.media3.common.util.ParsableByteArray;

public abstract class Mp4AtomParser {
    // -2147483647 is returned when no value could be determined.
    public static int parseCodecParam(int i, ParsableByteArray parsableByteArray2, int i2) {
        if (i == 12) {
            return 240;
        }
        if (i == 13) {
            return 120;
        }
        if (i != 21) {
            return -2147483647;
        }
        // The nested atom's size and type need 8 bytes, and those bytes must end at or before
        // limit i2.
        if (parsableByteArray2.bytesLeft() < 8 || parsableByteArray2.getPosition() + 8 > i2) {
            return -2147483647;
        }
        int atomSize = parsableByteArray2.readInt();
        int atomType = parsableByteArray2.readInt();
        // A size below 12 leaves no room for the 4-byte fixed-point value after the 8-byte header.
        return (atomSize < 12 || atomType != 1936877170) ? -2147483647 : parsableByteArray2.readUnsignedFixedPoint1616();
    }

    public static Metadata parseTrackInfo(ParsableByteArray parsableByteArray2, int i) {
        parsableByteArray2.skipBytes(12);
        while (parsableByteArray2.getPosition() < i) {
            int position = parsableByteArray2.getPosition();
            int atomSize = parsableByteArray2.readInt();
            if (parsableByteArray2.readInt() == 1935766900) {
                // 16 bytes cover the 8-byte header, the 4 skipped bytes and the two 2-byte
                // key/value pairs.
                if (atomSize < 16) {
                    return null;
                }
                parsableByteArray2.skipBytes(4);
                // Stays -1 when no pair has key 0. parseCodecParam then returns the sentinel, so
                // the method returns null.
                int i2 = -1;
                int i3 = 0;
                for (int i4 = 0; i4 < 2; i4++) {
                    int key = parsableByteArray2.readUnsignedByte();
                    int value = parsableByteArray2.readUnsignedByte();
                    if (key == 0) {
                        i2 = value;
                    } else if (key == 1) {
                        i3 = value;
                    }
                }
                int parseCodecParam = parseCodecParam(i2, parsableByteArray2, i);
                if (parseCodecParam == -2147483647) {
                    return null;
                }
                return new Metadata(new Metadata.Entry[]{new SmtaMetadataEntry(parseCodecParam, i3)});
            }
            // An atom of any other type is skipped by jumping from its start by its declared size.
            parsableByteArray2.setPosition(position + atomSize);
        }
        return null;
    }
}
