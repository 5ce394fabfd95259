/*
 * Concrete binding for the web view layout, which includes an error layout with its own binding.
 * The constructor maps nine slots, links the included binding and invalidates both. Invalidation,
 * pending checks, the lifecycle owner and each binding pass are all forwarded to the included
 * binding, while this binding has no variables of its own.
 */
package app.binding;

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

import im.delight.android.webview.AdvancedWebView;

import app.databinding.ErrorViewBinding;
import app.res.LayoutIds;
import app.BindingVariables;
import app.ViewId;

public class WebViewBindingImpl extends AbstractWebViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewIds;
    static {
        // Nine entries match the nine binding slots; only the root, at index 0, includes a layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The error layout included under the root has its binding stored in slot 3, which the
        // constructor casts to ErrorViewBinding.
        sIncludes.setIncludes(0, new String[] {"layout_error"}, new int[] {3}, new int[] {LayoutIds.layout_error});
        sViewIds = new SparseIntArray();
        sViewIds.put(ViewId.footer, 1);
        sViewIds.put(ViewId.header, 2);
        sViewIds.put(ViewId.toolbar, 4);
        sViewIds.put(ViewId.image, 5);
        sViewIds.put(ViewId.title, 6);
        sViewIds.put(ViewId.webView, 7);
        sViewIds.put(ViewId.progressBar, 8);
    }
    private long dirtyFlags = -1L;
    public WebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewIds));
    }
    private WebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observed slot, id 0, which onFieldChange routes to
        // the error binding handler.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (ErrorViewBinding) bindings[3]
            , (ImageView) bindings[5]
            , (View) bindings[2]
            , (View) bindings[1]
            , (ProgressBar) bindings[8]
            , (AppCompatTextView) bindings[6]
            , (Toolbar) bindings[4]
            , (AdvancedWebView) bindings[7]
            );
        this.containerLayout.setTag(null);
        // Links the error binding to this one, so its rebind requests go through this binding.
        setContainedBinding(this.errorLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Invalidates the included binding too, so its views are also rebound on the next pass.
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here as well.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the error binding; any other slot is ignored.
                return onChangeConstraintError((ErrorViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConstraintError(ErrorViewBinding ConstraintError, int fieldId) {
        // Only a change reported for the _all id raises bit 0x1; returning true tells the base
        // class a rebind is needed.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner so that observations in the error binding follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs the included binding's own pass after this binding's flags are cleared.
        ViewDataBinding.executeBindingsOn(errorLayout);
    }
    /* flag mapping
        flag 0 (0x1L): constraintError
        flag 1 (0x2L): null
    flag mapping end*/
}
