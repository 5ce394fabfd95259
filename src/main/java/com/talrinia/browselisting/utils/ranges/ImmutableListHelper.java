/*
 * Copies an array's elements in order into a new list and returns it wrapped as read-only.
 */
package com.talrinia.browselisting.utils.ranges;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ImmutableListHelper {

    public static List listOf(Object[] elements) {
        List collections = new ArrayList(elements.length);
        for (Object element : elements) {
            // A null element throws NullPointerException before any list is returned.
            Objects.requireNonNull(element);
            collections.add(element);
        }
        return Collections.unmodifiableList(collections);
    }
}
