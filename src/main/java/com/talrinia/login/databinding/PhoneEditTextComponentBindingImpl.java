/*
 * Binds a field-type string and a text string onto a PhoneEditTextRevision1 that is the layout's
 * root, and copies edits from that view back into the text variable. Setters store the value, set
 * a bit in mDirtyFlags under the instance lock and request a rebind. executeBindings then takes
 * and clears those bits and pushes only the affected values to the view. A full invalidation,
 * which the constructor triggers, also applies fixed styling from resources and attaches the text
 * watcher that drives the reverse path.
 */
package com.talrinia.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrinia.login.BR;
import com.talrinia.login.R;

public class PhoneEditTextComponentBindingImpl extends PhoneEditTextComponentBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.talrinia.common.phonefield.PhoneEditTextRevision1 mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView0textAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of text
            //         is text.setText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.talrinia.common.util.bindingAdapters.DataBindingAdapters.captureTextValue(mboundView0);
            setText(callbackArg_0);
        }
    };
    // End Inverse Binding Event Handlers
    private long mDirtyFlags = -1L;
    public PhoneEditTextComponentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PhoneEditTextComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.talrinia.common.phonefield.PhoneEditTextRevision1) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets only 0x4, which every mask in executeBindings includes, so the first pass writes
        // the field type, the text and the styling.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Unknown ids return false; a non-String value for a known id fails the cast with
        // ClassCastException.
        if (BR.fieldType == variableId) {
            setFieldType((java.lang.String) variable);
        }
        else if (BR.text == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFieldType(@Nullable java.lang.String FieldType) {
        this.mFieldType = FieldType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fieldType);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.text);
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
            // Copying and clearing in one locked step means a setter that runs during this pass
            // marks the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fieldType = mFieldType;
        java.lang.String text = mText;

        // Mask 0x5 is fieldType or full. After only setText the flags are 0x2, and 0x2 & 0x5 is 0,
        // so the field type is not pushed again.
        if (((dirtyFlags) & (0x5L)) != 0) {
            this.mboundView0.setFieldType(fieldType);
        }
        // Only a full invalidation restyles the view and attaches the watcher, so a plain
        // setFieldType or setText never re-attaches it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setDesignType(this.mboundView0.getResources().getString(R.string.DESIGN_TYPE_NEW));
            this.mboundView0.setHintTextColor(getColorFromResource(this.mboundView0, R.color.text_color_7));
            this.mboundView0.setPaddingBottom(this.mboundView0.getResources().getDimension(R.dimen._7sdp));
            this.mboundView0.setPaddingEnd(this.mboundView0.getResources().getDimension(R.dimen._10sdp));
            this.mboundView0.setPaddingStart(this.mboundView0.getResources().getDimension(R.dimen._10sdp));
            this.mboundView0.setPaddingTop(this.mboundView0.getResources().getDimension(R.dimen._7sdp));
            this.mboundView0.setTextColor(getColorFromResource(this.mboundView0, R.color.text_color_6));
            this.mboundView0.setTextSize(this.mboundView0.getResources().getDimension(R.dimen._12ssp));
            com.talrinia.common.util.bindingAdapters.DataBindingAdapters.setTextWatcher(this.mboundView0, null, mboundView0textAttrChanged);
        }
        if (((dirtyFlags) & (0x6L)) != 0) {
            this.mboundView0.setText(text);
        }
    }
    /* flag mapping
        flag 0 (0x1L): fieldType
        flag 1 (0x2L): text
        flag 2 (0x4L): null
    flag mapping end*/
}
