// Stands in for Launcher3's LauncherAtom.ItemInfo (the launcher host's log record, not served by the registries):
// a logged item's widget part and where it was picked from.
package com.android.launcher3.logger;

/**
 * Instances are built only through Builder, which starts from an empty widget and the UNKNOWN
 * attribute; toBuilder carries both fields into a new Builder so a record can be changed and
 * rebuilt.
 */
public final class LauncherAtom$ItemInfo {
    private final LauncherAtom$Widget widget;
    private final LauncherAtom$Attribute attribute;

    private LauncherAtom$ItemInfo(LauncherAtom$Widget widget, LauncherAtom$Attribute attribute) {
        this.widget = widget;
        this.attribute = attribute;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public LauncherAtom$Widget getWidget() {
        return widget;
    }

    public LauncherAtom$Attribute getAttribute() {
        return attribute;
    }

    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.widget = widget;
        builder.attribute = attribute;
        return builder;
    }

    public static final class Builder {
        private LauncherAtom$Widget widget = LauncherAtom$Widget.empty();
        private LauncherAtom$Attribute attribute = LauncherAtom$Attribute.UNKNOWN;

        public Builder setWidget(LauncherAtom$Widget.Builder widget) {
            this.widget = widget.build();
            return this;
        }

        public Builder setAttribute(LauncherAtom$Attribute attribute) {
            this.attribute = attribute;
            return this;
        }

        public LauncherAtom$ItemInfo build() {
            return new LauncherAtom$ItemInfo(widget, attribute);
        }
    }
}
