package unnamed;

import androidx.lifecycle.ViewModelProvider;

import java.util.Arrays;

import kotlin.reflect.KClass;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelInitializer[] factories;

    public ViewModelFactory(ViewModelInitializer... initializers) {
        this.factories = initializers;
    }

    @Override
    public CloseableStore a(Class modelClass, CreationExtras extras) {
        ViewModelProviderImpl viewModelProviderImpl = ViewModelProviderImpl.INSTANCE;
        KClass kotlinClass = ClassUtils2.getKotlinClass(modelClass);
        ViewModelInitializer[] initializers = this.factories;
        return viewModelProviderImpl.createViewModel(kotlinClass, extras, Arrays.copyOf(initializers, initializers.length));
    }
}
