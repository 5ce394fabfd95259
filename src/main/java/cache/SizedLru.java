package cache;

import androidx.collection.LruCache;

/**
 * Helper class that defines the [LruBitmapCache] semantics around [Bitmap] storage.
 *
 * Whenever the LRU removes a value, this class passes it on to the [SizedBitmapCache] of the
 * owning [LruBitmapCache].
 */
public final class SizedLru extends LruCache<BitmapCache.Key, LruBitmapCache.Value> {
  private final LruBitmapCache cache;

  SizedLru(int maxSize, LruBitmapCache cache) {
    super(maxSize);
    this.cache = cache;
  }

  /**
   * The weight must not change while an entry is held, or the LRU's total drifts.
   */
  protected int weigh(BitmapCache.Key key, LruBitmapCache.Value value) {
    return value.getSize();
  }

  /**
   * Runs for evictions, explicit removes and replacements alike. Every removed value, even one
   * replaced by a newer value, goes to the next layer.
   */
  protected void onEvicted(
      boolean evicted,
      BitmapCache.Key key,
      LruBitmapCache.Value oldValue,
      LruBitmapCache.Value newValue) {
    // The evicted entry still exists here in the old value
    LruBitmapCache.getSizedCache(cache).put(
        key, oldValue.getBitmap(), oldValue.getMap(), oldValue.getSize());
  }

  @Override
  public void entryRemoved(
      boolean evicted,
      BitmapCache.Key key,
      LruBitmapCache.Value oldValue,
      LruBitmapCache.Value newValue) {
    onEvicted(evicted, key, oldValue, newValue);
  }

  @Override
  public int sizeOf(BitmapCache.Key key, LruBitmapCache.Value value) {
    return weigh(key, value);
  }
}
