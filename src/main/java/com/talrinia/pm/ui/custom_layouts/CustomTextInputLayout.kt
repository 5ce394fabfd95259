/*
 * Text input layout that turns off the built-in error display and shows errors in its own text
 * view, added as the last child when constructed. setError puts the message into that view and
 * replaces the edit text's background with a red rounded border; removeError hides the view and
 * restores the regular background. disableErrorText keeps later messages hidden while the red
 * border still appears. The three constructors repeat the same setup.
 */
package com.talrinia.pm.ui.custom_layouts

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.talrinia.pm.R
import com.google.android.material.textfield.TextInputLayout

class CustomTextInputLayout : TextInputLayout {
    private val customErrorTextView: AppCompatTextView
    /**
     * Set true by setError and false by removeError; it is false during construction, so the error
     * view always starts hidden.
     */
    private var showError = false
    private var hideErrorTextFlag = false

    constructor(context: Context) :
            super(context) {
        // Keeps the built-in error area off, so only the custom view shows messages.
        isErrorEnabled = false
        customErrorTextView = AppCompatTextView(getContext()).apply {
            visibility = View.GONE
            setPaddingRelative(
                resources.getDimensionPixelSize(R.dimen._3sdp),
                resources.getDimensionPixelSize(R.dimen._3sdp),
                0,
                resources.getDimensionPixelSize(R.dimen._3sdp)
            )
            // ERROR_SIZE is applied in dip rather than sp, so it does not follow the user's font
            // scale.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, ERROR_SIZE)
            setTextColor(ContextCompat.getColor(getContext(), R.color.error_red))
        }
        addView(customErrorTextView)
        customErrorTextView.visibility = if (!showError) View.GONE else View.VISIBLE
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        isErrorEnabled = false
        customErrorTextView = AppCompatTextView(getContext()).apply {
            visibility = View.GONE
            setPaddingRelative(
                resources.getDimensionPixelSize(R.dimen._3sdp),
                resources.getDimensionPixelSize(R.dimen._3sdp),
                0,
                resources.getDimensionPixelSize(R.dimen._3sdp)
            )
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, ERROR_SIZE)
            setTextColor(ContextCompat.getColor(getContext(), R.color.error_red))
        }
        addView(customErrorTextView)
        customErrorTextView.visibility = if (!showError) View.GONE else View.VISIBLE
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        isErrorEnabled = false
        customErrorTextView = AppCompatTextView(getContext()).apply {
            visibility = View.GONE
            setPaddingRelative(
                resources.getDimensionPixelSize(R.dimen._3sdp),
                resources.getDimensionPixelSize(R.dimen._3sdp),
                0,
                resources.getDimensionPixelSize(R.dimen._3sdp)
            )
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, ERROR_SIZE)
            setTextColor(ContextCompat.getColor(getContext(), R.color.error_red))
        }
        addView(customErrorTextView)
        customErrorTextView.visibility = if (!showError) View.GONE else View.VISIBLE
    }

    /**
     * Builds a new drawable on every call; the old background's colour filter is cleared before it
     * is replaced.
     */
    private fun setErrorBackground() {
        editText?.let {
            it.background?.clearColorFilter()
            val strokeColor = ContextCompat.getColor(context, R.color.error_red)
            val strokeWidth = resources.getDimensionPixelSize(R.dimen.default_stroke_width)
            val cornerRadius = resources.getDimensionPixelSize(R.dimen.default_corner_radius).toFloat()
            val drawable = GradientDrawable()
            drawable.setStroke(strokeWidth, strokeColor)
            drawable.setColor(Color.TRANSPARENT)
            drawable.cornerRadius = cornerRadius
            ViewCompat.setBackground(it, drawable)
        }
    }

    /**
     * Only affects later setError calls; a message already visible stays until the next setError
     * or removeError.
     */
    fun disableErrorText(hide: Boolean) {
        hideErrorTextFlag = hide
    }

    fun removeError() {
        customErrorTextView.text = error
        customErrorTextView.visibility = View.GONE
        editText?.let {
            it.background?.clearColorFilter()
            // Restores the regular input background in place of the red border.
            ViewCompat.setBackground(
                it, ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_regular_text_input_ed
                )
            )
        }
        invalidate()
        showError = false
    }

    /**
     * Does not call super, so the built-in error state is never set by this method.
     */
    override fun setError(sequence: CharSequence?) {

        customErrorTextView.text = sequence
        customErrorTextView.visibility =
            if (sequence.isNullOrEmpty() || hideErrorTextFlag) View.GONE else View.VISIBLE
        // The border turns red even for a null or empty message, for example setError(null) shows
        // a red border with no text.
        setErrorBackground()
        showError = true

    }

    companion object {
        /**
         * Error text size, applied in dip.
         */
        private const val ERROR_SIZE = 13f
    }
}
