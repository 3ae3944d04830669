/*
 * Adapts an Android Uri into a ContentSource.Item that holds it.
 */
package unnamed;

import android.net.Uri;

public final class UriSource extends ContentSource.Item {
    public final Uri uri;

    public UriSource(Uri uri) {
        this.uri = uri;
    }
}
