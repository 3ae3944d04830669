/*
 * Receives activity results and permission results; both methods default to no-ops, so
 * implementers override only the ones they need.
 */
package unnamed;

import android.content.Intent;

public interface ActivityResultListener {
   default void onActivityResult(int requestCode, int resultCode, Intent data) {}

   default void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}
}
