/*
 * Binds the property-detail layout, whose only dynamic work is driving its included error layout.
 * The static tables tell mapBindings where each view goes in a 33-slot array, the private
 * constructor hands those slots to the base class by position, and constraintError is registered
 * as a contained binding. Dirty bits mark a full refresh or a whole-object change of the error
 * binding; executeBindings clears them and then runs the error binding's own pending bindings,
 * setting no views of its own.
 */
package com.talrinia.browselisting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrinia.browselisting.BR;

public class ActivityPropertyDetailRevision2BindingImpl extends ActivityPropertyDetailRevision2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 33 slots in all; slot 1, clContent, includes the layout_error layout into slot 3, with
        // its layout id taken from app.res.LayoutIds rather than this module's R.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(1, 
            new String[] {"layout_error"},
            new int[] {3},
            new int[] {app.res.LayoutIds.layoutError});
        // Views with ids take slot 2 and slots 4 through 32, loader at 2 and ll_lead_buttons at
        // 32; slots 0, 1 and 3 are filled from tags and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talrinia.browselisting.R.id.loader, 2);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.appbar, 4);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.htab_collapse_toolbar, 5);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.iv_placeholder_Gallery, 6);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.images_rv, 7);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.indicatorBackground, 8);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.indicator, 9);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.cl_media_count, 10);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.iv_media_count, 11);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_media_count, 12);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.appbar_progressbar, 13);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.toolbar_gradient_top, 14);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.toolbar, 15);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.rl_top_bar, 16);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.ib_cancel, 17);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.cl_toolbar_options, 18);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_edit_property, 19);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.ib_share, 20);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.cb_fav, 21);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.btn_dots_menu, 22);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.bed_bath_container, 23);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.toolbar_image_view, 24);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.title_tv_tb, 25);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_area_bd, 26);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_bed_bd, 27);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_bath_bd, 28);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.rvChips, 29);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.rvContent, 30);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.fl_blank_view, 31);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.ll_lead_buttons, 32);
    }

    public ActivityPropertyDetailRevision2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills all 33 entries before the private
        // constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityPropertyDetailRevision2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single locally observed field, the error binding as field 0; each cast
        // picks its slot by index, so changing either table means updating these indexes.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (app.databinding.ErrorViewBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[31]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator) bindings[9]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[32]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            , (android.view.View) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // Only clContent and the root carry binding tags here, so only they are cleared;
        // setRootTag then stores this binding on the root view so it can be found from it.
        this.clContent.setTag(null);
        setContainedBinding(this.constraintError);
        this.rootLayoutPropertyDetailsRevision2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh sets only 0x2, the flag with no variable behind it; the error
                // binding is invalidated separately so it also refreshes everything.
                mDirtyFlags = 0x2L;
        }
        constraintError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The error binding is asked only when this binding's own bits, read under the lock,
            // are all clear.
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
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included error binding follows the same lifecycle owner as this one.
        constraintError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the error binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeConstraintError((app.databinding.ErrorViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConstraintError(app.databinding.ErrorViewBinding ConstraintError, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; a change to a single
        // property returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bits are cleared without being read, because no view of this layout depends on
            // them; any set bit simply leads to this pass.
            mDirtyFlags = 0;
        }
        // The error binding executes its pending bindings here, so its updates happen inside this
        // binding's pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(constraintError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): constraintError
        flag 1 (0x2L): null
    flag mapping end*/
}
