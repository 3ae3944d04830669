/*
 * Wraps a camera2 InputConfiguration behind an Impl so callers hold a version-neutral object. wrap
 * picks Api31Impl on SDK 31 and above and BaseImpl below that. Equality, hashing and toString all
 * delegate through the Impl to the wrapped configuration.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;
import android.os.Build;

import java.util.Objects;

public final class InputConfigurationCompat {
    public final Impl impl;

    public static class BaseImpl implements Impl {
        public final InputConfiguration configuration;

        /**
         * The cast throws ClassCastException if the object is not an InputConfiguration.
         */
        public BaseImpl(Object obj) {
            this.configuration = (InputConfiguration) obj;
        }

        @Override
        public Object get() {
            return this.configuration;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof Impl)) {
                return false;
            }
            // Any Impl qualifies, not only BaseImpl, because the comparison is made against
            // whatever its get() returns.
            return Objects.equals(this.configuration, ((Impl) obj).get());
        }

        @Override
        public int hashCode() {
            // This dereferences configuration directly, and wrap never supplies null because it
            // returns early for null input.
            return this.configuration.hashCode();
        }

        @Override
        public String toString() {
            return this.configuration.toString();
        }
    }

    /**
     * Adds nothing over BaseImpl, so it behaves identically.
     */
    public static final class Api31Impl extends BaseImpl {
        public Api31Impl(Object obj) {
            super(obj);
        }
    }

    public interface Impl {
        Object get();
    }

    public InputConfigurationCompat(Impl impl) {
        this.impl = impl;
    }

    public static InputConfigurationCompat wrap(Object obj) {
        // Null input yields null, not a wrapper around null.
        if (obj == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= 31) {
            return new InputConfigurationCompat(new Api31Impl(obj));
        }
        return new InputConfigurationCompat(new BaseImpl(obj));
    }

    public Object get() {
        return this.impl.get();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof InputConfigurationCompat)) {
            return false;
        }
        // Two wrappers are equal when their impls are, so an Api31Impl and a BaseImpl holding
        // equal configurations compare equal.
        return this.impl.equals(((InputConfigurationCompat) obj).impl);
    }

    @Override
    public int hashCode() {
        return this.impl.hashCode();
    }

    @Override
    public String toString() {
        return this.impl.toString();
    }
}
