/*
 * Concrete binding for the delete-count dialog. It looks up five named views and the root, stores
 * the five bindable values, and lets setVariable assign any of them by its BR id. Each setter only
 * assigns its backing field: none of them sets a dirty flag or requests a rebind. executeBindings
 * clears the flag without writing to any view, so the values are held only to be read back through
 * the getters.
 */
package com.talrinia.pm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.BR;
import com.talrinia.pm.R;

public class DeleteCountBottomSheetDialogBindingImpl extends DeleteCountBottomSheetDialogBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Slot 0 is kept for the root, so the five ids take slots 1 through 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txt_heading, 1);
    sViewsWithIds.put(R.id.ll_positive_button, 2);
    sViewsWithIds.put(R.id.tv_btn_positive, 3);
    sViewsWithIds.put(R.id.progress_animation, 4);
    sViewsWithIds.put(R.id.btn_negative, 5);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DeleteCountBottomSheetDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size 6 is the root plus the five registered ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DeleteCountBottomSheetDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the base constructor's order. btn_negative sits in slot 5 and becomes the
    // first argument, btnNegative. txt_heading sits in slot 1 and becomes the last argument,
    // txtHeading.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[5]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
        , (com.airbnb.lottie.LottieAnimationView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared, and setRootTag then attaches this binding to root so it can be
    // retrieved from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is 32, a single set bit. Being nonzero, it makes hasPendingBindings return true
        // until executeBindings clears it.
        mDirtyFlags = 0x20L;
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
    // The ids are tested one after another, and an id matching none of the five leaves variableSet
    // false. For isShowNegativeButton and isError the Object is unboxed to boolean, so null throws
    // NullPointerException and a value that is not a Boolean throws ClassCastException.
    if (BR.isShowNegativeButton == variableId) {
      setIsShowNegativeButton((boolean) variable);
    }
    else if (BR.positiveButtonTitle == variableId) {
      // A value that is not a String throws ClassCastException. null is accepted and stored.
      setPositiveButtonTitle((String) variable);
    }
    else if (BR.title == variableId) {
      setTitle((String) variable);
    }
    else if (BR.isError == variableId) {
      setIsError((boolean) variable);
    }
    else if (BR.message == variableId) {
      setMessage((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsError(boolean IsError) {
    // Only stores the value. No flag is set and no rebind is requested, so no view changes here.
    this.mIsError = IsError;
  }

  @Override
  public void setIsShowNegativeButton(boolean IsShowNegativeButton) {
    this.mIsShowNegativeButton = IsShowNegativeButton;
  }

  @Override
  public void setMessage(String Message) {
    this.mMessage = Message;
  }

  @Override
  public void setPositiveButtonTitle(String PositiveButtonTitle) {
    this.mPositiveButtonTitle = PositiveButtonTitle;
  }

  @Override
  public void setTitle(String Title) {
    this.mTitle = Title;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The base was built with a local field count of 0, so no observable fields exist to report
    // changes for.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is all a rebind does here. None of the stored values is written to a
      // view.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
