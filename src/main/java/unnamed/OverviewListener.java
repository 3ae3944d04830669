package unnamed;

import android.content.Intent;

/** The host's lifecycle and result calls the overview hears (ManagedFragment passes them on). */
public interface OverviewListener {
    void onActivityResult(int requestCode, int resultCode, Intent intent);

    void onDestroy();

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results);

    void onResume();
}
