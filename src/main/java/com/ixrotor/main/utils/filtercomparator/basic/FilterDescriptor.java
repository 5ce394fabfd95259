/*
 * Describes a filter of type T: its name, change test and text form.
 */
package com.ixrotor.main.utils.filtercomparator.basic;

public interface FilterDescriptor<T> {
    String getFilterName();

    boolean isFilterChanged(T oldFilterValue, T newFilterValue);

    String getFilterValue(T filterValue);
}
