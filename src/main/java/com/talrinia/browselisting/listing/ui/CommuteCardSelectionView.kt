/*
 * A tappable commute card that can be shown or hidden at once or with a 300 ms height animation.
 * The constructors inflate the layout and send clicks on the card's constraint layout to
 * commuteCardCallBack. That callback is read at click time, so it can be assigned after
 * construction. handleCommuteCardVisibility either sets visibility directly or runs
 * expand/collapse, which animate commuteCardLayout between height 0 and a fixed dimension.
 * resetCommuteCard restores wrap-content height after those animations have left an explicit
 * height in place.
 */
package com.talrinia.browselisting.listing.ui

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.talrinia.browselisting.R

class CommuteCardSelectionView : RelativeLayout {


    private var commuteCardLayout: View? = null
    private var clCommuteCard: ConstraintLayout? = null

    var commuteCardCallBack: (() -> Unit)? = null


    constructor(context: Context) : super(context) {
        setUIForCommuteCard()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setUIForCommuteCard()
    }


    private fun setUIForCommuteCard() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.filter_commute_card_layout, this, true)

        commuteCardLayout = findViewById(R.id.commute_card_group)
        clCommuteCard = findViewById(R.id.cl_filter_commute_card)
        clCommuteCard?.setOnClickListener { commuteCardCallBack?.invoke() }
    }

    /**
     * Without animation, the card is shown only when visible is true and the commute-search
     * boolean resource is also true. With animation, the visible argument is used directly, and
     * expand or collapse runs only when the current visibility differs, so a repeated call does
     * not restart it.
     */
    fun handleCommuteCardVisibility(visible: Boolean,animation: Boolean = false) {
        val isVisible = visible && resources.getBoolean(R.bool.is_commute_base_search_enabled)
        if(animation) {
            commuteCardLayout?.let{
                if (visible) {
                    if (it.visibility != View.VISIBLE) {
                        expand(it)
                    }
                } else {
                    if (it.visibility == View.VISIBLE) {
                        collapse(it)
                    }
                }
            }

        }else
            commuteCardLayout?.visibility = if (isVisible) View.VISIBLE else View.GONE

    }

    /**
     * Back to the card's first state: shown at its full height when commute search is enabled.
     */
    fun resetCommuteCard() {
        // expand and collapse leave a pixel height in the layout params, so this sets the height
        // back to wrap-content before showing the card without animation.
        commuteCardLayout?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        handleCommuteCardVisibility(true)
    }

    fun expand(view: View) {
        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The end height is this fixed dimension, not the measured height of the content.
        val targetHeight: Int = context.resources.getDimension(R.dimen._110sdp).toInt()
        // The height starts at 0 before the view is made visible, so the card grows from nothing
        // instead of appearing at full size for one frame.
        view.layoutParams.height = 0
        view.visibility = View.VISIBLE
        val valueAnimator: ValueAnimator = ValueAnimator.ofInt(0, targetHeight)
        valueAnimator.addUpdateListener { animation ->
            view.layoutParams.height = animation.animatedValue as Int
            view.requestLayout()
        }
        valueAnimator.duration = 300
        valueAnimator.start()
    }

    fun collapse(view: View) {
        val initialHeight: Float = context.resources.getDimension(R.dimen._110sdp)
        val anim: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                // On the final frame the view is hidden instead of being set to height 0, so the
                // previous frame's height stays in its layout params.
                if (interpolatedTime == 1f) {
                    view.visibility = View.GONE
                } else {
                    // The height shrinks from the dimension toward 0: with 220 px and
                    // interpolatedTime 0.25, the height is 220 - 55 = 165 px.
                    view.layoutParams.height = initialHeight.toInt() - (initialHeight * interpolatedTime).toInt()
                    view.requestLayout()
                }
            }

            // Returning true tells the framework that this animation changes the view's bounds.
            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        anim.duration = 300
        view.startAnimation(anim)
    }

}
