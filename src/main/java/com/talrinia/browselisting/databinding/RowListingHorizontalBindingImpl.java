/*
 * Binds one property listing row: setters and observed PropertyInfo/PropertyTypeInfo changes OR a
 * bit into mDirtyFlags and request a rebind, and executeBindings later takes and clears those bits
 * and updates only the views whose inputs changed. The input bits are 0x4 property info, 0x8
 * currency repository, 0x20 currency unit, 0x40 area unit title, 0x80 language, 0x100 converted
 * area, 0x1 and 0x2 the observed type info, and 0x200 everything. Bits from 0x400 up are set only
 * inside executeBindings; they record which branch a condition took, so dependent values are
 * computed only when needed. After initialization, every access to mDirtyFlags is made under the
 * object's lock.
 */
package com.talrinia.browselisting.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrinia.browselisting.BR;
import com.talrinia.browselisting.R;
import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.enums.PurposeEnum;
import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.model.api6.CurrencyInfo;
import com.talrinia.common.model.api6.PropertyTypeInfo;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.util.StringUtils;

public class RowListingHorizontalBindingImpl extends RowListingHorizontalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry ids but no bound expressions, with their slots 9 to 11 in the array
     * mapBindings fills; slots 0 to 8 hold the bound views, found by their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageContainer, 9);
        sViewsWithIds.put(R.id.thumb_iv, 10);
        sViewsWithIds.put(R.id.tv_product, 11);
    }

    public RowListingHorizontalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 12-slot array, which the private
        // constructor hands to the superclass by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RowListingHorizontalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable registration slots used: 0 and 1 for the property type
        // info, 2 for the property info. Each cast throws ClassCastException if the layout holds a
        // different view class at that slot.
        super(bindingComponent, root, 3
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (CardView) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (ImageView) bindings[10]
            , (TextView) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            );
        // The bound views' tags were needed only while mapBindings located them, and they are
        // cleared here.
        this.addressTv.setTag(null);
        this.areaTv.setTag(null);
        this.bathTv.setTag(null);
        this.bedTv.setTag(null);
        this.frequencyTv.setTag(null);
        this.itemCardListing.setTag(null);
        this.priceTv.setTag(null);
        this.tvLastViewed.setTag(null);
        this.typeTv.setTag(null);
        // Links this binding to the root view, so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: 0x200 is part of every input mask that
                // executeBindings tests, so this single bit forces a full rebind and also replaces
                // the initial -1.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is waiting, including straight after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a BR variable id to its typed setter. An unknown id returns false, which tells
        // the caller that this layout has no such variable; a value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        if (BR.currencyUtils == variableId) {
            setCurrencyUtils((com.talrinia.common.repositories.CurrencyRepository) variable);
        }
        else if (BR.areaUnit == variableId) {
            setAreaUnit((com.talrinia.common.model.api6.AreaUnitInfo) variable);
        }
        else if (BR.currencyUnit == variableId) {
            setCurrencyUnit((com.talrinia.common.model.api6.CurrencyInfo) variable);
        }
        else if (BR.areaUnitTitle == variableId) {
            setAreaUnitTitle((java.lang.String) variable);
        }
        else if (BR.propertyInfo == variableId) {
            setPropertyInfo((com.talrinia.common.model.PropertyInfo) variable);
        }
        else if (BR.languageEnum == variableId) {
            setLanguageEnum((com.talrinia.common.enums.LanguageEnum) variable);
        }
        else if (BR.convertedArea == variableId) {
            setConvertedArea((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrencyUtils(@Nullable com.talrinia.common.repositories.CurrencyRepository CurrencyUtils) {
        // Each setter follows the same steps: store the value, OR in its own bit under the lock,
        // notify property observers, then schedule a rebind; the views change only later, in
        // executeBindings.
        this.mCurrencyUtils = CurrencyUtils;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.currencyUtils);
        super.requestRebind();
    }
    @Override
    public void setAreaUnit(@Nullable com.talrinia.common.model.api6.AreaUnitInfo areaUnit) {
        this.mAreaUnit = areaUnit;
    }
    @Override
    public void setCurrencyUnit(@Nullable com.talrinia.common.model.api6.CurrencyInfo CurrencyUnit) {
        this.mCurrencyUnit = CurrencyUnit;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.currencyUnit);
        super.requestRebind();
    }
    @Override
    public void setAreaUnitTitle(@Nullable java.lang.String AreaUnitTitle) {
        this.mAreaUnitTitle = AreaUnitTitle;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.areaUnitTitle);
        super.requestRebind();
    }
    @Override
    public void setPropertyInfo(@Nullable com.talrinia.common.model.PropertyInfo PropertyInfo) {
        // Moves observable slot 2 onto the new object, so a later whole-object notification from
        // it marks the property info dirty through onChangePropertyInfo.
        updateRegistration(2, PropertyInfo);
        this.mPropertyInfo = PropertyInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.propertyInfo);
        super.requestRebind();
    }
    @Override
    public void setLanguageEnum(@Nullable com.talrinia.common.enums.LanguageEnum LanguageEnum) {
        this.mLanguageEnum = LanguageEnum;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.languageEnum);
        super.requestRebind();
    }
    @Override
    public void setConvertedArea(@Nullable java.lang.String ConvertedArea) {
        this.mConvertedArea = ConvertedArea;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.convertedArea);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration; returning true tells the
        // superclass to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePropertyInfoGetPropertyTypeInfo((com.talrinia.common.model.api6.PropertyTypeInfo) object, fieldId);
            case 1 :
                return onChangePropertyInfoGetPropertyTypeInfo1((com.talrinia.common.model.api6.PropertyTypeInfo) object, fieldId);
            case 2 :
                return onChangePropertyInfo((com.talrinia.common.model.PropertyInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangePropertyInfoGetPropertyTypeInfo(com.talrinia.common.model.api6.PropertyTypeInfo PropertyInfoGetPropertyTypeInfo, int fieldId) {
        // Only a whole-object notification (BR._all) marks the type text dirty with 0x1; a change
        // to a single field returns false and leaves the views alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePropertyInfoGetPropertyTypeInfo1(com.talrinia.common.model.api6.PropertyTypeInfo PropertyInfoGetPropertyTypeInfo1, int fieldId) {
        // Watches the same type info through slot 1, but sets 0x2, which feeds only the type row's
        // visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePropertyInfo(com.talrinia.common.model.PropertyInfo PropertyInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs during this pass sets fresh
        // bits for the next pass instead of having them wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so the whole pass uses one consistent set of
        // inputs.
        CurrencyRepository currencyUtils = mCurrencyUtils;
        CurrencyInfo currencyUnit = mCurrencyUnit;
        java.lang.String areaUnitTitle = mAreaUnitTitle;
        PropertyInfo propertyInfo = mPropertyInfo;
        LanguageEnum languageEnum = mLanguageEnum;
        java.lang.String convertedArea = mConvertedArea;
        // 0x22c is the price mask: property info, currency repository, currency unit, or a full
        // rebind.
        java.lang.String bankCode = (dirtyFlags & 0x22cL) != 0 && currencyUnit != null ? currencyUnit.getBankCode() : null;
        int areaHiddenVisibility = View.GONE;

        PropertyTypeInfo propertyTypeInfo;
        java.lang.String purpose;
        java.lang.String purposeTitle;
        boolean hasPurpose;
        java.lang.String bedsStr;
        java.lang.String lastViewedTime;
        boolean noRooms;
        int addressVisibility;
        java.lang.String bathsStr;
        java.lang.String priceText;
        int typeVisibility;
        int bathVisibility;
        int lastViewedVisibility;
        // 0x2af joins every input that feeds the property, price and type values; when none of
        // them is dirty, all those values keep placeholders and their views are not written.
        if ((dirtyFlags & 0x2afL) != 0) {
            if ((dirtyFlags & 0x285L) != 0) {
                if (propertyInfo != null) {
                    propertyTypeInfo = propertyInfo.getPropertyTypeInfo();
                    purpose = propertyInfo.getPurpose();
                } else {
                    purpose = null;
                    propertyTypeInfo = null;
                }
                // Re-points slot 0 at the current type info, or clears it when there is none, so
                // the type text follows later changes to that object.
                updateRegistration(0, propertyTypeInfo);
                purposeTitle = PurposeEnum.getTitleFromRefernce(purpose, getRoot().getContext());
                if ((dirtyFlags & 0x204L) != 0) {
                    // hasPurpose and its branch bit 0x800000000 are set only when the property
                    // info changed or on a full rebind; that bit later decides whether the rent
                    // check runs.
                    hasPurpose = purpose != null;
                    if (hasPurpose) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                } else {
                    hasPurpose = false;
                }
            } else {
                hasPurpose = false;
                purpose = null;
                purposeTitle = null;
                propertyTypeInfo = null;
            }
            if ((dirtyFlags & 0x204L) != 0) {
                java.lang.String locationBreadCrumb;
                int baths;
                int rooms;
                if (propertyInfo != null) {
                    bathsStr = propertyInfo.getBathsStr();
                    bedsStr = propertyInfo.getBedsStr(getRoot().getContext());
                    locationBreadCrumb = propertyInfo.getLocationBreadCrumb();
                    baths = propertyInfo.getBaths();
                    lastViewedTime = propertyInfo.getLastViewedTime(getRoot().getContext());
                    rooms = propertyInfo.getRooms();
                } else {
                    // Without property info, both counts are 0 and every string is null, so the
                    // address, bath and last-viewed rows all become GONE.
                    bedsStr = null;
                    lastViewedTime = null;
                    rooms = 0;
                    bathsStr = null;
                    locationBreadCrumb = null;
                    baths = 0;
                }
                boolean hasLocation = locationBreadCrumb != null;
                boolean hasBaths = baths != 0;
                boolean lastViewedEmpty = TextUtils.isEmpty(lastViewedTime);
                noRooms = rooms == 0;
                // The branch bits from these four tests are recorded for later steps; for example,
                // the noRooms bit 0x2000000 is what triggers the studio check.
                dirtyFlags |= hasLocation ? 0x20000L : 0x10000L;
                dirtyFlags |= hasBaths ? 0x200000000L : 0x100000000L;
                dirtyFlags |= lastViewedEmpty ? 0x8000L : 0x4000L;
                dirtyFlags |= noRooms ? 0x2000000L : 0x1000000L;
                // Example: a non-null location, 0 baths and an empty last-viewed time give address
                // VISIBLE, bath GONE and last-viewed GONE.
                addressVisibility = hasLocation ? View.VISIBLE : View.GONE;
                bathVisibility = hasBaths ? View.VISIBLE : View.GONE;
                lastViewedVisibility = lastViewedEmpty ? View.GONE : View.VISIBLE;
            } else {
                bedsStr = null;
                lastViewedTime = null;
                noRooms = false;
                addressVisibility = 0;
                bathsStr = null;
                bathVisibility = 0;
                lastViewedVisibility = 0;
            }
            if ((dirtyFlags & 0x22cL) != 0) {
                // The price Double may be null. With no currency repository the price text stays
                // null; otherwise the converted name is trimmed before display.
                java.lang.Double price = propertyInfo != null ? propertyInfo.getPrice() : null;
                java.lang.String priceName;
                if (currencyUtils != null) {
                    priceName = currencyUtils.convertPriceDigitToName(price, currencyUnit);
                } else {
                    priceName = null;
                }
                if (priceName != null) {
                    priceText = priceName.trim();
                } else {
                    priceText = null;
                }
            } else {
                priceText = null;
            }
            if ((dirtyFlags & 0x206L) != 0) {
                PropertyTypeInfo registeredTypeInfo;
                if (propertyInfo != null) {
                    registeredTypeInfo = propertyInfo.getPropertyTypeInfo();
                } else {
                    registeredTypeInfo = null;
                }
                // Slot 1 follows the same type info, so its changes only recompute the visibility
                // below.
                updateRegistration(1, registeredTypeInfo);
                boolean hasPropertyType = registeredTypeInfo != null;
                dirtyFlags |= hasPropertyType ? 0x2000L : 0x1000L;
                // The type row is shown only when the property info has a type info.
                typeVisibility = hasPropertyType ? View.VISIBLE : View.GONE;
            } else {
                typeVisibility = 0;
            }
        } else {
            lastViewedVisibility = 0;
            bathVisibility = 0;
            addressVisibility = 0;
            bathsStr = null;
            purpose = null;
            purposeTitle = null;
            propertyTypeInfo = null;
            bedsStr = null;
            lastViewedTime = null;
            noRooms = false;
            typeVisibility = 0;
            hasPurpose = false;
            priceText = null;
        }

        java.lang.String typeText;
        if ((dirtyFlags & 0x285L) != 0) {
            // The type title depends on the language, which is why 0x80 is part of this mask.
            java.lang.String propertyTypeTitle = propertyTypeInfo != null ? propertyTypeInfo.getTitle(languageEnum) : null;
            typeText = java.lang.String.format(typeTv.getResources().getString(R.string.recent_searches_lbl_purpose_and_property_type), propertyTypeTitle, purposeTitle);
        } else {
            typeText = null;
        }

        boolean hasConvertedArea;
        if ((dirtyFlags & 0x340L) != 0) {
            // 0x340 joins the converted area, the area unit title and a full rebind; the branch
            // bit 0x200000 records a non-null converted area.
            hasConvertedArea = convertedArea != null;
            dirtyFlags |= hasConvertedArea ? 0x200000L : 0x100000L;
        } else {
            hasConvertedArea = false;
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Reading the resource here only records a branch bit; the area drawable itself is set
            // further down from the same resource.
            boolean showSvgAreaUnit = this.areaTv.getResources().getBoolean(R.bool.is_show_svg_area_unit);
            dirtyFlags |= showSvgAreaUnit ? 0x80000L : 0x40000L;
        }

        boolean isRent;
        if ((dirtyFlags & 0x800000000L) != 0) {
            java.lang.String rentSlug = PurposeEnum.to_rent.getSlug();
            // Rent is detected by comparing the purpose with the to_rent slug; a null purpose is
            // never rent.
            if (purpose != null) {
                isRent = purpose.equals(rentSlug);
            } else {
                isRent = false;
            }
        } else {
            isRent = false;
        }
        boolean showArea;
        if ((dirtyFlags & 0x200000L) != 0) {
            // The literal "0" hides the area; a null converted area hides it too, which is applied
            // a few steps below.
            showArea = !(convertedArea != null ? convertedArea.equals("0") : false);
        } else {
            showArea = false;
        }
        boolean hideBeds;
        if ((dirtyFlags & 0x2000000L) != 0) {
            // Beds are hidden only when rooms is 0 and showStudioLogic() returns false. Rooms 0
            // with studio logic true keeps the bed row VISIBLE, and any non-zero room count shows
            // it.
            hideBeds = !(propertyInfo != null ? propertyInfo.showStudioLogic() : false);
        } else {
            hideBeds = false;
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // Without a converted area nothing is shown, whatever the "0" test gave.
            if (!hasConvertedArea) {
                showArea = false;
            }
            if ((dirtyFlags & 0x300L) != 0) {
                // Bit 0x8000000 asks for the "0.0" check below, which only matters when the area
                // visibility is recomputed.
                dirtyFlags |= showArea ? 0x8000000L : 0x4000000L;
            }
            dirtyFlags |= showArea ? 0x80000000L : 0x40000000L;
        } else {
            showArea = false;
        }

        int bedVisibility;
        if ((dirtyFlags & 0x204L) != 0) {
            if (!noRooms) {
                hideBeds = false;
            }
            if (!hasPurpose) {
                isRent = false;
            }
            dirtyFlags |= hideBeds ? 0x20000000L : 0x10000000L;
            dirtyFlags |= isRent ? 0x800000L : 0x400000L;
            bedVisibility = hideBeds ? View.GONE : View.VISIBLE;
        } else {
            isRent = false;
            bedVisibility = 0;
        }

        java.lang.String rentFrequency;
        if ((dirtyFlags & 0x800000L) != 0) {
            // The frequency text comes from a string resource id supplied by the property info; 0
            // is passed when the info is null.
            int rentFrequencyReference = propertyInfo != null ? propertyInfo.getRentFrequencyStringReference() : 0;
            java.lang.String rentFrequencyString = StringUtils.getStringFromId(getRoot().getContext(), rentFrequencyReference);
            if (rentFrequencyString != null) {
                rentFrequency = rentFrequencyString.trim();
            } else {
                rentFrequency = null;
            }
        } else {
            rentFrequency = null;
        }
        java.lang.String areaText;
        if ((dirtyFlags & 0x80000000L) != 0) {
            // Example: convertedArea "1200" and title "sqft" give getDelimeterString("1200"), then
            // a space, then "sqft".
            java.lang.String delimitedArea = StringUtils.getDelimeterString(convertedArea) + " ";
            areaText = delimitedArea + areaUnitTitle;
        } else {
            areaText = null;
        }
        boolean showAreaValue;
        if ((dirtyFlags & 0x8000000L) != 0) {
            // A value of "0.0" still gets area text, but its view is hidden below.
            showAreaValue = !(convertedArea != null ? convertedArea.equals("0.0") : false);
        } else {
            showAreaValue = false;
        }
        // Blank for listings that are not for rent. It is null when neither the property info
        // changed nor a full rebind ran, and in that case frequencyTv is not written at all.
        java.lang.String frequencyText = (dirtyFlags & 0x204L) != 0 ? (!isRent ? "" : rentFrequency) : null;

        int areaVisibility;
        // Worked cases: "0" gives text "" and GONE, "0.0" gives text but GONE, "1200" gives text
        // and VISIBLE, and null gives "" and GONE.
        if ((dirtyFlags & 0x300L) != 0) {
            if (!showArea) {
                showAreaValue = false;
            }
            dirtyFlags |= showAreaValue ? 0x800L : 0x400L;
            areaVisibility = showAreaValue ? View.VISIBLE : areaHiddenVisibility;
        } else {
            areaVisibility = 0;
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // A hidden area still gets an empty text, so no stale value remains in areaTv.
            if (!showArea) {
                areaText = "";
            }
        } else {
            areaText = null;
        }

        // View writes come last, each guarded by the mask that computed its values, so views whose
        // inputs did not change are left untouched.
        if ((dirtyFlags & 0x204L) != 0) {
            this.addressTv.setVisibility(addressVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bathTv, bathsStr);
            this.bathTv.setVisibility(bathVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bedTv, bedsStr);
            this.bedTv.setVisibility(bedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frequencyTv, frequencyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLastViewed, lastViewedTime);
            this.tvLastViewed.setVisibility(lastViewedVisibility);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // The drawables come from fixed resources, so they are applied only on a full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.areaTv, this.areaTv.getResources().getBoolean(R.bool.is_show_svg_area_unit) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.areaTv.getContext(), R.drawable.ic_area_rv_one) : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.bathTv, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.bathTv.getContext(), R.drawable.ic_bathroom_rv_one));
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.bedTv, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.bedTv.getContext(), R.drawable.ic_bedroom_rv_one));
        }
        if ((dirtyFlags & 0x340L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.areaTv, areaText);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.areaTv.setVisibility(areaVisibility);
        }
        if ((dirtyFlags & 0x22cL) != 0) {
            // The trimmed price text goes to StringUtils.setSpannableString together with the
            // currency unit's bank code.
            StringUtils.setSpannableString(this.priceTv, priceText, bankCode, 0, false, null, 0.7f, false, null, null, 0, 0);
        }
        if ((dirtyFlags & 0x285L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeTv, typeText);
        }
        if ((dirtyFlags & 0x206L) != 0) {
            // Visibility uses its own mask, 0x206, so a slot-1 change updates it without
            // reformatting the text.
            this.typeTv.setVisibility(typeVisibility);
        }
    }
    // bit set of the bindings that still have to be re-evaluated
    private  long mDirtyFlags = -1L;
}
