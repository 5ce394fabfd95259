package com.talrinia.browselisting.utils.segmantedbutton;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Makes a view draggable inside its parent along the given axis. A touch that moves less than
 * Draggable.DRAG_TOLERANCE pixels counts as a click; a real drag ends with the view snapping to the
 * nearer end of the axis, after which onCheckDragged reports whether it rests at the far end.
 */
public final class DraggableUtils {

    private DraggableUtils() {
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void makeDraggable(final View view, final DragTypeEnum dragType, final boolean animated,
                                     final DraggableListener listener) {
        view.setOnTouchListener(new View.OnTouchListener() {
            private float offsetX;
            private float offsetY;
            private float downRawX;
            private float downRawY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                View parent = (View) v.getParent();
                boolean alongX = dragType == DragTypeEnum.AXIS_X || dragType == DragTypeEnum.AXIS_XY;
                boolean alongY = dragType == DragTypeEnum.AXIS_Y || dragType == DragTypeEnum.AXIS_XY;
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        offsetX = v.getX() - event.getRawX();
                        offsetY = v.getY() - event.getRawY();
                        downRawX = event.getRawX();
                        downRawY = event.getRawY();
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // The view is kept inside its parent on each allowed axis.
                        if (alongX) {
                            v.setX(Math.max(0, Math.min(event.getRawX() + offsetX, parent.getWidth() - v.getWidth())));
                        }
                        if (alongY) {
                            v.setY(Math.max(0, Math.min(event.getRawY() + offsetY, parent.getHeight() - v.getHeight())));
                        }
                        if (listener != null) {
                            listener.onPositionChanged(v);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        if (Math.abs(event.getRawX() - downRawX) < Draggable.DRAG_TOLERANCE
                                && Math.abs(event.getRawY() - downRawY) < Draggable.DRAG_TOLERANCE) {
                            return v.performClick();
                        }
                        if (dragType == DragTypeEnum.NONE) {
                            return true;
                        }
                        // Snapping follows X for AXIS_X and AXIS_XY, and Y for AXIS_Y.
                        final boolean atFarEnd;
                        if (alongX) {
                            float end = parent.getWidth() - v.getWidth();
                            atFarEnd = v.getX() + v.getWidth() / 2f >= parent.getWidth() / 2f;
                            float target = atFarEnd ? end : 0;
                            if (animated) {
                                v.animate().x(target).setDuration(Draggable.DURATION_MILLIS)
                                        .withEndAction(() -> notifyDragged(listener, atFarEnd));
                                return true;
                            }
                            v.setX(target);
                        } else {
                            float end = parent.getHeight() - v.getHeight();
                            atFarEnd = v.getY() + v.getHeight() / 2f >= parent.getHeight() / 2f;
                            float target = atFarEnd ? end : 0;
                            if (animated) {
                                v.animate().y(target).setDuration(Draggable.DURATION_MILLIS)
                                        .withEndAction(() -> notifyDragged(listener, atFarEnd));
                                return true;
                            }
                            v.setY(target);
                        }
                        notifyDragged(listener, atFarEnd);
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    private static void notifyDragged(DraggableListener listener, boolean atFarEnd) {
        if (listener != null) {
            listener.onCheckDragged(atFarEnd);
        }
    }
}
