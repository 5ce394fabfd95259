/*
 * Declares an empty class with no fields or methods beyond the default constructor.
 */
package com.talrinia.common.events;

public class OnTouchReleaseEvent {
}
