/*
 * Hosts a content screen inside a FrameLayout built in code. onCreate binds the view model's
 * adapter to the activity and attaches the view model's FlowController to the container. The
 * controller then shows either a pending ListItem from WebLauncher or the default content, and the
 * view model's query comes from the deep-link extra. Two seconds after creation, a
 * lifecycle-scoped coroutine asks ConsentHelper to query consent for an ad unit picked from
 * ConfigStore2. Back presses go through BackPressCallback with the same controller and unit.
 * onDestroy unbinds the adapter that onCreate bound.
 */
package com.app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.DelayKt;
import kotlin.coroutines.Continuation;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.app.consent.ConsentHelper;
import com.web.launcher.WebLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ConfigStore2;
import unnamed.CoroutineLauncher;
import unnamed.FlowController;
import unnamed.LazyFactory;
import unnamed.LazyValue;
import unnamed.ListItem;
import unnamed.Logger2;
import unnamed.SearchViewModel;
import unnamed.SuspendedResult;
import unnamed.WindowIds;
import unnamed.XorCipher;

public final class ContentActivity extends AppCompatActivity {

    /**
     * The view model is created on the first getValue call rather than at construction, so
     * ViewModelProvider only runs once the activity can supply its ViewModelStore.
     */
    public final LazyValue viewModel = LazyFactory.lazy(() -> createViewModel(this));

    public static final SearchViewModel createViewModel(ContentActivity activity) {
        return new ViewModelProvider(activity).get(SearchViewModel.class);
    }

    public final SearchViewModel getViewModel() {
        return (SearchViewModel) viewModel.getValue();
    }

    /** Opens the content page for a deep link (onCreate reads it back under the same key). */
    public static void start(Context context, String page) {
        Intent intent = new Intent(context, ContentActivity.class);
        intent.putExtra(XorCipher.decodeToString(new byte[]{}, new byte[]{}), page);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        getViewModel().getAdapter().setCountry(WebLauncher.INSTANCE.getCountryCode());
        getViewModel().getAdapter().bind(this);
        
        FrameLayout container = new FrameLayout(this);
        // A generated id lets attachTo find this container by id to place the controller's content
        // inside it.
        container.setId(View.generateViewId());
        container.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(container);

        getWindow().setBackgroundDrawableResource(WindowIds.bg_window);
        
        Intent intent = getIntent();
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // A null result means nothing is pending. This value decides both the fallback query and
        // which screen the controller shows.
        ListItem pending = WebLauncher.INSTANCE.getPendingData(intent);
        String deepLink = getIntent().getStringExtra(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        Logger2.debug(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}) + deepLink + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + (pending != null));
        // A missing or empty deep link is replaced by one of two values, chosen by whether pending
        // data exists.
        if (deepLink == null || deepLink.isEmpty()) {
            deepLink = (pending == null)
                    ? XorCipher.decodeToString(new byte[]{}, new byte[]{})
                    : XorCipher.decodeToString(new byte[]{}, new byte[]{});
        }

        FlowController loadingState = getViewModel().getLoadingState();
        // The controller is attached before showDefault or showItem, which display into this
        // container.
        loadingState.attachTo(this, container.getId());

        getViewModel().setQuery(deepLink);
        
        if (pending == null) {
            loadingState.showDefault();
        } else {
            loadingState.showItem(pending);
        }

        // Both the delayed consent task and BackPressCallback capture this ad unit id.
        String adUnitId = ConfigStore2.INSTANCE.selectValue(
            XorCipher.decodeToString(new byte[]{}, new byte[]{}), 
            XorCipher.decodeToString(new byte[]{}, new byte[]{})
        );

        // Query consent after a 2 second delay
        final class DelayedAdTask extends SuspendLambda implements Function2<Object, Object, Object> {
            /**
             * This is the coroutine's resume point: 0 before the delay and 1 after it resumes. Any
             * other value reaches the exception branch.
             */
            public int stepIndex;

            public DelayedAdTask(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = SuspendedResult.getCOROUTINE_SUSPENDED();
                switch (stepIndex) {
                    case 0:
                        ResultKt.throwOnFailure(result);
                        stepIndex = 1;
                        // If delay suspends, this method returns and is re-entered with stepIndex
                        // 1 after 2000 ms. If it does not suspend, control falls straight through
                        // to the consent query.
                        if (DelayKt.delay(2000L, this) == suspended) {
                            return suspended;
                        }
                        break;
                    case 1:
                        ResultKt.throwOnFailure(result);
                        break;
                    default:
                        throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                }
                // Both paths reach this point only after the delay has completed, so the consent
                // query runs once per launch.
                ConsentHelper.Companion.getInstance().queryConsent(ContentActivity.this, adUnitId, null);
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation create(Object value, Continuation completion) {
                // Each create returns a new instance, so stepIndex starts at 0 for every run.
                return new DelayedAdTask(completion);
            }

            public final Object invoke(CoroutineScope scope, Continuation continuation) {
                return ((DelayedAdTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public Object invoke(Object scope, Object continuation) {
                return invoke((CoroutineScope) scope, (Continuation) continuation);
            }
        }
        // The lifecycle scope is cancelled when the activity is destroyed. That stops a pending
        // delay, so the consent query is skipped if the activity dies within 2 seconds.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new DelayedAdTask(null), 3, null);

        // Handle back button
        getOnBackPressedDispatcher().addCallback(new BackPressCallback(loadingState, this, adUnitId));
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Releases the adapter binding made in onCreate.
        getViewModel().getAdapter().unbind();
    }
}
