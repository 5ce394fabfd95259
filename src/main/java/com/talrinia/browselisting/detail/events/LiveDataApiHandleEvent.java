/*
 * Holds one mutable flag recording whether the event has been handled; it starts false and changes
 * only through the setter.
 */
package com.talrinia.browselisting.detail.events;

public class LiveDataApiHandleEvent {
    private boolean hasBeenHandled = false;

    public final boolean getHasBeenHandled() {
        return hasBeenHandled;
    }

    public final void setHasBeenHandled(boolean hasBeenHandled) {
        this.hasBeenHandled = hasBeenHandled;
    }
}
