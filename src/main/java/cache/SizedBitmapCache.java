package cache;

import android.graphics.Bitmap;

import java.util.Map;

/**
 * Cache of [Bitmap]s and their byte sizes.
 */
public interface SizedBitmapCache {
    /**
     * Returns a cached [BitmapCache.Entry]; possibly `null` if the entry is not in the cache.
     */
    BitmapCache.Entry get(BitmapCache.Key key);

    /**
     * Places [bitmap] and the corresponding loaded resource [map] into this cache along with the
     * byte [size].
     */
    void put(BitmapCache.Key key, Bitmap bitmap, Map map, int size);

    /**
     * Indicates to a cache that it is under memory pressure based on the specified [size].
     *
     * See [ComponentCallbacks2#onTrimMemory].
     */
    void trimToSize(int size);
}
