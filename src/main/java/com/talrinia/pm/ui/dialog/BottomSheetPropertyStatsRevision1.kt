/*
 * Shows a property's lead counts in a bottom sheet whose layout depends on whether an AdInfo is
 * given. With one, a header carries the title, a breadcrumb address with a location icon and a
 * thumbnail, and the stats block is anchored under the property section heading. Without one, an
 * alternate group is shown and the block is anchored under the divider. All setup happens once in
 * init, and both close controls only dismiss.
 */
package com.talrinia.pm.ui.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.DataBindingUtil
import com.talrinia.common.enums.ImageLoadingPriortiesEnum
import com.talrinia.common.enums.ImagePriorityAPITypesEnum
import com.talrinia.common.model.api6.PropertyStats
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog
import com.talrinia.common.util.ImageLoadingUtil
import com.talrinia.common.util.MapBoxStaticImageGeneratorBase
import com.talrinia.pm.R
import com.talrinia.pm.databinding.BottomsheetAdStatsBinding

class BottomSheetPropertyStatsRevision1 (
        val mContext: Context,
        val adInfo: AdInfo?,
        val propertyStats: PropertyStats?,
        private val language: String,
        val preferenceHandler: PreferenceHandler,
        val isShowLocationOnCardByModel: Boolean,
        private val mapBoxStaticImageGeneratorBase: MapBoxStaticImageGeneratorBase,
        val imagePriorityAPITypesEnum: ImagePriorityAPITypesEnum
) : BaseBottomSheetDialog(mContext) {

        var group:View?=null
        init {
            val binding = DataBindingUtil.inflate<BottomsheetAdStatsBinding>(
                    LayoutInflater.from(context),
                    R.layout.bottomsheet_ad_stats, null, false)
            setContentView(binding.root)
            (binding.root.parent as View).setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
            binding.propertyStats = propertyStats
            binding.isPrimaryLocaleEnabled = false
            binding.isWhatsAppEnabled = true
            ImageViewCompat.setImageTintList(binding.ivCallsLeads, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary)))
            ImageViewCompat.setImageTintList(binding.ivSmsLeads, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary)))
            ImageViewCompat.setImageTintList(binding.ivEmailLeads, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary)))
            // These three visibilities switch together on adInfo: with an ad, the header and
            // section heading show and grp hides; without one, it is the reverse.
            binding.grp.visibility = if (adInfo != null) View.GONE else View.VISIBLE
            binding.bottomsheetHeader.visibility = if (adInfo != null) View.VISIBLE else View.GONE
            binding.txtHeadPropertySec.visibility = if (adInfo == null) View.GONE else View.VISIBLE
            // With no stats object, every lead count reads 0.
            if (propertyStats == null) {
                binding.tvPhoneLeads.text = "0"
                binding.tvEmailLeads.text = "0"
                binding.tvWhatsAppLeads.text = "0"
                binding.tvSmsLeads.text = "0"
            }
            // The header's close button is looked up by id and may be absent, hence the null
            // check; ivClose dismisses as well.
            val closeButton = binding.bottomsheetHeader.findViewById<View>(R.id.bottomsheet_close)
            if (closeButton != null)
            closeButton.setOnClickListener { dismiss() }
            binding.ivClose.setOnClickListener { dismiss() }

            if (adInfo != null){
                setAdInfoToUI(adInfo,binding)
                // Reassigning layoutParams after editing topToBottom is what applies the new
                // constraint. The anchor follows the visibilities above, so the stats sit below
                // the heading only when it is shown, and below div when the heading is GONE.
                var layoutParams =binding.leadStats.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topToBottom = binding.txtHeadPropertySec.id
                binding.leadStats.layoutParams = layoutParams
            }else{
                var layoutParams =binding.leadStats.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topToBottom = binding.div.id
                binding.leadStats.layoutParams = layoutParams
            }



        }

        /**
         * Null breadcrumbs give an empty string. Otherwise the list is reversed, its new last item
         * is dropped, and the titles in the current language are joined: [A, B, C] becomes "C, B",
         * and a one-item list gives an empty string.
         */
        private fun getAddressText(adInfo: AdInfo): String {
            adInfo.locationBreadCrumbs?.let { locationBreadCrumbs ->
                // Reverse the breadcrumbs and leave out the last item of the reversed list
                val reversedData = locationBreadCrumbs.reversed().dropLast(1)
                return reversedData.joinToString(", ") { item -> item.getTitle(language) }
            }

            return ""
        }

    private fun setAdInfoToUI(adInfo: AdInfo, binding: BottomsheetAdStatsBinding) {

        // Set Property Title
        val titleTextView = binding.bottomsheetHeader.findViewById<TextView>(R.id.tv_header_title)
        val captionTextView = binding.bottomsheetHeader.findViewById<TextView>(R.id.tv_header_caption)
        titleTextView?.text = adInfo.titleLang1

        captionTextView?.text = getAddressText(adInfo)

        // The location icon goes at the caption's left with _5sdp of padding, truncated to whole
        // pixels by toInt.
        val drawableLocation: Drawable? = context.getDrawable(R.drawable.ic_location_24)
        captionTextView?.setCompoundDrawablesWithIntrinsicBounds(drawableLocation, null, null, null)
        captionTextView?.compoundDrawablePadding = context.resources.getDimension(R.dimen._5sdp).toInt()


        // Set Property Image
        setPropertyImage(adInfo,binding)
    }

    /**
     * The URL is chosen in order: a static map image when the ad type shows a pin, then the first
     * photo, which replaces the map image whenever the list is non-empty. With neither, an empty
     * string reaches the loader, and a null adInfo loads nothing.
     */
    fun setPropertyImage(adInfo: AdInfo?, binding: BottomsheetAdStatsBinding) {

        val imageView = binding.bottomsheetHeader.findViewById<ImageView>(R.id.iv_property_thumbnail)

        adInfo?.let {
            var imageUrl = ""
            if (mapBoxStaticImageGeneratorBase.isShowPinOnMap(adInfo.adTypeInfo, context)) {
                imageUrl = mapBoxStaticImageGeneratorBase.getStaticImageUrl(it.adLatitude, it.adLongitude)!!
            }

            it.imagesList?.let { images ->
                if(images.size > 0){
                    // Asks for the SMALL size; the flag is true only when the configured priority
                    // type has the same value as TOBLERONE.
                    imageUrl = images[0].getUrl(ImageLoadingPriortiesEnum.SMALL, imagePriorityAPITypesEnum.value == ImagePriorityAPITypesEnum.TOBLERONE.value)
                }
            }

            ImageLoadingUtil.loadImageOn(mContext, imageView, imageUrl)
        }
    }

    }
