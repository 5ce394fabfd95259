package com.talrinia.browselisting.detail.events;

/**
 * Event carrying the position of an image in a rail.
 *
 * @property positionEvent The position event associated with the rail image.
 **/
public final class RailImagePositionEvent {
    /**
     * Holds the constant 8; no code in this class reads it.
     */
    public static final int $stable = 8;
    /**
     * Not final: the setter lets a receiver change the position after the event is built.
     */
    private int positionEvent;

    public RailImagePositionEvent(int positionEvent) {
        this.positionEvent = positionEvent;
    }

    public final int getPositionEvent() {
        return this.positionEvent;
    }

    public final void setPositionEvent(int positionEvent) {
        this.positionEvent = positionEvent;
    }
}
