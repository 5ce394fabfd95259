/*
 * Binary search for the interval that contains an item index. The intervals must be in ascending
 * startIndex order.
 */
package ui.lazy;

import s0.d_2;

public abstract class LazyIntervalSearch {

  public static final int findIntervalIndex(d_2 intervals, int startIndex) {
    return binarySearchInterval(intervals, startIndex);
  }

  private static final int binarySearchInterval(d_2 intervals, int index) {
    int high = intervals.p() - 1;
    int low = 0;
    // Example with starts 0, 3 and 7: index 5 checks mid 1 (start 3), sees the next start 7 is
    // above 5, and returns 1. Index 9 instead moves low to 2 and returns it.
    while (low < high) {
      int mid = (high - low) / 2 + low;
      int startIndex = ((LazyIntervalList.LazyInterval) intervals.o()[mid]).getStartIndex();
      if (startIndex == index) {
        return mid;
      } else if (startIndex < index) {
        int next = mid + 1;
        int nextStartIndex = ((LazyIntervalList.LazyInterval) intervals.o()[next]).getStartIndex();
        if (index < nextStartIndex) {
          return mid;
        } else {
          low = next;
        }
      } else {
        high = mid - 1;
      }
    }
    return low;
  }
}
