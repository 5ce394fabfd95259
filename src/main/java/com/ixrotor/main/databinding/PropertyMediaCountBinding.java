/*
 * Shows the photo and video counts of a PropertyInfo in two text views, and hides each one while
 * its count is zero. setPropertyInfo observes the object at slot 0 and sets bit 0x1, and
 * invalidateAll sets 0x2. executeBindings recomputes text and visibility when either bit is set,
 * but reloads the start icons only on 0x2. All three views are found by binding tag, so no id
 * table is needed.
 */
package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;
import com.talrinia.common.model.PropertyInfo;

import androidx.appcompat.content.res.AppCompatResources;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class PropertyMediaCountBinding extends ListingIconsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The root at slot 0 and both text views at slots 1 and 2 are located by tag, so the id
        // table stays null.
        sViewsWithIds = null;
    }


    private long mDirtyFlags;

    public PropertyMediaCountBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PropertyMediaCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used for the PropertyInfo.
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
        );
        mDirtyFlags = -1L;
        imageCountTv.setTag(null);
        placeTypeModeParent.setTag(null);
        tvVideoCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2L is the full-refresh bit. It matches both the 0x3 count mask and the 0x2 icon
            // mask, so the first pass sets the icons as well as the counts.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePropertyInfo((PropertyInfo) object, fieldId);
        }
        return false;
    }

    private boolean onChangePropertyInfo(PropertyInfo PropertyInfo, int fieldId) {
        // Only fieldId 0, meaning the whole object changed, is handled. Other property notices
        // from PropertyInfo return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PropertyInfo propertyInfo = mPropertyInfo;
        String imageCountTvAndroidStringStringOfImageCountStringValueOf = null;
        int phototCount = 0;
        int phototCountImageCountTvAndroidVisibleImageCountTvAndroidInvisible = 0;
        int videoCount = 0;
        java.lang.String tvVideoCountAndroidStringStringOfVideoCountStringValueOf = null;
        boolean videoCountPropertyInfoVideoCount0 = false;
        int tvVideoCountAndroidVisibleTvVideoCountAndroidInvisible = 0;
        boolean phototCountPropertyInfoImageCount0 = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null propertyInfo leaves both counts at 0, so both views get the text "0" and are
            // set to GONE.
            if (propertyInfo != null) {
                // read propertyInfo.photoCount and propertyInfo.videoCount

                phototCount = propertyInfo.getPhotoCount();
                videoCount = propertyInfo.getVideoCount();
            }


            // read String.valueOf(propertyInfo.photoCount)
            imageCountTvAndroidStringStringOfImageCountStringValueOf = String.valueOf(phototCount);
            // read propertyInfo.photoCount != 0
            phototCountPropertyInfoImageCount0 = (phototCount) != (0);
            // read String.valueOf(propertyInfo.videoCount)
            tvVideoCountAndroidStringStringOfVideoCountStringValueOf = String.valueOf(videoCount);
            // read propertyInfo.videoCount != 0
            videoCountPropertyInfoVideoCount0 = (videoCount) != (0);
            // Bits 0x20 and 0x10 record whether the photo count was nonzero, and 0x8 and 0x4 do
            // the same for videos. They are set only on the local copy, so mDirtyFlags never holds
            // them.
            if ((dirtyFlags & 0x3L) != 0) {
                if (phototCountPropertyInfoImageCount0) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (videoCountPropertyInfoVideoCount0) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read propertyInfo.photoCount != 0 ? View.VISIBLE : View.GONE
            phototCountImageCountTvAndroidVisibleImageCountTvAndroidInvisible = ((phototCountPropertyInfoImageCount0) ? (View.VISIBLE) : (View.GONE));
            // read propertyInfo.videoCount != 0 ? View.VISIBLE : View.GONE
            tvVideoCountAndroidVisibleTvVideoCountAndroidInvisible = ((videoCountPropertyInfoVideoCount0) ? (View.VISIBLE) : (View.GONE));
        }

        // The icons depend on no data, so they are set only on a full invalidation, not when the
        // PropertyInfo changes.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.imageCountTv, AppCompatResources.getDrawable(imageCountTv.getContext(), R.drawable.ic_photo_count));
            TextViewBindingAdapter.setDrawableStart(this.tvVideoCount, AppCompatResources.getDrawable(tvVideoCount.getContext(), R.drawable.ic_video_count));
        }
        // Example: photoCount 12 and videoCount 0 give imageCountTv the text "12" and VISIBLE, and
        // tvVideoCount the text "0" and GONE, so it takes no space.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.imageCountTv, imageCountTvAndroidStringStringOfImageCountStringValueOf);
            this.imageCountTv.setVisibility(phototCountImageCountTvAndroidVisibleImageCountTvAndroidInvisible);
            TextViewBindingAdapter.setText(this.tvVideoCount, tvVideoCountAndroidStringStringOfVideoCountStringValueOf);
            this.tvVideoCount.setVisibility(tvVideoCountAndroidVisibleTvVideoCountAndroidInvisible);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 196 is accepted. A value of another type throws ClassCastException at the cast.
        if (196 == variableId) {
            setPropertyInfo((PropertyInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPropertyInfo(@Nullable PropertyInfo PropertyInfo) {
        // Moves observation on slot 0 to the new object before storing it. Bit 0x1 then makes the
        // next pass recompute both counts.
        updateRegistration(0, PropertyInfo);
        this.mPropertyInfo = PropertyInfo;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

}
