/*
 * Binds the location-adding screen by extending ActivityNewAddLocationBinding, which declares the
 * view fields and variable holders. The constructor maps all 15 binding slots once. Those slots
 * cover the views with ids and one included error layout, and they feed the superclass fields.
 * Setters and observed-field callbacks record changes as bits in mDirtyFlags and ask for a rebind.
 * executeBindings then reads the bits and changes only the done text's visibility. After that it
 * always runs the included error binding. Work on the flags is done under the binding's own lock.
 */
package com.ixrotor.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;

public class FragmentAddLocationBindingImpl extends ActivityNewAddLocationBinding {

    /**
     * These static tables describe the layout once for every instance. The index numbers in them
     * match the bindings array that the constructor casts from.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots are reserved. Slot 2's view includes layout_error, and the binding of that
        // include is stored in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(2,
                new String[] {"layout_error"},
                new int[] {5},
                new int[] {R.layout.layout_error});
        // The ids put in this table are turned into their slot numbers while mapping. An example
        // is toolbar to 6, which the constructor reads back as bindings[6].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bayut.bayuteg.R.id.loader, 4);
        sViewsWithIds.put(com.talrinia.login.R.id.toolbar, 6);
        sViewsWithIds.put(R.id.cancel_ib_tb, 7);
        sViewsWithIds.put(com.talrinia.login.R.id.title_tv_tb, 8);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.progress_bar_title, 9);
        sViewsWithIds.put(R.id.outer_linear_layout, 10);
        sViewsWithIds.put(R.id.linear_location, 11);
        sViewsWithIds.put(R.id.flow_layout, 12);
        sViewsWithIds.put(R.id.type_loc_et, 13);
        sViewsWithIds.put(R.id.recycler_location, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentAddLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 15-element array by the tables above. Slot 0
        // gets the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentAddLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The value 2 is the number of observed local fields. It matches the two cases, 0 and
            // 1, that onFieldChange handles.
            super(bindingComponent, root, 2
                , (android.widget.ImageButton) bindings[7]
                , (app.databinding.ErrorViewBinding) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (com.nex3z.flowlayout.FlowLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[11]
                , (android.view.View) bindings[4]
                , (androidx.cardview.widget.CardView) bindings[10]
                , (android.widget.ProgressBar) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[14]
                , (android.widget.TextView) bindings[8]
                , (androidx.appcompat.widget.Toolbar) bindings[6]
                , (android.widget.EditText) bindings[13]
                );
        // Registering the included binding lets changes in it reach this binding through
        // onFieldChange local field 1.
        setContainedBinding(this.constraintError);
        // Clearing the tags used during mapping keeps them from being read as binding tags later.
        this.contentView.setTag(null);
        this.coordinatorLocation.setTag(null);
        this.doneTv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This schedules the first binding pass, so doneTv gets its visibility even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than combined. 0x20 falls inside the 0x28 mask, so
                // the next pass recomputes doneTv either way.
                mDirtyFlags = 0x20L;
        }
        // The included error layout is invalidated as well, so both bindings run their first pass
        // together.
        constraintError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts as true if this binding has flags set, or if the included
            // binding still has work to do.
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
        // This reports false for any id it does not know, so a caller can tell the variable was
        // not taken. Only the four ids below are handled.
        boolean variableSet = true;
        if (220 == variableId) {
            setRetryListener((android.view.View.OnClickListener) variable);
        }
        else if (270 == variableId) {
            setVm((com.talrinia.locations.viewmodel.AddLocationViewModel) variable);
        }
        else if (109 == variableId) {
            setIsSingleSelection((Boolean) variable);
        }
        else if (69 == variableId) {
            setErrorViewVisibility((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRetryListener(@Nullable android.view.View.OnClickListener RetryListener) {
        this.mRetryListener = RetryListener;
    }
    @Override
    public void setVm(@Nullable com.talrinia.locations.viewmodel.AddLocationViewModel Vm) {
        this.mVm = Vm;
    }
    @Override
    public void setIsSingleSelection(@Nullable Boolean IsSingleSelection) {
        this.mIsSingleSelection = IsSingleSelection;
        synchronized(this) {
            // Bit 0x8 together with invalidateAll's 0x20 makes up the 0x28 mask that
            // executeBindings tests.
            mDirtyFlags |= 0x8L;
        }
        // The id sent here is the same one setVariable uses to route to this setter.
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    @Override
    public void setErrorViewVisibility(int ErrorViewVisibility) {
        this.mErrorViewVisibility = ErrorViewVisibility;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so it follows the same lifecycle as this
        // screen.
        constraintError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the view model and 1 is the included error binding. Any other id
        // returns false and leaves the flags as they are.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.talrinia.locations.viewmodel.AddLocationViewModel) object, fieldId);
            case 1 :
                return onChangeConstraintError((app.databinding.ErrorViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.talrinia.locations.viewmodel.AddLocationViewModel Vm, int fieldId) {
        // Only fieldId 0 marks the binding dirty and returns true. Any other field id from the
        // view model is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConstraintError(app.databinding.ErrorViewBinding ConstraintError, int fieldId) {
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
        // The flags are copied and cleared under the lock. A change made while binding sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSingleSelection = mIsSingleSelection;
        int isSingleSelectionViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x28L) != 0) {

                // read isSingleSelection
                isSingleSelection = mIsSingleSelection;

            if((dirtyFlags & 0x28L) != 0) {
                // safeUnbox treats a null Boolean as false. So null or false gives View.VISIBLE,
                // and true gives View.GONE for the done text.
                if(androidx.databinding.ViewDataBinding.safeUnbox(isSingleSelection)) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read isSingleSelection ? View.GONE : View.VISIBLE
                isSingleSelectionViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(isSingleSelection))) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.doneTv.setVisibility(isSingleSelectionViewVISIBLEViewGONE);
        }
        // This runs on every pass whatever the flags say, so the included error layout can bind
        // its own changes.
        executeBindingsOn(constraintError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): constraintError
        flag 3 (0x8L): isSingleSelection
        flag 5 (0x20L): invalidateAll
        flag 6 (0x40L): isSingleSelection false, View.VISIBLE
        flag 7 (0x80L): isSingleSelection true, View.GONE
    flag mapping end*/
}
