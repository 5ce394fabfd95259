package com.talrinia.common.model;

/**
 * One selectable option: a numeric id, the key sent to or compared with the server, and the value
 * shown or used in the app (often a string resource id).
 */
public class KeyValueModel<T> {

    private int id;
    private String key;
    private T value;

    public KeyValueModel() {
    }

    public KeyValueModel(int id, String key, T value) {
        this.id = id;
        this.key = key;
        this.value = value;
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

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
