/*
 * Renders one credits-calculation row from four inputs: two float credit amounts, a zone-factor
 * flag and a package number. Each public setter stores its value, raises one bit in mDirtyFlags,
 * notifies observers and asks for a rebind. executeBindings later takes and clears all bits under
 * the object lock, then updates only the views whose inputs changed. The constructor resolves the
 * nine view slots, clears their tags and calls invalidateAll, so the first pass fills every view.
 */
package com.talrinia.pm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrinia.common.util.StringUtils;
import com.talrinia.pm.BR;
import com.talrinia.pm.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LayoutItemCreditsCalculationBindingImpl extends LayoutItemCreditsCalculationBinding {

    /**
     * sIncludes is null because this layout pulls in no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These are the two views with an id but no binding expression: mapBindings puts the
        // zone-factor title in slot 7 and the info icon in slot 8. The slot numbers must match the
        // casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_zonefactor_applied, 7);
        sViewsWithIds.put(R.id.img_zonefactor_info, 8);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView5;

    public LayoutItemCreditsCalculationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the slot count (0 to 8) that mapBindings fills by walking the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutItemCreditsCalculationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable objects are tracked. The slot
        // casts must follow the superclass constructor's parameter order, or a view lands in the
        // wrong field or the cast fails.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags that marked bound views in the layout leaves those tags free for other
        // uses after mapping.
        this.containerCredits.setTag(null);
        this.containerZonefactorApplied.setTag(null);
        // Slot 5 is an image held only in this class; its visibility follows the zone-factor flag
        // together with the zone-factor container.
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvConsumedCredits.setTag(null);
        this.tvTitleAvailable.setTag(null);
        this.tvTitleConsumed.setTag(null);
        this.txtAvailableCredits.setTag(null);
        setRootTag(root);
        // Without this call the views would keep their layout defaults until some setter ran.
        invalidateAll();
    }

    /**
     * Bit 0x10 is part of every mask tested in executeBindings (0x11, 0x12, 0x14, 0x18), so this
     * single bit makes the next pass recompute and rewrite all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still owed; this layout has no included child bindings to
        // ask as well.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by BR id. The casts unbox, so a null argument for any of the four known ids
        // throws NullPointerException, and a wrong boxed type throws ClassCastException. Unknown
        // ids return false and change nothing.
        boolean variableSet = true;
        if (BR.creditsConsume == variableId) {
            setCreditsConsume((float) variable);
        }
        else if (BR.isZoneFactorApplied == variableId) {
            setIsZoneFactorApplied((boolean) variable);
        }
        else if (BR.propertyPackage == variableId) {
            setPropertyPackage((int) variable);
        }
        else if (BR.creditsAvailable == variableId) {
            setCreditsAvailable((float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCreditsConsume(float CreditsConsume) {
        // Each setter stores the field before marking its bit, so a pass that sees the bit reads
        // the new value. The other setters repeat this store, mark, notify, rebind order with bits
        // 0x2, 0x4 and 0x8.
        this.mCreditsConsume = CreditsConsume;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.creditsConsume);
        super.requestRebind();
    }
    @Override
    public void setIsZoneFactorApplied(boolean IsZoneFactorApplied) {
        this.mIsZoneFactorApplied = IsZoneFactorApplied;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isZoneFactorApplied);
        super.requestRebind();
    }
    @Override
    public void setPropertyPackage(int PropertyPackage) {
        this.mPropertyPackage = PropertyPackage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.propertyPackage);
        super.requestRebind();
    }
    @Override
    public void setCreditsAvailable(float CreditsAvailable) {
        this.mCreditsAvailable = CreditsAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.creditsAvailable);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setter called during this
            // pass sets a fresh bit and gets a later pass of its own instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float creditsConsume = mCreditsConsume;
        boolean isZoneFactorApplied = mIsZoneFactorApplied;
        int propertyPackage = mPropertyPackage;
        float creditsAvailable = mCreditsAvailable;

        java.lang.String tvConsumedCreditsCreditsConsumeWithStringUtilsGetDecimalString = null;
        int containerZonefactorAppliedIsZoneFactorAppliedViewGONEViewVISIBLE = 0;
        java.lang.String propertyPackageInteger0Strings = null;
        boolean propertyPackageInteger0 = false;
        java.lang.String tvTitleAvailableAndroidStringZonefactorLblQuotaAvailableTvTitleAvailableAndroidStringBottomSheetLblCreditsAvailableTvTitleAvailableAndroidStringZonefactorLblQuotaAvailableTvTitleAvailableAndroidStringBottomSheetLblCreditsAvailable = null;
        java.lang.String txtAvailableCreditsCreditsAvailableWithStringUtilsGetDecimalString = null;

        // Mask 0x11 matches a creditsConsume change or a full invalidation. For example,
        // setCreditsConsume(12.5f) passes "12.5" to StringUtils.getDecimalString, and of the text
        // views only tvConsumedCredits is rewritten.
        if ((dirtyFlags & 0x11L) != 0) {
            tvConsumedCreditsCreditsConsumeWithStringUtilsGetDecimalString = StringUtils.getDecimalString(String.valueOf(creditsConsume));
        }
        if ((dirtyFlags & 0x12L) != 0) {
                if((dirtyFlags & 0x12L) != 0) {
                    if(isZoneFactorApplied) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // True shows both zone-factor views. False hides them with GONE, so they take
                    // no layout space.
                    containerZonefactorAppliedIsZoneFactorAppliedViewGONEViewVISIBLE = isZoneFactorApplied ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // propertyPackage -1 selects the zonefactor quota labels for both titles; any other value,
        // such as 0 or 3, selects the bottom-sheet credits labels.
        if ((dirtyFlags & 0x14L) != 0) {


                    // read propertyPackage == -1
                    propertyPackageInteger0 = (propertyPackage) == (-1);
                if((dirtyFlags & 0x14L) != 0) {
                    if(propertyPackageInteger0) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read propertyPackage == -1 ? @string/zonefactor_lbl_quota_consume : @string/bottom_sheet_lbl_credits_consume
                    propertyPackageInteger0Strings = propertyPackageInteger0 ? tvTitleConsumed.getResources().getString(R.string.zonefactor_lbl_quota_consume) : tvTitleConsumed.getResources().getString(R.string.bottom_sheet_lbl_credits_consume);
                    // read propertyPackage == -1 ? @string/zonefactor_lbl_quota_available : @string/bottom_sheet_lbl_credits_available
                    tvTitleAvailableAndroidStringZonefactorLblQuotaAvailableTvTitleAvailableAndroidStringBottomSheetLblCreditsAvailableTvTitleAvailableAndroidStringZonefactorLblQuotaAvailableTvTitleAvailableAndroidStringBottomSheetLblCreditsAvailable = propertyPackageInteger0 ? tvTitleAvailable.getResources().getString(R.string.zonefactor_lbl_quota_available) : tvTitleAvailable.getResources().getString(R.string.bottom_sheet_lbl_credits_available);
        }
        // Mask 0x18 matches a creditsAvailable change or a full invalidation; the float is
        // formatted the same way as the consumed amount.
        if ((dirtyFlags & 0x18L) != 0) {

                    txtAvailableCreditsCreditsAvailableWithStringUtilsGetDecimalString = StringUtils.getDecimalString(String.valueOf(creditsAvailable));
        }
        // View writes use the same masks as the computations above, so a view is touched only when
        // one of its inputs changed.
        if ((dirtyFlags & 0x12L) != 0) {

            this.containerZonefactorApplied.setVisibility(containerZonefactorAppliedIsZoneFactorAppliedViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(containerZonefactorAppliedIsZoneFactorAppliedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.tvConsumedCredits, tvConsumedCreditsCreditsConsumeWithStringUtilsGetDecimalString);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Both titles are rewritten together because both depend only on propertyPackage.
            TextViewBindingAdapter.setText(this.tvTitleAvailable, tvTitleAvailableAndroidStringZonefactorLblQuotaAvailableTvTitleAvailableAndroidStringBottomSheetLblCreditsAvailableTvTitleAvailableAndroidStringZonefactorLblQuotaAvailableTvTitleAvailableAndroidStringBottomSheetLblCreditsAvailable);
            TextViewBindingAdapter.setText(this.tvTitleConsumed, propertyPackageInteger0Strings);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.txtAvailableCredits, txtAvailableCreditsCreditsAvailableWithStringUtilsGetDecimalString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): creditsConsume
        flag 1 (0x2L): isZoneFactorApplied
        flag 2 (0x4L): propertyPackage
        flag 3 (0x8L): creditsAvailable
        flag 4 (0x10L): null
        flag 5 (0x20L): propertyPackage == -1 ? @string/zonefactor_lbl_quota_consume : @string/bottom_sheet_lbl_credits_consume
        flag 6 (0x40L): propertyPackage == -1 ? @string/zonefactor_lbl_quota_consume : @string/bottom_sheet_lbl_credits_consume
        flag 7 (0x80L): propertyPackage == -1 ? @string/zonefactor_lbl_quota_available : @string/bottom_sheet_lbl_credits_available
        flag 8 (0x100L): propertyPackage == -1 ? @string/zonefactor_lbl_quota_available : @string/bottom_sheet_lbl_credits_available
        flag 9 (0x200L): isZoneFactorApplied ? View.VISIBLE : View.GONE
        flag 10 (0x400L): isZoneFactorApplied ? View.VISIBLE : View.GONE
    flag mapping end*/
}
