/*
 * Concrete binding for the activity_mortagage_default layout: it finds every view in the tree,
 * pushes resource and configuration values into some of them, and keeps the included toolbar
 * binding in step. Construction maps the tree into a 38-slot array, hands the slots to the parent
 * constructor, clears the tags of the bound views and marks everything dirty. Rebinds are driven
 * by mDirtyFlags: invalidateAll and the toolbar change callback set bits under the instance lock.
 * executeBindings snapshots and clears those bits, then applies visibility, seek bar maxima, a
 * drawable and the toolbar icon and title before running the toolbar's own pending bindings.
 */
package com.talrinia.browselisting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.BR;
import com.talrinia.browselisting.R;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityMortagageDefaultBindingImpl extends ActivityMortagageDefaultBinding {

    /**
     * Describes the one included layout: the root (slot 0) holds
     * toolbar_with_title_and_back_button, and that layout's binding is placed in slot 8 of the
     * bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 38 matches the size of the array passed to mapBindings below: slots 0 to 8 hold tagged
        // views and the include, and slots 9 to 37 hold the views looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        sIncludes.setIncludes(
            0, new String[] {"toolbar_with_title_and_back_button"}, new int[] {8}, new int[] {com.talrinia.browselisting.R.layout.toolbar_with_title_and_back_button});
        // Each entry maps a view id to its slot; none of the views listed here is touched by
        // executeBindings, and they are found by id rather than by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 9);
        sViewsWithIds.put(R.id.tv_monthly_title, 10);
        sViewsWithIds.put(R.id.tv_montly_price_unit, 11);
        sViewsWithIds.put(R.id.tv_monthly_value, 12);
        sViewsWithIds.put(R.id.tv_seperator, 13);
        sViewsWithIds.put(R.id.tv_payableAfterNYears, 14);
        sViewsWithIds.put(R.id.tv_full_price_unit, 15);
        sViewsWithIds.put(R.id.tv_payable_after_n_years_value, 16);
        sViewsWithIds.put(R.id.tv_payment_breakdown, 17);
        sViewsWithIds.put(R.id.p_principle_interest_progress, 18);
        sViewsWithIds.put(R.id.tv_index_trend_uae, 19);
        sViewsWithIds.put(R.id.tv_principle_textview, 20);
        sViewsWithIds.put(R.id.textView2, 21);
        sViewsWithIds.put(R.id.tv_interest_textview, 22);
        sViewsWithIds.put(R.id.disclaimer_button, 23);
        sViewsWithIds.put(R.id.tv_total_price_title, 24);
        sViewsWithIds.put(R.id.sb_price_seekbar, 25);
        sViewsWithIds.put(R.id.et_price_textview, 26);
        sViewsWithIds.put(R.id.tv_price_unit_view, 27);
        sViewsWithIds.put(R.id.tv_loan_peroid_title, 28);
        sViewsWithIds.put(R.id.et_loan_peroid, 29);
        sViewsWithIds.put(R.id.tv_loan_peroid_view, 30);
        sViewsWithIds.put(R.id.tv_down_payment_titile, 31);
        sViewsWithIds.put(R.id.et_down_payment, 32);
        sViewsWithIds.put(R.id.tv_down_payment_unit_view, 33);
        sViewsWithIds.put(R.id.tv_title_rate, 34);
        sViewsWithIds.put(R.id.sb_interest_rate, 35);
        sViewsWithIds.put(R.id.et_interest_rate, 36);
        sViewsWithIds.put(R.id.tv_interest_rate_view, 37);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The containers in slots 2 and 6 have no public field in the parent class, but they are kept
     * here because executeBindings sets their visibility.
     */
    private final android.widget.RelativeLayout mboundView2;
    private final android.widget.LinearLayout mboundView6;

    /**
     * Bit 0x1 means the toolbar binding changed and bit 0x2 means every expression must be
     * recomputed; starting at -1 sets every bit, so hasPendingBindings reports true until the
     * first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityMortagageDefaultBindingImpl(
        androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view once and fills the 38-slot array by tag, by sIncludes
        // and by sViewsWithIds; the private constructor then reads the slots by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityMortagageDefaultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
         View root, Object[] bindings) {
        // The 1 is the local field count: only the toolbar binding is observed, as local field 0,
        // which is the only case onFieldChange handles. Some slot examples: 7 goes to
        // btnApplyForLoan, 1 to tvEditValuesView, 8 to the toolbar binding and 9 to the scroll
        // view.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[23]
            , (com.talrinia.browselisting.ui.SimpleEditText) bindings[32]
            , (android.widget.EditText) bindings[36]
            , (com.talrinia.browselisting.ui.SimpleEditText) bindings[29]
            , (android.widget.EditText) bindings[5]
            , (com.talrinia.browselisting.ui.SimpleEditText) bindings[26]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.SeekBar) bindings[35]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.SeekBar) bindings[25]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBinding) bindings[8]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[24]
            );
        // mapBindings used these tags to find the bound views; clearing them afterwards frees the
        // tags for other use.
        this.btnApplyForLoan.setTag(null);
        this.etPercentageDownPayment.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.sbDownPayment.setTag(null);
        this.sbLoanPeroid.setTag(null);
        // Registers the toolbar as a contained binding, so a rebind requested by the toolbar is
        // routed through this binding.
        setContainedBinding(this.toolbar);
        this.tvEditValuesView.setTag(null);
        // Stores this binding on the root view, so a later bind(View) on the same root returns
        // this instance.
        setRootTag(root);
        // Runs last because it calls toolbar.invalidateAll and schedules executeBindings, and both
        // read fields that must already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, replacing any pending 0x1; a full recompute still ends with
                // executeBindingsOn(toolbar), and the toolbar itself is invalidated on the next
                // line.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        // Schedules executeBindings rather than running it at once, so several invalidations
        // before the next frame lead to a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock that guards every write, so a bit set at the same moment
            // by onChangeToolbar is not missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar binding keeps its own state, and any binding still pending there also counts
        // as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the toolbar too, because it is a separate binding with its own
        // owner reference.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the toolbar, matching the local field count of 1 passed to the parent;
        // any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBinding Toolbar, int fieldId) {
        // Only BR._all, meaning the whole toolbar binding changed, sets bit 0x1 and returns true
        // so that a rebind is requested; a change to a single property returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen together under the lock: a change flagged while the
            // views are being updated sets a fresh bit in mDirtyFlags and causes another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are never applied to a view when bit 0x2 is clear, because every setter
        // below sits behind the same test.
        int ConfigurationBLMortgageConfigLOAN_PEROID_MAX = 0;
        int iDOWNPAYMENT_MAX = 0;
        boolean mboundView2PriceConversionEnabled = false;
        boolean btnApplyForLoanCanApplyForLoan = false;
        boolean mboundView6InterestRateVeriable = false;
        boolean tvEditValuesViewPriceConversionEnabled = false;
        int btnApplyForLoanVisibility = 0;
        int mboundView2Visibility = 0;
        int mboundView6Visibility = 0;
        int tvEditValuesViewVisibility = 0;
        android.graphics.drawable.Drawable etPercentageDownPaymentDrawableIcPercent = null;

        // Everything in this block depends only on resources and ConfigurationBL constants, not on
        // toolbar state, so it is recomputed only on a full invalidation; a toolbar-only change
        // (0x1) skips straight to executeBindingsOn.
        if ((dirtyFlags & 0x2L) != 0) {

                // read mboundView2.getResources().getBoolean(R.bool.is_mortgage_price_conversion_enabled)
                mboundView2PriceConversionEnabled = mboundView2.getResources().getBoolean(R.bool.is_mortgage_price_conversion_enabled);
                // read ConfigurationBL.MortgageConfig.LOAN_PEROID_MAX
                ConfigurationBLMortgageConfigLOAN_PEROID_MAX = com.talrinia.browselisting.ConfigurationBL.MortgageConfig.LOAN_PEROID_MAX;
                // read btnApplyForLoan.getResources().getBoolean(R.bool.can_apply_for_loan)
                btnApplyForLoanCanApplyForLoan = btnApplyForLoan.getResources().getBoolean(R.bool.can_apply_for_loan);
                // read ConfigurationBL.MortgageConfig.DOWNPAYMENT_MAX
                iDOWNPAYMENT_MAX = com.talrinia.browselisting.ConfigurationBL.MortgageConfig.DOWNPAYMENT_MAX;
                // read mboundView6.getResources().getBoolean(R.bool.is_interest_rate_veriable)
                mboundView6InterestRateVeriable = mboundView6.getResources().getBoolean(R.bool.is_interest_rate_veriable);
                // read tvEditValuesView.getResources().getBoolean(R.bool.is_mortgage_price_conversion_enabled)
                tvEditValuesViewPriceConversionEnabled = tvEditValuesView.getResources().getBoolean(R.bool.is_mortgage_price_conversion_enabled);
            if((dirtyFlags & 0x2L) != 0) {
                if(mboundView2PriceConversionEnabled) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x2L) != 0) {
                if(btnApplyForLoanCanApplyForLoan) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x2L) != 0) {
                if(mboundView6InterestRateVeriable) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x2L) != 0) {
                if(tvEditValuesViewPriceConversionEnabled) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read etPercentageDownPayment.getContext()
                etPercentageDownPaymentDrawableIcPercent = AppCompatResources.getDrawable(etPercentageDownPayment.getContext(), R.drawable.ic_percent);
                // For example, can_apply_for_loan true gives View.VISIBLE and false gives
                // View.GONE, so the hidden button takes no layout space.
                btnApplyForLoanVisibility = ((btnApplyForLoanCanApplyForLoan) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                mboundView2Visibility = ((mboundView2PriceConversionEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                mboundView6Visibility = ((mboundView6InterestRateVeriable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Inverted compared with mboundView2: with is_mortgage_price_conversion_enabled
                // true, mboundView2 is VISIBLE and tvEditValuesView is GONE; with it false, the
                // reverse.
                tvEditValuesViewVisibility = ((tvEditValuesViewPriceConversionEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x2L) != 0) {
                this.btnApplyForLoan.setVisibility(btnApplyForLoanVisibility);
                TextViewBindingAdapter.setDrawableEnd(this.etPercentageDownPayment, etPercentageDownPaymentDrawableIcPercent);
                this.mboundView2.setVisibility(mboundView2Visibility);
                this.mboundView6.setVisibility(mboundView6Visibility);
                // setMax sets the upper end of each seek bar's range, so progress runs from 0 up
                // to the ConfigurationBL constant; a max of 30, for example, gives positions 0 to
                // 30.
                this.sbDownPayment.setMax(iDOWNPAYMENT_MAX);
                this.sbLoanPeroid.setMax(ConfigurationBLMortgageConfigLOAN_PEROID_MAX);
                // On each full recompute the toolbar receives its icon and title from resources,
                // before its own bindings run just after this block.
                this.toolbar.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_back_white));
                this.toolbar.setTitle(getRoot().getResources().getString(R.string.title_mortgage_str));
                this.tvEditValuesView.setVisibility(tvEditValuesViewVisibility);
        }
        // Sits outside the 0x2 test, so a toolbar-only change (bit 0x1) still reaches the
        // toolbar's pending bindings.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
        flag 2 (0x4L): btnApplyForLoan.getResources().getBoolean(R.bool.can_apply_for_loan) ? View.VISIBLE : View.GONE
        flag 3 (0x8L): btnApplyForLoan.getResources().getBoolean(R.bool.can_apply_for_loan) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): mboundView6.getResources().getBoolean(R.bool.is_interest_rate_veriable) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): mboundView6.getResources().getBoolean(R.bool.is_interest_rate_veriable) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): tvEditValuesView.getResources().getBoolean(R.bool.is_mortgage_price_conversion_enabled) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): tvEditValuesView.getResources().getBoolean(R.bool.is_mortgage_price_conversion_enabled) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): mboundView2.getResources().getBoolean(R.bool.is_mortgage_price_conversion_enabled) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): mboundView2.getResources().getBoolean(R.bool.is_mortgage_price_conversion_enabled) ? View.VISIBLE : View.GONE
flag mapping end*/
}
