/*
 * Two-way binds one text form field to a FormSchema. executeBindings copies the schema's label
 * into the edit text's hint, its error onto the surrounding TextInputLayout and its selected value
 * into the text, while the inverse listener copies edits back into the schema. setFormFieldSchema
 * raises bit 0x1 and invalidateAll raises 0x2. Both match mask 0x3 for the view updates, but only
 * 0x2 installs the text watcher that drives the listener, so the invalidateAll in the constructor
 * attaches it on the first pass.
 */
package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FormFieldBinding extends CpmlFormFieldTextBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are no id-only views: both mapped slots, 0 and 1, carry bindings.
    sViewsWithIds = null;
  }
  // Writes text typed into textFiledEt back to mFormFieldSchema.selectedValue
  private androidx.databinding.InverseBindingListener textFiledEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
      @Override
      public void onChange() {
          java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textFiledEt);
          com.talrinia.networking.models.FormSchema mFormFieldSchema = FormFieldBinding.this.mFormFieldSchema;
          boolean mFormFieldSchemaJavaLangObjectNull = false;

          // With a null schema, typed text is still read from the view but is dropped.
          mFormFieldSchemaJavaLangObjectNull = (mFormFieldSchema) != (null);
          if (mFormFieldSchemaJavaLangObjectNull) {
              mFormFieldSchema.setSelectedValue(((java.lang.String) (callbackArg_0)));
          }
      }
  };
  /**
   * Starts all-ones; the invalidateAll in the constructor replaces it with 0x2, so the first pass
   * both fills the views and attaches the watcher.
   */
  private long mDirtyFlags = -1L;

  public FormFieldBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FormFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.textfield.TextInputLayout) bindings[0]
        , (com.google.android.material.textfield.TextInputEditText) bindings[1]
        );
    this.etTextField.setTag(null);
    this.textFiledEt.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than 82 is rejected with false and leaves the schema unchanged.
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
      mDirtyFlags |= 0x1L;
    }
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.talrinia.networking.models.FormSchema formFieldSchema = mFormFieldSchema;
    java.lang.String formFieldSchemaLabel = null;
    java.lang.String formFieldSchemaError = null;
    java.lang.String formFieldSchemaSelectedValue = null;

    if ((dirtyFlags & 0x3L) != 0) {
                // With a null schema all three locals stay null, so the pass below clears the
                // error, the hint and the text.
                if (formFieldSchema != null) {
                    // read formFieldSchema.label
                    formFieldSchemaLabel = formFieldSchema.getLabel();
                    // read formFieldSchema.error
                    formFieldSchemaError = formFieldSchema.getError();
                    // read formFieldSchema.selectedValue
                    formFieldSchemaSelectedValue = formFieldSchema.getSelectedValue();
                }
    }
    // The text is set before the watcher is attached in the same pass, so on the first pass the
    // initial value is not fed back through the inverse listener.
    if ((dirtyFlags & 0x3L) != 0) {
      this.etTextField.setError(formFieldSchemaError);
      this.textFiledEt.setHint(formFieldSchemaLabel);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFiledEt, formFieldSchemaSelectedValue);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // Runs only when 0x2 is set. A later setFormFieldSchema raises just 0x1, so the watcher
      // stays in place and reads the current mFormFieldSchema field on each change.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textFiledEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textFiledEtandroidTextAttrChanged);
    }
  }
}
