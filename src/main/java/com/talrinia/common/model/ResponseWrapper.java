/*
 * Generic holder for a response: a list of items of type T plus a hit count, message and status
 * code, all read and replaced through plain accessors.
 */
package com.talrinia.common.model;

import java.util.ArrayList;
import java.util.List;

public class ResponseWrapper<T> {
    private long numberOfHits;
    private String message;
    private int statusCode;
    /**
     * The constructor, the only one declared, replaces this empty list with its argument as
     * passed, so the list may be null or shared with the caller.
     */
    private List<T> listItems = new ArrayList<>();

    public ResponseWrapper(long numberOfHits, String message, int statusCode, List<T> listItems) {
        this.numberOfHits = numberOfHits;
        this.message = message;
        this.statusCode = statusCode;
        this.listItems = listItems;
    }

    public List<T> getListItems() {
        return listItems;
    }

    public String getMessage() {
        return message;
    }

    public long getNumberOfHits() {
        return numberOfHits;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setListItems(List<T> listItems) {
        this.listItems = listItems;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNumberOfHits(long numberOfHits) {
        this.numberOfHits = numberOfHits;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
