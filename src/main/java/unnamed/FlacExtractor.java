/*
 * Extracts FLAC audio into one track through a state machine driven by repeated read calls. States
 * 0 to 4 each run once, in order: read leading ID3 metadata, peek the 42-byte stream header,
 * consume the stream marker, parse metadata blocks into stream info and the track format, then
 * locate the first frame and publish a seek map. State 5 streams frames. Frame bytes pass through
 * a 32768-byte buffer that is scanned for the next valid frame header, whose sample number closes
 * the current sample and times the next one.
 */
package unnamed;

import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.common.util.Assertions;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.common.util.Util;
import androidx.media3.common.Metadata;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.FlacFrameReader;
import androidx.media3.extractor.FlacMetadataReader;
import androidx.media3.extractor.FlacSeekTableSeekMap;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SeekMap;

import java.io.IOException;

public final class FlacExtractor implements androidx.media3.extractor.Extractor {
    public static final ExtractorsFactory FACTORY = () -> new androidx.media3.extractor.Extractor[]{new FlacExtractor()};
    
    /**
     * First 42 bytes of the stream, peeked in state 1 and later passed to the format builder.
     */
    public final byte[] headerBuffer;
    /**
     * Rolling window of frame data: the position marks the first byte not yet sent, and the limit
     * marks the end of valid data.
     */
    public final ParsableByteArray frameBuffer;
    /**
     * Set by flag bit 1 and passed negated to readId3Metadata, so when it is set the ID3 data is
     * not parsed.
     */
    public final boolean stripId3;
    public final FlacFrameReader.SampleNumberHolder frameInfo;
    public ExtractorOutput output;
    public TrackOutput trackOutput;
    /**
     * Current step of read, from 0 to 5. A seek to position 0 resets it to 0.
     */
    public int state;
    public Metadata seekMap;
    public FlacStreamMetadata streamInfo;
    /**
     * Distance to skip past a frame start before searching for the next header. It is never below
     * 6.
     */
    public int maxFrameSize;
    public int firstFrameOffset;
    /**
     * First sample number of the frame being sent, or -1 when it must first be read from the input
     * after a seek.
     */
    public long sampleCount;
    /**
     * Bytes of the current frame already sent to the track output.
     */
    public int frameBytes;
    /**
     * Created only when there is no seek table but the stream length and total sample count are
     * both known.
     */
    public FlacSeeker seeker;

    public FlacExtractor() {
        this(0);
    }

    public FlacExtractor(int flags) {
        this.headerBuffer = new byte[42];
        this.frameBuffer = new ParsableByteArray(new byte[32768], 0);
        this.stripId3 = (flags & 1) != 0;
        this.frameInfo = new FlacFrameReader.SampleNumberHolder();
        this.state = 0;
    }

    @Override
    public void init(ExtractorOutput output) {
        this.output = output;
        this.trackOutput = output.track(0, 1);
        output.endTracks();
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        // States 0 to 4 return 0 to request another call. Only state 5 can end the stream or hand
        // control to the seeker.
        switch (this.state) {
            case 0:
                this.readFlacMarker(input);
                return 0;
            case 1:
                this.peekStreamHeader(input);
                return 0;
            case 2:
                this.skipId3(input);
                return 0;
            case 3:
                this.readMetadataBlocks(input);
                return 0;
            case 4:
                this.readFrameOffset(input);
                return 0;
            case 5:
                return this.readFrames(input, seekPosition);
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        // Skips any ID3 tag so that the FLAC marker check looks past it.
        FlacMetadataReader.peekId3Metadata(input, false);
        return FlacMetadataReader.checkAndPeekStreamMarker(input);
    }

    @Override
    public void release() {
    }

    @Override
    public void seek(long position, long timeUs) {
        // Position 0 restarts parsing from state 0. Otherwise the seeker, if there is one, takes
        // the target time and answers reads until the seek is done.
        if (position == 0L) {
            this.state = 0;
        } else if (this.seeker != null) {
            this.seeker.setSeekTargetUs(timeUs);
        }

        // A non-zero target means the first sample of the landing frame is unknown, so -1 makes
        // readFrames read it before sending any data.
        this.sampleCount = timeUs != 0L ? -1L : 0L;
        this.frameBytes = 0;
        // Drops buffered bytes, which belong to the old position.
        this.frameBuffer.reset(0);
    }

    /**
     * Scans from the buffer position for the next valid frame header and returns its sample
     * number, leaving the position on that header. Returns -1 when no header is found.
     */
    public final long findFrameTimestamp(ParsableByteArray buffer, boolean findEndOfStream) {
        Assertions.checkNotNull(this.streamInfo);
        int originalPosition = buffer.getPosition();

        int frameStartPosition;
        // Each candidate keeps at least 16 bytes after it. For example, with a limit of 32768 the
        // last candidate checked is 32752.
        for(frameStartPosition = originalPosition; frameStartPosition <= buffer.limit() - 16; ++frameStartPosition) {
            buffer.setPosition(frameStartPosition);
            if (FlacFrameReader.checkAndReadFrameHeader(buffer, this.streamInfo, this.firstFrameOffset, this.frameInfo)) {
                buffer.setPosition(frameStartPosition);
                return this.frameInfo.sampleNumber;
            }
        }

        // At end of input, the search continues until maxFrameSize bytes remain. A header read
        // that runs past the buffer counts as a miss.
        if (findEndOfStream) {
            while(frameStartPosition <= buffer.limit() - this.maxFrameSize) {
                buffer.setPosition(frameStartPosition);

                boolean found;
                try {
                    found = FlacFrameReader.checkAndReadFrameHeader(buffer, this.streamInfo, this.firstFrameOffset, this.frameInfo);
                } catch (IndexOutOfBoundsException e) {
                    found = false;
                }

                if (buffer.getPosition() <= buffer.limit() && found) {
                    buffer.setPosition(frameStartPosition);
                    return this.frameInfo.sampleNumber;
                }

                ++frameStartPosition;
            }

            // With no further header, every remaining byte belongs to the final frame.
            buffer.setPosition(buffer.limit());
        } else {
            // Bytes before the scan point belong to the current frame. The short tail is kept
            // until more data arrives.
            buffer.setPosition(frameStartPosition);
        }

        return -1L;
    }

    public final void readFlacMarker(ExtractorInput input) throws IOException {
        // Reads any leading ID3 tag, and its metadata is later passed into the track format.
        this.seekMap = FlacMetadataReader.readId3Metadata(input, !this.stripId3);
        this.state = 1;
    }

    public final void peekStreamHeader(ExtractorInput input) throws IOException {
        // Peeks without consuming, then rewinds the peek so that the next state reads from the
        // same place.
        input.peekFully(this.headerBuffer, 0, this.headerBuffer.length);
        input.resetPeekPosition();
        this.state = 2;
    }

    public final void skipId3(ExtractorInput input) throws IOException {
        FlacMetadataReader.readStreamMarker(input);
        this.state = 3;
    }

    public final void readMetadataBlocks(ExtractorInput input) throws IOException {
        FlacMetadataReader.FlacStreamMetadataHolder metadataState = new FlacMetadataReader.FlacStreamMetadataHolder(this.streamInfo);

        boolean lastBlock;
        // Reads blocks until one reports being the last, taking streamInfo from the holder after
        // each block.
        for(lastBlock = false; !lastBlock; this.streamInfo = (FlacStreamMetadata)Util.castNonNull(metadataState.flacStreamMetadata)) {
            lastBlock = FlacMetadataReader.readMetadataBlock(input, metadataState);
        }

        Assertions.checkNotNull(this.streamInfo);
        // Example: a minFrameSize of 0 gives 6, and 1200 gives 1200.
        this.maxFrameSize = Math.max(this.streamInfo.minFrameSize, 6);
        ((TrackOutput)Util.castNonNull(this.trackOutput)).format(this.streamInfo.getFormat(this.headerBuffer, this.seekMap));
        this.state = 4;
    }

    public final void readFrameOffset(ExtractorInput input) throws IOException {
        // Reads the frame start marker used to validate headers. The input position that follows
        // is where the first frame begins, which anchors the seek map.
        this.firstFrameOffset = FlacMetadataReader.getFrameStartMarker(input);
        ((ExtractorOutput)Util.castNonNull(this.output)).seekMap(this.createSeekMap(input.getPosition(), input.getLength()));
        this.state = 5;
    }

    public final SeekMap createSeekMap(long firstFramePosition, long streamLength) {
        Assertions.checkNotNull(this.streamInfo);
        FlacStreamMetadata streamInfo = this.streamInfo;
        // A seek table is used first. Without one, seeking needs a known stream length and a
        // positive total sample count. Otherwise the stream is unseekable, with its duration taken
        // from the stream info.
        if (streamInfo.seekTable != null) {
            return new FlacSeekTableSeekMap(this.streamInfo, firstFramePosition);
        } else if (streamLength != -1L && streamInfo.totalSamples > 0L) {
            this.seeker = new FlacSeeker(this.streamInfo, this.firstFrameOffset, firstFramePosition, streamLength);
            return this.seeker.getSeekMap();
        } else {
            return new SeekMap.Unseekable(this.streamInfo.getDurationUs());
        }
    }

    /**
     * Sends frame bytes to the track as they arrive and closes a sample each time the next header
     * is found. Returns 0 to continue, -1 at end of input, or the seeker's result while a seek is
     * pending.
     */
    public final int readFrames(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        Assertions.checkNotNull(this.trackOutput);
        Assertions.checkNotNull(this.streamInfo);
        if (this.seeker != null && this.seeker.isSeeking()) {
            return this.seeker.handlePendingSeek(input, seekPosition);
        } else {
            // Right after a seek, this call only reads the first sample number and sends no data.
            if (this.sampleCount == -1L) {
                this.sampleCount = FlacFrameReader.getFirstSampleNumber(input, this.streamInfo);
            } else {
                boolean isEndOfInput;
                int bytesRead;
                // Tops the buffer up to full capacity. At end of input with nothing buffered, the
                // last frame is closed.
                if (this.frameBuffer.limit() < 32768) {
                    bytesRead = this.frameBuffer.limit();
                    int bytesToRead = 32768 - bytesRead;
                    int readResult = input.read(this.frameBuffer.getData(), bytesRead, bytesToRead);
                    isEndOfInput = readResult == -1;
                    if (!isEndOfInput) {
                        this.frameBuffer.setLimit(bytesRead + readResult);
                    } else if (this.frameBuffer.bytesLeft() == 0) {
                        this.outputFrame();
                        return -1;
                    }
                } else {
                    isEndOfInput = false;
                }

                bytesRead = this.frameBuffer.getPosition();
                // Skips the start of the current frame so that the search cannot match the header
                // just passed. For example, with maxFrameSize 6 and frameBytes 2, up to 4 bytes
                // are skipped.
                if (this.frameBytes < this.maxFrameSize) {
                    this.frameBuffer.skipBytes(Math.min(this.maxFrameSize - this.frameBytes, this.frameBuffer.bytesLeft()));
                }

                // All bytes from the saved start up to where the search stopped belong to the
                // current frame and are sent, even when no header was found.
                long timestamp = this.findFrameTimestamp(this.frameBuffer, isEndOfInput);
                int frameSize = this.frameBuffer.getPosition() - bytesRead;
                this.frameBuffer.setPosition(bytesRead);

                this.trackOutput.sampleData(this.frameBuffer, frameSize);
                this.frameBytes += frameSize;
                // A found header completes the current frame, and that header's sample number then
                // times the next frame.
                if (timestamp != -1L) {
                    this.outputFrame();
                    this.frameBytes = 0;
                    this.sampleCount = timestamp;
                }

                // With fewer than 16 bytes left, the remainder is moved to the front. For example,
                // 10 bytes at position 32758 move to 0 to 9, and the limit becomes 10.
                if (this.frameBuffer.bytesLeft() < 16) {
                    int i = this.frameBuffer.bytesLeft();
                    System.arraycopy(this.frameBuffer.getData(), this.frameBuffer.getPosition(), this.frameBuffer.getData(), 0, i);
                    this.frameBuffer.setPosition(0);
                    this.frameBuffer.setLimit(i);
                }
            }

            return 0;
        }
    }

    public final void outputFrame() {
        // Converts the sample number to microseconds. For example, sample 88200 at 44100 Hz gives
        // 2000000.
        long timeUs = this.sampleCount * 1000000L / ((FlacStreamMetadata)Util.castNonNull(this.streamInfo)).sampleRate;
        ((TrackOutput)Util.castNonNull(this.trackOutput)).sampleMetadata(timeUs, 1, this.frameBytes, 0, null);
    }
}
