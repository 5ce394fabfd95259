/*
 * Binds a property listing card to four variables, three of which (a PropertyInfo, an area
 * repository and a currency repository) feed text, visibility and drawable values on the card's
 * views. Each setter stores its value, sets one dirty bit and requests a rebind. The PropertyInfo
 * is also registered as observable slot 0, so its change notifications arrive through
 * onFieldChange and set bit 0x1 or 0x10. executeBindings snapshots and clears the bits, derives
 * values in stages whose masks select which inputs changed, and writes only the view groups whose
 * masks match.
 */
package com.ixrotor.main.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bayut.bayuteg.R;
import com.talrinia.common.enums.PurposeEnum;
import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.model.api6.AreaUnitInfo;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.util.StringUtils;

public class ListingDetailsBinding extends RowSimilarPropertiesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the thumbnail, price and guideline are located by id, into slots 10 to 12;
        // mapBindings fills the other ten slots of the 13-slot array from the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumb_iv, 10);
        sViewsWithIds.put(R.id.price_tv, 11);
        sViewsWithIds.put(com.talrinia.pm.R.id.guideline3, 12);
    }

    /**
     * Bits 0x1, 0x2 and 0x4 mark a new PropertyInfo, area repository and currency repository. 0x10
     * marks a PropertyInfo change reported for field id 98, and 0x20 marks everything. The initial
     * -1 is replaced when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ListingDetailsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ListingDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives the parent one observable slot, which setPropertyInfo uses. The casts follow
        // the parent's parameter order: slot 3 is passed first and slot 0, the card root, tenth.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[12]
                , (android.widget.TextView) bindings[9]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[4]
        );
        // Tags are cleared on the root and on each view that receives bound values; the price and
        // thumbnail views are not bound here.
        this.addressTv.setTag(null);
        this.areaTv.setTag(null);
        this.bathTv.setTag(null);
        this.bedTv.setTag(null);
        this.currencyUnitTv.setTag(null);
        this.favouriteCb.setTag(null);
        this.frequencyTv.setTag(null);
        this.imageCountTv.setTag(null);
        this.itemCardListing.setTag(null);
        this.typeTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x20 is enough because every mask in executeBindings includes it,
                // so one pass refreshes all views, including the static icons.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 18, 48, 11 and 196 map to the four setters, and any other id is rejected with false.
        // A non-null value of the wrong type throws at the cast.
        boolean variableSet = true;
        if (18 == variableId) {
            setAreaUtils((AreaRepository) variable);
        }
        else if (48 == variableId) {
            setCurrencyUtils((CurrencyRepository) variable);
        }
        else if (11 == variableId) {
            setAppManager((com.ixrotor.main.managers.AppInitializer) variable);
        }
        else if (196 == variableId) {
            setPropertyInfo((PropertyInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppManager(@Nullable com.ixrotor.main.managers.AppInitializer AppManager) {
        // Only stores the value: no dirty bit or rebind follows, and executeBindings never reads
        // mAppManager.
        this.mAppManager = AppManager;
    }
    @Override
    public void setAreaUtils(@Nullable AreaRepository AreaUtils) {
        this.mAreaUtils = AreaUtils;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged informs listeners on this binding and requestRebind schedules
        // executeBindings; the bit set just before decides which views that pass rewrites.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setCurrencyUtils(@Nullable CurrencyRepository CurrencyUtils) {
        this.mCurrencyUtils = CurrencyUtils;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setPropertyInfo(@Nullable PropertyInfo PropertyInfo) {
        // updateRegistration moves observation of slot 0 to the new object, so notifications from
        // the previous PropertyInfo no longer reach onFieldChange.
        updateRegistration(0, PropertyInfo);
        this.mPropertyInfo = PropertyInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other id is reported as unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangePropertyInfo((PropertyInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangePropertyInfo(PropertyInfo object, int fieldId) {
        // Field id 0 marks everything read from the PropertyInfo (0x1). Field id 98 sets only
        // 0x10, which reaches just the favourite drawable through mask 0x31.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 98) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Returning false for any other field tells the base class that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter running during the pass adds
        // bits for the next pass. The local copy also collects bits above 0x20 that record which
        // side of each condition was taken.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AreaRepository areaUtils = mAreaUtils;
        CurrencyRepository currencyUtils = mCurrencyUtils;
        PropertyInfo propertyInfo = mPropertyInfo;
        // The currency unit is fetched only when the currency repository changed or everything is
        // dirty (mask 0x24); with a null repository the text becomes null.
        java.lang.String currencyUtilsCurrencyUnit = ((dirtyFlags & 0x24L) != 0 && currencyUtils != null) ? currencyUtils.getCurrencyUnit() : null;
        double propertyInfoArea = 0.0;
        boolean propertyInfoAreaNotZero;
        java.lang.String propertyInfoLocationBreadCrumb;
        java.lang.String propertyInfoTypeSingularWithoutDecrement;
        int propertyInfoRooms;
        boolean propertyInfoLocationBreadCrumbNotNull;
        boolean propertyInfoPurposeNotNull;
        boolean propertyInfoTypeNotNull;
        boolean propertyInfoRoomsZero;
        int imageCountTvVisibility;
        Drawable favouriteCbDrawable;
        java.lang.String propertyInfoPhotoCountString;
        int bathTvVisibility;
        java.lang.String propertyInfoPurpose;
        int addressTvVisibility;
        java.lang.String propertyInfoBathsString;
        int typeTvVisibility;

        // Mask 0x33 covers every bit that reaches a value derived from PropertyInfo or the area
        // repository. When only the currency bit is set, this whole block is skipped and every
        // derived value takes its default.
        if ((dirtyFlags & 0x33L) != 0) {
            if ((dirtyFlags & 0x21L) != 0) {
                int propertyInfoPhotoCount;
                int propertyInfoBaths;
                // A null PropertyInfo yields zeros and nulls. The photo count, address, type, bath
                // and bed views are then all GONE, and so is the frequency view.
                if (propertyInfo != null) {
                    propertyInfoPhotoCount = propertyInfo.getPhotoCount();
                    propertyInfoLocationBreadCrumb = propertyInfo.getLocationBreadCrumb();
                    propertyInfoBaths = propertyInfo.getBaths();
                    propertyInfoPurpose = propertyInfo.getPurpose();
                    propertyInfoTypeSingularWithoutDecrement = propertyInfo.getTypeSingularWithoutDecrement();
                    propertyInfoRooms = propertyInfo.getRooms();
                }
                else {
                    propertyInfoPhotoCount = 0;
                    propertyInfoLocationBreadCrumb = null;
                    propertyInfoBaths = 0;
                    propertyInfoPurpose = null;
                    propertyInfoTypeSingularWithoutDecrement = null;
                    propertyInfoRooms = 0;
                }

                boolean propertyInfoPhotoCountNotZero = propertyInfoPhotoCount != 0;
                propertyInfoPhotoCountString = java.lang.String.valueOf(propertyInfoPhotoCount);
                propertyInfoLocationBreadCrumbNotNull = propertyInfoLocationBreadCrumb != null;
                propertyInfoBathsString = java.lang.String.valueOf(propertyInfoBaths);
                boolean propertyInfoBathsNotZero = propertyInfoBaths != 0;
                propertyInfoPurposeNotNull = propertyInfoPurpose != null;
                propertyInfoTypeNotNull = propertyInfoTypeSingularWithoutDecrement != null;
                propertyInfoRoomsZero = propertyInfoRooms == 0;
                // These bits record each condition's outcome for the later stages. For example, a
                // photo count of 0 sets 0x400000000, and the count view gets text "0" but is GONE.
                if ((dirtyFlags & 0x21L) != 0) {
                    if (propertyInfoPhotoCountNotZero) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (propertyInfoLocationBreadCrumbNotNull) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (propertyInfoBathsNotZero) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (propertyInfoPurposeNotNull) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (propertyInfoTypeNotNull) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (propertyInfoRoomsZero) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // Each view is GONE when its source is zero or null; for example, 2 baths gives
                // text "2" and VISIBLE.
                imageCountTvVisibility = propertyInfoPhotoCountNotZero ? View.VISIBLE : View.GONE;
                addressTvVisibility = propertyInfoLocationBreadCrumbNotNull ? View.VISIBLE : View.GONE;
                bathTvVisibility = propertyInfoBathsNotZero ? View.VISIBLE : View.GONE;
                typeTvVisibility = propertyInfoTypeNotNull ? View.VISIBLE : View.GONE;
            }
            else {
                // Reached when only the area repository (0x2) or the field-98 bit (0x10) changed.
                // These defaults are never written, because the writes that use them need mask
                // 0x21.
                imageCountTvVisibility = 0;
                propertyInfoPhotoCountString = null;
                propertyInfoLocationBreadCrumb = null;
                bathTvVisibility = 0;
                propertyInfoPurpose = null;
                propertyInfoTypeSingularWithoutDecrement = null;
                propertyInfoRooms = 0;
                addressTvVisibility = 0;
                propertyInfoLocationBreadCrumbNotNull = false;
                propertyInfoBathsString = null;
                propertyInfoPurposeNotNull = false;
                propertyInfoTypeNotNull = false;
                propertyInfoRoomsZero = false;
                typeTvVisibility = 0;
            }

            // Favourite state is read when the PropertyInfo changed, its field 98 was notified, or
            // everything is dirty; a null PropertyInfo counts as not favourite.
            if ((dirtyFlags & 0x31L) != 0) {
                boolean propertyInfoIsFavourite;
                if (propertyInfo != null) {
                    propertyInfoIsFavourite = propertyInfo.getIsFavourite();
                }
                else {
                    propertyInfoIsFavourite = false;
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (propertyInfoIsFavourite) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // The drawable is resolved through the favourite view's own context: a filled
                // heart when favourite, an empty heart otherwise.
                favouriteCbDrawable = AppCompatResources.getDrawable(favouriteCb.getContext(),
                        propertyInfoIsFavourite ? com.talrinia.pm.R.drawable.ic_heart_filled : com.talrinia.pm.R.drawable.ic_heart_empty);
            }
            else {
                favouriteCbDrawable = null;
            }

            // Area depends on both the PropertyInfo and the area repository, hence mask 0x23. Bit
            // 0x200 is set only for a nonzero area and gates the conversion below.
            if ((dirtyFlags & 0x23L) != 0) {
                if (propertyInfo != null) {
                    propertyInfoArea = propertyInfo.getArea();
                }
                else {
                    propertyInfoArea = 0.0;
                }
                // Compares exactly with 0.0, so any nonzero area, even 0.01, counts as present.
                propertyInfoAreaNotZero = !(propertyInfoArea == 0.0);
                if ((dirtyFlags & 0x23L) != 0) {
                    if (propertyInfoAreaNotZero) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            else {
                propertyInfoAreaNotZero = false;
            }
        }
        else {
            // Nothing derived from the PropertyInfo or the area repository is needed, for example
            // when only the currency repository was set.
            favouriteCbDrawable = null;
            propertyInfoPhotoCountString = null;
            imageCountTvVisibility = 0;
            propertyInfoPurpose = null;
            addressTvVisibility = 0;
            propertyInfoAreaNotZero = false;
            propertyInfoLocationBreadCrumb = null;
            propertyInfoTypeSingularWithoutDecrement = null;
            propertyInfoRooms = 0;
            propertyInfoLocationBreadCrumbNotNull = false;
            propertyInfoPurposeNotNull = false;
            propertyInfoTypeNotNull = false;
            propertyInfoRoomsZero = false;
            bathTvVisibility = 0;
            propertyInfoBathsString = null;
            typeTvVisibility = 0;
        }

        java.lang.String addressTvText;
        java.lang.String typeTvText;
        if ((dirtyFlags & 0x21L) != 0) {
            // A null breadcrumb or type becomes an empty string, and in that case the view is also
            // GONE.
            addressTvText = propertyInfoLocationBreadCrumbNotNull ? propertyInfoLocationBreadCrumb : "";
            typeTvText = propertyInfoTypeNotNull ? propertyInfoTypeSingularWithoutDecrement : "";
        }
        else {
            addressTvText = null;
            typeTvText = null;
        }

        // purpose is compared with the rent slug only when it is not null
        boolean propertyInfoPurposeIsRent;
        // Bit 0x200000000 is only set by the purpose check in the 0x21 stage, so in other passes
        // the rent flag stays false. The frequency views are written only under mask 0x21 anyway.
        if ((dirtyFlags & 0x200000000L) != 0) {
            java.lang.String toRentSlug = PurposeEnum.to_rent.getSlug();
            if (propertyInfoPurpose != null) {
                propertyInfoPurposeIsRent = propertyInfoPurpose.equals(toRentSlug);
            }
            else {
                propertyInfoPurposeIsRent = false;
            }
        }
        else {
            propertyInfoPurposeIsRent = false;
        }

        int frequencyTvVisibility;
        java.lang.String areaTvText;
        // Conversion runs only for a nonzero area. An area of 150.0, for example, becomes the
        // string returned by convertArea, then a space, then the repository's area unit.
        if ((dirtyFlags & 0x200L) != 0) {
            AreaUnitInfo areaUtilsDefaultSelectedAreaUnit;
            java.lang.String areaUtilsAreaUnit;
            if (areaUtils != null) {
                areaUtilsDefaultSelectedAreaUnit = areaUtils.getDefaultSelectedAreaUnit();
                areaUtilsAreaUnit = areaUtils.getAreaUnit();
            }
            else {
                areaUtilsAreaUnit = null;
                areaUtilsDefaultSelectedAreaUnit = null;
            }
            // Overwritten in the 0x21 stage, which is also the only place where frequencyTv's
            // visibility is applied.
            frequencyTvVisibility = 0;
            areaTvText = AreaRepository.convertArea(propertyInfoArea, areaUtilsDefaultSelectedAreaUnit, false, false) + " " + areaUtilsAreaUnit;
        }
        else {
            frequencyTvVisibility = 0;
            areaTvText = null;
        }

        boolean propertyInfoShowStudioLogic;
        boolean hideBedTv;
        // 0x20200000 holds the two bits set when rooms is zero, so studio logic is consulted only
        // then. hideBedTv becomes true when a zero-room listing is not a studio.
        if ((dirtyFlags & 0x20200000L) != 0) {
            if (propertyInfo != null) {
                propertyInfoShowStudioLogic = propertyInfo.showStudioLogic();
            }
            else {
                propertyInfoShowStudioLogic = false;
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                hideBedTv = !propertyInfoShowStudioLogic;
            }
            else {
                hideBedTv = false;
            }
        }
        else {
            propertyInfoShowStudioLogic = false;
            hideBedTv = false;
        }

        // An area of exactly 0.0 replaces the text with an empty string; outside mask 0x23 the
        // text is null and is not written.
        if ((dirtyFlags & 0x23L) != 0) {
            if (!propertyInfoAreaNotZero) {
                areaTvText = "";
            }
        }
        else {
            areaTvText = null;
        }

        int bedTvVisibility;
        if ((dirtyFlags & 0x21L) != 0) {
            // Any nonzero room count keeps the bed view visible and turns the studio text off, so
            // 3 rooms shows "3" whatever showStudioLogic would return.
            if (!propertyInfoRoomsZero) {
                hideBedTv = false;
            }
            if (!propertyInfoRoomsZero) {
                propertyInfoShowStudioLogic = false;
            }
            // A null purpose forces the rent flag false before the branch bits and the frequency
            // visibility are derived.
            if (!propertyInfoPurposeNotNull) {
                propertyInfoPurposeIsRent = false;
            }
            // Branch bits 0x400 (not studio) and 0x8000 (rent) gate the room-count string and the
            // rent frequency lookup below.
            if ((dirtyFlags & 0x21L) != 0) {
                if (hideBedTv) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (propertyInfoShowStudioLogic) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (propertyInfoPurposeIsRent) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x400000L;
                }
            }
            // Bed outcomes: 0 rooms on a studio shows the studio label, 0 rooms otherwise is GONE,
            // and N rooms shows N.
            bedTvVisibility = hideBedTv ? View.GONE : View.VISIBLE;
            frequencyTvVisibility = propertyInfoPurposeIsRent ? View.VISIBLE : View.GONE;
        }
        else {
            propertyInfoPurposeIsRent = false;
            propertyInfoShowStudioLogic = false;
            bedTvVisibility = 0;
        }

        // The room-count string is built only when the studio label is not used, so a studio card
        // never formats the number.
        java.lang.String propertyInfoRoomsString = ((dirtyFlags & 0x400L) != 0) ? java.lang.String.valueOf(propertyInfoRooms) : null;

        java.lang.String rentFrequencyText;
        if ((dirtyFlags & 0x8000L) != 0) {
            // For rent listings the frequency text comes from the string resource id held by the
            // PropertyInfo and is trimmed; a null lookup gives null text.
            int propertyInfoRentFrequencyStringReferenceFromApi6 = (propertyInfo != null) ? propertyInfo.getRentFrequencyStringReferenceFromApi6() : 0;
            java.lang.String rentFrequencyString = StringUtils.getStringFromId(getRoot().getContext(), propertyInfoRentFrequencyStringReferenceFromApi6);
            if (rentFrequencyString != null) {
                rentFrequencyText = rentFrequencyString.trim();
            }
            else {
                rentFrequencyText = null;
            }
        }
        else {
            rentFrequencyText = null;
        }

        java.lang.String frequencyTvText;
        java.lang.String bedTvText;
        if ((dirtyFlags & 0x21L) != 0) {
            // The studio label is read from the bed view's resources. Frequency text is empty for
            // non-rent listings, where the view is also GONE.
            bedTvText = propertyInfoShowStudioLogic ? bedTv.getResources().getString(com.talrinia.login.R.string.STR_STUDIO) : propertyInfoRoomsString;
            frequencyTvText = propertyInfoPurposeIsRent ? rentFrequencyText : "";
        }
        else {
            frequencyTvText = null;
            bedTvText = null;
        }

        // All PropertyInfo-driven texts and visibilities are written together under mask 0x21, so
        // a change notified only for field 98 leaves them untouched.
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(addressTv, addressTvText);
            addressTv.setVisibility(addressTvVisibility);
            TextViewBindingAdapter.setText(bathTv, propertyInfoBathsString);
            bathTv.setVisibility(bathTvVisibility);
            TextViewBindingAdapter.setText(bedTv, bedTvText);
            bedTv.setVisibility(bedTvVisibility);
            TextViewBindingAdapter.setText(frequencyTv, frequencyTvText);
            frequencyTv.setVisibility(frequencyTvVisibility);
            TextViewBindingAdapter.setText(imageCountTv, propertyInfoPhotoCountString);
            imageCountTv.setVisibility(imageCountTvVisibility);
            TextViewBindingAdapter.setText(typeTv, typeTvText);
            typeTv.setVisibility(typeTvVisibility);
        }
        // Area text is rewritten when the PropertyInfo or the area repository changes, so
        // switching area units refreshes it without touching the other views.
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(areaTv, areaTvText);
        }
        // 0x20 is only set by invalidateAll, so the static icons are bound once
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setDrawableStart(bathTv, AppCompatResources.getDrawable(bathTv.getContext(), com.talrinia.login.R.drawable.ic_bath_empty_24));
            TextViewBindingAdapter.setDrawableStart(bedTv, AppCompatResources.getDrawable(bedTv.getContext(), com.talrinia.login.R.drawable.ic_bed_empty_24));
            TextViewBindingAdapter.setDrawableStart(imageCountTv, AppCompatResources.getDrawable(imageCountTv.getContext(), com.talrinia.pm.R.drawable.ic_photos));
        }
        // Currency text is written only when the currency repository changed or everything is
        // dirty.
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(currencyUnitTv, currencyUtilsCurrencyUnit);
        }
        // The favourite image is rewritten under mask 0x31, which includes the 0x10 field
        // notification.
        if ((dirtyFlags & 0x31L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(favouriteCb, favouriteCbDrawable);
        }
    }
}
