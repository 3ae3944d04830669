/*
 * Maps a model's class to the ModelLoaders its MultiModelLoaderFactory builds, and caches each
 * class's list until the next register call clears the cache. getMatchingLoaders fetches or builds
 * the list for the model's runtime class, keeps the loaders whose b(model) returns true, and
 * throws NoModelLoaderException when either list is empty. The cache is a plain HashMap, which the
 * registry touches only from its synchronized methods.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Manages a set of {@link ModelLoader}s to use to load resources
 * represented by a model of a given type to a given type of resource.
 *
 * 管理 {@link ModelLoader}s 集合，用于加载由给定类型的模型表示的资源，以及给定类型的资源。
 */
public class ModelLoaderRegistry {
    public final LoaderCache loaderCache = new LoaderCache();
    public final MultiModelLoaderFactory factory;

    public ModelLoaderRegistry(@NonNull LoaderRegistry loaderRegistry) {
        this(new MultiModelLoaderFactory(loaderRegistry));
    }

    public ModelLoaderRegistry(@NonNull MultiModelLoaderFactory modelLoaderFactory) {
        factory = modelLoaderFactory;
    }

    /**
     * Unchecked cast of the runtime class; a null model throws NullPointerException here.
     */
    public static <A> Class<A> getModelClass(A model) {
        return (Class<A>) model.getClass();
    }

    /**
     * Adds the given {@link ModelLoaderFactory} to the list of available factories. 将给定的 {@link ModelLoaderFactory} 添加到可用工厂列表中。
     */
    public synchronized <Model, Data> void register(
            Class<Model> modelClass, Class<Data> dataClass, ModelLoaderFactory<Model, Data> factory) {
        this.factory.b(modelClass, dataClass, factory);
        // The whole cache is dropped after every registration and rebuilt lazily, class by class.
        loaderCache.clear();
    }

    /**
     * Returns all factories capable of producing {@link ModelLoader}s for the given model class.
     *
     * 返回能为给定模型类生产 {@link ModelLoader} 的所有工厂。
     */
    public synchronized <Model, Data> List<ModelLoaderFactory<Model, Data>> getFactories(
            Class<Model> modelClass) {
        return factory.g(modelClass);
    }

    public <A> List<ModelLoader<A, ?>> getMatchingLoaders(A model) {
        // This method is not synchronized; the cache work it needs happens inside the synchronized
        // getOrCreateLoaders.
        List<ModelLoader<A, ?>> result = getOrCreateLoaders(getModelClass(model));
        if (result.isEmpty()) {
            throw new ComponentRegistry.NoModelLoaderException(model);
        }
        int size = result.size();
        // Starts as the immutable empty list and is replaced only at the first match, so add never
        // runs on it. Example: three loaders with the first match at index 1 get a new list of
        // capacity 2.
        List<ModelLoader<A, ?>> matchingLoaders = Collections.emptyList();
        boolean isEmpty = true;
        for (int i = 0; i < size; i++) {
            ModelLoader<A, ?> loader = result.get(i);
            if (loader.b(model)) {
                if (isEmpty) {
                    matchingLoaders = new ArrayList<>(size - i);
                    isEmpty = false;
                }
                matchingLoaders.add(loader);
            }
        }
        if (matchingLoaders.isEmpty()) {
            // None of the loaders handles the model; report all of them
            throw new ComponentRegistry.NoModelLoaderException(model, result);
        }
        return matchingLoaders;
    }

    public final synchronized <A> List<ModelLoader<A, ?>> getOrCreateLoaders(Class<A> modelClass) {
        List<ModelLoader<A, ?>> loaders = loaderCache.getCachedLoaders(modelClass);
        if (loaders == null) {
            // Wrapped unmodifiable because the same list goes to every later caller for this
            // class.
            loaders = Collections.unmodifiableList(factory.e(modelClass));
            // The lookup and this put run under one lock, so putLoaders never finds an existing
            // entry from this path.
            loaderCache.putLoaders(modelClass, loaders);
        }

        return loaders;
    }

    public static class LoaderCache {
        public final Map<Class<?>, CachedLoaders<?>> cache = new HashMap<>();

        public void clear() {
            cache.clear();
        }

        @SuppressWarnings("unchecked")
        public <A> List<ModelLoader<A, ?>> getCachedLoaders(Class<A> modelClass) {
            CachedLoaders<A> cachedLoaders = (CachedLoaders<A>) cache.get(modelClass);
            if (cachedLoaders == null) {
                return null;
            }

            return cachedLoaders.loaders;
        }

        public <A> void putLoaders(Class<A> modelClass, List<ModelLoader<A, ?>> loaders) {
            // Each class is cached at most once between clears; a second put throws
            // IllegalStateException.
            CachedLoaders<?> previous = cache.put(modelClass, new CachedLoaders<A>(loaders));
            if (previous != null) {
                throw new IllegalStateException(
                        "Already cached loaders for model: " + modelClass);
            }
        }

        public static class CachedLoaders<A> {
            public final List<ModelLoader<A, ?>> loaders;

            @SuppressWarnings("unchecked")
            public CachedLoaders(List<? extends ModelLoader<A, ?>> loaders) {
                this.loaders = (List<ModelLoader<A, ?>>) loaders;
            }
        }
    }
}
