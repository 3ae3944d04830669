package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.app.callbacks.LifecycleCallbacks;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** What the ads facade forwards to: placement checks, loads, shows and banners. */
public interface AdManager {

    boolean canShow(String placement);

    Object awaitReady(Continuation<? super Unit> continuation);

    boolean hasAd(String placement);

    void loadAd(Context context, String placement, RequestCallback callback);

    void presentAd(String placement, Activity activity, LifecycleOwner owner, LifecycleCallbacks callback);

    void requestAd(Context context, String placement, boolean preload, RequestCallback callback);

    void preloadAd(String placement, Activity activity, LifecycleOwner owner, boolean preload, StringCallback stringCallback, LifecycleCallbacks callback);

    void showAd(Context context, String placement, Map<String, String> params, RequestCallback callback);

    void showBanner(String placement, ViewGroup container, LifecycleOwner owner, AdDisplayOptions options, LifecycleCallbacks callback);
}
