/*
 * Binds one property listing to a card in a RecyclerView: the constructor looks up the card's
 * child views once, and setData fills them from a PropertyInfo and attaches click handlers. Most
 * views get an explicit visible or gone state on every bind, so a recycled holder does not keep
 * badges or text from an earlier item. The protected helpers build the address, area unit, bed,
 * bath and type strings that setData writes. The currencyInfo field is shared state: setData
 * assigns it before calling setPriceOnTextView, and both that method and getSpanText read it to
 * pick the currency label.
 */
package com.talrinia.browselisting.listing.ui.adapter.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.talrinia.browselisting.R;
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain;
import com.talrinia.browselisting.listing.enums.ListingAdapterViewTypeEnum;
import com.talrinia.browselisting.listing.ui.dialog.InfoDisplayDialog;
import com.talrinia.browselisting.ui.MultiViewListingAdapter;
import com.talrinia.browselisting.ui.PropertyVerificationBottomSheet;
import com.talrinia.common.enums.PropertyPackageEnum;
import com.talrinia.common.model.Geography;
import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.model.api6.AreaUnitInfo;
import com.talrinia.common.model.api6.CurrencyInfo;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.util.BaseStringResourceFormatter;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.ConversionUtils;
import com.talrinia.common.util.MapBoxStaticImageGeneratorBase;
import com.talrinia.common.util.StringUtils;
import com.talrinia.common.util.constrainsts.BaseFilterConstraints;

/**
 * Holds the views of one listing card and rebinds them whenever the adapter calls setData with
 * another property.
 */
public class VerticalItemViewHolder extends RecyclerView.ViewHolder {

    ImageView ivFavorite,ivThumb,ivVerified,ivChecked,ivTruCheck;
    public TextView tvPrice, tvAddress, tvType, tvBeds, tvBaths, tvArea,tvFrequency;
    public TextView tvProduct;
    public TextView tvBadge;
    public TextView tvLastUpdated, tvImageCount;
    ImageView ivTrusted;
    ImageView ivVirtualTour;
    public TextView tvViewedStatus;
    /**
     * Currency used for price text, assigned in setData. When it is null, the price and span
     * labels fall back to the repository's currency unit.
     */
    protected CurrencyInfo currencyInfo;
    ImageView ivFloorPlan;
    ImageView ivVideoPlay;
    ImageView ivVideobadge;


    /**
     * Each view is looked up once. An id missing from the inflated layout yields null, which is
     * why setData checks many of these views for null before using them.
     */
    public VerticalItemViewHolder(View itemView) {
        super(itemView);

        ivTruCheck = itemView.findViewById(R.id.iv_trucheck);
        ivChecked = itemView.findViewById(R.id.iv_checked);
        ivFavorite = itemView.findViewById(R.id.favourite_cb);
        ivFloorPlan = itemView.findViewById(R.id.iv_floorplan);
        ivThumb = itemView.findViewById(R.id.thumb_iv);
        ivVerified = itemView.findViewById(R.id.iv_verified);
        ivVideoPlay = itemView.findViewById(R.id.iv_play_thumb);
        ivVideobadge = itemView.findViewById(R.id.iv_video_badge);
        ivVirtualTour = itemView.findViewById(R.id.ic_virtual_tour_badge);
        tvBadge = itemView.findViewById(R.id.tv_badge);
        tvPrice = itemView.findViewById(R.id.price_tv);
        tvFrequency = itemView.findViewById(R.id.frequency_tv);
        tvAddress = itemView.findViewById(R.id.address_tv);
        tvType = itemView.findViewById(R.id.type_tv);
        tvBeds = itemView.findViewById(R.id.bed_tv);
        tvBaths = itemView.findViewById(R.id.bath_tv);
        tvArea = itemView.findViewById(R.id.area_tv);
        ivTrusted = itemView.findViewById(R.id.iv_trusted);
        tvLastUpdated = itemView.findViewById(R.id.tv_last_updated);
        tvImageCount = itemView.findViewById(R.id.image_count_tv);
        tvViewedStatus = itemView.findViewById(R.id.tv_viewed_status);
        tvProduct = itemView.findViewById(R.id.tv_product);

    }


    /**
     * Uses the level-based breadcrumb only when the property has a breadcrumb and the
     * is_show_locations_with_level resource is true; otherwise it uses the context-based
     * breadcrumb. Both take the language from the preference handler.
     */
    protected String getAddress(final PropertyInfo mProperty, Context mContext, CurrencyRepository currencyRepository) {
        return mProperty.getLocationBreadCrumb() != null && mContext.getResources().getBoolean(R.bool.is_show_locations_with_level) ?
                mProperty.getLocationBreadCrumbLevel(Configuration.getLanguageEnum(currencyRepository.getPreferenceHandler())) :
                mProperty.getLocationBreadCrumb(mContext, Configuration.getLanguageEnum(currencyRepository.getPreferenceHandler()));
    }

    /**
     * Starts from the search model's area unit, or the repository default when there is no model
     * or unit. When constraints are given and the property has at least two location entries, the
     * unit is looked up from the second entry and the property type instead, with the default
     * unit's id as fallback. With one entry or none, the first choice is returned.
     */
    protected AreaUnitInfo getAreaUnit(final PropertyInfo mProperty, PropertySearchQueryModel mSearchQueryModel, BaseFilterConstraints filterConstraints, AreaRepository areaRepository) {
        AreaUnitInfo selectedAreaUnit = mSearchQueryModel != null && mSearchQueryModel.getAreaInfo() != null ? mSearchQueryModel.getAreaInfo() : areaRepository.getDefaultSelectedAreaUnit();
        if (filterConstraints != null && mProperty != null && mProperty.getLocation() != null
                && mProperty.getLocation().length > 1) {
            return areaRepository.getAreaUnitById(
                    filterConstraints.getAreaUnitAgainstLocation(
                            mProperty.getLocation()[1],
                            mProperty.getPropertyTypeInfo(),
                            areaRepository.getDefaultSelectedAreaUnit().getId()
                    )
            );
        }
        return selectedAreaUnit;
    }

    /**
     * Puts the count before the plural resource and passes it both as the quantity and as the
     * format argument. For 2 baths the result is "2 " followed by the plural form chosen for
     * quantity 2.
     */
    protected String getBathsText(final PropertyInfo mProperty, Context mContext) {
        return mProperty.getBaths() + " " + mContext.getResources().getQuantityString(
                R.plurals.numberOfBaths,
                mProperty.getBaths(),
                mProperty.getBaths()
        );
    }

    /**
     * A zero room count gives the studio string only when the property's studio logic applies. Any
     * other count, including zero without studio logic, gives the number plus the plural bed
     * label.
     */
    protected String getBedsText(final PropertyInfo mProperty, Context mContext) {
        return mProperty.getRooms() == 0 && mProperty.showStudioLogic() ? mContext.getResources().getString(R.string.STR_STUDIO) : String.valueOf(mProperty.getRooms()) + " " + mContext.getResources().getQuantityString(
                R.plurals.numberOfBeds,
                mProperty.getRooms(),
                mProperty.getRooms()
        );
    }

    /**
     * Gives the same currency label that setPriceOnTextView puts into the price text. That label
     * is passed to StringUtils.setSpannableString as the span text.
     */
    protected String getSpanText(CurrencyRepository currencyRepository) {
        return currencyInfo != null ? currencyInfo.getCurrencyTitle(Configuration.getLanguageEnum(currencyRepository.getPreferenceHandler())) : currencyRepository.getCurrencyUnit();
    }

    /**
     * Returns the property type title in the preferred language. It needs a non-null
     * getPropertyTypeInfo, which setData checks before calling it.
     */
    public String getTypeText(final Context mContext, final PropertyInfo mProperty, CurrencyRepository currencyRepository) {
        return mProperty.getPropertyTypeInfo().getTitle(Configuration.getLanguageEnum(currencyRepository.getPreferenceHandler()));
    }

    /**
     * A null product gives false. Otherwise the product must match the HOT or SIGNATURE package
     * value, ignoring case.
     */
    public boolean isPropertyHotOrSuperHot(PropertyInfo property) {
        return property.getProduct() != null && (property.getProduct().equalsIgnoreCase(PropertyPackageEnum.HOT.getValue()) || property.getProduct().equalsIgnoreCase(PropertyPackageEnum.SIGNATURE.getValue()));
    }

    /**
     * The view is hidden only for zero rooms without studio logic, but its text is set in every
     * case. So 0 rooms with studio logic shows the studio string, and 3 rooms shows "3 " plus the
     * plural label.
     */
    protected void setBedsTextView(Context mContext, PropertyInfo property) {
        if (property.getRooms() == 0 && !property.showStudioLogic()) {
            tvBeds.setVisibility(View.GONE);
        } else {
            tvBeds.setVisibility(View.VISIBLE);
        }
        tvBeds.setText(getBedsText(property, mContext));
    }

    /**
     * Runs on every bind. Listeners are replaced each time, so they capture this call's
     * propertyInfo and context. currencyInfo must be assigned before the price is set, because
     * setPriceOnTextView reads it.
     */
    public void setData(final Context mContext, final PropertyInfo propertyInfo, final CurrencyRepository currencyRepository, AreaRepository areaRepository, final PropertySearchQueryModel searchQueryModel, final MultiViewListingAdapter.OnClickListener onClickListener, final ListingAdapterViewTypeEnum inListingSearch, final BaseFilterConstraints filterConstraints, final MapBoxStaticImageGeneratorBase mapBoxStaticImageGeneratorBase, RequestOptions ro, boolean canShowVirtualTourVideo, BaseStringResourceFormatter baseStringResourceFormatter, boolean isPinClicked, LeadsButtonViewMain.LeadButtonClickEventsListener leadButtonClickEventsListener) {

        // When the favorite feature is off the heart is hidden. When it is on, the filled or empty
        // icon reflects the current favourite flag, and the fat-card resource flag picks which of
        // the two icon sets is used.
        if (ivFavorite != null) {
            if (!mContext.getResources().getBoolean(R.bool.is_favorite_property_enabled)) {
                ivFavorite.setVisibility(View.GONE);
            } else {
                if (propertyInfo.getIsFavourite()) {
                    if (mContext.getResources().getBoolean(R.bool.is_fat_card_enabled)) {
                        ivFavorite.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_filled_heart));
                    } else {
                        ivFavorite.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_heart_filled));
                    }
                    ivFavorite.setVisibility(View.VISIBLE);
                } else {
                    if (mContext.getResources().getBoolean(R.bool.is_fat_card_enabled)) {
                        ivFavorite.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_outline_favorite));
                    } else {
                        ivFavorite.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_heart_empty));
                    }
                    ivFavorite.setVisibility(View.VISIBLE);
                }
            }
        }

        // Fat-card layouts give the favorite icon a top margin and an end margin of the same _6sdp
        // size. The cast requires the icon's layout params to be ConstraintLayout params.
        if (mContext.getResources().getBoolean(R.bool.is_fat_card_enabled)) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivFavorite.getLayoutParams();
            int mPaddingSize = mContext.getResources().getDimensionPixelSize(R.dimen._6sdp);
            layoutParams.setMargins(0, mPaddingSize, 0, 0);
            layoutParams.setMarginEnd(mPaddingSize);
            ivFavorite.setLayoutParams(layoutParams);
        }

        // Shown when the property has a floor plan and hidden otherwise, so a recycled holder
        // never keeps the icon from an earlier item.
        if (ivFloorPlan != null) {
            ivFloorPlan.setVisibility(propertyInfo.floorPlanId != null ? View.VISIBLE : View.GONE);
        }

        // The video badge and the play overlay further down both depend only on a video count
        // above zero.
        if (ivVideobadge != null) {
            if (propertyInfo.getVideoCount() > 0) {
                ivVideobadge.setVisibility(View.VISIBLE);
            } else {
                ivVideobadge.setVisibility(View.GONE);
            }
        }

        // The virtual tour badge depends only on a panorama count above zero.
        if (ivVirtualTour != null) {
            if (propertyInfo.getPanoramaCount() > 0) {
                ivVirtualTour.setVisibility(View.VISIBLE);
            } else {
                ivVirtualTour.setVisibility(View.GONE);
            }
        }

        if (ivVideoPlay != null) {
            if (propertyInfo.getVideoCount() > 0) {
                ivVideoPlay.setVisibility(View.VISIBLE);
            } else {
                ivVideoPlay.setVisibility(View.GONE);
            }
        }







        // A non-null search model always supplies the currency, even a null one, and the selected
        // repository unit is used only without a model. If the model's currency is null, the price
        // labels fall back to the repository's currency unit.
        currencyInfo = searchQueryModel != null ? searchQueryModel.getCurrencyInfo() : currencyRepository.getSelectedCurrencyUnit();
        setPriceOnTextView(propertyInfo, mContext, currencyRepository);


        // The area is converted from the repository's start default unit to the chosen unit. A
        // null chosen unit falls back to the default selected unit for the conversion.
        AreaUnitInfo selectedAreaUnit = getAreaUnit(propertyInfo, searchQueryModel, filterConstraints, areaRepository);
        String mArea = ConversionUtils.getConvertedArea(areaRepository.getStratDefaultAreaUnit(), selectedAreaUnit != null ? selectedAreaUnit : areaRepository.getDefaultSelectedAreaUnit(), propertyInfo.getArea(), 0);
        // Empty, null or "0" hides the area view.
        if (mArea == null || mArea.isEmpty() || mArea.equals("0")) {
            tvArea.setVisibility(View.GONE);
        } else {
            // A null chosen unit gives an empty suffix, so the text ends with the delimited number
            // and a trailing space.
            String mCurrentUnit = selectedAreaUnit != null ? areaRepository.getAreaUnit(selectedAreaUnit) : "";
            tvArea.setText(StringUtils.getDelimeterString(mArea) + " " + mCurrentUnit);
            tvArea.setVisibility(View.VISIBLE);
        }


        // Visibility follows the context-based breadcrumb, but the text comes from getAddress,
        // which may use the level breadcrumb instead. A null address leaves the view's existing
        // text unchanged.
        if (propertyInfo.getLocationBreadCrumb(mContext, Configuration.getLanguageEnum(currencyRepository.getPreferenceHandler())) != null) {
            tvAddress.setVisibility(View.VISIBLE);
        } else {
            tvAddress.setVisibility(View.GONE);
        }
        String address = getAddress(propertyInfo, mContext, currencyRepository);
        if (address != null) {
            tvAddress.setText(address);
        }

        // getTypeText requires type info, so the view is filled only when the property has it and
        // is hidden otherwise.
        if (propertyInfo.getPropertyTypeInfo() != null) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setText(getTypeText(mContext, propertyInfo, currencyRepository));
        } else {
            tvType.setVisibility(View.GONE);
        }


        setBedsTextView(mContext, propertyInfo);

        // Zero baths hides the view. There is no studio-style case here, unlike beds.
        if (propertyInfo.getBaths() != 0) {
            tvBaths.setVisibility(View.VISIBLE);
            tvBaths.setText(getBathsText(propertyInfo, mContext));
        } else {
            tvBaths.setVisibility(View.GONE);
        }


        // Only the text is updated, and only for a non-null value. The view's visibility is not
        // changed here.
        if (tvLastUpdated != null && propertyInfo.getLastUpdated(mContext) != null) {
            tvLastUpdated.setText(propertyInfo.getLastUpdated(mContext));
        }

        // The photo count is shown in locale number format, and a count of zero or less hides the
        // view.
        if (tvImageCount != null) {
            if (propertyInfo.getPhotoCount() > 0) {
                tvImageCount.setVisibility(View.VISIBLE);
                tvImageCount.setText(StringUtils.formatNumberInLocale(propertyInfo.getPhotoCount()));
            } else {
                tvImageCount.setVisibility(View.GONE);
            }
        }

        // getLastViewedTime must not return null, because isEmpty is called on it directly. An
        // empty string hides the view.
        if (tvViewedStatus != null && !(propertyInfo.getLastViewedTime(mContext)).isEmpty()) {
            tvViewedStatus.setVisibility(View.VISIBLE);
            tvViewedStatus.setText(propertyInfo.getLastViewedTime(mContext));
        } else if (tvViewedStatus != null) {
            tvViewedStatus.setVisibility(View.GONE);
        }

        // The label is cleared as well as hidden for properties outside the two packages, so no
        // earlier text remains.
        if (tvProduct != null) {
            if (isPropertyHotOrSuperHot(propertyInfo)) {
                tvProduct.setVisibility(View.VISIBLE);
                tvProduct.setText(propertyInfo.getPropertyPackageStr(mContext));
            } else {
                tvProduct.setVisibility(View.GONE);
                tvProduct.setText("");
            }
        }

        // The verified icon needs three things together: the verified flag, a verification object,
        // and that object being eligible.
        if (ivVerified != null) {
            if (propertyInfo.isVerified() && propertyInfo.getPropertyVerification() != null && propertyInfo.getPropertyVerification().isEligible()) {
                ivVerified.setVisibility(View.VISIBLE);
            } else {
                ivVerified.setVisibility(View.GONE);
            }
        }

        if (ivTrusted != null) {
            if (propertyInfo.isTrusted()) {
                ivTrusted.setVisibility(View.VISIBLE);
            } else {
                ivTrusted.setVisibility(View.GONE);
            }
        }

        // The badge shows only when the agency exists and its product equals "titanium" exactly,
        // with case counted, unlike the case-insensitive package check. The agency's product must
        // be non-null for equals to be called.
        if (tvBadge != null){
            if (propertyInfo.getAgency() != null){
                if (propertyInfo.getAgency().getProduct().equals("titanium")){
                    tvBadge.setVisibility(View.VISIBLE);
                }else {
                    tvBadge.setVisibility(View.GONE);
                }
            }else {
                tvBadge.setVisibility(View.GONE);
            }
        }


        // The position is read when the click happens, not when the item is bound, so it reflects
        // moves made after binding.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null)
                    onClickListener.onItemClick(getAdapterPosition(), propertyInfo, ivThumb, inListingSearch, itemView,-1);
            }
        });

        setRentalFrequency(propertyInfo,mContext);

        // The new state sent is the opposite of the current one, read at click time: a favourite
        // sends false and a non-favourite sends true. Nothing changes locally; the adapter's
        // listener is expected to update the item.
        if (ivFavorite != null) {
            ivFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (propertyInfo.getIsFavourite()) {
                        if (onClickListener != null) {
                            onClickListener.onFavoriteClick(propertyInfo, false, getAdapterPosition());
                        }
                    } else {
                        if (onClickListener != null) {
                            onClickListener.onFavoriteClick(propertyInfo, true, getAdapterPosition());
                        }
                    }
                }
            });
        }

        // Uses the cover photo URL first. If it is missing or empty, a static map image of the
        // property's coordinates is used when the map pin applies to this type and geography
        // exists. Otherwise null is passed to Glide with the same options.
        String imageUrl = null;
        if(propertyInfo.getCoverPhoto() != null){
            imageUrl = propertyInfo.getCoverPhoto().getApi7Url(false);
        }
        if(TextUtils.isEmpty(imageUrl)) {
            if(mapBoxStaticImageGeneratorBase.isShowPinOnMap(propertyInfo.getPropertyTypeInfo(), mContext)) {
                Geography geography = propertyInfo.getGeography();
                if (geography != null) {
                    imageUrl = mapBoxStaticImageGeneratorBase.getStaticImageUrl(geography.getLat(), geography.getLng());
                }
            }
        }
        // Loading into ivThumb on every bind gives the view this item's image, and Glide replaces
        // any earlier request made for the same view.
        Glide.with(mContext).load(imageUrl).apply(ro).into(ivThumb);
        
        // Both verification icons open the same bottom sheet, built from the property's
        // verification data and verified flag.
        if (ivTruCheck != null) {
            ivTruCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PropertyVerificationBottomSheet bottomSheet = new PropertyVerificationBottomSheet(mContext, R.style.bottomSheetDialogTheme, propertyInfo.getPropertyVerification(),propertyInfo.isVerified());
                    bottomSheet.show();
                }
            });
        }

        if (ivChecked != null) {
            ivChecked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PropertyVerificationBottomSheet bottomSheet = new PropertyVerificationBottomSheet(mContext, R.style.bottomSheetDialogTheme, propertyInfo.getPropertyVerification(),propertyInfo.isVerified());
                    bottomSheet.show();
                }
            });
        }

        // Three states, applied only when both icons exist. Verified and eligible shows only the
        // TruCheck icon. Eligible but not verified shows only the checked icon. Anything else,
        // including no verification object, hides both.
        if (ivTruCheck != null && ivChecked != null) {
            if (propertyInfo.isVerified() && propertyInfo.getPropertyVerification() != null && propertyInfo.getPropertyVerification().isEligible()) {
                ivTruCheck.setVisibility(View.VISIBLE);
                ivChecked.setVisibility(View.GONE);
            }else if (propertyInfo.getPropertyVerification() != null && propertyInfo.getPropertyVerification().isEligible()){
                ivTruCheck.setVisibility(View.GONE);
                ivChecked.setVisibility(View.VISIBLE);
            }else{
                ivTruCheck.setVisibility(View.GONE);
                ivChecked.setVisibility(View.GONE);
            }
        }

        // Each info icon opens the same kind of dialog and differs only in its message resource.
        if (ivVerified != null) {
            ivVerified.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String message = mContext.getString(R.string.PROPERTY_VERIFIED_MSG);
                    InfoDisplayDialog infoDisplayDialog = new InfoDisplayDialog(mContext, message, true, false);
                    infoDisplayDialog.show();
                }
            });
        }

        if (tvBadge != null){
            tvBadge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String message = mContext.getString(R.string.listing_row_badge_dlg_lbl);
                    InfoDisplayDialog infoDisplayDialog = new InfoDisplayDialog(mContext, message, true, false);
                    infoDisplayDialog.show();
                }
            });
        }

        if (ivTrusted != null) {
            ivTrusted.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String message = mContext.getString(R.string.listing_trusted_dlg_lbl);
                    InfoDisplayDialog infoDisplayDialog = new InfoDisplayDialog(mContext, message, true, false);
                    infoDisplayDialog.show();
                }
            });
        }
    }

    /**
     * Shows the converted amount with a currency label when the price is non-null, non-zero and
     * not hidden. Right-to-left layouts put the amount first, then a space, then the label.
     * Left-to-right layouts put the label first, then a space, then the amount.
     */
    public void setPriceOnTextView(PropertyInfo propertyInfo, Context context, CurrencyRepository currencyRepository) {
        String text;
        // A null price is treated like a zero price and shows the contact-for-price text.
        if (propertyInfo.getPrice() != null && propertyInfo.getPrice().doubleValue() != 0.0 && !propertyInfo.getHidePrice()) {
            text = context.getResources().getBoolean(R.bool.is_right_to_left) ? propertyInfo.getPrice() == null ? "" : currencyRepository.convertPrice(propertyInfo.getPrice(), currencyInfo) + " " + (this.currencyInfo != null ? this.currencyInfo.getCurrencyTitle(Configuration.getLanguageEnum(currencyRepository.getPreferenceHandler())) : currencyRepository.getCurrencyUnit()) : (this.currencyInfo != null ? this.currencyInfo.getCurrencyTitle(Configuration.getLanguageEnum(currencyRepository.getPreferenceHandler())) : currencyRepository.getCurrencyUnit()) + " " + (propertyInfo.getPrice() != null ? currencyRepository.convertPrice(propertyInfo.getPrice(), currencyInfo) : "");
        } else {
            // The zero, null and hidden cases all show this one string, which still goes through
            // setSpannableString below.
            text = context.getString(R.string.STR_CONTACT_FOR_PRICE);
        }

        // The span text uses the same currencyInfo-or-unit rule as the label in the price text, so
        // it matches that label.
        StringUtils.setSpannableString(tvPrice, text, getSpanText(currencyRepository), 0, false, "", 0.7f, false, "", null, 0, 0);
    }

    protected void setRentalFrequency(PropertyInfo mProperty, Context mContext) {
        // Shown only when a frequency string exists; hidden otherwise, so recycled holders never
        // keep earlier text.
        if (mProperty.getRentFrequencyString(mContext) != null) {
            tvFrequency.setVisibility(View.VISIBLE);
            tvFrequency.setText(mProperty.getRentFrequencyString(mContext));
        } else {
            tvFrequency.setVisibility(View.GONE);
        }
    }

}
