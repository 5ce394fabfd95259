package com.talrinia.browselisting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the bottom_sheet_property_stats layout: 6 view slots; isWhatsAppEnabled shows or hides the
 * WhatsApp leads icon.
 */
public class BottomSheetPropertyStatsBindingImpl extends BottomSheetPropertyStatsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.talrinia.browselisting.R.id.iv_calls_leads, 1);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.ivClose, 2);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.iv_email_leads, 3);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.iv_sms_leads, 4);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.iv_whatsapp_leads, 5);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public BottomSheetPropertyStatsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private BottomSheetPropertyStatsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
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
    if (com.talrinia.browselisting.BR.isPrimaryLocaleEnabled == variableId) {
      setIsPrimaryLocaleEnabled((java.lang.Boolean) variable);
    }
    else if (com.talrinia.browselisting.BR.isWhatsAppEnabled == variableId) {
      setIsWhatsAppEnabled((java.lang.Boolean) variable);
    }
    else if (com.talrinia.browselisting.BR.propertyStats == variableId) {
      setPropertyStats((com.talrinia.common.model.api6.PropertyStats) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsPrimaryLocaleEnabled(@Nullable java.lang.Boolean isPrimaryLocaleEnabled) {
    this.mIsPrimaryLocaleEnabled = isPrimaryLocaleEnabled;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.talrinia.browselisting.BR.isPrimaryLocaleEnabled);
    super.requestRebind();
  }

  @Override
  public void setIsWhatsAppEnabled(@Nullable java.lang.Boolean isWhatsAppEnabled) {
    this.mIsWhatsAppEnabled = isWhatsAppEnabled;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.talrinia.browselisting.BR.isWhatsAppEnabled);
    super.requestRebind();
  }

  @Override
  public void setPropertyStats(@Nullable com.talrinia.common.model.api6.PropertyStats propertyStats) {
    this.mPropertyStats = propertyStats;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.talrinia.browselisting.BR.propertyStats);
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
    java.lang.Boolean isWhatsAppEnabled = mIsWhatsAppEnabled;
    int isWhatsAppEnabledViewVISIBLEViewGONE = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxIsWhatsAppEnabled = false;

    if ((dirtyFlags & 0xaL) != 0) {

        // read androidx.databinding.ViewDataBinding.safeUnbox(isWhatsAppEnabled)
        androidxDatabindingViewDataBindingSafeUnboxIsWhatsAppEnabled = androidx.databinding.ViewDataBinding.safeUnbox(isWhatsAppEnabled);
        // read safeUnbox(isWhatsAppEnabled) ? View.VISIBLE : View.GONE
        isWhatsAppEnabledViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsWhatsAppEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // The WhatsApp leads icon shows only for listings whose WhatsApp lead button is on.
      this.ivWhatsappLeads.setVisibility(isWhatsAppEnabledViewVISIBLEViewGONE);
    }
    // propertyStats and isPrimaryLocaleEnabled fed the lead counts, which this layout has no
    // views for.
  }
}
