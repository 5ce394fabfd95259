/*
 * Binds a web view screen with a toolbar, back and share icons, a title, a loader view, a progress
 * bar and an included error layout whose own binding is kept as constraintError. Two fields are
 * observed: the included error binding and an ObservableBoolean for the hamburger menu. Each
 * change sets its own dirty bit, while invalidateAll sets bit 0x4. The nested binding is treated
 * as part of this one: invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * all pass on to constraintError. The only settable variable is the hamburger-menu flag, and
 * executeBindings writes nothing to this layout's own views.
 */
package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.ErrorViewBinding;

import com.talrinia.pm.R;

import im.delight.android.webview.AdvancedWebView;

public class ShareWebViewActivityBinding extends FragmentNewsWebviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the nine binding slots. The include named layout_error found under the view in
        // slot 0 is bound with R.layout.layout_error and stored in slot 2, which the constructor
        // casts to ErrorViewBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[]{"layout_error"},
            new int[]{2},
            new int[]{R.layout.layout_error});
        // Maps resource ids from three R classes to slots 1 and 3 through 8; slots 0 and 2 come
        // from the root and the include. Each index must match the cast in the private
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bayut.bayuteg.R.id.loader, 1);
        sViewsWithIds.put(com.talrinia.login.R.id.toolbar, 3);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.ivBack, 4);
        sViewsWithIds.put(com.talrinia.login.R.id.tbTitle, 5);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.iv_share, 6);
        sViewsWithIds.put(R.id.webview, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
    }

    public ShareWebViewActivityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ShareWebViewActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, which matches the two cases in
        // onFieldChange. The casts follow the parent's parameter order: root, error binding, back
        // icon, share icon, loader, progress bar, title, toolbar and web view.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (app.databinding.ErrorViewBinding) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (im.delight.android.webview.AdvancedWebView) bindings[7]
            );
        this.clMain.setTag(null);
        // Registers the included binding as a child of this one so it is handled along with this
        // binding's own work.
        setContainedBinding(this.constraintError);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidates the child as well, so the error layout is bound again on the next pass too.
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
        // A pending change in the included binding counts as pending here, even when this
        // binding's own flags are clear.
        if (constraintError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 254 is accepted; any other id returns false and stores nothing. The
        // value is cast to ObservableBoolean, so a value of another type throws
        // ClassCastException.
        if (254 == variableId) {
            setToShowHamburgerMenu((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToShowHamburgerMenu(@Nullable androidx.databinding.ObservableBoolean toShowHamburgerMenu) {
        // Only stores the reference; this method sets no dirty bit and requests no rebind.
        this.mToShowHamburgerMenu = toShowHamburgerMenu;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding receives the same lifecycle owner as this one.
        constraintError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the included error binding and 1 is the hamburger-menu
        // ObservableBoolean; any other id gives false.
        switch (localFieldId) {
            case 0 :
                return onChangeConstraintError((app.databinding.ErrorViewBinding) object, fieldId);
            case 1 :
                return onChangeToShowHamburgerMenu((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConstraintError(app.databinding.ErrorViewBinding ConstraintError, int fieldId) {
        // fieldId 0 is a change to the whole observed object; for it this sets bit 0x1 and returns
        // true to request a rebind.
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
                    // Bit 0x2, set whenever the observed ObservableBoolean reports a change.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // All bits are cleared without being read, since no view of this layout depends on
            // them; only the included binding below has work to do.
            mDirtyFlags = 0;
        }
        executeBindingsOn(constraintError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): constraintError
        flag 1 (0x2L): toShowHamburgerMenu
        flag 2 (0x4L): null
    flag mapping end*/
}
