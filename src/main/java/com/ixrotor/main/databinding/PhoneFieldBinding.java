/*
 * Binds a phone input to a FormSchema in both directions. The schema's selected value goes into
 * the edit text and its error into the enclosing input layout, and typed text is written back
 * through setSelectedValue. setFormFieldSchema sets dirty bit 0x1 and invalidateAll sets 0x2. Only
 * a 0x2 pass applies the fixed design type, colours, paddings and text size and installs the text
 * watcher, while either bit pushes value and error to the views.
 */
package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ixrotor.main.ui.CpmlFormTextInputLayout;
import com.talrinia.common.phonefield.PhoneEditTextRevision1;
import com.talrinia.common.util.bindingAdapters.DataBindingAdapters;
import com.talrinia.networking.models.FormSchema;
import com.talrinia.pm.R;

public class PhoneFieldBinding extends CpmlFormFieldPhoneBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // Writes the text typed into phoneEt back into the form field schema
    private InverseBindingListener phoneEttextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = DataBindingAdapters.captureTextValue(phoneEt);
            boolean formFieldSchemaJavaLangObjectNull = false;
            // The current mFormFieldSchema is read on every change instead of being captured once,
            // so the listener follows later calls to setFormFieldSchema.
            FormSchema formFieldSchema = mFormFieldSchema;

            formFieldSchemaJavaLangObjectNull = (formFieldSchema) != (null);
            // With no schema bound, the typed text is dropped.
            if (formFieldSchemaJavaLangObjectNull) {




                formFieldSchema.setSelectedValue(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public PhoneFieldBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the input layout at 0 and the edit text at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PhoneFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (PhoneEditTextRevision1) bindings[1],
                (CpmlFormTextInputLayout) bindings[0]
        );
        // Tags are cleared once both views are held in fields.
        this.phoneEt.setTag(null);
        this.phoneTextinput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only this bit applies the static styling and the watcher, so assigning a schema
            // alone (0x1) never reapplies them.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 82 is accepted; a value of another type throws ClassCastException.
        if (82 == variableId) {
            setFormFieldSchema((FormSchema) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFormFieldSchema(FormSchema formFieldSchema) {
        // The schema is stored before the bit is set, so both the rebind and the watcher see it.
        this.mFormFieldSchema = formFieldSchema;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The bits are taken and cleared atomically, so a setter racing with this pass leaves
            // its bit for the next pass.
            mDirtyFlags = 0;
        }
        FormSchema formFieldSchema = mFormFieldSchema;
        java.lang.String formFieldSchemaError = null;
        java.lang.String formFieldSchemaPhoneValueJavaLangStringNull = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null schema both values stay null, and null is passed to setText and
            // setError.
            if (formFieldSchema != null) {
                formFieldSchemaError = formFieldSchema.getError();
                formFieldSchemaPhoneValueJavaLangStringNull = formFieldSchema.getSelectedValue();
            }
        }
        // Static view attributes and the text watcher are only applied on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {

            // Design type, colours, paddings and text size come from resources and do not depend
            // on the schema.
            this.phoneEt.setDesignType(this.phoneEt.getResources().getString(R.string.DESIGN_TYPE_NEW

            ));

            this.phoneEt.setHintTextColor(ViewDataBinding.getColorFromResource(phoneEt, R.color.text_color_7

            ));
            this.phoneEt.setPaddingBottom(this.phoneEt.getResources().getDimension(com.bayut.bayuteg.R.dimen._7sdp

            ));
            this.phoneEt.setPaddingEnd(this.phoneEt.getResources().getDimension(R.dimen._10sdp

            ));
            this.phoneEt.setPaddingStart(this.phoneEt.getResources().getDimension(R.dimen._10sdp

            ));
            this.phoneEt.setPaddingTop(this.phoneEt.getResources().getDimension(com.bayut.bayuteg.R.dimen._7sdp

            ));
            this.phoneEt.setTextColor(ViewDataBinding.getColorFromResource(phoneEt, com.bayut.bayuteg.R.color.text_color_6

            ));
            this.phoneEt.setTextSize(this.phoneEt.getResources().getDimension(com.bayut.bayuteg.R.dimen._12ssp

            ));

            {
                // The watcher is installed only in a full-rebind pass, not on every schema change.
                DataBindingAdapters.setTextWatcher(this.phoneEt, null,

                        phoneEttextAttrChanged
                );
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // After setFormFieldSchema the flags are 0x1. Since 0x1 & 0x3 = 1, text and error
            // update here, while the styling block above is skipped (0x1 & 0x2 = 0).
            this.phoneEt.setText(formFieldSchemaPhoneValueJavaLangStringNull);
            this.phoneTextinput.setError(formFieldSchemaError);
        }
    }

}
