/*
 * Shows a bottom sheet of actions for a single ad. onCreate inflates the layout, then initViews
 * binds the views and sends every click to this class, then initUI fills in the ad summary and
 * picks which action rows to show from the ad's status, visibility flag, draft state and package.
 * A tap on an action's button or on its row calls the matching OnMyAdsClick method with the ad and
 * then cancels the sheet. initViews must run before initUI because each view field stays null
 * until it is bound, and the null-safe calls would skip every update without an error.
 */
package com.talrinia.pm.ui.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talrinia.common.enums.ImageLoadingPriortiesEnum
import com.talrinia.common.enums.ImagePriorityAPITypesEnum
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.StringUtils
import com.talrinia.pm.R
import com.talrinia.pm.interfaces.OnMyAdsClick
import com.talrinia.pm.viewmodel.AdManagementViewModelBase
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * mContext is declared nullable but is forced with !! when passed to the base dialog, so
 * constructing the sheet with a null context throws NullPointerException.
 */
open class AdActionsBottomSheet(
    private val mContext: Context?,
    private val adInfo: AdInfo,
    val viewModel: AdManagementViewModelBase,
    val onMyAdItemClick: OnMyAdsClick?
) : BaseBottomSheetDialog(
    mContext!!
), View.OnClickListener {
    var fabPropertyActionEdit: FloatingActionButton? = null
    var fabPropertyActionHide: FloatingActionButton? = null
    var fabPropertyActionShare: FloatingActionButton? = null
    var fabPropertyActionDelete: FloatingActionButton? = null
    /**
     * Stays null until initViews sets it; populateAdData skips loading the thumbnail while it is
     * null.
     */
    var imageOptions: RequestOptions? = null
    var viewDelete: LinearLayout? = null
    var viewShare: LinearLayout? = null
    var viewHide: LinearLayout? = null
    var viewEdit: LinearLayout? = null
    var txtPropertyPackage: AppCompatTextView? = null
    var ibClose: View? = null
    var rootLayout: View? = null
    var tvHide: TextView? = null
    var onClickListener: View.OnClickListener? = null
        private set
    private var tvType: TextView? = null
    private var tvAddress: TextView? = null
    private var tvPrice: TextView? = null
    private var ivThumb: ImageView? = null


    /**
     * Every lookup is null-safe, so an id missing from the layout leaves its field null and no
     * listener is attached to it. Each action's button and its surrounding row get the same
     * listener, so a tap on either one triggers that action.
     */
    private fun initViews(view: View?) {
            fabPropertyActionEdit = view?.findViewById(R.id.fabPropertyActionEdit)
            fabPropertyActionHide = view?.findViewById(R.id.fabPropertyActionHide)
            fabPropertyActionShare = view?.findViewById(R.id.fabPropertyActionShare)
            fabPropertyActionDelete = view?.findViewById(R.id.fabPropertyActionDelete)
            imageOptions = RequestOptions().circleCrop()
            imageOptions?.placeholder(R.drawable.img_loading_pics)
            viewDelete = view?.findViewById(R.id.view_delete)
            viewShare = view?.findViewById(R.id.view_share)
            viewHide = view?.findViewById(R.id.view_hide)
            viewEdit = view?.findViewById(R.id.view_edit)
            txtPropertyPackage = view?.findViewById(R.id.txt_property_package)
            ibClose = view?.findViewById(R.id.ib_close)
            rootLayout = view?.findViewById(R.id.root_layout)
            tvHide = view?.findViewById(R.id.tv_hide)
            tvType = view?.findViewById(R.id.type_tv)
            tvAddress = view?.findViewById(R.id.address_tv)
            tvPrice = view?.findViewById(R.id.price_tv)
            ivThumb = view?.findViewById(R.id.thumb_iv)


            fabPropertyActionEdit?.setOnClickListener(this)
            viewEdit?.setOnClickListener(this)
            fabPropertyActionHide?.setOnClickListener(this)
            viewHide?.setOnClickListener(this)
            fabPropertyActionShare?.setOnClickListener(this)
            viewShare?.setOnClickListener(this)
            fabPropertyActionDelete?.setOnClickListener(this)
            viewDelete?.setOnClickListener(this)
            ibClose?.setOnClickListener(this)
            // onClick has no branch for root_layout, so a tap there runs no action and leaves the
            // sheet open.
            rootLayout?.setOnClickListener(this)

    }
    /**
     * Visibility is decided in steps, and a later step overrides an earlier one. For example, an
     * approved draft with adVisibility 1 first shows share and hide, then loses both in the draft
     * step.
     */
    open fun initUI(){
        populateAdData(adInfo)

        // Hide shows for any approved and sharable ad, but share also needs adVisibility == 1. For
        // example, an approved ad with adVisibility 0 keeps the hide row, which is relabelled
        // below as publish, and loses share.
        if (viewModel.propertyStatusHelper.isPropertyApprovedAndSharable(adInfo.status, adInfo.reviewListing)) {
            viewShare?.setVisibility(View.VISIBLE)
            viewHide?.setVisibility(View.VISIBLE)

            if (adInfo.adVisibility == 1) {
                viewShare?.setVisibility(View.VISIBLE)
            } else {
                viewShare?.setVisibility(View.GONE)
            }
        }
        else {
            viewShare?.setVisibility(View.GONE)
            viewHide?.setVisibility(View.GONE)
        }


        // Only styles the hide action when its row survived the check above. Visibility 1 uses the
        // hide label. Any other value uses the publish label with the primary colour tint.
        if (fabPropertyActionHide != null) {
            if (viewHide?.getVisibility() == View.VISIBLE) {
                fabPropertyActionHide?.setImageDrawable(adInfo.getAdVisibilityDrawable(context))
                if (adInfo.adVisibility == 1) {

                    tvHide?.text =
                        context.resources.getString(R.string.lbl_my_ads_actions_bottom_sheet_hide_property)
                } else {

                    tvHide?.text =
                        context.resources.getString(R.string.lbl_my_ads_actions_bottom_sheet_publish_property)
                    ImageViewCompat.setImageTintList(
                        fabPropertyActionHide!!, ColorStateList.valueOf(
                            ContextCompat.getColor(context, R.color.colorPrimary)
                        )
                    )
                }
            }
        }



        // Runs after the hide styling, so for a draft the share and hide rows always end up gone
        // whatever was decided above. Outside drafts, the delete row keeps whatever visibility the
        // layout gives it.
        if (adInfo.isInDraft) {
            viewDelete?.setVisibility(View.VISIBLE)
            viewHide?.setVisibility(View.GONE)
            viewShare?.setVisibility(View.GONE)
        }

        // The package label shows only for a positive package value; zero or a negative value
        // hides it.
        if (adInfo.`package` > 0) {
            txtPropertyPackage?.text = adInfo.propertyPackage
            txtPropertyPackage?.setVisibility(View.VISIBLE)
        } else {
            txtPropertyPackage?.setVisibility(View.GONE)
        }


    }


            /**
             * The layout is inflated with no parent, and its root view becomes the content before
             * any lookup. initViews then binds the views and initUI reads them, so these two calls
             * must stay in this order.
             */
            protected override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)

        val view: View? = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom_ad_actions, null, false)
        view?.rootView?.let {
            setContentView(
                it
            )
        }

        initViews(view)
        initUI()


        // Opens the sheet fully expanded instead of at its peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    /**
     * Every action sends the constructor's adInfo to the callback and then cancels the sheet. If
     * onMyAdItemClick is null, the tap only closes the sheet.
     */
    override fun onClick(view: View) {



        if (view?.id == R.id.fabPropertyActionEdit || view?.id == R.id.view_edit) {
            onMyAdItemClick?.onEdit(adInfo)

            cancel()

        }

        else if (view?.id == R.id.fabPropertyActionHide || view?.id == R.id.view_hide) {

            onMyAdItemClick?.onHide(adInfo)
            cancel()


        }   else if (view?.id == R.id.fabPropertyActionShare || view?.id == R.id.view_share) {

            onMyAdItemClick?.onShare(adInfo)
            cancel()


        } else if (view?.id == R.id.fabPropertyActionDelete || view?.id == R.id.view_delete) {
             onMyAdItemClick?.onDelete(adInfo)

            cancel()

        } else if (view?.id == R.id.ib_close) {

            cancel()
            dismiss()
        }

    }


    /**
     * Public and callable again with a different AdInfo to refresh the summary views, but initUI's
     * visibility rules and onClick keep using the constructor's adInfo.
     */
    fun populateAdData(adInfo: AdInfo) {
        if (tvType != null) tvType?.setText(
            adInfo.getPropertyTypeWithPurpose(
                context,
                Configuration.getLanguageEnum(viewModel.preferenceHandler)
            )
        )

        if (tvAddress != null) tvAddress?.setText(
            adInfo.getPropertyLocation(
                Configuration.getLanguageEnum(
                    viewModel.preferenceHandler

                ).value
            )
        )
        // When the view model's flag is set and the ad has a location, this replaces the address
        // just written above with the location title and city, in the same language.
        if (viewModel.isShowLocationOnCardByModel && adInfo.location != null)
            tvAddress?.setText(adInfo.location.getTitleWithCity((Configuration.getLanguageEnum(viewModel.preferenceHandler)).value))

        // Becomes null when currencyRepository is null, and then the price view gets null text.
        var strPrice: String? = viewModel.currencyRepository?.convertPriceDigitToName(
            adInfo.price, viewModel.currencyRepository?.selectedCurrencyUnit
        )?.trim()

        // Stays empty when there is no selected currency unit or the unit's bankCode is null, so
        // the spannable call always receives a non-null code.
        var strBankCode: String? = ""
        if (viewModel.currencyRepository?.selectedCurrencyUnit != null) {
            strBankCode = if (viewModel.currencyRepository?.selectedCurrencyUnit?.bankCode != null)
                viewModel.currencyRepository?.selectedCurrencyUnit?.bankCode!!
            else ""
        }

        tvPrice?.text = strPrice
        StringUtils.setSpannableString(tvPrice, strPrice, strBankCode, 0, false, null, 0.7f, false, null, null, 0, 0)


        // Only the first image is used, at SMALL size. The boolean argument is true only when the
        // view model's image priority type equals TOBLERONE. A null or empty list leaves thumb
        // null, so no load starts and the image view keeps whatever the layout gave it.
        var thumb: String? = null
        if (adInfo.imagesList != null)
            if (adInfo.imagesList.size > 0) {
                val item = adInfo.imagesList[0]
                thumb = item.getUrl(
                    ImageLoadingPriortiesEnum.SMALL,
                    viewModel.imagePriorityAPITypesEnum.value.equals(
                            ImagePriorityAPITypesEnum.TOBLERONE.value)
                )
            }
        if (ivThumb != null && thumb != null)
            if (imageOptions != null) {
                Glide.with(context).load(thumb)
                    .apply(imageOptions!!).into(ivThumb!!)
            }

    }
}
