/*
 * Shows or hides the loading overlay of a MoodFeelingFragment based on a Boolean. True shows the
 * overlay and starts its Lottie animation, and false hides it and cancels the animation.
 * MoodFeelingFragment passes one instance to collectLatest over the view model's loading
 * StateFlow, and each value runs in a fresh copy made by create.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.Continuation;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingAnimator extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public boolean visible;
    public final MoodFeelingFragment fragment;

    @Override
    public Object invoke(Object obj, Object continuation) {
        return invoke(((Boolean) obj).booleanValue(), (Continuation) continuation);
    }

    public final Object invoke(boolean bl, Continuation continuation) {
        return ((LoadingAnimator)this.create(bl, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public LoadingAnimator(MoodFeelingFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create returns a new instance for each value instead of reusing this one, so visible and
        // label belong to that one invocation, and the given Continuation becomes its completion.
        final LoadingAnimator loadingAnimator = new LoadingAnimator(this.fragment, continuation);
        loadingAnimator.visible = ((Boolean)obj).booleanValue();
        return loadingAnimator;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The body has no suspension point, so only label 0 is valid; any other value means the
        // instance was resumed a second time.
        if (this.label != 0) {
            throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        }
        ResultKt.throwOnFailure(object);
        if (this.visible) {
            View view2 = MoodFeelingFragment.getBinding(this.fragment).loadingOverlay;
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            view2.setVisibility(0);
            LottieAnimationView lottieAnimationView = MoodFeelingFragment.getBinding(this.fragment).loadingAnimation;
            // The animation is started only when it is not already running, so a repeated true
            // leaves a running animation as it is.
            if (!lottieAnimationView.isAnimating()) {
                lottieAnimationView.playAnimation();
            }
        } else {
            View view3 = MoodFeelingFragment.getBinding(this.fragment).loadingOverlay;
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            // 8 is View.GONE, so the hidden overlay takes no layout space; the 0 above is
            // View.VISIBLE.
            view3.setVisibility(8);
            MoodFeelingFragment.getBinding(this.fragment).loadingAnimation.cancelAnimation();
        }
        return Unit.INSTANCE;
    }
}
