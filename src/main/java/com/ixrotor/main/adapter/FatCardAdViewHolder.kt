/*
 * Shows one home-screen ad card: Glide loads the ad's logo, and a title and landing URL are picked
 * by the holder's language. bindData drives each bind and ends by calling setUpListener, which
 * attaches one shared action to the image, the call-to-action text and the card background. That
 * action passes the chosen URL to HomeItemSelectListener.openWebView, with the app name as the
 * second argument.
 */
package com.ixrotor.main.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bayut.bayuteg.R
import com.bumptech.glide.Glide
import com.ixrotor.main.models.HomeAdModel
import com.talrinia.common.enums.LanguageEnum
import listeners.HomeItemSelectListener

class FatCardAdViewHolder(
    val view: View,
    val languageEnum: LanguageEnum,
    val listener: HomeItemSelectListener
) :
    RecyclerView.ViewHolder(view) {

    /**
     * All four views are looked up once, when the holder is built, so the inflated layout must
     * contain these ids or construction fails on the non-null types.
     */
    private val adMediaView: ImageView = view.findViewById(R.id.adMediaView)
    private val title: TextView = view.findViewById(R.id.tv_ad_title)
    private val tvLearnMore: TextView = view.findViewById(R.id.cta_learn_more)
    private val clFatCardAd: ConstraintLayout = view.findViewById(R.id.cl_fat_card_ad)

    /**
     * Setting a click listener replaces any earlier one, so a recycled holder opens only the URL
     * of the model it was last bound to.
     */
    private fun setUpListener(url: String) {
        adMediaView.setOnClickListener {
            listener.openWebView(url, view.context.getString(com.talrinia.pm.R.string.app_name))
        }
        tvLearnMore.setOnClickListener {
            listener.openWebView(url, view.context.getString(com.talrinia.pm.R.string.app_name))
        }
        clFatCardAd.setOnClickListener {
            listener.openWebView(url, view.context.getString(com.talrinia.pm.R.string.app_name))
        }
    }

    fun bindData(model: HomeAdModel) {
        // Glide ties the request to the view and shows the placeholder until the logo arrives.
        Glide.with(view)
            .load(model.adLogoUrl)
            .placeholder(com.talrinia.login.R.drawable.image_placeholder)
            .into(adMediaView)
        // Any language other than PRIMARY_LANGUAGE takes the Ar fields, and the URL at the end of
        // bindData uses the same test, so the title and the link always match.
        title.text =
            if (languageEnum == LanguageEnum.PRIMARY_LANGUAGE) model.descriptionEng else model.descriptionAr
        tvLearnMore.text = view.context.getString(com.bayut.bayuteg.R.string.property_action_lbl_learn_more)
        setUpListener(
            if (languageEnum == LanguageEnum.PRIMARY_LANGUAGE) model.landingUrlEng else model.landingUrlAr
        )
    }
}
