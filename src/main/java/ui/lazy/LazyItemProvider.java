/*
 * Contract exposing row, column and item counts, a content check and prefetch.
 */
package ui.lazy;

public interface LazyItemProvider {
  int getRowCount();

  int getColumnCount();

  int getItemCount();

  boolean hasContent();

  void prefetch();
}
