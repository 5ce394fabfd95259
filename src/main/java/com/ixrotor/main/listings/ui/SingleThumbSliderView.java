package com.ixrotor.main.listings.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.SeekBar;

/**
 * A slider with one thumb over whole steps from 0 to the maximum step. Listeners set with
 * setListenerRealTime hear every step while the thumb is dragged; those set with setListenerPost
 * hear the step once the thumb is released. Setting the value from code notifies neither.
 */
public class SingleThumbSliderView extends FrameLayout {

    /** Called with the final step when the user releases the thumb. */
    public interface OnValuesChangedListener {
        void onValuesChanged(int newValue);
    }

    /** Called with each step the thumb passes while the user drags it. */
    public interface OnValuesChangingListener {
        void onValuesChanging(int newValue);
    }

    /**
     * Highest step: steps 0 to 9 are hundreds of meters and each later step one more kilometer,
     * so 19 reaches 10 km.
     */
    private static final int DEFAULT_MAX_STEP = 19;

    private final SeekBar seekBar;
    private OnValuesChangedListener listenerPost;
    private OnValuesChangingListener listenerRealTime;

    public SingleThumbSliderView(Context context) {
        this(context, null);
    }

    public SingleThumbSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        seekBar = new SeekBar(context);
        seekBar.setMax(DEFAULT_MAX_STEP);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser && listenerRealTime != null) {
                    listenerRealTime.onValuesChanging(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (listenerPost != null) {
                    listenerPost.onValuesChanged(bar.getProgress());
                }
            }
        });
    }

    public void setListenerPost(OnValuesChangedListener listener) {
        listenerPost = listener;
    }

    public void setListenerRealTime(OnValuesChangingListener listener) {
        listenerRealTime = listener;
    }

    /** Moves the thumb to the step, kept within 0 and the maximum step. */
    public void setCurrentValue(int value) {
        seekBar.setProgress(Math.max(0, Math.min(value, seekBar.getMax())));
    }
}
