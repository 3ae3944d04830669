// Stands in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads), which no registry serves: only the members its
// internals kept in the app call (shrunk names as the SDK ships them).
package com.yandex.mobile.ads.impl;

import android.widget.ImageView;
import android.widget.ProgressBar;

/** The views of a preview: the image and the progress shown while it loads. */
public final class we2 {
    private final ImageView imageView;
    private final ProgressBar progressBar;

    public we2(ImageView imageView, ProgressBar progressBar) {
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    public ImageView a() {
        return imageView;
    }

    public ProgressBar b() {
        return progressBar;
    }
}
