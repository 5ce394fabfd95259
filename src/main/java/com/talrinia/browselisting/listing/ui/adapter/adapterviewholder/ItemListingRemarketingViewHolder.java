/*
 * Binds a remarketing property card: price in a resolved currency, area in a resolved unit, rent
 * frequency, favourite toggle, verification badges, lead buttons and a thumbnail. bindData marks
 * the property viewed, wires the lead buttons, then picks currency and area units, preferring
 * those on the search query. It then pushes PropertyInfo into the data binding and attaches click
 * handlers that forward to the adapter listener or open dialogs. The thumbnail is the cover photo,
 * or a static map image at the listing's coordinates when there is no photo and the map generator
 * allows a pin for the property type.
 */
package com.talrinia.browselisting.listing.ui.adapter.adapterviewholder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talrinia.browselisting.R;
import com.talrinia.browselisting.databinding.RowListingRemarketingBinding;
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain;
import com.talrinia.browselisting.listing.RecentlyViewedHelper;
import com.talrinia.browselisting.listing.ui.adapter.ListingAdapter;
import com.talrinia.browselisting.listing.ui.dialog.InfoDisplayDialog;
import com.talrinia.browselisting.ui.PropertyVerificationBottomSheet;
import com.talrinia.common.enums.LanguageEnum;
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
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.bumptech.glide.request.RequestOptions;

public class ItemListingRemarketingViewHolder extends RecyclerView.ViewHolder {
    private final TextView tvBadge;
    private final TextView tvArea;
    private final ImageView ivTruCheck,ivChecked;
    /**
     * Bound to the already-inflated row view; most views are reached through it, and the rest by
     * findViewById.
     */
    public RowListingRemarketingBinding binding;
    /**
     * Taken from binding.leadBtns on each bind and read back through getLeadsButtonView.
     */
    private LeadsButtonViewMain leadsButtonView;
    public ItemListingRemarketingViewHolder(View view) {
        super(view);
        binding = DataBindingUtil.bind(view);
        // findViewById returns null when the row layout lacks an id, and the null checks in
        // bindData allow for that.
        ivTruCheck = view.findViewById(R.id.iv_trucheck);
        ivChecked = view.findViewById(R.id.iv_checked);
        tvBadge = view.findViewById(R.id.tv_badge);
        tvArea = view.findViewById(R.id.area_tv);
    }

    private void setAreaOnTextView(PropertyInfo propertyInfo,AreaRepository areaRepository ,AreaUnitInfo areaUnitInfoLocal, String currentAreaUnitShortTital,LanguageEnum languageEnum) {


        // The view is shown when ConversionUtils.isValueEmptyOrZero returns true for the area as
        // text, and hidden with its icons cleared otherwise. The area icon goes on the left for
        // the primary language and on the right for any other.
        if(ConversionUtils.isValueEmptyOrZero(propertyInfo.getArea()+"")) {
            tvArea.setVisibility(View.VISIBLE);
            if(languageEnum.equals(LanguageEnum.PRIMARY_LANGUAGE)){
                tvArea.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_area_sq,0, 0, 0);
            } else {
                tvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_area_sq, 0);
            }
        }
        else {
            tvArea.setVisibility(View.GONE);
            tvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }



        // Converts the area from the repository's default unit to areaUnitInfoLocal with 2
        // decimals; a result of exactly "0" gives empty text, and anything else is passed through
        // StringUtils.getDelimeterString and followed by a space and the unit title.
        String areaValue = ConversionUtils.getConvertedArea(areaRepository.getStratDefaultAreaUnit(), areaUnitInfoLocal, propertyInfo.getArea(), 2);
        tvArea.setText(areaValue.equals("0") ? "" : StringUtils.getDelimeterString(areaValue) + " " + currentAreaUnitShortTital);
    }


    public void bindData( final Activity activity,
                          final PropertyInfo propertyInfo,
                          final RecentlyViewedHelper recentlyViewedHelper,
                          final PropertySearchQueryModel searchQueryModel,
                          final RequestOptions requestOptions,
                          final ListingAdapter.OnClickListener listenerListing,
                          boolean leadsBtnVisibility,
                          final MapBoxStaticImageGeneratorBase mapBoxStaticImageGeneratorBase,
                          AreaRepository areaRepository,
                          CurrencyRepository currencyRepository,
                          BaseStringResourceFormatter baseStringResourceFormatter,
                          LeadsButtonViewMain.LeadButtonClickEventsListener leadButtonClickEventsListener) {

        // Marks the property viewed only when it has no viewed status yet and a helper was passed.
        if(propertyInfo.getPropertyViewedStatusEnum() == null && recentlyViewedHelper != null) {
            recentlyViewedHelper.setIsViewed(propertyInfo);
        }

        leadsButtonView = binding.leadBtns;
        setLeadsButtonBinding(activity, currencyRepository, propertyInfo, leadsButtonView, baseStringResourceFormatter, leadButtonClickEventsListener);

        // Currency is chosen in this order: the selected unit, the default unit if none is
        // selected, and finally the search query's currency when the query has one.
        CurrencyInfo currencyInfoLocal = currencyRepository.getSelectedCurrencyUnit();

        if (currencyInfoLocal == null)
            currencyInfoLocal = currencyRepository.getDefaultCurrencyUnit();

        if (searchQueryModel != null) {
            if (searchQueryModel.getCurrencyInfo() != null) {
                currencyInfoLocal = searchQueryModel.getCurrencyInfo();
            } else {
                // A query without a currency gets the resolved one written into it, so later binds
                // that share this query reuse the same unit.
                searchQueryModel.setCurrencyInfo(currencyInfoLocal);
            }
        }
        binding.setCurrencyUtils(currencyRepository);
        binding.setCurrencyUnit(currencyInfoLocal);

        // The area unit comes from the query when it has one, else from the repository's default
        // selected unit. The unit title uses getAreaUnitTitle with the is_show_db_area_unit flag
        // and the language, or the default unit's short title when the local unit is null.
        AreaUnitInfo areaUnitInfoLocal = ( (searchQueryModel != null && searchQueryModel.getAreaInfo() != null) ? searchQueryModel.getAreaInfo() : areaRepository.getDefaultSelectedAreaUnit());
        setAreaOnTextView(propertyInfo,areaRepository,areaUnitInfoLocal, areaUnitInfoLocal != null ?
                areaUnitInfoLocal.getAreaUnitTitle(activity.getResources().getBoolean(R.bool.is_show_db_area_unit),Configuration.getLanguageEnum(currencyRepository.getPreferenceHandler()))
                : areaRepository.getDefaultSelectedAreaUnit().getShortTitle(Configuration.getLanguageEnum(currencyRepository.getPreferenceHandler())),Configuration.getLanguageEnum(currencyRepository.getPreferenceHandler()));

        binding.setPropertyInfo(propertyInfo);
        // Applying the binding now makes a recycled card show this property's data immediately
        // rather than on a later frame.
        binding.executePendingBindings();

        binding.itemCardListing.setOnClickListener(view -> {
            // getAdapterPosition is NO_POSITION while the holder is being removed or before
            // layout, so clicks in that window are ignored.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                listenerListing.onRemarketingItemClick(getAdapterPosition(), propertyInfo, binding.getRoot(), binding.thumbIv);
            }
        });

        if (tvBadge != null) {
            // The badge opens an info dialog with the badge label text.
            tvBadge.setOnClickListener(v -> new InfoDisplayDialog(activity,
                    activity.getString(R.string.listing_row_badge_dlg_lbl), true, false).show());
        }

        String frequencyString = propertyInfo.getRentFrequencyString(activity);
        binding.frequencyTv.setText(frequencyString);

        binding.favouriteCb.setOnClickListener(view -> {
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                // Sends the inverse of the current favourite flag as the requested state, together
                // with the row position.
                listenerListing.onFavoriteClick(propertyInfo.getExternalID(), !propertyInfo.getIsFavourite(), getAdapterPosition());
            }
        });
        if (ivTruCheck != null) {
            // Both verification icons open the same bottom sheet with the property's verification
            // data and verified flag.
            ivTruCheck.setOnClickListener(view -> new PropertyVerificationBottomSheet(activity, R.style.bottomSheetDialogTheme, propertyInfo.getPropertyVerification(), propertyInfo.isVerified()).show());
        }

        if (ivChecked != null) {
            ivChecked.setOnClickListener(view -> new PropertyVerificationBottomSheet(activity, R.style.bottomSheetDialogTheme, propertyInfo.getPropertyVerification(), propertyInfo.isVerified()).show());
        }

        // Gives the lead buttons this property and leadsBtnVisibility. This runs after
        // setLeadsButtonBinding has passed the remote-config flag, so it is the last visibility
        // update made during the bind.
        if(getLeadsButtonView() !=null) {
            if (getLeadsButtonView() != null) {
                getLeadsButtonView().setPropertyInfo(propertyInfo);
                getLeadsButtonView().updateButtonVisibility(leadsBtnVisibility);
            }
        }

        // Null when there is no cover photo; TextUtils.isEmpty covers both a null and an empty
        // URL.
        String fullUrl = propertyInfo.getCoverPhoto() == null ? null :
                propertyInfo.getCoverPhoto().getApi7Url(false);

        // Fall back to a static map image when the listing has no cover photo
        if (TextUtils.isEmpty(fullUrl) &&
                mapBoxStaticImageGeneratorBase.isShowPinOnMap(propertyInfo.getPropertyTypeInfo(), activity)) {
            Geography geography = propertyInfo.getGeography();
            if (geography != null) {
                fullUrl = mapBoxStaticImageGeneratorBase.getStaticImageUrl(geography.getLat(), geography.getLng());
            }
        }

        // fullUrl can still be null here; Glide treats a null model as a failed load and shows the
        // fallback or error drawable from requestOptions if one is set.
        Glide.with(activity).load(fullUrl).apply(requestOptions).into(binding.thumbIv);

    }

    public LeadsButtonViewMain getLeadsButtonView() {
        return leadsButtonView;
    }

    /**
     * Attaches the lead click listener and the string formatter and sets the property. It then
     * sets visibility from the remote-config boolean "enable_whatsapp_lead", which reads as false
     * when the key has no value.
     */
    public void setLeadsButtonBinding(Activity activity,
                                      CurrencyRepository currencyRepository,
                                      PropertyInfo item,
                                      LeadsButtonViewMain leadsBtns,
                                      BaseStringResourceFormatter baseStringResourceFormatter,
                                      LeadsButtonViewMain.LeadButtonClickEventsListener leadButtonClickEventsListener) {

        leadsBtns.setLeadsViewListener(leadButtonClickEventsListener);
        leadsBtns.setStringResourceFormatter(baseStringResourceFormatter);
        leadsBtns.setPropertyInfo(item);
        boolean shouldShowWhatsAppButton = FirebaseRemoteConfig.getInstance().getBoolean("enable_whatsapp_lead");
        leadsBtns.updateButtonVisibility(shouldShowWhatsAppButton);

    }


}
