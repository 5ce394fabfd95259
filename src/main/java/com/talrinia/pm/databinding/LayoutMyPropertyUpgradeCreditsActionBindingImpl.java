/*
 * Binds nine string and drawable values onto the views of an upgrade-credits action row. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind. Later,
 * executeBindings copies onto the views only the values whose bits are set. Two of the strings are
 * color strings parsed with Color.parseColor, the other strings become view text, and the two
 * drawables become backgrounds. Bit 0x200 means every value is stale; invalidateAll sets it,
 * including once from the constructor, so the first pass writes every view. The flag word is only
 * read or changed while holding this object's lock.
 */
package com.talrinia.pm.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.BR;
import com.talrinia.pm.R;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LayoutMyPropertyUpgradeCreditsActionBindingImpl extends LayoutMyPropertyUpgradeCreditsActionBinding {

    /**
     * No included layouts are wired into this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to slots 7 to 10 of the 11-slot array that mapBindings fills; slots 0 to 6
     * are found through the layout's binding tags instead of by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvNewTag, 7);
        sViewsWithIds.put(R.id.shimmer_credits_layout, 8);
        sViewsWithIds.put(R.id.tv_credits_expiry, 9);
        sViewsWithIds.put(R.id.progress_bar, 10);
    }

    public LayoutMyPropertyUpgradeCreditsActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the highest index used, 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutMyPropertyUpgradeCreditsActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order; for example
        // slot 10 is the ProgressBar and slot 0 the root ConstraintLayout. The 0 is the number of
        // observable local fields, which is why onFieldChange has nothing to track.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Once the views sit in fields, the binding tags used to find them are cleared.
        this.rlAction.setTag(null);
        this.rootView.setTag(null);
        this.tvApplyCredits.setTag(null);
        this.tvCreditType.setTag(null);
        this.tvCreditsAvailable.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Sets the all-bit, so the first binding pass writes every view even though no setter has
        // run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x200 is in every mask in executeBindings, so this bit
                // alone forces all nine view writes.
                mDirtyFlags = 0x200L;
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
        if (BR.creditType == variableId) {
            setCreditType((String) variable);
        }
        else if (BR.actionTxtColor == variableId) {
            setActionTxtColor((String) variable);
        }
        else if (BR.txtColor == variableId) {
            setTxtColor((String) variable);
        }
        else if (BR.desc == variableId) {
            setDesc((String) variable);
        }
        else if (BR.creditAvailable == variableId) {
            setCreditAvailable((String) variable);
        }
        else if (BR.creditTypeBackground == variableId) {
            setCreditTypeBackground((Drawable) variable);
        }
        else if (BR.actionText == variableId) {
            setActionText((String) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.actionBackground == variableId) {
            setActionBackground((Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter runs in the same order: store the value, set its own bit under the lock, notify
     * property observers, then request a rebind; the view itself is touched only later, in
     * executeBindings.
     */
    @Override
    public void setCreditType(@Nullable String CreditType) {
        this.mCreditType = CreditType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.creditType);
        super.requestRebind();
    }
    /**
     * Bit 0x2. During binding this string is parsed as the text color of tvApplyCredits, so it
     * must be accepted by Color.parseColor before any pass that includes 0x2 or 0x200, the first
     * pass among them.
     */
    @Override
    public void setActionTxtColor(@Nullable String ActionTxtColor) {
        this.mActionTxtColor = ActionTxtColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.actionTxtColor);
        super.requestRebind();
    }
    /**
     * Bit 0x4. Parsed as the text color of tvCreditType, with the same parse requirement as
     * actionTxtColor.
     */
    @Override
    public void setTxtColor(@Nullable String TxtColor) {
        this.mTxtColor = TxtColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.txtColor);
        super.requestRebind();
    }
    @Override
    public void setDesc(@Nullable String Desc) {
        this.mDesc = Desc;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.desc);
        super.requestRebind();
    }
    @Override
    public void setCreditAvailable(@Nullable String CreditAvailable) {
        this.mCreditAvailable = CreditAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.creditAvailable);
        super.requestRebind();
    }
    @Override
    public void setCreditTypeBackground(@Nullable Drawable CreditTypeBackground) {
        this.mCreditTypeBackground = CreditTypeBackground;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.creditTypeBackground);
        super.requestRebind();
    }
    @Override
    public void setActionText(@Nullable String ActionText) {
        this.mActionText = ActionText;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.actionText);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setActionBackground(@Nullable Drawable ActionBackground) {
        this.mActionBackground = ActionBackground;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.actionBackground);
        super.requestRebind();
    }

    /**
     * Always false: the parent was given zero observable fields, so no field change can mark this
     * binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a bit that a setter sets during this
        // pass survives for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read after the lock is released. A setter that runs in between is seen here
        // and also leaves its bit set, which triggers one more pass that writes the same value
        // again.
        java.lang.String creditType = mCreditType;
        java.lang.String actionTxtColor = mActionTxtColor;
        // Stays 0 only when mask 0x202 is clear, and the color is applied under that same mask, so
        // the 0 never reaches a view.
        int actionTxtColorR0 = 0;
        java.lang.String txtColor = mTxtColor;
        int txtColorR0 = 0;
        java.lang.String desc = mDesc;
        java.lang.String creditAvailable = mCreditAvailable;
        android.graphics.drawable.Drawable creditTypeBackground = mCreditTypeBackground;
        java.lang.String actionText = mActionText;
        android.graphics.drawable.Drawable actionBackground = mActionBackground;
        java.lang.String title = mTitle;

        // Example: after only setActionTxtColor, dirtyFlags is 0x2, and 0x2 & 0x202 is nonzero, so
        // the string is parsed here and applied at the matching check below. A string that
        // parseColor rejects makes it throw, ending this pass.
        if ((dirtyFlags & 0x202L) != 0) {
                actionTxtColorR0 = Color.parseColor(actionTxtColor);
        }
        if ((dirtyFlags & 0x204L) != 0) {
                txtColorR0 = Color.parseColor(txtColor);
        }
        // 0x300 is actionBackground's bit 0x100 plus the all-bit 0x200. Each check below pairs one
        // value's bit with 0x200 in the same way.
        if ((dirtyFlags & 0x300L) != 0) {
            ViewBindingAdapter.setBackground(this.rlAction, actionBackground);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            TextViewBindingAdapter.setText(this.tvApplyCredits, actionText);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            this.tvApplyCredits.setTextColor(actionTxtColorR0);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            ViewBindingAdapter.setBackground(this.tvCreditType, creditTypeBackground);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            TextViewBindingAdapter.setText(this.tvCreditType, creditType);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.tvCreditType.setTextColor(txtColorR0);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            TextViewBindingAdapter.setText(this.tvCreditsAvailable, creditAvailable);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            TextViewBindingAdapter.setText(this.tvDescription, desc);
        }
        // Example: after only setTitle, dirtyFlags is 0x80. 0x80 & 0x280 is nonzero while every
        // other mask gives zero, so only tvTitle changes.
        if ((dirtyFlags & 0x280L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): creditType
        flag 1 (0x2L): actionTxtColor
        flag 2 (0x4L): txtColor
        flag 3 (0x8L): desc
        flag 4 (0x10L): creditAvailable
        flag 5 (0x20L): creditTypeBackground
        flag 6 (0x40L): actionText
        flag 7 (0x80L): title
        flag 8 (0x100L): actionBackground
        flag 9 (0x200L): null
    flag mapping end*/
}
