/*
 * Fills a horizontal listing card from one PropertyInfo through data binding: currency, area unit
 * and converted area, rent frequency, product badge, thumbnail and address. setData takes the
 * currency and area unit from the search query when one is given, otherwise from the repositories'
 * selected defaults. Filter constraints can then replace the area unit based on the property's
 * second location. The thumbnail falls back to a static map image when there is no cover photo.
 * Card taps go to the adapter's listener, and taps on the verification icon open a bottom sheet
 * for the item at this holder's position.
 */
package com.talrinia.browselisting.listing.ui.adapter.adapterviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.talrinia.browselisting.R;
import com.talrinia.browselisting.databinding.RowListingHorizontalBinding;
import com.talrinia.browselisting.listing.enums.ListingAdapterViewTypeEnum;
import com.talrinia.browselisting.ui.MultiViewListingAdapter;
import com.talrinia.browselisting.ui.PropertyVerificationBottomSheet;
import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.enums.PurposeEnum;
import com.talrinia.common.model.Geography;
import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.model.api6.AreaUnitInfo;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.ConversionUtils;
import com.talrinia.common.util.MapBoxStaticImageGeneratorBase;
import com.talrinia.common.util.constrainsts.BaseFilterConstraints;

import java.util.List;

public class HorizontalItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Created by DataBindingUtil.bind on the holder's root view; setData pushes values into its
     * variables and wires its views.
     */
    RowListingHorizontalBinding binding;
    ImageView  ivTruCheck;


    public HorizontalItemViewHolder(@NonNull View view) {
        super(view);
        binding = DataBindingUtil.bind(view);
        // Looked up directly instead of through the binding, and it may be null, which setData
        // checks before attaching a click listener.
        ivTruCheck = view.findViewById(R.id.iv_trucheck);
    }

    /**
     * Returns an empty string when the property has no location. Otherwise two boolean resources
     * pick the format: the level-based bread crumb if the first is true, else the crumb without
     * the city level if the second is true, else the full bread crumb.
     */
    protected String getAddressText(PropertyInfo propertyInfo, Context context, LanguageEnum languageEnum){
         return propertyInfo.getLocation() != null ?
                (context.getResources().getBoolean(R.bool.is_show_locations_with_level) ? propertyInfo.getLocationBreadCrumbLevel(languageEnum) :
                    (context.getResources().getBoolean(R.bool.is_show_locations_with_level_count_2) ? propertyInfo.getLocationBreadCrumbWithoutCityLevel(context,languageEnum) : propertyInfo.getLocationBreadCrumb(context, languageEnum))) : "";
    }

    public void setData(Context context, PropertyInfo propertyInfo, PropertySearchQueryModel parameters, CurrencyRepository currencyUtils, AreaRepository areaUtils, BaseFilterConstraints filterConstraints, final MultiViewListingAdapter.OnClickListener onClickListener, MapBoxStaticImageGeneratorBase mapBoxStaticImageGenerator, final ListingAdapterViewTypeEnum viewType, List<PropertyInfo> list, RequestOptions requestOptions) {
        AreaUnitInfo defaultAreaUnit;
        if (parameters != null){
            binding.setCurrencyUnit(parameters.getCurrencyInfo());
        }else {
            binding.setCurrencyUnit(currencyUtils.getSelectedCurrencyUnit());
        }
        // Same null test as above: a query's area unit takes precedence over the repository's
        // default selected unit.
        if (parameters == null) {
            defaultAreaUnit = areaUtils.getDefaultSelectedAreaUnit();

        } else {
            defaultAreaUnit = parameters.getAreaInfo();

        }

        // The constraint lookup reads location index 1, so it needs at least two location entries
        // and a default selected area unit, whose id is passed as the fallback; its result
        // replaces whichever unit was picked above.
        if (filterConstraints != null) {
            if (propertyInfo != null && propertyInfo.getLocation() != null && propertyInfo.getLocation().length > 1 && areaUtils.getDefaultSelectedAreaUnit() != null)
                defaultAreaUnit = areaUtils.getAreaUnitById(filterConstraints.getAreaUnitAgainstLocation(propertyInfo.getLocation()[1], propertyInfo.getPropertyTypeInfo(), areaUtils.getDefaultSelectedAreaUnit().getId()));
        }

        setProductBadge(context, binding.tvProduct, propertyInfo);

        binding.setAreaUnit(defaultAreaUnit);
        // Converts the raw area from the repository's starting default unit into the chosen unit,
        // using the default selected unit when none was chosen.
        String convertedArea = ConversionUtils.getConvertedArea(areaUtils.getStratDefaultAreaUnit(), defaultAreaUnit != null ? defaultAreaUnit : areaUtils.getDefaultSelectedAreaUnit(),
                propertyInfo.getArea(), 0);

        // The title comes from the chosen unit, or from the no-argument getAreaUnit when no unit
        // was chosen.
        String selectedAreaUnitTitle = defaultAreaUnit != null?areaUtils.getAreaUnit(defaultAreaUnit):areaUtils.getAreaUnit();
        binding.setAreaUnitTitle(selectedAreaUnitTitle);
        binding.setConvertedArea(convertedArea);

        binding.setPropertyInfo(propertyInfo);
        binding.setCurrencyUtils(currencyUtils);
        binding.setLanguageEnum(Configuration.getLanguageEnum(currencyUtils.getPreferenceHandler()));



        // The position is read at click time with getAdapterPosition instead of being captured at
        // bind, so it reflects moves made after binding.
        binding.itemCardListing.setOnClickListener(v -> {
            if (onClickListener != null){
                onClickListener.onItemClick(getAdapterPosition(), propertyInfo, binding.thumbIv, viewType, v,-1);
            }
        });

        setRentFrequency(binding.frequencyTv, propertyInfo, context);

        //set image
        String url = null;
        // Cover photo URL, or null when the property has none.
        url = propertyInfo.getCoverPhoto() == null? null :propertyInfo.getCoverPhoto().getApi7Url(false);



        // A static map centred on the property's coordinates is used only when there is no photo
        // URL and the map helper allows a pin for this property type. Without geography the URL
        // stays null or empty, and Glide is still called, so requestOptions decides what the
        // thumbnail shows.
        if(TextUtils.isEmpty(url) && mapBoxStaticImageGenerator.isShowPinOnMap(propertyInfo.getPropertyTypeInfo(), context)){
            Geography geography = propertyInfo.getGeography();
            if(geography != null) {
                url = mapBoxStaticImageGenerator.getStaticImageUrl(geography.getLat(), geography.getLng());
            }
        }




        Glide.with(context).load(url).apply(requestOptions).into(binding.thumbIv);

        if (ivTruCheck != null) {
            // The sheet reads the property from list at the current adapter position instead of
            // using the bound propertyInfo, so list must match the adapter's items and the
            // position must be valid when the icon is tapped.
            ivTruCheck.setOnClickListener(v -> {
                PropertyVerificationBottomSheet propertyVerificationBottomSheet = new PropertyVerificationBottomSheet(context, R.style.bottomSheetDialogTheme ,list.get(getAdapterPosition()).getPropertyVerification(),list.get(getAdapterPosition()).isVerified());
                propertyVerificationBottomSheet.show();
            });
        }
        //Set Address
        binding.addressTv.setText(getAddressText(propertyInfo, context, Configuration.getLanguageEnum(currencyUtils.getPreferenceHandler())));
    }

    /**
     * The badge text is always set, but the view is shown only for super-hot or hot properties.
     */
    public void setProductBadge(Context context, TextView view, PropertyInfo propertyInfo){
        String packageStr = propertyInfo.getPropertyPackageStr(context);

        view.setText(packageStr);
        view.setVisibility(propertyInfo.isSuperHotOrHot() ? View.VISIBLE : View.GONE);
    }

    /**
     * Shown only for a property with a non-null, non-zero price whose purpose equals the to-rent
     * slug, so a rental priced 0 hides the frequency. The text is set only when the view is
     * visible, so a hidden view keeps its old text.
     */
    protected void setRentFrequency(TextView textView, PropertyInfo propertyInfo, Context context) {
        int visible = ((propertyInfo.getPurpose() != null) && propertyInfo.getPrice()!=null && propertyInfo.getPrice() != 0 && propertyInfo.getPurpose().equals(PurposeEnum.to_rent.getSlug())) ? View.VISIBLE: View.GONE;
        textView.setVisibility(visible);
        if (visible == View.GONE) return;
        textView.setText(propertyInfo.getRentFrequencyString(context));
    }
}
