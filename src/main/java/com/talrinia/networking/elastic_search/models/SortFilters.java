/*
 * Empty marker interface with no methods, so implementing it only tags a type.
 */
package com.talrinia.networking.elastic_search.models;

public interface SortFilters {

}
