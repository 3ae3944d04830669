package com.ads.bridge;

import android.view.ViewGroup;

import unnamed.SwipeBannerController;
import unnamed.ViewAttachment;
import unnamed.ViewOwner;
import unnamed.XorCipher;

public final class AdViewWrapper implements ViewAttachment {

    public final SwipeBannerController banner;

    public AdViewWrapper(SwipeBannerController banner) {
        this.banner = banner;
    }

    @Override
    public void attach(ViewGroup container, ViewOwner lifecycleOwner) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        banner.attach(container, lifecycleOwner);
    }

    @Override
    public void detach() {
        banner.detach();
    }
}
