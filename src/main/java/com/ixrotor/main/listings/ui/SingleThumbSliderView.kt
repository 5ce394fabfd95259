package com.ixrotor.main.listings.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * A slider with one thumb that works in whole steps. The real-time listener hears every step
 * while the thumb is dragged; the post listener hears the final step once the thumb is released.
 * Steps run from 0 to max (android:max in the layout, 19 when the layout gives none).
 */
class SingleThumbSliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    interface OnValuesChangedListener {
        fun onValuesChanged(newValue: Int)
    }

    interface OnValuesChangingListener {
        fun onValuesChanging(newValue: Int)
    }

    private var listenerPost: OnValuesChangedListener? = null
    private var listenerRealTime: OnValuesChangingListener? = null

    init {
        if (attrs?.getAttributeValue(ANDROID_NAMESPACE, "max") == null) {
            max = DEFAULT_MAX_STEPS
        }
        setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                listenerRealTime?.onValuesChanging(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                listenerPost?.onValuesChanged(progress)
            }
        })
    }

    fun setListenerPost(listener: OnValuesChangedListener?) {
        listenerPost = listener
    }

    fun setListenerRealTime(listener: OnValuesChangingListener?) {
        listenerRealTime = listener
    }

    /** Moves the thumb without telling the post listener; the real-time listener hears the step. */
    fun setCurrentValue(value: Int) {
        progress = value
    }

    fun getCurrentValue(): Int = progress

    companion object {
        private const val ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android"
        private const val DEFAULT_MAX_STEPS = 19
    }
}
