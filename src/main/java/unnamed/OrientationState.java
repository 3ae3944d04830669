package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.WindowManager;

import java.util.function.IntConsumer;

/** The rotation the overview is laid out in against the display's, for a device profile (the overview's oriented
 *  state as the task transformer names it): its layout helper and scale are the LauncherState's. */
public class OrientationState extends LauncherState {
    private final Context context;
    private final IntConsumer rotationListener;
    private boolean enabled;
    private com.android.launcher3.i profile;

    public OrientationState(Context context, com.android.quickstep.d activityInterface, IntConsumer rotationListener) {
        this.context = context;
        this.rotationListener = rotationListener;
    }

    /** Whether the overview follows the display's rotation. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        rotationListener.accept(getRecentsRotation());
    }

    public void setProfile(com.android.launcher3.i profile) {
        this.profile = profile;
    }

    /** The display's rotation (a Surface.ROTATION_ value). */
    public int getDisplayRotation() {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
    }

    /** The rotation the overview is laid out in: the display's while it follows it, else upright. */
    public int getRecentsRotation() {
        return enabled ? getDisplayRotation() : 0;
    }

    /** A number that changes whenever the rotations or the profile change. */
    public int getStateId() {
        return ((System.identityHashCode(profile) * 31 + getDisplayRotation()) * 4 + getRecentsRotation()) * 2
                + (enabled ? 1 : 0);
    }

    public float computeScale(Rect taskRect, com.android.launcher3.i deviceProfile, PointF pivot) {
        return computeScaleAndPivot(taskRect, deviceProfile, pivot);
    }

    /** Turns the matrix by the quarter turns of the rotation, keeping a screen of the size in place. */
    public static void postRotation(int rotation, float screenWidth, float screenHeight, Matrix matrix) {
        switch (rotation) {
            case 1:
                matrix.postRotate(270);
                matrix.postTranslate(0, screenWidth);
                break;
            case 2:
                matrix.postRotate(180);
                matrix.postTranslate(screenWidth, screenHeight);
                break;
            case 3:
                matrix.postRotate(90);
                matrix.postTranslate(screenHeight, 0);
                break;
            default:
                break;
        }
    }
}
