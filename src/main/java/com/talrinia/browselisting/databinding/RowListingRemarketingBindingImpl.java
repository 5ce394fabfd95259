package com.talrinia.browselisting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the row_listing_remarketing layout: 20 view slots, no bound expressions.
 */
public class RowListingRemarketingBindingImpl extends RowListingRemarketingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.talrinia.browselisting.R.id.address_tv, 1);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.area_tv, 2);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.bath_tv, 3);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.bed_tv, 4);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.favourite_cb, 5);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.frequency_tv, 6);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.guideline3, 7);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.ic_virtual_tour_badge, 8);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.img_container, 9);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.item_card_listing, 10);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.iv_checked, 11);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.iv_floorplan, 12);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.iv_trucheck, 13);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.iv_video_badge, 14);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.leadBtns, 15);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.ll_lead_buttons, 16);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.price_tv, 17);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.thumb_iv, 18);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.type_tv, 19);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public RowListingRemarketingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private RowListingRemarketingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (androidx.cardview.widget.CardView) bindings[9]
        , (androidx.cardview.widget.CardView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[14]
        , (com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain) bindings[15]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.TextView) bindings[19]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x40L;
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
    if (com.talrinia.browselisting.BR.areaUtils == variableId) {
      setAreaUtils((com.talrinia.common.repositories.AreaRepository) variable);
    }
    else if (com.talrinia.browselisting.BR.convertedArea == variableId) {
      setConvertedArea((java.lang.String) variable);
    }
    else if (com.talrinia.browselisting.BR.currencyUnit == variableId) {
      setCurrencyUnit((com.talrinia.common.model.api6.CurrencyInfo) variable);
    }
    else if (com.talrinia.browselisting.BR.currencyUtils == variableId) {
      setCurrencyUtils((com.talrinia.common.repositories.CurrencyRepository) variable);
    }
    else if (com.talrinia.browselisting.BR.elevation == variableId) {
      setElevation((float) variable);
    }
    else if (com.talrinia.browselisting.BR.propertyInfo == variableId) {
      setPropertyInfo((com.talrinia.common.model.PropertyInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAreaUtils(@Nullable com.talrinia.common.repositories.AreaRepository areaUtils) {
    this.mAreaUtils = areaUtils;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.talrinia.browselisting.BR.areaUtils);
    super.requestRebind();
  }

  @Override
  public void setConvertedArea(@Nullable java.lang.String convertedArea) {
    this.mConvertedArea = convertedArea;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.talrinia.browselisting.BR.convertedArea);
    super.requestRebind();
  }

  @Override
  public void setCurrencyUnit(@Nullable com.talrinia.common.model.api6.CurrencyInfo currencyUnit) {
    this.mCurrencyUnit = currencyUnit;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.talrinia.browselisting.BR.currencyUnit);
    super.requestRebind();
  }

  @Override
  public void setCurrencyUtils(@Nullable com.talrinia.common.repositories.CurrencyRepository currencyUtils) {
    this.mCurrencyUtils = currencyUtils;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(com.talrinia.browselisting.BR.currencyUtils);
    super.requestRebind();
  }

  @Override
  public void setElevation(@Nullable float elevation) {
    this.mElevation = elevation;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(com.talrinia.browselisting.BR.elevation);
    super.requestRebind();
  }

  @Override
  public void setPropertyInfo(@Nullable com.talrinia.common.model.PropertyInfo propertyInfo) {
    this.mPropertyInfo = propertyInfo;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(com.talrinia.browselisting.BR.propertyInfo);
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
