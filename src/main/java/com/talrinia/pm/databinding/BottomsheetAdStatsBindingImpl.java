package com.talrinia.pm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the bottomsheet_ad_stats layout: 15 view slots, no bound expressions.
 */
public class BottomsheetAdStatsBindingImpl extends BottomsheetAdStatsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.talrinia.pm.R.id.bottomsheet_header, 1);
    sViewsWithIds.put(com.talrinia.pm.R.id.txt_head_property_sec, 2);
    sViewsWithIds.put(com.talrinia.pm.R.id.div, 3);
    sViewsWithIds.put(com.talrinia.pm.R.id.grp, 4);
    sViewsWithIds.put(com.talrinia.pm.R.id.lead_stats, 5);
    sViewsWithIds.put(com.talrinia.pm.R.id.iv_calls_leads, 6);
    sViewsWithIds.put(com.talrinia.pm.R.id.ivClose, 7);
    sViewsWithIds.put(com.talrinia.pm.R.id.iv_email_leads, 8);
    sViewsWithIds.put(com.talrinia.pm.R.id.iv_sms_leads, 9);
    sViewsWithIds.put(com.talrinia.pm.R.id.iv_whatsapp_leads, 10);
    sViewsWithIds.put(com.talrinia.pm.R.id.tv_email_leads, 11);
    sViewsWithIds.put(com.talrinia.pm.R.id.tv_phone_leads, 12);
    sViewsWithIds.put(com.talrinia.pm.R.id.tv_sms_leads, 13);
    sViewsWithIds.put(com.talrinia.pm.R.id.tv_whats_app_leads, 14);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public BottomsheetAdStatsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private BottomsheetAdStatsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.view.View) bindings[3]
        , (androidx.constraintlayout.widget.Group) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[2]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
    if (com.talrinia.pm.BR.isPrimaryLocaleEnabled == variableId) {
      setIsPrimaryLocaleEnabled((java.lang.Boolean) variable);
    }
    else if (com.talrinia.pm.BR.isWhatsAppEnabled == variableId) {
      setIsWhatsAppEnabled((java.lang.Boolean) variable);
    }
    else if (com.talrinia.pm.BR.propertyStats == variableId) {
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
    notifyPropertyChanged(com.talrinia.pm.BR.isPrimaryLocaleEnabled);
    super.requestRebind();
  }

  @Override
  public void setIsWhatsAppEnabled(@Nullable java.lang.Boolean isWhatsAppEnabled) {
    this.mIsWhatsAppEnabled = isWhatsAppEnabled;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.talrinia.pm.BR.isWhatsAppEnabled);
    super.requestRebind();
  }

  @Override
  public void setPropertyStats(@Nullable com.talrinia.common.model.api6.PropertyStats propertyStats) {
    this.mPropertyStats = propertyStats;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.talrinia.pm.BR.propertyStats);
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
