package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Class encapsulating a list of quirks and whether they are enabled or disabled.
 * @see QuirkSettings.Builder
 */
public class QuirkSettings {

    public final boolean enabledWhenDeviceHasQuirk;
    public final Set forceEnabledQuirks;
    public final Set forceDisabledQuirks;

    public QuirkSettings(boolean enabledWhenDeviceHasQuirk,
            Set forceEnabledQuirks,
            Set forceDisabledQuirks) {
        this.enabledWhenDeviceHasQuirk = enabledWhenDeviceHasQuirk;
        this.forceEnabledQuirks = forceEnabledQuirks == null ? Collections.emptySet() :
                new HashSet<>(forceEnabledQuirks);
        this.forceDisabledQuirks = forceDisabledQuirks == null ? Collections.emptySet() :
                new HashSet<>(forceDisabledQuirks);
    }

    /**
     * Returns the default QuirkSettings.
     */
    public static QuirkSettings createDefault() {
        return new Builder()
                .enabledWhenDeviceHasQuirk(true)
                .build();
    }

    /**
     * Returns whether a specific quirk should be enabled.
     *
     * @param quirkClass        the class of the quirk to check
     * @param quirkConditionMet whether the condition for the quirk on this device was met.
     */
    public boolean isEnabled(Class quirkClass, boolean quirkConditionMet) {
        if (forceEnabledQuirks.contains(quirkClass)) {
            return true;
        }
        if (forceDisabledQuirks.contains(quirkClass)) {
            return false;
        }
        return enabledWhenDeviceHasQuirk && quirkConditionMet;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof QuirkSettings)) {
            return false;
        } else if (this == o) {
            return true;
        }
        QuirkSettings that = (QuirkSettings) o;
        return enabledWhenDeviceHasQuirk == that.enabledWhenDeviceHasQuirk
                && Objects.equals(forceEnabledQuirks, that.forceEnabledQuirks)
                && Objects.equals(forceDisabledQuirks, that.forceDisabledQuirks);
    }

    @Override
    public int hashCode() {
        return Objects.hash(enabledWhenDeviceHasQuirk, forceEnabledQuirks, forceDisabledQuirks);
    }

    @Override
    public String toString() {
        return "QuirkSettings{"
                + "enabledWhenDeviceHasQuirk=" + enabledWhenDeviceHasQuirk
                + ", forceEnabledQuirks=" + forceEnabledQuirks
                + ", forceDisabledQuirks=" + forceDisabledQuirks
                + '}';
    }

    /**
     * A builder class to build a {@link QuirkSettings} object.
     * A QuirkSettings object encapsulates the settings for quirks.
     */
    public static class Builder {
        public boolean enabledWhenDeviceHasQuirk = true;
        public Set forceEnabledQuirks;
        public Set forceDisabledQuirks;

        public Builder() {
        }

        /**
         * Enable or disable quirks when a device has the quirk.
         * <p>
         * The default behavior is to enable quirks when a device has the quirk.
         */
        public Builder enabledWhenDeviceHasQuirk(
                boolean enabledWhenDeviceHasQuirk) {
            this.enabledWhenDeviceHasQuirk = enabledWhenDeviceHasQuirk;
            return this;
        }

        /**
         * Always enable the quirks in the set even if the device doesn't have the quirks.
         */
        public Builder forceEnabled(Set quirks) {
            forceEnabledQuirks = new HashSet(quirks);
            return this;
        }

        /**
         * Always disable the quirks in the set even if the device has the quirks.
         */
        public Builder forceDisabled(Set quirkClasses) {
            forceDisabledQuirks = new HashSet(quirkClasses);
            return this;
        }

        public QuirkSettings build() {
            return new QuirkSettings(enabledWhenDeviceHasQuirk, forceEnabledQuirks,
                    forceDisabledQuirks);
        }
    }

}
