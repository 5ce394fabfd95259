package com.talrinia.browselisting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the fragment_story_ad_detail layout: 37 view slots, no bound expressions.
 */
public class FragmentStoryAdDetailBindingImpl extends FragmentStoryAdDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.talrinia.browselisting.R.id.btn_toggle_favourite, 1);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.btn_view_details, 2);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.click_guide, 3);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.gradient_limit_view, 4);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.groupMyPropertyItems, 5);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.group_views, 6);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.guideline_bottom, 7);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.guideline_bottom2, 8);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.guideline_bottom3, 9);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.guideline_left, 10);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.guideline_right, 11);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.guidelineTop, 12);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.ic_delete_menu, 13);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.iv_agency_photo, 14);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.iv_close_story, 15);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.iv_story, 16);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.ll_lead_buttons, 17);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.loader, 18);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.mainLayout, 19);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.next_photo, 20);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.pb_img_loader, 21);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.prev_photo, 22);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.pv_stories, 23);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.storty_leads_icon, 24);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.storty_views_icon, 25);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_area, 26);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_area_type, 27);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_bath, 28);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_bed, 29);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.tvDescription, 30);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.tvLeadsCount, 31);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_location, 32);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_price, 33);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_purpose, 34);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.tvViews, 35);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.vw_no_internet_message, 36);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentStoryAdDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
  }

  private FragmentStoryAdDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
        , (androidx.appcompat.widget.AppCompatButton) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (android.view.View) bindings[4]
        , (androidx.constraintlayout.widget.Group) bindings[5]
        , (androidx.constraintlayout.widget.Group) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[7]
        , (androidx.constraintlayout.widget.Guideline) bindings[8]
        , (androidx.constraintlayout.widget.Guideline) bindings[9]
        , (androidx.constraintlayout.widget.Guideline) bindings[10]
        , (androidx.constraintlayout.widget.Guideline) bindings[11]
        , (androidx.constraintlayout.widget.Guideline) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.LinearLayout) bindings[17]
        , (android.view.View) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        , (android.view.View) bindings[20]
        , (android.widget.ProgressBar) bindings[21]
        , (android.view.View) bindings[22]
        , (jp.shts.android.storiesprogressview.StoriesProgressView) bindings[23]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.ImageView) bindings[25]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
        , (android.widget.TextView) bindings[27]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
        , (android.widget.TextView) bindings[32]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
        , (android.widget.TextView) bindings[34]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
        , (android.view.View) bindings[36]);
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
