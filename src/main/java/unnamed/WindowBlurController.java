/*
 * Drives the window's background blur from a factor between 0 and 1 held in currentBlur. Updates
 * come from the state handler callbacks, the animator started in a, refreshBlur and the
 * cross-window blur listener. Each one goes through updateBlur, which quantizes the factor and
 * calls applyBlur. applyBlur sends the factor to BlurApplier and, where DeviceSupport reports
 * support, sets a scaled radius on the SurfaceControl. On supported devices nothing is stored
 * until setSurfaceControl supplies a valid surface, usually from the one-shot draw listener.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.os.IBinder;
import android.os.SystemProperties;
import android.util.FloatProperty;
import android.view.CrossWindowBlurListeners;
import android.view.SurfaceControl;
import android.view.View;
import android.view.ViewRootImpl;
import android.view.ViewTreeObserver;

import com.android.launcher3.o;

import java.util.function.Consumer;

public class WindowBlurController implements StateController.StateHandler<WorkspaceAnimationType>,
        com.android.launcher3.c.a {
    private BlurApplier blurApplier;
    private View.OnAttachStateChangeListener attachStateListener;
    private final o launcher;
    /**
     * The last factor applyBlur accepted, always a multiple of 1/256 in [0,1]; both float
     * properties read it as the animated value.
     */
    private float currentBlur;
    /**
     * While this is null or invalid, applyBlur returns false on supported devices, so no factor is
     * recorded.
     */
    private SurfaceControl surfaceControl;
    /**
     * Set only by crossWindowBlurListener and false at first, so no surface radius is applied
     * before the first callback.
     */
    private boolean crossWindowBlurEnabled;
    private boolean blurDisabled;
    private PreferenceStore2.FloatPreference blurHolder;
    private int maxBlurRadius;
    /**
     * True while the animator from a runs; setState and setStateWithAnimation return early so they
     * do not compete with it.
     */
    private boolean animating = false;

    public WindowBlurController(o mainActivity) {
        this.launcher = mainActivity;
    }

    private static void setBlurFromProperty(WindowBlurController object, float value) {
        object.setBlurRadius(value);
    }

    /**
     * Returns false only on supported devices with a missing or invalid surface; updateBlur then
     * keeps the old currentBlur, so a later call with the same value retries. A missing window
     * token only skips BlurApplier and still counts as success.
     */
    private boolean applyBlur(float blurRadius) {
        boolean supported = DeviceSupport.isSupported();
        if (supported) {
            if (this.surfaceControl == null) {
                return false;
            }
            if (!this.surfaceControl.isValid()) {
                return false;
            }
        }
        this.initBlurResources();
        IBinder windowToken = this.launcher.D0().getWindowToken();
        if (windowToken != null) {
            this.blurApplier.applyBlur(windowToken, blurRadius);
        }
        // Stays 0 unless every condition below holds, so the same transaction also clears the
        // surface blur. Example: factor 0.5 with maxBlurRadius 75 gives (int)37.5 = 37.
        int blurRadiusApplied = 0;
        if (supported) {
            boolean isLauncherHome = this.launcher.X0(WorkspaceAnimationType.HOME);
            boolean isOpaque = this.launcher.i0().a() && !isLauncherHome;
            if (!isOpaque && !isLauncherHome && this.crossWindowBlurEnabled && !this.blurDisabled) {
                blurRadiusApplied = (int)(blurRadius * (float)this.maxBlurRadius);
            }
            // Radius and opaque flag go into one transaction so they take effect together.
            SurfaceControl.Transaction transaction = new SurfaceControl.Transaction().setBackgroundBlurRadius(
                    this.surfaceControl, blurRadiusApplied).setOpaque(this.surfaceControl, isOpaque);
            transaction.apply();
        }
        return true;
    }

    /**
     * Each step is guarded, so calling this on every applyBlur only does work the first time and
     * adds the attach listener once.
     */
    private void initBlurResources() {
        if (this.blurApplier == null) {
            Resources resources = this.launcher.getResources();
            this.maxBlurRadius = resources.getInteger(IntegerRes.max_depth_blur_radius);
            this.blurApplier = new BlurApplier(this.launcher);
        }
        if (EmptyValues.blurSupported && this.launcher.D0() != null && this.attachStateListener == null) {
            this.attachStateListener = new View.OnAttachStateChangeListener() {

                @Override
                public void onViewAttachedToWindow(View view) {
                    IBinder windowToken = WindowBlurController.this.launcher.D0().getWindowToken();
                    if (windowToken != null) {
                        WindowBlurController.this.blurApplier.applyBlur(windowToken, WindowBlurController.this.currentBlur);
                    }
                    if (EmptyValues.crossWindowBlurSupported) {
                        CrossWindowBlurListeners.getInstance().addListener(
                                WindowBlurController.this.launcher.getMainExecutor(),
                                WindowBlurController.this.crossWindowBlurListener);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                    if (EmptyValues.crossWindowBlurSupported) {
                        CrossWindowBlurListeners.getInstance().removeListener(
                                WindowBlurController.this.crossWindowBlurListener);
                    }
                }
            };
            this.launcher.D0().addOnAttachStateChangeListener(this.attachStateListener);
            // onViewAttachedToWindow does not fire for an attachment that has already happened, so
            // the cross-window listener is registered here in that case.
            if (this.launcher.D0().isAttachedToWindow() && EmptyValues.crossWindowBlurSupported) {
                CrossWindowBlurListeners.getInstance().addListener(this.launcher.getMainExecutor(), this.crossWindowBlurListener);
            }
        }
        if (this.blurHolder == null) {
            this.blurHolder = ServiceLocator.getInstance(this.launcher).get();
        }
    }

    private void setBlurRadius(float value) {
        this.updateBlur(value, false);
    }

    /**
     * Clamping first maps out-of-range input to an end. Example: 0.3 gives (int)76.8 = 76, so
     * 76/256 = 0.296875, and 1.5 gives 1.0. force skips the equality check so an unchanged factor
     * is pushed again.
     */
    private void updateBlur(float blurFactor, boolean force) {
        // Quantize to 1/256 steps so tiny changes don't trigger a new transaction
        float adjustedBlur = (float)((int)(EmptyValues.clamp(blurFactor, 0.0f, 1.0f) * 256.0f)) / 256.0f;
        if (EmptyValues.blurSupported) {
            if ((Float.compare(this.currentBlur, adjustedBlur) != 0 || force) && this.applyBlur(adjustedBlur)) {
                this.currentBlur = adjustedBlur;
            }
        }
    }

    @Override
    public void a(boolean toOverview) {
        // Set before start so that state callbacks arriving during the animation are skipped.
        this.animating = true;
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, blurProperty, ((WorkspaceAnimationType) this.launcher.U0()
                .getState()).getOffsetFor(this.launcher, toOverview)).setDuration(300L);
        // onAnimationEnd also runs after a cancel, so animating is cleared even when setAutoCancel
        // replaces this animator with a newer one on the same property.
        objectAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animator) {
                WindowBlurController.this.animating = false;
            }
        });
        objectAnimator.setAutoCancel(true);
        objectAnimator.start();
    }

    public void refreshBlur() {
        WorkspaceAnimationType currentState = (WorkspaceAnimationType) this.launcher.U0().getState();
        // Forced so that changes applyBlur checks, such as the HOME or opaque condition, take
        // effect without a change in the factor.
        this.updateBlur(currentState.getSwipeOffset(this.launcher), true);
    }

    public void setDrawListenerEnabled(boolean isEnabled) {
        if (!EmptyValues.blurSupported) {
            return;
        }
        // drawListener picks up the surface on the next draw and then removes itself.
        if (isEnabled) {
            this.launcher.j().getViewTreeObserver().addOnDrawListener(this.drawListener);
            return;
        }
        this.launcher.j().getViewTreeObserver().removeOnDrawListener(this.drawListener);
        // Passing null makes setSurfaceControl read the surface from the view root again rather
        // than clear it.
        this.setSurfaceControl(null);
    }

    public void setBlurDisabledByUser(boolean disabled) {
        boolean forceDisabled = SystemProperties.getBoolean(XorCipher.decodeToString(new byte[0],
                new byte[0]), true);
        this.blurDisabled = disabled && !forceDisabled;
        if (!disabled) {
            // Re-enabling resets the factor to 0 through the normal update, which sends nothing if
            // it is already 0.
            this.setBlurRadius(0.0f);
        }
    }

    @Override
    public void setState(WorkspaceAnimationType workspaceState) {
        // Without a surface nothing can be applied, so the state change is ignored.
        if (this.surfaceControl != null) {
            if (this.animating) {
                return;
            }
            float targetBlur = workspaceState.getSwipeOffset(this.launcher);
            if (Float.compare(this.currentBlur, targetBlur) != 0) {
                this.setBlurRadius(targetBlur);
                return;
            }
            // With an unchanged factor, HOME still reapplies, because applyBlur forces radius 0
            // and a non-opaque surface there.
            if (workspaceState == WorkspaceAnimationType.HOME) {
                this.applyBlur(this.currentBlur);
            }
        }
    }

    @Override
    public void setStateWithAnimation(WorkspaceAnimationType workspaceState, StateAnimationConfig config, AnimatorBuilder animation) {
        if (config.hasFlag(4)) {
            return;
        }
        if (this.animating) {
            return;
        }
        // The blur joins the caller's animation rather than a separate animator, so it follows the
        // same transition timing.
        float targetBlur = workspaceState.getSwipeOffset(this.launcher);
        if (Float.compare(this.currentBlur, targetBlur) != 0) {
            animation.addFloatProperty(
                    this, blurProperty, targetBlur, config.getDuration(13, Interpolators.LINEAR));
        }
    }

    public void setSurfaceControl(SurfaceControl surfaceControl) {
        SurfaceControl obtained;
        SurfaceControl sc = surfaceControl;
        if (sc == null) {
            ViewRootImpl vri = this.launcher.j().getViewRootImpl();
            obtained = vri != null ? vri.getSurfaceControl() : null;
        } else {
            obtained = sc;
        }
        // The assignment runs only when the surface changed. A new non-null surface gets the
        // current factor reapplied, while a switch to null is stored without applying.
        if (this.surfaceControl != obtained && (this.surfaceControl = obtained) != null) {
            this.applyBlur(this.currentBlur);
        }
    }

    /**
     * Float property that clamps values to [minValue, maxValue] before they reach updateBlur.
     */
    public static class BoundedBlurProperty
            extends FloatProperty<WindowBlurController> {

        private final float minValue;
        private final float maxValue;

        public BoundedBlurProperty(float minValue, float maxValue) {
            super(XorCipher.decodeToString(
                    new byte[0],
                    new byte[0]));
            this.minValue = minValue;
            this.maxValue = maxValue;
        }

        @Override
        public Float get(WindowBlurController target) {
            return target.currentBlur;
        }

        @Override
        public void setValue(WindowBlurController target, float value2) {
            WindowBlurController.setBlurFromProperty(target, EmptyValues.clamp(value2, this.minValue, this.maxValue));
        }
    }
    private final ViewTreeObserver.OnDrawListener drawListener = new ViewTreeObserver.OnDrawListener() {

        @Override
        public void onDraw() {
            ViewTreeObserver.OnDrawListener listener = this;
            View launcherView = WindowBlurController.this.launcher.j();
            ViewRootImpl viewRootImpl = launcherView.getViewRootImpl();
            SurfaceControl sc = viewRootImpl != null ? viewRootImpl.getSurfaceControl() : null;
            WindowBlurController.this.setSurfaceControl(sc);
            // One-shot: detach after the first draw has delivered the surface
            launcherView.post(new Runnable() {
                public void run() {
                    launcherView.getViewTreeObserver().removeOnDrawListener(listener);
                }
            });
        }
    };

    private final Consumer<Boolean> crossWindowBlurListener = new Consumer<Boolean>() {

        @Override
        public void accept(Boolean enabled) {
            // Reapplies the current factor at once so the surface radius follows the platform
            // setting.
            WindowBlurController.this.crossWindowBlurEnabled = enabled;
            WindowBlurController.this.applyBlur(
                    WindowBlurController.this.currentBlur);
        }
    };

    /**
     * Unbounded property; updateBlur still clamps its values to [0,1].
     */
    public static final FloatProperty<WindowBlurController> blurProperty =
            new FloatProperty<WindowBlurController>(XorCipher.decodeToString(
                    new byte[0],
                    new byte[0])) {

                @Override
                public Float get(WindowBlurController blurController) {
                    return blurController.currentBlur;
                }

                @Override
                public void setValue(WindowBlurController object, float value) {
                    WindowBlurController.setBlurFromProperty(object, value);
                }
            };
}
