package unnamed;

import android.util.FloatProperty;

/** Moves the launcher's overview panel with its state: shown while the state shows the overview's controls, hidden
 *  otherwise; the subclass names the panel's alpha and scale properties. */
public abstract class BaseStateAnimator<T extends com.android.quickstep.views.c> {
    protected final com.android.launcher3.e launcher;
    protected final T recentsView;

    @SuppressWarnings("unchecked")
    protected BaseStateAnimator(com.android.launcher3.e launcher) {
        this.launcher = launcher;
        this.recentsView = (T) launcher.C0();
    }

    public abstract FloatProperty<com.android.quickstep.views.c> getAlphaProperty();

    public abstract FloatProperty<com.android.quickstep.views.c> getScaleProperty();

    public void setState(LauncherUiState state) {
        getAlphaProperty().setValue(recentsView, state.showsOverviewUi() ? 1f : 0f);
    }

    public void createAnimationToNewState(LauncherUiState state, StateAnimationConfig config, AnimatorBuilder builder) {
        builder.setFloat(recentsView, getAlphaProperty(), state.showsOverviewUi() ? 1f : 0f, Interpolators.LINEAR);
    }
}
