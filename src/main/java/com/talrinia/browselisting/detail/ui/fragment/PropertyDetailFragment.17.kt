package com.talrinia.browselisting.detail.ui.fragment

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.model.PropertyBuildingDetailsData
import com.talrinia.browselisting.detail.ui.adapter.ImagesRailAdapter
import com.talrinia.browselisting.detail.ui.adapter.PropertyDetailAdapter
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.PropertyFacadeEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.helpers.PropertyStatusBaseHelper
import com.talrinia.common.model.AreaAndBuildingGuides
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertyVerification
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.DateUtils
import com.talrinia.common.util.FormattedDateUtils
import java.math.BigDecimal
import java.math.RoundingMode

open class PropertyDetailFragment<VM : DetailActivityViewModelBase> : BaseFragment<VM, ViewDataBinding>(),
    ConnectivityReceiver.ConnectivityReceiverListener,
    ImagesRailAdapter.OnClickListener {

    private var propertyDetailListAdapter: PropertyDetailAdapter? = null
    private val list: List<AreaAndBuildingGuides> = ArrayList()
    private var areaUnit: AreaUnitInfo? = null

    var tvPropertyNotAvailable: TextView? = null
    private var ibFavButton: ImageView? = null

    private var propertyInformationList : ArrayList<PropertyBuildingDetailsData> = ArrayList()

    protected open fun setPropertyInfoOnViews(info: PropertyInfo?) {

        // With no info, nothing on screen is touched, not even the favourite icon or adapter
        // sections.
        if (info == null) {
            return
        }

        tvPropertyNotAvailable?.apply {
            // The notice shows only when the active flag is present and reports inactive. A null
            // flag keeps it hidden.
            visibility =
                if (viewModel.propertyInfo?.active != null && !viewModel.propertyInfo!!.isActiveProperty())
                    View.VISIBLE
                else
                    View.GONE
        }


        // adding common and essential stuff to all type of details



        ibFavButton?.setImageResource(
            if (info.getIsFavourite())
                if (viewModel.showGroupedIcons()) R.drawable.ic_fav_group_rev_1 else R.drawable.ic_heart_filled
            else if (viewModel.showGroupedIcons()) R.drawable.ic_unfav_group_rev_1 else R.drawable.ic_heart_empty
        )

        initAreaUnitInfo()
        // A fresh list on every call keeps repeated calls from stacking duplicate rows into the
        // information section.
        propertyInformationList = ArrayList()
        // Sections are added in display order: header, chips, description, owner sections,
        // information, guides, sections, floor plans, amenities.
        propertyDetailListAdapter?.addHeaderView(areaUnit)
        // Chip visibility is recalculated before the chips are read, so the view gets the current
        // set.
        viewModel.updatePropertyDetailChipsVisibility()
        propertyDetailListAdapter?.addChipsView(viewModel.propertyDetailChips)

        propertyDetailListAdapter?.addDescriptionView()
        if (viewModel.isMyProperty()) {
            // Kotlin's nullable equals returns false for a null status, so a missing status skips
            // the action section.
            if (viewModel.propertyInfo?.status.equals(PropertyStatusBaseHelper.PROPERTY_STATUS_ACTIVE)) {
                propertyDetailListAdapter?.addMyPropertyActionSectionView()
            }
            propertyDetailListAdapter?.addMyPropertyFinancialConsiderationView()
            propertyDetailListAdapter?.addMyPropertySectionActionButtons()
        }

        // adding property details full and grid list
        if (viewModel.propertyInfo?.category != null && viewModel.propertyInfo?.propertyTypeInfo != null) {
            // A type with no title for the current language still adds a row with an empty value.
            val typeTitle = viewModel.propertyInfo?.propertyTypeInfo?.getTitle(
                Configuration.getLanguageEnum(
                    viewModel.preferenceHandler
                )
            ) ?: ""
            addPropertyInformationInOrder(PropertyBuildingDetailsData(R.string.STR_TYPE, typeTitle))
        }
        if (viewModel.propertyInfo?.purpose != null) {
            addPropertyInformationInOrder(
                PropertyBuildingDetailsData(
                    R.string.PURPOSE, when (viewModel.propertyInfo?.purpose) {
                        PurposeEnum.to_rent.slug -> getString(R.string.STR_FOR_RENT)
                        PurposeEnum.for_sale.slug -> getString(R.string.STR_FOR_SALE_SLUG)
                        PurposeEnum.daily_rent.slug -> getString(R.string.STR_DAILY_RENTAL)
                        else -> getString(R.string.STR_FOR_SALE_SLUG)
                    }
                )
            )
        }
        addPropertyInformationInOrder(
            PropertyBuildingDetailsData(
                R.string.lbl_property_details_reference_no,
                viewModel.getReferenceValueText(requireContext()),
                viewModel.referenceTextGravity
            )
        )

        if (viewModel.propertyInfo?.purpose != null) {
            if (viewModel.shouldAddCompletionStatusInfo()) {
                addPropertyInformationInOrder(
                    PropertyBuildingDetailsData(
                        R.string.STR_DLD_COMPLETION,
                        viewModel.getCompletionStatusDisplayText(requireContext())
                    )
                )
            }

            // Furnishing is shown only on other people's listings, and only when a status string
            // exists.
            if (!viewModel.isMyProperty() && !viewModel.propertyInfo?.furnishingStatus.isNullOrEmpty()) {
                addPropertyInformationInOrder(
                    PropertyBuildingDetailsData(
                        R.string.STR_DLD_FURNISHING,
                        viewModel.getFurnishingStatusDisplayText(requireContext())
                    )
                )
            }
        }

        if (viewModel.propertyInfo?.isVerified() == true) {
            val propertyVerification: PropertyVerification? =
                viewModel.propertyInfo?.propertyVerification
            if (propertyVerification != null && propertyVerification.isEligible()) {
                // A verifiedAt of exactly 0.0 is treated as unset, so the date falls back to
                // updatedAt. Both are doubles truncated to Long before formatting.
                val stringDate = (DateUtils.getDateString(
                    if (propertyVerification.verifiedAt == 0.0)
                        propertyVerification.updatedAt.toLong()
                    else
                        propertyVerification.verifiedAt.toLong()
                ))
                addPropertyInformationInOrder(
                    PropertyBuildingDetailsData(
                        R.string.str_trucheck_on,
                        FormattedDateUtils.getCommaSeparatedDateWithSuffix(
                            stringDate,
                            "dd-MM-yyyy",
                            "dd MMMM, yyyy"
                        )
                    )
                )
            }
        }
        if (!viewModel.propertyInfo?.reactivatedAt.isNullOrEmpty()) {
            // reactivatedAt is a numeric string and may carry a fraction, so it goes through
            // Double before Long. A non-numeric value throws NumberFormatException here.
            val stringDate = viewModel.propertyInfo?.reactivatedAt?.let { DateUtils.getDateString(it.toDouble().toLong()) }
            addPropertyInformationInOrder(
                PropertyBuildingDetailsData(
                    R.string.STR_DLD_ADDED_ON,
                    FormattedDateUtils.getCommaSeparatedDateWithSuffix(
                        stringDate,
                        "dd-MM-yyyy",
                        "dd MMMM, yyyy"
                    ),
                    Gravity.END
                )
            )
        }
        // Ownership needs the feature flag, a for-sale purpose and a non-blank ownership value,
        // all three together.
        if(viewModel.isShowOwnerShipField() &&
            viewModel.propertyInfo?.purpose == PurposeEnum.for_sale.slug &&
            !viewModel.propertyInfo?.propertyExtraFields?.ownership.isNullOrBlank()
        ) {
            addPropertyInformationInOrder(
                PropertyBuildingDetailsData(
                    R.string.STR_DLD_OWNERSHIP,
                    viewModel.getOwnershipFieldDisplayText(requireContext())
                )
            )
        }

        if (viewModel.isMyProperty()) {
            //adding Total No. of Rooms
            viewModel.propertyInfo?.let {
                // The rows for the user's own listing go straight onto the list instead of through
                // addPropertyInformationInOrder. They appear in the order written here, after
                // everything added above.
                propertyInformationList.add(
                    PropertyBuildingDetailsData(
                        R.string.lbl_property_details_total_rooms,
                        it.rooms.toString()
                    )
                )
            }

            //adding room types
            if (!viewModel.propertyInfo?.additionalRooms.isNullOrEmpty()) {
                val additionalRooms = viewModel.propertyInfo?.additionalRooms
                // The not-null assertion relies on the isNullOrEmpty check just above reading the
                // same property.
                val roomsTitle = getRoomTypeString(additionalRooms!!)
                propertyInformationList.add(
                    PropertyBuildingDetailsData(
                        R.string.lbl_property_details_room_type,
                        roomsTitle,
                        0,
                        false
                    )
                )
            }
            //Adding Facade Information
            if (viewModel.propertyInfo?.propertyFacade != null) {
                val propertyFacade = viewModel.propertyInfo?.propertyFacade
                propertyInformationList.add(
                    PropertyBuildingDetailsData(
                        R.string.lbl_property_details_property_facade,
                        getString(PropertyFacadeEnum.getFacadeForSlug(propertyFacade!!).titleRes)
                    )
                )
            }
            //Adding PlotLength Information
            viewModel.propertyInfo?.let {
                propertyInformationList.add(
                    PropertyBuildingDetailsData(
                        R.string.lbl_property_details_plot_length,
                        "${BigDecimal(it.plotLength.toString()).setScale(1, RoundingMode.HALF_UP)} ${getString(
                            R.string.plot_unit_meters
                        )}"
                    )
                )
            }
            //Adding PlotWidth Information
            viewModel.propertyInfo?.let {
                propertyInformationList.add(
                    PropertyBuildingDetailsData(
                        R.string.lbl_property_details_plot_width,
                        "${BigDecimal(it.plotWidth.toString()).setScale(1, RoundingMode.HALF_UP)} ${getString(
                            R.string.plot_unit_meters
                        )}"
                    )
                )
            }
            //Adding StreetWidth Information
            viewModel.propertyInfo?.let {
                propertyInformationList.add(
                    PropertyBuildingDetailsData(
                        R.string.lbl_property_details_street_width,
                        "${BigDecimal(it.streetWidth.toString()).setScale(1, RoundingMode.HALF_UP)} ${getString(
                            R.string.plot_unit_meters
                        )}"
                    )
                )
            }

            //Adding Property Age
            viewModel.propertyInfo?.let {
                if (it.propertyAge != 0) {
                    // Age is stored in months. Under 12 it shows as months only. From 12 up it
                    // shows as whole years plus any leftover months, e.g. 27 gives "2 years 3
                    // months" and 24 gives just "2 years". A zero age adds no row at all.
                    if (info.propertyAge < 12) {
                        val age = "${info.propertyAge} ${getString(
                            R.string.add_property_lbl_age_months
                        )}"
                        propertyInformationList.add(
                            PropertyBuildingDetailsData(
                                R.string.lbl_property_details_property_age,
                                age
                            )
                        )
                    } else {
                        var age =
                            "${info.propertyAge / 12} ${getString(R.string.add_property_lbl_age_years)}"
                        if (info.propertyAge % 12 > 0) {
                            val remainingMonths = info.propertyAge % 12
                            val monthsAge = "$remainingMonths ${getString(
                                R.string.add_property_lbl_age_months
                            )}"
                            age = "$age $monthsAge"
                        }
                        propertyInformationList.add(
                            PropertyBuildingDetailsData(
                                R.string.lbl_property_details_property_age,
                                age
                            )
                        )
                    }
                }
            }

            if (!viewModel.propertyInfo?.reactivatedAt.isNullOrEmpty()) {
                // The publish date converts through BigDecimal, which also accepts a fractional
                // timestamp before truncation to Long. It is formatted directly as "dd MMMM,
                // yyyy".
                val createdAt = viewModel.propertyInfo?.reactivatedAt?.toBigDecimal()?.toLong()
                    ?.let { DateUtils.convertTimestampToDate(it, "dd MMMM, yyyy") }
                propertyInformationList.add(
                    PropertyBuildingDetailsData(
                        R.string.lbl_property_details_publish_date,
                        createdAt,
                        Gravity.END
                    )
                )
            }
        }

        // The information section is handed the list only after every row has been added.
        propertyDetailListAdapter?.addInformationView(propertyInformationList)

        propertyDetailListAdapter?.addGuidesView(ArrayList())
        propertyDetailListAdapter?.updateGuides(list)
        propertyDetailListAdapter?.addSectionsView()
        initLinkedFloorPlans()

        // Amenities are added only when details are available and at least one amenity exists.
        // Every other combination removes the section.
        if (info.isDetailAvailable() || info.amenities.size != 0) {
            if (info.isDetailAvailable() && info.amenities.size > 0)
                propertyDetailListAdapter?.addAmenitiesView() else propertyDetailListAdapter?.removeAmenitiesView()
        } else {
            propertyDetailListAdapter?.removeAmenitiesView()
        }
    }
}
