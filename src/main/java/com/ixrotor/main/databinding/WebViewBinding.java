/*
 * Holds the views of a web-view screen, namely a toolbar with back icon and title, a web view and
 * a progress bar, and nests an included error-layout binding. invalidateAll, hasPendingBindings
 * and setLifecycleOwner are each forwarded to that ErrorViewBinding. executeBindings clears this
 * binding's own flags and then runs the included binding's pending work. The include is registered
 * as observed field 0, and a whole-object change there (field id 0) sets dirty bit 0x1 here.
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

import com.talrinia.pm.R;

import app.databinding.ErrorViewBinding;
import im.delight.android.webview.AdvancedWebView;

public class WebViewBinding extends FragmentWebviewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include table is sized to the 7-slot bindings array. The include is declared under
        // slot 0, its binding goes into slot 1, and it is inflated from the error layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{"layout_error"},
                new int[]{1},
                new int[]{R.layout.layout_error}
        );
        // Slots 2 to 6 are found by id, with ids drawn from several modules' resource classes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talrinia.login.R.id.toolbar, 2);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.ivBack, 3);
        sViewsWithIds.put(com.talrinia.login.R.id.tbTitle, 4);
        sViewsWithIds.put(R.id.webview, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
    }

    private long mDirtyFlags = -1L;

    public WebViewBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots, up to index 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, reserves one observed field, the included error binding, which
        // onFieldChange sees as localFieldId 0.
        super(bindingComponent, root, 1,
                (ConstraintLayout) bindings[0],
                (ErrorViewBinding) bindings[1],
                (ImageView) bindings[3],
                (ProgressBar) bindings[6],
                (AppCompatTextView) bindings[4],
                (Toolbar) bindings[2],
                (AdvancedWebView) bindings[5]
        );
        this.clMain.setTag(null);
        // Links the included binding to this one, so it is driven by the invalidate and execute
        // calls below.
        setContainedBinding(this.constraintError);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Forwarding the invalidation makes a full rebind refresh the error layout as well.
        constraintError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (constraintError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing it, because no variables are declared.
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both bindings share the same lifecycle owner.
        constraintError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeConstraintError((ErrorViewBinding) object, fieldId);
        }
        return false;
    }

    // Field id 0 means the whole included error layout changed
    private boolean onChangeConstraintError(ErrorViewBinding ConstraintError, int fieldId) {
        // Any other field id is ignored and reported as unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // This binding writes no views itself, so after clearing its flags, including any 0x1 from
        // the error layout, it runs the included binding's pending bindings in the same pass.
        executeBindingsOn(constraintError);
    }

}
