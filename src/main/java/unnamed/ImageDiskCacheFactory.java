/*
 * Sets up a DiskLruCacheFactory whose cache lives in a named subdirectory of the app's cache
 * directory. The directory is looked up only when the cache asks for it.
 */
package unnamed;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import android.content.Context;

import java.io.File;

public final class ImageDiskCacheFactory extends DiskLruCacheFactory {

  private static final String DEFAULT_DISK_CACHE_DIR = "image_manager_disk_cache";
  /**
   * 250 × 1024 × 1024 = 262,144,000 bytes; this fits in an int and is widened to long by the other
   * constructor.
   */
  private static final int DEFAULT_DISK_CACHE_SIZE = 250 * 1024 * 1024; // 250MB

  public ImageDiskCacheFactory(Context context) {
    this(context, DEFAULT_DISK_CACHE_DIR, DEFAULT_DISK_CACHE_SIZE);
  }

  public ImageDiskCacheFactory(Context context, String diskCacheName, long diskCacheSize) {
    super(new DiskLruCacheFactory.CacheDirectoryGetter() {
      @Override
      public File getCacheDirectory() {
        File cacheDirectory = context.getCacheDir();
        // A missing cache directory yields null, and a null diskCacheName uses the cache directory
        // itself.
        if (cacheDirectory == null) {
          return null;
        }
        if (diskCacheName != null) {
          return new File(cacheDirectory, diskCacheName);
        }
        return cacheDirectory;
      }
    }, diskCacheSize);
  }
}
