/*
 * ActivityResultContract for one permission name. getSynchronousResult answers at once when the
 * permission is already held, createIntent wraps the name in a one-element
 * request-multiple-permissions intent, and parseResult reads the grant array that comes back as a
 * Boolean.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/** Requests a single runtime permission and reports whether it was granted. */
public final class PermissionRequestContract extends ActivityResultContract {

  @Override
  public Intent createIntent(Context context, Object input) {
    return createRequestIntent(context, (String) input);
  }

  @Override
  public ActivityResultContract.SynchronousResult getSynchronousResult(Context context,
      Object input) {
    return checkGrantedResult(context, (String) input);
  }

  /**
   * True only when resultCode is -1 (Activity.RESULT_OK), the intent is present and at least one
   * entry of the grant array equals PERMISSION_GRANTED. A cancelled request, a null intent or a
   * missing array give false. With one permission requested, a grant array of {0} gives true and
   * {-1} gives false.
   */
  @Override
  public Boolean parseResult(int resultCode, Intent granted) {
    Object resultText = Boolean.FALSE;
    boolean hasIntent = granted != null;
    boolean hasResult = resultCode == -1;
    if (hasIntent && hasResult) {
      int[] grantResults = granted.getIntArrayExtra(
              "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
      boolean grantedFlag = false;
      if (grantResults != null) {
        for (int result : grantResults) {
          if (result == PackageManager.PERMISSION_GRANTED) {
            grantedFlag = true;
            break;
          }
        }
      }
      return grantedFlag;
    }
    return Boolean.valueOf(((Boolean) resultText).booleanValue());
  }

  public Intent createRequestIntent(Context context, String permission) {
    return ActivityResultContracts.RequestMultiplePermissions.Companion.createIntent$activity_release(new String[] {
      permission
    });
  }

  /**
   * Returning null makes the activity result API launch the request intent; a non-null result is
   * delivered at once without showing a dialog.
   */
  public ActivityResultContract.SynchronousResult checkGrantedResult(Context context,
      String permission) {
    boolean isGranted = ContextColors2.checkSelfPermission(
            context,
            permission
    ) == PackageManager.PERMISSION_GRANTED;
    if (isGranted) {
      return new ActivityResultContract.SynchronousResult(Boolean.TRUE);
    }
    return null;
  }
}
