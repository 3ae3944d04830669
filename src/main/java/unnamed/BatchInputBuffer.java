package unnamed;

import io.bidmachine.media3.common.C;
import io.bidmachine.media3.common.util.Assertions;
import io.bidmachine.media3.decoder.DecoderInputBuffer;

import java.nio.ByteBuffer;

/** A {@link DecoderInputBuffer} that batches multiple encoded access units/samples. */
public final class BatchInputBuffer extends DecoderInputBuffer {

  private static final int SAMPLE_BATCH_BUFFER_BYTE_LIMIT = 3 * 1000 * 1024;

  public int maxSampleCount;
  public int sampleCount;
  public long lastTimeUs;

  public BatchInputBuffer() {
    super(DecoderInputBuffer.BUFFER_REPLACEMENT_MODE_DIRECT);
    maxSampleCount = 32;
  }

  /**
   * Tries to append the trimmed access unit. It sets the flag {@link C#BUFFER_FLAG_KEY_FRAME} if
   * the sample is a key sample.
   *
   * @param trimmedAccessUnit The buffer to append.
   * @return Whether the sample was appended. This may be {@code false} if the batch size has
   *     reached {@linkplain #setMaxSampleCount(int) sample count} or {@linkplain
   *     #SAMPLE_BATCH_BUFFER_BYTE_LIMIT limit}.
   */
  public boolean append(DecoderInputBuffer trimmedAccessUnit) {
    Assertions.checkArgument(
        !trimmedAccessUnit.isEncrypted() && !trimmedAccessUnit.hasSupplementalData());
    Assertions.checkArgument(!trimmedAccessUnit.isEndOfStream());

    if (!canAppend(trimmedAccessUnit)) {
      return false;
    }

    sampleCount++;
    if (sampleCount == 1) {
      // First sample in the batch. Copy the initial data to the current buffer.
      timeUs = trimmedAccessUnit.timeUs;

      if (trimmedAccessUnit.isKeyFrame()) {
        setFlags(C.BUFFER_FLAG_KEY_FRAME);
      }
    }

    if (trimmedAccessUnit.data != null) {
      ensureSpaceForWrite(trimmedAccessUnit.data.remaining());
      data.put(trimmedAccessUnit.data);
    }

    lastTimeUs = trimmedAccessUnit.timeUs;
    return true;
  }

  public final boolean canAppend(DecoderInputBuffer trimmedAccessUnit) {
    if (!hasSamples()) {
      return true;
    }

    if (sampleCount >= maxSampleCount) {
      return false;
    }

    ByteBuffer accessUnitData = trimmedAccessUnit.data;
    if (accessUnitData != null
        && data != null
        && data.position() + accessUnitData.remaining() > SAMPLE_BATCH_BUFFER_BYTE_LIMIT) {
      return false;
    }

    return true;
  }

  /** Clears the buffer and resets the sample count. */
  @Override
  public void clear() {
    super.clear();
    sampleCount = 0;
  }

  /** Returns the timestamp of the first sample in the batch. */
  public long getTimeUs() {
    return timeUs;
  }

  /** Returns the timestamp of the last sample in the batch. */
  public long getLastTimeUs() {
    return lastTimeUs;
  }

  /** Returns the number of samples added to the batch. */
  public int getSampleCount() {
    return sampleCount;
  }

  /** Returns whether any samples have been added to the batch. */
  public boolean hasSamples() {
    return sampleCount > 0;
  }

  /**
   * Sets the limit of the number of samples per batch buffer.
   */
  public void setMaxSampleCount(int maxSampleCount) {
    Assertions.checkArgument(maxSampleCount > 0);
    this.maxSampleCount = maxSampleCount;
  }
}
