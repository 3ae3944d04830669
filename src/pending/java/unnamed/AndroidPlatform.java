package unnamed;

import kotlin.jvm.functions.Function1;

public final class AndroidPlatform implements PlatformProvider {
    public static final AndroidPlatform INSTANCE = new AndroidPlatform();

    @Override // unnamed.PlatformProvider
    public Platform create(Function1 function1) {
        PlatformBuilder platformBuilder = new PlatformBuilder();
        function1.invoke(platformBuilder);
        return new PlatformImpl(platformBuilder);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof AndroidPlatform;
    }

    public int hashCode() {
        return 885084173;
    }

    public String toString() {
        return "Android";
    }
}
