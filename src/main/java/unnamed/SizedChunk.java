package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;

/**
 * An AVI stream format ('strf'), as RiffChunkContainer reads it for the track type of the stream header before it:
 * a video stream's bitmap header or an audio stream's wave format; other streams have none (null).
 */
public final class SizedChunk implements Typed {
    public static SizedChunk read(int trackType, ParsableByteArray data) {
        if (trackType == C.TRACK_TYPE_VIDEO) {
            data.skipBytes(4); // header size
            int width = data.readLittleEndianInt();
            int height = data.readLittleEndianInt();
            data.skipBytes(4); // planes, bit count
            int compression = data.readLittleEndianInt();
            return new SizedChunk(compression, new Format.Builder().setWidth(width).setHeight(height).build());
        }
        if (trackType == C.TRACK_TYPE_AUDIO) {
            int formatTag = data.readLittleEndianUnsignedShort();
            int channelCount = data.readLittleEndianUnsignedShort();
            int sampleRate = data.readLittleEndianInt();
            return new SizedChunk(formatTag,
                    new Format.Builder().setChannelCount(channelCount).setSampleRate(sampleRate).build());
        }
        return null;
    }

    /** The video compression's four-character code, or the audio format tag. */
    public final int codec;
    public final Format format;

    public SizedChunk(int codec, Format format) {
        this.codec = codec;
        this.format = format;
    }

    @Override
    public int getType() {
        return 1718776947;
    }
}
