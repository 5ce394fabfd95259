/*
 * Binds a screen whose root ConstraintLayout holds a toolbar, a web view, progress indicators and
 * an included error layout, and keeps that included ErrorViewBinding in step with this binding.
 * Invalidation, pending checks, the lifecycle owner and rebinding are all passed on to the child,
 * and a change reported by the child sets this binding's dirty bit. No variables are bound here,
 * so executeBindings only clears the flags and runs the child's pending bindings.
 */
package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.ErrorViewBinding;

import com.talrinia.pm.R;
import com.tuyenmonkey.mkloader.MKLoader;

import im.delight.android.webview.AdvancedWebView;

public class WebViewErrorBinding extends WebViewBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are eight slots: the root at slot 0 includes layout_error as slot 1, and the
        // id-only views take slots 2 to 7, matching the casts in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"layout_error"}, new int[]{1}, new int[]{R.layout.layout_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talrinia.login.R.id.toolbar, 2);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.ivBack, 3);
        sViewsWithIds.put(com.talrinia.login.R.id.tbTitle, 4);
        sViewsWithIds.put(R.id.webview, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.loader, 7);
    }

    private long mDirtyFlags;

    public WebViewErrorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    
    private WebViewErrorBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // One observable slot is reserved, and onFieldChange treats slot 0 as the included error
        // binding.
        super(dataBindingComponent, view, 1, (ConstraintLayout) objArr[0], (ErrorViewBinding) objArr[1], (ImageView) objArr[3], (MKLoader) objArr[7], (ProgressBar) objArr[6], (AppCompatTextView) objArr[4], (Toolbar) objArr[2], (AdvancedWebView) objArr[5]);
        this.mDirtyFlags = -1;
        this.clMain.setTag(null);
        // Marks the error binding as contained, so its rebinds are driven from this binding's
        // executeBindings rather than scheduled on their own.
        setContainedBinding(this.constraintError);
        setRootTag(view);
        invalidateAll();
    }

    
    @Override 
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked only after the lock on this binding has been released.
        if (this.constraintError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    
    @Override 
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The child is invalidated first, so the single pass requested next refreshes both
        // bindings.
        this.constraintError.invalidateAll();
        requestRebind();
    }

    
    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.constraintError.setLifecycleOwner(owner);
    }

    
    @Override
    protected boolean onFieldChange(int index, Object obj, int fieldId) {
        switch (index) {
            case 0:
                return onChangeConstraintError((ErrorViewBinding) obj, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeConstraintError(ErrorViewBinding errorViewBinding, int fieldId) {
        // Only field id 0, a change to the whole child, sets bit 1. Other ids are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's own flags have been cleared.
        executeBindingsOn(this.constraintError);
    }

    @Override
    public boolean setVariable(int index, Object obj) {
        return true;
    }
}
