/*
 * Binds one popular-area row: a checkbox whose label is the item's name, in the language resolved
 * from the preference handler, and whose checked state comes from the item. Each setter stores its
 * variable, sets a dirty bit and requests a rebind. executeBindings later takes and clears all
 * bits under the lock, then pushes only the values those bits touch into the checkbox. Bit 0x1
 * marks the preference handler, 0x2 the item and 0x4 a full invalidation.
 */
package com.talrinia.browselisting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.BR;

public class RowPopularAreaItemBindingImpl extends RowPopularAreaItemBinding {

    /**
     * No included layouts and no views looked up by id; both bound views are found by their tags,
     * which gives mapBindings two slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowPopularAreaItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a two-entry array: index 0 is the root
        // ConstraintLayout and index 1 is the checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowPopularAreaItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no variable is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags used to find the bound views are cleared once the views are mapped.
        this.mboundView0.setTag(null);
        this.nameTv.setTag(null);
        setRootTag(root);
        // Marking everything dirty at construction makes the first executeBindings pass write the
        // initial text and checked state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks used in executeBindings (0x7 and 0x6), so a full
                // invalidation refreshes both the label and the checked state.
                mDirtyFlags = 0x4L;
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

    /**
     * Returns false for an id this layout does not declare, so a caller can tell that the variable
     * was not taken.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.preferenceHandler == variableId) {
            // The cast throws ClassCastException if a value of another type is passed under this
            // id.
            setPreferenceHandler((com.talrinia.common.preference.PreferenceHandler) variable);
        }
        else if (BR.popularAreaRangeItem == variableId) {
            setPopularAreaRangeItem((com.talrinia.common.model.browsebycategory.PopularAreaRangeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPreferenceHandler(@Nullable com.talrinia.common.preference.PreferenceHandler PreferenceHandler) {
        this.mPreferenceHandler = PreferenceHandler;
        synchronized(this) {
            // This bit is in mask 0x7 but not in 0x6, so a new handler re-resolves only the label
            // text and leaves the checked state alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.preferenceHandler);
        super.requestRebind();
    }
    public void setPopularAreaRangeItem(@Nullable com.talrinia.common.model.browsebycategory.PopularAreaRangeItem PopularAreaRangeItem) {
        this.mPopularAreaRangeItem = PopularAreaRangeItem;
        synchronized(this) {
            // Bit 0x2 is in both masks, so a new item updates both the text and the checked state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.popularAreaRangeItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing the bits in one locked step means a setter that runs after
        // this point sets a fresh bit and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talrinia.common.preference.PreferenceHandler preferenceHandler = mPreferenceHandler;
        com.talrinia.common.model.browsebycategory.PopularAreaRangeItem popularAreaRangeItem = mPopularAreaRangeItem;
        java.lang.String popularAreaRangeItemGetNameAsGetNa = null;
        com.talrinia.common.enums.LanguageEnum appLanguageHandlerLanguageEnum = null;
        boolean popularAreaRangeItemIsChecked = false;

        // Example: after only setPreferenceHandler, dirtyFlags is 0x1; 0x1 & 0x7 is nonzero, so
        // the name is recomputed, while 0x1 & 0x6 is 0, so the checked-state block is skipped.
        if ((dirtyFlags & 0x7L) != 0) {

                // The language is resolved even with no item; in that case the name stays null and
                // the checkbox text is set to null.
                appLanguageHandlerLanguageEnum = com.talrinia.common.util.Configuration.getLanguageEnum(preferenceHandler);

                if (popularAreaRangeItem != null) {
                    popularAreaRangeItemGetNameAsGetNa = popularAreaRangeItem.getName(appLanguageHandlerLanguageEnum);
                }
        }
        // The value is read here and written further down, so every read finishes before any view
        // is touched.
        if ((dirtyFlags & 0x6L) != 0) {

                if (popularAreaRangeItem != null) {
                    // read popularAreaRangeItem.isChecked()
                    popularAreaRangeItemIsChecked = popularAreaRangeItem.isChecked();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null item the value stays false, so the checkbox is shown unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.nameTv, popularAreaRangeItemIsChecked);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, popularAreaRangeItemGetNameAsGetNa);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): preferenceHandler
        flag 1 (0x2L): popularAreaRangeItem
        flag mapping end*/
}
