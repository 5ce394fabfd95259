package com.talrinia.common.util

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talrinia.common.R

/**
 * Shows a message in the error strip of a screen: the given container with its tv_error_snack
 * text and iv_close button. The strip uses error_color, or the info color delete_snackbar_bg_color
 * when isAlternateBackground is set. With autoHide the strip hides itself after duration ms.
 */
class CustomErrorSnackHelper @JvmOverloads constructor(
    screen: View?,
    private val isAlternateBackground: Boolean = false,
    private val duration: Long = 3000,
    private val autoHide: Boolean = false
) {
    // Screens pass their root view: the strip is their ll_error_container (the root itself when
    // it has none), so hiding the strip never hides the screen or takes over its close button.
    private val container: View? = screen?.findViewById(R.id.ll_error_container) ?: screen
    private val tvMessage: TextView? = container?.findViewById(R.id.tv_error_snack)
    private val ivClose: View? = container?.findViewById(R.id.iv_close)
    private var onDismissListener: (() -> Unit)? = null
    private val hideRunnable = Runnable { hideSnack(true) }

    init {
        ivClose?.setOnClickListener { hideSnack(true) }
    }

    fun setOnDismissListener(listener: () -> Unit) {
        onDismissListener = listener
    }

    /**
     * Shows the message; showCancel shows the close button.
     */
    @JvmOverloads
    fun showSnack(message: String?, isAlternateBackground: Boolean = this.isAlternateBackground, showCancel: Boolean = true) {
        val view = container ?: return
        tvMessage?.text = message ?: ""
        view.setBackgroundColor(
            ContextCompat.getColor(
                view.context,
                if (isAlternateBackground) R.color.delete_snackbar_bg_color else R.color.error_color
            )
        )
        ivClose?.visibility = if (showCancel) View.VISIBLE else View.GONE
        view.removeCallbacks(hideRunnable)
        view.visibility = View.VISIBLE
        if (autoHide) {
            view.postDelayed(hideRunnable, duration)
        }
    }

    /**
     * Hides the strip; notifyDismiss tells the dismiss listener (the close button and the automatic
     * hiding always do).
     */
    @JvmOverloads
    fun hideSnack(notifyDismiss: Boolean = false) {
        val view = container ?: return
        view.removeCallbacks(hideRunnable)
        view.visibility = View.GONE
        if (notifyDismiss) {
            onDismissListener?.invoke()
        }
    }
}
