/*
 * Keeps bitmaps in memory in an LRU bounded by total bitmap size and passes whatever it cannot
 * hold to a SizedBitmapCache. put weighs each bitmap once with BitmapUtils.getSize, and a bitmap
 * larger than the whole LRU goes straight to the sized cache. Entries that leave the LRU through
 * eviction, replacement, removal or evictAll are handed to the sized cache by SizedLru, which
 * reaches it through getSizedCache. trimToSize maps memory-trim levels to clearing or halving the
 * LRU.
 */
package cache;

import android.content.ComponentCallbacks2;
import android.graphics.Bitmap;

import java.util.Map;

import util.BitmapUtils;

/**
 * An [UnsizedBitmapCache] implementation that wraps [androidx.collection.LruCache].
 */
public final class LruBitmapCache implements UnsizedBitmapCache {

  /**
   * Receives bitmaps too large for the LRU and every entry the LRU removes.
   */
  private final SizedBitmapCache sizedCache;

  /**
   * Built with this so its removal hook can reach sizedCache; maxSize is in the same units as
   * BitmapUtils.getSize.
   */
  private final SizedLru lru;

  public LruBitmapCache(int maxSize, SizedBitmapCache sizedCache) {
    this.sizedCache = sizedCache;
    this.lru = new SizedLru(maxSize, this);
  }

  public static SizedBitmapCache getSizedCache(LruBitmapCache cache) {
    return cache.sizedCache;
  }

  @Override
  public void trimToSize(int size) {
    // Levels from background (40) upward empty the LRU; levels from running-low (10) up to just
    // below UI-hidden (20) halve it; other levels, such as UI-hidden or running-moderate, do
    // nothing.
    if (size >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
      evictAll();
    } else if (size >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW
        && size < ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
      // Example: 8 MB held gives a 4 MB target, and least recently used entries are removed until
      // the total fits, each one passed to sizedCache.
      lru.trimToSize(size() / 2);
    }
  }

  @Override
  public BitmapCache.Entry get(BitmapCache.Key key) {
    Value value = lru.get(key);
    // Each hit wraps the value in a new Entry; a miss returns null without asking sizedCache.
    return value != null ? new BitmapCache.Entry(value.getBitmap(), value.getMap()) : null;
  }

  @Override
  public void put(BitmapCache.Key key, Bitmap bitmap, Map map) {
    int size = BitmapUtils.getSize(bitmap);
    // A bitmap exactly maxSize still fits; one unit more sends it to the sized cache.
    if (size <= maxSize()) {
      // Put the value in the LRU.
      lru.put(key, new Value(bitmap, map, size));
    } else {
      // Can't fit in the in-memory cache. Send to the next layer for handling.
      lru.remove(key);
      // The earlier remove has already forwarded any older value for this key to sizedCache, so
      // this put comes after it and carries the newer bitmap.
      sizedCache.put(key, bitmap, map, size);
    }
  }

  public void evictAll() {
    lru.evictAll();
  }

  public int maxSize() {
    return lru.maxSize();
  }

  public int size() {
    return lru.size();
  }

  /**
   * Keeps the size computed at put time, so SizedLru can weigh entries without recomputing it.
   */
  static final class Value {
    private final Bitmap bitmap;
    private final Map map;
    private final int size;

    public Value(Bitmap bitmap, Map map, int size) {
      this.bitmap = bitmap;
      this.map = map;
      this.size = size;
    }

    public final Bitmap getBitmap() {
      return bitmap;
    }

    public final Map getMap() {
      return map;
    }

    public final int getSize() {
      return size;
    }
  }
}
