/*
 * Shows a user's credit balance and package title in a view that inflates its own layout and stays
 * hidden until valid data arrives. Callers pass a profile to updatePackageInformation, which shows
 * the view only when there is a user who is not logged out and has ksa credits; otherwise it hides
 * it. The private helper puts the available credits either inline or in the "below" text views. It
 * chooses by whether the optional required-credits row is visible. The title and leading icon come
 * from a package type looked up by the package slug.
 */
package com.talrinia.pm.ui.custom_layouts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talrinia.common.util.ConversionUtils
import com.talrinia.pm.R
import com.talrinia.pm.agency.UserProfile
import com.talrinia.pm.enums.PackageTypeEnum

class PackageInfoView : ConstraintLayout {

    private  val cbSectionDescription: CheckBox
    private val tvSectionPropertyDescription: TextView
    private val rlPkgInfo: RelativeLayout
    private val ivLeading: ImageView
    private val tvTitle: TextView
    private val tvAvailableCredits: AppCompatTextView
    private val tvAvailableCreditsBelow: TextView

    // optional views; may be absent from the inflated layout
    private var llRequiredCredits: LinearLayout? = null
    private var tvRequiredCredits: TextView? = null
    private var tvRequiredCreditsBelow: TextView? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        // Passing this with attachToRoot true adds the inflated children to this view, so the
        // lookups below search this view's own tree.
        var view = LayoutInflater.from(context).inflate(R.layout.layout_ad_pkg_credit, this, true)
        cbSectionDescription = view.findViewById(R.id.cb_section_description)
        tvSectionPropertyDescription = view.findViewById(R.id.tv_section_property_description)
        rlPkgInfo = view.findViewById(R.id.rl_pkg_info)
        ivLeading = view.findViewById(R.id.iv_leading)
        tvTitle = view.findViewById(R.id.tv_title)
        tvAvailableCredits = view.findViewById(R.id.tv_available_credits)
        tvAvailableCreditsBelow = view.findViewById(R.id.tv_available_credits_below)
        llRequiredCredits = view.findViewById(R.id.ll_required_credits)
        tvRequiredCredits = view.findViewById(R.id.tv_required_credits)
        tvRequiredCreditsBelow = view.findViewById(R.id.tv_required_credits_below)

        // hide package info view at the start
        visibility = View.GONE
    }

    /**
     * The two flags always disagree: the inline views and the "below" views are set to opposite
     * visibility, so only one copy of the credit text shows.
     */
    private fun availableCreditDataVisibility(showHideBelowData: Boolean?, availableCreditValue: String) {
        // A null flag counts as false. For example, if the layout has no required-credits row, the
        // flag is null and the inline views show.
        val showHideBelowData = showHideBelowData == true
        tvAvailableCredits.text = availableCreditValue
        tvAvailableCredits.visibility = if (showHideBelowData) View.GONE else View.VISIBLE
        tvAvailableCreditsBelow.text = availableCreditValue
        tvAvailableCreditsBelow.visibility = if (showHideBelowData) View.VISIBLE else View.GONE
        tvRequiredCredits?.visibility = if (showHideBelowData) View.GONE else View.VISIBLE
        tvRequiredCreditsBelow?.visibility =
            if (showHideBelowData) View.VISIBLE else View.GONE
    }

    fun updatePackageInformation(
        isVisible: UserProfile? = null, loggedOut: Boolean = false, language: String
    ) {
        // The view is shown only when all three checks pass; any failure reaches the else branch
        // and hides it.
        if (isVisible?.user != null && !loggedOut && isVisible.user?.credits?.ksa != null) {

            visibility = View.VISIBLE
            val ksaCredits: UserProfile.User.Credits.Bayut? = isVisible.user?.credits?.ksa
            // The !! relies on the ksa null check in the condition above.
            availableCreditDataVisibility(llRequiredCredits?.let { it.visibility == View.VISIBLE }, ConversionUtils.getCommaFormattedNumber(ksaCredits!!.available).toString())
            val packageType: PackageTypeEnum? = isVisible.user?.userPackage?.slug?.let {
                PackageTypeEnum.getPackageType(it)
            }
            // If no package type is found, only the title is hidden, and the icon keeps whatever
            // it showed before.
            packageType?.let {
                tvTitle.text = isVisible.user?.userPackage?.getTitle(language)
                tvTitle.visibility = View.VISIBLE
                ivLeading.setImageResource(packageType.icon)
                tvTitle.setTextColor(resources.getColor(packageType.titleColor))
            } ?: run {
                tvTitle.visibility = View.GONE
            }

        } else {
            visibility = View.GONE
        }
    }
}
