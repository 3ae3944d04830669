package unnamed;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

public abstract class ViewModelFactories {
    public static final ViewModelProvider.Factory FACTORY;

    static {
        ViewModelFactoryBuilder viewModelFactoryBuilder = new ViewModelFactoryBuilder();
        Function1 initializer = viewModelInitializer -> FACTORY$lambda$0((ViewModelInitializer) viewModelInitializer);
        viewModelFactoryBuilder.addInitializer(Reflection.getOrCreateKotlinClass(ViewModelStub.class), initializer);
        FACTORY = viewModelFactoryBuilder.build();
    }

    public static final ViewModelStub FACTORY$lambda$0(ViewModelInitializer initializer) {
        return new ViewModelStub();
    }

    public static final ViewModelProvider.Factory getFactory() {
        return FACTORY;
    }
}
