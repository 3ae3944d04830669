package unnamed;

import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.TrackOutput;

import java.io.IOException;
import java.util.List;

public interface Extractor2 {

    AudioFormat[] getSampleFormats();

    void init(TrackOutputProvider output, long startPositionUs, long endPositionUs);

    void release();

    boolean sniff(ExtractorInput input) throws IOException;

    ChunkIndex getChunkIndex();

    public interface Factory {
        Extractor2 create(int bufferSize, AudioFormat format, boolean b, List muxAudioFormats, TrackOutput logger, PlayerContext date);

        Factory withOutputFormat(SubtitleParser.Factory factory);

        AudioFormat sanitizeFormat(AudioFormat format);

        Factory experimentalParseSubtitlesDuringExtraction(boolean enabled);
    }

    public interface TrackOutputProvider {
        TrackOutput track(int id, int type);
    }
}
