/*
 * Binds one ad row in a sticky-header grid of the user's ads. The constructor looks up every child
 * view once, tints the upload spinner grey, and wires each button to a MyAdPropertyListItemClick
 * callback. Every click turns the holder's adapter position into a section index, then into an
 * offset inside that section, through AdManagementBaseAdapter. It skips the callback when the
 * offset is negative. The dots menu instead opens an AdActionsBottomSheet whose actions feed the
 * same callback. propertyInfo must hold the bound ad before any click, since the package flags and
 * the sheet read it at that moment.
 */
package com.talrinia.pm.ui.adapters

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.talrinia.common.enums.PropertyPackageEnum
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.ui.PopupWindow
import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter
import com.talrinia.pm.R
import com.talrinia.pm.interfaces.MyAdPropertyListItemClick
import com.talrinia.pm.interfaces.OnMyAdsClick
import com.talrinia.pm.ui.dialog.AdActionsBottomSheet
import com.talrinia.pm.viewmodel.AdManagementViewModelBase

/**
 * The class is open so subclasses can override onMoreActionButtonClicked and setSelection.
 * viewModel may be null, and in that case the action sheet never opens.
 */
open class MyAdsViewHolderBase(open val viewModel: AdManagementViewModelBase?, itemView: View, protected var myAdPropertyListItemClick: MyAdPropertyListItemClick?, var adManagementAdapter: AdManagementBaseAdapter) :
    StickyHeaderGridAdapter.ItemViewHolder(itemView) {

    /**
     * It is read only by the two private menu-toggling helpers, which do nothing while it is null.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Defaults to an empty AdInfo. The hot and signature flags, the menu toggles and the bottom
     * sheet all read it when clicked, not when the row was built.
     */
    @JvmField
    var propertyInfo = AdInfo()
    @JvmField
    var thumbIv: ImageView? = null
    @JvmField
    var imageCountTv: TextView? = null
    @JvmField
    var statusTv: TextView? = null
    @JvmField
    var packageTv: TextView? = null
    @JvmField
    var editIv: ImageView? = null
    @JvmField
    var progressUpload: ProgressBar? = null
    @JvmField
    var ivDeleteStatus: ImageButton? = null
    @JvmField
    var priceTv: TextView? = null
    @JvmField
    var lblPriceFrequency: TextView? = null
    @JvmField
    var frequencyTv: TextView? = null
    @JvmField
    var addressTv: TextView? = null
    @JvmField
    var typeTv: TextView? = null
    @JvmField
    var bedTv: TextView? = null
    @JvmField
    var bathTv: TextView? = null
    @JvmField
    var areaTv: TextView? = null
    @JvmField
    var uploadIb: ImageButton? = null
    @JvmField
    var editIb: ImageButton? = null
    @JvmField
    var showHidePropertyIb: ImageButton? = null
    @JvmField
    var hotIb: ImageButton? = null
    @JvmField
    var signatureIb: ImageButton? = null
    @JvmField
    var superHotIb: ImageButton? = null
    @JvmField
    var txtPropertyPackage: TextView? = null
    /**
     * Being a val, it is set once in init, and setDotsMenuVisibility changes only its visibility.
     */
    @JvmField
    val dotsMenu: View?
    @JvmField
    var deleteIb: ImageButton? = null
    @JvmField
    var containerStatusView: View? = null
    /**
     * These three are also bound once in init and never reassigned.
     */
    @JvmField
    val imgStatus: ImageView?
    @JvmField
    val txtRejectionReason: TextView?
    @JvmField
    val btnEdit: TextView?

    init {
        thumbIv = itemView.findViewById(R.id.thumb_iv)
        imageCountTv = itemView.findViewById(R.id.image_count_tv)
        statusTv = itemView.findViewById(R.id.status_tv)
        packageTv = itemView.findViewById(R.id.package_tv)
        editIv = itemView.findViewById(R.id.edit_iv)
        progressUpload = itemView.findViewById(R.id.progress_upload)
        // Tints the indeterminate spinner grey with SRC_IN, which keeps the drawable's alpha but
        // replaces its colour. This is skipped if the bar or its drawable is absent.
        progressUpload?.let { progressBar ->
            progressBar.indeterminateDrawable?.let { drawable ->
                drawable.setColorFilter(
                    ContextCompat.getColor(
                        itemView.context?.applicationContext!!,
                        R.color.grey
                    ), PorterDuff.Mode.SRC_IN
                )
            }
        }
        ivDeleteStatus = itemView.findViewById(R.id.iv_delete_status)
        priceTv = itemView.findViewById(R.id.price_tv)
        lblPriceFrequency = itemView.findViewById(R.id.lbl_frequency)
        frequencyTv = itemView.findViewById(R.id.frequency_tv)
        addressTv = itemView.findViewById(R.id.address_tv)
        typeTv = itemView.findViewById(R.id.type_tv)
        bedTv = itemView.findViewById(R.id.bed_tv)
        bathTv = itemView.findViewById(R.id.bath_tv)
        areaTv = itemView.findViewById(R.id.area_tv)
        uploadIb = itemView.findViewById(R.id.upload_ib)
        editIb = itemView.findViewById(R.id.edit_ib)
        showHidePropertyIb = itemView.findViewById(R.id.show_hide_property_ib)
        hotIb = itemView.findViewById(R.id.hot_ib)
        signatureIb = itemView.findViewById(R.id.signature_ib)
        superHotIb = itemView.findViewById(R.id.superhot_ib)
        txtPropertyPackage = itemView.findViewById(R.id.txt_property_package)
        dotsMenu = itemView.findViewById(R.id.btn_dots_menu)
        deleteIb = itemView.findViewById(R.id.delete_ib)
        containerStatusView = itemView.findViewById(R.id.constraint_reason)
        imgStatus = itemView.findViewById(R.id.img_status)
        txtRejectionReason = itemView.findViewById(R.id.txt_status_reason)
        btnEdit = itemView.findViewById(R.id.btn_edit)

        // Whole-row tap: the section comes from the adapter position, then the offset within that
        // section. The row view and its thumbnail also go to the listener, and a negative offset
        // drops the tap.
        itemView.setOnClickListener {
            myAdPropertyListItemClick?.let { listener ->
                val section = adManagementAdapter.getSectionPosition(adapterPosition)
                val offset = adManagementAdapter.getSectionOffset(section, adapterPosition)
                if (offset >= 0)
                    listener.onPropertyClick(
                        section, offset,
                        itemView, thumbIv
                    )
            }
        }

        // Delete, edit and upload follow the same pattern, passing only section and offset. The
        // listener is read at click time, so setting myAdPropertyListItemClick later still takes
        // effect.
        itemView.findViewById<View>(R.id.delete_ib)?.setOnClickListener {
            myAdPropertyListItemClick?.let { listener ->
                val section = adManagementAdapter.getSectionPosition(adapterPosition)
                val offset = adManagementAdapter.getSectionOffset(section, adapterPosition)
                if (offset >= 0)
                    listener.onPropertyDeleteClick(section, offset)
            }
        }
        itemView.findViewById<View>(R.id.edit_ib)?.setOnClickListener {
            myAdPropertyListItemClick?.let { listener ->
                val section = adManagementAdapter.getSectionPosition(adapterPosition)
                val offset = adManagementAdapter.getSectionOffset(section, adapterPosition)
                if (offset >= 0)
                    listener.onPropertyEditClick(section, offset)
            }
        }

        itemView.findViewById<View>(R.id.upload_ib)?.setOnClickListener {
            myAdPropertyListItemClick?.let { listener ->
                val section = adManagementAdapter.getSectionPosition(adapterPosition)
                val offset = adManagementAdapter.getSectionOffset(section, adapterPosition)
                if (offset >= 0)
                    listener.onPropertyUploadClick(section, offset)
            }
        }
        // The flag is true unless the ad already has the package
        itemView.findViewById<View>(R.id.hot_ib)?.setOnClickListener {
            myAdPropertyListItemClick?.let { listener ->
                val section = adManagementAdapter.getSectionPosition(adapterPosition)
                val offset = adManagementAdapter.getSectionOffset(section, adapterPosition)
                if (offset >= 0)
                    listener.onPropertyHotClick(
                        section, offset,
                        propertyInfo.propertyPackage?.let {
                            it.equals(PropertyPackageEnum.HOT.value, true)
                        } != true)
            }
        }
        // Same flag rule as hot, but against SIGNATURE. A package equal to it ignoring case makes
        // let yield true, so the flag is false. A null package makes let yield null, and null !=
        // true gives true.
        itemView.findViewById<View>(R.id.signature_ib)?.setOnClickListener {
            myAdPropertyListItemClick?.let { listener ->
                val section = adManagementAdapter.getSectionPosition(adapterPosition)
                val offset = adManagementAdapter.getSectionOffset(section, adapterPosition)
                if (offset >= 0)
                    listener.onPropertySignatureClick(
                        section, offset,
                        propertyInfo.propertyPackage?.let {
                            it.equals(PropertyPackageEnum.SIGNATURE.value, true)
                        } != true
                    )
            }
        }
        // Super hot and show/hide pass no flag, so the listener gets only section and offset.
        itemView.findViewById<View>(R.id.superhot_ib)?.setOnClickListener {
            myAdPropertyListItemClick?.let { listener ->
                val section = adManagementAdapter.getSectionPosition(adapterPosition)
                val offset = adManagementAdapter.getSectionOffset(section, adapterPosition)
                if (offset >= 0) listener.onPropertySuperHotClick(section, offset)
            }
        }

        itemView.findViewById<View>(R.id.show_hide_property_ib)?.setOnClickListener {
            myAdPropertyListItemClick?.let { listener ->
                val section = adManagementAdapter.getSectionPosition(adapterPosition)
                val offset = adManagementAdapter.getSectionOffset(section, adapterPosition)
                if (offset >= 0) listener.onPropertyShowHideClick(section, offset)
            }
        }

        // Computes section and offset through this holder's helpers and hands them, with the
        // clicked view, to onMoreActionButtonClicked, so subclasses that override it receive them.
        dotsMenu?.setOnClickListener {
            val section = getSectionPosition(adapterPosition)
            val offset = getSectionOffSet(section, adapterPosition)
            onMoreActionButtonClicked(it, section, offset)
        }

        // This edit button uses the same offset >= 0 check as the other buttons.
        itemView.findViewById<View>(R.id.btn_edit)?.setOnClickListener {
            myAdPropertyListItemClick?.let { listener ->
                val section = adManagementAdapter.getSectionPosition(adapterPosition)
                val offset = adManagementAdapter.getSectionOffset(section, adapterPosition)
                if (offset >= 0)
                    listener.onPropertyEditClick(section, offset)
            }
        }
    }

    /**
     * Finds popup items by their localized titles. It passes true for share and hide and false for
     * publish when getAdVisibility() is 1, and the opposite for any other value.
     */
    private fun hideShowPublishButton() {

        val titleHide = itemView.context?.resources?.getString(
            R.string.property_action_hide
        )
        val titlePublish = itemView.context?.resources?.getString(
            R.string.property_action_publish
        )
        val shareTitle = itemView.context.resources?.getString(
            R.string.property_action_share
        )
        if (propertyInfo.getAdVisibility() == 1) {
            popupWindow?.hideShowItem(shareTitle, true)
            popupWindow?.hideShowItem(titleHide, true)
            popupWindow?.hideShowItem(titlePublish, false)

        } else {
            popupWindow?.hideShowItem(shareTitle, false)
            popupWindow?.hideShowItem(titleHide, false)
            popupWindow?.hideShowItem(titlePublish, true)
        }
    }

    /**
     * Passes true for the upload item only when the ad is a draft, matching the item by its
     * localized title.
     */
    private fun hideShowUploadButton() {

        val uploadTitle = itemView.context?.resources?.getString(
            R.string.property_action_upload
        )
        if (propertyInfo.isInDraft) {
            popupWindow?.hideShowItem(uploadTitle, true)
        } else {
            popupWindow?.hideShowItem(uploadTitle, false)
        }
    }

    /**
     * Differs from getSectionOffset(Int) in spelling and in behaviour: it forwards both positions
     * to the adapter's getSectionOffset without checking for negatives.
     */
    fun getSectionOffSet(sectionPosition: Int, adapterPosition: Int): Int =
        adManagementAdapter.getSectionOffset(sectionPosition, adapterPosition)

    /**
     * Returns -1 when the section or this holder's adapterPosition is negative; RecyclerView
     * reports -1 for a holder not bound to a position. Otherwise it asks getItemSectionOffset.
     */
    fun getSectionOffset(sectionPosition: Int): Int {

        return if (sectionPosition >= 0 && adapterPosition >= 0)
            adManagementAdapter.getItemSectionOffset(sectionPosition, adapterPosition)
        else -1
    }

    /**
     * Uses getAdapterPositionSection rather than getSectionPosition. It returns -1 for a negative
     * adapterPosition, which onMoreActionButtonClicked treats as no row.
     */
    fun getSectionPosition(): Int {
        return if (adapterPosition >= 0)
            adManagementAdapter.getAdapterPositionSection(adapterPosition) else -1
    }

    open fun onMoreActionButtonClicked(view: View?, sectionPosition: Int, offset: Int) {


        // Recomputes section and position from the current adapterPosition. Both must be
        // non-negative and viewModel must be set, or no sheet opens.
        val section = getSectionPosition()
        val position = getSectionOffset(section)
        if (viewModel == null) return
        if (section < 0 || position < 0) return
        // Each sheet action forwards to the list listener with the section and position captured
        // when the sheet opened, not re-read when the action fires. onClick also passes the row
        // view and thumbnail, matching the arguments of a row tap.
        val onMyAdsClick = object : OnMyAdsClick {
            override fun onClick(adInfo: AdInfo) {
                myAdPropertyListItemClick?.let { listener ->
                    listener.onPropertyClick(
                        section, position,
                        itemView, thumbIv
                    )
                }
            }

            override fun onDelete(adInfo: AdInfo) {
                myAdPropertyListItemClick?.let { listener ->
                    listener.onPropertyDeleteClick(section, position)
                }
            }

            override fun onEdit(adInfo: AdInfo) {
                myAdPropertyListItemClick?.let { listener ->
                    listener.onPropertyEditClick(section, position)
                }
            }

            override fun onHide(adInfo: AdInfo) {
                myAdPropertyListItemClick?.let { listener ->
                    listener.onPropertyShowHideClick(section, position)
                }
            }

            override fun onShare(adInfo: AdInfo) {
                myAdPropertyListItemClick?.let { listener ->
                    listener.onPropertyShareClick(section, position)
                }
            }

            override fun onUpload(adInfo: AdInfo) {
                myAdPropertyListItemClick?.let { listener ->
                    listener.onPropertyUploadClick(section, position)
                }
            }

        }
        // The sheet gets this row's current propertyInfo and the view model checked above.
        val dialog = AdActionsBottomSheet(itemView.context, propertyInfo, viewModel!!, onMyAdsClick)
        dialog.show()


    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden menu button takes no layout space.
     */
    fun setDotsMenuVisibility(visible: Boolean) {
        dotsMenu?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * This overload takes the position explicitly and forwards it unchecked, unlike the
     * no-argument version.
     */
    fun getSectionPosition(adapterPosition: Int): Int {
        return adManagementAdapter.getSectionPosition(adapterPosition)
    }

    /**
     * Empty hook for subclasses, since the base row keeps no selected state.
     */
    open fun setSelection() {
    }
}
