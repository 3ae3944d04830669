/*
 * Holds five AnimatedValue instances, each created with a method reference to this class. It turns
 * their current values into progress figures for the listener. applyLauncherState sets the values
 * from launcher state and then reapplies everything. The main value feeds the scrim, overview and
 * taskbar calculations, so applyMainState refreshes all of them after reporting main progress.
 */
package unnamed;

import android.animation.Animator;

/**
 * Animates launcher state progress values and forwards them to a listener.
 */
public class LauncherStateAnimator {

    private final AnimatedValue mainAnimation;
    private final AnimatedValue hotseatAnimation;
    private final AnimatedValue taskbarAnimation;
    private final AnimatedValue scrimAnimation;
    private final AnimatedValue overviewAnimation;

    private final com.android.launcher3.e launcher;
    private final StateAnimationHost.Listener listener;

    public LauncherStateAnimator(com.android.launcher3.e launcher, StateAnimationHost.Listener listener) {
        this.launcher = launcher;
        this.listener = listener;

        // Each value is constructed with a method reference that recomputes and reports the
        // outputs depending on it.
        mainAnimation = new AnimatedValue(this::applyMainState);
        hotseatAnimation = new AnimatedValue(this::applyTaskbarProgress);
        taskbarAnimation = new AnimatedValue(this::applyHotseatProgress);
        scrimAnimation = new AnimatedValue(this::applyScrimAlpha);
        overviewAnimation = new AnimatedValue(this::applyOverviewScale);
    }

    private void applyMainState() {
        listener.onMainProgress(mainAnimation.value);
        applyTaskbarProgress();
        applyScrimAlpha();
        applyOverviewScale();
    }

    private void setNavigationProgress(float progress) {
        com.android.quickstep.e0.s0.c(launcher).s0(progress, false);
    }

    private void applyScrimAlpha() {
        final float startAlpha = scrimAnimation.value;
        // Maps the main progress between the scrim value and 1 through FloatMath.mapRange.
        float alpha = FloatMath.mapRange(mainAnimation.value, startAlpha, 1f);
        listener.onScrimAlpha(alpha);
    }

    private void applyOverviewScale() {
        float overviewStart = overviewAnimation.value;
        // Same mapping as the scrim, but the range runs from the overview value down to 0.
        float overviewProgress = FloatMath.mapRange(mainAnimation.value, overviewStart, 0f);
        listener.onOverviewProgress(overviewProgress);
    }

    private void applyTaskbarProgress() {
        float taskbarStart = taskbarAnimation.value;
        // The larger of main and hotseat scales the taskbar value; for example, taskbar 0.5, main
        // 0.2 and hotseat 1 give 0.5.
        float taskbarProgress = taskbarStart * Math.max(mainAnimation.value, hotseatAnimation.value);
        listener.onTaskbarProgress(taskbarProgress);

        // The complement is passed on, so taskbar progress 0.5 sends 0.5 and taskbar progress 0
        // sends 1.
        setNavigationProgress(1 - taskbarProgress);
    }

    private void applyHotseatProgress() {
        applyTaskbarProgress();

        // The complement of the taskbar value is reported, independent of main and hotseat.
        float hotseatProgress = 1 - taskbarAnimation.value;
        listener.onHotseatProgress(hotseatProgress);
    }

    public void animateTaskbarProgress(float hotseatProgress) {
        // Starts from the current value, so an interrupted animation continues from where it is
        // instead of jumping.
        taskbarAnimation.animateToValue(taskbarAnimation.value, hotseatProgress)
                .setDuration(120)
                .start();
    }

    public void resetNavigationProgress() {
        setNavigationProgress(1f);
    }

    public Animator createMainAnimator(float toProgress, long duration) {
        // The animator is returned unstarted; the caller owns starting it.
        return mainAnimation.animateToValue(mainAnimation.value, toProgress)
                .setDuration(duration);
    }

    public AnimatedValue getScrimAnimation() {
        return scrimAnimation;
    }

    public AnimatedValue getOverviewAnimation() {
        return overviewAnimation;
    }

    public AnimatedValue getHotseatAnimation() {
        return hotseatAnimation;
    }

    public void applyLauncherState() {
        // Main is 0 when l0 returns true and 1 otherwise.
        mainAnimation.updateValue(launcher.l0() ? 0f : 1f);
        int gravity = ((WorkspaceAnimationType) launcher.U0().getState()).getGravity(launcher);
        // Hotseat is forced to 1 only when that gravity bit is present.
        boolean forceHotseat = (gravity & 0x10) != 0;
        hotseatAnimation.updateValue(forceHotseat ? 1f : 0f);

        // TaskBar
        boolean showTaskbarHome = (com.android.quickstep.e0.s0.c(launcher).L0() & 0x40000) != 0;
        // The taskbar value is 0 when the flag is set and 1 otherwise.
        taskbarAnimation.updateValue(showTaskbarHome ? 0 : 1);

        // The values are already updated, so this pushes all derived outputs once. The taskbar is
        // then reported a second time.
        applyMainState();
        applyTaskbarProgress();
    }
}
