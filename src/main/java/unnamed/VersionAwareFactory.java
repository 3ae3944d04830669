package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Chooses implementations by Android SDK level, read by reflection so the code also loads where
 * Build is missing.
 */
public class VersionAwareFactory extends BaseFactory {
    @Override
    public ComparatorHolder createStrategy() {
        // SDK 34 and above get a ThreadLocalRandomSource; lower levels keep the base choice.
        if (isSdkAtLeast(34)) {
            return new ThreadLocalRandomSource();
        }
        return super.createStrategy();
    }

    @Override
    public Strategy createImpl() {
        // Api26Impl from SDK 26 upward, LegacyImpl below.
        return isSdkAtLeast(26) ? new Api26Impl() : new LegacyImpl();
    }

    // An unknown SDK level counts as new enough.
    public final boolean isSdkAtLeast(int level) {
        Integer sdkInt = SdkVersion.sdkInt;
        return sdkInt == null || sdkInt.intValue() >= level;
    }

    public static final class SdkVersion {
        @NotNull
        public static final SdkVersion INSTANCE = new SdkVersion();
        public static final Integer sdkInt;

        static {
            Integer value;
            try {
                // Reflection keeps this class loadable without Android classes; the static field
                // is read with a null receiver.
                Object fieldValue = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (fieldValue instanceof Integer) {
                    value = (Integer) fieldValue;
                } else {
                    value = null;
                }
            } catch (Throwable e) {
                // Any failure, including a missing class or field, leaves the level unknown.
                value = null;
            }

            // Non-positive values are also stored as null, so isSdkAtLeast treats them as new
            // enough.
            sdkInt = value != null && value.intValue() > 0 ? value : null;
        }
    }
}
