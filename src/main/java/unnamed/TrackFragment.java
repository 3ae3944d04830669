/*
 * Holds per-fragment sample tables and encryption data for a fragmented MP4 track, and the same
 * object is reused across fragments. initTables sizes the tables, and initEncryptionData sizes the
 * auxiliary buffer. One of the fillEncryptionData overloads then copies that many bytes into the
 * buffer. reset clears counters and flags but keeps the allocated arrays.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.mp4.TrackEncryptionBox;

import java.io.IOException;

public final class TrackFragment {

  public SampleDefaults header;

  public boolean definesEncryptionData;
  public boolean hasEncryptionData;
  public long auxiliaryDataPosition;
  public long atomPosition;

  public int sampleCount;
  public int trunSampleCount;
  public long[] trunDataPositions;
  public int[] sampleSizeTable;
  public int[] sampleCompositionTimeOffsetTable;
  public long[] sampleDecodingTimeTable;
  public boolean[] sampleIsSyncFrameTable;
  public boolean[] sampleHasSubsampleEncryptionTable;

  public long dataPosition;
  public long nextFragmentDecodeTime;
  public TrackEncryptionBox fragmentHeader;
  public boolean fragmentEncryptionIvDiffer;
  public final ParsableByteArray auxData;

  public TrackFragment() {
    trunDataPositions = new long[0];
    sampleSizeTable = new int[0];
    sampleCompositionTimeOffsetTable = new int[0];
    sampleDecodingTimeTable = new long[0];
    sampleIsSyncFrameTable = new boolean[0];
    sampleHasSubsampleEncryptionTable = new boolean[0];
    auxData = new ParsableByteArray();
  }

  public void fillEncryptionData(ExtractorInput input) throws IOException {
    ParsableByteArray dst = auxData;
    // Reads exactly limit() bytes, the length set by initEncryptionData, then rewinds so readers
    // start at the first byte.
    input.readFully(dst.getData(), 0, dst.limit());
    dst.setPosition(0);
    // Both fill paths clear the flag that initEncryptionData sets, so it stays true only between
    // init and fill.
    fragmentEncryptionIvDiffer = false;
  }

  public void fillEncryptionData(ParsableByteArray source) {
    ParsableByteArray dst = auxData;
    source.readBytes(dst.getData(), 0, dst.limit());
    dst.setPosition(0);
    fragmentEncryptionIvDiffer = false;
  }

  public long getSampleDecodingTime(int index) {
    return sampleDecodingTimeTable[index];
  }

  public void initEncryptionData(int length) {
    auxData.reset(length);
    hasEncryptionData = true;
    fragmentEncryptionIvDiffer = true;
  }

  public void initTables(int sampleCount, int trunSampleCount) {
    this.sampleCount = sampleCount;
    this.trunSampleCount = trunSampleCount;
    // Tables only grow, so their lengths can exceed the counts; sampleCount and trunSampleCount
    // bound the valid indexes.
    if (this.sampleSizeTable.length < sampleCount) {
      this.trunDataPositions = new long[sampleCount];
      this.sampleSizeTable = new int[sampleCount];
    }
    
    if (this.sampleCompositionTimeOffsetTable.length < trunSampleCount) {
      // Gives the per-trun tables 25% headroom, so a trunSampleCount of 100 allocates 125 entries.
      // Because of integer division, small counts such as 3 get no extra room.
      int newSize = (trunSampleCount * 125) / 100;
      this.sampleCompositionTimeOffsetTable = new int[newSize];
      this.sampleDecodingTimeTable = new long[newSize];
      this.sampleIsSyncFrameTable = new boolean[newSize];
      this.sampleHasSubsampleEncryptionTable = new boolean[newSize];
    }
  }

  /**
   * trunSampleCount, the tables, header and the auxiliary buffer are left unchanged.
   */
  public void reset() {
    sampleCount = 0;
    nextFragmentDecodeTime = 0;
    definesEncryptionData = false;
    hasEncryptionData = false;
    fragmentEncryptionIvDiffer = false;
    fragmentHeader = null;
  }

  public boolean sampleHasEncryptionData(int index) {
    // False whenever hasEncryptionData is false, whatever the table holds; otherwise index must
    // lie within the table.
    return hasEncryptionData && sampleHasSubsampleEncryptionTable[index];
  }
}
