// Stand-in for the glide ImageLoader of the ImagePreview library (cc.shinichi.library), which no registry here
// serves: finds the file that Glide's disk cache holds for a URL (the cache key Glide gives the original data).
package cc.shinichi.library.glide;

import android.content.Context;

import com.bumptech.glide.disklrucache.DiskLruCache;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator;

import java.io.File;
import java.security.MessageDigest;

public final class ImageLoader {

    private ImageLoader() {
    }

    /** The cached original of that URL, or null when Glide has not downloaded it. */
    public static File getGlideCacheFile(Context context, String url) {
        File dir = new File(context.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR);
        String safeKey = new SafeKeyGenerator().getSafeKey(new OriginalKey(url));
        try (DiskLruCache cache = DiskLruCache.open(dir, 1, 1, DiskCache.Factory.DEFAULT_DISK_CACHE_SIZE)) {
            DiskLruCache.Value value = cache.get(safeKey);
            return value == null ? null : value.getFile(0);
        } catch (Exception e) {
            return null;
        }
    }

    /** The key of a source's data in Glide's cache: the URL with the empty signature. */
    private static final class OriginalKey implements Key {
        private final String url;

        OriginalKey(String url) {
            this.url = url;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            messageDigest.update(url.getBytes(CHARSET));
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof OriginalKey && ((OriginalKey) o).url.equals(url);
        }

        @Override
        public int hashCode() {
            return url.hashCode();
        }
    }
}
