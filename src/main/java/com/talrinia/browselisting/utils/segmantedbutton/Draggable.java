package com.talrinia.browselisting.utils.segmantedbutton;

/**
 * Constants shared by the draggable indicator logic.
 */
public final class Draggable {
    public static final int $stable = 0;
    public static final Draggable INSTANCE = new Draggable();
    /**
     * Defines the minimum tolerance when detecting drag movement.
     */
    public static final int DRAG_TOLERANCE = 16;
    /**
     * Defines the duration of the indicator animation.
     */
    public static final long DURATION_MILLIS = 250L;

    private Draggable() {
    }
}
