/*
 * View model that runs ad-based consent checks and publishes their outcomes as events. launchCheck
 * starts CheckAndEmitJob, which calls awaitConsent. awaitConsent launches CheckOrRequestJob
 * through launchAsync, turns its two callbacks into a CompletableDeferred, and waits for that
 * under a timeout. loadAd hands a unit to AdLoader2 with an AdLoadListener that emits Empty
 * events. All events travel through a single unbuffered channel.
 */
package com.ads.consent;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.Continuation;
import android.app.Activity;
import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import unnamed.AdLoader2;
import unnamed.AppViewModel;
import kotlinx.coroutines.Job;
import unnamed.CoroutineLauncher;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import unnamed.Interpolators2;
import androidx.lifecycle.LifecycleOwner;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import unnamed.ActivityProvider;
import unnamed.SuspendedResult;
import kotlinx.coroutines.TimeoutKt;
import unnamed.XorCipher;

public final class ConsentViewModel extends AppViewModel {
    /**
     * Capacity 0 with SUSPEND makes every send wait until a receiver takes the value.
     */
    public final Channel channel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
    /**
     * receiveAsFlow shares values out among collectors: each event reaches only one collector and
     * is not broadcast.
     */
    public final Flow events = FlowKt.receiveAsFlow(this.channel);

    /**
     * Holds awaitConsent's state across its single suspension: the launched job, the value it
     * resumed with, and the resume label.
     */
    final class AwaitConsentContinuation extends ContinuationImpl {
        public Object job;
        public Object result;
        public int label;

        public AwaitConsentContinuation(Continuation continuation) {
            super(continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // Setting the sign bit tells awaitConsent that this call is a resumption, so it reuses
            // this object instead of wrapping it again.
            this.label |= Integer.MIN_VALUE;
            return ConsentViewModel.awaitCheck(ConsentViewModel.this, null, 0L, this);
        }
    }

    public ConsentViewModel(@NotNull Application application) {
        super(application);
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
    }

    public static final Object awaitCheck(ConsentViewModel consentViewModel, String str, long j, Continuation continuation) {
        return consentViewModel.awaitConsent(str, j, continuation);
    }

    public static final Channel getChannel(ConsentViewModel consentViewModel) {
        return consentViewModel.channel;
    }

    /**
     * CompletableDeferred.complete only succeeds once, so whichever of true or false arrives first
     * wins and later calls are ignored.
     */
    public static final Unit completeWithTrue(CompletableDeferred pending) {
        pending.complete(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    public static final Unit completeWithFalse(CompletableDeferred pending) {
        pending.complete(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    /**
     * The cause is ignored. The job is cancelled however pending completes, whether normally or by
     * cancellation.
     */
    public static final Unit cancelJob(Job job, Throwable cause) {
        job.cancel(null);
        return Unit.INSTANCE;
    }

    // Waits up to the given time for the consent result; the launched job is always cancelled afterwards.
    public final Object awaitConsent(String str, long j, Continuation continuation) {
        try {
            AwaitConsentContinuation awaitConsentContinuation;
            resolve: {
                // For example, a resumed label of 0x80000001 has its sign bit cleared to 1, which
                // selects the post-await branch.
                if (continuation instanceof AwaitConsentContinuation) {
                    awaitConsentContinuation = (AwaitConsentContinuation) continuation;
                    int i = awaitConsentContinuation.label;
                    if ((i & Integer.MIN_VALUE) != 0) {
                        awaitConsentContinuation.label = i - Integer.MIN_VALUE;
                        break resolve;
                    }
                }
                awaitConsentContinuation = new AwaitConsentContinuation(continuation);
            }
            Object obj = awaitConsentContinuation.result;
            Object suspended = SuspendedResult.getCOROUTINE_SUSPENDED();
            int i2 = awaitConsentContinuation.label;
            Job job;
            if (i2 != 0) {
                if (i2 != 1) {
                    throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                }
                // The launched job is read back from the continuation, because locals do not
                // survive the suspension.
                job = (Job) awaitConsentContinuation.job;
                try {
                    ResultKt.throwOnFailure(obj);
                } catch (Throwable th) {
                    // Every exit path cancels the job, including a failure delivered on resume.
                    job.cancel(null);
                    throw th;
                }
            } else {
                ResultKt.throwOnFailure(obj);
                // The deferred has no parent job, so cancelling this coroutine does not complete
                // it.
                CompletableDeferred pending = CompletableDeferredKt.CompletableDeferred((Job) null);
                // CheckOrRequestJob's success and failure callbacks complete pending with true or
                // false.
                job = launchAsync(str, () -> completeWithTrue(pending), () -> completeWithFalse(pending));
                Job launchedJob = job;
                // Completing pending cancels the launched job, so that it does not keep running
                // after the answer is known.
                pending.invokeOnCompletion(cause -> cancelJob(launchedJob, cause));
                try {
                    AwaitResultJob awaitResultJob = new AwaitResultJob(pending, null);
                    awaitConsentContinuation.job = job;
                    awaitConsentContinuation.label = 1;
                    // For example, with j = 5000 and no callback within 5 s, withTimeout throws
                    // TimeoutCancellationException, and the job is cancelled before the exception
                    // is rethrown.
                    obj = TimeoutKt.withTimeout(j, awaitResultJob, awaitConsentContinuation);
                    if (obj == suspended) {
                        return suspended;
                    }
                } catch (Throwable th) {
                    job.cancel(null);
                    throw th;
                }
            }
            boolean booleanValue;
            try {
                booleanValue = (Boolean) obj;
            } catch (Throwable th) {
                job.cancel(null);
                throw th;
            }
            // Cancelled on success too, so the launched job never outlives this call.
            job.cancel(null);
            return Boxing.boxBoolean(booleanValue);
        } catch (Throwable thrown) {
            // Rethrows checked and unchecked throwables unchanged, without wrapping them.
            throw rethrow(thrown);
        }
    }

    public final Flow getEvents() {
        return this.events;
    }

    /**
     * Fire-and-forget: the result arrives later as a Flagged event on events.
     */
    public final void launchCheck(String str, long j) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), Interpolators2.getSpringSpec().getImmediate(), null, new CheckAndEmitJob(str, this, j, null), 2, null);
    }

    public final void loadAd(String str, Activity activity) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // A lifecycle owner is passed only when the activity is one. The listener reports the
        // outcome back to this view model.
        AdLoader2.loadAd(str, null, new ActivityProvider(activity), activity instanceof LifecycleOwner ? (LifecycleOwner) activity : null, null, null, new AdLoadListener(str, this), true);
    }

    public final Job launchAsync(String str, Function0 function0, Function0 function02) {
        // The fresh Job replaces the scope's job as parent. A failure in the launched coroutine
        // therefore does not cancel the view model scope, and clearing that scope does not cancel
        // the coroutine.
        return CoroutineLauncher.launch(CoroutineScopeKt.plus(ViewModelKt.getViewModelScope(this), JobKt.Job(null)), null, null, new CheckOrRequestJob(str, function0, this, function02, null), 3, null);
    }

    /**
     * Exploits generic erasure to throw any Throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
