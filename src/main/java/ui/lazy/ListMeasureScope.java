/*
 * Extends j0_2 with measuring the children of an item index under given long constraints.
 */
package ui.lazy;

import java.util.List;

import w1.j0_2;

public interface ListMeasureScope extends j0_2 {
    List measureChildren(int index, long constraints);
}
