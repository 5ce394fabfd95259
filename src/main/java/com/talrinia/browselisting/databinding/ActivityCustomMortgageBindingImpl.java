/*
 * Data-binding code for the custom mortgage screen layout. A static table maps view ids and the
 * included toolbar layout to 41 binding slots, and the constructor pulls views out of those slots.
 * executeBindings then sets up each view from resources. No variables are bound. The only inputs
 * are three boolean resources, which decide whether the price-conversion container, the
 * interest-rate row and the edit-values text are shown, plus a fixed percent icon and a back icon
 * and title pushed to the toolbar. A long dirty mask, guarded by this object's lock, carries
 * pending work from invalidateAll and toolbar change callbacks into executeBindings.
 */
package com.talrinia.browselisting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.talrinia.browselisting.BR;

public class ActivityCustomMortgageBindingImpl extends ActivityCustomMortgageBinding {

    /**
     * Records which slots are filled from included layouts rather than from views declared
     * directly in this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to the slot that view occupies in the bindings array; slots 0 to 5 are not
     * listed here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Bit 0x1 marks a whole-object change in the toolbar binding and bit 0x2 a full rebind; higher
     * bits are only ever set on the local copy inside executeBindings. Starting at -1L sets every
     * bit, so hasPendingBindings reports true until the constructor's invalidateAll narrows the
     * mask to 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        // 41 must match the slot count passed to mapBindings and cover the highest index used, 40.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(41);
        // The toolbar layout is included inside the root view (slot 0), and its binding is stored
        // in slot 5, which the constructor casts to ToolbarWithTitleAndBackButtonBinding.
        sIncludes.setIncludes(0, new String[]{"toolbar_with_title_and_back_button"}, new int[]{5}, new int[]{com.talrinia.browselisting.R.layout.toolbar_with_title_and_back_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talrinia.browselisting.R.id.scrollview, 6);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_monthly_title, 7);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_montly_price_unit, 8);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_monthly_value, 9);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_seperator, 10);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_payableAfterNYears, 11);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_full_price_unit, 12);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_payable_after_n_years_value, 13);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_payment_breakdown, 14);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.p_principle_interest_progress, 15);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_index_trend_uae, 16);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_principle_textview, 17);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.textView2, 18);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_interest_textview, 19);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_bank_title, 20);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.btn_bank_1, 21);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_title_loan_interest, 22);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_interest_rate_value, 23);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_total_price_title, 24);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.sb_price_seekbar, 25);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.et_price_textview, 26);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_price_unit_view, 27);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_loan_peroid_title, 28);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.sb_loan_peroid, 29);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.et_loan_peroid, 30);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_loan_peroid_view, 31);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_down_payment_titile, 32);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.sb_down_payment, 33);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.et_down_payment, 34);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_down_payment_unit_view, 35);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_title_rate, 36);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.sb_interest_rate, 37);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.et_interest_rate, 38);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_interest_rate_view, 39);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.btn_apply_for_loan, 40);
    }

    /**
     * mapBindings walks root once and fills a 41-element array using sIncludes and sViewsWithIds;
     * the private constructor then reads that array.
     */
    public ActivityCustomMortgageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }

    private ActivityCustomMortgageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observable slot 0, which setContainedBinding later
        // gives to the toolbar and onFieldChange matches. Arguments are positional, so each slot
        // must line up with the base constructor's parameter order, or a ClassCastException or a
        // wrong view in a field results.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[40]
                , (android.widget.ImageButton) bindings[21]
                , (com.talrinia.browselisting.ui.SimpleEditText) bindings[34]
                , (android.widget.EditText) bindings[38]
                , (com.talrinia.browselisting.ui.SimpleEditText) bindings[30]
                , (android.widget.EditText) bindings[3]
                , (com.talrinia.browselisting.ui.SimpleEditText) bindings[26]
                , (android.widget.ProgressBar) bindings[15]
                , (android.widget.SeekBar) bindings[33]
                , (android.widget.SeekBar) bindings[37]
                , (android.widget.SeekBar) bindings[29]
                , (android.widget.SeekBar) bindings[25]
                , (android.widget.ScrollView) bindings[6]
                , (android.widget.TextView) bindings[18]
                , (com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBinding) bindings[5]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[24]
        );
        // Views reached by slot rather than by id (slots 0 to 4 here) have their tags cleared once
        // they are mapped.
        this.etPercentageDownPayment.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Registers the toolbar binding as local field 0 so its change callbacks reach
        // onFieldChange.
        setContainedBinding(this.toolbar);
        this.tvEditValuesView.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x2 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 toolbar flag is dropped; 0x2 already
            // triggers the full update.
            mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated on its own.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A toolbar-only change leaves 0x1 here, which already counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Both arguments are ignored, and every call reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar binding observes the same lifecycle owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is handled; any other id returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBinding Toolbar, int fieldId) {
        // Only a whole-object change (BR._all) marks 0x1; a change to a single toolbar field
        // returns false here.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared in one locked step. A flag set by another thread during
        // binding then stays for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean jCastToBooleanIsMortgagePriceConversionEnabledMboundView2GetResourcesGetBoolean = false;
        boolean isMortgagePriceConversionEnabled = false;
        boolean JCastToBooleanIsInterestRateVeriableMboundView4GetResourcesGetBooleanBooleanTrue = false;

        // All view updates below run only on a full rebind (0x2); a toolbar-only change (0x1) goes
        // straight to executeBindingsOn.
        if ((dirtyFlags & 0x2L) != 0) {

            // The conversion flag is read twice, through mboundView2 and through tvEditValuesView.
            // With the flag true, mboundView2 gets 0 while tvEditValuesView gets 8; with it false,
            // the reverse.
            jCastToBooleanIsMortgagePriceConversionEnabledMboundView2GetResourcesGetBoolean = mboundView2.getResources().getBoolean(com.talrinia.browselisting.R.bool.is_mortgage_price_conversion_enabled);
            JCastToBooleanIsInterestRateVeriableMboundView4GetResourcesGetBooleanBooleanTrue = mboundView4.getResources().getBoolean(com.talrinia.browselisting.R.bool.is_interest_rate_veriable);
            isMortgagePriceConversionEnabled = tvEditValuesView.getResources().getBoolean(com.talrinia.browselisting.R.bool.is_mortgage_price_conversion_enabled);

            if ((dirtyFlags & 0x2L) != 0) {
                if (jCastToBooleanIsMortgagePriceConversionEnabledMboundView2GetResourcesGetBoolean) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x2L) != 0) {
                if (JCastToBooleanIsInterestRateVeriableMboundView4GetResourcesGetBooleanBooleanTrue) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x2L) != 0) {
                if (isMortgagePriceConversionEnabled) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }

        if ((dirtyFlags & 0x2L) != 0) {
            // Puts the percent icon on the right of the down-payment percentage field;
            // AppCompatResources loads it so vector drawables also work on older API levels.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.etPercentageDownPayment, androidx.appcompat.content.res.AppCompatResources.getDrawable(etPercentageDownPayment.getContext(), com.talrinia.browselisting.R.drawable.ic_percent));
            // 0 is View.VISIBLE and 8 is View.GONE; GONE also frees the container's space in the
            // layout, unlike INVISIBLE.
            this.mboundView2.setVisibility(jCastToBooleanIsMortgagePriceConversionEnabledMboundView2GetResourcesGetBoolean ? 0 : 8);
            // The interest-rate row follows the same 0/8 rule, driven by
            // is_interest_rate_veriable.
            this.mboundView4.setVisibility(JCastToBooleanIsInterestRateVeriableMboundView4GetResourcesGetBooleanBooleanTrue ? 0 : 8);
            // The icon and title are fixed resources, passed in through the toolbar binding's
            // setters on each full rebind.
            this.toolbar.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.talrinia.browselisting.R.drawable.ic_back_white));
            this.toolbar.setTitle(getRoot().getResources().getString(com.talrinia.browselisting.R.string.title_mortgage_str));
            // the edit-values view is hidden when price conversion is enabled
            this.tvEditValuesView.setVisibility(isMortgagePriceConversionEnabled ? 8 : 0);
        }
        // Runs on every pass, even without 0x2, so the toolbar's own pending bindings are applied
        // after this layout has pushed its values into it.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
    }
}
