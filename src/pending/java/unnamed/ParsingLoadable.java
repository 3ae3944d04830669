package unnamed;

import androidx.media3.common.util.Util;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Reads dataSpec through a byte-counting source and parses it. The result is volatile, so other
 * threads see it after load.
 */
public final class ParsingLoadable implements TaskLoader.Loadable {

  public interface Parser {

    Object parse(Uri uri, InputStream inputStream) throws IOException;
  }

  public final long loadStartTime;
  public final DataSpec2 dataSpec;
  public final int dataType;
  public final CountingDataSource dataSource;
  public final Parser parser;

  public volatile Object result;

  public ParsingLoadable(ByteDataSource dataSource, Uri uri, int type, Parser parser) {
    this(dataSource, new DataSpec2.Builder().setUri(uri).setFlags(1).build(), type, parser);
  }

  public ParsingLoadable(ByteDataSource dataSource, DataSpec2 dataSpec, int type, Parser parser) {
    this.dataSource = new CountingDataSource(dataSource);
    this.dataSpec = dataSpec;
    this.dataType = type;
    this.parser = parser;
    loadStartTime = LoadCounter.next();
  }

  public long getBytesRead() {
    return dataSource.getBytesRead();
  }

  public Map getResponseHeaders() {
    return dataSource.getLastResponseHeaders();
  }

  public final Object getResult() {
    return result;
  }

  @Override
  public final void cancelLoad() {
  }


  @Override
  public final void load() throws IOException {
    // The byte count is reset so getBytesRead covers only the latest load.
    dataSource.resetBytesRead();
    SourceInputStream inputStream = new SourceInputStream(dataSource, dataSpec);
    try {
      inputStream.open();
      // The URI is read after open(), so the parser gets the source's URI for this load.
      Uri manifestUri = (Uri) Assertions2.checkNotNull(dataSource.getUri());
      result = parser.parse(manifestUri, inputStream);
    } finally {
      Util.closeQuietly(inputStream);
    }
  }

  public Uri getUri() {
    return dataSource.getLastOpenedUri();
  }

}
