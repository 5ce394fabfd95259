/*
 * Fills the agency header row of a RecyclerView. On each call, bind looks up its four child views.
 * When the model's agency is non-null, it writes the name for the given language, the email and a
 * user-count line, then passes the logo URL and agency name to loadUserImage. That helper loads
 * the logo with Glide as a circle-cropped image. A letter icon built from the name is shown while
 * loading and on error. If agency is null, bind changes nothing.
 */
package com.talrinia.pm.agency.viewholders

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.pm.R
import com.talrinia.pm.agency.AgencyInfoDetailsModel
import com.talrinia.pm.utils.LetterImageGenerator

import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import java.util.Locale

class AgencyHeaderViewHolder(val itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(item: AgencyInfoDetailsModel, languageEnum: LanguageEnum, i: Int) {
        val tvAgencyName = itemView.findViewById<AppCompatTextView>(R.id.tvAgencyName)
        val tvEmail = itemView.findViewById<AppCompatTextView>(R.id.tvEmail)
        val ivAgencyPicture = itemView.findViewById<AppCompatImageView>(R.id.ivAgencyPicture)
        val tvUserCount = itemView.findViewById<AppCompatTextView>(R.id.tvUserCount)

        item.agency?.run {
            tvAgencyName.text = getNameValue(languageEnum)
            tvEmail.text = email
            // Formatting i with Locale.US keeps the digits in ASCII whatever the device locale is.
            // For i = 12, users_count receives "12" and the lbl_users text as its two arguments.
            tvUserCount.text = itemView.context.getString(
                R.string.users_count,
                String.format(Locale.US, "%d", i),
                itemView.context.getString(R.string.lbl_users)
            )
            // A null logo URL or name is turned into an empty string before loading.
            loadUserImage(
                itemView.context,
                agencyLogo.orEmpty(),
                ivAgencyPicture,
                name.orEmpty()
            )
        }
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
        // bind passes neither errorIcon nor dim, so for this holder the icon is always the name's
        // letter icon, with dim left null.
        val icon = errorIcon ?: BitmapDrawable(
            context.resources,
            LetterImageGenerator.getContactLetterIcon(
                context,
                name,
                dim
            )
        )
        // Disk caching is off, so a logo is fetched again on a later bind unless Glide's memory
        // cache still holds it. The letter icon doubles as the error image.
        val requestOptions: RequestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .error(icon)
            .circleCrop()
        // The cross-fade runs from the letter-icon placeholder to the loaded logo. Circle cropping
        // is requested both inside requestOptions and through circleCropTransform.
        Glide.with(context)
            .load(url)
            .transition(DrawableTransitionOptions.withCrossFade())
            .placeholder(icon)
            .apply(requestOptions)
            .apply(RequestOptions.circleCropTransform())
            .into(imageView)
    }
}
