/*
 * Creates a fresh DefaultLazyKey for the index on every call.
 */
package ui.lazy;

public abstract class LazyKeys {

  public static final Object defaultKeyOf(int index) {
    return new DefaultLazyKey(index);
  }
}
