// Stands in for app.torritor.TorritorLauncher, the Launcher3-fork home-screen activity the app's launcher
// entry extends (a host program no registry serves; its workspace, model and overview are not rebuilt): it shows
// the home screen layout, registers the fork's model-reload receiver while it runs and hands out the running launcher.
package app.torritor;

import android.os.Bundle;

import com.android.launcher3.o;
import unnamed.ModelReloadReceiver2;
import unnamed.R;
import unnamed.SwipeUpTouchController;
import unnamed.WorkspaceTouchHandler;

public class TorritorLauncher extends com.android.launcher3.Launcher {

    private static TorritorLauncher running;

    /** The launcher that is running, or null when no home screen is up. */
    public static TorritorLauncher l4() {
        return running;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher);
        running = this;
        s2().setOnTouchListener(new WorkspaceTouchHandler(this, s2()));
        j().setTouchControllers(new SwipeUpTouchController(this));
        // the fork's receiver that asks this launcher to reload its model
        modelReloadReceiver = ModelReloadReceiver2.register(this);
    }

    private ModelReloadReceiver2 modelReloadReceiver;

    private final StateHelper stateHelper = new StateHelper();

    /** The fork's home-screen gesture settings (getStateHelper). */
    public StateHelper getStateHelper() {
        return stateHelper;
    }

    /** Acts on the home-screen gestures the user set up; the fork's gesture settings are not rebuilt, so a
     *  double tap does nothing. */
    public static class StateHelper {
        public void onDoubleTap() {
        }
    }

    @Override
    protected void onDestroy() {
        ModelReloadReceiver2.unregister(this, modelReloadReceiver);
        if (running == this) {
            running = null;
        }
        super.onDestroy();
    }
}
