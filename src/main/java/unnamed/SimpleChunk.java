package unnamed;

import androidx.media3.common.util.ParsableByteArray;

/** An AVI main header ('avih'), as RiffChunkContainer reads it. */
public final class SimpleChunk implements Typed {
    public static SimpleChunk read(ParsableByteArray data) {
        int frameDurationUs = data.readLittleEndianInt();
        data.skipBytes(8); // max bytes per second, padding granularity
        int flags = data.readLittleEndianInt();
        int totalFrames = data.readLittleEndianInt();
        data.skipBytes(4); // initial frames
        int streams = data.readLittleEndianInt();
        data.skipBytes(12); // suggested buffer size, width, height
        return new SimpleChunk(frameDurationUs, flags, totalFrames, streams);
    }

    public final int frameDurationUs;
    public final int flags;
    public final int totalFrames;
    public final int streams;

    public SimpleChunk(int frameDurationUs, int flags, int totalFrames, int streams) {
        this.frameDurationUs = frameDurationUs;
        this.flags = flags;
        this.totalFrames = totalFrames;
        this.streams = streams;
    }

    @Override
    public int getType() {
        return 1751742049;
    }
}
