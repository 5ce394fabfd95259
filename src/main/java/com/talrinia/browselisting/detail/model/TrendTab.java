package com.talrinia.browselisting.detail.model;

/**
 * One tab of the trends screen: the trend's key in the response, its title and a position id.
 * SelectionAdapter reads the int field "id" by reflection, so the field name must stay.
 */
public class TrendTab {

    private int id;
    private String key;
    private String title;

    public TrendTab() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
