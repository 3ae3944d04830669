package unnamed;

import androidx.media3.datasource.cache.CacheDataSink;
import androidx.media3.datasource.DataSpec;

/**
 * Writes binary data.
 */
public interface DataSink {

  /**
   * Opens the data sink for the given {@link DataSpec}.
   *
   * @throws CacheDataSink.CacheDataSinkException If an error occurs opening the sink.
   */
  void open(DataSpec dataSpec) throws CacheDataSink.CacheDataSinkException;

  /**
   * Writes the given bytes.
   *
   * @param buffer       An array from which to take the data.
   * @param offset       The offset within {@code buffer} of the first byte to be written.
   * @param bytesToWrite The number of bytes to write.
   * @throws CacheDataSink.CacheDataSinkException If an error occurs writing the data.
   */
  void write(byte[] buffer, int offset, int bytesToWrite) throws CacheDataSink.CacheDataSinkException;

  /**
   * Closes the data sink.
   *
   * @throws CacheDataSink.CacheDataSinkException If an error occurs closing the sink.
   */
  void close() throws CacheDataSink.CacheDataSinkException;

  /**
   * Creates {@link DataSink} instances.
   */
  interface Factory {
    /**
     * Creates a {@link DataSink} instance.
     *
     * @return A new {@link DataSink} instance.
     */
    DataSink createDataSink();
  }
}
