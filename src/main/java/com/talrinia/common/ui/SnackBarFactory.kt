/*
 * Builds a custom bottom bar from its own layout, with a message, an optional action and a
 * settable background. Instances come only from make, which picks a parent, inflates the layout,
 * sets an indefinite slide-in bar and binds the three views. The setters return the bar so calls
 * can be chained before show.
 */
package com.talrinia.common.ui

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.talrinia.common.helpers.findSuitableParent
import com.google.android.material.snackbar.BaseTransientBottomBar
import app.res.IdRes
import app.res.LayoutIds

class SnackBarFactory private constructor(
    parent: ViewGroup,
    content: View
) : BaseTransientBottomBar<SnackBarFactory>(
    parent,
    content,
    SnackBarContentViewCallbackImpl()
) {

    /**
     * Assigned in make right after construction, and the setters rely on that.
     */
    private lateinit var container: ConstraintLayout
    private lateinit var messageView: TextView
    private lateinit var actionView: TextView

    init {
        // Clears the bar's own padding and background so only the inflated container, styled
        // through setBackground, is visible.
        view.setPadding(0, 0, 0, 0)
        view.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
    }

    fun setAction(
        text: CharSequence,
        action: () -> Unit = {}
    ): SnackBarFactory {
        actionView.text = text
        // A tap runs the caller's action first and then dismisses the bar, which otherwise stays
        // up because its duration is indefinite.
        actionView.setOnClickListener {
            action()
            dismiss()
        }

        actionView.visibility = View.VISIBLE
        return this
    }

    fun setBackground(drawable: Drawable): SnackBarFactory {
        container.background = drawable
        return this
    }

    fun setText(message: CharSequence): SnackBarFactory {
        messageView.text = message
        return this
    }


    companion object {

        fun make(view: View, anchorViewId: Int? = null): SnackBarFactory {
            // If no suitable parent is found, the given view itself must be a ViewGroup, or the
            // cast throws.
            val targetParent = findSuitableParent(view)
                ?: view as ViewGroup
            // Inflated without attaching, and the base bar adds the content to the parent itself.
            val content = LayoutInflater.from(view.context).inflate(
                LayoutIds.snack_bar,
                targetParent,
                false
            )
            return SnackBarFactory(targetParent, content).apply {
                setDuration(BaseTransientBottomBar.LENGTH_INDEFINITE)
                setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE)
                if (anchorViewId != null) {
                    setAnchorView(anchorViewId)
                }
                container = content.findViewById(IdRes.cl_container)
                messageView = content.findViewById(IdRes.tv_message)
                actionView = content.findViewById(IdRes.tv_action)
            }
        }
    }
}
