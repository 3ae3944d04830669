package unnamed;

import androidx.media3.extractor.SeekMap;

import io.bidmachine.media3.common.C;

/**
 * A {@link SeekMap} that also reports an average bitrate, the end of its data and times for
 * byte positions.
 */
public interface AverageBitrateSeekMap extends SeekMap {

  /**
   * Returns the time in microseconds for the given position in the input stream.
   *
   * @param position A byte position in the input stream.
   */
  long getTimeUs(long position);

  /** Returns the calculated average bitrate of the input stream. */
  int getAverageBitrate();

  /** Returns the end of the data encoded in the input stream. */
  long getDataEndPosition();

  /**
   * An unseekable seek map with unknown duration, bitrate and data end position.
   */
  class UnseekableSeekMap extends SeekMap.Unseekable implements AverageBitrateSeekMap {

    public UnseekableSeekMap() {
      super(/* durationUs= */ C.TIME_UNSET);
    }

    @Override
    public long getTimeUs(long position) {
      return 0;
    }

    @Override
    public int getAverageBitrate() {
      return 0x80000001;
    }

    @Override
    public long getDataEndPosition() {
      return C.LENGTH_UNSET;
    }
  }
}
