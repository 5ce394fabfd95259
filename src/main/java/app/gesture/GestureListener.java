/*
 * Callbacks through which ScaleDragDetector reports drags, flings and pinch scales to its owner.
 */
package app.gesture;

interface GestureListener {

    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);
}
