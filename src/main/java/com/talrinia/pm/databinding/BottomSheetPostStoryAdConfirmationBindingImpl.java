package com.talrinia.pm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the bottom_sheet_post_story_ad_confirmation layout: 30 view slots, no bound expressions.
 */
public class BottomSheetPostStoryAdConfirmationBindingImpl extends BottomSheetPostStoryAdConfirmationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(30);
    sIncludes.setIncludes(0, new String[] {"layout_item_credits_calculation", "custom_error_snack_bar"}, new int[] {5, 15}, new int[] {com.talrinia.pm.R.layout.layout_item_credits_calculation, app.res.LayoutIds.custom_error_snack_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.talrinia.pm.R.id.address_tv, 1);
    sViewsWithIds.put(com.talrinia.pm.R.id.btn_decrement, 2);
    sViewsWithIds.put(com.talrinia.pm.R.id.btn_increment, 3);
    sViewsWithIds.put(com.talrinia.pm.R.id.btn_post_story, 4);
    sViewsWithIds.put(com.talrinia.pm.R.id.contextMenuItemSnackbarHost, 6);
    sViewsWithIds.put(com.talrinia.pm.R.id.divider, 7);
    sViewsWithIds.put(com.talrinia.pm.R.id.guideline_end, 8);
    sViewsWithIds.put(com.talrinia.pm.R.id.guideline_start, 9);
    sViewsWithIds.put(com.talrinia.pm.R.id.guideline_thumbnail, 10);
    sViewsWithIds.put(com.talrinia.pm.R.id.guidelineTop, 11);
    sViewsWithIds.put(com.talrinia.pm.R.id.img_container, 12);
    sViewsWithIds.put(com.talrinia.pm.R.id.ivClose, 13);
    sViewsWithIds.put(com.talrinia.pm.R.id.layout_detail, 14);
    sViewsWithIds.put(com.talrinia.pm.R.id.price_tv, 16);
    sViewsWithIds.put(com.talrinia.pm.R.id.progressBar, 17);
    sViewsWithIds.put(com.talrinia.pm.R.id.root_layout, 18);
    sViewsWithIds.put(com.talrinia.pm.R.id.thumb_iv, 19);
    sViewsWithIds.put(com.talrinia.pm.R.id.tvCancel, 20);
    sViewsWithIds.put(com.talrinia.pm.R.id.tv_no_days_head, 21);
    sViewsWithIds.put(com.talrinia.pm.R.id.tv_no_days_value, 22);
    sViewsWithIds.put(com.talrinia.pm.R.id.tv_post_story_ad, 23);
    sViewsWithIds.put(com.talrinia.pm.R.id.tv_post_story_confirmation, 24);
    sViewsWithIds.put(com.talrinia.pm.R.id.tv_product, 25);
    sViewsWithIds.put(com.talrinia.pm.R.id.tvTitle, 26);
    sViewsWithIds.put(com.talrinia.pm.R.id.txt_property_package, 27);
    sViewsWithIds.put(com.talrinia.pm.R.id.type_tv, 28);
    sViewsWithIds.put(com.talrinia.pm.R.id.vw_divider2, 29);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public BottomSheetPostStoryAdConfirmationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }

  private BottomSheetPostStoryAdConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.RelativeLayout) bindings[4]
        , (com.talrinia.pm.databinding.LayoutItemCreditsCalculationBinding) bindings[5]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
        , (android.view.View) bindings[7]
        , (androidx.constraintlayout.widget.Guideline) bindings[8]
        , (androidx.constraintlayout.widget.Guideline) bindings[9]
        , (androidx.constraintlayout.widget.Guideline) bindings[10]
        , (androidx.constraintlayout.widget.Guideline) bindings[11]
        , (androidx.cardview.widget.CardView) bindings[12]
        , (android.widget.ImageButton) bindings[13]
        , (android.widget.FrameLayout) bindings[14]
        , (app.databinding.ItemRowBinding) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (android.widget.ProgressBar) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (android.widget.ImageView) bindings[19]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
        , (android.view.View) bindings[29]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.containerCreditsCalculation);
    setContainedBinding(this.llErrorContainer);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    containerCreditsCalculation.invalidateAll();
    llErrorContainer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (containerCreditsCalculation.hasPendingBindings()) {
      return true;
    }
    if (llErrorContainer.hasPendingBindings()) {
      return true;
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
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    containerCreditsCalculation.setLifecycleOwner(lifecycleOwner);
    llErrorContainer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeContainerCreditsCalculation((com.talrinia.pm.databinding.LayoutItemCreditsCalculationBinding) object, fieldId);
      case 1:
        return onChangeLlErrorContainer((app.databinding.ItemRowBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeContainerCreditsCalculation(com.talrinia.pm.databinding.LayoutItemCreditsCalculationBinding containerCreditsCalculation, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeLlErrorContainer(app.databinding.ItemRowBinding llErrorContainer, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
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
    executeBindingsOn(containerCreditsCalculation);
    executeBindingsOn(llErrorContainer);
  }
}
