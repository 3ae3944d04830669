/*
 * Builds, once at class load, a shared ViewModelProvider.Factory whose only initializer creates
 * ViewModelStub, and hands it out through getFactory.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

public abstract class ViewModelFactories {
    public static final ViewModelProvider.Factory FACTORY;

    static {
        InitializerViewModelFactoryBuilder viewModelFactoryBuilder = new InitializerViewModelFactoryBuilder();
        Function1 initializer = viewModelInitializer -> FACTORY$lambda$0((CreationExtras) viewModelInitializer);
        // Registers the initializer under ViewModelStub's Kotlin class, so the factory serves only
        // that type. The initializer ignores the creation extras and returns a new instance on
        // every call.
        viewModelFactoryBuilder.addInitializer(Reflection.getOrCreateKotlinClass(ViewModelStub.class), initializer);
        FACTORY = viewModelFactoryBuilder.build();
    }

    public static final ViewModelStub FACTORY$lambda$0(CreationExtras initializer) {
        return new ViewModelStub();
    }

    public static final ViewModelProvider.Factory getFactory() {
        return FACTORY;
    }
}
