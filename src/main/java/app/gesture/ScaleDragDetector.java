/*
 * Turns raw touch events into pan and zoom callbacks on a GestureListener. onTouchEvent passes
 * each event first to a platform ScaleGestureDetector, whose scale callback forwards finite,
 * non-negative factors. It then passes the event to handleTouchEvent, which follows one active
 * pointer, reports drags once movement passes the touch slop, and on lift reports a fling if the
 * tracked velocity is high enough. The last position, dragging flag, active pointer id and index,
 * and velocity tracker persist between calls. Events must therefore arrive in stream order, with
 * each gesture starting at ACTION_DOWN.
 */
package app.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * Detector for ScaleGestureDetector and the movement gestures, both of which are used to pan and
 * zoom.
 */
class ScaleDragDetector {

    /**
     * Handles two-finger pinch detection; isScaling reads its in-progress state.
     */
    private final ScaleGestureDetector scaleDetector;
    /**
     * Obtained on each ACTION_DOWN and recycled and nulled on ACTION_UP or ACTION_CANCEL, so it is
     * null between gestures.
     */
    private VelocityTracker velocityTracker;

    /**
     * Becomes true once movement reaches touchSlop and is reset to false on each ACTION_DOWN.
     */
    private boolean dragging;

    /**
     * Position of the active pointer at the last drag report. It is not updated before dragging
     * starts, so the slop is measured cumulatively from the down position.
     */
    private float lastX;
    private float lastY;

    /**
     * Both values come from ViewConfiguration in density-scaled pixels.
     */
    private final float touchSlop;
    private final float minFlingVelocity;

    /**
     * Id of the pointer being followed; it is INVALID_POINTER_ID after an up or cancel.
     */
    private int activePointerId = MotionEvent.INVALID_POINTER_ID;
    /**
     * Recomputed at the end of each handleTouchEvent call from the event just handled. getActiveX
     * and getActiveY read it, including on the next event.
     */
    private int activePointerIndex = 0;
    private GestureListener listener;

    ScaleDragDetector(Context context, GestureListener listener) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
        this.listener = listener;

        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
                float scaleFactor = scaleGestureDetector.getScaleFactor();
                // Returning false tells ScaleGestureDetector the event was not handled, so it
                // keeps accumulating movement instead of resetting its scale baseline.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor))
                    return false;
                // A negative factor is not forwarded but still counts as handled.
                if (scaleFactor >= 0) {
                    ScaleDragDetector.this.listener.onScale(scaleFactor, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
                }
                return true;

            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
                // Returning true lets the detector go on to deliver onScale calls for this pinch.
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {

            }


        });
    }

    public boolean isDragging() {
        return dragging;
    }

    public boolean isScaling() {
        return scaleDetector.isInProgress();
    }

    /**
     * Event handler for any touch event
     *
     * @param ev The event to deal with
     * @return Whether or not the event was dealt with
     */
    public boolean onTouchEvent(MotionEvent ev) {
        // Every event reaches both detectors. An IllegalArgumentException from either stage is
        // swallowed, and the event is still reported as handled.
        try {
            scaleDetector.onTouchEvent(ev);
            return handleTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return true;
        }
    }

    /**
     * Gesture detection for the movement events
     *
     * @param ev The MotionEvent caught
     * @return Whether or not the gesture is handled
     */
    private boolean handleTouchEvent(MotionEvent ev) {
        // Masking strips the pointer-index bits, so multi-touch variants match the plain action
        // constants.
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);

                velocityTracker = VelocityTracker.obtain();
                if (null != velocityTracker) {
                    velocityTracker.addMovement(ev);
                }

                lastX = getActiveX(ev);
                lastY = getActiveY(ev);
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                final float x = getActiveX(ev);
                final float y = getActiveY(ev);
                // Deltas are measured from the last reported position. For example, with a slop of
                // 8 px, a move of (6, 8) from the down point has length 10 ≥ 8, so dragging starts
                // and the listener receives (6, 8) immediately.
                final float dx = x - lastX, dy = y - lastY;

                if (!dragging) {
                    // Use Pythagoras to see if drag length is larger than
                    // touch slop
                    dragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }

                // Only while dragging are the last position and the velocity samples updated, so
                // sub-slop jitter never reaches the tracker.
                if (dragging) {
                    listener.onDrag(dx, dy);
                    lastX = x;
                    lastY = y;

                    if (null != velocityTracker) {
                        velocityTracker.addMovement(ev);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL:
                // A cancel discards the tracker without a fling. dragging stays as it was until
                // the next ACTION_DOWN resets it.
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                // Recycle Velocity Tracker
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;

            case MotionEvent.ACTION_UP:
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                // A fling is possible only when the gesture crossed the slop and a tracker exists.
                if (dragging) {
                    if (null != velocityTracker) {
                        lastX = getActiveX(ev);
                        lastY = getActiveY(ev);

                        // Compute velocity in pixels per second
                        velocityTracker.addMovement(ev);
                        // The 1000 ms unit makes velocities pixels per second.
                        velocityTracker.computeCurrentVelocity(1000);

                        // Only the larger axis must reach the minimum. For example, with a minimum
                        // of 150, vX 50 and vY -300 give 300, which triggers a fling.
                        final float vX = velocityTracker.getXVelocity(), vY = velocityTracker.getYVelocity();

                        // If the velocity reaches the minimum fling velocity, perform a fling
                        if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                            // The fling starts at the lift point, and the velocities are passed
                            // negated, so a finger moving right at 2000 px/s gives velocityX
                            // -2000.
                            listener.onFling(lastX, lastY, -vX, -vY);
                        }
                    }
                }

                // Recycle Velocity Tracker
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                final int pointerIndex = MotionEventHelper.getActionIndex(ev.getAction());
                final int pointerId = ev.getPointerId(pointerIndex);
                // When the followed pointer lifts, following switches to another pointer.
                // Resetting the last position to that pointer keeps the next move's delta from
                // including the jump between fingers.
                if (pointerId == activePointerId) {
                    // Lifting index 0 switches to index 1; lifting any other index switches to
                    // index 0.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = ev.getPointerId(newPointerIndex);
                    lastX = ev.getX(newPointerIndex);
                    lastY = ev.getY(newPointerIndex);
                }
                break;
        }

        // With no active pointer, id 0 is looked up instead. If the lookup gives an index the next
        // event rejects, getActiveX and getActiveY fall back to the first pointer.
        activePointerIndex = ev.findPointerIndex(activePointerId != MotionEvent.INVALID_POINTER_ID ? activePointerId : 0);
        return true;
    }

    /**
     * Any exception from the indexed read falls back to ev.getX(), the first pointer's coordinate.
     */
    private float getActiveX(MotionEvent ev) {
        try {
            return ev.getX(activePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    /**
     * Mirrors getActiveX for the y coordinate, with the same fallback to the first pointer.
     */
    private float getActiveY(MotionEvent ev) {
        try {
            return ev.getY(activePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }
}
