/*
 * Keeps one store per file name in a process-wide map. Each store reads and writes a config
 * container as UTF-8 JSON in the app-private file of that name. getInstance keeps the Context from
 * the first call for a name, and later calls get that instance whatever Context they pass.
 * readConfig returns null when the file is missing or not valid JSON, while other I/O errors
 * propagate. Instance methods are synchronized per store.
 */
package unnamed;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigStore {
    public static final Map instances = new HashMap<>();
    public final Context context;
    public final String fileName;

    public RemoteConfigStore(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    /**
     * Static synchronization makes the check-then-put atomic, so two threads asking for the same
     * name get the same store.
     */
    public static synchronized RemoteConfigStore getInstance(Context context, String fileName) {
        Map map = instances;
        if (!map.containsKey(fileName)) {
            map.put(fileName, new RemoteConfigStore(context, fileName));
        }
        return (RemoteConfigStore) map.get(fileName);
    }

    public synchronized Void deleteConfig() {
        this.context.deleteFile(this.fileName);
        return null;
    }

    public String getFileName() {
        return this.fileName;
    }

    public synchronized com.google.firebase.remoteconfig.internal.b readConfig() throws IOException {
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = this.context.openFileInput(this.fileName);
            // The buffer is sized from available(), and the whole file is read into it in one
            // call.
            int available = fileInputStream.available();
            byte[] bytes = new byte[available];
            fileInputStream.read(bytes, 0, available);
            return com.google.firebase.remoteconfig.internal.b.b(new JSONObject(new String(bytes, "UTF-8")));
        } catch (FileNotFoundException | JSONException e) {
            return null;
        } finally {
            if (fileInputStream != null) {
                fileInputStream.close();
            }
        }
    }

    public synchronized Void writeConfig(com.google.firebase.remoteconfig.internal.b configContainer) throws IOException {
        // Mode 0 is Context.MODE_PRIVATE, which replaces any existing file rather than appending.
        FileOutputStream fileOutputStream = this.context.openFileOutput(this.fileName, 0);
        try {
            fileOutputStream.write(configContainer.toString().getBytes("UTF-8"));
        } finally {
            // Closing in finally releases the file even when write throws; the IOException still
            // reaches the caller.
            fileOutputStream.close();
        }
        return null;
    }
}
