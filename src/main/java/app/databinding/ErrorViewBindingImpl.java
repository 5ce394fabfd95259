package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the layout_error layout: 5 view slots; the retry listener goes to the retry button and
 * the visibility to the root.
 */
public class ErrorViewBindingImpl extends ErrorViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.bayut.bayuteg.R.id.search_result_error_iv, 1);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.search_result_error_detail, 2);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.search_result_error_detail2, 3);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.btnRetry, 4);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  private long mDirtyFlags = 0L;

  public ErrorViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ErrorViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[1]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags |= 0x8L;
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
    if (com.talrinia.browselisting.BR.vm == variableId) {
      setVm((com.talrinia.common.base.BaseViewModel) variable);
    }
    else if (com.talrinia.browselisting.BR.retryListener == variableId) {
      setRetryListener((View.OnClickListener) variable);
    }
    else if (com.talrinia.browselisting.BR.errorViewVisibility == variableId) {
      setErrorViewVisibility((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.talrinia.common.base.BaseViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.talrinia.browselisting.BR.vm);
    super.requestRebind();
  }

  @Override
  public void setRetryListener(@Nullable View.OnClickListener RetryListener) {
    this.mRetryListener = RetryListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.talrinia.browselisting.BR.retryListener);
    super.requestRebind();
  }

  @Override
  public void setErrorViewVisibility(int ErrorViewVisibility) {
    this.mErrorViewVisibility = ErrorViewVisibility;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.talrinia.browselisting.BR.errorViewVisibility);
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
    // The variables act only once set; a full refresh (0x8) leaves the layout's own visibility
    // and button as they are.
    if ((dirtyFlags & 0x2L) != 0) {
      this.btnRetry.setOnClickListener(mRetryListener);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView0.setVisibility(mErrorViewVisibility);
    }
  }
}
