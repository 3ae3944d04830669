/*
 * Adapts a SwipeBannerController to the ViewAttachment interface by forwarding attach and detach
 * to it unchanged. AdsBridge.createAttachment builds one around the banner that
 * ConfigSyncManager.waitForStart returns.
 */
package com.ads.bridge;

import android.view.ViewGroup;

import unnamed.SwipeBannerController;
import unnamed.ViewAttachment;
import androidx.lifecycle.LifecycleOwner;
import unnamed.XorCipher;

public final class AdViewWrapper implements ViewAttachment {

    public final SwipeBannerController banner;

    public AdViewWrapper(SwipeBannerController banner) {
        this.banner = banner;
    }

    @Override
    public void attach(ViewGroup container, LifecycleOwner lifecycleOwner) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        banner.attach(container, lifecycleOwner);
    }

    @Override
    public void detach() {
        banner.detach();
    }
}
