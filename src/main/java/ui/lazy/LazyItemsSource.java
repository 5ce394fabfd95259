/*
 * Contract for items drawn on demand, with key, content type and index lookup.
 */
package ui.lazy;

import q0.Composer;

public interface LazyItemsSource {
  void drawItem(int i, Object object, Composer composer, int n);

  Object getContentType(int i);

  int getItemCount();

  Object getKey(int i);

  int indexOf(Object object);
}
