/*
 * Binds a floor-plan detail screen. It maps the inflated view tree into fixed slots and records
 * which inputs changed as bits in a dirty mask. On each rebind pass it recomputes only the texts,
 * visibilities, checked states and sizes that depend on those bits. Setters for the floor plan and
 * the 3D-live flag mark their bit and ask for a rebind, while invalidateAll marks the bit for a
 * full pass that also loads fixed resources. executeBindings snapshots and clears the mask under
 * the object lock, then derives values in a fixed order because later values read branch bits set
 * by earlier ones. It then writes the views and finally runs the included toolbar's pending
 * bindings.
 */
package com.talrinia.browselisting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.talrinia.browselisting.BR;
import com.talrinia.browselisting.R;
import com.talrinia.common.model.FloorPlan;
import com.talrinia.common.model.FloorPlanImage;
import com.talrinia.common.model.FloorPlanModel;

import java.util.List;

public class ActivityFloorPlanDetailBindingImpl extends ActivityFloorPlanDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The view tree is mapped into 17 slots, and the root in slot 0 includes the toolbar
        // layout, whose binding lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_title_and_back_button"},
            new int[] {7},
            new int[] {com.talrinia.browselisting.R.layout.toolbar_with_title_and_back_button});
        // Views found by id are placed in slots 8 to 16, while slots 1 to 6 hold the views tagged
        // for binding, so these numbers must match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talrinia.browselisting.R.id.rg_plan_dimension, 8);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.radio_group_divider, 9);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.image_view_pager, 10);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.pager_divider, 11);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_title, 12);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_category, 13);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.barrier, 14);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_lbl_about, 15);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_about, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * One bit per input: 0x1 for a toolbar change, 0x4 for the floor plan, 0x8 for the
     * show-3D-live flag and 0x10 for a full pass. The all-ones start value is replaced with 0x10
     * by the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityFloorPlanDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the 17-slot array described by sIncludes and
        // sViewsWithIds, and the private constructor then unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityFloorPlanDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and field 0 is the toolbar binding handled
        // in onFieldChange. Each cast takes a view from its slot.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            , (com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBinding) bindings[7]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[9]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            );
        // Registers the toolbar as a child binding so its changes are reported to this binding
        // through onFieldChange.
        setContainedBinding(this.layoutToolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags on the root and on the six bound views once they are held in
        // fields.
        this.mboundView0.setTag(null);
        this.rb2d.setTag(null);
        this.rb3d.setTag(null);
        this.rb3dLive.setTag(null);
        this.tvBathCount.setTag(null);
        this.tvBedCount.setTag(null);
        this.tvImageCount.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so the views are filled even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the full-pass bit. Because 0x10 is part of every input
                // mask that executeBindings tests (0x10, 0x14, 0x1c), one pass recomputes
                // everything.
                mDirtyFlags = 0x10L;
        }
        // Also invalidates the toolbar so its own content is rebuilt.
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding or the included toolbar still has dirty bits.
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
        // Dispatches by BR id and returns false for ids this layout does not declare.
        boolean variableSet = true;
        if (BR.isRTL == variableId) {
            setIsRTL((java.lang.Boolean) variable);
        }
        else if (BR.floorPlan == variableId) {
            setFloorPlan((com.talrinia.common.model.FloorPlan) variable);
        }
        else if (BR.show3dLive == variableId) {
            setShow3dLive((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsRTL(@Nullable java.lang.Boolean IsRTL) {
        // Stores the value without setting a dirty bit or requesting a rebind. The right-to-left
        // text sizing in executeBindings reads the is_right_to_left resource, not this field.
        this.mIsRTL = IsRTL;
    }
    public void setFloorPlan(@Nullable com.talrinia.common.model.FloorPlan FloorPlan) {
        this.mFloorPlan = FloorPlan;
        synchronized(this) {
            // Bit 0x4 drives the counts, their texts and the image count, and together with 0x8 it
            // drives the 3D radio states.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.floorPlan);
        // Bits accumulate until executeBindings runs, so several setter calls before then are
        // handled in a single pass.
        super.requestRebind();
    }
    public void setShow3dLive(@Nullable java.lang.Boolean Show3dLive) {
        this.mShow3dLive = Show3dLive;
        synchronized(this) {
            // Bit 0x8 only reaches the blocks under mask 0x1c, which are the 3D radio checks and
            // the 3D-live visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.show3dLive);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the toolbar binding.
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar registered in the constructor, and any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutToolbar((com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBinding LayoutToolbar, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1 and returns true, while a
        // single-property change returns false.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the mask under the lock, so a setter that runs during the pass
            // sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once, so a setter running mid-pass cannot change values halfway
        // through.
        FloorPlan floorPlan = mFloorPlan;
        java.lang.Boolean showDLive = mShow3dLive;
        List<FloorPlanImage> floorPlanFloorPlanImage = null;
        List<FloorPlanModel> floorPlanModels = null;
        int floorPlanBathroomCount = 0;
        int floorPlanBedroomCount = 0;
        boolean hasFloorPlanImages = false;
        boolean hasBathrooms = false;
        boolean hasBedrooms = false;
        boolean showD3 = false;
        boolean hasFloorPlanModels = false;
        boolean showD3WithModels = false;
        boolean hasFloorPlanModelItems = false;
        boolean highlight3dLive = false;
        boolean highlight3d = false;
        int tvBathCountVisibility = 0;
        int showD3AndroidViewViewVISIBLEGONE = 0;
        java.lang.String numberOfBaths = null;
        java.lang.String floorPlanBathroomCountFormatted = null;
        java.lang.String tvBathCountText = null;
        java.lang.String floorPlanBedroomCountFormatted = null;
        java.lang.String tvBedCountText = null;
        java.lang.String floorPlanImageSize = null;
        java.lang.String imageCount = null;

        // On a full pass, the is_right_to_left resource is read for each radio and the result is
        // recorded as branch bits on the local copy of the mask only. mDirtyFlags is not changed.
        if ((dirtyFlags & 0x10L) != 0) {
            boolean rb3dRtl = this.rb3d.getResources().getBoolean(R.bool.is_right_to_left);
            boolean rb2dRtl = this.rb2d.getResources().getBoolean(R.bool.is_right_to_left);
            boolean rb3dLiveRtl = this.rb3dLive.getResources().getBoolean(R.bool.is_right_to_left);
            if((dirtyFlags & 0x10L) != 0) {
                if(rb3dRtl) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x10L) != 0) {
                if(rb2dRtl) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x10L) != 0) {
                if(rb3dLiveRtl) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // Runs when the floor plan changed or on a full pass. A null floor plan leaves the list
        // null and the counts at 0, which hides the bath line, shows the studio text and leaves
        // the image count empty.
        if ((dirtyFlags & 0x14L) != 0) {
            if (floorPlan != null) {
                floorPlanFloorPlanImage = floorPlan.getFloorPlanImage();
                floorPlanBathroomCount = floorPlan.getBathroomCount();
                floorPlanBedroomCount = floorPlan.getBedroomCount();
            }
            hasFloorPlanImages = floorPlanFloorPlanImage != null;
            hasBathrooms = floorPlanBathroomCount > 0;
            // the first lookup's result is not used
            this.tvBathCount.getResources().getQuantityString(R.plurals.numberOfBaths, floorPlanBathroomCount, floorPlanBathroomCount);
            // For example, 2 baths gives the text "2 " followed by the numberOfBaths plural chosen
            // for quantity 2, with 2 as its format argument.
            numberOfBaths = this.tvBathCount.getResources().getQuantityString(R.plurals.numberOfBaths, floorPlanBathroomCount, floorPlanBathroomCount);
            floorPlanBathroomCountFormatted = java.lang.String.valueOf(floorPlanBathroomCount);
            hasBedrooms = floorPlanBedroomCount > 0;
            // The branch bits set here gate later blocks: 0x1000000 when there are bedrooms and
            // 0x4000000 when the image list is non-null. The bed text and image size are therefore
            // built only when they will be shown.
            if((dirtyFlags & 0x14L) != 0) {
                if(hasFloorPlanImages) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(hasBathrooms) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(hasBedrooms) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            // GONE when the count is 0 or negative, so the bath line takes no space.
            tvBathCountVisibility = hasBathrooms ? android.view.View.VISIBLE : android.view.View.GONE;
            tvBathCountText = floorPlanBathroomCountFormatted + " " + numberOfBaths;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // safeUnbox turns a null flag into false.
            showD3 = ViewDataBinding.safeUnbox(showDLive);
            if((dirtyFlags & 0x1cL) != 0) {
                if(showD3) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Built only when bedrooms exist. For example, 3 bedrooms gives "3 " followed by the
        // numberOfBeds plural for quantity 3.
        if ((dirtyFlags & 0x1000000L) != 0) {
            floorPlanBedroomCountFormatted = java.lang.String.valueOf(floorPlanBedroomCount) + " "
                    + this.tvBedCount.getResources().getQuantityString(R.plurals.numberOfBeds, floorPlanBedroomCount, floorPlanBedroomCount);
        }
        // The model list is read only when the 3D-live flag is true, which set bit 0x100 above.
        if ((dirtyFlags & 0x100L) != 0) {
            if(floorPlan != null) {
                floorPlanModels = floorPlan.getFloorPlanModels();
            }
            hasFloorPlanModels = floorPlanModels != null;
        }
        if ((dirtyFlags & 0x4000000L) != 0) {
            // The list size becomes text: 4 images give "4", and an empty but non-null list gives
            // "0".
            floorPlanImageSize = java.lang.String.valueOf(floorPlanFloorPlanImage != null ? floorPlanFloorPlanImage.size() : 0);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // 3D-live requires both the flag and a non-null model list.
            showD3WithModels = showD3 ? hasFloorPlanModels : false;
            if((dirtyFlags & 0x1cL) != 0) {
                if(showD3WithModels) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Zero bedrooms shows the STR_STUDIO string instead of a count, and a null image list
            // shows an empty string.
            tvBedCountText = hasBedrooms ? floorPlanBedroomCountFormatted : this.tvBedCount.getResources().getString(R.string.STR_STUDIO);
            imageCount = hasFloorPlanImages ? floorPlanImageSize : "";
        }
        // The list size is checked only when both the flag and a non-null list hold.
        if ((dirtyFlags & 0x40000L) != 0) {
            if(floorPlan != null) {
                floorPlanModels = floorPlan.getFloorPlanModels();
            }
            hasFloorPlanModelItems = (floorPlanModels != null ? floorPlanModels.size() : 0) > 0;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // With the flag true and one model, rb3dLive is checked and visible and rb3d is
            // unchecked. A null or false flag, a null list or an empty list all leave rb3d checked
            // and rb3dLive GONE.
            highlight3dLive = showD3WithModels ? hasFloorPlanModelItems : false;
            if((dirtyFlags & 0x1cL) != 0) {
                if(highlight3dLive) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                }
            }
            highlight3d = !highlight3dLive;
            showD3AndroidViewViewVISIBLEGONE = highlight3dLive ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Fixed content is set only on a full pass. This covers the toolbar icon and title, the
        // radio text sizes (_13ssp when is_right_to_left is true, _11ssp otherwise) and the start
        // icons of the three count labels.
        if ((dirtyFlags & 0x10L) != 0) {
            this.layoutToolbar.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_back_white));
            this.layoutToolbar.setTitle(getRoot().getResources().getString(R.string.STR_FLOOR_PLAN));
            if (this.rb2d.getResources().getBoolean(R.bool.is_right_to_left)) {
                TextViewBindingAdapter.setTextSize(this.rb2d, this.rb2d.getResources().getDimension(R.dimen._13ssp));
            }
            else {
                TextViewBindingAdapter.setTextSize(this.rb2d, this.rb2d.getResources().getDimension(R.dimen._11ssp));
            }
            if (this.rb3d.getResources().getBoolean(R.bool.is_right_to_left)) {
                TextViewBindingAdapter.setTextSize(this.rb3d, this.rb3d.getResources().getDimension(R.dimen._13ssp));
            }
            else {
                TextViewBindingAdapter.setTextSize(this.rb3d, this.rb3d.getResources().getDimension(R.dimen._11ssp));
            }
            if (this.rb3dLive.getResources().getBoolean(R.bool.is_right_to_left)) {
                TextViewBindingAdapter.setTextSize(this.rb3dLive, this.rb3dLive.getResources().getDimension(R.dimen._13ssp));
            }
            else {
                TextViewBindingAdapter.setTextSize(this.rb3dLive, this.rb3dLive.getResources().getDimension(R.dimen._11ssp));
            }
            TextViewBindingAdapter.setDrawableStart(this.tvBathCount, AppCompatResources.getDrawable(this.tvBathCount.getContext(), R.drawable.ic_bath_empty_24));
            TextViewBindingAdapter.setDrawableStart(this.tvBedCount, AppCompatResources.getDrawable(this.tvBedCount.getContext(), R.drawable.ic_bed_empty_24));
            TextViewBindingAdapter.setDrawableStart(this.tvImageCount, AppCompatResources.getDrawable(this.tvImageCount.getContext(), R.drawable.ic_floor_plan_white));
        }
        // rb3d and rb3dLive always receive opposite checked states, and rb2d's checked state is
        // not set here.
        if ((dirtyFlags & 0x1cL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.rb3d, highlight3d);
            CompoundButtonBindingAdapter.setChecked(this.rb3dLive, highlight3dLive);
            this.rb3dLive.setVisibility(showD3AndroidViewViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.tvBathCount, tvBathCountText);
            this.tvBathCount.setVisibility(tvBathCountVisibility);
            TextViewBindingAdapter.setText(this.tvBedCount, tvBedCountText);
            TextViewBindingAdapter.setText(this.tvImageCount, imageCount);
        }
        // Runs last, so the icon and title set on the toolbar above are applied in this same pass
        // if they left it pending.
        executeBindingsOn(layoutToolbar);
    }


}
