package unnamed;

import android.content.Context;

public abstract class ComponentFactory {
    public interface Resolver {
        String resolve(Object obj);
    }

    public static ComponentDefinition create(String name, String value) {
        return ComponentDefinition.ofValue(VersionInfo.create(name, value), VersionInfo.class);
    }

    public static ComponentDefinition createContextComponent(final String name, final Resolver resolver) {
        return ComponentDefinition.builder(VersionInfo.class).add(DependencySpec.required(Context.class)).factory(
                container -> VersionInfo.create(name, resolver.resolve((Context) container.get(Context.class)))).build();
    }
}
