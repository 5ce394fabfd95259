/*
 * Binds ad rows in a sticky-header grid, using its own row layout and MyAdsViewHolderRevision2
 * holders. bindData first lets the base adapter fill each row, then picks one of three layouts
 * from the view model's property status helper. Approved ads show lead and view counts, with stats
 * behind a remote-config flag. Publishable ads show a quota panel, or a shimmer until
 * viewModel.quotaReceived is set. All other ads hide both. Status background, upload spinner,
 * address and edit icon are then set on every row, and bindArea converts the stored area into the
 * repository's default unit.
 */
package com.talrinia.pm.extended.ui.adapters

import android.app.Activity
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.talrinia.common.enums.ApiStatusEnum
import com.talrinia.common.enums.MyAdLoadingActionEnum
import com.talrinia.common.helpers.PropertyStatusBaseHelper
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.ui.AdInfo
import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.StringUtils
import com.talrinia.pm.R
import com.talrinia.pm.extended.viewmodels.AdManagementViewmodelRevision2
import com.talrinia.pm.interfaces.MyAdPropertyListItemClick
import com.talrinia.pm.ui.adapters.AdManagementBaseAdapter
import com.talrinia.pm.ui.adapters.MyAdsViewHolderBase
import com.talrinia.pm.viewmodel.AdManagementViewModelBase
import java.util.ArrayList
import java.util.Locale

open class AdManagementAdapterRevision2(
    viewModel: AdManagementViewModelBase,
    activity: Activity?,
    list: ArrayList<Map.Entry<String, List<AdInfo>>>?,
    private val onPropertyListItemClickApp: MyAdPropertyListItemClick?
) :
    AdManagementBaseAdapter(viewModel, activity, list, onPropertyListItemClickApp) {

   /**
    * attachToRoot is false because the adapter attaches rows itself; passing parent still lets the
    * row's layout params resolve, and getMyAdsViewHolder picks the holder type.
    */
   override fun getAdManagementRow(parent: ViewGroup): MyAdsViewHolderBase {
        val listItem = LayoutInflater.from(parent.context).inflate(R.layout.ad_managment_row_rev_2, parent, false)
        return getMyAdsViewHolder(listItem)
    }

    override fun onBindItemViewHolder(holder: StickyHeaderGridAdapter.ItemViewHolder?, section: Int, position: Int) {
        super.onBindItemViewHolder(holder, section, position)
        (holder as? MyAdsViewHolderRevision2)?.setSelection()
    }

    /**
     * Reached from each holder's long-press lambda built in getMyAdsViewHolder; does nothing when
     * no click listener was supplied.
     */
    fun onItemLongClickListener(section: Int, position: Int) {
        onPropertyListItemClickApp?.onPropertyLongClick(section, position)
    }

    override fun bindData(
        section: Int,
        holder: StickyHeaderGridAdapter.ItemViewHolder?,
        position: Int,
        index: Int
    ) {
        // Set before super.bindData runs; the call is skipped if imageOptions is null.
        imageOptions?.placeholder(R.drawable.img_loading_pics)

        super.bindData(section, holder, position, index)
        // Holders made by getMyAdsViewHolder are always of this type; any other holder throws
        // ClassCastException here.
        val myAdHolder = holder as MyAdsViewHolderRevision2
        // Approval is tested first, so a status that is both approved and publishable takes this
        // branch.
        if (viewModel.propertyStatusHelper.isPropertyApproved(
                myAdHolder.propertyInfo.status,
                myAdHolder.propertyInfo.reviewListing
            )
        ) {
            myAdHolder.publishView?.visibility = View.GONE
            myAdHolder.shimmerPublishView?.visibility = View.GONE
            myAdHolder.tvAdLeads?.text = myAdHolder.propertyInfo?.getLeadsCount(false)
            myAdHolder.tvAdViews?.text = myAdHolder.propertyInfo?.getImpressionsCount(false)
          // A missing remote config yields false, which hides the stats view.
          val showLeadStatsOnEdit =   viewModel.firebaseRemoteConfig()?.getBoolean("stats_on_my_properties")?:false
            if(showLeadStatsOnEdit){
                myAdHolder.viewStats?.visibility = View.VISIBLE
            }
            else{
                myAdHolder.viewStats?.visibility = View.GONE
            }
        } else if (viewModel.propertyStatusHelper.isPropertyPublishable(
                myAdHolder.propertyInfo.status
            )
        ) {
            // INVISIBLE keeps the panel's space reserved. It stays invisible while quota is
            // unknown, and the shimmer shows in its place.
            myAdHolder.publishView?.visibility = View.INVISIBLE
            if (viewModel.quotaReceived) {
                myAdHolder.publishView?.visibility = View.VISIBLE
                myAdHolder.shimmerPublishView?.visibility = View.GONE
                myAdHolder.tvQuotaValue?.text =
                    StringUtils.formatDoubleToTwoDecimalPlace(viewModel.availableQuota.toDouble())
                // Quota below one shows the buy label. For example, 0.5 gives lbl_buy_now, while
                // 1.0 gives the label from getPublishButtonText.
                if (viewModel.availableQuota.toFloat() < 1f) {
                    myAdHolder.tvAction?.text = context?.getString(R.string.lbl_buy_now)
                } else {
                    myAdHolder.tvAction?.text =
                        context?.getString(getPublishButtonText(myAdHolder.propertyInfo.status))
                }
            } else {
                myAdHolder.shimmerPublishView?.visibility = View.VISIBLE
            }

            myAdHolder.viewStats?.visibility = View.GONE
            // GONE unless a subclass overrides the visibility hook below.
            myAdHolder.dotsMenu?.visibility = getDotsMenuVisibilityIfPropertyIsActiveOnZameen()


        } else {
            // Neither approved nor publishable: the stats view and both quota views are hidden.
            myAdHolder.viewStats?.visibility = View.GONE
            myAdHolder.publishView?.visibility =
                View.GONE
            myAdHolder.shimmerPublishView?.visibility = View.GONE
        }

        // Runs for every branch above; the background depends on status, ad visibility and review
        // listing together.
        myAdHolder.statusTv?.background = viewModel.propertyStatusHelper
            .getPropertyStatusBackground(
                context,
                myAdHolder.propertyInfo.status,
                myAdHolder.propertyInfo.adVisibility,
                myAdHolder.propertyInfo.reviewListing
            )

        // The spinner shows while a call is started, publishing or uploading, or while a delete
        // action is pending. For example, apiStatus UPLOADING shows it whatever the loading
        // action.
        myAdHolder.progressUpload?.visibility =
            if (myAdHolder.propertyInfo.apiStatus == ApiStatusEnum.STARTED || myAdHolder.propertyInfo.myAdLoadingActionEnum == MyAdLoadingActionEnum.DELETE || myAdHolder.propertyInfo.apiStatus == ApiStatusEnum.PUBLISHING || myAdHolder.propertyInfo.apiStatus == ApiStatusEnum.UPLOADING) View.VISIBLE else View.GONE

        // Always hidden in this row layout.
        myAdHolder.ivDeleteStatus?.visibility = View.GONE

        // The title includes the city, in the language read from the stored preferences.
        myAdHolder.addressTv?.text =
            myAdHolder.propertyInfo.location.getTitleWithCity(
                Configuration.getLanguageEnum(
                    preferenceHandler
                ).value
            )

        // An open hook, so subclasses can change when the edit icon appears.
        setEditIvVisibility(myAdHolder)

    }


    /**
     * Skipped entirely when the row has no package view. The label shows only when a package name
     * exists and getPackage() is positive; a name with package 0 stays hidden.
     */
    override fun bindPropertyPackage(myPropertyHolder: MyAdsViewHolderBase) {
        if (myPropertyHolder.txtPropertyPackage != null) {
            if (myPropertyHolder.propertyInfo.getPropertyPackage() != null) {
                myPropertyHolder.txtPropertyPackage?.text =
                    myPropertyHolder.propertyInfo.getPropertyPackage()
                myPropertyHolder.txtPropertyPackage?.visibility =
                    if (myPropertyHolder.propertyInfo.getPackage() > 0) View.VISIBLE else View.GONE
            } else {
                myPropertyHolder.txtPropertyPackage?.visibility = View.GONE
            }
        }
    }


    /**
     * Shows the edit icon only for a status and review listing that the helper reports as edited.
     */
    open fun setEditIvVisibility(myAdHolder: MyAdsViewHolderRevision2) {
        if (viewModel.propertyStatusHelper
                .isPropertyEdited(myAdHolder.propertyInfo.status, myAdHolder.propertyInfo.reviewListing)
        ) {
            myAdHolder.editIv?.visibility = View.VISIBLE
        } else {
            myAdHolder.editIv?.visibility = View.GONE
        }
    }


    override fun bindRejectionReason(
        myPropertyHolder: MyAdsViewHolderBase?, section: Int,
        position: Int
    ) {
        // For properties that are not published nothing below runs, including the base
        // implementation.
        if (myPropertyHolder?.propertyInfo?.isPropertyPublished(viewModel.propertyStatusHelper) == true) {
            super.bindRejectionReason(myPropertyHolder, section, position)
            // Unlike the row's status background, this colour also depends on the rejection reason
            // and review status.
            myPropertyHolder.containerStatusView?.setBackgroundColor(
                viewModel.propertyStatusHelper.getPropertyStatusBackgroundColor(
                    context,
                    myPropertyHolder.propertyInfo!!.status,
                    myPropertyHolder.propertyInfo.reviewListing,
                    myPropertyHolder.propertyInfo!!.rejectionReason,
                    myPropertyHolder.propertyInfo!!.reviewStatus
                )
            )
            // Tints the status icon with the helper's status colour; skipped when the row has no
            // icon view.
            myPropertyHolder.imgStatus?.let {
                ImageViewCompat.setImageTintList(
                    it, ColorStateList.valueOf(
                        viewModel.propertyStatusHelper.getPropertyStatusColor(
                            context, myPropertyHolder.propertyInfo.status,
                            myPropertyHolder.propertyInfo.adVisibility,
                            myPropertyHolder.propertyInfo.reviewListing, myPropertyHolder.propertyInfo.reviewStatus
                        )
                    )
                )
            }
            myPropertyHolder.txtRejectionReason?.setTextColor(
                ContextCompat.getColor(
                    context, R.color.color_txt_small_default
                )
            )
            setupActionButtons(
                myPropertyHolder,
                myPropertyHolder.propertyInfo,
                section,
                position
            )

        }
    }

    /**
     * Compares case-insensitively against the helper's status constants, using Locale.ROOT so the
     * device locale cannot change the lowercasing. Deleted and expired both map to the repost
     * label, downgraded maps to upgrade, and anything else maps to publish now.
     */
    private fun getPublishButtonText(status: String): Int {
        return when {
            status.lowercase(Locale.ROOT) == PropertyStatusBaseHelper.PROPERTY_STATUS_DELETED.lowercase(Locale.ROOT) -> R.string.lbl_repost_ad
            status.lowercase(Locale.ROOT) == PropertyStatusBaseHelper.PROPERTY_STATUS_DOWNGRADED
                .lowercase(Locale.ROOT) -> R.string.lbl_upgrade_ad
            status.lowercase(Locale.ROOT) == PropertyStatusBaseHelper.PROPERTY_STATUS_EXPIRED
                .lowercase(Locale.ROOT) -> R.string.lbl_repost_ad
            else -> R.string.lbl_publish_now
        }
    }

     /**
      * The adapter passes itself, and the trailing lambda sends the holder's long presses to
      * onItemLongClickListener.
      */
     override fun getMyAdsViewHolder(listItem: View): MyAdsViewHolderRevision2 {
        return MyAdsViewHolderRevision2(
            viewModel,
            listItem,
            onPropertyListItemClickApp,
            this
        ) { section, position -> onItemLongClickListener(section, position) }
    }

    /**
     * Only the edit button is set up here. Its click reports the section and position captured at
     * bind time.
     */
    override fun setupActionButtons(
        myPropertyHolder: MyAdsViewHolderBase,
        propertyInfo: AdInfo,
        section: Int,
        position: Int
    ) {
        if (myPropertyHolder.btnEdit != null) {
            myPropertyHolder.btnEdit?.text = context.getString(R.string.property_action_edit)
            myPropertyHolder.btnEdit?.setOnClickListener { onPropertyListItemClick.onPropertyEditClick(section, position) }
        }
    }

    /**
     * Default hook for the dots menu of publishable rows, which keeps it hidden.
     */
    open fun getDotsMenuVisibilityIfPropertyIsActiveOnZameen(): Int {
        return View.GONE
    }

    /**
     * Narrows the return type; throws ClassCastException if the adapter was built with another
     * view model class.
     */
    override fun getViewModel(): AdManagementViewmodelRevision2 {
        return viewModel as AdManagementViewmodelRevision2
    }


    /**
     * The user's preferred unit is looked up by title first, to serve as the fallback.
     */
    override fun bindArea(myAdsViewHolder: MyAdsViewHolderBase): String {
        val preferedSelectedAreaUnit =
            areaRepository.getAreaUnitByTitle(myAdsViewHolder.propertyInfo.userAreaUnit)
        var selectedAreaUnit: AreaUnitInfo? = null
        try {
            if (myAdsViewHolder.propertyInfo.areaUnit != null) {
                // Non-numeric text makes toInt throw NumberFormatException, which sends the lookup
                // to the title path below.
                val id = myAdsViewHolder.propertyInfo.areaUnit.toInt()
                selectedAreaUnit = areaRepository.getAreaUnitById(id)
            }
        } catch (e: NumberFormatException) {
            selectedAreaUnit = areaRepository.getAreaUnitByTitle(myAdsViewHolder.propertyInfo.areaUnit)
        }

        // When neither lookup finds a unit, or the found unit has the preferred unit's id, the
        // preferred unit is used as the source unit.
        if (selectedAreaUnit == null || selectedAreaUnit.id == preferedSelectedAreaUnit.id)
            selectedAreaUnit = preferedSelectedAreaUnit
        // Converts the stored area from the resolved unit into the repository's default selected
        // unit.
        val convertedArea = ConversionUtils.getConvertedArea(
            selectedAreaUnit,
            areaRepository.getDefaultSelectedAreaUnit(),
            myAdsViewHolder.propertyInfo.area,
            2
        )
        // A null, empty or "0" result gives an empty string. Otherwise the number goes through
        // getDelimeterString, followed by a space and the unit label from getAreaUnit().
        return if (convertedArea != null && convertedArea.isNotEmpty() && convertedArea != "0") StringUtils.getDelimeterString(
            convertedArea
        ) + " " + areaRepository.getAreaUnit() else ""
    }
}
