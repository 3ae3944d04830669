package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** Asks the system for a runtime permission on a screen's behalf, once it is not yet granted. */
public final class DelegatingPermissionRequester {
    public static final DelegatingPermissionRequester INSTANCE = new DelegatingPermissionRequester();
    private static final int REQUEST_CODE = 0x5052;

    private DelegatingPermissionRequester() {
    }

    public void request(Activity activity, String permission) {
        if (permission == null || permission.isEmpty()) return;
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) return;
        ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE);
    }
}
