/*
 * Drag axis choices; SegmentedButton passes AXIS_X when making its indicator draggable.
 */
package com.talrinia.browselisting.utils.segmantedbutton;

public enum DragTypeEnum {
    NONE,

    AXIS_X,

    AXIS_Y,

    AXIS_XY
}
