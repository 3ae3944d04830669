package unnamed;

import android.content.Context;

import java.io.File;

public abstract class PreferencesFiles {

  /** Returns a {@link File} from a store name. */
  public static final File preferencesFile(Context context, String storeName) {
    return androidx.datastore.DataStoreFile.dataStoreFile(context, (storeName + ".preferences_pb"));
  }
}
