package com.ixrotor.main.utils.filtercomparator.basic;

/**
 * Describes one filter: its name, how to spot a change, and how to render its value.
 */
public interface FilterDescriptor {
    String getFilterName();

    boolean isFilterChanged(Object oldFilterValue, Object newFilterValue);

    String getFilterValue(Object filterValue);
}
