/*
 * Shows a checkout flow on an edge-to-edge window with light system-bar icons. The flow is built
 * from the value cached in DocumentViewModel. If that value is not a CheckoutItem, the activity
 * logs and finishes without showing anything. Otherwise a CheckoutListener is attached to a
 * container built in code and started, an event is tracked, and back presses go to the listener
 * through SplashBackCallback.
 */
package com.app.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.flow.checkout.CheckoutListener;
import com.c.ev.DocumentViewModel;

import kotlin.collections.MapsKt;

import unnamed.CheckoutItem;
import unnamed.DelegatingAdsFacade;
import unnamed.Logger2;
import unnamed.DrawableIds;
import androidx.core.view.WindowInsetsControllerCompat;
import unnamed.XorCipher;

public final class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge window setup
        Window window = getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        // Draw under status bar and navigation bar
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Android P+: allow content under display cutouts
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
        WindowInsetsControllerCompat barController = new WindowInsetsControllerCompat(window, window.getDecorView());
        // Light appearance switches the status and navigation bar icons to dark, so they stay
        // readable over a light background.
        barController.setAppearanceLightStatusBars(true);
        barController.setAppearanceLightNavigationBars(true);
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        container.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Because the window now draws under the system bars, fitsSystemWindows pads this
        // container by their insets, keeping the checkout content clear of them.
        container.setFitsSystemWindows(true);
        setContentView(container);

        getWindow().setBackgroundDrawableResource(DrawableIds.bg_wall_window);

        Object launchData = DocumentViewModel.Companion.getCachedValue();
        // instanceof is false for null, so a missing cached value also takes the finish path.
        CheckoutItem item = (launchData instanceof CheckoutItem) ? (CheckoutItem) launchData : null;
        if (item == null) {
            Logger2.debug(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            finish();
            return;
        }
        Logger2.debug(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}) + savedInstanceState);
        CheckoutListener listener = new CheckoutListener(item);
        // The listener is attached to the container by id before start is called.
        listener.attachTo(this, container.getId());
        listener.start();
        DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(new byte[]{}, new byte[]{}), MapsKt.emptyMap());
        // A back-press callback is registered only on the success path; the early-finish path
        // registers none.
        getOnBackPressedDispatcher().addCallback(new SplashBackCallback(listener));
    }

}
