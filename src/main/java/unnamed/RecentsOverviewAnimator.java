/*
 * Drives the launcher's recents view between UI states. setState applies the target values at
 * once, and createAnimationToNewState adds them to an animation being built. Both paths share
 * applyAlphas, which sets three alphas from flag bits of the target state, and both push
 * state.getMinScale() to the recents view. Only when the change enters or leaves OVERVIEW does an
 * extra animator from the recents view join the animation.
 */
package unnamed;

import android.annotation.TargetApi;
import android.util.FloatProperty;

import androidx.annotation.NonNull;

import com.android.quickstep.views.ClearAllButton;
import com.android.quickstep.views.LauncherRecentsView;
import com.android.quickstep.views.SplitPlaceholderView;

@TargetApi(26)
public final class RecentsOverviewAnimator extends BaseStateAnimator<LauncherRecentsView> {

    public RecentsOverviewAnimator(com.android.launcher3.e launcherActivity) {
        super(launcherActivity);
    }

    private boolean isOverviewState(@NonNull LauncherUiState state) {
        return state == LauncherUiState.OVERVIEW;
    }

    private void applyAlphas(StateCallbacks propertySetter, StateAnimationConfig stateConfig, LauncherUiState state) {
        // The clear-all button is fully shown only when the state has flag bit 32, otherwise
        // hidden.
        float clearAllAlpha = state.hasAllFlags(this.launcher, 32) ? 1.0f : 0.0f;
        propertySetter.setFloat(this.recentsView.getClearAllButton(), ClearAllButton.r0, clearAllAlpha, Interpolators.LINEAR);
        float overviewAlpha;
        // Both flag bit 8 and the recents view's check of the state must hold for this alpha to
        // reach 1.
        if (state.hasAllFlags(this.launcher, 8) && this.recentsView.g3(state)) {
            overviewAlpha = 1.0f;
        } else {
            overviewAlpha = 0.0f;
        }
        // This is the only alpha whose interpolator comes from the config, looked up under key 14
        // with LINEAR as the fallback.
        propertySetter.setFloat(this.launcher.d3().getVisibilityAlpha(), AnimatedProperties.VISIBILITY_ALPHA, overviewAlpha, stateConfig.getDuration(14, Interpolators.LINEAR));
        // The split placeholder tops out at 0.85 rather than full opacity when flag bit 128 is
        // set.
        float splitPlaceholderAlpha = state.hasAllFlags(this.launcher, 128) ? 0.85f : 0.0f;
        propertySetter.setFloat(this.recentsView.getSplitPlaceholder(), SplitPlaceholderView.g0, splitPlaceholderAlpha, Interpolators.LINEAR);
    }

    @Override
    public FloatProperty<com.android.quickstep.views.c> getAlphaProperty() {
        return com.android.quickstep.views.c.Q2;
    }

    @Override
    public FloatProperty<com.android.quickstep.views.c> getScaleProperty() {
        return com.android.quickstep.views.c.S2;
    }

    @Override
    public void setState(@NonNull LauncherUiState state) {
        super.setState(state);
        if (state.showsOverviewUi()) {
            this.recentsView.u3();
            this.recentsView.Z2();
        }
        // IMMEDIATE acts as the property setter here, and a default config supplies the
        // visibility-alpha interpolator.
        applyAlphas(StateCallbacks.IMMEDIATE, new StateAnimationConfig(), state);
        this.recentsView.setFullscreenProgress(state.getMinScale());
    }

    @Override
    public void createAnimationToNewState(@NonNull LauncherUiState state, @NonNull StateAnimationConfig stateConfig, @NonNull AnimatorBuilder animatorBuilder) {
        super.createAnimationToNewState(state, stateConfig, animatorBuilder);
        if (state.showsOverviewUi()) {
            // On entering a state that shows overview UI, one call is deferred to the animation's
            // end and the other runs while building; leaving runs Z2 when the animation starts.
            animatorBuilder.runOnEnd(() -> this.recentsView.H2(3));
            this.recentsView.u3();
        } else {
            animatorBuilder.runOnStart(RunnableUtils.fromMethod(this.recentsView::Z2));
        }
        // The launcher's state is read before the new animation plays, so it is still the old
        // state. Moving between two non-overview states, or staying in OVERVIEW, adds no extra
        // animator.
        LauncherUiState currentState = (LauncherUiState) this.launcher.U0().getState();
        AnimatorBuilder fadeBuilder;
        if (isOverviewState(state) && !isOverviewState(currentState)) {
            fadeBuilder = this.recentsView.V1();
            animatorBuilder.addAnimator(fadeBuilder.buildAnim());
        } else if (!isOverviewState(state) && isOverviewState(currentState)) {
            fadeBuilder = this.recentsView.Q1(true);
            animatorBuilder.addAnimator(fadeBuilder.buildAnim());
        }
        applyAlphas(animatorBuilder, stateConfig, state);
        animatorBuilder.setFloat(this.recentsView, com.android.quickstep.views.c.R2, state.getMinScale(), Interpolators.LINEAR);
    }
}
