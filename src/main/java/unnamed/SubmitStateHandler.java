/*
 * Reacts to each Boolean from the view model's empty-state flow. On false it resubmits the current
 * note by calling fetchPage with the moodInput text and the cached value; on true it does nothing.
 * Each value runs in a fresh copy made by create, so enabled and label belong to one invocation.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubmitStateHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public boolean enabled;
    public final MoodFeelingFragment fragment;

    @Override
    public Object invoke(Object obj, Object continuation) {
        return invoke(((Boolean) obj).booleanValue(), (Continuation) continuation);
    }

    public final Object invoke(boolean enabled2, Continuation continuation) {
        return ((SubmitStateHandler)this.create(enabled2, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public SubmitStateHandler(MoodFeelingFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        final SubmitStateHandler submitStateHandler = new SubmitStateHandler(this.fragment, continuation);
        submitStateHandler.enabled = ((Boolean)obj).booleanValue();
        return submitStateHandler;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // There is no suspension point, so any label other than 0 means a second resume and is
        // rejected.
        if (this.label != 0) {
            throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        }
        ResultKt.throwOnFailure(object);
        if (this.enabled) {
            return Unit.INSTANCE;
        }
        // The note is read from the binding when the value arrives, so it sends whatever the user
        // has typed at that moment, not the text present when collection began.
        MoodFeelingFragment.viewModelOf(this.fragment).fetchPage(MoodFeelingFragment.getBinding(this.fragment).moodInput.getText().toString(), MoodFeelingFragment.viewModelOf(this.fragment).getCachedValue());
        return Unit.INSTANCE;
    }
}
