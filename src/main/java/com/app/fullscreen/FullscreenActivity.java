package com.app.fullscreen;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.c.ev.DocumentViewModel;
import com.veltazo.detail.DetailFragment;

import unnamed.CheckoutItem;

/**
 * Opened by CheckoutFragment once a wallpaper is applied: shows the applied item full screen (DetailFragment,
 * with its close button and ad slot) for the item held in DocumentViewModel; without one it leaves.
 */
public final class FullscreenActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object held = DocumentViewModel.Companion.getCachedValue();
        if (!(held instanceof CheckoutItem)) {
            finish();
            return;
        }
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(container.getId(), DetailFragment.Companion.newInstance((CheckoutItem) held)).commit();
        }
    }
}
