/*
 * Binds a web view screen with a toolbar, back icon, a title text view, a loader, a progress bar,
 * a web view and an included error layout held as constraintError. It accepts three variables by
 * id: a hamburger-menu ObservableBoolean, a BaseWebViewViewModel and a title String. The title is
 * the only value written to a view. setTitle sets dirty bit 0x8 and requests a rebind, and
 * executeBindings copies mTitle into tbTitle whenever bit 0x8 or the invalidate-all bit 0x10 is
 * set. The included binding is invalidated, checked for pending work, given the lifecycle owner
 * and executed along with this one.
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

import com.talrinia.common.viewmodel.BaseWebViewViewModel;
import com.talrinia.pm.R;

import im.delight.android.webview.AdvancedWebView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class WebViewActivityBinding extends FragmentCampaignsWebViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the eight binding slots. The layout_error include under the root in slot 0 goes
        // into slot 3, which the constructor casts to ErrorViewBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[]{"layout_error"},
            new int[]{3},
            new int[]{R.layout.layout_error});
        // No entry points at slot 1; the title text view reaches slot 1 through mapping, not
        // through this id table, which is also why its tag is cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bayut.bayuteg.R.id.loader, 2);
        sViewsWithIds.put(com.talrinia.login.R.id.toolbar, 4);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.ivBack, 5);
        sViewsWithIds.put(R.id.webview, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
    }

    public WebViewActivityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WebViewActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three observed local fields handled in onFieldChange. Argument order
        // is the parent's: root, error binding, back icon, loader, progress bar, title (slot 1),
        // toolbar and web view.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (app.databinding.ErrorViewBinding) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[2]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (im.delight.android.webview.AdvancedWebView) bindings[6]
            );
        this.clMain.setTag(null);
        setContainedBinding(this.constraintError);
        // tbTitle's mapping tag is cleared because this binding writes to it in executeBindings.
        this.tbTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone marks "bind everything"; because executeBindings tests the mask
                // 0x18, this alone is enough to push the title on the first pass.
                mDirtyFlags = 0x10L;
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
        if (constraintError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 254, 270 and 251 route to the hamburger flag, the view model and the title; each
        // cast throws ClassCastException on a value of the wrong type, and any other id returns
        // false.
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
    public void setToShowHamburgerMenu(@Nullable androidx.databinding.ObservableBoolean toShowHamburgerMenu) {
        this.mToShowHamburgerMenu = toShowHamburgerMenu;
    }

    @Override
    public void setVm(@Nullable com.talrinia.common.viewmodel.BaseWebViewViewModel vm) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mVm = vm;
    }

    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.mTitle = title;
        // Bit 0x8 marks the title as changed. notifyPropertyChanged then tells listeners that id
        // 251 changed, and requestRebind schedules executeBindings.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        constraintError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the included error binding, 1 the hamburger flag and 2 the view model;
        // each handler sets its own bit (0x1, 0x2, 0x4) when fieldId is 0.
        switch (localFieldId) {
            case 0 :
                return onChangeConstraintError((app.databinding.ErrorViewBinding) object, fieldId);
            case 1 :
                return onChangeToShowHamburgerMenu((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVm((com.talrinia.common.viewmodel.BaseWebViewViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConstraintError(app.databinding.ErrorViewBinding ConstraintError, int fieldId) {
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
                    // Bit 0x4 is set, but executeBindings only tests 0x18, so a view-model change
                    // does not by itself rewrite the title.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setTitle arriving during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        // 0x18 is 0x10 | 0x8. After setTitle alone the flags are 0x8, and 0x8 & 0x18 = 0x8, so the
        // text is set; after only a hamburger change they are 0x2, and 0x2 & 0x18 = 0, so it is
        // skipped.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.tbTitle, title);
        }
        // Runs the included error binding's pending work after this binding's own.
        executeBindingsOn(constraintError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): constraintError
        flag 1 (0x2L): toShowHamburgerMenu
        flag 2 (0x4L): vm
        flag 3 (0x8L): title
        flag 4 (0x10L): null
    flag mapping end*/
}
