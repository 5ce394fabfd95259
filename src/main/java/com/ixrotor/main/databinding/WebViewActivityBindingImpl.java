/*
 * Binds a web view screen whose ConstraintLayout root holds a toolbar title, a web view, progress
 * views and an included error layout. Three variables arrive through setVariable, but only the
 * title drives a view: setTitle sets bit 0x8 and executeBindings writes the title into tbTitle,
 * while setVm and setToShowHamburgerMenu only store their values. The included error binding is
 * tied in at every step: invalidation, pending checks, the lifecycle owner and execution are all
 * forwarded to it.
 */
package com.ixrotor.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.ErrorViewBinding;

public class WebViewActivityBindingImpl extends GuidesWebviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eight slots in all; the included error layout sits inside the root (slot 0)
        // and takes slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_error"},
            new int[] {3},
            new int[] {com.talrinia.pm.R.layout.layout_error});
        // Slots 2 and 4 to 7 are found by id; slots 0, 1 and 3 are the root, the title view and
        // the include, which are not in this id table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bayut.bayuteg.R.id.loader, 2);
        sViewsWithIds.put(com.talrinia.login.R.id.toolbar, 4);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.ivBack, 5);
        sViewsWithIds.put(com.talrinia.pm.R.id.webview, 6);
        sViewsWithIds.put(com.talrinia.pm.R.id.progressBar, 7);
    }
    private long mDirtyFlags = -1L;

    public WebViewActivityBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WebViewActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ErrorViewBinding) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[2]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (im.delight.android.webview.AdvancedWebView) bindings[6]
            );
        this.clMain.setTag(null);
        // Links the included error binding to this one as its container.
        setContainedBinding(this.constraintError);
        this.tbTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; the included binding is invalidated too, so both
                // refresh on the next pass.
                mDirtyFlags = 16L;
        }
        constraintError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as well, so callers that wait on hasPendingBindings
        // also wait for the error layout.
        if (constraintError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes 254 to the hamburger flag, 270 to the view model and 251 to the title; other ids
        // return false.
        if (254 == variableId) {
            setToShowHamburgerMenu((androidx.databinding.ObservableBoolean) variable);
        }
        else if (270 == variableId) {
            setVm((com.talrinia.common.viewmodel.BaseWebViewViewModel) variable);
        }
        else if (251 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToShowHamburgerMenu(@Nullable androidx.databinding.ObservableBoolean ToShowHamburgerMenu) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, so no view
        // changes as a direct result of this call.
        this.mToShowHamburgerMenu = ToShowHamburgerMenu;
    }
    @Override
    public void setVm(@Nullable com.talrinia.common.viewmodel.BaseWebViewViewModel Vm) {
        // Like the hamburger setter, this only stores the reference, with no dirty bit and no
        // rebind.
        this.mVm = Vm;
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // For example, after the first pass the flags are 0; setTitle sets 0x8, and 0x8 & 0x18
            // = 0x8, so the next pass writes the title.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        constraintError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are 0 for the include, 1 for the hamburger flag and 2 for the view
        // model. In each handler, fieldId 0 means the whole object changed, and only then is a bit
        // set and true returned.
        switch (localFieldId) {
            case 0 :
                return onChangeConstraintError((ErrorViewBinding) object, fieldId);
            case 1 :
                return onChangeToShowHamburgerMenu((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVm((com.talrinia.common.viewmodel.BaseWebViewViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConstraintError(ErrorViewBinding ConstraintError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToShowHamburgerMenu(androidx.databinding.ObservableBoolean ToShowHamburgerMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(com.talrinia.common.viewmodel.BaseWebViewViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        java.lang.String title = mTitle;

        // 0x18 is the title bit plus the full-refresh bit. A change only in bits 0x1 to 0x4, such
        // as flags 0x4, gives 0x4 & 0x18 = 0 and skips the title.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tbTitle, title);
        }
        // Runs after this binding's own update, so the include's pending work is flushed in the
        // same pass.
        executeBindingsOn(constraintError);
    }
    /* flag mapping
        flag 0 (0x1L): constraintError
        flag 1 (0x2L): toShowHamburgerMenu
        flag 2 (0x4L): vm
        flag 3 (0x8L): title
        flag 4 (0x10L): null
    flag mapping end*/
}
