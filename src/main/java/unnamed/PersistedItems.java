/*
 * save and load share the file that getFile names, fileName plus .txt in the files directory. save
 * turns users into serial numbers through UserCaches and load turns them back through UserManager,
 * so both must keep the same column order. A failure in either is logged rather than thrown.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.UserHandle;
import android.os.UserManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * Launcher items kept in a file of the app's files until they are handled (Launcher3's PersistedItemArray): each
 * item's type, user (by serial number) and intent, one item a line; loading makes the items again through the
 * caller's factory, which may drop one.
 */
public class PersistedItems<T extends LauncherItem> {
    private final String fileName;

    public PersistedItems(String fileName) {
        this.fileName = fileName;
    }

    public interface ItemFactory<T> {
        T createItem(int type, UserHandle user, Intent intent);
    }

    public File getFile(Context context) {
        return new File(context.getFilesDir(), fileName + ".txt");
    }

    public void save(Context context, List<T> items) {
        UserCaches users = UserCaches.INSTANCE.get(context);
        // FileWriter starts the file empty, so each save replaces the whole earlier list rather
        // than adding to it.
        try (FileWriter out = new FileWriter(getFile(context))) {
            for (T item : items) {
                Intent intent = item.getIntent();
                // Items without an intent have nothing for load to rebuild from, so they are left
                // out of the file.
                if (intent == null) {
                    continue;
                }
                out.write(item.itemType + "\t" + users.getSerialNumber(item.user) + "\t" + intent.toUri(0) + "\n");
            }
        } catch (IOException e) {
            Logger2.error("PersistedItems", "can't save " + fileName, e);
        }
    }

    public List<T> load(Context context, ItemFactory<T> factory) {
        List<T> items = new ArrayList<>();
        File file = getFile(context);
        // No file yet gives an empty list, not an error.
        if (!file.exists()) {
            return items;
        }
        UserManager userManager = context.getSystemService(UserManager.class);
        try (BufferedReader in = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = in.readLine()) != null) {
                // With limit 3, a line like 1, tab, 5, tab, URI splits into type 1, serial 5 and
                // the URI, and any later tab stays inside the URI.
                String[] parts = line.split("\t", 3);
                if (parts.length < 3) {
                    continue;
                }
                UserHandle user = userManager.getUserForSerialNumber(Long.parseLong(parts[1]));
                // The serial number of a user that no longer exists gives null, and the line is
                // skipped.
                if (user == null) {
                    continue;
                }
                T item = factory.createItem(Integer.parseInt(parts[0]), user, Intent.parseUri(parts[2], 0));
                if (item != null) {
                    items.add(item);
                }
            }
        } catch (IOException | URISyntaxException | NumberFormatException e) {
            // The catch sits outside the loop, so a bad number or URI ends the reading and returns
            // the items read before that line.
            Logger2.error("PersistedItems", "can't load " + fileName, e);
        }
        return items;
    }
}
