/*
 * Binds a quota card made of two progress bars, their totals and captions, and two buy buttons
 * whose visibility depends on an integer tag. Each of the seven setters stores its value, sets its
 * own dirty bit under the lock, notifies its property id and requests a rebind. executeBindings
 * takes and clears the bits, then recomputes and applies only the view updates whose mask contains
 * a changed bit. Bit 0x80, set by invalidateAll, is part of every mask, so a full invalidation
 * refreshes every view. Doubles are truncated to int before they are displayed and before they
 * become progress maxima or targets.
 */
package com.ixrotor.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.bayut.bayuteg.R;

public class QuotaBinding2 extends QuotaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only views with ids but no expressions are mapped here. Slots 0 to 10 are the views
        // touched by expressions, found through their tags, which the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView17, 11);
        sViewsWithIds.put(R.id.textView19, 12);
        sViewsWithIds.put(R.id.guideline_left, 13);
        sViewsWithIds.put(R.id.guideline_right, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public QuotaBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: 0 to 10 for the bound views and 11 to 14 for the ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private QuotaBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.borderBottom2.setTag(null);
        this.btnBuyCredit.setTag(null);
        this.btnBuyQouta.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressFirst.setTag(null);
        this.progressSecond.setTag(null);
        this.textView5.setTag(null);
        this.totalFirst.setTag(null);
        this.totalHeadingTv.setTag(null);
        this.totalSecond.setTag(null);
        this.txtTitle1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x80, which every mask in executeBindings includes, so this single
                // bit forces every view update.
                mDirtyFlags = 0x80L;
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
        boolean variableSet = true;
        // The numbers are property ids. A wrong type throws ClassCastException, and a null passed
        // to the int or double setters throws NullPointerException when it is unboxed.
        if (23 == variableId) {
            setButtonTag((int) variable);
        }
        else if (212 == variableId) {
            setQuotaTitle((java.lang.String) variable);
        }
        else if (214 == variableId) {
            setQuotaUsed((double) variable);
        }
        else if (211 == variableId) {
            setQuotaStr((java.lang.String) variable);
        }
        else if (24 == variableId) {
            setButtonTitle((java.lang.String) variable);
        }
        else if (213 == variableId) {
            setQuotaTotal((double) variable);
        }
        else if (208 == variableId) {
            setQuotaAvailable((double) variable);
        }
        else {
            // Unknown ids return false, so the caller can see that this binding did not take the
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setButtonTag(int ButtonTag) {
        this.mButtonTag = ButtonTag;
        synchronized(this) {
            // Each setter owns one bit, flags 0 to 6 in the mapping, so changing one value redoes
            // only the view updates that depend on it.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding's property are notified before the view update is scheduled.
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setQuotaTitle(@Nullable java.lang.String QuotaTitle) {
        this.mQuotaTitle = QuotaTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(212);
        super.requestRebind();
    }
    @Override
    public void setQuotaUsed(double QuotaUsed) {
        this.mQuotaUsed = QuotaUsed;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }
    @Override
    public void setQuotaStr(@Nullable java.lang.String QuotaStr) {
        this.mQuotaStr = QuotaStr;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(211);
        super.requestRebind();
    }
    @Override
    public void setButtonTitle(@Nullable java.lang.String ButtonTitle) {
        this.mButtonTitle = ButtonTitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setQuotaTotal(double QuotaTotal) {
        this.mQuotaTotal = QuotaTotal;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }
    @Override
    public void setQuotaAvailable(double QuotaAvailable) {
        this.mQuotaAvailable = QuotaAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a setter called during this pass
            // marks the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Every field is read once into a local, so all updates in this pass see the same values.
        int buttonTag = mButtonTag;
        java.lang.String quotaTitle = mQuotaTitle;
        double quotaUsed = mQuotaUsed;
        java.lang.String quotaStr = mQuotaStr;
        java.lang.String buttonTitle = mButtonTitle;
        double quotaTotal = mQuotaTotal;
        double quotaAvailable = mQuotaAvailable;

        int quotaTotalInt = 0;
        int buttonTagButtonTagInt1Button2Button1 = 0;
        java.lang.String quotaTotalCom0 = null;
        int quotaUsedInt = 0;
        java.lang.String quotaAvailableCo = null;
        int quotaAvailableInt = 0;
        java.lang.String quotaUsedCom = null;
        boolean buttonTagButtonTagInt2B = false;
        boolean buttonTagButtonTagInt2B2 = false;
        int buttonTagButtonTagInt2B3 = 0;

        // Mask 0x81 means buttonTag changed or there was a full invalidation. Example: buttonTag 2
        // makes the ==1 visibility GONE and the ==2 visibility VISIBLE. Any value other than 1 or
        // 2 makes both results GONE.
        if ((dirtyFlags & 0x81L) != 0) {

                // read buttonTag == 1 ? true : false
                buttonTagButtonTagInt2B2 = ((buttonTag) == (1)) ? (true) : (false);
            if((dirtyFlags & 0x81L) != 0) {
                if(buttonTagButtonTagInt2B2) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read buttonTag == 1 ? View.VISIBLE : View.GONE
                buttonTagButtonTagInt1Button2Button1 = ((buttonTag) == (1)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);

                // read buttonTag == 2 ? true : false
                buttonTagButtonTagInt2B = ((buttonTag) == (2)) ? (true) : (false);
            if((dirtyFlags & 0x81L) != 0) {
                if(buttonTagButtonTagInt2B) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read buttonTag == 2 ? View.VISIBLE : View.GONE
                buttonTagButtonTagInt2B3 = ((buttonTag) == (2)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x84L) != 0) {

                // read String.valueOf((int) quotaUsed)
                quotaUsedInt = (int) quotaUsed;
                // The int cast truncates toward zero: 7.9 shows as "7" and -2.5 as "-2". NaN
                // becomes 0, and values outside the int range clamp to Integer.MIN_VALUE or
                // MAX_VALUE.
                quotaUsedCom = java.lang.String.valueOf(quotaUsedInt);
        }
        // Mask 0xa0 means quotaTotal changed or there was a full invalidation. The same truncated
        // total becomes both progress bars' max below.
        if ((dirtyFlags & 0xa0L) != 0) {

                // read String.format(totalHeadingTv.getResources().getString(R.string.quota_total_str), (int) quotaTotal)
                quotaTotalInt = (int) quotaTotal;
                // The format string comes from com.talrinia.pm.R and receives the truncated total,
                // e.g. 12.7 becomes 12. String.format uses the default locale.
                quotaTotalCom0 = java.lang.String.format(totalHeadingTv.getResources().getString(com.talrinia.pm.R.string.quota_total_str), quotaTotalInt);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

                // read String.valueOf((int) quotaAvailable)
                quotaAvailableInt = (int) quotaAvailable;
                // Same truncation as the used amount, so 3.2 available shows as "3".
                quotaAvailableCo = java.lang.String.valueOf(quotaAvailableInt);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // With buttonTag 2 the border and the credit button show and the quota button is
            // hidden. With buttonTag 1 only the quota button shows. With any other value all three
            // are GONE. Both buttons get buttonTag as their view tag whatever its value.
            this.borderBottom2.setVisibility(buttonTagButtonTagInt2B3);
            this.btnBuyCredit.setTag(buttonTag);
            this.btnBuyCredit.setVisibility(buttonTagButtonTagInt2B3);
            this.btnBuyQouta.setTag(buttonTag);
            this.btnBuyQouta.setVisibility(buttonTagButtonTagInt1Button2Button1);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // Both buttons get the same title, and for tags 1 and 2 only one of them is visible.
            TextViewBindingAdapter.setText(this.btnBuyCredit, buttonTitle);
            TextViewBindingAdapter.setText(this.btnBuyQouta, buttonTitle);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // The max is set before the animated progress calls later in this pass, so the new
            // targets are measured against the new max. Example: a total of 20.0 and used 5.0 give
            // a first bar animating to 5 of 20.
            this.progressFirst.setMax(quotaTotalInt);
            this.progressSecond.setMax(quotaTotalInt);
            TextViewBindingAdapter.setText(this.totalHeadingTv, quotaTotalCom0);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            com.talrinia.common.util.AnimationUtils.animateProgressBar(this.progressFirst, quotaUsedInt);
            TextViewBindingAdapter.setText(this.totalFirst, quotaUsedCom);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The second bar shows the available amount against the same max: a total of 20.0 and
            // available 15.0 give 15 of 20 with the text "15".
            com.talrinia.common.util.AnimationUtils.animateProgressBar(this.progressSecond, quotaAvailableInt);
            TextViewBindingAdapter.setText(this.totalSecond, quotaAvailableCo);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            // Title strings go to setText unchanged, including null.
            TextViewBindingAdapter.setText(this.textView5, quotaTitle);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            TextViewBindingAdapter.setText(this.txtTitle1, quotaStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonTag
        flag 1 (0x2L): quotaTitle
        flag 2 (0x4L): quotaUsed
        flag 3 (0x8L): quotaStr
        flag 4 (0x10L): buttonTitle
        flag 5 (0x20L): quotaTotal
        flag 6 (0x40L): quotaAvailable
        flag 7 (0x80L): null
        flag 8 (0x100L): buttonTag != 2
        flag 9 (0x200L): buttonTag == 2
        flag 10 (0x400L): buttonTag != 1
        flag 11 (0x800L): buttonTag == 1
    flag mapping end*/
}
