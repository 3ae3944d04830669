package unnamed;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.extractor.ChunkIndex;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.TrackOutput;

import java.io.IOException;
import java.util.List;

public interface Extractor2 {

    Format[] getSampleFormats();

    void init(TrackOutputProvider output, long startPositionUs, long endPositionUs);

    void release();

    boolean sniff(ExtractorInput input) throws IOException;

    ChunkIndex getChunkIndex();

    public interface Factory {
        Extractor2 create(int bufferSize, Format format, boolean b, List muxAudioFormats, TrackOutput logger, PlayerId date);

        Factory withOutputFormat(SubtitleParser.Factory factory);

        Format sanitizeFormat(Format format);

        Factory experimentalParseSubtitlesDuringExtraction(boolean enabled);
    }

    public interface TrackOutputProvider {
        TrackOutput track(int id, int type);
    }
}
