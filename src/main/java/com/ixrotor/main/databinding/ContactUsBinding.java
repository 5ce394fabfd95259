package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the fragment_contact_us layout: 9 view slots, no bound expressions.
 */
public class ContactUsBinding extends FragmentContactUsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, new String[] {"contact_us_address", "layout_toolbar", "contact_us_form_layout", "fragment_contact_us_phone"}, new int[] {1, 3, 5, 8}, new int[] {com.bayut.bayuteg.R.layout.contact_us_address, app.res.LayoutIds.layout_toolbar, com.bayut.bayuteg.R.layout.contact_us_form_layout, com.bayut.bayuteg.R.layout.fragment_contact_us_phone});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.bayut.bayuteg.R.id.contact_us_main_layout, 2);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.contraint_main, 4);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.pager_divider, 6);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.pager_divider2, 7);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ContactUsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ContactUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 4
        , (com.ixrotor.main.databinding.ContactUsAddressBinding) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (app.databinding.ToolbarBinding) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (com.ixrotor.main.databinding.ContactUsFormLayoutBinding) bindings[5]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[7]
        , (com.ixrotor.main.databinding.ContactUsPhoneFragmentBinding) bindings[8]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.addressLayout);
    setContainedBinding(this.contactUsToolbar);
    setContainedBinding(this.laytInputForm);
    setContainedBinding(this.phoneLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x80L;
    }
    addressLayout.invalidateAll();
    contactUsToolbar.invalidateAll();
    laytInputForm.invalidateAll();
    phoneLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (addressLayout.hasPendingBindings()) {
      return true;
    }
    if (contactUsToolbar.hasPendingBindings()) {
      return true;
    }
    if (laytInputForm.hasPendingBindings()) {
      return true;
    }
    if (phoneLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (25 == variableId) {
      setCallButtonClickListener((com.ixrotor.main.interfaces.CallWhatsAppListener) variable);
    }
    else if (119 == variableId) {
      setLanguage((java.lang.String) variable);
    }
    else if (146 == variableId) {
      setModel((com.ixrotor.main.models.ContactFormModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCallButtonClickListener(@Nullable com.ixrotor.main.interfaces.CallWhatsAppListener callButtonClickListener) {
    this.mCallButtonClickListener = callButtonClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  public void setLanguage(@Nullable java.lang.String language) {
    this.mLanguage = language;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(119);
    super.requestRebind();
  }

  @Override
  public void setModel(@Nullable com.ixrotor.main.models.ContactFormModel model) {
    this.mModel = model;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(146);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    addressLayout.setLifecycleOwner(lifecycleOwner);
    contactUsToolbar.setLifecycleOwner(lifecycleOwner);
    laytInputForm.setLifecycleOwner(lifecycleOwner);
    phoneLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeAddressLayout((com.ixrotor.main.databinding.ContactUsAddressBinding) object, fieldId);
      case 1:
        return onChangeContactUsToolbar((app.databinding.ToolbarBinding) object, fieldId);
      case 2:
        return onChangeLaytInputForm((com.ixrotor.main.databinding.ContactUsFormLayoutBinding) object, fieldId);
      case 3:
        return onChangePhoneLayout((com.ixrotor.main.databinding.ContactUsPhoneFragmentBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeAddressLayout(com.ixrotor.main.databinding.ContactUsAddressBinding addressLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeContactUsToolbar(app.databinding.ToolbarBinding contactUsToolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeLaytInputForm(com.ixrotor.main.databinding.ContactUsFormLayoutBinding laytInputForm, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangePhoneLayout(com.ixrotor.main.databinding.ContactUsPhoneFragmentBinding phoneLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    executeBindingsOn(addressLayout);
    executeBindingsOn(contactUsToolbar);
    executeBindingsOn(laytInputForm);
    executeBindingsOn(phoneLayout);
  }
}
