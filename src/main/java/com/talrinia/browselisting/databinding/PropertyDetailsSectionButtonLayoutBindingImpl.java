package com.talrinia.browselisting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the property_details_section_button_layout layout: 7 view slots, no bound expressions.
 */
public class PropertyDetailsSectionButtonLayoutBindingImpl extends PropertyDetailsSectionButtonLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.talrinia.browselisting.R.id.container, 1);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.iv_arrow, 2);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.ivIcon, 3);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.top_bottom, 4);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.txt_desc, 5);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.txt_title, 6);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public PropertyDetailsSectionButtonLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private PropertyDetailsSectionButtonLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (com.talrinia.browselisting.BR.bgcolor == variableId) {
      setBgcolor((java.lang.Integer) variable);
    }
    else if (com.talrinia.browselisting.BR.desc == variableId) {
      setDesc((java.lang.String) variable);
    }
    else if (com.talrinia.browselisting.BR.icon == variableId) {
      setIcon((android.graphics.drawable.Drawable) variable);
    }
    else if (com.talrinia.browselisting.BR.title == variableId) {
      setTitle((java.lang.String) variable);
    }
    else if (com.talrinia.browselisting.BR.visibility == variableId) {
      setVisibility((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBgcolor(@Nullable java.lang.Integer bgcolor) {
    this.mBgcolor = bgcolor;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.talrinia.browselisting.BR.bgcolor);
    super.requestRebind();
  }

  @Override
  public void setDesc(@Nullable java.lang.String desc) {
    this.mDesc = desc;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.talrinia.browselisting.BR.desc);
    super.requestRebind();
  }

  @Override
  public void setIcon(@Nullable android.graphics.drawable.Drawable icon) {
    this.mIcon = icon;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.talrinia.browselisting.BR.icon);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable java.lang.String title) {
    this.mTitle = title;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(com.talrinia.browselisting.BR.title);
    super.requestRebind();
  }

  @Override
  public void setVisibility(@Nullable java.lang.Integer visibility) {
    this.mVisibility = visibility;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(com.talrinia.browselisting.BR.visibility);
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
