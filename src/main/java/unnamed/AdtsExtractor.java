/*
 * Recognizes and reads streams of ADTS audio frames, which may be preceded by ID3 tags, and passes
 * the raw bytes to an AdtsReader that parses frames and writes samples to one track. sniff looks
 * for a run of well-formed frames, init creates the track, and each read call moves up to 2048
 * bytes from the input into the reader. When constant-bitrate seeking is enabled, the first read
 * peeks ahead to average the frame sizes. That average, with the reader's per-frame duration,
 * yields a ConstantBitrateSeekMap that is output once; otherwise an unseekable map is output.
 * scratchBuffer and headerBits are reused by sniffing, tag skipping and estimation, so those calls
 * must not overlap.
 */
package unnamed;

import androidx.media3.extractor.ConstantBitrateSeekMap;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.Assertions;
import androidx.media3.extractor.ts.TsPayloadReader;
import androidx.media3.extractor.ts.AdtsReader;

import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.SeekMap;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.PositionHolder;

import io.bidmachine.media3.common.C;

import java.io.EOFException;
import java.io.IOException;

/**
 * Extracts data from the ADTS container format.
 */
public final class AdtsExtractor implements androidx.media3.extractor.Extractor
{
    /**
     * {@link ExtractorsFactory} that returns an array of only {@link AdtsExtractor}.
     */
    public static final ExtractorsFactory FACTORY = () -> new androidx.media3.extractor.Extractor[]{new AdtsExtractor()};

    /** Enables constant bitrate seeking when the input length is known. */
    private static final int FLAG_ENABLE_CONSTANT_BITRATE_SEEKING = 1;

    /** Enables constant bitrate seeking also when the input length is unknown. */
    private static final int FLAG_ENABLE_CONSTANT_BITRATE_SEEKING_ALWAYS = 2;

    /**
     * Upper bound on bytes taken from the input per read call; packetBuffer is allocated at
     * exactly this size.
     */
    private static final int MAX_PACKET_SIZE = 2 * 1024;

    /**
     * sniff gives up once the candidate header start has moved this many bytes past the leading
     * tags without enough frames; bytes inside a run of valid frames do not count toward it.
     */
    private static final int MAX_SNIFF_BYTES = 8 * 1024;

    public final int flags;
    public final AdtsReader reader;
    public final ParsableByteArray packetBuffer;
    public final ParsableByteArray scratchBuffer;
    public final BitBuffer headerBits;

    /**
     * Mean frame length in bytes from estimateAverageFrameSize, or C.LENGTH_UNSET when not
     * measured or no frames were counted; only a positive value allows a seek map.
     */
    public int averageFrameSize;
    /**
     * Total length of the leading ID3 tags, or -1 until skipId3Header first runs; the seek map
     * uses it as the position of the first frame.
     */
    public long id3Size;
    /**
     * Set once estimation has finished or hit a malformed frame, so later reads skip the peek
     * scan.
     */
    public boolean hasScannedStream;
    public boolean hasOutputSeekMap;

    // Used when reading from the extractor input.
    public boolean packetStarted;

    public ExtractorOutput output;
    /**
     * Timestamp handed to the reader when the next packet starts; 0 until a seek replaces it.
     */
    public long firstSampleTimestampUs;

    public AdtsExtractor()
    {
        this(0);
    }

    /**
     * Creates a new extractor for ADTS bitstreams, using the specified flags to control the
     * extractor's behavior.
     *
     * @param flags Flags that control the extractor's behavior.
     */
    public AdtsExtractor(int flags)
    {
        // The "always" flag implies the base flag, so flags 2 becomes 3 and later checks of the
        // base bit see it set.
        if ((flags & FLAG_ENABLE_CONSTANT_BITRATE_SEEKING_ALWAYS) != 0)
        {
            flags |= FLAG_ENABLE_CONSTANT_BITRATE_SEEKING;
        }
        this.flags = flags;
        reader = new AdtsReader(/* isId3HeaderRequired= */ true);
        packetBuffer = new ParsableByteArray(MAX_PACKET_SIZE);
        averageFrameSize = C.LENGTH_UNSET;
        id3Size = -1;
        // Ten bytes fits an ID3 tag header, the largest peek made into this buffer.
        scratchBuffer = new ParsableByteArray(10);
        // headerBits is built over scratchBuffer's data array, so header fields in bytes peeked
        // into that array can be read bit by bit.
        headerBits = new BitBuffer(scratchBuffer.getData());
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException
    {
        int startPosition = skipId3Header(input);
        int headerPosition = startPosition;
        int validFramesCount = 0;
        int candidateSyncBytesCount = 0;
        do
        {
            input.peekFully(scratchBuffer.getData(), 0, 2);
            scratchBuffer.setPosition(0);
            if (AdtsReader.isAdtsSyncWord(scratchBuffer.readUnsignedShort()))
            {
                candidateSyncBytesCount++;
                // Checked before the current frame's size is added: with 50-byte frames the fourth
                // sync word sees count 4 but only 150 bytes, and the fifth sees 5 and 200, so it
                // returns true there.
                if (candidateSyncBytesCount >= 4 && validFramesCount > 188)
                {
                    // Sufficiently long and valid series of adts frames found.
                    return true;
                }

                // This peek continues after the two bytes already peeked, so the buffer holds
                // frame bytes 2 to 5 and bit 14 of it is bit 30 of the frame, where the ADTS
                // 13-bit frame length starts.
                input.peekFully(scratchBuffer.getData(), 0, 4);
                headerBits.seekToBit(14);
                int currentFrameSize = headerBits.readBits(13);
                // A frame must be longer than the 6 bytes already peeked; a smaller length means
                // the match was not a real header, so scanning restarts one byte later.
                if (currentFrameSize <= 6)
                {
                    // Invalid sync word for the header.
                    headerPosition++;
                    input.resetPeekPosition();
                    input.advancePeekPosition(headerPosition);
                    // Reset the candidate sync words.
                    candidateSyncBytesCount = 0;
                    validFramesCount = 0;
                    continue;
                }

                validFramesCount += currentFrameSize;
                // Skip the rest of the frame so the next peek lands where the next header should
                // begin.
                input.advancePeekPosition(currentFrameSize - 6);
            }
            else
            {
                // No sync word here: move the candidate start one byte forward from the previous
                // start and drop any partial run.
                headerPosition++;
                input.resetPeekPosition();
                input.advancePeekPosition(headerPosition);
                // Reset the candidate sync words.
                candidateSyncBytesCount = 0;
                validFramesCount = 0;
            }
        } while ((headerPosition - startPosition) < MAX_SNIFF_BYTES);
        return false;
    }

    @Override
    public void init(ExtractorOutput output)
    {
        this.output = output;
        // A single track with ID 0; endTracks then tells the output that no more tracks will
        // follow.
        reader.createTracks(output, new TsPayloadReader.TrackIdGenerator(/* firstTrackId= */ 0,
                /* trackIdIncrement= */ 1));
        output.endTracks();
    }

    @Override
    public void seek(long position, long timeUs)
    {
        // Cleared so the next read restarts a packet in the reader with the new time.
        packetStarted = false;
        reader.seek();
        firstSampleTimestampUs = timeUs;
    }

    @Override
    public void release()
    {
        // Do nothing.
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException
    {
        Assertions.checkNotNull(output);
        long inputLength = input.getLength();

        // Estimation needs a known input length unless the "always" flag is set; it runs before
        // the read so the peek scan begins at the bytes this read is about to consume.
        if (((flags & FLAG_ENABLE_CONSTANT_BITRATE_SEEKING_ALWAYS) != 0)
                || ((flags & FLAG_ENABLE_CONSTANT_BITRATE_SEEKING) != 0
                && inputLength != C.LENGTH_UNSET))
        {
            estimateAverageFrameSize(input);
        }

        int bytesRead = input.read(packetBuffer.getData(), 0, MAX_PACKET_SIZE);
        boolean readEndOfStream = bytesRead == C.RESULT_END_OF_INPUT;
        // Called before the end-of-input return so that, at the end of the stream, a pending seek
        // map decision is still made.
        maybeOutputSeekMap(inputLength, readEndOfStream);
        if (readEndOfStream)
        {
            return C.RESULT_END_OF_INPUT;
        }

        packetBuffer.setPosition(0);
        // The limit marks how many bytes this read filled, so the reader consumes only fresh data.
        packetBuffer.setLimit(bytesRead);

        if (!packetStarted)
        {
            // Runs once after construction and once after each seek; later reads keep feeding the
            // same packet.
            reader.packetStarted(firstSampleTimestampUs, /* flags= */ 4);
            packetStarted = true;
        }
        reader.consume(packetBuffer);
        // 0 is the extractor's continue result, asking the caller to call read again.
        return 0;
    }

    // Internal methods

    public final void maybeOutputSeekMap(long inputLength, boolean readEndOfStream)
    {
        if (hasOutputSeekMap)
        {
            return;
        }

        boolean canProduceSeekMap =
                (flags & FLAG_ENABLE_CONSTANT_BITRATE_SEEKING) != 0 && averageFrameSize > 0;
        // Decides once: with no seek map possible it outputs an unseekable map at once; once the
        // frame duration is known it outputs the CBR map; otherwise it waits for end of stream and
        // then outputs unseekable. So, with seeking enabled and a positive average, reads made
        // before the reader reports a duration output nothing.
        if (!canProduceSeekMap || reader.getSampleDurationUs() != C.TIME_UNSET || readEndOfStream)
        {
            if (!canProduceSeekMap || reader.getSampleDurationUs() == C.TIME_UNSET)
            {
                output.seekMap(new SeekMap.Unseekable(C.TIME_UNSET));
            }
            else
            {
                output.seekMap(
                        createSeekMap(
                                inputLength, (flags & FLAG_ENABLE_CONSTANT_BITRATE_SEEKING_ALWAYS) != 0));
            }
            hasOutputSeekMap = true;
        }
    }

    private SeekMap createSeekMap(long inputLength, boolean allowSeeksIfLengthUnknown)
    {
        int bitrate = computeBitrate(averageFrameSize, reader.getSampleDurationUs());
        // id3Size marks where the first frame starts, so seek positions are computed from the byte
        // after the tags.
        return new ConstantBitrateSeekMap(inputLength, id3Size, bitrate, averageFrameSize, allowSeeksIfLengthUnknown);
    }

    public final int skipId3Header(ExtractorInput input) throws IOException
    {
        int peekedId3Bytes = 0;
        while (true)
        {
            // Peek a 10-byte tag header; its first three bytes are compared with a fixed tag
            // marker, and any other value ends the loop.
            input.peekFully(scratchBuffer.getData(), 0, /* length= */ 10);
            scratchBuffer.setPosition(0);
            if (scratchBuffer.readUnsignedInt24() != 4801587)
            {
                break;
            }
            // Skip the three bytes after the marker to reach the four-byte synchsafe size, which
            // does not include the 10-byte header.
            scratchBuffer.skipBytes(3);
            int length = scratchBuffer.readSynchSafeInt();
            peekedId3Bytes += 10 + length;
            // The 10-byte header is already peeked, so advancing by the size reaches the byte
            // after this tag, where another tag may follow; tags of 100 and 50 bytes give 110 + 60
            // = 170.
            input.advancePeekPosition(length);
        }
        // Rewind, then advance past all tags, so later peeks start on the first byte after them.
        input.resetPeekPosition();
        input.advancePeekPosition(peekedId3Bytes);
        // Only the first call records the size, so later calls from sniffing or estimation keep
        // the first value.
        if (id3Size == -1)
        {
            id3Size = peekedId3Bytes;
        }
        return peekedId3Bytes;
    }

    /**
     * Peeks up to 1000 ADTS frames to estimate the average frame size. The average stays unset
     * if no frames are found or a non-sync word is met.
     */
    public final void estimateAverageFrameSize(ExtractorInput input) throws IOException
    {
        if (hasScannedStream)
        {
            return;
        }

        // Reset first, so if the scan throws the average stays unset.
        averageFrameSize = C.LENGTH_UNSET;
        input.resetPeekPosition();
        // At position 0 the scan first skips any leading tags, so it starts on the first frame.
        if (input.getPosition() == 0)
        {
            skipId3Header(input);
        }

        long totalValidAudioBytes = 0;
        int totalValidAudioFrames = 0;
        try
        {
            // With allowEndOfInput set, a peek that finds no bytes left returns false and ends the
            // scan; a peek cut short throws EOFException, which is caught below. In both cases the
            // frames counted so far are kept.
            while (input.peekFully(
                    scratchBuffer.getData(), /* offset= */ 0, /* length= */ 2, /* allowEndOfInput= */ true))
            {
                scratchBuffer.setPosition(0);
                // One bad sync word voids the whole estimate, because a count of 0 frames leaves
                // the average unset.
                if (!AdtsReader.isAdtsSyncWord(scratchBuffer.readUnsignedShort()))
                {
                    // Not a sync word: discard the estimate.
                    totalValidAudioFrames = 0;
                    break;
                }

                if (!input.peekFully(
                        scratchBuffer.getData(),
                        /* offset= */ 0,
                        /* length= */ 4,
                        /* allowEndOfInput= */ true))
                {
                    break;
                }

                headerBits.seekToBit(14);
                int currentFrameSize = headerBits.readBits(13);
                if (currentFrameSize <= 6)
                {
                    // Marked as scanned before throwing, so later reads do not scan again.
                    hasScannedStream = true;
                    throw ParserException.createForMalformedContainer("Malformed ADTS stream", null);
                }
                totalValidAudioBytes += currentFrameSize;

                // The cap is 1000 frames; the loop stops without advancing past the last one.
                if (++totalValidAudioFrames == 1000)
                {
                    // Enough valid data to infer the average frame size.
                    break;
                }
                if (!input.advancePeekPosition(currentFrameSize - 6, /* allowEndOfInput= */ true))
                {
                    break;
                }
            }
        }
        catch (EOFException e)
        {
            // Do nothing.
        }

        // Return peeking to the read position, so the next read sees the bytes this scan looked
        // at.
        input.resetPeekPosition();
        if (totalValidAudioFrames > 0)
        {
            // Integer division truncates: 1000 frames totaling 371,500 bytes give 371.
            averageFrameSize = (int) (totalValidAudioBytes / totalValidAudioFrames);
        }
        else
        {
            averageFrameSize = C.LENGTH_UNSET;
        }
        hasScannedStream = true;
    }

    private static int computeBitrate(int averageFrameSize, long durationUsPerFrame)
    {
        // Bits per second from bytes per frame and microseconds per frame: 400 bytes every 20,000
        // us gives 8 * 400 * 1,000,000 / 20,000 = 160,000.
        return (int) (8 * averageFrameSize * C.MICROS_PER_SECOND / durationUsPerFrame);
    }
}
