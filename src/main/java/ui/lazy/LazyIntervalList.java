/*
 * Describes items split into contiguous intervals. Each LazyInterval covers size indices starting
 * at startIndex and carries one value for all of them. Implementations give the total size, the
 * interval for an item index, and a forEachInterval call taking a start and an exclusive end.
 */
package ui.lazy;

import kotlin.jvm.functions.Function1;

public interface LazyIntervalList {
  int getSize();

  void forEachInterval(int startIndex, int endExclusive, Function1 action);

  LazyInterval get(int index);

  public static final class LazyInterval {
    private final int startIndex;
    private final int size;
    private final Object value;

    public LazyInterval(int startIndex, int size, Object value) {
      this.startIndex = startIndex;
      this.size = size;
      this.value = value;
      // A negative start is rejected before size is checked, so when both are invalid only the
      // start error is reported. Size must be at least 1, so no interval is empty.
      boolean cond = startIndex >= 0;
      if (!cond) {
        StringBuilder sb = new StringBuilder();
        sb.append("startIndex should be >= 0, but was ");
        sb.append(startIndex);
        throw new IllegalArgumentException(sb.toString().toString());
      } else {
        cond = size > 0;
        if (!cond) {
          StringBuilder sb = new StringBuilder();
          sb.append("size should be >0, but was ");
          sb.append(size);
          throw new IllegalArgumentException(sb.toString().toString());
        }
      }
    }

    public final int getSize() {
      return size;
    }

    public final int getStartIndex() {
      return startIndex;
    }

    public final Object getValue() {
      return value;
    }
  }
}
