/*
 * Wraps one element in a read-only list via ImmutableListHelper; a null element throws.
 */
package com.talrinia.browselisting.utils.ranges;

import java.util.List;

public abstract class SingleValueListHelper {
        public static List singletonOf(Object element){
        return ImmutableListHelper.listOf(new Object[]{element});
    }
}
