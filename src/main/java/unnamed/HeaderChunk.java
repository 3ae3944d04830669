package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.util.ParsableByteArray;

/** An AVI stream header ('strh'), as RiffChunkContainer reads it: its value is the stream's track type. */
public final class HeaderChunk implements Typed {
    public static HeaderChunk read(ParsableByteArray data) {
        int streamType = data.readLittleEndianInt();
        data.skipBytes(16); // handler, flags, priority, language, initial frames
        int scale = data.readLittleEndianInt();
        int rate = data.readLittleEndianInt();
        data.skipBytes(4); // start
        int length = data.readLittleEndianInt();
        int suggestedBufferSize = data.readLittleEndianInt();
        data.skipBytes(8); // quality, sample size
        return new HeaderChunk(streamType, scale, rate, length, suggestedBufferSize);
    }

    public final int streamType;
    public final int scale;
    public final int rate;
    public final int length;
    public final int suggestedBufferSize;

    public HeaderChunk(int streamType, int scale, int rate, int length, int suggestedBufferSize) {
        this.streamType = streamType;
        this.scale = scale;
        this.rate = rate;
        this.length = length;
        this.suggestedBufferSize = suggestedBufferSize;
    }

    /** The track type of the stream's four-character type ('vids', 'auds', 'txts'). */
    public int getValue() {
        switch (streamType) {
            case 0x73646976:
                return C.TRACK_TYPE_VIDEO;
            case 0x73647561:
                return C.TRACK_TYPE_AUDIO;
            case 0x73747874:
                return C.TRACK_TYPE_TEXT;
            default:
                return C.TRACK_TYPE_UNKNOWN;
        }
    }

    @Override
    public int getType() {
        return 1752331379;
    }
}
