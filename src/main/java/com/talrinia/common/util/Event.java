/*
 * Wraps a value so that getContentIfNotHandled returns it only on the first call and null
 * afterwards, while peekContent returns it every time.
 */
package com.talrinia.common.util;

public class Event<T> {

    private boolean hasBeenHandled = false;
    private final T content;

    public Event(T content) {
        this.content = content;
    }

    public final T getContentIfNotHandled () {
        T result = null;
        if(!this.hasBeenHandled) {
            this.hasBeenHandled = true;
            result = this.content;
        }
        return result;
    }

    public final boolean getHasBeenHandled() {
        return this.hasBeenHandled;
    }

    public final T peekContent() {
        return this.content;
    }
}
