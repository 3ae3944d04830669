// Stands in for Launcher3's LauncherAtom.Widget (the launcher host's log record, not served by the registries): a
// logged widget's features.
package com.android.launcher3.logger;

public final class LauncherAtom$Widget {
    private final int widgetFeatures;

    private LauncherAtom$Widget(int widgetFeatures) {
        this.widgetFeatures = widgetFeatures;
    }

    public int getWidgetFeatures() {
        return widgetFeatures;
    }

    public Builder toBuilder() {
        return new Builder().setWidgetFeatures(widgetFeatures);
    }

    public static final class Builder {
        private int widgetFeatures;

        public Builder setWidgetFeatures(int widgetFeatures) {
            this.widgetFeatures = widgetFeatures;
            return this;
        }

        public LauncherAtom$Widget build() {
            return new LauncherAtom$Widget(widgetFeatures);
        }
    }

    static LauncherAtom$Widget empty() {
        return new LauncherAtom$Widget(0);
    }
}
