package com.talrinia.pm.event;

/**
 * Asks the listings holder screen to show a snack bar at the top, with the given text and
 * background colour.
 */
public class TopSnackBarEvent {
    private final String message;
    private final int color;

    public TopSnackBarEvent(String message, int color) {
        this.message = message;
        this.color = color;
    }

    public String getMessage() {
        return message;
    }

    public int getColor() {
        return color;
    }
}
