/*
 * Concrete binding for activity_tru_check_map. mapBindings fills a two-slot array: slot 0 is the
 * root RelativeLayout and slot 1 is the FrameLayout found by its id. The private constructor
 * passes both slots to the parent. With no variables and no nested bindings, mDirtyFlags only
 * records whether a pass is still owed.
 */
package com.talrinia.pm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;

public class ActivityTruCheckMapBindingImpl extends ActivityTruCheckMapBinding {
    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static{
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 1);
    }

    public ActivityTruCheckMapBindingImpl(DataBindingComponent bindingComponent, View root){
        // 2 must cover every slot used: the root at 0 and fragment_container at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityTruCheckMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings){
        // 0 observed local fields, which is why onFieldChange can only return false.
        super(bindingComponent, root, 0, (FrameLayout)bindings[1], (RelativeLayout)bindings[0]);
        this.mDirtyFlags = -1L;
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll(){
        synchronized(this){
            // Bit 1 means a pass is owed; executeBindings clears it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings(){
        synchronized(this){
            if(this.mDirtyFlags != 0){
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable){
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId){
        return false;
    }

    protected void executeBindings(){
        // Clearing the flag is the whole pass, since no view is updated.
        synchronized(this){
            this.mDirtyFlags = 0L;
        }
    }
}
