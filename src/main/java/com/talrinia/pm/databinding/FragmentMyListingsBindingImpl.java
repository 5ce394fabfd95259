/*
 * Builds the concrete binding for the my-listings fragment. One mapBindings pass over the inflated
 * tree fills a 34-slot array, and the constructor hands slots to the parent's fields and keeps the
 * rest privately. No expressions of this layout's own are evaluated. Its work is keeping its nine
 * included bindings (seven shimmer rows, errorLayout and the custom_error_snack_bar include) in
 * step by forwarding invalidation, pending checks, the lifecycle owner and execution to each. A
 * long of dirty bits, guarded by synchronizing on this, records pending work: 0x1 is a change
 * reported by errorLayout and 0x2 is a full invalidation.
 */
package com.talrinia.pm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.BR;

public class FragmentMyListingsBindingImpl extends FragmentMyListingsBinding  {

  /**
   * Says which layouts are included inside which views, and which array slots their bindings land
   * in.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 34 is the slot count: slots 0 to 2 are tagged views, 3 to 11 are included bindings, and 12
    // to 33 are views found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(34);
    // Inside the view in slot 0, the root, the custom_error_snack_bar binding goes into slot 11.
    sIncludes.setIncludes(0, new String[] {"custom_error_snack_bar"}, new int[] {11}, new int[] {app.res.LayoutIds.custom_error_snack_bar});
    // Inside the view in slot 1, the layout_error_ad_management binding goes into slot 10, which
    // becomes errorLayout.
    sIncludes.setIncludes(1, new String[] {"layout_error_ad_management"}, new int[] {10}, new int[] {com.talrinia.pm.R.layout.layout_error_ad_management});
    // Inside the view in slot 2, seven row_listing_shimmer bindings fill slots 3 through 9 in
    // order, one for each shimmer row field below.
    sIncludes.setIncludes(2, new String[] {"row_listing_shimmer", "row_listing_shimmer", "row_listing_shimmer", "row_listing_shimmer", "row_listing_shimmer", "row_listing_shimmer", "row_listing_shimmer"}, new int[] {3, 4, 5, 6, 7, 8, 9}, new int[] {com.talrinia.pm.R.layout.row_listing_shimmer, com.talrinia.pm.R.layout.row_listing_shimmer, com.talrinia.pm.R.layout.row_listing_shimmer, com.talrinia.pm.R.layout.row_listing_shimmer, com.talrinia.pm.R.layout.row_listing_shimmer, com.talrinia.pm.R.layout.row_listing_shimmer, com.talrinia.pm.R.layout.row_listing_shimmer});
    // Maps each view id to the slot that mapBindings writes that view into; for example, the
    // toolbar id goes to slot 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.talrinia.pm.R.id.toolbar, 12);
    sViewsWithIds.put(com.talrinia.pm.R.id.iv_back, 13);
    sViewsWithIds.put(com.talrinia.pm.R.id.toolbar_action_btn, 14);
    sViewsWithIds.put(com.talrinia.pm.R.id.tabLayout, 15);
    sViewsWithIds.put(com.talrinia.pm.R.id.sv_ad_states, 16);
    sViewsWithIds.put(com.talrinia.pm.R.id.ll_filters_option, 17);
    sViewsWithIds.put(com.talrinia.pm.R.id.divider, 18);
    sViewsWithIds.put(com.talrinia.pm.R.id.listings_options_layout, 19);
    sViewsWithIds.put(com.talrinia.pm.R.id.tv_listings_count, 20);
    sViewsWithIds.put(com.talrinia.pm.R.id.tv_listings_found, 21);
    sViewsWithIds.put(com.talrinia.pm.R.id.imageView6, 22);
    sViewsWithIds.put(com.talrinia.pm.R.id.tv_sort_option, 23);
    sViewsWithIds.put(com.talrinia.pm.R.id.pull_to_refresh, 24);
    sViewsWithIds.put(com.talrinia.pm.R.id.recycler_ad_management, 25);
    sViewsWithIds.put(com.talrinia.pm.R.id.count_bottom_sheet, 26);
    sViewsWithIds.put(com.talrinia.pm.R.id.count_text, 27);
    sViewsWithIds.put(com.talrinia.pm.R.id.ll_delete_action_view, 28);
    sViewsWithIds.put(com.talrinia.pm.R.id.iv_sales_call_center, 29);
    sViewsWithIds.put(com.talrinia.pm.R.id.delete_action_text, 30);
    sViewsWithIds.put(com.talrinia.pm.R.id.shimmer_view_container, 31);
    sViewsWithIds.put(com.talrinia.pm.R.id.progress_bar, 32);
    sViewsWithIds.put(com.talrinia.pm.R.id.rg_ad_states, 33);
  }
  /**
   * The view in slot 1, which contains the error include; it is kept so its tag can be cleared.
   */
  @NonNull
  private final android.widget.RelativeLayout mboundView1;
  /**
   * The view in slot 2, which contains the seven shimmer rows.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView2;
  /**
   * First of the seven shimmer row bindings in slots 3 to 9. Each one is invalidated, checked,
   * given the lifecycle owner and executed separately below.
   */
  @NonNull
  private final com.talrinia.pm.databinding.RowListingShimmerBinding mboundView21;
  @NonNull
  private final com.talrinia.pm.databinding.RowListingShimmerBinding mboundView22;
  @NonNull
  private final com.talrinia.pm.databinding.RowListingShimmerBinding mboundView23;
  @NonNull
  private final com.talrinia.pm.databinding.RowListingShimmerBinding mboundView24;
  @NonNull
  private final com.talrinia.pm.databinding.RowListingShimmerBinding mboundView25;
  @NonNull
  private final com.talrinia.pm.databinding.RowListingShimmerBinding mboundView26;
  @NonNull
  private final com.talrinia.pm.databinding.RowListingShimmerBinding mboundView27;
  /**
   * Holds the custom_error_snack_bar include binding taken from slot 11.
   */
  private final app.databinding.ItemRowBinding mboundView0;
  /**
   * Starts with every bit set, and the constructor's invalidateAll then replaces the value with
   * 0x2.
   */
  private long mDirtyFlags = -1L;

  /**
   * mapBindings walks root once, guided by sIncludes and sViewsWithIds, and returns the 34-slot
   * array that the private constructor reads.
   */
  public FragmentMyListingsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
  }
  /**
   * The 1 passed to super is the single observable local field, errorLayout with id 0, whose
   * changes arrive through onFieldChange.
   */
  private FragmentMyListingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
      , (android.widget.TextView) bindings[27]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
      , (android.view.View) bindings[18]
      , (com.talrinia.pm.databinding.LayoutErrorAdManagementBinding) bindings[10]
      , (android.widget.ImageView) bindings[22]
      , (android.widget.ImageView) bindings[13]
      , (android.widget.ImageView) bindings[29]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
      , (android.widget.LinearLayout) bindings[28]
      , (android.widget.LinearLayout) bindings[17]
      , (android.widget.ProgressBar) bindings[32]
      , (com.yalantis.phoenix.PullToRefreshView) bindings[24]
      , (androidx.recyclerview.widget.RecyclerView) bindings[25]
      , (android.widget.RadioGroup) bindings[33]
      , (android.widget.RelativeLayout) bindings[0]
      , (com.facebook.shimmer.ShimmerFrameLayout) bindings[31]
      , (android.widget.HorizontalScrollView) bindings[16]
      , (com.google.android.material.tabs.TabLayout) bindings[15]
      , (androidx.appcompat.widget.Toolbar) bindings[12]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
      , (android.widget.TextView) bindings[20]
      , (android.widget.TextView) bindings[21]
      , (android.widget.TextView) bindings[23]
      );
    // Links errorLayout to this binding so that its rebind requests pass through this one.
    setContainedBinding(this.errorLayout);
    this.mboundView0 = (app.databinding.ItemRowBinding) bindings[11];
    setContainedBinding(this.mboundView0);
    // Clears the tag that mapBindings used to find this view, so no leftover binding tag remains
    // on it.
    this.rlMain.setTag(null);
    this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    // These casts hold only because sIncludes entry 2 filled slots 3 to 9 with row_listing_shimmer
    // bindings.
    this.mboundView21 = (com.talrinia.pm.databinding.RowListingShimmerBinding) bindings[3];
    setContainedBinding(this.mboundView21);
    this.mboundView22 = (com.talrinia.pm.databinding.RowListingShimmerBinding) bindings[4];
    setContainedBinding(this.mboundView22);
    this.mboundView23 = (com.talrinia.pm.databinding.RowListingShimmerBinding) bindings[5];
    setContainedBinding(this.mboundView23);
    this.mboundView24 = (com.talrinia.pm.databinding.RowListingShimmerBinding) bindings[6];
    setContainedBinding(this.mboundView24);
    this.mboundView25 = (com.talrinia.pm.databinding.RowListingShimmerBinding) bindings[7];
    setContainedBinding(this.mboundView25);
    this.mboundView26 = (com.talrinia.pm.databinding.RowListingShimmerBinding) bindings[8];
    setContainedBinding(this.mboundView26);
    this.mboundView27 = (com.talrinia.pm.databinding.RowListingShimmerBinding) bindings[9];
    setContainedBinding(this.mboundView27);
    // Stores this binding on the root view, so a later bind on that view returns this instance
    // instead of building another.
    setRootTag(root);
    // Runs last, after every field is assigned, because invalidateAll calls into each child
    // binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR: a full invalidation replaces a partial bit such as 0x1
        // with the single 0x2 bit.
        mDirtyFlags = 0x2L;
    }
    // Children are invalidated as well, since their own expressions would otherwise stay unbound.
    mboundView21.invalidateAll();
    mboundView22.invalidateAll();
    mboundView23.invalidateAll();
    mboundView24.invalidateAll();
    mboundView25.invalidateAll();
    mboundView26.invalidateAll();
    mboundView27.invalidateAll();
    errorLayout.invalidateAll();
    mboundView0.invalidateAll();
    // Schedules executeBindings instead of running it now, so several invalidations before the
    // next pass collapse into one.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Own flags are read under the same lock the writers use. Children are checked outside it,
        // in execution order, and the check stops at the first one with work.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView21.hasPendingBindings()) {
        return true;
    }
    if (mboundView22.hasPendingBindings()) {
        return true;
    }
    if (mboundView23.hasPendingBindings()) {
        return true;
    }
    if (mboundView24.hasPendingBindings()) {
        return true;
    }
    if (mboundView25.hasPendingBindings()) {
        return true;
    }
    if (mboundView26.hasPendingBindings()) {
        return true;
    }
    if (mboundView27.hasPendingBindings()) {
        return true;
    }
    if (errorLayout.hasPendingBindings()) {
        return true;
    }
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Every included binding gets the same owner, so LiveData inside any of them follows one
    // lifecycle; a null owner is passed on as is.
    super.setLifecycleOwner(lifecycleOwner);
    mboundView21.setLifecycleOwner(lifecycleOwner);
    mboundView22.setLifecycleOwner(lifecycleOwner);
    mboundView23.setLifecycleOwner(lifecycleOwner);
    mboundView24.setLifecycleOwner(lifecycleOwner);
    mboundView25.setLifecycleOwner(lifecycleOwner);
    mboundView26.setLifecycleOwner(lifecycleOwner);
    mboundView27.setLifecycleOwner(lifecycleOwner);
    errorLayout.setLifecycleOwner(lifecycleOwner);
    mboundView0.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, errorLayout, is tracked, so any other id returns false and no rebind is
    // requested.
    switch (localFieldId) {
      case 0 :
        return onChangeErrorLayout((com.talrinia.pm.databinding.LayoutErrorAdManagementBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeErrorLayout(com.talrinia.pm.databinding.LayoutErrorAdManagementBinding ErrorLayout, int fieldId) {
    // Only the whole-binding change id counts: it sets bit 0x1 and returns true, which leads the
    // base class to request a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the children run, so a change reported during this pass leaves a
      // fresh bit instead of being wiped.
      mDirtyFlags = 0;
    }
    // Runs each child's pending bindings in a fixed order: the shimmer rows, then errorLayout,
    // then the snack bar include. This layout has no expressions of its own to evaluate here.
    executeBindingsOn(mboundView21);
    executeBindingsOn(mboundView22);
    executeBindingsOn(mboundView23);
    executeBindingsOn(mboundView24);
    executeBindingsOn(mboundView25);
    executeBindingsOn(mboundView26);
    executeBindingsOn(mboundView27);
    executeBindingsOn(errorLayout);
    executeBindingsOn(mboundView0);
  }
  /* flag mapping
      flag 0 (0x1L): errorLayout
      flag 1 (0x2L): null
    flag mapping end*/
}
