package unnamed;

import androidx.media3.extractor.ExtractorInput;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.common.util.Util;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.PositionHolder;

import java.io.IOException;

/**
 * Locates the first and final System Clock References in a program stream so that a seeking duration
 * can be determined.
 *
 */
public final class PsDurationReader {

    /** Marks a timestamp or duration that is not known. */
    private static final long TIME_UNSET = -9223372036854775807L;
    /** Number of bytes searched at the start and at the end of the input. */
    private static final long SCR_SEARCH_LENGTH = 20000L;
    /** Start code of a pack header. */
    private static final int PACK_START_CODE = 442;
    private static final int RESULT_CONTINUE = 0;
    private static final int RESULT_SEEK = 1;

    public final TimestampAdjuster timestampAdjuster = new TimestampAdjuster(0L);
    public final ParsableByteArray buffer;

    public boolean finished;
    public boolean firstScrParsed;
    public boolean lastScrParsed;

    public long firstScrValue = TIME_UNSET;
    public long lastScrValue = TIME_UNSET;
    public long durationUs = TIME_UNSET;

    /** Creates a new PS duration reader. */
    public PsDurationReader() {
        buffer = new ParsableByteArray();
    }

    /**
     * Returns the duration of the stream in microseconds, or {@link #TIME_UNSET} if the duration
     * hasn't been calculated yet.
     */
    public long getDurationUs() {
        return durationUs;
    }

    /** Returns the {@link TimestampAdjuster} used to adjust the timestamps. */
    public TimestampAdjuster getTimestampAdjuster() {
        return timestampAdjuster;
    }

    /** Returns whether duration reading has finished. */
    public boolean isFinished() {
        return finished;
    }

    /**
     * Reads the SCR value of the pack header at the current position of the passed data.
     *
     * <p>The {@code buffer}'s position is not modified.
     *
     * @param buffer Buffer to read the SCR value from.
     * @return The SCR value, or {@link #TIME_UNSET} if no pack header is found.
     */
    public static long readScrValue(ParsableByteArray buffer) {
        int startOfPacket = buffer.getPosition();
        if (buffer.bytesLeft() < 9) {
            return TIME_UNSET;
        }
        byte[] packetBuffer = new byte[9];
        buffer.readBytes(packetBuffer, 0, packetBuffer.length);
        buffer.setPosition(startOfPacket);
        if (!isPackHeader(packetBuffer)) {
            return TIME_UNSET;
        }
        return parseScrValue(packetBuffer);
    }

    /**
     * Reads the duration from the given {@code input}.
     *
     * <p>When this method returns something other than {@link #RESULT_SEEK}, {@link
     * #getDurationUs()} will return the stream duration in microseconds, or {@link #TIME_UNSET} if
     * the duration couldn't be determined.
     *
     * @param input The {@link ExtractorInput} from which to read.
     * @param seekPosition If {@link #RESULT_SEEK} is returned, this holder is updated to hold
     *     the position of the required data.
     * @return {@link #RESULT_CONTINUE} or {@link #RESULT_SEEK}.
     * @throws IOException If an error occurs reading from the input.
     */
    public int readDuration(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        if (!lastScrParsed) {
            return readLastScrValue(input, seekPosition);
        }
        if (lastScrValue == TIME_UNSET) {
            // Failed to find SCR in the file. Return no duration.
            return finish(input);
        }
        if (!firstScrParsed) {
            return readFirstScrValue(input, seekPosition);
        }
        if (firstScrValue == TIME_UNSET) {
            // Failed to find SCR in the file. Return no duration.
            return finish(input);
        }
        long firstScrUs = timestampAdjuster.adjustTsTimestamp(firstScrValue);
        long lastScrUs = timestampAdjuster.adjustTsTimestampGreaterThanPreviousTimestamp(lastScrValue);
        durationUs = lastScrUs - firstScrUs;
        return finish(input);
    }

    public final int readFirstScrValue(ExtractorInput input, PositionHolder seekPosition)
            throws IOException {
        int bytesToSearch = (int) Math.min(SCR_SEARCH_LENGTH, input.getLength());
        long searchStartPosition = 0;
        if (input.getPosition() != searchStartPosition) {
            seekPosition.position = searchStartPosition;
            return RESULT_SEEK;
        }
        buffer.reset(bytesToSearch);
        input.resetPeekPosition();
        input.peekFully(buffer.getData(), 0, bytesToSearch);
        firstScrValue = findFirstScr(buffer);
        firstScrParsed = true;
        return RESULT_CONTINUE;
    }

    public final long findFirstScr(ParsableByteArray buffer) {
        int searchStartPosition = buffer.getPosition();
        int searchEndPosition = buffer.limit() - 3;
        for (int i = searchStartPosition; i < searchEndPosition; i++) {
            int startCode = readBigEndianInt(buffer.getData(), i);
            if (startCode == PACK_START_CODE) {
                buffer.setPosition(i + /* PACK_START_CODE length */ 4);
                long scrValue = readScrValue(buffer);
                if (scrValue != TIME_UNSET) {
                    return scrValue;
                }
            }
        }
        return TIME_UNSET;
    }

    public final int readLastScrValue(ExtractorInput input, PositionHolder seekPosition)
            throws IOException {
        long inputLength = input.getLength();
        int bytesToSearch = (int) Math.min(SCR_SEARCH_LENGTH, inputLength);
        long searchStartPosition = inputLength - bytesToSearch;
        if (input.getPosition() != searchStartPosition) {
            seekPosition.position = searchStartPosition;
            return RESULT_SEEK;
        }
        buffer.reset(bytesToSearch);
        input.resetPeekPosition();
        input.peekFully(buffer.getData(), 0, bytesToSearch);
        lastScrValue = findLastScr(buffer);
        lastScrParsed = true;
        return RESULT_CONTINUE;
    }

    public final long findLastScr(ParsableByteArray buffer) {
        int firstIndex = buffer.getPosition();
        int searchStartPosition = buffer.limit() - 4;
        for (int i = searchStartPosition; i >= firstIndex; i--) {
            int startCode = readBigEndianInt(buffer.getData(), i);
            if (startCode == PACK_START_CODE) {
                buffer.setPosition(i + /* PACK_START_CODE length */ 4);
                long scrValue = readScrValue(buffer);
                if (scrValue != TIME_UNSET) {
                    return scrValue;
                }
            }
        }
        return TIME_UNSET;
    }

    /** Returns whether a pack header is at the beginning of the passed buffer. */
    public static boolean isPackHeader(byte[] packetBuffer) {
        if ((packetBuffer[0] & 0xC4) != 0x44) {
            return false;
        }
        if ((packetBuffer[2] & 0x04) != 0x04) {
            return false;
        }
        if ((packetBuffer[4] & 0x04) != 0x04) {
            return false;
        }
        if ((packetBuffer[5] & 0x01) != 0x01) {
            return false;
        }
        if ((packetBuffer[8] & 0x03) != 0x03) {
            return false;
        }
        return true;
    }

    /** Parse the System Clock Reference value from the provided packet. */
    public static long parseScrValue(byte[] packetBuffer) {
        // SCR = 33 bits
        // clock = 9 bits
        // 2222 2222 2222 2222 2222 2222 2222 2211 1111 1111 1111 1111 1110 0000 0000 0000
        // 3210 9876 5432 1098 7654 3210 9876 5432 1098 7654 3210 9876 5432 1098 7654 0000
        // --43 210- -987 6543 -210 9876 5--4 3210 -987 654- ---- ---0 ---- ---- ---- ----
        long scr = /* next 3 bits */ (((long) packetBuffer[0] & 0x38) >> 3) << 30
                // next 2 bits
                | (((long) packetBuffer[0] & 0x03) << 28)
                // next 8 bits
                | (((long) packetBuffer[1] & 0xFF) << 20)
                // next 5 bits
                | (((long) packetBuffer[2] & 0xF8) >> 3) << 15
                // next 2 bits
                | (((long) packetBuffer[2] & 0x03) << 13)
                // following 8 bits
                | (((long) packetBuffer[3] & 0xFF) << 5)
                // final 5 bits
                | (((long) packetBuffer[4] & 0xF8) >> 3);

        return scr;
    }

    /** Reads 4 bytes from {@code buffer} starting at {@code position} as an integer. */
    public final int readBigEndianInt(byte[] buffer, int position) {
        return ((buffer[position] & 0xFF) << 24)
                | ((buffer[position + 1] & 0xFF) << 16)
                | ((buffer[position + 2] & 0xFF) << 8)
                | (buffer[position + 3] & 0xFF);
    }

    /** Sets the field indicating parsing has finished. */
    public final int finish(ExtractorInput input) {
        buffer.reset(Util.EMPTY_BYTE_ARRAY);
        finished = true;
        input.resetPeekPosition();
        return RESULT_CONTINUE;
    }
}
