/*
 * Hands one LeadButton click listener to the email and SMS lead buttons of a row layout.
 * setLeadButtonListener stores the listener, raises bit 0x1 and requests a rebind. executeBindings
 * clears the flags under the lock and passes the current listener to both buttons when 0x1 or the
 * invalidate-all bit 0x2 is set. The call and WhatsApp buttons and the other views are only
 * located by id and get no listener from this class.
 */
package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;
import com.talrinia.browselisting.ui.LeadButton;

public class LeadButtonsBinding extends FragmentLeadButtonsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps eight views that have no expressions, by id, to slots 3 to 10. Slots 1 and 2 are the
    // email and SMS buttons and slot 0 is the root, which makes 11 slots in total.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_email, 3);
    sViewsWithIds.put(R.id.space_1, 4);
    sViewsWithIds.put(R.id.btn_call, 5);
    sViewsWithIds.put(R.id.tv_call, 6);
    sViewsWithIds.put(R.id.space_2, 7);
    sViewsWithIds.put(R.id.tv_sms, 8);
    sViewsWithIds.put(R.id.btn_whatsapp, 9);
    sViewsWithIds.put(R.id.iv_whatsapp, 10);
  }
  /**
   * Starts all-ones until the invalidateAll in the constructor narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public LeadButtonsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private LeadButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.talrinia.browselisting.ui.LeadButton) bindings[5]
        , (com.talrinia.browselisting.ui.LeadButton) bindings[1]
        , (com.talrinia.browselisting.ui.LeadButton) bindings[2]
        , (com.talrinia.browselisting.ui.LeadButton) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.legacy.widget.Space) bindings[4]
        , (androidx.legacy.widget.Space) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        );
    // Only the three views with bindings carry layout tags, and these are cleared once mapping is
    // done.
    this.btnEmail.setTag(null);
    this.btnSms.setTag(null);
    this.llLeadButtons.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 123 is accepted; a different id returns false without touching the listener.
    if (123 == variableId) {
      setLeadButtonListener((LeadButton.LeadButtonClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLeadButtonListener(@Nullable LeadButton.LeadButtonClickListener LeadButtonListener) {
    // A null listener is stored as given and passed to both buttons on the next pass.
    this.mLeadButtonListener = LeadButtonListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(123);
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
    com.talrinia.browselisting.ui.LeadButton.LeadButtonClickListener leadButtonListener = mLeadButtonListener;
    // Mask 0x3 covers both a new listener (0x1) and invalidateAll (0x2), so the first pass after
    // construction hands the current field value to both buttons even before any setter call.
    if ((dirtyFlags & 0x3L) != 0) {
      this.btnEmail.setLeadButtonListener(leadButtonListener);
      this.btnSms.setLeadButtonListener(leadButtonListener);
    }
  }
}
