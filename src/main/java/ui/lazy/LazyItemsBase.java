/*
 * Resolves a global item index to its interval and shifts it to a local index. That interval's
 * LazyItemInfo then supplies the key or content type.
 */
package ui.lazy;

import kotlin.jvm.functions.Function1;

public abstract class LazyItemsBase {
  public final Object getContentType(int index) {
    LazyIntervalList.LazyInterval interval = LazyItemsBase.this.getIntervals().get(index);
    index -= interval.getStartIndex();
    return ((LazyItemInfo) interval.getValue()).getType().invoke(index);
  }

  public final int getCount() {
    return LazyItemsBase.this.getIntervals().getSize();
  }

  public final Object getItemKey(int index) {
    LazyIntervalList.LazyInterval interval = LazyItemsBase.this.getIntervals().get(index);
    int localIndex = index - interval.getStartIndex();
    Object obj;
    Function1 key = ((LazyItemInfo) interval.getValue()).getKey();
    if (key != null) {
      obj = key.invoke(localIndex);
    } else {
      obj = null;
    }
    // Falls back to a default key of the global index when there is no key function or it returns
    // null. For example, index 5 in an interval starting at 3 asks key(2).
    if (obj == null) {
      return LazyKeys.defaultKeyOf(index);
    } else {
      return obj;
    }
  }

  public abstract LazyIntervalList getIntervals();

  public interface LazyItemInfo {
    Function1 getKey();

    Function1 getType();
  }
}
