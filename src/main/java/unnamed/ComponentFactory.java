/*
 * Builds Firebase components that yield VersionInfo. create registers a fixed name and value as a
 * set contribution. createContextComponent declares a required Context dependency, and its factory
 * computes the value from that Context through a Resolver.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public abstract class ComponentFactory {
    public interface Resolver {
        String resolve(Object obj);
    }

    public static Component create(String name, String value) {
        return Component.intoSet(VersionInfo.create(name, value), VersionInfo.class);
    }

    public static Component createContextComponent(final String name, final Resolver resolver) {
        return Component.builder(VersionInfo.class).add(Dependency.required(Context.class)).factory(
                container -> VersionInfo.create(name, resolver.resolve((Context) container.get(Context.class)))).build();
    }
}
