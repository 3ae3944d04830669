/*
 * Filter-based listener that, when tested, can pass a deferred animator factory on and lets the
 * first animation request consume it. test wraps the stored factory in a wrapper tied to a
 * CancellationSignal, passes both to R on the object from e3, calls U1 and then defers to the
 * parent test. unregister clears the stored factory, so a wrapper invoked afterwards builds no
 * animator.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.annotation.TargetApi;
import android.os.CancellationSignal;

import com.android.launcher3.o;

import java.util.function.BiPredicate;

@TargetApi(28)
public class CancellableAnimatorDelegate extends FilteredListener<o> {
    
    /**
     * The wrapper reads this field when it is invoked, not when test runs, so clearing it in
     * unregister still affects a pending request.
     */
    private AnimatorFactory animatorFactory;

    public CancellableAnimatorDelegate(BiPredicate<o, Boolean> cancelFilter) {
        super(cancelFilter, o.p1);
    }

    @Override
    public void unregister() {
        // Cleared before the parent unregisters, so a wrapper held elsewhere finds null and
        // returns no animator.
        animatorFactory = null;
        super.unregister();
    }

    @Override
    public boolean test(o launcher, boolean alreadyOnHome) {
        if (animatorFactory != null) {
        	com.android.launcher3.u ctrlr = ((com.android.launcher3.e) launcher).e3();
            CancellationSignal cancellationSignal = new CancellationSignal();
            // One-shot factory: the stored factory is consumed on the first call
            AnimatorFactory factory = new AnimatorFactory() {
                @Override
                public AnimatorSet createAnimator(android.view.RemoteAnimationTarget[] openTargets,
                                                  android.view.RemoteAnimationTarget[] closeTargets) {
                    // The signal is cancelled as soon as an animator is requested, whether or not
                    // one is returned.
                    cancellationSignal.cancel();
                    
                    AnimatorFactory nextFactory = animatorFactory;
                    animatorFactory = null;
                    // An animator is built only if a factory is still stored and the current
                    // state's hasFlag7 is set; otherwise null is returned, for example after
                    // unregister has run.
                    return nextFactory != null && ((WorkspaceAnimationType) launcher.U0().getState()).hasFlag7
                            ? nextFactory.createAnimator(openTargets, closeTargets)
                            : null;
                }
            };
            ctrlr.R(factory, cancellationSignal);
        }
        // Runs on every call, whether or not a factory was stored, before the parent decides the
        // result.
        launcher.U1();
        return super.test(launcher, alreadyOnHome);
    }
}
