/*
 * Binds a nearby-place row from four variables and tracks what changed with bit flags in
 * mDirtyFlags. Each setter stores its value, sets its own bit and requests a rebind. The selection
 * ObservableInt is also registered, so changes to its value set the same bit through
 * onFieldChange. executeBindings copies the flags, clears them, computes only the values whose
 * inputs changed and then applies them to the views. The name, rating and rating text come from
 * nearbyInfo. The icon comes from nearbyImage. The row background depends on the parity of
 * currentPosition. The image's checked state and visibility depend on whether the selection equals
 * currentPosition.
 */
package com.talrinia.browselisting.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.BR;
import com.talrinia.browselisting.R;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RowPlacesListItemBindingImpl extends RowPlacesListItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only views without bound expressions are listed here; the bound views (slots 1 to 5) and the
     * root (slot 0) are found through their layout tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.place_distance, 6);
        sViewsWithIds.put(R.id.optional_rate, 7);
        sViewsWithIds.put(R.id.clickable_rating_view, 8);
    }

    public RowPlacesListItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The size 9 covers slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RowPlacesListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0, which holds the ObservableInt registered by
        // setSelectedPosition.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.talrinia.common.ui.CheckConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.RatingBar) bindings[5]
            , (com.talrinia.common.ui.CheckableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the marker tags that mapBindings used on the views that have bound expressions.
        this.nearbyRow.setTag(null);
        this.placeName.setTag(null);
        this.placeRatingBar.setTag(null);
        this.placesImage.setTag(null);
        this.placesTypeIcon.setTag(null);
        this.ratingText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit; every group test in executeBindings includes it, so
                // the next pass recomputes and sets every view.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.nearbyInfo == variableId) {
            setNearbyInfo((com.talrinia.common.model.api7.NearbyData) variable);
        }
        else if (BR.selectedPosition == variableId) {
            setSelectedPosition((androidx.databinding.ObservableInt) variable);
        }
        else if (BR.nearbyImage == variableId) {
            setNearbyImage((java.lang.Integer) variable);
        }
        else if (BR.currentPosition == variableId) {
            setCurrentPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrentPosition(@androidx.annotation.Nullable java.lang.Integer CurrentPosition) {
        this.mCurrentPosition = CurrentPosition;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.currentPosition);
        super.requestRebind();
    }
    @Override
    public void setNearbyImage(@androidx.annotation.Nullable java.lang.Integer NearbyImage) {
        this.mNearbyImage = NearbyImage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.nearbyImage);
        super.requestRebind();
    }
    @Override
    public void setNearbyInfo(@androidx.annotation.Nullable com.talrinia.common.model.api7.NearbyData NearbyInfo) {
        this.mNearbyInfo = NearbyInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.nearbyInfo);
        super.requestRebind();
    }
    @Override
    public void setSelectedPosition(@androidx.annotation.Nullable androidx.databinding.ObservableInt SelectedPosition) {
        // Registers the new observable in local field 0 before storing it, which replaces any
        // earlier registration; a null value leaves nothing registered.
        updateRegistration(0, SelectedPosition);
        this.mSelectedPosition = SelectedPosition;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selectedPosition);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, the selection observable; other ids are not handled and
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedPosition((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectedPosition(androidx.databinding.ObservableInt SelectedPosition, int fieldId) {
        // ObservableInt.set reports its change under BR._all, which sets the selection bit; any
        // other field id is ignored and no rebind is requested.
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
        // Copies and clears the flags under the lock, so a setter that runs during the pass sets
        // new bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talrinia.common.model.api7.NearbyData nearbyInfo = mNearbyInfo;
        float nearbyInfoOverallStarRating = 0;
        java.lang.String nearbyInfoName = null;
        androidx.databinding.ObservableInt selectedPosition = mSelectedPosition;
        java.lang.Integer nearbyImage = mNearbyImage;
        java.lang.String nearbyInfoOverallStarRatingStr = null;
        int nearbyRowBackgroundColor = 0;
        int safeUnboxNearbyImage = 0;
        int selectedPositionGet = 0;
        java.lang.Integer currentPosition = mCurrentPosition;
        boolean selectedPositionEqualsCurrentPosition = false;
        int placesImageVisibility = 0;
        boolean currentPositionIsEven = false;

        // Runs when nearbyInfo changed or on a full rebind; if nearbyInfo is null the defaults
        // stay, so the name and rating text are cleared and the bar shows 0.
        if ((dirtyFlags & 0x12L) != 0) {
                if (nearbyInfo != null) {
                    // read nearbyInfo.overallStarRating
                    nearbyInfoOverallStarRating = nearbyInfo.getOverallStarRating();
                    // read nearbyInfo.name
                    nearbyInfoName = nearbyInfo.getName();
                    // read nearbyInfo.overallStarRatingStr
                    nearbyInfoOverallStarRatingStr = nearbyInfo.getOverallStarRatingStr();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A null selection is read as 0, so with a null currentPosition, which also unboxes to
            // 0, the image counts as selected.
            if (selectedPosition != null) {
                // read selectedPosition.get()
                selectedPositionGet = selectedPosition.get();
            }
            if ((dirtyFlags & 0x19L) != 0) {
                // read selectedPosition.get() == safeUnbox(currentPosition)
                selectedPositionEqualsCurrentPosition = ((selectedPositionGet == androidx.databinding.ViewDataBinding.safeUnbox(currentPosition)) ? true : false);
                if((dirtyFlags & 0x19L) != 0) {
                    if(selectedPositionEqualsCurrentPosition) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }

                // read selectedPosition.get() == safeUnbox(currentPosition) ? android.view.View.VISIBLE : android.view.View.INVISIBLE
                placesImageVisibility = ((selectedPositionEqualsCurrentPosition) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // Runs for a position change or a full rebind; a selection change alone (0x1)
                // leaves the background as it was.
                if ((dirtyFlags & 0x18L) != 0) {
                    // read safeUnbox(currentPosition) % 2 == 0
                    currentPositionIsEven = (((androidx.databinding.ViewDataBinding.safeUnbox(currentPosition) % 2) == 0) ? true : false);
                    if((dirtyFlags & 0x18L) != 0) {
                        if(currentPositionIsEven) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                    // read currentPositionIsEven ? @color/white : @color/bg_features_view
                    nearbyRowBackgroundColor = androidx.databinding.ViewDataBinding.getColorFromResource(nearbyRow, currentPositionIsEven ? R.color.white : R.color.bg_features_view);
                }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // read safeUnbox(nearbyImage)
            safeUnboxNearbyImage = androidx.databinding.ViewDataBinding.safeUnbox(nearbyImage);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Wraps the color int in a drawable, because setBackground takes a Drawable.
            ViewBindingAdapter.setBackground(this.nearbyRow, Converters.convertColorToDrawable(nearbyRowBackgroundColor));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.placeName, nearbyInfoName);
            RatingBarBindingAdapter.setRating(this.placeRatingBar, nearbyInfoOverallStarRating);
            TextViewBindingAdapter.setText(this.ratingText, nearbyInfoOverallStarRatingStr);
        }
        // Both are set from the same comparison, so the check mark and the visibility never
        // disagree.
        if ((dirtyFlags & 0x19L) != 0) {
            this.placesImage.setChecked(selectedPositionEqualsCurrentPosition);
            this.placesImage.setVisibility(placesImageVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Receives the unboxed id, so a null nearbyImage passes 0.
            this.placesTypeIcon.setImageResource(safeUnboxNearbyImage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectedPosition
        flag 1 (0x2L): nearbyInfo
        flag 2 (0x4L): nearbyImage
        flag 3 (0x8L): currentPosition
        flag 4 (0x10L): null
        flag 5 (0x20L): safeUnbox(currentPosition) % 2 == 0 ? @color/white : @color/bg_features_view
        flag 6 (0x40L): safeUnbox(currentPosition) % 2 == 0 ? @color/white : @color/bg_features_view
        flag 7 (0x80L): selectedPosition.get() == safeUnbox(currentPosition)
        flag 8 (0x100L): selectedPosition.get() == safeUnbox(currentPosition)
        flag 9 (0x200L): selectedPosition.get() == safeUnbox(currentPosition)
        flag 10 (0x400L): selectedPosition.get() == safeUnbox(currentPosition)
    flag mapping end*/
}
