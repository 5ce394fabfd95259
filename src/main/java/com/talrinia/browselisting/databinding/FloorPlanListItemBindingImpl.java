/*
 * Renders one FloorPlan as a card. setFloorPlan stores the model, marks bit 0x1 and requests a
 * rebind; executeBindings later reads the bedroom count, bathroom count and image list once,
 * derives texts, visibilities and an image URL, and writes them to the views. Bit 0x2, set by
 * invalidateAll, forces the same work and also sets the bed and bath start icons. Those icons are
 * therefore applied only on a full invalidation, such as the one in the constructor. Bits above
 * 0x3 are set locally to record which side of each condition was taken, so branch-only values are
 * computed only when used.
 */
package com.talrinia.browselisting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrinia.browselisting.BR;
import com.talrinia.browselisting.R;
import com.talrinia.common.enums.Api7ImageSizeEnums;
import com.talrinia.common.model.FloorPlanImage;
import com.talrinia.common.util.ApiUtilsBase;
import com.talrinia.common.util.bindingAdapters.DataBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

import java.util.List;

public class FloorPlanListItemBindingImpl extends FloorPlanListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_plan_type has no expression and is found by id into slot 4; slots 0 to 3 are the
        // card, image, bed count and bath count views found through their tags.
        sViewsWithIds.put(R.id.tv_plan_type, 4);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;

    public FloorPlanListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FloorPlanListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared only on views found through their tag; tvPlanType, found by id, keeps
        // its tag.
        this.ivFloorPlan.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.tvBathCount.setTag(null);
        this.tvBedCount.setTag(null);
        setRootTag(root);
        // Queues a first full bind, so counts, image and icons are written even before any model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR also clears the all-ones initial value of the field.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the floorPlan id is handled; other ids return false and change nothing.
        if (BR.floorPlan == variableId) {
            setFloorPlan((com.talrinia.common.model.FloorPlan) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFloorPlan(@Nullable com.talrinia.common.model.FloorPlan FloorPlan) {
        this.mFloorPlan = FloorPlan;
        synchronized(this) {
            // OR keeps a pending 0x2, so the icons are still set if a full invalidation was
            // already queued.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.floorPlan);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the FloorPlan object do not rebind;
        // setFloorPlan must be called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps bits set by a concurrent setter for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talrinia.common.model.FloorPlan floorPlan = mFloorPlan;
        List<FloorPlanImage> floorPlanFloorPlanImage = null;
        boolean floorPlanFloorPlanImageNotNull = false;
        boolean floorPlanFloorPlanImageSizeGreaterThanZero = false;
        boolean floorPlanFloorPlanImageNotEmpty = false;
        FloorPlanImage floorPlanFloorPlanImage0 = null;
        FloorPlanImage.Image floorPlanFloorPlanImage0GetImage3D = null;
        java.lang.String floorPlanImageUrl = null;
        java.lang.String floorPlanImageUrlOrEmpty = null;
        int floorPlanPlaceholder = 0;
        int floorPlanBedroomCount = 0;
        int floorPlanBathroomCount = 0;
        boolean floorPlanBedroomCountGreaterThanZero = false;
        boolean floorPlanBedroomCountGreaterThanMinusOne = false;
        boolean floorPlanBathroomCountGreaterThanZero = false;
        int floorPlanBedroomCountVisibility = 0;
        int floorPlanBathroomCountVisibility = 0;
        java.lang.String stringOfFloorPlanBathroomCount = null;
        java.lang.String stringOfFloorPlanBedroomCount = null;
        java.lang.String floorPlanBedroomCountText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // This one drawable id is later passed in both drawable argument positions of the
                // image loader.
                floorPlanPlaceholder = R.drawable.ic_floor_plan_placeholder;

                // A null model leaves both counts at 0 and the image list null, so the bath count
                // is hidden, the bed text falls back to STR_STUDIO and no image URL is built.
                if (floorPlan != null) {
                    // read floorPlan.bathroomCount
                    floorPlanBathroomCount = floorPlan.getBathroomCount();
                    // read floorPlan.bedroomCount
                    floorPlanBedroomCount = floorPlan.getBedroomCount();
                    // read floorPlan.floorPlanImage
                    floorPlanFloorPlanImage = floorPlan.getFloorPlanImage();
                }


                // read floorPlan.bathroomCount > 0
                floorPlanBathroomCountGreaterThanZero = (floorPlanBathroomCount) > (0);
                // read String.valueOf(floorPlan.bathroomCount)
                stringOfFloorPlanBathroomCount = java.lang.String.valueOf(floorPlanBathroomCount);
                // read floorPlan.bedroomCount > 0
                floorPlanBedroomCountGreaterThanZero = (floorPlanBedroomCount) > (0);
                // read floorPlan.bedroomCount > -1
                floorPlanBedroomCountGreaterThanMinusOne = (floorPlanBedroomCount) > (-1);
                // read floorPlan.floorPlanImage != null
                floorPlanFloorPlanImageNotNull = (floorPlanFloorPlanImage) != (null);
            // Branch markers: 0x800/0x400 for bath count > 0, 0x200/0x100 for bedroom count > 0,
            // 0x20/0x10 for bedroom count > -1, and 0x8/0x4 for a non-null image list.
            if((dirtyFlags & 0x3L) != 0) {
                if(floorPlanBathroomCountGreaterThanZero) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(floorPlanBedroomCountGreaterThanZero) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(floorPlanBedroomCountGreaterThanMinusOne) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(floorPlanFloorPlanImageNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read floorPlan.bathroomCount > 0 ? View.VISIBLE : View.GONE
                floorPlanBathroomCountVisibility = ((floorPlanBathroomCountGreaterThanZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read floorPlan.bedroomCount > -1 ? View.VISIBLE : View.GONE
                floorPlanBedroomCountVisibility = ((floorPlanBedroomCountGreaterThanMinusOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // The size is read only when bit 0x8 says the list is non-null.
        if ((dirtyFlags & 0x8L) != 0) {
                // read floorPlan.floorPlanImage.size() > 0
                floorPlanFloorPlanImageSizeGreaterThanZero = ((floorPlanFloorPlanImage != null) ? (floorPlanFloorPlanImage.size()) : (0)) > (0);
        }
        // The numeric bed text is built only for a positive count, since otherwise the studio
        // string is used.
        if ((dirtyFlags & 0x200L) != 0) {
                // read String.valueOf(floorPlan.bedroomCount)
                stringOfFloorPlanBedroomCount = java.lang.String.valueOf(floorPlanBedroomCount);
        }

        // Example: bedroomCount 0 passes the > -1 visibility test but not the > 0 test, so the bed
        // view is visible and shows STR_STUDIO; a count of 3 shows "3", and -1 hides the view.
        if ((dirtyFlags & 0x3L) != 0) {
                // read floorPlan.floorPlanImage != null ? floorPlan.floorPlanImage.size() > 0 : false
                floorPlanFloorPlanImageNotEmpty = ((floorPlanFloorPlanImageNotNull) ? (floorPlanFloorPlanImageSizeGreaterThanZero) : (false));
                // read floorPlan.bedroomCount > 0 ? String.valueOf(floorPlan.bedroomCount) : R.string.STR_STUDIO
                floorPlanBedroomCountText = ((floorPlanBedroomCountGreaterThanZero) ? (stringOfFloorPlanBedroomCount) : (this.tvBedCount.getResources().getString(R.string.STR_STUDIO)));
            // 0x80 marks a non-empty image list, which is what permits the element-0 read below;
            // 0x40 marks an empty or null list.
            if((dirtyFlags & 0x3L) != 0) {
                if(floorPlanFloorPlanImageNotEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // The list here holds at least one element, so get(0) stays in range; the element itself
        // may still be null.
        if ((dirtyFlags & 0x80L) != 0) {

                if (floorPlanFloorPlanImage != null) {
                    // read floorPlan.floorPlanImage[0]
                    floorPlanFloorPlanImage0 = floorPlanFloorPlanImage.get(0);
                }
                if (floorPlanFloorPlanImage0 != null) {
                    // read floorPlan.floorPlanImage[0].image3D
                    floorPlanFloorPlanImage0GetImage3D = floorPlanFloorPlanImage0.getImage3D();
                }

                // a missing 3D image falls back to id 0
                floorPlanImageUrl = ApiUtilsBase.getImageUrl(Api7ImageSizeEnums.SIZE_800X600, java.lang.String.valueOf((floorPlanFloorPlanImage0GetImage3D != null) ? (floorPlanFloorPlanImage0GetImage3D.getId()) : (0)));
        }

        // A null or empty image list sends an empty string to the loader instead of a URL.
        if ((dirtyFlags & 0x3L) != 0) {
                floorPlanImageUrlOrEmpty = ((floorPlanFloorPlanImageNotEmpty) ? (floorPlanImageUrl) : (""));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: bathroomCount 2 shows "2" and is visible, while 0 still sets the text "0"
            // but hides the view with GONE.
            DataBindingAdapters.loadImageCenterCropped(this.ivFloorPlan, floorPlanImageUrlOrEmpty, floorPlanPlaceholder, floorPlanPlaceholder, 0, null);
            TextViewBindingAdapter.setText(this.tvBathCount, stringOfFloorPlanBathroomCount);
            this.tvBathCount.setVisibility(floorPlanBathroomCountVisibility);
            TextViewBindingAdapter.setText(this.tvBedCount, floorPlanBedroomCountText);
            this.tvBedCount.setVisibility(floorPlanBedroomCountVisibility);
        }
        // Only bit 0x2 from invalidateAll sets the start icons; a plain setFloorPlan (bit 0x1)
        // leaves them as they were.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.tvBathCount, AppCompatResources.getDrawable(this.tvBathCount.getContext(), R.drawable.ic_bath_empty_24));
            TextViewBindingAdapter.setDrawableStart(this.tvBedCount, AppCompatResources.getDrawable(this.tvBedCount.getContext(), R.drawable.ic_bed_empty_24));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
