/*
 * Keeps the ranges dialog's views in step with five variables: two hint strings, two
 * ObservableField values and a RangesDialog that handles clicks. Each setter stores its value, ORs
 * its own bit into mDirtyFlags under the lock, notifies the property and requests a rebind. The
 * two observable fields are also registered in local slots 0 and 1, so their change callbacks
 * arrive through onFieldChange and set the same bits. executeBindings takes a snapshot of the
 * flags, clears them and updates only the views whose bits, or the 0x20 catch-all bit, are set.
 */
package com.talrinia.browselisting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrinia.browselisting.BR;
import com.talrinia.browselisting.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DialogRangesBindingImpl extends DialogRangesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and slots 1 to 5 hold the five views that carry bindings (closeIb,
        // minEt, maxEt, resetTv, doneTv). The four id-only views therefore take slots 6 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.min_recycler, 6);
        sViewsWithIds.put(R.id.max_recycler, 7);
        sViewsWithIds.put(R.id.textView21, 8);
        sViewsWithIds.put(R.id.textView22, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mRangesDialogDoneClickAndroidViewViewOnClickListener;
    /**
     * The listener objects are created on first use and kept across rebinds. A rebind only
     * retargets them through setValue.
     */
    private OnClickListenerImpl1 mRangesDialogResetClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mRangesDialogCloseClickAndroidViewViewOnClickListener;

    public DialogRangesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root, five bound views and four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogRangesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local observable slots: slot 0 for maxValue and slot 1 for minValue, matching the
        // updateRegistration calls below.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.talrinia.common.ui.InputText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags on the bound views and the root once mapping has located them.
        this.closeIb.setTag(null);
        this.doneTv.setTag(null);
        this.maxEt.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.minEt.setTag(null);
        this.resetTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the catch-all bit. Every mask in executeBindings includes it, so this
                // single value refreshes every view.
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
        boolean variableSet = true;
        // Each known BR id goes to its typed setter. A value of the wrong type throws
        // ClassCastException, and an unknown id returns false.
        if (BR.minHint == variableId) {
            setMinHint((java.lang.String) variable);
        }
        else if (BR.maxValue == variableId) {
            setMaxValue((androidx.databinding.ObservableField) variable);
        }
        else if (BR.rangesDialog == variableId) {
            setRangesDialog((com.talrinia.browselisting.listing.ui.dialog.RangesDialog) variable);
        }
        else if (BR.minValue == variableId) {
            setMinValue((androidx.databinding.ObservableField) variable);
        }
        else if (BR.maxHint == variableId) {
            setMaxHint((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMinHint(@Nullable java.lang.String MinHint) {
        this.mMinHint = MinHint;
        synchronized(this) {
            // 0x4 is minHint's bit, so the next pass updates minEt's hint.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.minHint);
        // requestRebind schedules executeBindings instead of running it immediately, so several
        // setter calls in a row share one pass.
        super.requestRebind();
    }
    @Override
    public void setMaxValue(@Nullable androidx.databinding.ObservableField maxValue) {
        // Moves the slot 0 listener from the previous field to the new one. After this, set()
        // calls on the new field reach onChangeMaxValue.
        updateRegistration(0, maxValue);
        this.mMaxValue = maxValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.maxValue);
        super.requestRebind();
    }
    @Override
    public void setRangesDialog(@Nullable com.talrinia.browselisting.listing.ui.dialog.RangesDialog RangesDialog) {
        this.mRangesDialog = RangesDialog;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.rangesDialog);
        super.requestRebind();
    }
    @Override
    public void setMinValue(@Nullable androidx.databinding.ObservableField minValue) {
        // Registers minValue in slot 1, the same way maxValue uses slot 0.
        updateRegistration(1, minValue);
        this.mMinValue = minValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.minValue);
        super.requestRebind();
    }
    @Override
    public void setMaxHint(@Nullable java.lang.String MaxHint) {
        this.mMaxHint = MaxHint;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.maxHint);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Only slots 0 and 1 exist here, so
        // any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMaxValue((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeMinValue((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMaxValue(androidx.databinding.ObservableField MaxValue, int fieldId) {
        // ObservableField reports its changes with BR._all, so only that id marks the field dirty.
        // Returning true tells the base class to request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMinValue(androidx.databinding.ObservableField MinValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock. A change that arrives during the pass
        // sets new bits and triggers a later pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals so the whole pass works from one consistent set of values.
        java.lang.String minHint = mMinHint;
        java.lang.String maxValueGet = null;
        androidx.databinding.ObservableField maxValue = mMaxValue;
        com.talrinia.browselisting.listing.ui.dialog.RangesDialog rangesDialog = mRangesDialog;
        androidx.databinding.ObservableField minValue = mMinValue;
        java.lang.String minValueGet = null;
        java.lang.String maxHint = mMaxHint;
        OnClickListenerImpl rangesDialogDoneClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 rangesDialogResetClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 rangesDialogCloseClickAndroidViewViewOnClickListener = null;

        // 0x21 combines maxValue's bit 0x1 with 0x20. For example, after setMaxValue, 0x1 & 0x21
        // is non-zero and the text is refreshed. After setMaxHint alone, 0x10 & 0x21 is 0 and this
        // step is skipped.
        if ((dirtyFlags & 0x21L) != 0) {



                // If the field is null, maxValueGet stays null and maxEt's text is cleared below.
                if (maxValue != null) {
                    // read maxValue.get()
                    maxValueGet = (java.lang.String) maxValue.get();
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {



                // With no RangesDialog, all three listeners stay null, and the setOnClickListener
                // calls below remove click handling.
                if (rangesDialog != null) {
                    // read rangesDialog::doneClick
                    rangesDialogDoneClickAndroidViewViewOnClickListener = ((mRangesDialogDoneClickAndroidViewViewOnClickListener == null) ? (mRangesDialogDoneClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mRangesDialogDoneClickAndroidViewViewOnClickListener).setValue(rangesDialog);
                    // read rangesDialog::resetClick
                    rangesDialogResetClickAndroidViewViewOnClickListener = ((mRangesDialogResetClickAndroidViewViewOnClickListener == null) ? (mRangesDialogResetClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mRangesDialogResetClickAndroidViewViewOnClickListener).setValue(rangesDialog);
                    // read rangesDialog::closeClick
                    rangesDialogCloseClickAndroidViewViewOnClickListener = ((mRangesDialogCloseClickAndroidViewViewOnClickListener == null) ? (mRangesDialogCloseClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mRangesDialogCloseClickAndroidViewViewOnClickListener).setValue(rangesDialog);
                }
        }
        if ((dirtyFlags & 0x22L) != 0) {



                if (minValue != null) {
                    // read minValue.get()
                    minValueGet = (java.lang.String) minValue.get();
                }
        }
        // Uses the same 0x28 mask as the listener step above: the rangesDialog bit 0x8 or the
        // catch-all bit.
        if ((dirtyFlags & 0x28L) != 0) {

            this.closeIb.setOnClickListener(rangesDialogCloseClickAndroidViewViewOnClickListener);
            this.doneTv.setOnClickListener(rangesDialogDoneClickAndroidViewViewOnClickListener);
            this.resetTv.setOnClickListener(rangesDialogResetClickAndroidViewViewOnClickListener);
        }
        // 0x30 is maxHint's bit 0x10 plus 0x20.
        if ((dirtyFlags & 0x30L) != 0) {

            this.maxEt.setHint(maxHint);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the contents are unchanged,
            // which keeps the cursor and selection in place.
            TextViewBindingAdapter.setText(this.maxEt, maxValueGet);
        }
        // 0x24 is minHint's bit 0x4 plus 0x20.
        if ((dirtyFlags & 0x24L) != 0) {

            this.minEt.setHint(minHint);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            TextViewBindingAdapter.setText(this.minEt, minValueGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.talrinia.browselisting.listing.ui.dialog.RangesDialog value;
        public OnClickListenerImpl setValue(com.talrinia.browselisting.listing.ui.dialog.RangesDialog value) {
            this.value = value;
            // Returns null for a null target, so the caller installs no listener at all rather
            // than one that would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click to whichever RangesDialog the most recent pass supplied.
            this.value.doneClick(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.talrinia.browselisting.listing.ui.dialog.RangesDialog value;
        public OnClickListenerImpl1 setValue(com.talrinia.browselisting.listing.ui.dialog.RangesDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.resetClick(view); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.talrinia.browselisting.listing.ui.dialog.RangesDialog value;
        public OnClickListenerImpl2 setValue(com.talrinia.browselisting.listing.ui.dialog.RangesDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.closeClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): maxValue
        flag 1 (0x2L): minValue
        flag 2 (0x4L): minHint
        flag 3 (0x8L): rangesDialog
        flag 4 (0x10L): maxHint
        flag 5 (0x20L): null
    flag mapping end*/
}
