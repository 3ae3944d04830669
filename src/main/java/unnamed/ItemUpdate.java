/*
 * Collects column values for a launcher item row and writes them through the ContentResolver.
 * Callers chain the put methods and setItem, then call execute, which updates only when UpdateArgs
 * were given. buildValues adds an encoded intent for the pending item just before the write, on
 * the main thread.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.UserHandle;

public class ItemUpdate {

    private final Context context;

    private final ContentValues values;

    /**
     * When null, execute writes nothing and returns 0.
     */
    private UpdateArgs where;

    /**
     * Item waiting to be encoded into values at build time; cleared once written.
     */
    private com.android.launcher3.icons.b itemInfo;
    private UserHandle user;

    public ItemUpdate(Context context) {
        this(new ContentValues(), context);
    }

    public ItemUpdate(ContentValues values, Context context) {
        this.values = values;
        this.context = context;
    }

    public ItemUpdate(Context context, UpdateArgs where) {
        this(context);
        this.where = where;
    }

    /**
     * Returns the number of rows the resolver updated.
     */
    public int execute() {
        if (where != null) {
            return context.getContentResolver().update(
                    where.uri,
                    buildValues(context),
                    where.selection,
                    where.selectionArgs
            );
        }
        return 0;
    }

    public ContentValues buildValues(Context context) {
        // Must run on the main thread because the item check below reads launcher state.
        ThreadCheck.assertMainThread();
        // When an item is set and the check on it and the user returns false, the item's encoded
        // intent is stored and the item cleared, so repeated builds add it once.
        if (itemInfo != null && !com.android.launcher3.s.m(context).k().q(itemInfo, user)) {
            values.put(XorCipher.decodeToString(new byte[]{}, new byte[]{}), IntentEncoder.encode(itemInfo.a));
            itemInfo = null;
        }
        return values;
    }

    public ItemUpdate putIntent(String key, Intent value) {
        // Intents are stored as their URI string form; a null intent stores a null column value.
        values.put(key, value == null ? null : value.toUri(0));
        return this;
    }

    public ItemUpdate putUser(String key, UserHandle value) {
        // Users are stored as their serial number from UserCaches, not as the handle.
        return putLong(key, UserCaches.INSTANCE.get(context).getSerialNumber(value));
    }

    public ItemUpdate putText(String key, CharSequence value) {
        values.put(key, value == null ? null : value.toString());
        return this;
    }

    public ItemUpdate putInt(String key, Integer value) {
        values.put(key, value);
        return this;
    }

    public ItemUpdate putLong(String key, Long value) {
        values.put(key, value);
        return this;
    }

    /**
     * The item is only recorded here; encoding happens in buildValues.
     */
    public ItemUpdate setItem(com.android.launcher3.icons.b item, UserHandle user) {
        itemInfo = item;
        this.user = user;
        return this;
    }

    public ItemUpdate putString(String key, String value) {
        values.put(key, value);
        return this;
    }

    /**
     * Can hold a {@link android.net.Uri} along with additional information
     * to update required rows.
     */
    public static final class UpdateArgs {
        final Uri uri;
        final String selection;
        final String[] selectionArgs;

        /**
         * Private so callers choose the target URI through the public constructor or
         * withSelection.
         */
        private UpdateArgs(Uri uri, String selection, String[] selectionArgs) {
            this.uri = uri;
            this.selection = selection;
            this.selectionArgs = selectionArgs;
        }

        /**
         * Targets LauncherUris.DEFAULT_URI.
         */
        public UpdateArgs(String selection, String[] selectionArgs) {
            this(LauncherUris.DEFAULT_URI, selection, selectionArgs);
        }

        /**
         * Same selection, but against LauncherUris.ALTERNATE_URI.
         */
        public static UpdateArgs withSelection(String selection, String[] selectionArgs) {
            return new UpdateArgs(LauncherUris.ALTERNATE_URI, selection, selectionArgs);
        }
    }
}
