/*
 * Two-way binds a text field to a form schema object. The schema's label, error and selected value
 * flow into a TextInputLayout and its edit text, and edits flow back into the selected value.
 * setFormFieldSchema, or setVariable with its id, marks bit 0x1 and requests a pass; invalidateAll
 * marks 0x2, which also attaches the text watcher. executeBindings reads the schema once per pass,
 * and the inverse listener writes to whatever schema is current when the user types.
 */
package com.ixrotor.main.databinding;

import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FormFieldInputBinding extends FormFieldTextAreaBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because both views, the root layout and the edit text, are found through layout tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public FormFieldInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String strError = null;
        java.lang.String strHint = null;
        java.lang.String valueText = null;
        com.talrinia.networking.models.FormSchema formFieldSchema = this.mFormFieldSchema;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null schema leaves hint, error and text null, so the pass clears the field rather
            // than keeping the previous schema's values.
            if (formFieldSchema != null) {

                strError = formFieldSchema.getError();

                strHint = formFieldSchema.getLabel();

                valueText = formFieldSchema.getSelectedValue();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            this.etInputArea.setHint(strHint);
            this.etInputArea.setError(strError);

            // The adapter leaves the edit text alone when its contents already match the value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputAreaEt, valueText);
        }
        // Only bit 0x2, set by invalidateAll, attaches the watcher, so it is installed once during
        // construction and not again when the schema changes.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputAreaEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, inputAreaEtandroidTextAttrChanged);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 82 is the same id setFormFieldSchema passes to notifyPropertyChanged; any other id is
        // rejected and changes nothing.
        if (82 == variableId) {
            setFormFieldSchema((com.talrinia.networking.models.FormSchema) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFormFieldSchema(com.talrinia.networking.models.FormSchema FormFieldSchema) {
        // The field is assigned before the flag is raised, so the pass started by requestRebind
        // reads the new schema.
        this.mFormFieldSchema = FormFieldSchema;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Two-way binding: copies the edited text back into the schema's selected value
    private InverseBindingListener inputAreaEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputAreaEtandroidTextAttrOldValue = TextViewBindingAdapter.getTextString(inputAreaEt);

            com.talrinia.networking.models.FormSchema formFieldSchema = mFormFieldSchema;


            // Edits typed while no schema is set are dropped; the write marks no dirty bit, so it
            // does not start another pass.
            boolean formFieldSchemaJavaLangObjectNull = (formFieldSchema) != (null);
            if (formFieldSchemaJavaLangObjectNull) {

                formFieldSchema.setSelectedValue(inputAreaEtandroidTextAttrOldValue);
            }
        }
    };

    private FormFieldInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.textfield.TextInputLayout) bindings[0]
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
        );

        this.etInputArea.setTag(null);
        this.inputAreaEt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
