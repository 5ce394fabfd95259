/*
 * Binds the role-confirmation screen's views and one included layout, and sets the role selector's
 * background drawable according to text direction. The public constructor maps the view tree into
 * a 12-slot array using the include table and the id-to-slot map. The private constructor then
 * passes the typed slots to the superclass. The included binding in slot 2 follows this binding's
 * lifecycle: invalidation, pending-work checks, the lifecycle owner and binding execution are all
 * passed on to it. Within this class only invalidateAll sets the dirty bit that executeBindings
 * tests, so the background is recomputed only on a full invalidation.
 */
package com.ixrotor.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.ViewBindingAdapter;
import app.databinding.LinearContainerBinding;
import com.talrinia.pm.R;
import androidx.appcompat.content.res.AppCompatResources;

public class ActivityRoleConfirmationBinding2 extends ActivityRoleConfirmationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds one include, the layout named "progressbar", whose binding is
        // placed in slot 2. The 12 matches the slot count later passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0
            , new String[] {"progressbar"}
            , new int[] {2}
            , new int[] {com.talrinia.pm.R.layout.progressbar});
        // Lists the views that have ids but no expressions, each with a fixed slot from 3 to 11,
        // so that mapBindings can place them in the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talrinia.login.R.id.toolbar, 3);
        sViewsWithIds.put(com.talrinia.login.R.id.ib_back, 4);
        sViewsWithIds.put(com.talrinia.login.R.id.tv_title, 5);
        sViewsWithIds.put(com.talrinia.pm.R.id.textView16, 6);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.textView18, 7);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.textView20, 8);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.textView23, 9);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.tv_selected_role, 10);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.tv_update, 11);
    }
    // views
    @NonNull
    private final LinearContainerBinding mboundView0;

    public ActivityRoleConfirmationBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the array before the private constructor runs, because
        // the superclass takes the views as constructor arguments for its final fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityRoleConfirmationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; no object here is registered for change
        // events.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags that mapBindings used to locate these two views.
        this.clParent.setTag(null);
        this.flRoleSelector.setTag(null);
        // Slot 2 holds the included layout's binding, and setContainedBinding attaches it to this
        // binding as its container.
        this.mboundView0 = (LinearContainerBinding) bindings[2];
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        // Field initializers run before this constructor body, so this call replaces the all-ones
        // initial value of mDirtyFlags with 0x1 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only bit executeBindings tests, so assigning it (rather than
                // OR-ing) is enough to force the whole rebind.
                mDirtyFlags = 0x1L;
        }
        // The included binding keeps its own dirty flags, so it is invalidated explicitly as well.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so this returns true until both
        // bindings are clean.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // The layout declares no variables, so nothing is stored and every id is reported as
            // set.
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding is given the same lifecycle owner as this one.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so an invalidateAll that runs
            // during this pass marks the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        android.graphics.drawable.Drawable roleSelectorViewGetResourcesGetB = null;
        boolean viewGetResourcesGetBooleanIsRig = false;
        android.content.Context viewGetContext = null;

        if ((dirtyFlags & 0x1L) != 0) {

                // read flRoleSelector.getResources().getBoolean(R.bool.is_right_to_left)
                viewGetResourcesGetBooleanIsRig = this.flRoleSelector.getResources().getBoolean(com.bayut.bayuteg.R.bool.is_right_to_left);
            if((dirtyFlags & 0x1L) != 0) {
                if(viewGetResourcesGetBooleanIsRig) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x2L;
                }
            }
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // A right-to-left layout gets spinner_bg_rtl_add_property, otherwise
            // spinner_bg_ltr_add_property. Both drawables come from com.talrinia.pm.R, while the
            // boolean comes from com.bayut.bayuteg.R.
            if (this.flRoleSelector.getResources().getBoolean(com.bayut.bayuteg.R.bool.is_right_to_left)) {
                viewGetContext = this.flRoleSelector.getContext();
                // AppCompatResources loads the drawable through the view's context, so the view's
                // theme applies and vector drawables also load on older API levels.
                roleSelectorViewGetResourcesGetB = AppCompatResources.getDrawable(viewGetContext, R.drawable.spinner_bg_rtl_add_property);
            } else {
                viewGetContext = this.flRoleSelector.getContext();
                roleSelectorViewGetResourcesGetB = AppCompatResources.getDrawable(viewGetContext, R.drawable.spinner_bg_ltr_add_property);
            }
            // ViewBindingAdapter.setBackground calls setBackground or setBackgroundDrawable
            // depending on the API level.
            ViewBindingAdapter.setBackground(this.flRoleSelector, roleSelectorViewGetResourcesGetB);
        }
        // Runs the included binding's pending work after this binding's own view is updated.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): !flRoleSelector.getResources().getBoolean(R.bool.is_right_to_left)
        flag 2 (0x4L): flRoleSelector.getResources().getBoolean(R.bool.is_right_to_left)
    flag mapping end*/
}
