/*
 * Binds a web view screen made of a toolbar include, an error-view include, a loader and the web
 * view. It passes three variables, a view model, a retry listener and an error-view visibility,
 * down to the error-view include. Each setter stores its value, sets its own dirty bit and
 * requests a rebind. executeBindings copies and clears the bits under the lock, forwards only the
 * changed values to the error include, and sets the toolbar's back icon on a full rebind. Both
 * includes are registered as children, and invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings forward to each of them, so they rebind together with this screen.
 */
package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.ErrorViewBinding;

import com.bayut.bayuteg.R;
import com.ixrotor.main.base.MainViewModel;

import androidx.appcompat.content.res.AppCompatResources;

import im.delight.android.webview.AdvancedWebView;

public class WebViewScreenBinding extends AppBarBlogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    /**
     * The layout_error include's binding; this class keeps it itself and forwards the three
     * variables to it.
     */
    @Nullable
    private final ErrorViewBinding mboundView11;

    private long mDirtyFlags = -1L;

    static {
        // Seven slots: the toolbar include goes to slot 3 under the root (index 0), and the error
        // include goes to slot 4 under the FrameLayout in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"toolbar_with_title_back_and_share_button"}, new int[]{3}, new int[]{R.layout.toolbar_with_title_back_and_share_button});
        sIncludes.setIncludes(1, new String[]{"layout_error"}, new int[]{4}, new int[]{com.talrinia.pm.R.layout.layout_error});
        sViewsWithIds = new SparseIntArray();
        // layoutLoader, webview and loader go to slots 2, 5 and 6, which match the casts in the
        // constructor.
        sViewsWithIds.put(R.id.layoutLoader, 2);
        sViewsWithIds.put(com.talrinia.pm.R.id.webview, 5);
        sViewsWithIds.put(R.id.loader, 6);
    }

    public WebViewScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WebViewScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: field 0 is the view model and field 1 is the toolbar include, as
        // onFieldChange shows.
        super(bindingComponent, root, 2
            , (View) bindings[2]
            , (ToolbarWithTitleBackAndShareButtonBinding) bindings[3]
            , (ProgressBar) bindings[6]
            , (AdvancedWebView) bindings[5]
            );
        // Registers the toolbar include as a child, so its changes reach onFieldChange as local
        // field 1.
        setContainedBinding(this.layoutToolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (ErrorViewBinding) bindings[4];
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 marks a full rebind; both includes are invalidated too, so the whole screen
                // is refreshed.
                mDirtyFlags = 0x10L;
        }
        layoutToolbar.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for the screen.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 270 is vm, 220 is retryListener and 69 is errorViewVisibility; the visibility must be a
        // non-null Integer because its setter takes an int.
        if (270 == variableId) {
            setVm((MainViewModel) variable);
        }
        else if (220 == variableId) {
            setRetryListener((View.OnClickListener) variable);
        }
        else if (69 == variableId) {
            setErrorViewVisibility((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable MainViewModel Vm) {
        // Observes the new view model as local field 0, replacing any earlier registration, so its
        // change events reach onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(270);
        super.requestRebind();
    }
    @Override
    public void setRetryListener(@Nullable View.OnClickListener RetryListener) {
        this.mRetryListener = RetryListener;
        synchronized(this) {
            // Bit 0x4 is checked only by the 0x14 mask, which forwards the listener to the error
            // include.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }
    @Override
    public void setErrorViewVisibility(int errorViewVisibility) {
        this.mErrorViewVisibility = errorViewVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((MainViewModel) object, fieldId);
            case 1 :
                return onChangeLayoutToolbar((ToolbarWithTitleBackAndShareButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(MainViewModel Vm, int fieldId) {
        // A change of the whole view model (field id 0) sets flag 0, which the 0x11 mask in
        // executeBindings picks up to pass the view model on again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(ToolbarWithTitleBackAndShareButtonBinding LayoutToolbar, int fieldId) {
        // A change of the whole toolbar binding (field id 0) sets flag 1 (0x2); other property ids
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        // Reads all three values after the flags have been cleared, so setters called during this
        // pass are kept for the next one.
        MainViewModel vm = mVm;
        View.OnClickListener retryListener = mRetryListener;
        int errorViewVisibility = mErrorViewVisibility;

        // Example: calling only setErrorViewVisibility leaves the flags at 0x8; 0x8 & 0x11 is 0
        // and 0x8 & 0x18 is non-zero, so only the visibility is forwarded.
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView11.setVm(vm);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView11.setErrorViewVisibility(errorViewVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only on a full rebind (0x10) is the back icon loaded, through AppCompatResources,
            // which can also inflate vector drawables on older platform versions.
            layoutToolbar.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), com.talrinia.pm.R.drawable.ic_back_white));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView11.setRetryListener(retryListener);
        }
        // Runs both includes after this binding has pushed its values into them, so the new values
        // take effect in this same pass.
        executeBindingsOn(layoutToolbar);
        executeBindingsOn(mboundView11);
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): layoutToolbar
        flag 2 (0x4L): retryListener
        flag 3 (0x8L): errorViewVisibility
        flag 4 (0x10L): null
    flag mapping end*/
}
