package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the contact_us_form_layout layout: 22 view slots, no bound expressions.
 */
public class ContactUsBinding3 extends ContactUsFormLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.bayut.bayuteg.R.id.activity_email_input_field, 1);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.activity_email_message_title, 2);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.activity_email_name, 3);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.contact_us_additional_message, 4);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.contact_us_phone_error, 5);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.contact_us_phone_title, 6);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.email_et, 7);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.email_textinput, 8);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.message_et, 9);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.message_textinput, 10);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.name_et, 11);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.name_textinput, 12);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.phone_et, 13);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.rl_send_email, 14);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.send_layout, 15);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.subheading_tv, 16);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.subject_et, 17);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.subject_textinput, 18);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.text_view15, 19);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.tinput_subject, 20);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.tv_quota_lbl, 21);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ContactUsBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private ContactUsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (com.google.android.material.textfield.TextInputEditText) bindings[7]
        , (com.google.android.material.textfield.TextInputLayout) bindings[8]
        , (com.google.android.material.textfield.TextInputEditText) bindings[9]
        , (com.talrinia.common.ui.CustomTextInputLayout) bindings[10]
        , (com.google.android.material.textfield.TextInputEditText) bindings[11]
        , (com.google.android.material.textfield.TextInputLayout) bindings[12]
        , (com.talrinia.common.phonefield.PhoneEditTextRevision2) bindings[13]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (com.google.android.material.textfield.TextInputEditText) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (com.google.android.material.textfield.TextInputLayout) bindings[20]
        , (android.widget.TextView) bindings[21]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (146 == variableId) {
      setModel((com.ixrotor.main.models.ContactFormModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.ixrotor.main.models.ContactFormModel model) {
    this.mModel = model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(146);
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
  }
}
