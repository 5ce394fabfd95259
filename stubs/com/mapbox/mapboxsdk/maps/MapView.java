// Stands in for com.mapbox.mapboxsdk.maps.MapView (Mapbox map SDK; the served SDK draws with a native renderer that
// can't run here). It draws one plain placeholder shape instead of map tiles; dragging pans the camera and a tap
// reaches the markers or the map click listeners.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.mapbox.android.gestures.AndroidGesturesManager;
import com.mapbox.android.gestures.MoveGestureDetector;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint placeholderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
    private final MapboxMap mapboxMap;
    private MoveGestureDetector moveGestureDetector;
    private boolean destroyed;
    private boolean readyPosted;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        placeholderPaint.setColor(Color.rgb(0xE8, 0xEC, 0xE4));
        mapboxMap = new MapboxMap(this);
    }

    /** A map has no size of its own: it takes all the room its parent offers. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        measureChildren(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), placeholderPaint);
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        if (destroyed) {
            return;
        }
        pendingCallbacks.add(callback);
        if (!readyPosted) {
            readyPosted = true;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    readyPosted = false;
                    if (destroyed) {
                        return;
                    }
                    List<OnMapReadyCallback> callbacks = new ArrayList<>(pendingCallbacks);
                    pendingCallbacks.clear();
                    for (OnMapReadyCallback ready : callbacks) {
                        ready.onMapReady(mapboxMap);
                    }
                }
            });
        }
    }

    boolean isDestroyed() {
        return destroyed;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        destroyed = true;
        pendingCallbacks.clear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mapboxMap.getUiSettings().isScrollGesturesEnabled()) {
                    return true;
                }
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY)
                        > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    mapboxMap.notifyMoveBegin(moveDetector());
                }
                if (dragging) {
                    mapboxMap.panBy(event.getX() - lastX, event.getY() - lastY);
                    mapboxMap.notifyMove(moveDetector());
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    mapboxMap.notifyMoveEnd(moveDetector());
                    mapboxMap.notifyCameraIdle();
                } else {
                    performClick();
                    mapboxMap.onTap(new PointF(event.getX(), event.getY()),
                            24 * getResources().getDisplayMetrics().density);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    mapboxMap.notifyMoveEnd(moveDetector());
                    mapboxMap.notifyCameraIdle();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private MoveGestureDetector moveDetector() {
        if (moveGestureDetector == null) {
            moveGestureDetector = new AndroidGesturesManager(getContext()).getMoveGestureDetector();
        }
        return moveGestureDetector;
    }
}
