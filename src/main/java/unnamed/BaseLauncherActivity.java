package unnamed;

import android.app.Activity;
import android.view.View;

/** A launcher activity with an overview panel (the recent tasks view). */
public abstract class BaseLauncherActivity extends Activity {
    public abstract View getOverviewPanel();
}
