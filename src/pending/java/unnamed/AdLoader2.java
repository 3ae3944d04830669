package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import java.util.Map;

import kotlin.Unit;

import com.app.callbacks.LifecycleCallbacks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdLoader2 implements AdManager {

    public final boolean isEnabled() {
        return SdkState.INSTANCE.isInitialized();
    }

    @Override
    public boolean canShow(@NotNull String placement) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});

        return AppCoordinator.instance.isAllowed(placement);
    }

    @Override
    @Nullable
    public Object awaitReady(
            @NotNull Continuation<? super Unit> continuation
    ) {
        Object result = SdkState.INSTANCE.awaitReady(continuation);
        return result == SuspendedResult.getCOROUTINE_SUSPENDED()
                ? result
                : Unit.INSTANCE;
    }

    @Override
    public boolean hasAd(@NotNull String placement) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});

        if (!isEnabled()) {
            return false;
        }
        return AppCoordinator.instance.isBlocked(placement);
    }

    @Override
    public void loadAd(@NotNull Context context,
                       @NotNull String placement,
                       @Nullable RequestCallback callback) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});

        requestAd(context, placement, false, callback);
    }

    @Override
    public void presentAd(@NotNull String placement,
                          @NotNull Activity activity,
                          @NotNull PlacementContext owner,
                          @Nullable LifecycleCallbacks callback) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});

        preloadAd(placement, activity, owner, false, null, callback);
    }

    @Override
    public void requestAd(@NotNull Context context,
                          @NotNull String placement,
                          boolean preload,
                          @Nullable RequestCallback callback) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});

        if (!isEnabled()) {
            Logger2.d(
                    XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{}) + placement
                            + XorCipher.decodeToString(new byte[]{}, new byte[]{})
            );

            if (callback != null) {
                callback.onMessage(-1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }
        } else if (hasAd(placement)) {
            Logger2.d(
                    XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{}) + placement
                            + XorCipher.decodeToString(new byte[]{}, new byte[]{})
            );

            if (callback != null) {
                callback.onSuccess();
            }
        } else {
            if (!preload || !canShow(placement)) {
                Logger2.d(
                        XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                        XorCipher.decodeToString(new byte[]{}, new byte[]{}) + placement
                                + XorCipher.decodeToString(new byte[]{}, new byte[]{})
                );

                AppCoordinator.instance.loadAd(
                        context,
                        placement,
                        null,
                        new AdBridge.ResultCallback(callback)
                );
            } else {
                Logger2.d(
                        XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                        XorCipher.decodeToString(new byte[]{}, new byte[]{}) + placement
                                + XorCipher.decodeToString(new byte[]{}, new byte[]{})
                );

                if (callback != null) {
                    callback.onMessage(-1, XorCipher.decodeToString(new byte[]{}, new byte[]{}) + placement
                            + XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    @Override
    public void preloadAd(@NotNull String placement,
                          @Nullable Activity activity,
                          @NotNull PlacementContext owner,
                          boolean preload,
                          @Nullable StringCallback stringCallback,
                          @Nullable LifecycleCallbacks callback) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});

        if (!isEnabled()) {
            Logger2.d(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{}) + placement
                            + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + preload);
            if (callback != null) {
                callback.onMessage(-1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }

        AppCoordinator coordinator = AppCoordinator.instance;
        boolean blocked = coordinator.isBlocked(placement);

        Logger2.d(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                XorCipher.decodeToString(new byte[]{}, new byte[]{}) + placement
                        + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + blocked
                        + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + stringCallback);

        if (!preload || blocked) {
            if (!blocked && stringCallback != null && canShow(placement)) {
                Logger2.d(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                        XorCipher.decodeToString(new byte[]{}, new byte[]{}) + placement
                                + XorCipher.decodeToString(new byte[]{}, new byte[]{}));

                stringCallback.accept(placement);
                return;
            }

            Logger2.d(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{}) + placement
                            + XorCipher.decodeToString(new byte[]{}, new byte[]{}));

            AdPresenter.INSTANCE.loadAd(
                    placement,
                    null,
                    new ActivityRef(activity),
                    owner,
                    null,
                    null,
                    new AdBridge.AdListenerAdapter(callback),
                    true
            );
            return;
        }

        if (!coordinator.isAllowed(placement)) {
            requestAd(activity, placement, true, null);
        }

        if (callback != null) {
            callback.onMessage(
                    -1,
                    XorCipher.decodeToString(new byte[]{}, new byte[]{}) + placement
                            + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + preload
                            + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + blocked
            );
        }
    }

    @Override
    public void showAd(@NotNull Context context,
                       @NotNull String placement,
                       @NotNull Map<String, String> params,
                       @Nullable RequestCallback callback) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});

        if (!isEnabled()) {
            Logger2.d(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{}) + placement
                            + XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            if (callback != null) {
                callback.onMessage(-1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }

        if (hasAd(placement)) {
            Logger2.d(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{}) + placement
                            + XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            if (callback != null) {
                callback.onSuccess();
                return;
            }
            return;
        }

        if (!canShow(placement)) {
            Logger2.d(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{}) + placement
                            + XorCipher.decodeToString(new byte[]{}, new byte[]{}));

            AppCoordinator.instance.displayAd(
                    context,
                    placement,
                    null,
                    new AdBridge.ResultCallback(callback)
            );
            return;
        }

        Logger2.d(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                XorCipher.decodeToString(new byte[]{}, new byte[]{}) + placement
                        + XorCipher.decodeToString(new byte[]{}, new byte[]{}));

        if (callback != null) {
            callback.onMessage(-1, XorCipher.decodeToString(new byte[]{}, new byte[]{}) + placement
                    + XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showBanner(@NotNull String placement,
                           @NotNull ViewGroup container,
                           @NotNull PlacementContext owner,
                           @Nullable AdDisplayOptions opts,
                           @Nullable LifecycleCallbacks callback) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});

        if (!isEnabled()) {
            Logger2.d(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{}) + placement
                            + XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            if (callback != null) {
                callback.onMessage(-1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AppCoordinator.instance.requestAd(
                placement,
                null,
                new ViewContainer(container),
                owner,
                opts,
                null,
                new AdBridge.AdListenerAdapter(callback)
        );
    }
}
