/*
 * Collects optional parts of an image loader, and build2 assembles them into an ImageLoader2 after
 * filling every null part with a default. The order matters: executors and the memory size
 * calculator come first, because the array pool, memory cache and disk cache factory take their
 * sizes from that calculator. The engine is built last from the disk cache factory, data fetcher
 * factory and executors. Fields a caller has already set are used as they are, and defaults are
 * written back into the fields, so a second build2 reuses them.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ComponentsBuilder {
    /**
     * A raw map passed to ImageLoader2 as its targets, unchanged.
     */
    public final Map targets = new ModuleMap();
    public final RequestOptionsSet.Builder defaultRequestOptionsFactory = new RequestOptionsSet.Builder();
    public DiskCacheFactory diskCacheFactory;
    public ArrayPool arrayPool;
    public MemoryCache memoryCache;
    public DataFetcher.Factory dataFetcherFactory;
    public TaskExecutor diskExecutor;
    public TaskExecutor sourceExecutor;
    public TaskExecutor animationExecutor;
    public List defaultRequestListeners;
    public MemorySizeCalculator memorySizeCalculator;
    public ConnectivityMonitorProvider connectivityMonitorFactory;
    public int logLevel = Log.INFO;
    /**
     * The default factory makes a new ImageRequestBuilder on each build call.
     */
    public ImageLoader2.RequestBuilderFactory requestBuilderFactory = new ImageLoader2.RequestBuilderFactory() {
        @Override
        public ImageRequestBuilder build() {
            return new ImageRequestBuilder();
        }
    };
    public Engine engine;
    public RequestManagerHolder.Factory requestManagerFactory;
    /**
     * Defaults to false and only reaches a newly created Engine, so it has no effect when an
     * engine was set beforehand.
     */
    public boolean allowHardwareDecode;

    /**
     * If this is never called, the factory stays null and is passed to RequestManagerHolder as
     * null.
     */
    public void setRequestManagerFactory(RequestManagerHolder.Factory factory) {
        this.requestManagerFactory = factory;
    }

    public ImageLoader2 build2(Context context, List manifestModules, BaseAction annotationGeneratedGlideModule) {
        if (this.sourceExecutor == null) {
            this.sourceExecutor = TaskExecutor.newSourceExecutor();
        }

        if (this.diskExecutor == null) {
            this.diskExecutor = TaskExecutor.newDiskExecutor();
        }

        if (this.animationExecutor == null) {
            this.animationExecutor = TaskExecutor.newAnimationExecutor();
        }

        if (this.memorySizeCalculator == null) {
            this.memorySizeCalculator = (new MemorySizeCalculator.Builder(context)).build();
        }

        if (this.connectivityMonitorFactory == null) {
            this.connectivityMonitorFactory = new ConnectivityMonitorFactory();
        }

        if (this.arrayPool == null) {
            // A positive array pool size gives a SizedArrayPool of that size; zero or a negative
            // size gives a DefaultArrayPool instead.
            int memoryCacheSize = this.memorySizeCalculator.getArrayPoolSize();
            if (memoryCacheSize > 0) {
                this.arrayPool = new SizedArrayPool(memoryCacheSize);
            } else {
                this.arrayPool = new DefaultArrayPool();
            }
        }

        if (this.memoryCache == null) {
            this.memoryCache = new SizedMemoryCache(this.memorySizeCalculator.getMemoryCacheSize());
        }

        if (this.diskCacheFactory == null) {
            this.diskCacheFactory = new SizedDiskCacheFactory(this.memorySizeCalculator.getDiskCacheSize());
        }

        if (this.dataFetcherFactory == null) {
            this.dataFetcherFactory = new ImageDiskCacheFactory(context);
        }

        if (this.engine == null) {
            // Each engine created here also gets a new unlimited executor, alongside the disk,
            // source and animation executors chosen above.
            this.engine = new Engine(this.diskCacheFactory, this.dataFetcherFactory, this.diskExecutor, this.sourceExecutor,
                    TaskExecutor.newUnlimitedExecutor(), this.animationExecutor, this.allowHardwareDecode);
        }

        // A null list becomes an empty list. A supplied list is wrapped read-only, and the wrapper
        // still shows later changes made through the original list.
        if (this.defaultRequestListeners == null) {
            this.defaultRequestListeners = Collections.emptyList();
        } else {
            this.defaultRequestListeners = Collections.unmodifiableList(defaultRequestListeners);
        }

        // The options are built once and the same object goes to both the request manager holder
        // and ImageLoader2.
        RequestOptionsSet defaultRequestOptions = this.defaultRequestOptionsFactory.build();
        RequestManagerHolder requestManager = new RequestManagerHolder(this.requestManagerFactory, defaultRequestOptions);
        return new ImageLoader2(
                context,
                this.engine,
                this.diskCacheFactory,
                this.arrayPool,
                this.memoryCache,
                requestManager,
                this.connectivityMonitorFactory,
                this.logLevel,
                this.requestBuilderFactory,
                this.targets,
                this.defaultRequestListeners,
                manifestModules,
                annotationGeneratedGlideModule,
                defaultRequestOptions);
    }

    /**
     * Empty abstract nested types with no members.
     */
    public abstract static class Marker {
    }

    /**
     * Empty abstract nested type with no members.
     */
    public abstract static class Token {
    }

    /**
     * Empty abstract nested type with no members.
     */
    public abstract static class Slot {
    }
}
