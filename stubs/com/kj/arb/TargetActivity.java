// Stands in for com.kj.arb.TargetActivity, the outside screen ActivityLauncher starts (no registry serves its
// package): a plain screen; its intent carries whether the caller's screen finishes.
package com.kj.arb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class TargetActivity extends Activity {
    public static final String EXTRA_FINISH = "finish";

    /** Makes the intent that opens the screen. */
    public static class IntentBuilder {
        public Intent createIntent(Context context, boolean isFinish) {
            return new Intent(context, TargetActivity.class).putExtra(EXTRA_FINISH, isFinish);
        }
    }
}
