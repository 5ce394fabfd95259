/*
 * Keeps a text input's hint, error and text in step with a FormSchema and writes the user's edits
 * back into it. setFormFieldSchema and invalidateAll set dirty bits and request a rebind.
 * executeBindings then snapshots and clears those bits under a lock and pushes the schema's label,
 * error and selected value into the views. A text watcher attached during the first full rebind
 * fires selectEtTextAttrChanged, which copies the current text into the schema's selected value.
 * Both directions share the mFormFieldSchema field, so replacing the schema redirects later edits
 * to the new object.
 */
package com.ixrotor.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;

public class FormFieldSelectBindingImpl extends FormFieldSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

            /**
             * This is the reverse path of the two-way text binding: it reads the field's text as a
             * String and stores it through setSelectedValue, and drops the edit when no schema is
             * set.
             */
            private androidx.databinding.InverseBindingListener selectEtTextAttrChanged = new androidx.databinding.InverseBindingListener() {
                @Override
                public void onChange() {
                    // Inverse of: schema.getSelectedValue()
                    //        is schema.setSelectedValue((java.lang.String) callbackArg_0)
                    java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(selectEt);
                    // schema = mFormFieldSchema
                    com.talrinia.networking.models.FormSchema schema = mFormFieldSchema;
                    boolean schemaJavaLangObjectNull = false;

                    schemaJavaLangObjectNull = (schema) != (null);
                    if (schemaJavaLangObjectNull) {

                        schema.setSelectedValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            };
    private long mDirtyFlags = -1L;

    public FormFieldSelectBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two slots: the TextInputLayout root in slot 0 and the edit text in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FormFieldSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            );
        this.etFormFieldSelect.setTag(null);
        this.selectEt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; it makes the next executeBindings run both the
                // schema block and the one-time drawable and watcher setup.
                mDirtyFlags = 2L;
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
        // Any other id returns false, which tells the caller this binding has no such variable.
        if (82 == variableId) {
            setFormFieldSchema((com.talrinia.networking.models.FormSchema) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFormFieldSchema(@Nullable com.talrinia.networking.models.FormSchema FormFieldSchema) {
        this.mFormFieldSchema = FormFieldSchema;
        synchronized(this) {
            // OR-ing in 0x1 keeps any pending full refresh. For example, a schema set right after
            // construction makes the flags 0x2 | 0x1 = 0x3, and a single pass does everything.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told the variable changed, and requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means a change that arrives during the view
        // updates sets a fresh bit and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String formFieldSchemaLabel = null;
        java.lang.String selectEtAndroidAttrTextAndroidTextAttrChanged = null;
        java.lang.String formFieldSchemaError = null;
        com.talrinia.networking.models.FormSchema formFieldSchema = mFormFieldSchema;

        // 0x3 covers both a schema change and a full refresh; with a null schema all three values
        // stay null, so the hint, error and text are cleared.
        if ((dirtyFlags & 0x3L) != 0) {

                if (formFieldSchema != null) {
                    // read formFieldSchema.label
                    formFieldSchemaLabel = formFieldSchema.getLabel();
                    // read formFieldSchema.error
                    formFieldSchemaError = formFieldSchema.getError();
                    // read formFieldSchema.selectedValue
                    selectEtAndroidAttrTextAndroidTextAttrChanged = formFieldSchema.getSelectedValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.etFormFieldSelect.setHint(formFieldSchemaLabel);
            this.etFormFieldSelect.setError(formFieldSchemaError);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectEt, selectEtAndroidAttrTextAndroidTextAttrChanged);
        }
        // Only a full refresh runs this block. A later setFormFieldSchema alone leaves the flags
        // at 0x1, and 0x1 & 0x2 = 0, so the drawable is not reloaded and no second watcher is
        // attached.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.selectEt, androidx.appcompat.content.res.AppCompatResources.getDrawable(selectEt.getContext(), R.drawable.ic_dropdown_filled));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.selectEt, null, null, null, selectEtTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): formFieldSchema
        flag 1 (0x2L): null
    flag mapping end*/
}
