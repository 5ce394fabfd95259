/*
 * Binds a list of draft ad records to rows of a RecyclerView, filling each row's thumbnail, status
 * and package badges, price, rent frequency, location, type, bed, bath and area text, and action
 * buttons. onCreateViewHolder inflates the row layout and wraps it in a DraftHolder, which looks
 * up every child view by id once and leaves any absent view null so that binding skips it.
 * onBindViewHolder passes the item at that position to bindData, then attaches a row click and a
 * dots-menu click, and both forward to the OnClickListener given at construction. The view model
 * supplies display flags and helpers, and the currency and area repositories format price and
 * area. The list is replaced by setData or extended by updateData, each followed by a full
 * refresh.
 */
package com.talrinia.pm.ui.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talrinia.common.enums.ApiStatusEnum
import com.talrinia.common.enums.ImageLoadingPriortiesEnum
import com.talrinia.common.enums.PropertyPackageEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.StringUtils
import com.talrinia.pm.R
import com.talrinia.pm.interfaces.OnMyAdsClick
import com.talrinia.pm.ui.dialog.AdActionsBottomSheet
import com.talrinia.pm.viewmodel.AdManagementViewModelBase

/**
 * The bind and holder-factory methods are open, so a subclass can swap the row layout, the holder
 * type or the binding. context is nullable, but bindData and bindDotsMenu dereference it with !!
 * in many places, so it must be non-null whenever rows bind or menus open.
 */
open class DraftsAdManagementAdapter(
    private var viewModel: AdManagementViewModelBase,
    var context: Activity?,
    var currencyRepository: CurrencyRepository,
    var areaRepository: AreaRepository,
    var preferenceHandler: PreferenceHandler,
    var items: ArrayList<AdInfo>,
    private val onPropertyListItemClickApp: OnClickListener
) : RecyclerView.Adapter<DraftsAdManagementAdapter.DraftHolder>() {

    var isSelection = false
    var isSelectionFromDelete = false

    /**
     * Shared Glide options for every thumbnail, built once in init: a circular crop with a loading
     * placeholder image.
     */
    private var imageOptions: RequestOptions? = null

    init {
        imageOptions = RequestOptions().circleCrop()
        imageOptions?.placeholder(R.drawable.img_loading_pics)
    }

    /**
     * Resolves the ad's area unit, converts info.area into the repository's default unit with 2
     * decimals, and returns the number with delimiters plus the repository's unit label. It
     * returns "" when the conversion yields null, an empty string or "0". Resolution order: a
     * numeric areaUnit such as "3" goes to getAreaUnitById(3). Non-numeric text throws
     * NumberFormatException and is looked up by title, then by the title AreaUnitInfo.getAreaUnit
     * maps it to. A null areaUnit throws NullPointerException on toInt and falls back to
     * getAreaUnit(null).
     */
    private fun bindArea(info: AdInfo): String {
        var areaUnit: AreaUnitInfo?
        try {
            val unitId = info.areaUnit.toInt()
            areaUnit = areaRepository.getAreaUnitById(unitId)
        } catch (e: NumberFormatException) {
            areaUnit = areaRepository.getAreaUnitByTitle(info.areaUnit)
            if (areaUnit == null) {
                areaUnit = areaRepository.getAreaUnitByTitle(AreaUnitInfo.getAreaUnit(info.areaUnit))
            }
        } catch (e: NullPointerException) {
            areaUnit = areaRepository.getAreaUnitByTitle(AreaUnitInfo.getAreaUnit(null))
        }

        val areaString = ConversionUtils.getConvertedArea(
            areaUnit,
            areaRepository.defaultSelectedAreaUnit,
            info.area,
            2
        )

        // The label appended is areaRepository.areaUnit rather than the ad's own unit, because the
        // number has already been converted away from the ad's unit.
        return if (areaString != null && areaString.length != 0 && areaString != "0")
            (StringUtils.getDelimeterString(areaString)
                    + " " + areaRepository.areaUnit)
        else
            ""
    }

    /**
     * Sets every row widget from one AdInfo. Each block checks its view for null, because a
     * subclass layout may lack some of these ids. Blocks later in the method can override earlier
     * ones, most notably the view-model check at the end.
     */
    @SuppressLint("SetTextI18n", "CheckResult")
    open fun bindData(myPropertyHolder: DraftHolder, adInfo: AdInfo) {
        // Marks the ad as a draft before anything else; this flag later forces the upload button
        // visible and is set again when the dots menu opens.
        adInfo.isInDraft = true
        var staticImageURL: String?

        val mapBoxStaticImageGenerator = viewModel.mapBoxStaticImageGenerator
        // The map thumbnail URL is used only when the view model has a static image generator and
        // that generator reports a pin should show for this ad type. Otherwise the URL starts as
        // an empty string.
        if (mapBoxStaticImageGenerator != null && mapBoxStaticImageGenerator.isShowPinOnMap(
                adInfo.adTypeInfo,
                context
            )
        ) {
            val latitude = adInfo.adLatitude
            staticImageURL = viewModel.mapBoxStaticImageGenerator?.getStaticImageUrl(latitude, adInfo.adLongitude)
        } else {
            staticImageURL = ""
        }
        // A real photo takes priority over the map when the images list is non-empty and
        // imageCount is not 0; the small-size URL is used.
        if (adInfo.imagesList != null && adInfo.imagesList.isNotEmpty() && adInfo.imageCount != 0) {
            staticImageURL = adInfo.getDefaultImageURL(ImageLoadingPriortiesEnum.SMALL)
        } else {
            staticImageURL!!
        }

        if (myPropertyHolder.thumbIv != null && imageOptions != null) {
            // Loads the chosen URL into the thumbnail with the shared circle-crop options. This
            // throws if context is null.
            Glide.with(context!!).load(staticImageURL).apply(imageOptions!!).into(myPropertyHolder.thumbIv!!)
        }

        if (myPropertyHolder.imageCountTv != null) {
            myPropertyHolder.imageCountTv?.text = adInfo.imageCount.toString()
            // The count badge always receives the number, but it is visible only for a count above
            // 0; for example, 0 images hides it.
            myPropertyHolder.imageCountTv?.visibility =
                if (adInfo.imageCount > 0) View.VISIBLE else View.GONE
        }


        if (myPropertyHolder.statusTv != null) {
            // The helper-chosen background is set here but replaced a few lines below, so the
            // row's look is decided by the propertyId branch.
            myPropertyHolder.statusTv?.background =
                viewModel.propertyStatusHelper.getPropertyStatusBackground(
                    context,
                    adInfo.status, adInfo.adVisibility, adInfo.reviewListing, adInfo.reviewStatus
                )
            viewModel.propertyStatusHelper.getPropertyStatusStr(
                context,
                adInfo.status, adInfo.adVisibility, adInfo.reviewListing, adInfo.reviewStatus
            )
            myPropertyHolder.statusTv?.visibility = View.VISIBLE
            // An ad with no propertyId gets the "new" label and its badge background. Any ad with
            // a propertyId gets empty text on an empty background. The text color is the same blue
            // in both cases.
            if (adInfo.propertyId == null) {
                myPropertyHolder.statusTv?.setText(R.string.STR_NEW)
                myPropertyHolder.statusTv?.background =
                    context?.resources?.getDrawable(R.drawable.new_btn_bg)

            } else {
                myPropertyHolder.statusTv?.text = ""
                myPropertyHolder.statusTv?.background =
                    context?.resources?.getDrawable(R.drawable.bg_empty)
            }
            myPropertyHolder.statusTv?.setTextColor(context?.resources?.getColor(R.color.new_btn_blue_color)!!)
        }

        // The package badge is handled only when propertyPackage is non-null; a null package
        // leaves its earlier state from a recycled row. HOT and CREDIT_HOT, compared
        // case-insensitively, share the hot background, the hot label and red text. Any other
        // value is styled as signature with white text.
        if (myPropertyHolder.packageTv != null && adInfo.propertyPackage != null) {
            if (myPropertyHolder.packageTv != null) {
                val packageBag =
                    if (adInfo.propertyPackage.equals(
                            PropertyPackageEnum.HOT.value,
                            ignoreCase = true
                        ) || adInfo.propertyPackage.equals(
                            PropertyPackageEnum.CREDIT_HOT.value,
                            ignoreCase = true
                        )
                    ) ContextCompat.getDrawable(
                        context!!,
                        R.drawable.hot_btn_bg
                    ) else ContextCompat.getDrawable(context!!, R.drawable.signature_btn_bg)
                myPropertyHolder.packageTv?.background = packageBag
                myPropertyHolder.packageTv?.setText(if (adInfo.propertyPackage.equals(PropertyPackageEnum.HOT.value, ignoreCase = true) || adInfo.propertyPackage.equals(PropertyPackageEnum.CREDIT_HOT.value, ignoreCase = true)) R.string.STR_HOT else R.string.STR_SIGNATURE)
                myPropertyHolder.packageTv?.setTextColor(
                    if (adInfo.propertyPackage.equals(PropertyPackageEnum.HOT.value,
                                ignoreCase = true) || adInfo.propertyPackage.equals(PropertyPackageEnum.CREDIT_HOT.value, ignoreCase = true))
                        ContextCompat.getColor(context!!, R.color.red)
                    else
                        ContextCompat.getColor(context!!, R.color.white)
                )
            }
            if (myPropertyHolder.packageTv != null) {
                // Visibility needs the resource flag plus a package of HOT, CREDIT_HOT or
                // SIGNATURE. For example, "hot" shows the red hot badge, while an unrecognized
                // value is styled as signature but stays hidden.
                myPropertyHolder.packageTv?.visibility =
                    if (context!!.resources.getBoolean(R.bool.is_property_package_should_show) &&
                            (adInfo.propertyPackage.equals(
                                PropertyPackageEnum.HOT.value,
                                ignoreCase = true
                            ) ||
                                    adInfo.propertyPackage.equals(
                                        PropertyPackageEnum.CREDIT_HOT.value,
                                        ignoreCase = true
                                    ) ||
                                    adInfo.propertyPackage.equals(
                                        PropertyPackageEnum.SIGNATURE.value,
                                        ignoreCase = true
                                    ))
                    ) View.VISIBLE else View.GONE
            }
        }

        if (myPropertyHolder.editIv != null) {
            // The edit icon appears only for ads that already carry a propertyId.
            myPropertyHolder.editIv?.visibility =
                if (adInfo.propertyId != null) View.VISIBLE else View.GONE
        }

        if (myPropertyHolder.progressUpload != null) {
            myPropertyHolder.progressUpload?.visibility =
                if (adInfo.apiStatus === ApiStatusEnum.STARTED || adInfo.apiStatus === ApiStatusEnum.UPLOADING) View.VISIBLE else View.GONE
        }

        if (myPropertyHolder.ivDeleteStatus != null) {
            myPropertyHolder.ivDeleteStatus?.visibility =
                if (adInfo.apiStatus === ApiStatusEnum.DELETED) View.VISIBLE else View.GONE
        }


        if (myPropertyHolder.priceTv != null) {
            // The price is spelled through the repository in the selected currency. The currency
            // code comes from the selected unit's bankCode and falls back to "" when either the
            // unit or the code is null.
            val priceText = currencyRepository.convertPriceDigitToName(
                adInfo.price,
                currencyRepository.selectedCurrencyUnit
            )
            val priceCurrency = if (currencyRepository.selectedCurrencyUnit != null)
                if (currencyRepository.selectedCurrencyUnit.bankCode != null)
                    currencyRepository.selectedCurrencyUnit.bankCode
                else
                    ""
            else
                ""

            val noPriceText = priceText.trim()


            // The if without braces covers only the plain text assignment. setSpannableString then
            // rewrites the same view with the trimmed price and the currency code at a 0.7 factor,
            // and it still runs when the view check inside the block fails.
            if (myPropertyHolder.priceTv != null)
                myPropertyHolder.priceTv?.text = noPriceText
            StringUtils.setSpannableString(
                myPropertyHolder.priceTv, noPriceText,
                priceCurrency, 0, false, null, 0.7f, false, null, null, 0, 0
            )
        }

        if (myPropertyHolder.frequencyTv != null) {
            // rentFrequencyStringReference is a string resource id, so values of 0 or below mean
            // there is no frequency. Even with a valid id, the text shows only for the to_rent
            // purpose; any other purpose gets empty text and is hidden.
            if (adInfo.rentFrequencyStringReference > 0) {
                var s = ""
                myPropertyHolder.frequencyTv?.text = if ( adInfo.purposeId != null &&  adInfo.purposeId == PurposeEnum.to_rent.id) {
                    context!!.getString(adInfo.rentFrequencyStringReference).trim()
                } else s
                myPropertyHolder.frequencyTv?.visibility = if ( adInfo.purposeId != null &&  adInfo.purposeId == PurposeEnum.to_rent.id) View.VISIBLE else View.GONE
            } else {
                myPropertyHolder.frequencyTv?.visibility = View.GONE
            }
        }

        //Set propertyLocation
        if (myPropertyHolder.addressTv != null) {
            // The default text is the ad's location string in the current language. When the
            // view-model flag is on and the ad has a location object, that object's title with
            // city replaces it.
            myPropertyHolder.addressTv?.text = adInfo.getPropertyLocation(
                Configuration.getLanguageEnum(preferenceHandler).value
            )
            if (viewModel.isShowLocationOnCardByModel) {
                if (adInfo.location != null) {
                    myPropertyHolder.addressTv?.text = adInfo.location.getTitleWithCity(
                        Configuration.getLanguageEnum(preferenceHandler).value
                    )
                }
            }
        }


        // The type text is set through a safe call, so a missing typeTv is skipped without a
        // separate null check.
        myPropertyHolder.typeTv?.text = adInfo.getPropertyTypeWithPurposeForDrafts(
            context,
            Configuration.getLanguageEnum(preferenceHandler)
        )

        if (myPropertyHolder.bedTv != null) {
            // Bed visibility and bed text use different rules. "0", empty or null hides the view.
            // "-1", empty or null shows the studio label. So "-1" yields a visible studio label,
            // and "0" yields a hidden view that still has "0" as its text.
            if ((adInfo.beds != null && adInfo.beds == "0") ||
                TextUtils.isEmpty(adInfo.beds)
            ) {
                myPropertyHolder.bedTv?.visibility = View.GONE
            } else {
                myPropertyHolder.bedTv?.visibility = View.VISIBLE
            }
            if (adInfo.beds != null && adInfo.beds != "-1" && !TextUtils.isEmpty(adInfo.beds)) {
                myPropertyHolder.bedTv?.text = adInfo.beds
                // With the consistent bed/bath flag and the count-with-text resource, the count
                // gets a plural label; for example, "3" becomes "3 " plus the plural form chosen
                // for 3. Integer.parseInt throws on non-numeric beds.
                if (viewModel.isShowConsitentBedBath) {
                    myPropertyHolder.bedTv?.text =
                        adInfo.beds +
                                (if (context!!.resources.getBoolean(R.bool.my_ads_is_show_bed_bath_count_with_text)) {
                                    " " +
                                            context!!.resources.getQuantityString(
                                                R.plurals.numberOfBeds,
                                                if (adInfo.beds != null) Integer.parseInt(adInfo.beds) else 0,
                                                adInfo.beds
                                            )
                                } else "")

                }
            } else {
                myPropertyHolder.bedTv?.setText(R.string.STR_STUDIO)
            }
        }


        if (myPropertyHolder.bathTv != null) {
            // The bath count is shown raw and hidden when it is null, "0" or empty. With the same
            // two flags, a non-empty value such as "2" becomes "2 " plus the plural form for 2,
            // and parseInt throws on non-numeric text.
            myPropertyHolder.bathTv?.text = if (adInfo.baths != null) adInfo.baths else ""
            myPropertyHolder.bathTv?.visibility =
                if (adInfo.baths != null && adInfo.baths != "0" && adInfo.baths.length != 0) View.VISIBLE else View.GONE

            if (viewModel.isShowConsitentBedBath) {
                if (!TextUtils.isEmpty(adInfo.baths)) {
                    myPropertyHolder.bathTv?.text =
                        adInfo.baths +
                                (if (context!!.resources.getBoolean(R.bool.my_ads_is_show_bed_bath_count_with_text)) {
                                    " " +
                                            context!!.resources.getQuantityString(
                                                R.plurals.numberOfBaths,
                                                if (adInfo.baths != null) Integer.parseInt(adInfo.baths) else 0,
                                                adInfo.baths
                                            )
                                } else "")

                }
            }
        }

        if (myPropertyHolder.areaTv != null) {
            // The area view is visible only for a positive area. It is hidden again when bindArea
            // returns "" or "0", for example when the unit conversion yields "0".
            myPropertyHolder.areaTv?.visibility =
                if (adInfo.area > 0) View.VISIBLE else View.GONE

            if (adInfo.area > 0) {
                val areaData = bindArea(adInfo)
                if (areaData.isNotEmpty() && areaData != "0") {
                    myPropertyHolder.areaTv?.text = areaData
                } else {
                    myPropertyHolder.areaTv?.text = ""
                    myPropertyHolder.areaTv?.visibility = View.GONE
                }
            }
        }


        // The upload button is always visible here because isInDraft was set at the top, unless
        // the view-model check at the end hides it.
        myPropertyHolder.uploadIb?.visibility = if (adInfo.isInDraft) View.VISIBLE else View.GONE
        if (myPropertyHolder.showHidePropertyIb != null) {
            // The show/hide button's visibility comes from a resource flag. Its tint is blue when
            // adVisibility is 1 and the neutral text color for any other value.
            myPropertyHolder.showHidePropertyIb?.visibility =
                if (context!!.resources.getBoolean(R.bool.is_show_hide_property_button_should_visible)) View.VISIBLE else View.GONE
            val color = if (adInfo.adVisibility == 1)
                ContextCompat.getColor(context!!, R.color.filter_blue_color)
            else ContextCompat.getColor(context!!, R.color.text_color_5)
            myPropertyHolder.showHidePropertyIb?.setColorFilter(color)
        }

        if (myPropertyHolder.hotIb != null && adInfo.propertyPackage != null) {
            // The hot button requires a non-null package, the view model's showHotOnCard, and a
            // status that is non-null and not "rejected" (case-insensitive). It is tinted red only
            // for HOT, so CREDIT_HOT gets the neutral color here even though the badge above
            // treats it as hot.
            myPropertyHolder.hotIb?.visibility =
                if (viewModel.showHotOnCard() && adInfo.status != null && !adInfo.status.equals("rejected", ignoreCase = true)
                ) View.VISIBLE else View.GONE
            val color = if (adInfo.propertyPackage.equals(
                    PropertyPackageEnum.HOT.value,
                    ignoreCase = true
                )
            )
                ContextCompat.getColor(context!!, R.color.red)
            else ContextCompat.getColor(context!!, R.color.text_color_5)

            myPropertyHolder.hotIb?.setColorFilter(color)
        }

        if (myPropertyHolder.signatureIb != null && adInfo.propertyPackage != null) {
            // The signature button uses the same status rule as the hot button but is gated by a
            // resource flag. It is tinted blue only for the SIGNATURE package.
            myPropertyHolder.signatureIb?.visibility =
                if (context!!.resources.getBoolean(R.bool.is_signature_should_show) &&
                    adInfo.status != null && !adInfo.status.equals("rejected", ignoreCase = true)
                )
                    View.VISIBLE
                else View.GONE
            val color = if (adInfo.propertyPackage.equals(PropertyPackageEnum.SIGNATURE.value, ignoreCase = true))
                ContextCompat.getColor(context!!, R.color.filter_blue_color)
            else
                ContextCompat.getColor(context!!, R.color.text_color_5)
            myPropertyHolder.signatureIb?.setColorFilter(color)
        }

        if (myPropertyHolder.superHotIb != null && adInfo.propertyPackage != null) {
            // The super hot button is gated by its own resource flag and the same non-rejected
            // status rule.
            myPropertyHolder.superHotIb?.visibility =
                if (context!!.resources.getBoolean(R.bool.is_super_hot_should_show) &&
                    adInfo.status != null && !adInfo.status.equals("rejected", ignoreCase = true)
                )
                    View.VISIBLE
                else
                    View.GONE

            val color = if (adInfo.propertyPackage.equals(PropertyPackageEnum.SIGNATURE.value, ignoreCase = true))
                ContextCompat.getColor(context!!, R.color.red)
            else
                ContextCompat.getColor(context!!, R.color.text_color_5)
            myPropertyHolder.superHotIb?.setColorFilter(color)
        }

        // The package text and the rejection-reason block are always hidden on draft rows.
        if (myPropertyHolder.txtPropertyPackage != null) {
            myPropertyHolder.txtPropertyPackage?.visibility = View.GONE
        }

        // A resource flag chooses between a single dots menu and separate delete and edit buttons;
        // exactly one of these two layouts is shown.
        if (context!!.resources.getBoolean(R.bool.is_show_dots_menu)) {
            myPropertyHolder.deleteIb?.visibility = View.GONE
            myPropertyHolder.editIb?.visibility = View.GONE
            myPropertyHolder.dotsMenu?.visibility = View.VISIBLE
        } else {
            myPropertyHolder.deleteIb?.visibility = View.VISIBLE
            myPropertyHolder.editIb?.visibility = View.VISIBLE
            myPropertyHolder.dotsMenu?.visibility = View.GONE
        }

        if (myPropertyHolder.rejectionReasonConstraont != null) {
            myPropertyHolder.rejectionReasonConstraont?.visibility = View.GONE
        }

        // This runs last, so when the view model asks to hide card elements it overrides the
        // visibility set earlier for the upload, edit button and edit icon.
        if (viewModel.hidePropertyCardElements()) {
            myPropertyHolder.uploadIb?.visibility = View.GONE
            myPropertyHolder.editIb?.visibility = View.GONE
            myPropertyHolder.editIv?.visibility = View.GONE
        }
    }

    /**
     * Opens an action sheet for this ad. A new AdActionsBottomSheet is built on every click, and
     * the listener is reassigned on every bind because holders are recycled. Edit and click both
     * route to onAdClick, delete to onAdDelete and upload to onAdUpload, while hide and share do
     * nothing. The ad is marked as a draft again before the sheet opens.
     */
    open fun bindDotsMenu(draftHolder: DraftHolder, adInfo: AdInfo) {
        draftHolder.dotsMenu?.setOnClickListener(View.OnClickListener {
            adInfo.isInDraft = true
            val bottomSheet = AdActionsBottomSheet(context, adInfo, viewModel, object : OnMyAdsClick {
                override fun onEdit(adInfo: AdInfo) {
                    onPropertyListItemClickApp.onAdClick(adInfo)
                }
                override fun onHide(adInfo: AdInfo) {

                }
                override fun onClick(adInfo: AdInfo) {
                    onPropertyListItemClickApp.onAdClick(adInfo)
                }
                override fun onDelete(adInfo: AdInfo) {
                    onPropertyListItemClickApp.onAdDelete(adInfo)
                }
                override fun onUpload(adInfo: AdInfo) {
                    onPropertyListItemClickApp.onAdUpload(adInfo)
                }
                override fun onShare(adInfo: AdInfo) {

                }
            })
            bottomSheet.show()
        })
    }

    /**
     * Inflates with the parent for layout params but without attaching, because RecyclerView adds
     * the row itself. The holder is built through getMyDraftAdsViewHolder so a subclass can return
     * its own holder subtype.
     */
    open fun getDraftAdManagementRow(parent: ViewGroup): DraftHolder {
        val layoutId = R.layout.ad_managment_row_rev_2

        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return getMyDraftAdsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    open fun getMyDraftAdsViewHolder(listItem: View): DraftHolder {
        return DraftHolder(viewModel, listItem, onPropertyListItemClickApp)
    }

    /**
     * Stores the given list by reference instead of copying it, so later updateData calls append
     * into the caller's list. The whole list is then redrawn.
     */
    fun setData(items: ArrayList<AdInfo>) {
        if (this.items == null) {
            this.items = ArrayList<AdInfo>()
        }
        this.items = items
        notifyDataSetChanged()
    }


    /**
     * Appends to the current list and redraws every row instead of notifying the inserted range.
     */
    fun updateData(items: List<AdInfo>) {
        if (this.items == null) {
            this.items = ArrayList<AdInfo>()
        }
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * The position comes from indexOf, which relies on AdInfo.equals and gives -1 when the ad is
     * absent. A full refresh follows the single-item notification.
     */
    open fun updateItem(adInfo: AdInfo) {
        val pos = items.indexOf(adInfo)
        notifyItemChanged(pos)
        notifyDataSetChanged()
    }


    /**
     * Both click listeners are set on every bind so they capture the AdInfo now at this position,
     * not the one a recycled holder showed before.
     */
    override fun onBindViewHolder(draftHolder: DraftHolder, position: Int) {

        val adInfo = items[position]
        bindData(draftHolder, adInfo)

        draftHolder.itemVieww.setOnClickListener(View.OnClickListener {
            onPropertyListItemClickApp.onAdClick(adInfo)
        })

        bindDotsMenu(draftHolder, adInfo)


    }

    /**
     * viewType is ignored because the adapter has a single row type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DraftHolder {
        return getDraftAdManagementRow(parent)
    }

    /**
     * Caches each row's child views at creation time. Each lookup uses a nullable cast, so an id
     * missing from the layout gives null, while a view of a different class throws
     * ClassCastException.
     */
    open class DraftHolder(
        var viewModel: AdManagementViewModelBase,
        var itemVieww: View,
        var onClickListener: OnClickListener
    ) :
        RecyclerView.ViewHolder(itemVieww) {
        var thumbIv: ImageView? = null
        var imageCountTv: TextView? = null
        var statusTv: TextView? = null
        var packageTv: TextView? = null
        var editIv: ImageView? = null
        var progressUpload: ProgressBar? = null
        var ivDeleteStatus: ImageButton? = null
        var priceTv: TextView? = null
        var frequencyTv: TextView? = null
        var addressTv: TextView? = null
        var typeTv: TextView? = null
        var bedTv: TextView? = null
        var bathTv: TextView? = null
        var areaTv: TextView? = null
        var uploadIb: ImageButton? = null
        var editIb: ImageButton? = null
        var showHidePropertyIb: ImageButton? = null
        var hotIb: ImageButton? = null
        var signatureIb: ImageButton? = null
        var superHotIb: ImageButton? = null

        var adManagementAdapter: AdManagementBaseAdapter? = null

        var propertyInfo: AdInfo? = null
        var txtPropertyPackage: TextView? = null
        var dotsMenu: ImageButton? = null
        var deleteIb: ImageButton? = null
        var  rejectionReasonConstraont: RelativeLayout? = null
        var  imgStatus: ImageView? = null
        var txtRejectionReason: TextView? = null
        var  btnEdit: TextView? = null

        init {
            thumbIv = itemView.findViewById<View>(R.id.thumb_iv) as ImageView?
            imageCountTv = itemView.findViewById<View>(R.id.image_count_tv) as TextView?
            statusTv = itemView.findViewById<View>(R.id.status_tv) as TextView?
            packageTv = itemView.findViewById<View>(R.id.package_tv) as TextView?
            editIv = itemView.findViewById<View>(R.id.edit_iv) as ImageView?
            progressUpload =
                itemView.findViewById<View>(R.id.progress_upload) as ProgressBar?
            if (progressUpload != null) {
                // Tints the progress spinner's indeterminate drawable grey with SRC_IN, which
                // replaces the drawable's own colors and keeps its alpha shape.
                if (progressUpload!!.context != null) {
                    val drawable: Drawable = progressUpload!!.indeterminateDrawable
                    drawable.setColorFilter(
                        ContextCompat.getColor(
                            progressUpload!!.context,
                            R.color.grey
                        ), PorterDuff.Mode.SRC_IN
                    )
                }
            }
            ivDeleteStatus =
                itemView.findViewById<View>(R.id.iv_delete_status) as ImageButton?
            priceTv = itemView.findViewById<View>(R.id.price_tv) as TextView?
            frequencyTv = itemView.findViewById<View>(R.id.frequency_tv) as TextView?
            addressTv = itemView.findViewById<View>(R.id.address_tv) as TextView?
            typeTv = itemView.findViewById<View>(R.id.type_tv) as TextView?
            bedTv = itemView.findViewById<View>(R.id.bed_tv) as TextView?
            bathTv = itemView.findViewById<View>(R.id.bath_tv) as TextView?
            areaTv = itemView.findViewById<View>(R.id.area_tv) as TextView?
            uploadIb = itemView.findViewById<View>(R.id.upload_ib) as ImageButton?
            editIb = itemView.findViewById<View>(R.id.edit_ib) as ImageButton?
            showHidePropertyIb =
                itemView.findViewById<View>(R.id.show_hide_property_ib) as ImageButton?
            hotIb = itemView.findViewById<View>(R.id.hot_ib) as ImageButton?

            signatureIb = itemView.findViewById<View>(R.id.signature_ib) as ImageButton?
            superHotIb =
                itemView.findViewById<View>(R.id.superhot_ib) as ImageButton?
            txtPropertyPackage =
                itemView.findViewById<View>(R.id.txt_property_package) as TextView?
            dotsMenu = itemView.findViewById<View>(R.id.btn_dots_menu) as ImageButton?
            deleteIb = itemView.findViewById<View>(R.id.delete_ib) as ImageButton?
            rejectionReasonConstraont =
                itemView.findViewById<View>(R.id.constraint_reason) as RelativeLayout?
            imgStatus = itemView.findViewById<View>(R.id.img_status) as ImageView?
            txtRejectionReason =
                itemView.findViewById<View>(R.id.txt_status_reason) as TextView?
            btnEdit = itemView.findViewById<View>(R.id.btn_edit) as TextView?
        }
    }

    /**
     * Callbacks the host screen implements. This adapter calls three of them: onAdClick for row
     * taps and for menu edit or click, onAdDelete and onAdUpload.
     */
    interface OnClickListener {
        fun onAdClick(adInfo: AdInfo)
        fun onAdLongClick(adInfo: AdInfo)
        fun onAdUpload(adInfo: AdInfo)
        fun onAdUploadOLX(adInfo: AdInfo)
        fun onAdUploadZameen(adInfo: AdInfo)
        fun onAdDelete(adInfo: AdInfo)
    }
}
