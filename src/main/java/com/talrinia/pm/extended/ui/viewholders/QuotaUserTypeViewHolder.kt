/*
 * Fills one list row with a user's name, role and package label, then styles the package badge
 * according to whether the profile is premium. bindData must store the data and the view's context
 * before calling initViews, which looks up the row's views and caches the profile and Resources
 * that the rest of the binding reads.
 */
package com.talrinia.pm.extended.ui.viewholders

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.common.model.useraccounts.Profile
import com.talrinia.common.model.useraccounts.UserDataInfo
import com.talrinia.pm.R

open class QuotaUserTypeViewHolder(var itemView: View) : RecyclerView.ViewHolder(itemView) {

    var tvUserName: TextView? = null
    var tvUserRole: TextView? = null
    var userPackageContainer: LinearLayout? = null
    var tvUserPackage: TextView? = null
    var icUserPackage: ImageView? = null

    /**
     * Set only by bindData; initViews reads it, so calling initViews first would throw because it
     * is still uninitialized.
     */
    lateinit var userDataInfo: UserDataInfo
    var userProfile: Profile? = null
    var context: Context? = null
    var resources: Resources? = null

    private fun initViews() {
        tvUserName = itemView.findViewById(R.id.tvUserName)
        tvUserRole = itemView.findViewById(R.id.tvUserRole)
        userPackageContainer = itemView.findViewById(R.id.userPackageContainer)
        tvUserPackage = itemView.findViewById(R.id.tvUserPackage)
        icUserPackage = itemView.findViewById(R.id.packageIcon)
        userProfile = userDataInfo.profile
        // Null if context is unset, in which case every later resources lookup is skipped through
        // the safe calls.
        resources = context?.resources
    }

    open fun bindData(userDataInfo: UserDataInfo) {
        this.userDataInfo = userDataInfo
        this.context = itemView.context
        // Must come after the two assignments above, because initViews copies the profile and
        // resources from them.
        initViews()
        // The name, role and package texts are written only when a profile exists. With no
        // profile, the text views keep whatever they already showed.
        if (userDataInfo.profile != null) {
            tvUserName?.text = userDataInfo.profile?.name
            tvUserRole?.text =
                resources?.getString(userDataInfo.profile.userRoleEnum.displayNameId)
            // userPackageStr is passed to getString as a string resource id, in the same way as
            // the role's displayNameId.
            tvUserPackage?.text = resources?.getString(
                userDataInfo.profile.userPackageStr
            )
        }
        // A comparison with true makes a null profile or null isPremium count as non-premium, so
        // those rows get the basic colour, no icon and the basic background.
        val textColor = if (userProfile?.isPremium == true) {
            resources?.getColor(R.color.white)
        } else {
            resources?.getColor(R.color.colorPrimary)
        }
        textColor?.let {
            tvUserPackage?.setTextColor(it)
        }
        if (userProfile?.isPremium == true) {
            icUserPackage?.visibility = View.VISIBLE
        } else {
            icUserPackage?.visibility = View.GONE
        }
        val drawable: Drawable? = if (userProfile?.isPremium == true) {
            context?.resources?.let {
                ResourcesCompat.getDrawable(
                    it,
                    R.drawable.bg_profile_user_premium,
                    null
                )
            }
        } else {
            context?.resources?.let {
                ResourcesCompat.getDrawable(
                    it,
                    R.drawable.bg_profile_user_package_basic,
                    null
                )
            }
        }
        userPackageContainer?.background = drawable
        // getDimension returns pixels as a float, and toInt truncates it. For example, 18.75
        // becomes 18.
        val dpValue_12 = resources?.getDimension(R.dimen._12sdp)?.toInt()
        val dpValue_5 = resources?.getDimension(R.dimen._5sdp)?.toInt()
        if (dpValue_12 != null && dpValue_5 != null) {
            // Horizontal padding uses the 12sdp value and vertical padding uses 5sdp. It runs
            // after the background is set, so a background drawable's own padding cannot replace
            // it.
            userPackageContainer?.setPadding(dpValue_12, dpValue_5, dpValue_12, dpValue_5)
        }
    }

}
