/*
 * Shows one agency staff member in a RecyclerView row. The constructor looks up every child view
 * once and keeps it in a field, and bind refills those fields for whichever staff member the
 * holder now shows. bind also toggles the owner views and the trubroker views. It sets click
 * listeners that report to the StaffAgencyCallBackListener given at construction. The name text
 * uses the constructor's languageEnum, while the badge drawable depends on the language string
 * passed to bind. The profile picture goes through the same Glide and letter-icon loading as the
 * header holder.
 */
package com.talrinia.pm.agency.viewholders

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.extensions.beGone
import com.talrinia.common.extensions.beVisible
import com.talrinia.common.util.formatPhoneNumber
import com.talrinia.common.util.toIntOrZero
import com.talrinia.pm.R
import com.talrinia.pm.agency.AgencyStaffUsers
import com.talrinia.pm.agency.enums.UserRoleType
import com.talrinia.pm.utils.LetterImageGenerator

import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class StaffAgencyDataViewHolder(
    val itemView: View,
    val languageEnum: LanguageEnum,
    private val callBackListener: StaffAgencyCallBackListener
) : RecyclerView.ViewHolder(itemView) {

    /**
     * These lookups run once per holder, not on every bind, because recycled holders keep their
     * fields.
     */
    val profileImage: ImageView = itemView.findViewById(R.id.ivStaffPicture)
    val name: TextView = itemView.findViewById(R.id.tvStaffName)
    val email: TextView = itemView.findViewById(R.id.tvEmail)
    val phone: TextView = itemView.findViewById(R.id.tvPhone)
    val credits: TextView = itemView.findViewById(R.id.tvTotalCredits)
    val creditsLimit: TextView = itemView.findViewById(R.id.creditsLimit)
    val usedCredits: TextView = itemView.findViewById(R.id.usedCredits)
    val moreOptionsButton: AppCompatImageButton =
        itemView.findViewById(R.id.btnMoreOptions)
    val moreOptionsView: View = itemView.findViewById(R.id.btnMenuView)
    val ownerLabel: View = itemView.findViewById(R.id.ownerLabel)
    val ivTruBrokerLabel: ImageView = itemView.findViewById(R.id.ivTruBroker)
    val trupoints: TextView = itemView.findViewById(R.id.trupoints)
    val rank: TextView = itemView.findViewById(R.id.rank)
    val llTrupointHistory: View = itemView.findViewById(R.id.ll_trupoint_history)
    val llLeaderboard: View = itemView.findViewById(R.id.ll_leaderboard)

    /**
     * Visibility is switched both ways here, so a recycled holder shows the views for the staff
     * member currently bound.
     */
    fun bind(staff: AgencyStaffUsers.AgencyStaffUser, language: String) {
        // A missing credits object makes every credit figure fall back to zero. toInt drops any
        // fractional part of the available amount.
        val ksaCredits = staff.credits?.ksaCredits
        name.text = staff.getNameValue(languageEnum)
        email.text = staff.email
        credits.text = (ksaCredits?.available ?: 0).toInt().toString()
        phone.text = staff.mobile?.formatPhoneNumber()
        creditsLimit.text = (ksaCredits?.total.toIntOrZero()).toString()
        usedCredits.text = (ksaCredits?.used.toIntOrZero()).toString()
        trupoints.text = staff.trupoints.toString()
        // Only the secondary-language value swaps the badge drawable. For any other language the
        // image already in the view is left as it is.
        if (language == LanguageEnum.SECONDARY_LANGUAGE.getValue())
            ivTruBrokerLabel.setImageResource(R.drawable.ic_trubroker_ar)
        // A null rank is shown as "-" rather than the text "null".
        if (staff.rank != null)
            rank.text = staff.rank.toString()
        else
            rank.text = "-"
        if (staff.mobile.isNullOrEmpty()) phone.beGone() else phone.beVisible()
        // The role is lowercased before it is compared with UserRoleType.OWNER.type. A null role
        // never matches, so it is treated as a non-owner. Owners see the owner label in place of
        // the more-options button.
        if (staff.userRoleWithinAgency?.lowercase() == UserRoleType.OWNER.type) {
            moreOptionsButton.beGone()
            ownerLabel.beVisible()
        } else {
            moreOptionsButton.beVisible()
            ownerLabel.beGone()
        }
        // Non-trubroker staff have the leaderboard link, the history link and the badge all
        // hidden. Trubroker staff have all three shown.
        if (!staff.isTrubroker) {
            llLeaderboard.visibility = View.GONE
            llTrupointHistory.visibility = View.GONE
            ivTruBrokerLabel.visibility = View.GONE
        } else {
            llLeaderboard.visibility = View.VISIBLE
            llTrupointHistory.visibility = View.VISIBLE
            ivTruBrokerLabel.visibility = View.VISIBLE
        }
        // The listeners are replaced on every bind and capture the staff currently bound, so a
        // recycled row reports that member's id. The id may be null.
        llTrupointHistory.setOnClickListener { callBackListener.onTruPointHistoryClick(staff.id) }
        llLeaderboard.setOnClickListener { callBackListener.onLeaderboardClick() }
        // The fallback letter icon is built from the raw name field, not from the localized name
        // shown in the text view.
        loadUserImage(
            itemView.context,
            staff.profileImage.orEmpty(),
            profileImage,
            staff.name.orEmpty()
        )
    }

    // Without a given drawable, a letter icon built from the name is used instead.
    private fun loadUserImage(
        context: Context,
        url: String,
        imageView: ImageView,
        name: String,
        errorIcon: Drawable? = null,
        dim: Int? = null
    ) {
        // bind supplies neither errorIcon nor dim, so the letter icon from the name is always used
        // here.
        val icon = errorIcon ?: BitmapDrawable(
            context.resources,
            LetterImageGenerator.getContactLetterIcon(
                context,
                name,
                dim
            )
        )
        val requestOptions: RequestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .error(icon)
            .circleCrop()
        Glide.with(context)
            .load(url)
            .transition(DrawableTransitionOptions.withCrossFade())
            .placeholder(icon)
            .apply(requestOptions)
            .apply(RequestOptions.circleCropTransform())
            .into(imageView)
    }
    /**
     * Implemented by whoever builds the holder. The history click passes the staff member's
     * possibly null id, and the leaderboard click passes nothing.
     */
    interface StaffAgencyCallBackListener {
        fun onTruPointHistoryClick(id: Int?)
        fun onLeaderboardClick()
    }
}
