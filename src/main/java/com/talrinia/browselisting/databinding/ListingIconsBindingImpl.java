/*
 * Binds a PropertyInfo to the listing-icons views: each count is written as text, and a count of
 * zero hides its view. setPropertyInfo stores the value, registers it in listener slot 0 and sets
 * dirty bit 0x1. A whole-object change notification from that object also sets 0x1 through
 * onFieldChange. invalidateAll sets bit 0x2 instead, and only that bit applies the photo and video
 * drawables. executeBindings takes and clears the flags under the lock, then recomputes text and
 * visibility whenever either bit is set.
 */
package com.talrinia.browselisting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrinia.browselisting.BR;
import com.talrinia.browselisting.R;
import com.talrinia.common.model.PropertyInfo;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ListingIconsBindingImpl extends ListingIconsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no id map, mapBindings fills the three slots from the views' binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ListingIconsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListingIconsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-variable slot, which setPropertyInfo uses as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags once the views are mapped, so the views keep no leftover tags.
        this.imageCountTv.setTag(null);
        this.placeTypeModeParent.setTag(null);
        this.tvVideoCount.setTag(null);
        setRootTag(root);
        // Called after the fields are assigned, so the first pass (flag 0x2) sets the drawables,
        // text and visibility together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced. 0x2 is enough,
                // because executeBindings recomputes everything when either of the two low bits is
                // set.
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
        // Only BR.propertyInfo is recognised; any other id leaves the binding unchanged and
        // returns false.
        if (BR.propertyInfo == variableId) {
            setPropertyInfo((PropertyInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPropertyInfo(@Nullable PropertyInfo PropertyInfo) {
        // Moves listener slot 0 to the new object and drops the previous one; with null, nothing
        // is observed.
        updateRegistration(0, PropertyInfo);
        this.mPropertyInfo = PropertyInfo;
        synchronized(this) {
            // Sets only 0x1, so the next pass updates text and visibility but does not reapply the
            // drawables.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.propertyInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePropertyInfo((PropertyInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangePropertyInfo(PropertyInfo PropertyInfo, int fieldId) {
        // Only a whole-object change counts. A notification for a single field returns false and
        // leaves the views as they are.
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
        // Copies and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String propertyInfoGetPhotoCountJavaLangString = null;
        com.talrinia.common.model.PropertyInfo propertyInfo = mPropertyInfo;
        java.lang.String propertyInfoGetVideoCountJavaLangString = null;
        int imageCountVisibility = 0;
        boolean propertyInfoPhotoCountBoolean = false;
        int videoCountInt0 = 0;
        int photoCountInt0 = 0;
        boolean videoCountInt1 = false;
        int videoCountVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no PropertyInfo, both counts stay 0, so each view gets the text "0" and is
                // hidden.
                if (propertyInfo != null) {
                    // read propertyInfo.photoCount
                    photoCountInt0 = propertyInfo.getPhotoCount();
                    // read propertyInfo.videoCount
                    videoCountInt0 = propertyInfo.getVideoCount();
                }


                // read String.valueOf(propertyInfo.photoCount)
                propertyInfoGetPhotoCountJavaLangString = java.lang.String.valueOf(photoCountInt0);
                // read propertyInfo.photoCount != 0
                propertyInfoPhotoCountBoolean = (photoCountInt0) != (0);
                // read String.valueOf(propertyInfo.videoCount)
                propertyInfoGetVideoCountJavaLangString = java.lang.String.valueOf(videoCountInt0);
                // read propertyInfo.videoCount != 0
                videoCountInt1 = (videoCountInt0) != (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(propertyInfoPhotoCountBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(videoCountInt1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read propertyInfo.photoCount != 0 ? 0 : 8
                imageCountVisibility = ((propertyInfoPhotoCountBoolean) ? (0) : (8));
                // read propertyInfo.videoCount != 0 ? 0 : 8
                videoCountVisibility = ((videoCountInt1) ? (0) : (8));
        }

        // Only invalidateAll sets 0x2, so the start drawables are applied on the first pass and
        // after later invalidateAll calls, not on each PropertyInfo change.
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setDrawableStart(this.imageCountTv, AppCompatResources.getDrawable(imageCountTv.getContext(), R.drawable.ic_photo_count));
            TextViewBindingAdapter.setDrawableStart(this.tvVideoCount, AppCompatResources.getDrawable(tvVideoCount.getContext(), R.drawable.ic_video_count));
        }
        // Visibility is 0 (View.VISIBLE) for a nonzero count and 8 (View.GONE) for zero. For
        // example, photoCount 5 and videoCount 0 give imageCountTv the text "5" shown, and
        // tvVideoCount "0" hidden.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.imageCountTv, propertyInfoGetPhotoCountJavaLangString);
            this.imageCountTv.setVisibility(imageCountVisibility);
            TextViewBindingAdapter.setText(this.tvVideoCount, propertyInfoGetVideoCountJavaLangString);
            this.tvVideoCount.setVisibility(videoCountVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
