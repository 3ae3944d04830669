/*
 * A preview image is loaded into a view holder's ImageView, and the holder's ProgressBar is shown
 * whenever there is nothing to display. a(viewHolder) passes the image source's value and a
 * callback to the loader. The callback holds the two views through delegates from fo1.a and, once
 * the loader delivers a result, shows the bitmap or falls back to making the progress bar visible.
 */
package com.yandex.mobile.ads.impl;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ll1 {

    @NotNull
    private final hb2 a;

    @NotNull
    private final ui0 b;

    public ll1(@NotNull hb2 imageSource, @NotNull ui0 imageLoader) {
        this.a = imageSource;
        this.b = imageLoader;
    }

    public final void a(@NotNull we2 viewHolder) {
        ImageView imageView = viewHolder.a();
        ProgressBar progressBar = viewHolder.b();
        // With no image view or a null source nothing is loaded, so only the progress bar is made
        // visible.
        if (imageView == null || this.a.a() == null) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            this.b.a(this.a.a(), new a(imageView, progressBar));
        }
    }

    public static final class a implements ui0.b {
        /**
         * Property metadata for the two delegated views; index 0 is read for the preview and index
         * 1 for the progress bar in the getValue calls.
         */
        static final KProperty<Object>[] c = new KProperty[]{da.a(a.class, "preview", "getPreview()Landroid/widget/ImageView;", 0), da.a(a.class, "progressBar", "getProgressBar()Landroid/widget/ProgressBar;", 0)};

        @NotNull
        private final eo1 a;

        @NotNull
        private final eo1 b;

        public a(@NotNull ImageView imageView, @NotNull ProgressBar progressBar) {
            this.a = fo1.a(imageView);
            this.b = fo1.a(progressBar);
        }

        @Override
        public final void a(@Nullable Bitmap bitmap) {
            if (bitmap != null) {
                ImageView imageView = (ImageView) this.a.getValue(this, c[0]);
                if (imageView != null) {
                    imageView.setImageBitmap(bitmap);
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    ProgressBar progressBar = (ProgressBar) this.b.getValue(this, c[1]);
                    if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                ProgressBar progressBar2 = (ProgressBar) this.b.getValue(this, c[1]);
                if (progressBar2 != null) {
                    progressBar2.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
