/*
 * Builds ViewModels from a fixed set of ViewModelInitializer entries given to the constructor, and
 * serves as a ViewModelProvider.Factory. create converts the requested class to a KClass and
 * passes it, with the creation extras and the initializers, to the lifecycle library's internal
 * initializer helper.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.ViewModelInitializer;
import androidx.lifecycle.viewmodel.internal.ViewModelProviders;

import java.util.Arrays;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelInitializer[] factories;

    public ViewModelFactory(ViewModelInitializer... initializers) {
        this.factories = initializers;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        ViewModelProviders viewModelProviderImpl = ViewModelProviders.INSTANCE;
        KClass kotlinClass = JvmClassMappingKt.getKotlinClass(modelClass);
        ViewModelInitializer[] initializers = this.factories;
        // Each call passes a new copy of the initializers array, so the helper never receives the
        // stored array itself.
        return (T) viewModelProviderImpl.createViewModelFromInitializers$lifecycle_viewmodel_release(kotlinClass, extras, Arrays.copyOf(initializers, initializers.length));
    }
}
