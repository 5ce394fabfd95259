/*
 * Two no-argument callbacks: one fires on scroll, the other sets a scroll position.
 */
package com.talrinia.common.interfaces;

public interface ParentScrollListener {

     void onScroll();
     void setScrollPosition();

}
