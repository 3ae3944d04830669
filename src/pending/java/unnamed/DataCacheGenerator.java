/*
 * Looks for data already in the disk cache under each of the helper's cache keys and starts the
 * first model loader able to decode it. startNext walks the keys in order, asks the disk cache for
 * a file under a DataCacheKey, then tries that file's loaders until one yields load data with a
 * load path. The fetcher reports back through onDataReady or onLoadFailed, which forward to the
 * generator callback tagged as a data disk cache source. The indices persist across calls, so a
 * later startNext resumes at the next loader or key.
 */
package unnamed;

import java.io.File;
import java.util.List;

public class DataCacheGenerator implements DataFetcherGenerator, DataFetcher.DataCallback {
    public KeySignature currentKey;
    public final List cacheKeys;
    public File cacheFile;
    public List modelLoaders;
    /**
     * Index of the next loader to try in modelLoaders.
     */
    public int modelLoaderIndex;
    /**
     * Volatile, so a read in cancel sees the latest value written by startNext from any thread.
     */
    public volatile ModelLoader.LoadData loadData;
    /**
     * Starts at -1 so the first increment in startNext selects key 0.
     */
    public int sourceIdIndex = -1;
    public final DecodeHelper helper;
    public final DataFetcherGenerator.GeneratorCallback callback;

    public DataCacheGenerator(DecodeHelper decodeHelper, DataFetcherGenerator.GeneratorCallback cb) {
        this(decodeHelper.getCacheKeys(), decodeHelper, cb);
    }

    public DataCacheGenerator(List cacheKeys,
                       DecodeHelper helper,
                       DataFetcherGenerator.GeneratorCallback cb) {
        this.cacheKeys = cacheKeys;
        this.helper = helper;
        this.callback = cb;
    }

    @Override
    public boolean startNext() {
        TraceCompat.beginSection("DataCacheGenerator.startNext");
        try {
            // Advances keys while there is no loader list or the current one is used up; a key
            // with no cached file leaves modelLoaders as it was. With two keys and neither cached,
            // indices 0 and 1 are tried and index 2 returns false.
            while (modelLoaders == null || !hasNextModelLoader()) {
                sourceIdIndex++;
                if (sourceIdIndex >= cacheKeys.size()) {
                    return false;
                }

                KeySignature sourceId = (KeySignature) cacheKeys.get(sourceIdIndex);
                DataCacheKey originalKey = new DataCacheKey(sourceId, helper.getArrayPool());
                cacheFile = helper.getDiskCache().get(originalKey);
                if (cacheFile != null) {
                    // currentKey changes only when a file is found, so callbacks report the key
                    // whose file is being loaded.
                    this.currentKey = sourceId;
                    modelLoaders = helper.getModelLoaders(cacheFile);
                    modelLoaderIndex = 0;
                }
            }
            loadData = null;
            boolean started = false;
            while (!started && hasNextModelLoader()) {
                ModelLoader modelLoader = (ModelLoader) modelLoaders.get(modelLoaderIndex++);
                loadData =
                        modelLoader.buildLoadData(
                                cacheFile, helper.getWidth(), helper.getHeight(), helper.getOptions());
                // A loader counts only if it builds load data and the helper has a decode path for
                // the fetcher's data class; otherwise the next loader is tried.
                if (loadData != null && helper.hasLoadPath(loadData.fetcher.getDataClass())) {
                    started = true;
                    // The fetcher reports back to this generator's onDataReady or onLoadFailed.
                    loadData.fetcher.loadData(helper.getPriority(), this);
                }
            }
            // False here means no remaining loader for the current file was usable; the next call
            // moves on to the following key.
            return started;
        } finally {
            // Ends the trace section on every path, including the early return.
            TraceCompat.endSection();
        }
    }

    private boolean hasNextModelLoader() {
        return modelLoaderIndex < modelLoaders.size();
    }

    @Override
    public void cancel() {
        // Read once into a local so the null check and the cancel act on the same value.
        ModelLoader.LoadData local = loadData;
        if (local != null) {
            local.fetcher.cancel();
        }
    }

    @Override
    public void onDataReady(Object data) {
        // The current key is passed both as the source key and as the attempted key.
        callback.onDataReady(currentKey, data, loadData.fetcher, CacheSource.DATA_DISK_CACHE, currentKey);
    }

    @Override
    public void onLoadFailed(Exception e) {
        callback.onDataFetchFailure(currentKey, e, loadData.fetcher, CacheSource.DATA_DISK_CACHE);
    }
}
