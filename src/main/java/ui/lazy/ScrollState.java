/*
 * Scroll contract in which scrollBy and scrollTo take an extra d_2 argument and return Object.
 */
package ui.lazy;

import c2.b_2;

import qy.d_2;

public interface ScrollState {
  b_2 getState();

  Object scrollBy(float pixels, d_2 con);

  float getCurrentPosition();

  boolean isScrolling();

  Object scrollTo(int index, d_2 con);
}
