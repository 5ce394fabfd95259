package cache;

import android.graphics.Bitmap;

import java.util.Map;

import util.BitmapUtils;

/**
 * An [UnsizedBitmapCache] that keeps nothing itself and wraps a [SizedBitmapCache].
 */
public final class UnsizedCacheAdapter implements UnsizedBitmapCache {
  /**
   * Receives every put, since this adapter keeps nothing of its own.
   */
  private final SizedBitmapCache sizedCache;

  public UnsizedCacheAdapter(SizedBitmapCache sizedCache) {
    this.sizedCache = sizedCache;
  }

  @Override
  public void trimToSize(int size) {
    // No-op
  }

  /**
   * Always returns null, so reads on this cache never hit.
   */
  @Override
  public BitmapCache.Entry get(BitmapCache.Key key) {
    // No-op for the read operations
    return null;
  }

  /**
   * The byte size is worked out here because the unsized interface does not carry one.
   */
  @Override
  public void put(BitmapCache.Key key, Bitmap bitmap, Map map) {
    // Delegate to the sized cache with bitmap size included.
    sizedCache.put(key, bitmap, map, BitmapUtils.getSize(bitmap));
  }
}
