/*
 * Sort directions, each carrying its short key "asc" or "desc".
 */
package com.talrinia.browselisting.trubroker;

public enum SortEnum {
    ASCENDING ("asc"),
    DESCENDING ("desc");

    private final String sortKey;
    SortEnum(String sortKey){
        this.sortKey = sortKey;
    }

    public final String getSortKey(){
        return this.sortKey;
    }
}
