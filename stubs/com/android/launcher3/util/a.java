// Stands in for com.android.launcher3.util.a, Launcher3's DisplayController under its shrunk name (the launcher
// host, not served by the registries): the display's frame time; one per app (h0), giving the display's info (g()).
package com.android.launcher3.util;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

public class a {

    /** One frame of the context's display, in milliseconds. */
    public static int h(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        return (int) (1000 / display.getRefreshRate());
    }

    /** The one display controller of the app (DisplayController.INSTANCE). */
    public static final c<a> h0 = new c<>(a::new);

    private final Context context;

    private a(Context context) {
        this.context = context;
    }

    /** The display's current info (getInfo). */
    public b g() {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        android.graphics.Point size = new android.graphics.Point();
        display.getRealSize(size);
        return new b(display.getRotation(), size, context.getResources().getConfiguration().densityDpi);
    }

    /** The display's info (DisplayController.Info): c is its rotation, a Surface.ROTATION_ value; h_3 its size in
     *  pixels; e its density in dpi. */
    public static class b {
        public final int c;
        public final android.graphics.Point h_3;
        public final int e;

        b(int rotation, android.graphics.Point size, int densityDpi) {
            this.c = rotation;
            this.h_3 = size;
            this.e = densityDpi;
        }
    }

    /** Hears that the display's info changed (DisplayInfoChangeListener). */
    public interface a_2 {
        void i(Context context, b info, int changeFlags);
    }

    private final java.util.List<a_2> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Adds a listener to the display's changes (addChangeListener); the stand-in's display does not change, so
     *  none is called. */
    public void e(a_2 listener) {
        listeners.add(listener);
    }
}
