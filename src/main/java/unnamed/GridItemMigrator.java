package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Moves the items of a workspace screen from one grid size onto another (Launcher3's GridSizeMigrationTask under
 * the project name): items that still fit keep their cells, the others go to the first free cells in reading
 * order, and what finds no room, or belongs to an app no longer installed, is marked for removal.
 */
public class GridItemMigrator {
    protected final Context context;
    protected final SQLiteDatabase db;
    protected final Set<String> validPackages;
    protected final Point dstSize;
    public final ArrayList<Entry> itemsToRemove = new ArrayList<>();
    public final ArrayList<Integer> removedIds = new ArrayList<>();

    public GridItemMigrator(Context context, SQLiteDatabase db, Set<String> validPackages,
                            boolean shouldRemoveRandomItems, Point srcSize, Point dstSize) {
        this.context = context;
        this.db = db;
        this.validPackages = validPackages;
        this.dstSize = dstSize;
    }

    /** The packages installed for the app's user. */
    public static Set<String> loadValidPackages(Context context) {
        Set<String> packages = new HashSet<>();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            packages.add(info.packageName);
        }
        return packages;
    }

    /** A workspace item's row being moved. */
    public static class Entry extends ItemRecord {
        public Entry copy() {
            Entry copy = new Entry();
            copy.id = id;
            copy.cellX = cellX;
            copy.cellY = cellY;
            copy.spanX = spanX;
            copy.spanY = spanY;
            return copy;
        }

        /** The columns of the item's place and size. */
        public void writeTo(ContentValues values) {
            values.put("cellX", cellX);
            values.put("cellY", cellY);
            values.put("spanX", spanX);
            values.put("spanY", spanY);
        }
    }

    /** The items of the desktop screen; an app item whose package is gone is marked for removal instead. */
    public ArrayList<Entry> loadEntries(int screen) {
        ArrayList<Entry> entries = new ArrayList<>();
        try (Cursor c = db.query("favorites", new String[]{"_id", "cellX", "cellY", "spanX", "spanY", "intent"},
                "container = -100 AND screen = ?", new String[]{Integer.toString(screen)}, null, null, null)) {
            while (c.moveToNext()) {
                Entry entry = new Entry();
                entry.id = c.getInt(0);
                entry.cellX = c.getInt(1);
                entry.cellY = c.getInt(2);
                entry.spanX = c.getInt(3);
                entry.spanY = c.getInt(4);
                if (isValid(c.getString(5))) {
                    entries.add(entry);
                } else {
                    itemsToRemove.add(entry);
                }
            }
        }
        return entries;
    }

    private boolean isValid(String intentUri) {
        if (intentUri == null) {
            return true;
        }
        try {
            Intent intent = Intent.parseUri(intentUri, 0);
            String pkg = intent.getComponent() != null ? intent.getComponent().getPackageName() : intent.getPackage();
            return pkg == null || validPackages.contains(pkg);
        } catch (URISyntaxException e) {
            return false;
        }
    }

    /** Hears that an item got a new place. */
    public void onEntryUpdated(Entry entry) {
    }

    /** Migrates the screen onto the destination grid. */
    public void process(int screen) {
        List<Entry> entries = loadEntries(screen);
        entries.sort((a, b) -> a.cellY != b.cellY ? Integer.compare(a.cellY, b.cellY) : Integer.compare(a.cellX, b.cellX));
        boolean[][] occupied = new boolean[dstSize.x][dstSize.y];
        List<Entry> toPlace = new ArrayList<>();
        for (Entry entry : entries) {
            if (fits(occupied, entry.cellX, entry.cellY, entry)) {
                mark(occupied, entry.cellX, entry.cellY, entry);
            } else {
                toPlace.add(entry);
            }
        }
        for (Entry entry : toPlace) {
            if (!place(occupied, entry)) {
                itemsToRemove.add(entry);
            }
        }
    }

    private boolean place(boolean[][] occupied, Entry entry) {
        for (int y = 0; y < dstSize.y; y++) {
            for (int x = 0; x < dstSize.x; x++) {
                if (fits(occupied, x, y, entry)) {
                    entry.cellX = x;
                    entry.cellY = y;
                    mark(occupied, x, y, entry);
                    onEntryUpdated(entry);
                    return true;
                }
            }
        }
        return false;
    }

    private boolean fits(boolean[][] occupied, int cellX, int cellY, Entry entry) {
        if (cellX < 0 || cellY < 0 || cellX + entry.spanX > dstSize.x || cellY + entry.spanY > dstSize.y) {
            return false;
        }
        for (int x = cellX; x < cellX + entry.spanX; x++) {
            for (int y = cellY; y < cellY + entry.spanY; y++) {
                if (occupied[x][y]) {
                    return false;
                }
            }
        }
        return true;
    }

    private static void mark(boolean[][] occupied, int cellX, int cellY, Entry entry) {
        for (int x = cellX; x < cellX + entry.spanX; x++) {
            for (int y = cellY; y < cellY + entry.spanY; y++) {
                occupied[x][y] = true;
            }
        }
    }
}
