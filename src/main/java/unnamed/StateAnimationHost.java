package unnamed;

/** What the launcher's state animations move (LauncherStateAnimator hands it the progress of each part). */
public interface StateAnimationHost {
    interface Listener {
        void onMainProgress(float progress);

        void onScrimAlpha(float alpha);

        void onOverviewProgress(float progress);

        void onTaskbarProgress(float progress);

        void onHotseatProgress(float progress);
    }
}
