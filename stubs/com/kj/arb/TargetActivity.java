// Stands in for com.kj.arb.TargetActivity, the outside screen ActivityLauncher starts (no registry serves its
// package): a plain screen; its intent carries whether the caller's screen finishes. Left by the user, it tells the
// waiting caller (CallbackHub) that nothing was granted or handled.
package com.kj.arb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import unnamed.CallbackHub;

public class TargetActivity extends Activity {
    public static final String EXTRA_FINISH = "finish";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) CallbackHub.INSTANCE.deliver(false, false);
    }

    /** Makes the intent that opens the screen. */
    public static class IntentBuilder {
        public Intent createIntent(Context context, boolean isFinish) {
            return new Intent(context, TargetActivity.class).putExtra(EXTRA_FINISH, isFinish);
        }
    }
}
