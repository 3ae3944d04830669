/*
 * A sign-in screen turns its title view into a Google sign-in or sign-out button. initView makes
 * the action bar's left icon finish the screen, starts observeSignInState and puts a click
 * listener on the title. observeSignInState launches a collector over the repository's sign-in
 * events, and each event's success flag travels through setGoogleState to updateGoogleButton,
 * which launches GoogleButtonUpdater to restyle the title. A click goes to startSignIn, which
 * checks isSignedIn and launches ContextSignInCollector when signed in or ContextSignOutCollector
 * otherwise; every coroutine runs in the lifecycle scope and is cancelled with the activity.
 */
package com.prinevik;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import unnamed.ResultBox;
import androidx.lifecycle.LifecycleOwnerKt;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.AndroidHelpers;
import unnamed.BaseActivity;
import unnamed.CoroutineLauncher;
import unnamed.Interpolators2;
import unnamed.LayoutResources;
import unnamed.Logger2;
import unnamed.SignInRepository;
import unnamed.SuspendedResult;
import unnamed.ViewBindingHolder;
import unnamed.XorCipher;

public final class SignInActivity extends BaseActivity {
    /**
     * Tag for every debug line this activity and its collectors write; the collectors read it
     * through getLogTag.
     */
    public final String logTag = XorCipher.decodeToString(new byte[]{}, new byte[]{});

    public SignInActivity() {
        // The layout resource goes to the base class, and getViewBinding is cast to
        // ViewBindingHolder throughout, which supplies actionBar and titleView.
        super(LayoutResources.activity_sign_page);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((ViewBindingHolder) getViewBinding()).actionBar.setLeftIconClickListener(new Function0() {
            @Override
            public final Object invoke() {
                return SignInActivity.closeScreen(SignInActivity.this);
            }
        });
        // Each initView call launches a further event collector in the lifecycle scope.
        observeSignInState();
        TextView titleView = ((ViewBindingHolder) getViewBinding()).titleView;
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        AndroidHelpers.setDebouncedClickListener(titleView, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return SignInActivity.onSignInClick(SignInActivity.this, (View) obj);
            }
        });
    }

    public final void observeSignInState() {
        // Declared inside the method so its collector can reach the activity as
        // SignInActivity.this; apart from the continuation it carries no constructor state.
        final class SignInStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
            public int label;

            public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
                return ((SignInStateCollector) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public Object invoke(Object scope, Object continuation) {
                return invoke((CoroutineScope) scope, (Continuation) continuation);
            }

            public SignInStateCollector(Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public final Continuation create(Object obj, Continuation continuation) {
                return new SignInStateCollector(continuation);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                Object coroutine_suspended = SuspendedResult.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure($result);
                        Flow flowCollectorObserveSignInEvents = SignInRepository.INSTANCE.observeSignInEvents();
                        final SignInActivity signInActivity = SignInActivity.this;
                        FlowCollector collector = new FlowCollector() {
                            @Override
                            public final Object emit(Object obj, Continuation continuation) {
                                String tag = SignInActivity.getLogTag(signInActivity);
                                String message = XorCipher.decodeToString(new byte[]{}, new byte[]{});
                                Object event = obj;
                                Logger2.debug(tag, message + ResultBox.isSuccess(ResultBox.unbox(event)));
                                // Only the success flag of the boxed Result is used: success
                                // restyles the title for the signed-in state and failure for the
                                // signed-out state.
                                SignInActivity.setGoogleState(signInActivity, ResultBox.isSuccess(ResultBox.unbox(event)));
                                return Unit.INSTANCE;
                            }
                        };
                        // Advanced before collect so a resumed run takes case 1; that case is
                        // reached only once collect has completed or failed.
                        this.label = 1;
                        if (flowCollectorObserveSignInEvents.collect(collector, this) == coroutine_suspended) {
                            return coroutine_suspended;
                        }
                        break;
                    case 1:
                        ResultKt.throwOnFailure($result);
                        break;
                    default:
                        throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                }
                return Unit.INSTANCE;
            }
        }
        // Mask 3 leaves the first two launch arguments, context and start, at their defaults; the
        // null continuation makes this the template instance that invoke clones through create.
        CoroutineLauncher.launch$default(LifecycleOwnerKt.getLifecycleScope(this), null, null, new SignInStateCollector(null), 3, null);
    }

    public final void startSignIn(Context context) {
        // The state is read once per click, for example true launches ContextSignInCollector and
        // false launches ContextSignOutCollector.
        boolean signedIn = SignInRepository.INSTANCE.isSignedIn();
        Logger2.debug(this.logTag, XorCipher.decodeToString(new byte[]{}, new byte[]{}) + signedIn);
        if (signedIn) {
            CoroutineLauncher.launch$default(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ContextSignInCollector(context, this, null), 3, null);
        } else {
            CoroutineLauncher.launch$default(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ContextSignOutCollector(context, this, null), 3, null);
        }
    }

    public final void updateGoogleButton(boolean signedIn) {
        // Here the first, context argument is filled with Interpolators2.getSpringSpec(), and mask
        // 2 defaults only the second argument.
        CoroutineLauncher.launch$default(LifecycleOwnerKt.getLifecycleScope(this), Interpolators2.getSpringSpec(), null, new GoogleButtonUpdater(signedIn, this, null), 2, null);
    }

    /**
     * Static bridge that lets the anonymous FlowCollector in observeSignInState reach
     * updateGoogleButton.
     */
    public static final void setGoogleState(SignInActivity signInActivity, boolean signedIn) {
        signInActivity.updateGoogleButton(signedIn);
    }

    public static final Unit closeScreen(SignInActivity signInActivity) {
        signInActivity.finish();
        return Unit.INSTANCE;
    }

    /**
     * The activity itself is passed as the Context that startSignIn hands to the chosen collector.
     */
    public static final Unit onSignInClick(SignInActivity signInActivity, View it) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        signInActivity.startSignIn(signInActivity);
        return Unit.INSTANCE;
    }

    /**
     * These static accessors let collectors in other classes read the binding and the log tag.
     */
    public static final ViewBindingHolder getBinding(SignInActivity signInActivity) {
        return (ViewBindingHolder) signInActivity.getViewBinding();
    }

    public static final String getLogTag(SignInActivity signInActivity) {
        return signInActivity.logTag;
    }
}
