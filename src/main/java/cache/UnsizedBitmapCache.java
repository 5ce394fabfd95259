package cache;

import android.graphics.Bitmap;

import java.util.Map;

/**
 * Cache of [Bitmap]s but unlike [SizedBitmapCache], the implementations of this do not need to deal
 * with the byte size of the [BitmapCache.Entry]s.
 */
public interface UnsizedBitmapCache {
  /**
   * Returns a cached [BitmapCache.Entry]; possibly `null` if the entry is not in the cache.
   */
  BitmapCache.Entry get(BitmapCache.Key key);

  /**
   * Places [bitmap] and the corresponding loaded resource [map] into this cache.
   */
  void put(BitmapCache.Key key, Bitmap bitmap, Map map);

  /**
   * Indicates to a cache that it is under memory pressure based on the specified [size].
   *
   * See [ComponentCallbacks2#onTrimMemory].
   */
  void trimToSize(int size);
}
