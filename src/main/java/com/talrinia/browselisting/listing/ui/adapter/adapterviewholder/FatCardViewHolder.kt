/*
 * Binds one property listing into a card row of a RecyclerView. The card shows price, address,
 * beds and baths, area, badges, a horizontally swiped photo strip, commute chips, off-plan payment
 * chips and an agent badge that slides in and out. bindData is the entry point: it first stores
 * the currency and area unit in fields that the price and area setters read, then sets each part
 * of the card in turn and attaches click and scroll listeners. The shown photo index lives both in
 * currentScrollPosition and in propertyInfo.imagePosition, so a recycled row rebound with the same
 * PropertyInfo reopens on the same photo. Clicks go to two optional listener interfaces, each
 * called when present, and subclasses change behaviour through the open hooks and
 * MORE_PHOTOS_LIMIT.
 */
package com.talrinia.browselisting.listing.ui.adapter.adapterviewholder

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

import com.bumptech.glide.Glide
import com.talrinia.browselisting.R
import com.talrinia.browselisting.enums.AgentBadgeTypeEnum
import com.talrinia.browselisting.leadsButtonModule.LeadClickInterceptor
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.browselisting.listing.RecentlyViewedHelper
import com.talrinia.browselisting.listing.enums.ListingAdapterViewTypeEnum
import com.talrinia.browselisting.listing.model.RecentlyViewedProperty
import com.talrinia.browselisting.listing.ui.adapter.ListingAdapter
import com.talrinia.browselisting.listing.ui.adapter.SwipeableImagesAdapter
import com.talrinia.browselisting.listing.ui.bottomsheet.PaymentBreakDownBottomSheet
import com.talrinia.browselisting.listing.ui.dialog.InfoDisplayDialog
import com.talrinia.browselisting.model.PaymentBreakdownUIModel
import com.talrinia.browselisting.ui.MultiViewListingAdapter
import com.talrinia.browselisting.ui.OffPlanBottomSheet
import com.talrinia.browselisting.ui.PropertyVerificationBottomSheet
import com.talrinia.browselisting.ui.TruBrokerInfoBottomSheet
import com.talrinia.common.RemoteConfigController
import com.talrinia.common.enums.Api7ImageSizeEnums
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.PropertyPackageEnum
import com.talrinia.common.enums.PropertyViewedStatusEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.RentalFrequencyEnum
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.api6.CurrencyInfo
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.util.ApiUtilsBase
import com.talrinia.common.util.BaseStringResourceFormatter
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.DateUtils
import com.talrinia.common.util.SafeClickListener
import com.talrinia.common.util.setSafeClickListener
import com.talrinia.common.util.StringUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator

import com.bumptech.glide.request.RequestOptions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * View references are looked up once, when the holder is created, and are nullable so that a
 * layout lacking an id yields null; they are then used through safe calls, so that part of the
 * card is simply skipped. The other mutable fields hold per-bind state that bindData overwrites on
 * every bind.
 */
open class FatCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField
    var rvSwipeablePhotos: RecyclerView? =
        itemView.findViewById(R.id.images_rv)
    /**
     * Created anew in every bindData call. The scroll listener and the prev/next buttons read it,
     * so none of them may run before the first bind.
     */
    lateinit var layoutManager: LinearLayoutManager
    var swipeableImagesAdapter: SwipeableImagesAdapter? = null
    var ivTruCheck: LinearLayout? = itemView.findViewById(R.id.iv_trucheck)
    var tvPropertyHistory: LinearLayout? = itemView.findViewById(R.id.tv_history_badge)
    var ivChecked: LinearLayout? = itemView.findViewById(R.id.iv_checked)
    var ivVerified: ImageView? = itemView.findViewById(R.id.iv_verified)
    var ivTrusted: ImageView? = itemView.findViewById(R.id.iv_trusted)
    var tvPrice: TextView? = itemView.findViewById(R.id.price_tv)
    var tvAddress: TextView? = itemView.findViewById(R.id.address_tv)
    var ivFavourite: ImageView? = itemView.findViewById(R.id.favourite_cb)
    var tbBeds: TextView? = itemView.findViewById(R.id.bed_tv)
    var tvBath: TextView? = itemView.findViewById(R.id.bath_tv)
    var tvArea: TextView? = itemView.findViewById(R.id.area_tv)
    val indicator: IndefinitePagerIndicator? =
        itemView.findViewById(R.id.indicator)
    open val ibNext: ImageView? =
        itemView.findViewById(R.id.ib_next)
    open val ibPrev: ImageView? =
        itemView.findViewById(R.id.ib_previous)
    val noImage: ImageView? =
        itemView.findViewById(R.id.no_image)
    open val gradientView: View? = itemView.findViewById(R.id.indicator_gradient)
    /**
     * One snap helper per holder, attached to the photo list on each bind so that a fling settles
     * on a single photo.
     */
    val snapHelper = PagerSnapHelper()
    /**
     * Index of the photo in view, or -1 before the first bind. bindData copies it from
     * propertyInfo.imagePosition and the scroll listener updates it when scrolling stops; an image
     * tap compares it with MORE_PHOTOS_LIMIT.
     */
    var currentScrollPosition = -1
    /**
     * Kept so the next bind can remove this bind's listener before adding its own; otherwise
     * listeners capturing older PropertyInfo objects would pile up on the reused RecyclerView.
     */
    private var photosScrollListener: RecyclerView.OnScrollListener? = null
    var leadButtonsView: LeadsButtonViewMain? = null
    var llLeadsButtons: LinearLayout? = null
    var llBookNow: LinearLayout? = null
    var areaUnitTitle: String? = null
    /**
     * Photo count from the last bind, 0 when photos is null. The swipe buttons and the scroll
     * listener read it.
     */
    var photosListSize = 0
    /**
     * Photo index at which the "show more photos" overlay appears and most card controls are
     * disabled; with 5 that is the sixth photo. Subclasses may override it.
     */
    open var MORE_PHOTOS_LIMIT = 5 // 0 based index
    var clShowMorePhotos: FrameLayout? = itemView.findViewById(R.id.cl_show_more_photos)
    var ivPotwBadge: LinearLayout? = itemView.findViewById(R.id.iv_potw_badge)
    var tvProduct: TextView? = itemView.findViewById(R.id.tv_product)
    var ivProductBadge: LinearLayout? = itemView.findViewById(R.id.iv_product_badge)
    var ivProductLabelBadge: LinearLayout? = itemView.findViewById(R.id.iv_product_label_badge)
    var tvProductLabelText: TextView? = itemView.findViewById(R.id.tv_product_label_text)
    var tvRentalFrequency: TextView? = itemView.findViewById(R.id.tv_rental_frequency)
    var areaUnitInfo: AreaUnitInfo? = null
    var currencyInfo: CurrencyInfo? = null
    var additionInfo: TextView? = itemView.findViewById(R.id.tv_additional_info)
    val handoverBadge: LinearLayout? = itemView.findViewById(R.id.badge_handover)
    val tvHandOverDate: TextView? = itemView.findViewById(R.id.tv_handover_date)

    val paymentBadge: LinearLayout? = itemView.findViewById(R.id.badge_payment)
    val tvPaymentInfo: TextView? = itemView.findViewById(R.id.tv_payment_info)
    val tvPaymentInfoTitle: TextView? = itemView.findViewById(R.id.tv_payment_info_title)

    val llOffplanChips: LinearLayout? = itemView.findViewById(R.id.ll_offplan_chips)
    val offPlanBadgeDivider: View? = itemView.findViewById(R.id.v_divider)

    val calendar: Calendar = Calendar.getInstance()
    protected open var alwaysShowOffplanSecondaryText = true


    //Commute chip layout
    val llCommuteContainer: LinearLayout? =
        itemView.findViewById(R.id.ll_commute_chip_container)
    val flCommuteA: FrameLayout? = itemView.findViewById(R.id.fl_commute_a)
    val tvCommuteA: TextView? = itemView.findViewById(R.id.tv_commute_a)
    val flCommuteB: FrameLayout? = itemView.findViewById(R.id.fl_commute_b)
    val tvCommuteB: TextView? = itemView.findViewById(R.id.tv_commute_b)
    val flCommuteATemp: FrameLayout? =
        itemView.findViewById(R.id.fl_commute_a_temp)
    val flCommuteBTemp: FrameLayout? =
        itemView.findViewById(R.id.fl_commute_b_temp)


    //Viewed contacted
    var viewedContactedBadge: FrameLayout? =
        itemView.findViewById(R.id.viewed_contacted_badge)
    var viewedContactedTitle: TextView? = itemView.findViewById(R.id.tv_viewed_contacted)

    var offPlanBadge: LinearLayout? = itemView.findViewById(R.id.iv_offplan_badge)
    var tvOffPlan: TextView? = itemView.findViewById(R.id.tvOffplan)
    var tvOffPlanNewResale: TextView? = itemView.findViewById(R.id.tvNewResale)

    var leadClickInterceptor: LeadClickInterceptor? = null

    // trubroker
    private val flTruBrokerBadge: FrameLayout? = itemView.findViewById(R.id.fl_trubroker_badge)
    private val flTruBrokerBg: FrameLayout? = itemView.findViewById(R.id.fl_trubroker_bg)
    private val ivTruBrokerAgent: ImageView? = itemView.findViewById(R.id.iv_agent_photo)
    private val tvTruBroker: TextView? = itemView.findViewById(R.id.tv_trubroker)
    private val flTruBrokerImage: FrameLayout? = itemView.findViewById(R.id.fl_trubroker_image)
    private val clTruBrokerContainer: ViewGroup? =
        itemView.findViewById(R.id.cl_trubroker_container)
    /**
     * Solid colour drawable used as both placeholder and error image while the agent photo loads.
     */
    private val truBrokerPlaceHolder = ColorDrawable(
        ContextCompat.getColor(
            itemView.context,
            R.color.background_color_3
        )
    )

    private val xOffset = itemView.context.resources.getDimension(R.dimen._1sdp)
    private val yOffset = itemView.context.resources.getDimension(R.dimen._1sdp)
    /**
     * Whether the agent badge is currently expanded. bindData sets it, and the scroll listener and
     * the prev/next buttons flip it. They compare against it first so the slide animation only
     * plays on a real change.
     */
    var isTruBrokerExpanded = true

    /**
     * Fills every part of the card for one listing and wires all listeners. currencyInfo,
     * areaUnitInfo and areaUnitTitle are set before setPriceOnTextView and setAreaOnTextView,
     * which read them. The badge state is applied last, without animation, from the value computed
     * at the start. isInactiveListing only matters together with the inactive fat-card view type.
     */
    open fun bindData(
        context: Context,
        propertyInfo: PropertyInfo,
        recentlyViewedHelper: RecentlyViewedHelper?,
        currencyUtils: CurrencyRepository,
        areaUtils: AreaRepository,
        searchQueryModel: PropertySearchQueryModel?,
        imageOptions: RequestOptions,
        onClickListener: ListingAdapter.OnClickListener?,
        multiListOnCLickListener: MultiViewListingAdapter.OnClickListener?,
        isLeadButtonEnabled: Boolean,
        stringFormatter: BaseStringResourceFormatter?,
        leadsViewListener: LeadsButtonViewMain.LeadButtonClickEventsListener?,
        isInactiveListing: Boolean = false
    ) {
        val isOffPlan = propertyInfo.isOffPlan

        val model = searchQueryModel
        // The badge starts collapsed only for an agent listing reopened past the first photo. For
        // example, isTruBroker with imagePosition 2 gives false, while imagePosition 0 or -1, or a
        // non-agent listing, gives true.
        this.isTruBrokerExpanded = !(propertyInfo.isTruBroker && propertyInfo.imagePosition > 0)

        currentScrollPosition = propertyInfo.imagePosition

        // Runs first; it returns early when the listing has no payment plan breakdown, so the rest
        // of bindData does not depend on it finishing.
        handleOffPlanUI(propertyInfo, currencyUtils, onClickListener, multiListOnCLickListener)

        // Three cases. Eligible and verified shows the TruCheck badge. Eligible but not verified
        // shows the checked badge. Not eligible, or no verification data, hides both.
        if (propertyInfo.isVerified && propertyInfo.propertyVerification?.isEligible == true) {
            ivTruCheck?.visibility = View.VISIBLE
            ivChecked?.visibility = View.GONE
        } else if (propertyInfo.propertyVerification?.isEligible == true) {
            ivTruCheck?.visibility = View.GONE
            ivChecked?.visibility = View.VISIBLE
        } else {
            ivTruCheck?.visibility = View.GONE
            ivChecked?.visibility = View.GONE
        }

        // Asks the helper to set the viewed status only when the listing has none yet.
        if (propertyInfo.propertyViewedStatusEnum == null && recentlyViewedHelper != null) {
            recentlyViewedHelper.setIsViewed(propertyInfo)
        }
        // The lead button view is built only when enabled; otherwise its container, if already
        // found by an earlier bind, is hidden below.
        if (isLeadButtonEnabled) {
            initLeadButtons(propertyInfo, leadsViewListener)
        }
        llLeadsButtons?.visibility = if (isLeadButtonEnabled) View.VISIBLE else View.GONE

        // The selected currency wins and the default is the fallback. The field is read by
        // getFullPrice and setPriceOnTextView, which run after this.
        currencyInfo = currencyUtils.selectedCurrencyUnit ?: currencyUtils.defaultCurrencyUnit

        // The search query's area unit wins over the default. If the unit yields no title, the
        // default unit's short title is used instead.
        areaUnitInfo = model?.areaInfo ?: areaUtils.defaultSelectedAreaUnit
        areaUnitTitle = areaUnitInfo?.getAreaUnitTitle(
            itemView.resources.getBoolean(R.bool.is_show_db_area_unit),
            Configuration.getLanguageEnum(currencyUtils.preferenceHandler)
        )
            ?: areaUtils.defaultSelectedAreaUnit?.getShortTitle(Configuration.getLanguageEnum(currencyUtils.preferenceHandler))

        setPriceOnTextView(propertyInfo, currencyUtils)
        setAddressOnTextView(propertyInfo, currencyUtils)
        // The history badge is hidden when the resource flag is off or the listing is off-plan. A
        // rental needs rent transactions. A sale shows the badge if it has either rent or sale
        // transactions. Any other purpose hides it.
        if (!itemView.context.resources.getBoolean(R.bool.is_show_property_history))
            tvPropertyHistory?.visibility = View.GONE
        else if (isOffPlan)
            tvPropertyHistory?.visibility = View.GONE
        else tvPropertyHistory?.visibility =
            if (propertyInfo.purpose == PurposeEnum.to_rent.slug && propertyInfo.propertyExtraFields?.hasRentTransactions == true) View.VISIBLE else
                if (propertyInfo.purpose == PurposeEnum.for_sale.slug && (propertyInfo.propertyExtraFields?.hasRentTransactions == true || propertyInfo.propertyExtraFields?.hasSaleTransactions == true)) View.VISIBLE else View.GONE

        // Runs after setPriceOnTextView, so the frequency visibility chosen here replaces the one
        // set there. A to_rent listing shows the label from RentalFrequencyEnum for its
        // rentFrequency key, and daily_rent shows the per-night label.
        if (propertyInfo.purpose == PurposeEnum.to_rent.slug) {
            tvRentalFrequency?.visibility = View.VISIBLE
            tvRentalFrequency?.setText(
                itemView.resources.getText(
                    RentalFrequencyEnum.getEnumFromKey(propertyInfo.rentFrequency).value
                )
            )
        } else if (propertyInfo.purpose == PurposeEnum.daily_rent.slug) {
            tvRentalFrequency?.visibility = View.VISIBLE
            tvRentalFrequency?.text = itemView.context.resources.getString(R.string.str_night)
        } else {
            tvRentalFrequency?.visibility = View.GONE
        }
        val languageCode = areaUtils.preferenceHandler.language

        updatePropertyTitle(propertyInfo, languageCode)

        setBedsAndBathsText(propertyInfo)
        setAreaOnTextView(propertyInfo, areaUtils)

        // Visibility comes from a resource flag; the icon reflects the current isFavourite value.
        ivFavourite?.visibility =
            if (itemView.resources.getBoolean(R.bool.is_favorite_property_enabled)) View.VISIBLE else View.GONE

        ivFavourite?.setImageResource(if (propertyInfo.isFavourite) R.drawable.ic_filled_outline_favorite else R.drawable.ic_outline_overlay_favorite)

        // The NO_POSITION check drops taps that arrive after the item has left the adapter. Both
        // listeners get the same tap together with the stored photo index.
        itemView.setOnClickListener {
            if (adapterPosition != RecyclerView.NO_POSITION) {
                onClickListener?.onItemClick(
                    adapterPosition,
                    propertyInfo,
                    itemView,
                    rvSwipeablePhotos,
                    propertyInfo.imagePosition
                )
                multiListOnCLickListener?.onItemClick(
                    adapterPosition,
                    propertyInfo,
                    rvSwipeablePhotos,
                    ListingAdapterViewTypeEnum.VIEW_TYPE_FAT_CARD,
                    it,
                    propertyInfo.imagePosition
                )
            }
        }

        ivVerified?.setOnClickListener(SafeClickListener {
            InfoDisplayDialog(
                itemView.context,
                itemView.resources.getString(R.string.PROPERTY_VERIFIED_MSG),
                true,
                false
            ).show()
        })

        ivTrusted?.setOnClickListener(SafeClickListener {
            InfoDisplayDialog(
                itemView.context,
                itemView.resources.getString(R.string.listing_trusted_dlg_lbl),
                true,
                false
            ).show()
        })
        // Passes the toggled value to the listeners. The holder itself changes neither isFavourite
        // nor the icon here; the icon only changes on the next bind.
        ivFavourite?.setOnClickListener(SafeClickListener {

            if (adapterPosition != RecyclerView.NO_POSITION) {
                onClickListener?.onFavoriteClick(
                    propertyInfo.externalID,
                    !propertyInfo.isFavourite,
                    adapterPosition
                )
                multiListOnCLickListener?.onFavoriteClick(
                    propertyInfo,
                    !propertyInfo.isFavourite,
                    adapterPosition
                )
            }
        })
        // The TruCheck and checked badges open the same verification sheet, then notify both
        // listeners.
        ivTruCheck?.setOnClickListener(SafeClickListener {
            PropertyVerificationBottomSheet(
                itemView.context,
                R.style.bottomSheetDialogTheme,
                propertyInfo.propertyVerification,
                propertyInfo.isVerified,
                isOffPlan,
                propertyInfo.isDeveloperAgent
            ).show()
            multiListOnCLickListener?.onTruCheckBadgeClick(propertyInfo, adapterPosition)
            onClickListener?.onTruCheckBadgeClick(propertyInfo, adapterPosition)

        })
        ivChecked?.setOnClickListener(SafeClickListener {
            PropertyVerificationBottomSheet(
                itemView.context,
                R.style.bottomSheetDialogTheme,
                propertyInfo.propertyVerification,
                propertyInfo.isVerified,
                isOffPlan,
                propertyInfo.isDeveloperAgent
            ).show()
            multiListOnCLickListener?.onTruCheckBadgeClick(propertyInfo, adapterPosition)
            onClickListener?.onTruCheckBadgeClick(propertyInfo, adapterPosition)
        })

        tvPropertyHistory?.setOnClickListener(SafeClickListener {
            multiListOnCLickListener?.onPropertyHistoryClick(propertyInfo, adapterPosition)
            onClickListener?.onPropertyHistoryClick(propertyInfo, adapterPosition)
        })

        // Shows the new or resale explanation sheet for off-plan listings, then notifies both
        // listeners.
        offPlanBadge?.setOnClickListener(SafeClickListener {
            OffPlanBottomSheet(
                itemView.context,
                R.style.bottomSheetDialogTheme,
                propertyInfo.isOffPlanNew,
                propertyInfo.isOffPlanResale
            ).show()
            onClickListener?.onOffPlanBadgeClick(propertyInfo, adapterPosition)
            multiListOnCLickListener?.onOffPlanBadgeClick(propertyInfo, adapterPosition)

        })

        // A fresh horizontal, non-reversed layout manager for every bind.
        layoutManager = object : LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false) {}
        rvSwipeablePhotos?.layoutManager = layoutManager
        rvSwipeablePhotos?.setNestedScrollingEnabled(false)
        val commuteEnabled =
            searchQueryModel != null && searchQueryModel.isCommuteBasedSearchEnabled

        // An image tap opens the listing exactly like a card tap. When the tap happens on the
        // photo at MORE_PHOTOS_LIMIT, it also logs a more-photos event to both listeners.
        val ivImageHandler = object : SwipeableImagesAdapter.OnImageClickListener {
            override fun onImageClicked(it: View) {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onClickListener?.onItemClick(
                        adapterPosition,
                        propertyInfo,
                        itemView,
                        rvSwipeablePhotos,
                        propertyInfo.imagePosition
                    )
                    multiListOnCLickListener?.onItemClick(
                        adapterPosition,
                        propertyInfo,
                        rvSwipeablePhotos,
                        ListingAdapterViewTypeEnum.VIEW_TYPE_FAT_CARD, it,
                        propertyInfo.imagePosition
                    )
                    if (currentScrollPosition == MORE_PHOTOS_LIMIT) {
                        onClickListener?.logMorePhotosEvent(propertyInfo, adapterPosition, currentScrollPosition)
                        multiListOnCLickListener?.logMorePhotosEvent(
                            propertyInfo,
                            adapterPosition,
                            currentScrollPosition
                        )
                    }
                }
            }
        }
        // The last argument is true only when the row is an inactive listing and the holder's view
        // type is the inactive fat card.
        swipeableImagesAdapter = SwipeableImagesAdapter(
            commuteEnabled,
            propertyInfo,
            imageOptions,
            null,
            ivImageHandler,
            itemView.resources.getBoolean(R.bool.is_fat_card_enabled),
            isInactiveListing && itemViewType == ListingAdapterViewTypeEnum.VIEW_TYPE_INACTIVE_LISTINGS_FAT_CARD.value
        )
        // Restores the saved photo before the adapter is attached; -1 skips this and leaves the
        // list at the start.
        if (propertyInfo.imagePosition >= 0)
            layoutManager.scrollToPosition(propertyInfo.imagePosition)
        rvSwipeablePhotos?.setHasFixedSize(true)
        rvSwipeablePhotos?.adapter = swipeableImagesAdapter
        snapHelper.attachToRecyclerView(rvSwipeablePhotos)

        rvSwipeablePhotos?.let { indicator?.attachToRecyclerView(it) }

        // With no photos, a placeholder image replaces the strip and the arrows and gradient are
        // hidden. Tapping the placeholder opens the listing with photo index -1.
        photosListSize = propertyInfo.photos?.size ?: 0
        if (photosListSize == 0) {
            noImage?.visibility = View.VISIBLE
            ibPrev?.visibility = View.GONE
            ibNext?.visibility = View.GONE
            gradientView?.visibility = View.GONE
            noImage?.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onClickListener?.onItemClick(
                        adapterPosition,
                        propertyInfo,
                        itemView,
                        rvSwipeablePhotos,
                        -1
                    )
                    multiListOnCLickListener?.onItemClick(
                        adapterPosition,
                        propertyInfo,
                        rvSwipeablePhotos,
                        ListingAdapterViewTypeEnum.VIEW_TYPE_FAT_CARD, it,
                        -1
                    )
                }
            }
        } else {
            noImage?.visibility = View.GONE
            ibPrev?.visibility = View.VISIBLE
            ibNext?.visibility = View.VISIBLE
            gradientView?.visibility = View.VISIBLE
        }
        // Sets the arrow icons for the restored position before any scrolling happens.
        updateSwipeIcons(propertyInfo.imagePosition, photosListSize)
        // The listener from the previous bind is removed before a new one is added. Each bind's
        // listener captures that bind's propertyInfo.
        photosScrollListener?.let { rvSwipeablePhotos?.removeOnScrollListener(it) }
        // Acts only once scrolling settles, and skips NO_POSITION, which the layout manager
        // returns when nothing is laid out. The position is written to both the field and
        // propertyInfo so that a rebind reopens here. For example, settling on photo 1 collapses
        // the agent badge and settling back on photo 0 expands it.
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val position = layoutManager.findFirstVisibleItemPosition()
                if (position == RecyclerView.NO_POSITION) return
                currentScrollPosition = position
                propertyInfo.imagePosition = position
                updateSwipeIcons(position, photosListSize)
                sendPosition(propertyInfo, position, onClickListener, multiListOnCLickListener, searchQueryModel)
                // The trubroker badge is expanded only while the first photo is shown
                val expand = position == 0
                if (expand != isTruBrokerExpanded) {
                    isTruBrokerExpanded = expand
                    animateTruBrokerBadge(expand, getDirection(currencyUtils.preferenceHandler))
                }
            }
        }
        photosScrollListener = scrollListener
        rvSwipeablePhotos?.addOnScrollListener(scrollListener)

        // Collapses the agent badge before the move, because any forward step leaves the first
        // photo.
        ibNext?.setOnClickListener {
            if (layoutManager.findFirstVisibleItemPosition() < photosListSize) {
                if (isTruBrokerExpanded) {
                    isTruBrokerExpanded = false
                    animateTruBrokerBadge(isTruBrokerExpanded, getDirection(currencyUtils.preferenceHandler))
                }
                rvSwipeablePhotos?.smoothScrollToPosition(
                    layoutManager.findFirstVisibleItemPosition() + 1
                )
            }
        }

        // Re-expands the badge only when stepping from index 1 back to 0, the one move that lands
        // on the first photo.
        ibPrev?.setOnClickListener {
            if (layoutManager.findFirstVisibleItemPosition() > 0) {
                if (!isTruBrokerExpanded && layoutManager.findFirstVisibleItemPosition() == 1) {
                    isTruBrokerExpanded = true
                    animateTruBrokerBadge(isTruBrokerExpanded, getDirection(currencyUtils.preferenceHandler))
                }
                rvSwipeablePhotos?.smoothScrollToPosition(
                    layoutManager.findFirstVisibleItemPosition() - 1
                )
            }
        }

        // Handle Commute Chip Layout
        if (propertyInfo.contourA == 0 && propertyInfo.contourB == 0) {
            llCommuteContainer?.visibility = View.GONE
        } else {
            llCommuteContainer?.visibility = View.VISIBLE

            // Both contours set shows both chips and hides the spacer frames. Only A set hides B
            // and makes A's spacer INVISIBLE, so it keeps its space. Otherwise only B is set,
            // mirrored. Text is "<minutes> <travel time label> A" in the user's language locale,
            // for example contourA 15 gives "15 <label> A".
            when {
                propertyInfo.contourA != 0 && propertyInfo.contourB != 0 -> {
                    flCommuteA?.visibility = View.VISIBLE
                    tvCommuteA?.text = String.format(
                        Locale(currencyUtils.preferenceHandler.language), "%s %s %s",
                        propertyInfo.contourA, itemView.context.getString(R.string.commute_travel_time), "A"
                    )
                    flCommuteB?.visibility = View.VISIBLE
                    tvCommuteB?.text = String.format(
                        Locale(currencyUtils.preferenceHandler.language), "%s %s %s",
                        propertyInfo.contourB, itemView.context.getString(R.string.commute_travel_time), "B"
                    )
                    flCommuteATemp?.visibility = View.GONE
                    flCommuteBTemp?.visibility = View.GONE
                }
                propertyInfo.contourA != 0 -> {
                    flCommuteA?.visibility = View.VISIBLE
                    tvCommuteA?.text = String.format(
                        Locale(currencyUtils.preferenceHandler.language), "%s %s %s",
                        propertyInfo.contourA, itemView.context.getString(R.string.commute_travel_time), "A"
                    )
                    flCommuteB?.visibility = View.GONE
                    flCommuteATemp?.visibility = View.INVISIBLE
                    flCommuteBTemp?.visibility = View.GONE
                }
                else -> {
                    flCommuteA?.visibility = View.GONE
                    flCommuteB?.visibility = View.VISIBLE
                    tvCommuteB?.text = String.format(
                        Locale(currencyUtils.preferenceHandler.language), "%s %s %s",
                        propertyInfo.contourB, itemView.context.getString(R.string.commute_travel_time), "B"
                    )
                    flCommuteATemp?.visibility = View.GONE
                    flCommuteBTemp?.visibility = View.INVISIBLE
                }
            }
        }

        // The same rule as sendPosition, applied to the restored position: the overlay and
        // disabled controls appear only when the photo index equals MORE_PHOTOS_LIMIT and commute
        // search is not enabled.
        if (propertyInfo.imagePosition == MORE_PHOTOS_LIMIT && ((searchQueryModel?.isCommuteBasedSearchEnabled == null || !searchQueryModel.isCommuteBasedSearchEnabled))) {
            clShowMorePhotos?.visibility = View.VISIBLE
            enableButtons(false)
        } else {
            clShowMorePhotos?.visibility = View.GONE
            enableButtons(true)
        }
        handleViewedContactedInfo(propertyInfo, recentlyViewedHelper, onClickListener, multiListOnCLickListener)
        handleProductBadges(propertyInfo)
        setDownPayment(propertyInfo, currencyUtils)
        // handleTruBrokerBadge sets content and visibility; handleTruBrokerBadgeState then snaps
        // the badge to the expanded or collapsed state without animation, so a recycled row shows
        // no leftover animation state.
        handleTruBrokerBadge(propertyInfo, onClickListener, multiListOnCLickListener, currencyUtils.preferenceHandler.language)
        handleTruBrokerBadgeState(isTruBrokerExpanded, getDirection(currencyUtils.preferenceHandler))
        showDeveloperBadge(propertyInfo)
    }

    /**
     * Builds "<unit> <converted price>", with the currency title taken from currencyInfo when set,
     * else the repository's unit. A null price leaves just the unit and a trailing space.
     */
    open fun getFullPrice(
        currencyUtils: CurrencyRepository,
        propertyInfo: PropertyInfo
    ): String {
        val unit = if (currencyInfo != null) currencyInfo?.getCurrencyTitle(Configuration.getLanguageEnum(currencyUtils.preferenceHandler))
        else currencyUtils.currencyUnit
        return "$unit ${if (propertyInfo.price != null) currencyUtils.convertPrice(propertyInfo.price, currencyInfo) else ""}"
    }

    /**
     * Shows the product badge only when the resource flag is on and isPropertyHotOrSuperHot
     * matches; its text is the listing's package string.
     */
    protected open fun handleProductBadges(propertyInfo: PropertyInfo) {
        if (itemView.context.resources.getBoolean(R.bool.show_product_type_on_fat_card)) {
            when {
                isPropertyHotOrSuperHot(propertyInfo) -> {
                    ivProductBadge?.visibility = View.VISIBLE
                    tvProduct?.text = propertyInfo.getPropertyPackageStr(itemView.context)
                }
                else -> {
                    ivProductBadge?.visibility = View.GONE
                }
            }
        } else {
            ivProductBadge?.visibility = View.GONE
        }
    }

    /**
     * Calls setIsViewed again, then looks up the stored record. A missing record counts as NULL
     * and hides the badge. Any other status shows the viewed or contacted label and a tap that
     * opens the formatted view date.
     */
    protected fun handleViewedContactedInfo(
        propertyInfo: PropertyInfo,
        recentlyViewedHelper: RecentlyViewedHelper?,
        listener: ListingAdapter.OnClickListener?,
        multiListener: MultiViewListingAdapter.OnClickListener?
    ) {
        recentlyViewedHelper?.setIsViewed(propertyInfo)
        val property = recentlyViewedHelper?.getViewedOrContactedProperty(propertyInfo)
        val status = property?.getViewedStatusEnum() ?: PropertyViewedStatusEnum.NULL
        if (status == PropertyViewedStatusEnum.NULL) viewedContactedBadge?.visibility = View.GONE
        else {
            viewedContactedBadge?.visibility = View.VISIBLE
            setViewedContactedTitleText(status)
            setViewedContactedBadgeListener(propertyInfo, getDisplayDate(property), listener, multiListener)
        }
    }

    /**
     * Detaches the photo adapter so its views can be released.
     */
    fun clearEverything() {
        rvSwipeablePhotos?.adapter = null
    }

    /**
     * Builds a new lead button view on each bind and replaces whatever the container held, so a
     * recycled row never shows two sets. The "enable_whatsapp_lead" remote config boolean goes to
     * updateButtonVisibility, and a tap on the container is forwarded to the lead view's onClick.
     */
    protected open fun initLeadButtons(
        propertyInfo: PropertyInfo,
        listener: LeadsButtonViewMain.LeadButtonClickEventsListener?
    ) {
        llLeadsButtons =
            itemView.findViewById(R.id.ll_lead_buttons)
        leadButtonsView =
            itemView.context?.let { LeadsButtonViewMain(it, R.layout.fragment_lead_buttons) }
        leadButtonsView?.setPropertyInfo(propertyInfo)

        leadButtonsView?.updateButtonVisibility(
            FirebaseRemoteConfig.getInstance().getBoolean("enable_whatsapp_lead")
        )

        leadButtonsView?.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        llLeadsButtons?.removeAllViews()
        llLeadsButtons?.addView(leadButtonsView)
        leadButtonsView?.setLeadsViewListener(listener)
        llLeadsButtons?.setOnClickListener {
            leadButtonsView?.onClick(it)
        }

    }

    /**
     * Compares the product case-insensitively with the HOT and SIGNATURE package values; a null
     * product gives false.
     */
    protected fun isPropertyHotOrSuperHot(propertyInfo: PropertyInfo): Boolean {
        if (propertyInfo.product != null) {
            return propertyInfo.product?.equals(
                PropertyPackageEnum.HOT.value,
                ignoreCase = true
            ) == true
                    || propertyInfo.product?.equals(
                PropertyPackageEnum.SIGNATURE.value,
                ignoreCase = true
            ) == true
        }
        return false
    }

    /**
     * Reads the flag from remote config on each call; subclasses may override it.
     */
    protected open fun isTruBrokerStoriesEnabled(propertyInfo: PropertyInfo): Boolean {
        return RemoteConfigController().isTruBrokerStoriesEnabled
    }

    /**
     * ratio is the photo index the strip settled on. When it equals MORE_PHOTOS_LIMIT and commute
     * search is off, it logs a last-image swipe to both listeners, shows the overlay and disables
     * the controls; any other index hides the overlay and enables them.
     */
    open fun sendPosition(
        propertyInfo: PropertyInfo,
        ratio: Int,
        listener: ListingAdapter.OnClickListener?,
        multiListener: MultiViewListingAdapter.OnClickListener?,
        searchQuery: PropertySearchQueryModel?
    ) {
        if (ratio == MORE_PHOTOS_LIMIT && ((searchQuery?.isCommuteBasedSearchEnabled == null || !searchQuery.isCommuteBasedSearchEnabled))) {
            listener?.logLastImageSwipeEvent(propertyInfo, adapterPosition, ratio)
            multiListener?.logLastImageSwipeEvent(propertyInfo, adapterPosition, ratio)
            clShowMorePhotos?.visibility = View.VISIBLE
            enableButtons(false)
        } else {
            clShowMorePhotos?.visibility = View.GONE
            enableButtons(true)
        }
    }

    /**
     * Stored, and passed to the lead button view that exists at call time; with no view yet it is
     * only stored.
     */
    fun setLeadInterceptor(leadClickInterceptor: LeadClickInterceptor) {
        this.leadClickInterceptor = leadClickInterceptor
        leadButtonsView?.setLeadClickInterceptor(leadClickInterceptor)
    }

    /**
     * Visibility follows whether getLocationBreadCrumb returns a value. The text uses the
     * level-based breadcrumb only when locationBreadCrumb is set and the resource flag asks for
     * levels; otherwise it is the plain breadcrumb.
     */
    open fun setAddressOnTextView(propertyInfo: PropertyInfo, currencyUtils: CurrencyRepository) {
        tvAddress?.visibility =
            if (propertyInfo.getLocationBreadCrumb(
                    itemView.context,
                    Configuration.getLanguageEnum(currencyUtils.preferenceHandler)
                ) != null
            ) View.VISIBLE else View.GONE


        tvAddress?.text = if (propertyInfo.locationBreadCrumb != null) {
            if (itemView.resources.getBoolean(R.bool.is_show_locations_with_level)) {
                propertyInfo.getLocationBreadCrumbLevel(Configuration.getLanguageEnum(currencyUtils.preferenceHandler))
            } else {
                propertyInfo.getLocationBreadCrumb(
                    itemView.context,
                    Configuration.getLanguageEnum(currencyUtils.preferenceHandler)
                )
            }
        } else {
            propertyInfo.getLocationBreadCrumb(
                itemView.context,
                Configuration.getLanguageEnum(currencyUtils.preferenceHandler)
            )
        }
    }

    /**
     * Converts the area from the repository's starting unit into areaUnitInfo. A null or "0"
     * result gives empty text; any other result becomes the delimited number plus areaUnitTitle,
     * or nothing after the space when the title is null.
     */
    open fun setAreaOnTextView(propertyInfo: PropertyInfo, areaUtils: AreaRepository) {

        tvArea?.visibility =
            if (ConversionUtils.isValueEmptyOrZero(propertyInfo.area.toString() + "")) View.VISIBLE else View.GONE

        val convertedArea = ConversionUtils.getConvertedArea(
            areaUtils.stratDefaultAreaUnit, areaUnitInfo, propertyInfo.area.toDouble(), 0
        )
        tvArea?.text = if (convertedArea == null || convertedArea == "0") "" else
            StringUtils.getDelimeterString(convertedArea) + " " + (areaUnitTitle ?: "")

    }

    /**
     * rooms of 0 or -1 shows the studio label when showStudioLogic is true, and hides the beds
     * view when it is false. Any other count is shown as a number. Baths of 0 hides the baths
     * view.
     */
    open fun setBedsAndBathsText(propertyInfo: PropertyInfo) {
        tbBeds?.text =
            if ((propertyInfo.rooms == 0 || propertyInfo.rooms == -1) && propertyInfo.showStudioLogic()) itemView.resources.getString(
                R.string.STR_STUDIO
            ) else propertyInfo.rooms.toString()
        tbBeds?.visibility =
            if ((propertyInfo.rooms == 0 || propertyInfo.rooms == -1) && !propertyInfo.showStudioLogic()) View.GONE else View.VISIBLE

        tvBath?.text = propertyInfo.baths.toString()
        tvBath?.visibility =
            if (propertyInfo.baths == 0) View.GONE else View.VISIBLE
    }

    /**
     * A price of 0.0, or hidePrice, shows the contact-for-price text. Otherwise an RTL build puts
     * the converted number before the currency title, and others use getFullPrice with the unit
     * first. The text and the currency title both go to StringUtils.setSpannableString, which
     * fills tvPrice.
     */
    open fun setPriceOnTextView(propertyInfo: PropertyInfo, currencyUtils: CurrencyRepository) {
        var priceInfo = ""
        priceInfo = if ((propertyInfo.price == 0.0 || propertyInfo.hidePrice)) {
            itemView.resources.getString(R.string.STR_CONTACT_FOR_PRICE)
        } else {
            if (itemView.resources.getBoolean(R.bool.is_right_to_left))
                if (propertyInfo.price != null) currencyUtils.convertPrice(
                    propertyInfo.price,
                    currencyInfo
                ) + " " + (if (currencyInfo != null) {
                    currencyInfo?.getCurrencyTitle(Configuration.getLanguageEnum(currencyUtils.preferenceHandler))
                } else {
                    currencyUtils.currencyUnit
                }) else ""
            else
                getFullPrice(currencyUtils, propertyInfo)
        }
        StringUtils.setSpannableString(
            tvPrice,
            priceInfo,
            if (currencyInfo != null) {
                currencyInfo?.getCurrencyTitle(Configuration.getLanguageEnum(currencyUtils.preferenceHandler))
            } else {
                currencyUtils.currencyUnit
            },
            0,
            false,
            null,
            0f,
            false,
            "",
            null,
            0,
            0
        )
        // A hidden price uses the smaller text size and hides the frequency; otherwise the
        // frequency shows only for to_rent.
        if (propertyInfo.hidePrice) {
            tvPrice?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                itemView.context.resources.getDimensionPixelSize(R.dimen._16ssp).toFloat()
            )
            tvRentalFrequency?.visibility = View.GONE
        } else {
            tvPrice?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                itemView.context.resources.getDimensionPixelSize(R.dimen._18ssp).toFloat()
            )
            tvRentalFrequency?.visibility =
                if (propertyInfo.purpose == PurposeEnum.to_rent.slug) View.VISIBLE else View.GONE
        }
    }

    /**
     * Empty hook; subclasses that show a down payment override it.
     */
    open fun setDownPayment(propertyInfo: PropertyInfo, currencyUtils: CurrencyRepository) {

    }

    /**
     * Shows the title when it is non-empty and hides the view for a null or empty title.
     */
    protected open fun updatePropertyTitle(propertyInfo: PropertyInfo, language: String) {
        additionInfo?.text = propertyInfo.title ?: ""
        additionInfo?.visibility = if (!additionInfo?.text.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * A single photo disables both arrow icons. Otherwise, for 4 photos: position 0 (or -1) gives
     * prev disabled and next enabled, position 3 gives prev enabled and next disabled, and
     * positions 1 and 2 enable both. Only the icons change here, not isEnabled.
     */
    fun updateSwipeIcons(position: Int, listSize: Int) {
        if (listSize == 1) {
            ibPrev?.setImageResource(R.drawable.swipe_previous_disabled)
            ibNext?.setImageResource(R.drawable.swipe_next_disabled)
        } else if (position <= 0) {
            ibPrev?.setImageResource(R.drawable.swipe_previous_disabled)
            ibNext?.setImageResource(R.drawable.swipe_next_enabled)

        } else if (position == listSize - 1) {
            ibPrev?.setImageResource(R.drawable.swipe_previous_enabled)
            ibNext?.setImageResource(R.drawable.swipe_next_disabled)

        } else {
            ibPrev?.setImageResource(R.drawable.swipe_previous_enabled)
            ibNext?.setImageResource(R.drawable.swipe_next_enabled)
        }
    }

    /**
     * Empty hook; subclasses override it to show a developer badge.
     */
    open fun showDeveloperBadge(propertyInfo: PropertyInfo) {
    }

    /**
     * Toggled by the more-photos overlay: false while it shows, true otherwise.
     */
    private fun enableButtons(isEnable: Boolean) {
        ibNext?.isEnabled = isEnable
        ivChecked?.isEnabled = isEnable
        ivTruCheck?.isEnabled = isEnable
        tvPropertyHistory?.isEnabled = isEnable
        ivFavourite?.isEnabled = isEnable
        flTruBrokerImage?.isEnabled = isEnable
        flTruBrokerBadge?.isEnabled = isEnable
    }

    /**
     * Lowercases the contact name, capitalises each space-separated word, joins with hyphens and
     * appends the owner id. For example "sample AGENT" with ownerID 42 gives "Sample-Agent-42". A
     * double space yields an empty word and so a double hyphen.
     */
    private fun getAgentSlug(propertyInfo: PropertyInfo): String {
        val slug = propertyInfo.contactName.lowercase().split(" ").joinToString("-") { it.capitalize() }
        return "$slug-${propertyInfo.ownerID}"
    }

    /**
     * 1 for the right-to-left language, -1 otherwise. The animations multiply the badge width by
     * it, so a collapsed badge slides toward the start edge in either direction.
     */
    internal fun getDirection(preferenceHandler: PreferenceHandler) =
        if (isRtl(preferenceHandler)) 1 else -1

    /**
     * Formats viewedTime, in epoch milliseconds, as "dd MMMM, yyyy" in English. The text is split
     * on spaces into day, "Month," and year, and DateUtils' suffix for the day number is inserted
     * after the two-digit day, which keeps its leading zero. A null record gives an empty string.
     */
    private fun getDisplayDate(property: RecentlyViewedProperty?): String {
        var date = ""
        property?.let {
            val sdf = SimpleDateFormat("dd MMMM, yyyy", Locale.ENGLISH)
            val d = Date(property.viewedTime)
            date = sdf.format(d).toString()
            date = date.split(" ")[0] + DateUtils.getDateSuffix(date.split(" ")[0].toInt(), itemView.context) + " " + date.split(" ")[1] + " " + date.split(" ")[2]
        }
        return date
    }

    private fun getPaidAmountStr(currencyUtils: CurrencyRepository, price: Double): String {
        val totalSalePrice = ConversionUtils.convertPrice(
            currencyUtils.selectedCurrencyUnit,
            price
        )
        val languageEnum = Configuration.getLanguageEnum(currencyUtils.preferenceHandler)
        return itemView.resources.getString(
            R.string.filter_price_view_format, currencyUtils.selectedCurrencyUnit.getCurrencyTitle(
                languageEnum
            ), ConversionUtils.getConvertedPriceLabel(totalSalePrice, currencyUtils, 2)
        )
    }

    /**
     * The off-plan badge follows isOffPlan. The secondary label shows for new or resale listings,
     * with resale winning when both are set. Without a payment plan breakdown, all chips are
     * hidden and the method returns before the payment frame gets a new click listener.
     */
    private fun handleOffPlanUI(
        propertyInfo: PropertyInfo,
        currencyUtils: CurrencyRepository,
        listener: ListingAdapter.OnClickListener?,
        multiListener: MultiViewListingAdapter.OnClickListener?
    ) {
        val isOffPlanVisible = propertyInfo.isOffPlan
        tvOffPlanNewResale?.visibility =
            if (propertyInfo.isOffPlanResale || propertyInfo.isOffPlanNew) View.VISIBLE else View.GONE
        offPlanBadgeDivider?.visibility =
            if (propertyInfo.isOffPlanResale || propertyInfo.isOffPlanNew) View.VISIBLE else View.GONE
        offPlanBadge?.visibility = if (isOffPlanVisible) View.VISIBLE else View.GONE

        if (propertyInfo.isOffPlanResale)
            tvOffPlanNewResale?.text =
                itemView.context.getString(R.string.listing_filter_lbl_resale)
        else if (propertyInfo.isOffPlanNew)
            tvOffPlanNewResale?.text =
                itemView.context.getString(R.string.lbl_offplan_initial_sale)

        if (propertyInfo.paymentPlanBreakdown == null) {
            handoverBadge?.visibility = View.GONE
            paymentBadge?.visibility = View.GONE
            llOffplanChips?.visibility = View.GONE
            return
        }

        // Both sums come from the first plan summary; a missing list or entry counts as 0.
        val preHandOverSum: Int = propertyInfo.paymentPlanBreakdown!!.paymentPlanSummaries
            ?.getOrNull(
                0
            )?.preHandOverSum ?: 0

        val postHandOverSum = propertyInfo.paymentPlanBreakdown!!.paymentPlanSummaries
            ?.getOrNull(
                0
            )?.postHandOverSum ?: 0


        // The handover chip needs an off-plan listing and a non-zero completion date. The payment
        // chip needs an off-plan listing and either sum non-zero. The chip row shows if either
        // does.
        val showHandoverDate =
            isOffPlanVisible && propertyInfo.paymentPlanBreakdown!!.completionDate != 0L
        val showPaymentInfo =
            isOffPlanVisible && (preHandOverSum != 0 || postHandOverSum != 0)

        handoverBadge?.visibility =
            if (showHandoverDate) View.VISIBLE else View.GONE
        paymentBadge?.visibility =
            if (showPaymentInfo) View.VISIBLE else View.GONE

        llOffplanChips?.visibility = if (showHandoverDate || showPaymentInfo) View.VISIBLE else View.GONE

        tvHandOverDate?.text =
            if (showHandoverDate) {
                val quarterWithYear = DateUtils.getQuarterWithYearFromMillis(
                    propertyInfo.paymentPlanBreakdown!!.completionDate
                )
                itemView.context.getString(
                    R.string.str_quarter_with_year,
                    quarterWithYear.first.toString(),
                    quarterWithYear.second.toString()
                )
            } else ""

        // Order flips with the layout direction: pre 20 and post 80 shows "20/80" left-to-right
        // and "80/20" right-to-left.
        tvPaymentInfo?.text =
            if (preHandOverSum != 0 || postHandOverSum != 0) {
                if (itemView.context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_LTR)
                    "$preHandOverSum/$postHandOverSum"
                else "$postHandOverSum/$preHandOverSum"
            } else ""
        tvPaymentInfoTitle?.text = itemView.resources.getString(
            R.string.format_str_with_column,
            itemView.resources.getString(
                R.string.lbl_payment_plan
            )
        )

        // On click, only one listener is told about the icon tap, the plain listener when present,
        // else the multi-view one. Both are told when the breakdown sheet is dismissed. A null
        // price is passed as 0.0.
        itemView.findViewById<FrameLayout>(R.id.fl_payment_info)?.setOnClickListener {
            if (listener != null) listener.onPaymentInfoIconClicked(propertyInfo)
            else multiListener?.onPaymentInfoIconClicked(propertyInfo)
            PaymentBreakDownBottomSheet(
                itemView.context,
                paymentBreakdown = PaymentBreakdownUIModel.from(
                    propertyInfo.paymentPlanBreakdown!!,
                    propertyInfo.price?.toDouble() ?: 0.0
                ),
                currencyRepository = currencyUtils,
                languageEnum = Configuration.getLanguageEnum(currencyUtils.preferenceHandler),
                onDismiss = {
                    listener?.onPaymentBreakdownViewed(propertyInfo)
                    multiListener?.onPaymentBreakdownViewed(propertyInfo)
                }
            )
                .show()
        }
    }

    /**
     * The resource flag turns the whole badge off. Otherwise the container shows only for agent
     * listings. The story branch is chosen when the agent has stories and the feature is enabled;
     * else an agent listing gets the badge text, the agent photo and a tap that opens the info
     * sheet.
     */
    private fun handleTruBrokerBadge(
        propertyInfo: PropertyInfo,
        listener: ListingAdapter.OnClickListener?,
        multiListener: MultiViewListingAdapter.OnClickListener?,
        language: String
    ) {
        if (!itemView.context.resources.getBoolean(R.bool.enable_tru_broker)) {
            clTruBrokerContainer?.visibility = View.GONE
            return
        }
        clTruBrokerContainer?.visibility = if (propertyInfo.isTruBroker) View.VISIBLE else View.GONE
        if (propertyInfo.agentAdStoriesCount > 0 && isTruBrokerStoriesEnabled(propertyInfo)) {
            tvTruBroker?.text = itemView.context.resources.getString(R.string.view_story)
            // Clearing Glide cancels any agent photo load from an earlier bind, which would
            // otherwise overwrite the play icon when it finishes.
            ivTruBrokerAgent?.let { Glide.with(itemView.context).clear(it) }
            ivTruBrokerAgent?.setImageResource(R.drawable.ic_story_play)

            flTruBrokerBadge?.setSafeClickListener(clickListener = {
                listener?.onTruBrokerStoriesClick(propertyInfo)
                multiListener?.onTruBrokerStoriesClick(propertyInfo)
            })

            flTruBrokerImage?.setSafeClickListener(clickListener = {
                listener?.onTruBrokerStoriesClick(propertyInfo)
                multiListener?.onTruBrokerStoriesClick(propertyInfo)
            })

        } else if (propertyInfo.isTruBroker) {
            tvTruBroker?.text = HtmlCompat.fromHtml(
                itemView.context.getString(R.string.tru_broker_str),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            // The play icon is set first and then replaced by the agent photo; the colour
            // placeholder shows while loading or on error.
            ivTruBrokerAgent?.apply {
                setImageResource(R.drawable.ic_story_play)
                Glide.with(itemView.context).load(
                    ApiUtilsBase.getImageUrl(
                        Api7ImageSizeEnums.SIZE_240X180,
                        propertyInfo.agentImageId
                    )
                ).apply(
                    RequestOptions.placeholderOf(truBrokerPlaceHolder)
                        .error(truBrokerPlaceHolder)
                ).into(this)
            }

            flTruBrokerBadge?.setOnClickListener {
                openTruBrokerBottomSheet(listener, multiListener, propertyInfo, language)
            }

            flTruBrokerImage?.setOnClickListener {
                openTruBrokerBottomSheet(listener, multiListener, propertyInfo, language)
            }
        }
    }

    /**
     * The plain listener's id is used, or an empty string without one. A non-null id from the
     * multi-view listener replaces it. The sheet receives whether that id equals the listing's
     * ownerID, plus the agent slug built by getAgentSlug.
     */
    private fun openTruBrokerBottomSheet(
        listener: ListingAdapter.OnClickListener?,
        multiListener: MultiViewListingAdapter.OnClickListener?,
        propertyInfo: PropertyInfo,
        languageCode: String
    ) {
        var id = listener?.onTruBrokerBadgeClick(propertyInfo) ?: ""
        multiListener?.onTruBrokerBadgeClick(propertyInfo)?.let { id = it }
        val bottomSheet = TruBrokerInfoBottomSheet(
            itemView.context,
            propertyInfo.ownerID == id,
            getAgentSlug(propertyInfo),
            languageCode,
            AgentBadgeTypeEnum.TRU_BROKER,
            {
                listener?.onTruBrokerSheetAction(propertyInfo)
                multiListener?.onTruBrokerSheetAction(propertyInfo)
            }
        )
        bottomSheet.show()
    }

    /**
     * The click shows the date in a dialog and passes the same date string to both listeners.
     */
    private fun setViewedContactedBadgeListener(
        propertyInfo: PropertyInfo,
        displayDate: String,
        listener: ListingAdapter.OnClickListener?,
        multiListener: MultiViewListingAdapter.OnClickListener?
    ) {
        viewedContactedBadge?.setOnClickListener(
            SafeClickListener {
                InfoDisplayDialog(itemView.context, displayDate, true, false).show()
                listener?.onViewedContactedBadgeClick(propertyInfo, displayDate, adapterPosition)
                multiListener?.onViewedContactedBadgeClick(propertyInfo, displayDate, adapterPosition)
            }
        )
    }

    /**
     * Any status other than VIEWED gets the contacted label; NULL never reaches here because the
     * caller hides the badge first.
     */
    private fun setViewedContactedTitleText(viewedStatus: PropertyViewedStatusEnum) {
        if (viewedStatus == PropertyViewedStatusEnum.VIEWED) viewedContactedTitle?.text =
            itemView.context.getString(R.string.listing_lbl_viewed)
        else viewedContactedTitle?.text =
            itemView.context.getString(R.string.listing_lbl_contacted)
    }

    /**
     * Collapsing slides the background by its own width times direction over ANIM_DURATION and
     * hides the badge when the slide ends; expanding shows the badge as the slide starts and
     * returns to 0. The text fades over half the duration, at once when expanding and after a
     * half-duration delay when collapsing, so it fades during the second half.
     */
    internal fun animateTruBrokerBadge(isExpand: Boolean, direction: Int) {
        flTruBrokerBg?.apply {
            animation?.cancel()
            animate()?.apply {
                // A width of 0, before layout, gives no slide; the 1f fallback applies only when
                // the view is null.
                translationX(if (isExpand) 0f else direction * (flTruBrokerBg?.width?.toFloat()
                    ?: 1f))
                setDuration(ANIM_DURATION)
                withStartAction { if (isExpand) flTruBrokerBadge?.visibility = View.VISIBLE }
                withEndAction { if (!isExpand) flTruBrokerBadge?.visibility = View.GONE }
                start()
            }
        }

        tvTruBroker?.apply {
            animation?.cancel()
            animate()?.apply {
                alpha(if (isExpand) 1f else 0f)
                setDuration(ANIM_DURATION / 2L)
                setStartDelay(if (isExpand) 0L else ANIM_DURATION / 2L)
                start()
            }
        }
    }

    /**
     * Sets the final state directly, with no animation, and does nothing when the resource flag is
     * off. A collapsed background is moved by its width, which is 0 if it has not been laid out
     * yet.
     */
    private fun handleTruBrokerBadgeState(isExpand: Boolean, direction: Int) {
        if (!itemView.context.resources.getBoolean(R.bool.enable_tru_broker)) return
        flTruBrokerBadge?.visibility = if (isExpand) View.VISIBLE else View.GONE
        flTruBrokerBg?.setTranslationX(direction * (if (isExpand) 0f else flTruBrokerBg?.width?.toFloat() ?: 1f))
        tvTruBroker?.alpha = if (isExpand) 1f else 0f
    }

    /**
     * Decided only by the stored language preference, unlike handleOffPlanUI, which reads the
     * configuration's layout direction.
     */
    internal fun isRtl(preferenceHandler: PreferenceHandler) =
        preferenceHandler.language == LanguageEnum.SECONDARY_LANGUAGE.value

    companion object {
        /**
         * Slide length in milliseconds; the text fade uses half of it.
         */
        private const val ANIM_DURATION = 300L
    }

}
