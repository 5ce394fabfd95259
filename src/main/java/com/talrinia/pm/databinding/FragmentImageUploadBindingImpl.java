/*
 * Builds the concrete binding for the image-upload layout. It maps a 14-slot array in which slot 0
 * is the root ConstraintLayout, slot 1 is an included snack-bar row, and slots 2 to 13 are the
 * id-bearing views. Its only nested binding, errorLayout, is registered as a child, observed as
 * local field 0 and carried through invalidation, pending checks, lifecycle changes and execution.
 * mDirtyFlags records this binding's own pending state, with bit 0x1 for a change reported by
 * errorLayout and bit 0x2 for a full rebind.
 */
package com.talrinia.pm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrinia.pm.BR;

public class FragmentImageUploadBindingImpl extends FragmentImageUploadBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 14 matches the count given to mapBindings. The include tag sits inside slot 0 (the
        // root ConstraintLayout), and its binding is placed at slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"custom_error_snack_bar"},
            new int[] {1},
            new int[] {app.res.LayoutIds.custom_error_snack_bar});
        // Views with ids but no expressions fill slots 2 to 13. The constructor casts each slot to
        // a fixed type, so these numbers and the super call must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talrinia.pm.R.id.btn_back, 2);
        sViewsWithIds.put(com.talrinia.pm.R.id.shadow_view, 3);
        sViewsWithIds.put(com.talrinia.pm.R.id.iv_main, 4);
        sViewsWithIds.put(com.talrinia.pm.R.id.no_image_layout, 5);
        sViewsWithIds.put(com.talrinia.pm.R.id.imageView, 6);
        sViewsWithIds.put(com.talrinia.pm.R.id.headingTextView, 7);
        sViewsWithIds.put(com.talrinia.pm.R.id.detailTextView, 8);
        sViewsWithIds.put(com.talrinia.pm.R.id.recycler_add_images, 9);
        sViewsWithIds.put(com.talrinia.pm.R.id.shadow_view_bottom, 10);
        sViewsWithIds.put(com.talrinia.pm.R.id.layout_btn, 11);
        sViewsWithIds.put(com.talrinia.pm.R.id.btn_continue, 12);
        sViewsWithIds.put(com.talrinia.pm.R.id.dots_animation, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * All bits start set, so a pending rebind is reported before invalidateAll runs in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public FragmentImageUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentImageUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, errorLayout, which is local id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (com.eyalbira.loadingdots.LoadingDots) bindings[13]
            , (app.databinding.ItemRowBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[10]
            );
        // Registering errorLayout as contained makes its rebind requests go through this binding.
        setContainedBinding(this.errorLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This call comes last because invalidateAll dereferences errorLayout, which is only
        // assigned in the super call above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This sets only 0x2, the full-rebind bit, and leaves 0x1 free to record a change
            // coming from errorLayout.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so the one pass that requestRebind schedules also
        // refreshes the included layout.
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding is clean, pending work in the included layout counts as pending
        // here.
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
        // Local id 0 is errorLayout. Any other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLayout((app.databinding.ItemRowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorLayout(app.databinding.ItemRowBinding ErrorLayout, int fieldId) {
        // Only BR._all from the child, meaning the whole child was invalidated, sets bit 0x1. Any
        // other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // super updates this binding's own lifecycle owner first, and then the included binding
        // receives the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the child runs, so a change that arrives mid-pass marks
            // the binding dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        // The root has no expressions of its own, so executing the included binding is the only
        // work in this pass.
        executeBindingsOn(errorLayout);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): errorLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
