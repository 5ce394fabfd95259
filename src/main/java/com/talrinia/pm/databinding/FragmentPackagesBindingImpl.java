/*
 * Fills the packages binding from one mapBindings pass over a 15-slot array and keeps its two
 * included bindings, errorLayout and llErrorContainer, in step with itself. No expressions of its
 * own are evaluated, so invalidation, pending checks, the lifecycle owner and execution are each
 * forwarded to the two children. A long of dirty bits, guarded by synchronizing on this, records
 * pending work: 0x1 when errorLayout reports a change, 0x2 for llErrorContainer and 0x4 for a full
 * invalidation. All bits are cleared at the start of executeBindings.
 */
package com.talrinia.pm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.BR;

public class FragmentPackagesBindingImpl extends FragmentPackagesBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 15 slots: 0 is the NestedScrollView root, 1 is clMain, 2 is shimmerView, 3 and 4 are the two
    // includes, and 5 to 14 are views found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    // Inside the view in slot 1, custom_error_snack_bar lands in slot 3, which becomes
    // llErrorContainer, and layout_error_ad_management lands in slot 4, which becomes errorLayout.
    sIncludes.setIncludes(1, new String[] {"custom_error_snack_bar", "layout_error_ad_management"}, new int[] {3, 4}, new int[] {app.res.LayoutIds.custom_error_snack_bar, com.talrinia.pm.R.layout.layout_error_ad_management});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.talrinia.pm.R.id.creditStatsView_lyt, 5);
    sViewsWithIds.put(com.talrinia.pm.R.id.creditStatsView, 6);
    sViewsWithIds.put(com.talrinia.pm.R.id.upgrade_package_txt, 7);
    sViewsWithIds.put(com.talrinia.pm.R.id.radioGroup, 8);
    sViewsWithIds.put(com.talrinia.pm.R.id.rb_six_months, 9);
    sViewsWithIds.put(com.talrinia.pm.R.id.rb_one_year, 10);
    sViewsWithIds.put(com.talrinia.pm.R.id.tv_package_duration, 11);
    sViewsWithIds.put(com.talrinia.pm.R.id.option_blocker_view, 12);
    sViewsWithIds.put(com.talrinia.pm.R.id.rv_packages, 13);
    sViewsWithIds.put(com.talrinia.pm.R.id.snackbar, 14);
  }
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;
  /**
   * All bits stay set until the constructor's invalidateAll narrows the value to 0x4.
   */
  private long mDirtyFlags = -1L;

  public FragmentPackagesBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private FragmentPackagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 observable local fields: id 0 is errorLayout and id 1 is llErrorContainer, matching the
    // cases in onFieldChange.
    super(bindingComponent, root, 2
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (com.talrinia.pm.dashboard.adapter.view_holders.CreditStatsView) bindings[6]
      , (android.widget.LinearLayout) bindings[5]
      , (com.talrinia.pm.databinding.LayoutErrorAdManagementBinding) bindings[4]
      , (app.databinding.ItemRowBinding) bindings[3]
      , (android.view.View) bindings[12]
      , (android.widget.RadioGroup) bindings[8]
      , (android.widget.RadioButton) bindings[10]
      , (android.widget.RadioButton) bindings[9]
      , (androidx.recyclerview.widget.RecyclerView) bindings[13]
      , (android.widget.LinearLayout) bindings[2]
      , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[14]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[7]
      );
    // Clears the tags that mapBindings used to find the views in slots 1, 0 and 2.
    this.clMain.setTag(null);
    // Both includes are linked so that their rebind requests pass through this binding.
    setContainedBinding(this.errorLayout);
    setContainedBinding(this.llErrorContainer);
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.shimmerView.setTag(null);
    setRootTag(root);
    // Called only after every field is set, because it calls into both children.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A full invalidation overwrites any 0x1 or 0x2 bit with 0x4 alone.
        mDirtyFlags = 0x4L;
    }
    llErrorContainer.invalidateAll();
    errorLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Children are consulted only when this binding's own bits are zero.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (llErrorContainer.hasPendingBindings()) {
        return true;
    }
    if (errorLayout.hasPendingBindings()) {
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
    super.setLifecycleOwner(lifecycleOwner);
    llErrorContainer.setLifecycleOwner(lifecycleOwner);
    errorLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns true only for a whole-binding change from one of the two tracked includes, which
    // makes the base class request a rebind; any other id gives false.
    switch (localFieldId) {
      case 0 :
        return onChangeErrorLayout((com.talrinia.pm.databinding.LayoutErrorAdManagementBinding) object, fieldId);
      case 1 :
        return onChangeLlErrorContainer((app.databinding.ItemRowBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeErrorLayout(com.talrinia.pm.databinding.LayoutErrorAdManagementBinding ErrorLayout, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLlErrorContainer(app.databinding.ItemRowBinding LlErrorContainer, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Cleared first, so a change reported while the children execute leaves a fresh bit instead
      // of being lost.
      mDirtyFlags = 0;
    }
    // llErrorContainer runs before errorLayout, the reverse of their local field ids.
    executeBindingsOn(llErrorContainer);
    executeBindingsOn(errorLayout);
  }
  /* flag mapping
      flag 0 (0x1L): errorLayout
      flag 1 (0x2L): llErrorContainer
      flag 2 (0x4L): null
    flag mapping end*/
}
