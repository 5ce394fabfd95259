/*
 * Concrete binding for activity_forgot_password: the static tables tell mapBindings which slot of
 * a 14-element array each view or include lands in, and the constructor casts those slots into the
 * superclass fields. Changes are tracked as bits in mDirtyFlags; invalidateAll and the change
 * callbacks set bits, requestRebind schedules executeBindings, and executeBindings clears the mask
 * and applies only the parts whose bits were set.
 */
package com.talrinia.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import com.talrinia.common.model.useraccounts.ForgotPasswordModel;
import com.talrinia.login.BR;
import com.talrinia.login.R;

import androidx.appcompat.content.res.AppCompatResources;

public class ActivityForgotPasswordBindingImpl extends ActivityForgotPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes toolbar_with_title, whose binding lands in slot 3 of the
        // 14-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_title"},
            new int[] {3},
            new int[] {R.layout.toolbar_with_title});
        // Views with IDs map to slots 2 and 4 to 13; slots 0 and 1 are the root LinearLayout and
        // the ConstraintLayout kept as mboundView0 and mboundView1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loader, 2);
        sViewsWithIds.put(R.id.forgot_pass_parent, 4);
        sViewsWithIds.put(R.id.tv_forgot_password_intro, 5);
        sViewsWithIds.put(R.id.email_title, 6);
        sViewsWithIds.put(R.id.email_input, 7);
        sViewsWithIds.put(R.id.email_et, 8);
        sViewsWithIds.put(R.id.email_error, 9);
        sViewsWithIds.put(R.id.ll_error_container, 10);
        sViewsWithIds.put(R.id.info_text, 11);
        sViewsWithIds.put(R.id.tv_dismiss_error, 12);
        sViewsWithIds.put(R.id.send_btn, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;

    public ActivityForgotPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three observed slots dispatched in onFieldChange, and each cast index
        // must match the slot set in the static tables, or the cast fails at runtime.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.talrinia.common.ui.CustomTextInputLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.talrinia.login.databinding.ToolbarWithTitleBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            );
        // Registers the include as a child so its pending changes and rebinds run together with
        // this binding.
        setContainedBinding(this.layoutToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // mDirtyFlags already starts with every bit set; this call also invalidates the toolbar
        // and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any model, titleText or toolbar bits are dropped, leaving
                // only the bit that gates the toolbar icon and title.
                mDirtyFlags = 0x8L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the model and titleText IDs, so callers can tell whether this
        // layout declares the variable.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.talrinia.common.model.useraccounts.ForgotPasswordModel) variable);
        }
        else if (BR.titleText == variableId) {
            setTitleText((ObservableField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.talrinia.common.model.useraccounts.ForgotPasswordModel Model) {
        // Only stores the value: no dirty bit is set and executeBindings never reads mModel, so
        // nothing is redrawn.
        this.mModel = Model;
    }
    public void setTitleText(@Nullable ObservableField TitleText) {
        this.mTitleText = TitleText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.talrinia.common.model.useraccounts.ForgotPasswordModel) object, fieldId);
            case 1 :
                return onChangeTitleText((ObservableField) object, fieldId);
            case 2 :
                return onChangeLayoutToolbar((com.talrinia.login.databinding.ToolbarWithTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ForgotPasswordModel Model, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 and reports a change; a
        // single-property change returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleText(ObservableField TitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(ToolbarWithTitleBinding LayoutToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits set by another thread during binding
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the mask is 0x8 and this block runs; a later mask of 0x1
        // from onChangeModel gives 0x1 & 0x8 = 0 and skips it.
        if ((dirtyFlags & 0x8L) != 0) {
            this.layoutToolbar.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_back_white));
            this.layoutToolbar.setTitle(getRoot().getResources().getString(R.string.pass_recovery_str));
        }
        // Runs the included toolbar's own pending bindings now, so the icon and title set above
        // apply in the same pass.
        executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): titleText
        flag 2 (0x4L): layoutToolbar
        flag 3 (0x8L): null
    flag mapping end*/
}
