/*
 * Concrete binding for activity_static_information_page_revision_2. The static tables record where
 * each included layout and each view with an id lands in a 52-slot array; mapBindings fills that
 * array from the inflated root, and the private constructor hands the slots to the parent's
 * fields. No variables or expressions are bound, so the only binding work is forwarding to the
 * five nested bindings: invalidateAll, setLifecycleOwner and executeBindings each fan out to
 * llErrorContainer and the four headings, and hasPendingBindings polls them in turn. mDirtyFlags
 * is guarded by synchronized(this) and holds one bit per nested binding (1, 2, 4, 8, 16, set in
 * the onChange methods) plus 32 for a full invalidation.
 */
package com.talrinia.pm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.ItemRowBinding;
import app.res.LayoutIds;

import com.talrinia.pm.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class ActivityStaticInformationPageRevision2BindingImpl extends ActivityStaticInformationPageRevision2Binding {
    /**
     * For each parent slot that contains an include, records the included layout's name, the slot
     * its binding occupies, and its layout id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final CoordinatorLayout mboundView1;
    private final ConstraintLayout mboundView2;

    static{
        // 52 is the total slot count and must match the 52 passed to mapBindings. Slots 0-13 are
        // located by tag, slots 14-27 and 33-51 by id, and slots 28-32 are nested bindings. For
        // example, setIncludes(5, ..., {30}, ...) means the heading included inside slot 5
        // (containerLayout1) becomes slot 30, which the constructor casts to containerHeading2.
        sIncludes = new ViewDataBinding.IncludedLayouts(52);
        sIncludes.setIncludes(1, new String[]{"custom_error_snack_bar"}, new int[]{28}, new int[]{LayoutIds.custom_error_snack_bar});
        sIncludes.setIncludes(2, new String[]{"layout_item_static_page_heading"}, new int[]{29}, new int[]{R.layout.layout_item_static_page_heading});
        sIncludes.setIncludes(5, new String[]{"layout_item_static_page_heading"}, new int[]{30}, new int[]{R.layout.layout_item_static_page_heading});
        sIncludes.setIncludes(8, new String[]{"layout_item_static_page_heading"}, new int[]{31}, new int[]{R.layout.layout_item_static_page_heading});
        sIncludes.setIncludes(11, new String[]{"layout_item_static_page_heading"}, new int[]{32}, new int[]{R.layout.layout_item_static_page_heading});
        // Maps a view id to its slot for views found by id rather than by tag. For example, the
        // send_btn view goes to slot 51 and becomes sendBtn.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_property_1, 14);
        sViewsWithIds.put(R.id.listing_1_item_1, 15);
        sViewsWithIds.put(R.id.listing_1_item_2, 16);
        sViewsWithIds.put(R.id.listing_1_item_3, 17);
        sViewsWithIds.put(R.id.item_property_2, 18);
        sViewsWithIds.put(R.id.listing_2_item_1, 19);
        sViewsWithIds.put(R.id.listing_2_item_2, 20);
        sViewsWithIds.put(R.id.item_property_3, 21);
        sViewsWithIds.put(R.id.listing_3_item_1, 22);
        sViewsWithIds.put(R.id.item_property_4, 23);
        sViewsWithIds.put(R.id.listing_4_item_1, 24);
        sViewsWithIds.put(R.id.listing_4_item_2, 25);
        sViewsWithIds.put(R.id.listing_4_item_3, 26);
        sViewsWithIds.put(R.id.listing_4_item_4, 27);
        sViewsWithIds.put(R.id.appbar, 33);
        sViewsWithIds.put(R.id.collapse_toolbar, 34);
        sViewsWithIds.put(R.id.toolbar, 35);
        sViewsWithIds.put(R.id.ib_cancel, 36);
        sViewsWithIds.put(R.id.title_tv_tb, 37);
        sViewsWithIds.put(R.id.guideline, 38);
        sViewsWithIds.put(R.id.txt_heading_1, 39);
        sViewsWithIds.put(R.id.txt_heading_2, 40);
        sViewsWithIds.put(R.id.space_view_1, 41);
        sViewsWithIds.put(R.id.img_hover_1, 42);
        sViewsWithIds.put(R.id.product_tvv, 43);
        sViewsWithIds.put(R.id.view_separator_1, 44);
        sViewsWithIds.put(R.id.space_view_2, 45);
        sViewsWithIds.put(R.id.img_hover_2, 46);
        sViewsWithIds.put(R.id.product_tvvvv, 47);
        sViewsWithIds.put(R.id.view_separator_2, 48);
        sViewsWithIds.put(R.id.view_separator_3, 49);
        sViewsWithIds.put(R.id.view_separator_4, 50);
        sViewsWithIds.put(R.id.send_btn, 51);
    }

    public ActivityStaticInformationPageRevision2BindingImpl(DataBindingComponent bindingComponent, View root){
        // mapBindings walks the root's hierarchy once using both tables, then returns the filled
        // slot array that the private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }

    private ActivityStaticInformationPageRevision2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings){
        // The 5 here is the number of observed local fields, ids 0 to 4 as switched on in
        // onFieldChange. Each slot index must stay in step with the tables above: slot 3 is
        // containerPropertyItem1, slot 28 is llErrorContainer, and slot 0 is rlMain, the root.
        super(bindingComponent, root, 5, (AppBarLayout)bindings[33], (CollapsingToolbarLayout)bindings[34], (LayoutItemStaticPageHeadingBinding)bindings[29], (LayoutItemStaticPageHeadingBinding)bindings[30], (LayoutItemStaticPageHeadingBinding)bindings[31], (LayoutItemStaticPageHeadingBinding)bindings[32], (FrameLayout)bindings[5], (FrameLayout)bindings[8], (FrameLayout)bindings[11], (LinearLayout)bindings[4], (LinearLayout)bindings[7], (LinearLayout)bindings[10], (LinearLayout)bindings[13], (RelativeLayout)bindings[3], (RelativeLayout)bindings[6], (FrameLayout)bindings[9], (FrameLayout)bindings[12], (Guideline)bindings[38], (ImageButton)bindings[36], (ImageView)bindings[42], (ImageView)bindings[46], (View)bindings[14], (View)bindings[18], (View)bindings[21], (View)bindings[23], (View)bindings[15], (View)bindings[16], (View)bindings[17], (View)bindings[19], (View)bindings[20], (View)bindings[22], (View)bindings[24], (View)bindings[25], (View)bindings[26], (View)bindings[27], (ItemRowBinding)bindings[28], (TextView)bindings[43], (TextView)bindings[47], (RelativeLayout)bindings[0], (Button)bindings[51], (View)bindings[41], (View)bindings[45], (TextView)bindings[37], (Toolbar)bindings[35], (TextView)bindings[39], (TextView)bindings[40], (View)bindings[44], (View)bindings[48], (View)bindings[49], (View)bindings[50]);
        // Starts as all ones, but invalidateAll at the end of this constructor overwrites it with
        // 32 before any rebind can run.
        this.mDirtyFlags = -1L;
        // Each nested binding is registered with this binding as its container before the first
        // invalidation reaches it.
        setContainedBinding(this.containerHeading1);
        setContainedBinding(this.containerHeading2);
        setContainedBinding(this.containerHeading3);
        setContainedBinding(this.containerHeading4);
        // Clears the tags that located these views during mapBindings, so each view's tag starts
        // out null.
        this.containerLayout1.setTag(null);
        this.containerLayout2.setTag(null);
        this.containerLayout3.setTag(null);
        this.containerListing1.setTag(null);
        this.containerListing2.setTag(null);
        this.containerListing3.setTag(null);
        this.containerListing4.setTag(null);
        this.containerPropertyItem1.setTag(null);
        this.containerPropertyItem2.setTag(null);
        this.containerPropertyItem3.setTag(null);
        this.containerPropertyItem4.setTag(null);
        setContainedBinding(this.llErrorContainer);
        // The CoordinatorLayout in slot 1 and the ConstraintLayout in slot 2 have no public field.
        // They are kept only so their tags can be cleared, and they are the parents of
        // llErrorContainer and containerHeading1.
        this.mboundView1 = (CoordinatorLayout)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ConstraintLayout)bindings[2];
        this.mboundView2.setTag(null);
        this.rlMain.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that root
        // finds this instance.
        setRootTag(root);
        // Forces an initial pass, so every nested binding runs at least once after construction.
        invalidateAll();
    }

    public void invalidateAll(){
        synchronized(this){
            // Replaces any per-binding bits with the single full-invalidation bit 32. Any non-zero
            // value makes hasPendingBindings return true.
            this.mDirtyFlags = 32L;
        }
        // The nested bindings are invalidated after the lock is released, so this binding's
        // monitor is not held while calling into them.
        this.llErrorContainer.invalidateAll();
        this.containerHeading1.invalidateAll();
        this.containerHeading2.invalidateAll();
        this.containerHeading3.invalidateAll();
        this.containerHeading4.invalidateAll();
        // Schedules a rebind that ends in executeBindings instead of running it on this call.
        requestRebind();
    }

    /**
     * Returns true as soon as any source has work: first this binding's own bits, read under the
     * lock, then each nested binding in turn. It returns false only when all six are clean.
     */
    public boolean hasPendingBindings(){
        synchronized(this){
            if(this.mDirtyFlags != 0){
                return true;
            }
        }
        if(this.llErrorContainer.hasPendingBindings()){
            return true;
        }
        if(this.containerHeading1.hasPendingBindings()){
            return true;
        }
        if(this.containerHeading2.hasPendingBindings()){
            return true;
        }
        if(this.containerHeading3.hasPendingBindings()){
            return true;
        }
        if(this.containerHeading4.hasPendingBindings()){
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable){
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId){
        // localFieldId says which observed nested binding reported the change: 0 and 1 are the
        // first two headings, 2 is llErrorContainer, and 3 and 4 are the last two headings. Any
        // other id returns false.
        switch(localFieldId){
            case 0:
                return onChangeContainerHeading1((LayoutItemStaticPageHeadingBinding)object, fieldId);
            case 1:
                return onChangeContainerHeading2((LayoutItemStaticPageHeadingBinding)object, fieldId);
            case 2:
                return onChangeLlErrorContainer((ItemRowBinding)object, fieldId);
            case 3:
                return onChangeContainerHeading3((LayoutItemStaticPageHeadingBinding)object, fieldId);
            case 4:
                return onChangeContainerHeading4((LayoutItemStaticPageHeadingBinding)object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-binding change (fieldId equal to BR._all) sets bit 1, and true tells the caller
     * a rebind is wanted. Any other fieldId is ignored, and the method returns false.
     */
    private boolean onChangeContainerHeading1(LayoutItemStaticPageHeadingBinding binding, int fieldId){
        if(fieldId != com.talrinia.pm.BR._all){
            return false;
        }
        synchronized(this){
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Same rule as for the first heading, marking bit 2.
     */
    private boolean onChangeContainerHeading2(LayoutItemStaticPageHeadingBinding binding, int fieldId){
        if(fieldId != com.talrinia.pm.BR._all){
            return false;
        }
        synchronized(this){
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Same rule, marking bit 4 for the error container.
     */
    private boolean onChangeLlErrorContainer(ItemRowBinding binding, int fieldId){
        if(fieldId != com.talrinia.pm.BR._all){
            return false;
        }
        synchronized(this){
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Same rule, marking bit 8.
     */
    private boolean onChangeContainerHeading3(LayoutItemStaticPageHeadingBinding binding, int fieldId){
        if(fieldId != com.talrinia.pm.BR._all){
            return false;
        }
        synchronized(this){
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    /**
     * Same rule, marking bit 16.
     */
    private boolean onChangeContainerHeading4(LayoutItemStaticPageHeadingBinding binding, int fieldId){
        if(fieldId != com.talrinia.pm.BR._all){
            return false;
        }
        synchronized(this){
            this.mDirtyFlags |= 16L;
        }
        return true;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner){
        // The owner is set here and then on each nested binding, so all five use the same owner as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.llErrorContainer.setLifecycleOwner(lifecycleOwner);
        this.containerHeading1.setLifecycleOwner(lifecycleOwner);
        this.containerHeading2.setLifecycleOwner(lifecycleOwner);
        this.containerHeading3.setLifecycleOwner(lifecycleOwner);
        this.containerHeading4.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No view of this layout is updated here; the pass only forwards execution to each nested
     * binding.
     */
    protected void executeBindings(){
        synchronized(this){
            // The flags are cleared before the nested bindings run. A change reported while they
            // execute therefore sets a fresh bit and triggers another pass rather than being
            // wiped.
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.llErrorContainer);
        ViewDataBinding.executeBindingsOn(this.containerHeading1);
        ViewDataBinding.executeBindingsOn(this.containerHeading2);
        ViewDataBinding.executeBindingsOn(this.containerHeading3);
        ViewDataBinding.executeBindingsOn(this.containerHeading4);
    }
}
