/*
 * Extends GridItemMigrator to record item positions before and after migration and to write back
 * only the changes. loadEntries keeps a snapshot copy of each loaded entry, moves the entry down
 * one row, and keeps that as a pending copy. onEntryUpdated replaces the pending copy whenever the
 * base class reports a change. saveChanges runs process(0), updates rows whose cell or span
 * differs from the snapshot, then deletes rows for entries queued for removal. loadEntries must
 * run first so every pending id has a snapshot.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;

import com.android.launcher3.n;

import java.util.ArrayList;

public class LauncherItemCache extends GridItemMigrator {
    private final IntKeyedMap<GridItemMigrator.Entry> snapshotEntries;
    private final IntKeyedMap<GridItemMigrator.Entry> pendingEntries;

    public LauncherItemCache(Context context, n profile, SQLiteDatabase database) {
        super(context, database, GridItemMigrator.loadValidPackages(context), false, new Point(profile.c, profile.b_5 + 1), new Point(profile.c, profile.b_5));
        snapshotEntries = new IntKeyedMap<>();
        pendingEntries = new IntKeyedMap<>();
    }

    @Override
    public ArrayList<GridItemMigrator.Entry> loadEntries(int key) {
        ArrayList<GridItemMigrator.Entry> items = super.loadEntries(key);
        int itemCount = items.size();
        for (int i = 0; i < itemCount; i++) {
            GridItemMigrator.Entry item = items.get(i);
            // The snapshot is copied before the cellY increment, so saveChanges sees the one-row
            // shift as a change even if migration moves nothing else.
            snapshotEntries.put(item.id, item.copy());
            // The increment also changes the entry returned to the caller, not only the stored
            // copy.
            item.cellY++;
            pendingEntries.put(item.id, item.copy());
        }
        return items;
    }

    @Override
    public void onEntryUpdated(GridItemMigrator.Entry item) {
        pendingEntries.put(item.id, item.copy());
    }

    public void saveChanges() {
        process(0);
        ContentValues values = new ContentValues();
        for (GridItemMigrator.Entry item : pendingEntries) {
            ItemRecord prevInfo = snapshotEntries.get(item.id);
            // For example, a snapshot with cellY 2 and a pending copy with cellY 3 triggers an
            // update, while matching cells and spans skip the write.
            if (prevInfo.cellX != item.cellX || prevInfo.cellY != item.cellY
                    || prevInfo.spanX != item.spanX || prevInfo.spanY != item.spanY) {
                values.clear();
                item.writeTo(values);
                db.update(XorCipher.decodeToString(new byte[]{},
                        new byte[]{}), values,
                        XorCipher.decodeToString(new byte[]{},
                        new byte[]{}), new String[]{Integer.toString(item.id)});
            }
        }
        // Ids of entries in itemsToRemove are added to removedIds, and a delete is issued only
        // when that set is not empty.
        for (GridItemMigrator.Entry item : itemsToRemove) {
            removedIds.add(item.id);
        }
        if (!removedIds.isEmpty()) {
            db.delete(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                Handlers.buildSelection(XorCipher.decodeToString(new byte[]{}, new byte[]{}), removedIds), null);
        }
    }
}
