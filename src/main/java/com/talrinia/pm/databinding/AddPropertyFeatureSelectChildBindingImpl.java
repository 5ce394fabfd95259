/*
 * Binds the select-child layout. It stores the feature and item title variables, and during
 * binding it picks the spinner's background from the layout direction. The views sit in four
 * slots: 0 is the root, 1 the spinner, 2 the container and 3 the title. In mDirtyFlags, bit 0x1
 * marks a change to the watched feature object and bit 0x4 asks for a full rebind. Only 0x4 leads
 * to view work, so the background is applied on the first binding after construction or after
 * invalidateAll, not when either setter runs.
 */
package com.talrinia.pm.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.BR;
import com.talrinia.pm.R;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.core.content.ContextCompat;

public class AddPropertyFeatureSelectChildBindingImpl extends AddPropertyFeatureSelectChildBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The spinner in slot 1 has no entry here, so it is found through its tag rather than its
        // id, and the constructor clears that tag.
        sViewsWithIds.put(R.id.check_child_parent, 2);
        sViewsWithIds.put(R.id.title_feature_checked_child, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AddPropertyFeatureSelectChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AddPropertyFeatureSelectChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the feature object, which is the
        // slot onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag the spinner was found by, so the view keeps no lookup marker.
        this.spinnerFeatureCheckedChild.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x4, the bit executeBindings reads as "re-apply the spinner background".
                // Any earlier 0x1 is dropped because this is a plain assignment.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Sends the value to a setter by its variable id. An unknown id returns false so the
        // caller knows the variable is not part of this layout. A value of the wrong type makes
        // the cast throw ClassCastException, for example a String passed with the feature id.
        if (BR.feature == variableId) {
            setFeature((com.talrinia.common.model.Features) variable);
        }
        else if (BR.itemTitle == variableId) {
            setItemTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. It sets no dirty bit and requests no rebind.
     */
    public void setFeature(@Nullable com.talrinia.common.model.Features Feature) {
        this.mFeature = Feature;
    }
    public void setItemTitle(@Nullable String ItemTitle) {
        this.mItemTitle = ItemTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, and any other slot number returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFeature((com.talrinia.common.model.Features) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFeature(com.talrinia.common.model.Features Feature, int fieldId) {
        // BR._all means the whole object changed, so bit 0x1 is set and true is returned. Any
        // other property id returns false, which tells the caller no rebind is needed.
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
        // The flags are copied and cleared under the lock. A bit set by another thread while the
        // rest of the method runs is therefore kept for the next pass rather than lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long layoutDirtyFlags = dirtyFlags & 0x4L;
        if (layoutDirtyFlags != 0) {
            boolean isRightToLeft = this.spinnerFeatureCheckedChild.getResources().getBoolean(R.bool.is_right_to_left);
            if (layoutDirtyFlags != 0) {
                dirtyFlags |= isRightToLeft ? 0x10L : 0x8L;
            }
        }
        // Example: right after invalidateAll the snapshot is 0x4, so the background is applied. A
        // snapshot of only 0x1 from a feature change skips this block and leaves the current
        // background in place.
        if ((dirtyFlags & 0x4L) != 0) {
            View spinnerView = this.spinnerFeatureCheckedChild;
            Context context;
            int backgroundRes;
            // the spinner background follows the layout direction
            if (spinnerView.getResources().getBoolean(R.bool.is_right_to_left)) {
                context = this.spinnerFeatureCheckedChild.getContext();
                backgroundRes = R.drawable.spinner_bg_rtl;
            } else {
                context = this.spinnerFeatureCheckedChild.getContext();
                backgroundRes = R.drawable.spinner_bg_ltr;
            }
            // Loads the drawable with the spinner's own context so that context's theme is used,
            // then applies it as the spinner's background.
            ViewBindingAdapter.setBackground(spinnerView, ContextCompat.getDrawable(context, backgroundRes));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
