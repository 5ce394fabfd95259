/*
 * Returns a one-element read-only list through ImmutableListHelper, rejecting null with
 * NullPointerException.
 */
package com.talrinia.browselisting.utils.ranges;

import java.util.List;

  public abstract class SingletonListHelper {
        public static List ofSingle(Object item){
                return ImmutableListHelper.listOf(new Object[]{item});
        }
  }
