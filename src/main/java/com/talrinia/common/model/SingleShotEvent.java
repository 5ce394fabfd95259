package com.talrinia.common.model;

/*
 * Hands out its data once; later reads return null.
 */
public final class SingleShotEvent<T> {

    public static final int $stable = 8;

    private final T data;

    public SingleShotEvent(T data) {
        this.data = data;
    }

    private boolean isConsumed = false;

    /**
     * The first call returns the data and marks it consumed; every later call returns null, even
     * if data was null to begin with.
     */
    public T getData() {
        T data = null;
        if (!isConsumed) {
            isConsumed = true;
            data = this.data;
        }
        return data;
    }
}
