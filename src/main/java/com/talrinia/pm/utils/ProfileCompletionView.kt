/*
 * Shows a card of three checkable sections (profile completion, active package, active listings)
 * and forwards taps on them to a CallbackListener. Construction inflates custom_view_completion
 * into this FrameLayout, wraps each section's row, checkbox, label and arrow in a
 * SectionViewHolder, and then attaches the click handlers. The caller then pushes state through
 * setData, which sets each section's completion status from the raw figures. The listener can be
 * passed to the constructor or set later, because the click handlers read the field only when a
 * tap happens.
 */
package com.talrinia.pm.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import com.talrinia.common.ui.CheckableLinearLayout
import com.talrinia.pm.R
import com.talrinia.pm.trubroker.bottomsheets.StartYourJourneyBottomSheet.SectionViewHolder

class ProfileCompletionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private var callBackListener: CallbackListener? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * These three holders are lateinit and are assigned in initView during construction, so every
     * public method can rely on them.
     */
    private lateinit var sectionProfileCompletion: SectionViewHolder
    private lateinit var sectionActivePackage: SectionViewHolder
    private lateinit var sectionActiveListings: SectionViewHolder


    /**
     * Each of these init helpers looks its section's four child views up by id in the already
     * inflated hierarchy, so they only work after the layout has been added to this view.
     */
    private fun initActiveListingsView(view: View): SectionViewHolder {
        val sectionActiveListings = view.findViewById<CheckableLinearLayout>(R.id.llSectionActiveListings)
        val chkActiveListings = view.findViewById<CheckBox>(R.id.chkActiveListings)
        val tvSectionActiveListings = view.findViewById<TextView>(R.id.tvSectionActiveListings)
        val ivArrowActiveListings = view.findViewById<View>(R.id.ivArrowActiveListings)

        return SectionViewHolder(
            sectionActiveListings,
            chkActiveListings,
            tvSectionActiveListings,
            ivArrowActiveListings
        )
    }

    private fun initActivePackageView(view: View): SectionViewHolder {
        val sectionActivePackage = view.findViewById<CheckableLinearLayout>(R.id.llSectionActivePackage)
        val chkActivePackage = view.findViewById<CheckBox>(R.id.chkActivePackage)
        val tvSectionActivePackage = view.findViewById<TextView>(R.id.tvSectionActivePackage)
        val ivArrowActivePackage = view.findViewById<View>(R.id.ivActivePackage)

        return SectionViewHolder(
            sectionActivePackage,
            chkActivePackage,
            tvSectionActivePackage,
            ivArrowActivePackage
        )
    }

    private fun initProfileCompletionView(view: View): SectionViewHolder {
        val sectionProfileCompletion = view.findViewById<CheckableLinearLayout>(R.id.lytProfileCompletion)
        val chkProfileCompletion = view.findViewById<CheckBox>(R.id.chkProfileCompletion)
        val tvSectionProfileCompletion = view.findViewById<TextView>(R.id.tvSectionProfileCompletion)
        val ivArrowProfileCompletion = view.findViewById<View>(R.id.ivArrowProfileCompletion)

        return SectionViewHolder(
            sectionProfileCompletion,
            chkProfileCompletion,
            tvSectionProfileCompletion,
            ivArrowProfileCompletion
        )
    }

    /**
     * The order matters here: inflation must come first so the lookups find the views, and
     * setListeners must come after all three holders are assigned, or reading a lateinit holder
     * would throw.
     */
    private fun initView() {

        View.inflate(context, R.layout.custom_view_completion, this)

        sectionActiveListings = initActiveListingsView(this)
        sectionActivePackage = initActivePackageView(this)
        sectionProfileCompletion = initProfileCompletionView(this)

        setListeners()
    }

    /**
     * The lambdas use a safe call on the current listener, so a tap before any listener is set
     * does nothing.
     */
    private fun setListeners() {
        sectionProfileCompletion.setClickListener {
            callBackListener?.onClickProfileCompletion()
        }
        sectionActivePackage.setClickListener {
            callBackListener?.onClickHavePackage()
        }
        sectionActiveListings.setClickListener {
            callBackListener?.onClickActiveListings()
        }
    }

    init {
        initView()
    }

    /**
     * This replaces any listener given to the constructor; the existing click handlers pick it up
     * on the next tap without being rebound.
     */
    fun setCallbackListener(callbackListener: CallbackListener) {
        this.callBackListener = callbackListener
    }

    /**
     * Every section's status is set with true as the second argument. A section counts as complete
     * only when its threshold is met: 100 percent profile, a package present, and at least
     * minActiveListing listings.
     */
    fun setData(
        profileCompletionPercentage: Int?, hasPackage: Boolean,
        activeListing: Int, minActiveListing: Int = 3
    ) {

        // A null percentage or any value other than exactly 100 (for example 99) leaves the
        // profile section incomplete.
        if (profileCompletionPercentage != null && profileCompletionPercentage == 100) {
            sectionProfileCompletion.setCompletionStatus(true, true)
        } else {
            sectionProfileCompletion.setCompletionStatus(false, true)
        }

        sectionActivePackage.setCompletionStatus(hasPackage, true)

        // With the default minimum of 3, an activeListing of 2 shows the section as incomplete,
        // and 3 or more shows it as complete.
        if (activeListing < minActiveListing) {
            sectionActiveListings.setCompletionStatus(false, true)
        } else {
            sectionActiveListings.setCompletionStatus(true, true)
        }
    }

    /**
     * The three methods map one to one to the profile, package and listings sections wired in
     * setListeners.
     */
    interface CallbackListener {
        fun onClickProfileCompletion()
        fun onClickHavePackage()
        fun onClickActiveListings()
    }
}
