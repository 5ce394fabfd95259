package cache;

import util.CollectionUtils;

/**
 * A two-tiered cache that combines implementations of [UnsizedBitmapCache] and [SizedBitmapCache].
 * Gets check the unsized implementation first and fall back to the sized one. Puts go to the
 * unsized implementation.
 */
public final class TieredCache implements BitmapCache {
  private final UnsizedBitmapCache first;
  private final SizedBitmapCache second;

  public TieredCache(UnsizedBitmapCache first, SizedBitmapCache second) {
    this.first = first;
    this.second = second;
  }

  /**
   * Both tiers get the same trim level.
   */
  @Override
  public void trimToSize(int size) {
    first.trimToSize(size);
    second.trimToSize(size);
  }

  /**
   * The first tier wins; the second is asked only when the first returns null.
   */
  @Override
  public BitmapCache.Entry get(BitmapCache.Key key) {
    BitmapCache.Entry entry = first.get(key);
    return entry == null ? second.get(key) : entry;
  }

  /**
   * Puts go only to the first tier; the second gets entries only if the first passes them on. The
   * maps are copied so later changes by the caller do not reach the cached entry.
   */
  @Override
  public void put(BitmapCache.Key key, BitmapCache.Entry entry) {
    // Store copies of the key's and the entry's maps; mask 1 keeps the key's own first value.
    first.put(BitmapCache.Key.copy(key, null, CollectionUtils.copyOf(key.getMap()), 1, null), entry.getBitmap(),
        CollectionUtils.copyOf(entry.getMap()));
  }
}
