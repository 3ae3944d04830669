package unnamed;

import androidx.media3.common.DataReader;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

public interface Extractor {
   void disableSeekingOnMp3Streams();

   long getCurrentInputPosition();

   void init(DataReader reader, Uri uri, Map headers, long offset, long size, ExtractorOutput extractoroutput) throws IOException;

   int read(PositionHolder positionholder) throws IOException;

   void release();

   void seek(long position, long timeUs);

   public interface ExtractorFactory {
      Extractor createExtractor(PlayerId mediasource);
   }
}
