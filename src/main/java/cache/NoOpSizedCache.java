/*
 * Sized cache that stores nothing: get returns null, and put and trimToSize do nothing, so bitmaps
 * handed to it are dropped.
 */
package cache;

import android.graphics.Bitmap;

import java.util.Map;

/**
 * A no-op implementation of the [SizedBitmapCache].
 */
public final class NoOpSizedCache implements SizedBitmapCache {
  @Override
  public void trimToSize(int size) {}

  @Override
  public BitmapCache.Entry get(BitmapCache.Key key) {
    return null;
  }

  @Override
  public void put(BitmapCache.Key key, Bitmap bitmap, Map map, int size) {
    // No-op
  }
}
