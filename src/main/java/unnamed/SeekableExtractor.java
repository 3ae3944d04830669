/*
 * Lets a reader start a seek at a position, read from an extractor input, and build a seek map.
 */
package unnamed;

import io.bidmachine.media3.extractor.ExtractorInput;
import io.bidmachine.media3.extractor.SeekMap;

import java.io.IOException;

public interface SeekableExtractor {
  void startSeek(long position);
  
  long read(ExtractorInput extractorInput) throws IOException;
  
  SeekMap createSeekMap();
}
