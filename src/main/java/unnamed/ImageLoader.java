/*
 * Declares the contract for a loader that runs image requests with defaults, a memory cache and a
 * component registry, and a Builder that assembles a coil RealImageLoader. The builder keeps the
 * application context plus optional overrides. build swaps each unset override for a default, and
 * wraps the memory cache, disk cache and HTTP client in lazies from LazyFactory.lazy, so build
 * itself constructs none of them.
 */
package unnamed;

import android.content.Context;

import coil.ComponentRegistry;
import coil.EventListener;
import coil.RealImageLoader;
import coil.disk.DiskCache;
import coil.memory.MemoryCache;
import coil.request.DefaultRequestOptions;
import coil.request.ImageRequest;
import coil.util.ImageLoaderOptions;
import coil.util.SingletonDiskCache;
import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import okhttp3.OkHttpClient;

public interface ImageLoader  {

    DefaultRequestOptions getDefaults();

    MemoryCache getMemoryCache();

    ComponentRegistry getComponents();

    /**
     * The Continuation parameter makes this the Java view of a Kotlin suspending call, so the
     * returned Object can be a suspension marker instead of the final result.
     */
    Object execute(ImageRequest request, Continuation p1);


    final class Builder {
        public final Context applicationContext;


        public DefaultRequestOptions defaults;
        public Lazy memoryCacheLazy;
        public Lazy diskCacheLazy;
        public Lazy callFactoryLazy;
        public EventListener.Factory eventListenerFactory;
        public ComponentRegistry componentRegistry;


        public ImageLoaderOptions options;

        public Builder(Context context) {
            // Keeping only the application context means a passed Activity is not held by the
            // builder or by the loader it builds.
            this.applicationContext = context.getApplicationContext();
            this.defaults = ImageLoadUtils.getDefaultOptions();
            this.memoryCacheLazy = null;
            this.diskCacheLazy = null;
            this.callFactoryLazy = null;
            this.eventListenerFactory = null;
            this.componentRegistry = null;
            this.options = new ImageLoaderOptions();
        }

        public static final MemoryCache buildMemoryCache(Builder builder) { return new MemoryCache.Builder(builder.applicationContext).build();}

        /**
         * Used as the default disk cache, so every loader built without its own disk cache gets
         * the SingletonDiskCache instance.
         */
        public static final DiskCache buildDiskCache(Builder builder) { return SingletonDiskCache.INSTANCE.get(builder.applicationContext); }

        /**
         * Each call creates a new OkHttpClient, with its own connection pool and dispatcher.
         */
        public static final OkHttpClient buildCallFactory() { return new OkHttpClient(); }

        public final coil.ImageLoader build() {
            Context context = this.applicationContext;
            DefaultRequestOptions defaults = this.defaults;
            Lazy memoryCacheLazy = this.memoryCacheLazy;
            // An unset cache gets a fresh lazy on every build call, so two loaders built from one
            // builder get separate memory caches. The lambdas capture the builder and read
            // applicationContext only when the lazy runs.
            if (memoryCacheLazy == null) {
                memoryCacheLazy = LazyFactory.lazy(() -> buildMemoryCache(Builder.this));
            }
            Lazy diskCacheLazy = this.diskCacheLazy;
            if (diskCacheLazy == null) {
                diskCacheLazy = LazyFactory.lazy(()->buildDiskCache(Builder.this));
            }
            Lazy callFactoryLazy = this.callFactoryLazy;
            if (callFactoryLazy == null) {
                callFactoryLazy = LazyFactory.lazy(()->buildCallFactory());
            }
            EventListener.Factory eventListenerFactory = this.eventListenerFactory;
            if (eventListenerFactory == null) {
                eventListenerFactory = EventListener.Factory.NONE;
            }
            ComponentRegistry componentRegistry = this.componentRegistry;
            if (componentRegistry == null) {
                componentRegistry = new ComponentRegistry();
            }
            // The builder's own options object is handed over, and the last constructor argument
            // is null.
            return new RealImageLoader(context,defaults,memoryCacheLazy,diskCacheLazy,callFactoryLazy,eventListenerFactory,componentRegistry, this.options, null);
        }
    }

}
