/*
 * Fills the property detail screen's view fields from the inflated tree and keeps two included
 * layouts, an error view and a bottom sheet, in step with it. mapBindings collects 21 slots,
 * guided by sIncludes for the two includes and by sViewsWithIds for views found by id. The private
 * constructor hands the slots to the parent, clears the tags of the three tagged views, links the
 * included bindings and tags the root. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each act on this binding and then on both included bindings, so a rebind here
 * also runs their pending work.
 */
package com.talrinia.browselisting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.BR;
import com.talrinia.browselisting.R;

import app.databinding.ErrorViewBinding;
import app.res.LayoutIds;

public class PropertyDetailFragmentBindingImpl extends PropertyDetailFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The array has 21 slots in all. setIncludes(0, ...) places layout_error inside the view in
    // slot 0 and maps it to slot 6, and setIncludes(1, ...) places the bottom sheet inside slot 1
    // and maps it to slot 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(21);
    sIncludes.setIncludes(0, new String[] {"layout_error"}, new int[] {6}, new int[] {LayoutIds.layout_error});
    sIncludes.setIncludes(1, new String[] {"property_detail_bottom_sheet"}, new int[] {5}, new int[] {R.layout.property_detail_bottom_sheet});
    // Slots 3, 4 and 7 to 20 are found by id. Slots 0 to 2 are not listed here; they are the three
    // views whose tags the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loader, 3);
    sViewsWithIds.put(R.id.image_slider_loader, 4);
    sViewsWithIds.put(R.id.rv_media_rail, 7);
    sViewsWithIds.put(R.id.no_rail_image, 8);
    sViewsWithIds.put(R.id.bottom_sheet_collapse_area, 9);
    sViewsWithIds.put(R.id.property_availability_layout, 10);
    sViewsWithIds.put(R.id.property_availability_title, 11);
    sViewsWithIds.put(R.id.ib_back_button, 12);
    sViewsWithIds.put(R.id.ib_favourite_button, 13);
    sViewsWithIds.put(R.id.ib_share_button, 14);
    sViewsWithIds.put(R.id.fl_story_container, 15);
    sViewsWithIds.put(R.id.iv_agent_image, 16);
    sViewsWithIds.put(R.id.iv_play_story, 17);
    sViewsWithIds.put(R.id.iv_add_story, 18);
    sViewsWithIds.put(R.id.ll_lead_buttons, 19);
    sViewsWithIds.put(R.id.tv_not_available, 20);
  }

  // views
  @Nullable
  private final PropertyDetailBottomSheetBinding mboundView1;
  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public PropertyDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private PropertyDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 1 is the local field count, because constraintError is observed as local field 0. Slot
    // 0, the root ConstraintLayout, goes to clContent, slot 1 goes to coordinatorLayout and slot 2
    // goes to llBookNow.
    super(bindingComponent, root, 1
        , (android.view.View) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (ErrorViewBinding) bindings[6]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[15]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[14]
        , (android.view.View) bindings[4]
        , (android.widget.ImageView) bindings[18]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[16]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[19]
        , (android.view.View) bindings[3]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
        );
    this.clContent.setTag(null);
    // Slot 5 holds the included bottom sheet binding, which is kept in a private field rather than
    // a public one.
    this.mboundView1 = (com.talrinia.browselisting.databinding.PropertyDetailBottomSheetBinding) bindings[5];
    // Linking both included bindings to this one routes their rebind requests through this
    // binding.
    setContainedBinding(this.mboundView1);
    setContainedBinding(this.constraintError);
    this.coordinatorLayout.setTag(null);
    this.llBookNow.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Bit 0x2 means a full refresh, and bit 0x1 is left for changes reported by the error binding.
   * For example, invalidateAll followed by an _all change leaves mDirtyFlags at 0x3 until
   * executeBindings clears it.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The included bindings are invalidated as well, so they also refresh in the next pass.
    mboundView1.invalidateAll();
    constraintError.invalidateAll();
    requestRebind();
  }

  /**
   * Pending work in either included binding counts as pending here, even when this binding's own
   * flags are 0.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView1.hasPendingBindings()) {
        return true;
    }
    if (constraintError.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * The owner is passed on so the included layouts observe with the same lifecycle as this one.
   */
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView1.setLifecycleOwner(lifecycleOwner);
    constraintError.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Only local field 0, the error binding, is handled; any other id returns false and marks
   * nothing dirty.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeConstraintError((ErrorViewBinding) object, fieldId);
    }
    return false;
  }
  /**
   * A BR._all change sets bit 0x1 and returns true so that a rebind is requested; any other field
   * id returns false.
   */
  private boolean onChangeConstraintError(ErrorViewBinding ConstraintError, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
          return true;
      }
    }
    return false;
  }

  /**
   * Clears this binding's flags first, then runs the pending bindings of the bottom sheet and then
   * those of the error view.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(mboundView1);
    executeBindingsOn(constraintError);
  }
}
