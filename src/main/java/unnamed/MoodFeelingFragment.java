/*
 * Screen that shows one mood with an editable note, records analytics events and submits the note
 * through a PageListViewModel shared at activity scope. onViewCreated logs an event and fills the
 * image and note from the view model's cached payload. observeState then wires two click listeners
 * and launches three coroutines in the view lifecycle scope. Those coroutines send the empty-state
 * flow to SubmitStateHandler, the loading flow to LoadingAnimator and the flow from
 * getErrorMessageFlow to MoodStateRenderer, and each of these reaches the binding and view model
 * through the static helpers here.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.TuplesKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.Continuation;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MoodFeelingFragment extends BaseFragment {
    /**
     * Holds the view model lazily; the first getViewModel call runs createViewModel, which calls
     * requireActivity, so it must not be read before the fragment is attached to an activity.
     */
    public final LazyValue viewModel;

    public MoodFeelingFragment() {
        super(LayoutResources.fragment_mood_feeling);
        MoodFeelingFragment fragment = this;
        this.viewModel = LazyFactory.lazy(() -> createViewModel(fragment));
    }

    /**
     * Static so the collectors, LoadingAnimator, SubmitStateHandler and MoodStateRenderer can
     * reach the view binding; it only casts the BaseFragment binding to this screen's binding
     * type.
     */
    public static final MoodFeelingBinding getBinding(MoodFeelingFragment fragment) {
        return (MoodFeelingBinding) fragment.requireBinding();
    }

    /**
     * Static bridge to the private getViewModel for the same helper classes; it resolves the lazy
     * view model on first use.
     */
    public static final PageListViewModel viewModelOf(MoodFeelingFragment fragment) {
        return fragment.getViewModel();
    }

    /**
     * Handler for the info button: records an event with one key/value pair, then shows a
     * MoodDialogFragment in the child fragment manager, tagged with the class's simple name. It
     * returns Unit so it fits the click-listener lambda.
     */
    public static final Unit showInfoDialog(MoodFeelingFragment fragment, View view2) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        String event = XorCipher.decodeToString(new byte[]{}, new byte[]{});
        String param = XorCipher.decodeToString(new byte[]{}, new byte[]{});
        String value = XorCipher.decodeToString(new byte[]{}, new byte[]{});
        DelegatingAdsFacade.INSTANCE.trackEvent(event, kotlin.collections.MapsKt.mapOf(TuplesKt.to(param, value)));
        new MoodDialogFragment().show(fragment.getChildFragmentManager(), MoodDialogFragment.class.getSimpleName());
        return Unit.INSTANCE;
    }

    /**
     * Handler for the submit button: records an event, then calls fetchPage with the note
     * currently typed in moodInput and the view model's cached value. SubmitStateHandler makes the
     * same fetchPage call when the empty-state flow emits false.
     */
    public static final Unit submitMood(MoodFeelingFragment fragment, View view2) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        String event = XorCipher.decodeToString(new byte[]{}, new byte[]{});
        String param = XorCipher.decodeToString(new byte[]{}, new byte[]{});
        String value = XorCipher.decodeToString(new byte[]{}, new byte[]{});
        DelegatingAdsFacade.INSTANCE.trackEvent(event, kotlin.collections.MapsKt.mapOf(TuplesKt.to(param, value)));
        fragment.getViewModel().fetchPage(((MoodFeelingBinding) fragment.requireBinding()).moodInput.getText().toString(), fragment.getViewModel().getCachedValue());
        return Unit.INSTANCE;
    }

    private final PageListViewModel getViewModel() {
        return (PageListViewModel) this.viewModel.getValue();
    }

    /**
     * Uses the activity as the ViewModelStoreOwner, so every fragment of that activity that asks
     * for PageListViewModel gets the same instance, and it outlives this fragment's view.
     */
    public static final PageListViewModel createViewModel(MoodFeelingFragment fragment) {
        FragmentActivity activity = fragment.requireActivity();
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        return (PageListViewModel) new ViewModelProvider(activity).get(PageListViewModel.class);
    }

    public final void bindMood() {
        // Treats the cached payload as a mood key and maps it to an icon resource and a title
        // through Mood.RESOURCE_HELPER.
        String mood = this.getViewModel().getCachedPayload();
        Mood.MoodResourceHelper helper = Mood.RESOURCE_HELPER;
        int iconRes = helper.getIconRes(mood);
        Context context = this.getContext();
        // When there is no context, or the helper returns no title, the note field gets an empty
        // string instead of null.
        String string = context != null ? helper.getTitle(context, mood) : null;
        if (string == null) {
            string = "";
        }
        ((MoodFeelingBinding) this.requireBinding()).moodImage.setImageResource(iconRes);
        ((MoodFeelingBinding) this.requireBinding()).moodInput.setText(string);
    }

    @Override
    public void onViewCreated() {
        String event = XorCipher.decodeToString(new byte[]{}, new byte[]{});
        DelegatingAdsFacade.INSTANCE.trackEvent(event, kotlin.collections.MapsKt.emptyMap());
        // bindMood runs before observeState, so the cached mood fills the views first and later
        // MoodStateRenderer emissions overwrite them.
        bindMood();
        this.observeState();
    }

    public final void observeState() {
        TextView infoButton = ((MoodFeelingBinding) this.requireBinding()).infoButton;
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        MoodFeelingFragment fragment = this;
        // Each listener captures the local fragment reference and forwards to the matching static
        // handler above.
        AndroidHelpers.setDebouncedClickListener(infoButton, view2 -> showInfoDialog(fragment, view2));
        TextView submitButton = ((MoodFeelingBinding) this.requireBinding()).submitButton;
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        AndroidHelpers.setDebouncedClickListener(submitButton, view2 -> submitMood(fragment, view2));

        // Coroutine body that collects the empty-state StateFlow with collectLatest, so a new
        // value cancels a SubmitStateHandler still running for the previous one. label drives the
        // state machine: 0 starts collection and 1 is the resume after collection suspended.
        final class SubmitStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
            public int label;
            public SubmitStateCollector(Continuation continuation) {
                super(2, continuation);
            }
            public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
                return ((SubmitStateCollector) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
            @Override
            public Object invoke(Object obj, Object continuation) {
                return invoke((CoroutineScope) obj, (Continuation) continuation);
            }
            @Override
            public final Continuation create(Object obj, Continuation continuation) {
                return new SubmitStateCollector(continuation);
            }
            @Override
            public final Object invokeSuspend(Object p0) {
                Object head = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int tail = label;
                if (tail != 0) {
                    if (tail != 1) {
                        throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                    }
                    ResultKt.throwOnFailure(p0);
                } else {
                    ResultKt.throwOnFailure(p0);
                    StateFlow emptyFlow = MoodFeelingFragment.viewModelOf(fragment).getEmptyStateFlow();
                    SubmitStateHandler handler = new SubmitStateHandler(fragment, null);
                    // label is set before suspending so that the resumed call takes the label 1
                    // branch instead of starting a second collection.
                    label = 1;
                    Object result = FlowKt.collectLatest(emptyFlow, handler, this);
                    // When collectLatest suspends it returns COROUTINE_SUSPENDED, which is passed
                    // up; because a StateFlow never completes, the later resume normally carries
                    // only a failure such as cancellation, which throwOnFailure rethrows.
                    if (result == head) {
                        return head;
                    }
                }
                return Unit.INSTANCE;
            }
        }
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // Launched in the view lifecycle scope, not the fragment's, so collection stops when the
        // view is destroyed; only the lambda is supplied, with the nulls and 3 filling the other
        // launch arguments.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, new SubmitStateCollector(null), 3, null);

        // Same state machine as SubmitStateCollector, but it collects the loading flow into
        // LoadingAnimator, where collectLatest lets a newer flag cancel an animator run that has
        // not finished.
        final class LoadingStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
            public int label;
            public LoadingStateCollector(Continuation continuation) {
                super(2, continuation);
            }
            public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
                return ((LoadingStateCollector) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
            @Override
            public Object invoke(Object obj, Object continuation) {
                return invoke((CoroutineScope) obj, (Continuation) continuation);
            }
            @Override
            public final Continuation create(Object obj, Continuation continuation) {
                return new LoadingStateCollector(continuation);
            }
            @Override
            public final Object invokeSuspend(Object p0) {
                Object head = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int tail = label;
                if (tail != 0) {
                    if (tail != 1) {
                        throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                    }
                    ResultKt.throwOnFailure(p0);
                } else {
                    ResultKt.throwOnFailure(p0);
                    StateFlow loadingFlow = MoodFeelingFragment.viewModelOf(fragment).getLoadingStateFlow();
                    LoadingAnimator animator = new LoadingAnimator(fragment, null);
                    label = 1;
                    Object result = FlowKt.collectLatest(loadingFlow, animator, this);
                    if (result == head) {
                        return head;
                    }
                }
                return Unit.INSTANCE;
            }
        }
        LifecycleOwner viewLifecycleOwner2 = this.getViewLifecycleOwner();
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner2), null, null, new LoadingStateCollector(null), 3, null);

        // Collects the flow from getErrorMessageFlow with plain collect rather than collectLatest,
        // so MoodStateRenderer finishes each state before it takes the next.
        final class MoodStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
            public int label;
            public MoodStateCollector(Continuation continuation) {
                super(2, continuation);
            }
            public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
                return ((MoodStateCollector) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
            @Override
            public Object invoke(Object obj, Object continuation) {
                return invoke((CoroutineScope) obj, (Continuation) continuation);
            }
            @Override
            public final Continuation create(Object obj, Continuation continuation) {
                return new MoodStateCollector(continuation);
            }
            @Override
            public final Object invokeSuspend(Object p0) {
                Object head = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int tail = label;
                if (tail != 0) {
                    if (tail != 1) {
                        throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                    }
                    ResultKt.throwOnFailure(p0);
                } else {
                    ResultKt.throwOnFailure(p0);
                    StateFlow moodFlow = MoodFeelingFragment.viewModelOf(fragment).getErrorMessageFlow();
                    MoodStateRenderer renderer = new MoodStateRenderer(fragment);
                    label = 1;
                    if (moodFlow.collect(renderer, this) == head) {
                        return head;
                    }
                }
                // collecting never completes normally
                throw new kotlin.KotlinNothingValueException();
            }
        }
        LifecycleOwner viewLifecycleOwner3 = this.getViewLifecycleOwner();
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // The three coroutines run independently and none waits for another, so this code does not
        // fix the order of first emissions across the flows.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner3), null, null, new MoodStateCollector(null), 3, null);
    }
}
