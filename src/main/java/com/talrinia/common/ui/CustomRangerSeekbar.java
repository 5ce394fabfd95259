package com.talrinia.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.talrinia.common.enums.AreaRangeProvider;
import com.talrinia.common.enums.PriceSliderRangeProvider;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.util.rangeSeekbarUtils.PixelUtil;

/**
 * Two-thumb seekbar over the slider positions of a range table (minRange..maxRange in steps of
 * step). The values it reports are positions, not prices or areas; callers look the labels up in
 * the table's map. While a thumb is dragged the real-time listener hears every change, and the
 * post listener hears the final values when the finger is lifted. setCurrentValues moves the
 * thumbs from code and notifies no listener.
 */
public class CustomRangerSeekbar extends View {

    public enum ValueType {
        MIN, MAX
    }

    public interface OnRangeSeekBarRealTimeListener {
        void onValuesChanging(float minValue, float maxValue, ValueType valueType);

        void onValuesChanging(int minValue, int maxValue, ValueType valueType);
    }

    public interface OnRangeSeekBarPostListener {
        void onValuesChanged(float minValue, float maxValue, ValueType valueType);

        void onValuesChanged(int minValue, int maxValue, ValueType valueType);
    }

    private static final int THUMB_RADIUS_DP = 10;
    private static final int LINE_HEIGHT_DP = 3;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float thumbRadius;
    private float lineHeight;

    private int minRange = 0;
    private int maxRange = 100;
    private int step = 1;
    private int selectedMin = 0;
    private int selectedMax = 100;

    private ValueType pressedThumb;

    private OnRangeSeekBarRealTimeListener listenerRealTime;
    private OnRangeSeekBarPostListener listenerPost;

    public CustomRangerSeekbar(Context context) {
        super(context);
        init(context);
    }

    public CustomRangerSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomRangerSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        thumbRadius = PixelUtil.INSTANCE.dpToPx(context, THUMB_RADIUS_DP);
        lineHeight = PixelUtil.INSTANCE.dpToPx(context, LINE_HEIGHT_DP);
        int accentColor = Color.DKGRAY;
        TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, typedValue, true)
                && typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            accentColor = typedValue.data;
        }
        linePaint.setColor(Color.LTGRAY);
        rangePaint.setColor(accentColor);
        thumbPaint.setColor(Color.WHITE);
        thumbStrokePaint.setColor(accentColor);
        thumbStrokePaint.setStyle(Paint.Style.STROKE);
        thumbStrokePaint.setStrokeWidth(lineHeight);
    }

    public OnRangeSeekBarRealTimeListener getListenerRealTime() {
        return listenerRealTime;
    }

    public void setListenerRealTime(OnRangeSeekBarRealTimeListener listenerRealTime) {
        this.listenerRealTime = listenerRealTime;
    }

    public OnRangeSeekBarPostListener getListenerPost() {
        return listenerPost;
    }

    public void setListenerPost(OnRangeSeekBarPostListener listenerPost) {
        this.listenerPost = listenerPost;
    }

    public int getSelectedMinValue() {
        return selectedMin;
    }

    public int getSelectedMaxValue() {
        return selectedMax;
    }

    /**
     * Sets the positions the thumbs can take; both thumbs go to the ends of the new range.
     */
    public void setRange(int minRange, int maxRange, int step) {
        this.minRange = minRange;
        this.maxRange = Math.max(minRange, maxRange);
        this.step = step > 0 ? step : 1;
        selectedMin = this.minRange;
        selectedMax = this.maxRange;
        invalidate();
    }

    public void setValueRange(SliderRangeProvider.SliderRange sliderRange) {
        setRange(sliderRange.minRange, sliderRange.maxRange, sliderRange.step);
    }

    /**
     * The unit's table decides the positions; the unit title is what the fields next to the bar
     * show, so the bar itself only needs the range.
     */
    public void setAreaRangeValues(AreaRangeProvider.AreaRange areaRange, String areaUnitTitle) {
        setRange(areaRange.minRange, areaRange.maxRange, areaRange.step);
    }

    /**
     * The currency's table decides the positions; prices are formatted by the views around the
     * bar, which hold the currency repository.
     */
    public void setPriceRangeValues(PriceSliderRangeProvider.PriceRange priceRange, CurrencyRepository currencyRepository) {
        setRange(priceRange.getMinRange(), priceRange.getMaxRange(), priceRange.getStep());
    }

    /**
     * Moves both thumbs, clamped to the range and kept in order. No listener is told.
     */
    public void setCurrentValues(int minValue, int maxValue) {
        int min = snap(minValue);
        int max = snap(maxValue);
        if (min > max) {
            int swap = min;
            min = max;
            max = swap;
        }
        selectedMin = min;
        selectedMax = max;
        invalidate();
    }

    private int snap(float value) {
        float clamped = Math.max(minRange, Math.min(maxRange, value));
        return minRange + Math.round((clamped - minRange) / step) * step;
    }

    private float lineStart() {
        return getPaddingLeft() + thumbRadius + lineHeight;
    }

    private float lineEnd() {
        return getWidth() - getPaddingRight() - thumbRadius - lineHeight;
    }

    private float valueToX(int value) {
        if (maxRange == minRange) {
            return lineStart();
        }
        return lineStart() + (lineEnd() - lineStart()) * (value - minRange) / (float) (maxRange - minRange);
    }

    private float xToValue(float x) {
        float width = lineEnd() - lineStart();
        if (width <= 0) {
            return minRange;
        }
        float fraction = Math.max(0f, Math.min(1f, (x - lineStart()) / width));
        return minRange + fraction * (maxRange - minRange);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int wantedHeight = (int) (2 * (thumbRadius + lineHeight)) + getPaddingTop() + getPaddingBottom();
        int height = resolveSize(wantedHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float halfLine = lineHeight / 2f;
        canvas.drawRect(lineStart(), centerY - halfLine, lineEnd(), centerY + halfLine, linePaint);
        float minX = valueToX(selectedMin);
        float maxX = valueToX(selectedMax);
        canvas.drawRect(minX, centerY - halfLine, maxX, centerY + halfLine, rangePaint);
        drawThumb(canvas, minX, centerY);
        drawThumb(canvas, maxX, centerY);
    }

    private void drawThumb(Canvas canvas, float x, float y) {
        canvas.drawCircle(x, y, thumbRadius, thumbPaint);
        canvas.drawCircle(x, y, thumbRadius, thumbStrokePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressedThumb = closestThumb(event.getX());
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                setPressed(true);
                moveThumb(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != null) {
                    moveThumb(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb != null) {
                    ValueType releasedThumb = pressedThumb;
                    pressedThumb = null;
                    setPressed(false);
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    if (listenerPost != null) {
                        listenerPost.onValuesChanged((float) selectedMin, (float) selectedMax, releasedThumb);
                        listenerPost.onValuesChanged(selectedMin, selectedMax, releasedThumb);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * The nearer thumb is taken; when both sit on the same spot, a touch to the right takes the
     * max thumb and one to the left the min thumb, so they can be pulled apart.
     */
    private ValueType closestThumb(float x) {
        float minX = valueToX(selectedMin);
        float maxX = valueToX(selectedMax);
        if (minX == maxX) {
            return x > maxX ? ValueType.MAX : ValueType.MIN;
        }
        return Math.abs(x - minX) <= Math.abs(x - maxX) ? ValueType.MIN : ValueType.MAX;
    }

    private void moveThumb(float x) {
        float rawValue = xToValue(x);
        int value = snap(rawValue);
        boolean changed;
        if (pressedThumb == ValueType.MIN) {
            value = Math.min(value, selectedMax);
            changed = value != selectedMin;
            selectedMin = value;
        } else {
            value = Math.max(value, selectedMin);
            changed = value != selectedMax;
            selectedMax = value;
        }
        if (changed) {
            invalidate();
            if (listenerRealTime != null) {
                listenerRealTime.onValuesChanging((float) selectedMin, (float) selectedMax, pressedThumb);
                listenerRealTime.onValuesChanging(selectedMin, selectedMax, pressedThumb);
            }
        }
    }
}
