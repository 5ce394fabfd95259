package com.talrinia.browselisting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the fragment_my_property_action_section layout: 53 view slots, no bound expressions.
 */
public class FragmentMyPropertyActionSectionBindingImpl extends FragmentMyPropertyActionSectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.talrinia.browselisting.R.id.bottomSeparator, 1);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.cellHot, 2);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.cellRefresh, 3);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.cellSuperhot, 4);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.fabPropertyActionDelete, 5);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.fabPropertyActionEdit, 6);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.fabPropertyActionHide, 7);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.fabPropertyActionShare, 8);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.groupHot, 9);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.groupRefresh, 10);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.groupSuperhot, 11);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.guideLineEnd, 12);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.guideLineStart, 13);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.guideline_cardviews_end, 14);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.guideline_cardviews_start, 15);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.img_status, 16);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.iv_leadss, 17);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.layout_add_performance, 18);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.ll_action_hide, 19);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.ll_action_share, 20);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.ll_actions, 21);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.ll_actions3, 22);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.ll_edit, 23);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.ll_leads_stats, 24);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.lytActionButtons, 25);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.lytRejectionResion, 26);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.lytSepratorPrice, 27);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.property_status, 28);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.sepratorActionButtons, 29);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.statsDevider, 30);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_ad_performance, 31);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.tvAddress, 32);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.tvCreditHot, 33);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.tvCreditHotClick, 34);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.tvCreditRefresh, 35);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.tvCreditRefreshClick, 36);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.tvCreditSuperHot, 37);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.tvCreditSuperHotClick, 38);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.tvDelete, 39);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.tvHide, 40);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_hot_head, 41);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.tvLearnMore, 42);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_price, 43);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.tvPropertyActionEdit, 44);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.tvPropertyActionShare, 45);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.tvStatsLeads, 46);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.tvStatsView, 47);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_status, 48);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_super_hot_head, 49);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.tvTitle, 50);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.tvUpgradeYourProperty, 51);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.txt_status_reason, 52);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentMyPropertyActionSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
  }

  private FragmentMyPropertyActionSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[4]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
        , (androidx.constraintlayout.widget.Group) bindings[9]
        , (androidx.constraintlayout.widget.Group) bindings[10]
        , (androidx.constraintlayout.widget.Group) bindings[11]
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[13]
        , (android.view.View) bindings[14]
        , (android.view.View) bindings[15]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.LinearLayout) bindings[22]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.LinearLayout) bindings[24]
        , (android.widget.LinearLayout) bindings[25]
        , (android.widget.LinearLayout) bindings[26]
        , (android.view.View) bindings[27]
        , (android.widget.FrameLayout) bindings[28]
        , (android.view.View) bindings[29]
        , (android.view.View) bindings[30]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[36]
        , (android.widget.TextView) bindings[37]
        , (android.widget.TextView) bindings[38]
        , (android.widget.TextView) bindings[39]
        , (android.widget.TextView) bindings[40]
        , (android.widget.TextView) bindings[41]
        , (android.widget.TextView) bindings[42]
        , (android.widget.TextView) bindings[43]
        , (android.widget.TextView) bindings[44]
        , (android.widget.TextView) bindings[45]
        , (android.widget.TextView) bindings[46]
        , (android.widget.TextView) bindings[47]
        , (android.widget.TextView) bindings[48]
        , (android.widget.TextView) bindings[49]
        , (android.widget.TextView) bindings[50]
        , (android.widget.TextView) bindings[51]
        , (android.widget.TextView) bindings[52]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    variableSet = false;
    return variableSet;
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
