/*
 * A Loader.Loadable that reads one DataSpec through a StatsDataSource and hands the stream to a
 * Parser. The parsed object is stored in a volatile field, so another thread can read it through
 * getResult once load returns. The stats wrapper supplies the byte count, response headers and
 * last opened URI for reporting.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSourceInputStream;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.StatsDataSource;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.upstream.Loader;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public final class ParsingLoadable implements Loader.Loadable {

  public interface Parser {

    Object parse(Uri uri, InputStream inputStream) throws IOException;
  }

  public final long loadStartTime;
  public final DataSpec dataSpec;
  public final int dataType;
  public final StatsDataSource dataSource;
  public final Parser parser;

  public volatile Object result;

  public ParsingLoadable(DataSource dataSource, Uri uri, int type, Parser parser) {
    this(dataSource, new DataSpec.Builder().setUri(uri).setFlags(1).build(), type, parser);
  }

  public ParsingLoadable(DataSource dataSource, DataSpec dataSpec, int type, Parser parser) {
    this.dataSource = new StatsDataSource(dataSource);
    this.dataSpec = dataSpec;
    this.dataType = type;
    this.parser = parser;
    // Despite its name, loadStartTime holds a fresh id from LoadEventInfo.getNewId, not a
    // timestamp.
    loadStartTime = LoadEventInfo.getNewId();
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

  /**
   * Empty, so cancelLoad does not interrupt a load already in progress.
   */
  @Override
  public final void cancelLoad() {
  }


  @Override
  public final void load() throws IOException {
    // Resetting the counter makes getBytesRead cover only this load, even when the same loadable
    // runs again.
    dataSource.resetBytesRead();
    DataSourceInputStream inputStream = new DataSourceInputStream(dataSource, dataSpec);
    try {
      inputStream.open();
      // Passes the data source's current URI to the parser; a null URI makes checkNotNull throw
      // before parsing starts.
      Uri manifestUri = (Uri) Assertions.checkNotNull(dataSource.getUri());
      result = parser.parse(manifestUri, inputStream);
    } finally {
      // Runs in finally so the stream is closed even when opening or parsing throws; errors from
      // closing are swallowed.
      Util.closeQuietly(inputStream);
    }
  }

  public Uri getUri() {
    return dataSource.getLastOpenedUri();
  }

}
