/*
 * Locates the fourteen views with ids of a rating bottom sheet layout and binds no values to them.
 * invalidateAll marks the binding dirty with bit 0x1, and hasPendingBindings reports true while
 * any bit is set. executeBindings only resets the flags, so a rebind pass changes no view.
 */
package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public class RatingBottomSheetBinding extends BottomSheetAppReviewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Every view except the root at slot 0 is reached through this id map, in slots 1 to 14, which
    // is why mapBindings is asked for 15 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottom_sheet_handle, 1);
    sViewsWithIds.put(R.id.rating_bar, 2);
    sViewsWithIds.put(R.id.app_review_content, 3);
    sViewsWithIds.put(R.id.three_star_issue_title, 4);
    sViewsWithIds.put(R.id.nested_scroll_view, 5);
    sViewsWithIds.put(R.id.default_review_content, 6);
    sViewsWithIds.put(R.id.five_star_content, 7);
    sViewsWithIds.put(R.id.four_star_content, 8);
    sViewsWithIds.put(R.id.four_star_feedback_field, 9);
    sViewsWithIds.put(R.id.three_star_content, 10);
    sViewsWithIds.put(R.id.three_star_options, 11);
    sViewsWithIds.put(R.id.button_bar, 12);
    sViewsWithIds.put(R.id.negative_button, 13);
    sViewsWithIds.put(R.id.positive_button, 14);
  }
  /**
   * Set to all-ones at construction, then narrowed to 0x1 by the invalidateAll call in the
   * constructor.
   */
  private long mDirtyFlags = -1L;

  public RatingBottomSheetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private RatingBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.EditText) bindings[9]
        , (android.widget.TextView) bindings[13]
        , (androidx.core.widget.NestedScrollView) bindings[5]
        , (android.widget.TextView) bindings[14]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[11]
        );
    this.bottomSheetContent.setTag(null);
    // Links the root view to this binding so that the binding can be looked up from the view
    // later.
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

  // This layout has no variables, so every id is accepted.
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, because the local field count is 0, so no field change
    // needs handling.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is the whole pass, and it is what makes hasPendingBindings return false
    // afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
