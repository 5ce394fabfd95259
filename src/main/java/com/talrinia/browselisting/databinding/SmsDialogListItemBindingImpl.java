/*
 * Shows the communication model's number in the row's text view; the checkbox is mapped but no
 * value is bound to it. setCommunicationModel stores the model, sets bit 0x1 and schedules a
 * rebind. executeBindings snapshots and clears the bits, then writes the number when 0x1 or the
 * full-invalidation bit 0x2 is set. The model is not observed, so changes inside it show only
 * after it is set again or invalidateAll runs.
 */
package com.talrinia.browselisting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.BR;
import com.talrinia.browselisting.R;

public class SmsDialogListItemBindingImpl extends SmsDialogListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The checkbox is found by id in slot 2; the number text view sits in slot 1 and is found
        // by its tag.
        sViewsWithIds.put(R.id.checkbox, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SmsDialogListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SmsDialogListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed slots: the model is stored without a change listener.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies in mask 0x3, so a full invalidation rewrites the number.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell the variable was not taken.
        if (BR.communicationModel == variableId) {
            setCommunicationModel((com.talrinia.browselisting.communication.CommunicationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommunicationModel(@Nullable com.talrinia.browselisting.communication.CommunicationModel CommunicationModel) {
        // Stored without updateRegistration, so later property changes on the model do not trigger
        // a rebind.
        this.mCommunicationModel = CommunicationModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.communicationModel);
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
            mDirtyFlags = 0;
        }
        com.talrinia.browselisting.communication.CommunicationModel communicationModel = mCommunicationModel;
        java.lang.String communicationModelNumber = null;

        // Mask 0x3 combines the model bit (0x1) and full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                if (communicationModel != null) {
                    // read communicationModel.getNumber()
                    communicationModelNumber = communicationModel.getNumber();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model the value stays null and null is passed as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumber, communicationModelNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): communicationModel
        flag mapping end*/
}
