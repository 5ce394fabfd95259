/*
 * Pairs a listing id with a timestamp, plus an int id, as a mutable record.
 */
package com.talrinia.common.model;

public class UniqueLeadsEventModel {

    private int id;

    private String listingId;

    private long timestamp;

    public UniqueLeadsEventModel() {
    }

    public int getId() {
        return id;
    }

    public String getListingId() {
        return listingId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setListingId(String listingId) {
        this.listingId = listingId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Leaves id at 0, so callers set it separately if they need one; the no-argument constructor
     * leaves all three fields at their defaults.
     */
    public UniqueLeadsEventModel(String listingId,long timestamp) {
        this.listingId = listingId;
        this.timestamp = timestamp;
    }
}
