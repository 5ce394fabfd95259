/*
 * Concrete binding for the similar-properties layout: it maps five views, stores the two variables
 * and turns them into the root's visibility and the title's text. Each setter stores its value,
 * sets a dirty bit (0x1 for PropertyInfo, 0x2 for the availability flag), notifies listeners and
 * requests a rebind. invalidateAll uses 0x4 to redo everything. executeBindings snapshots and
 * clears the bits, then uses the masks 0x6 and 0x5, so each output is recomputed only when its
 * input changed or a full refresh is pending.
 */
package com.talrinia.browselisting.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.talrinia.browselisting.BR;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentSimilarPropertiesBindingImpl extends FragmentSimilarPropertiesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // This layout has no includes, so mapBindings receives null here.
        sIncludes = null;
        // Slot 0 is the root and slot 1 is the title, which is found through its binding tag and
        // so has no entry here; slots 2 to 4 come from these ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talrinia.browselisting.R.id.p_similar_properties, 2);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_detail_error, 3);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.rv_search_results, 4);
    }

    /**
     * All bits are set at the start, so hasPendingBindings is true before the first pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentSimilarPropertiesBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @SuppressLint({"RestrictedApi", "synthetic"})
    private FragmentSimilarPropertiesBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
                // One local field, id 0, is reserved for observing PropertyInfo.
                super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The title carries a binding expression, so its lookup tag is cleared once the view has
        // been captured.
        this.txtSimilarPropertiesTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone matches both masks in executeBindings (0x6 and 0x5), so both outputs are
            // recomputed.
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
        // Ids other than the two variables return false, so callers can tell the value was not
        // taken.
        if (BR.isSimilarPropertiesAvailable == variableId) {
            setIsSimilarPropertiesAvailable((java.lang.Boolean) variable);
        }
        else if (BR.propertyInfo == variableId) {
            setPropertyInfo((com.talrinia.common.model.PropertyInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsSimilarPropertiesAvailable(@Nullable java.lang.Boolean IsSimilarPropertiesAvailable) {
        this.mIsSimilarPropertiesAvailable = IsSimilarPropertiesAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isSimilarPropertiesAvailable);
        // Only schedules a pass; the views change later in executeBindings, not inside this
        // setter.
        super.requestRebind();
    }
    public void setPropertyInfo(@Nullable com.talrinia.common.model.PropertyInfo PropertyInfo) {
        // Moves the observer from any previous object to this one at local id 0; with null, the
        // old registration is removed.
        updateRegistration(0, PropertyInfo);
        this.mPropertyInfo = PropertyInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.propertyInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePropertyInfo((com.talrinia.common.model.PropertyInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangePropertyInfo(com.talrinia.common.model.PropertyInfo PropertyInfo, int fieldId) {
        // Only a change reported for all properties sets 0x1; a change to a single field returns
        // false and does not rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read outside the lock, so a setter that runs concurrently leaves its bit
        // set for the next pass.
        java.lang.Boolean isSimilarPropertiesAvailable = mIsSimilarPropertiesAvailable;
        com.talrinia.common.model.PropertyInfo propertyInfo = mPropertyInfo;
        java.lang.String commonPropertyInfoSimilarPropertiesTextPropertyInfoContext = null;
        int isSimilarPropertiesAvailableViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSimilarPropertiesAvailable = false;

        // Example: after setIsSimilarPropertiesAvailable(null) the flags are 0x2, 0x2 & 0x6 is
        // nonzero, safeUnbox turns null into false and the root gets GONE.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read androidxDatabindingViewDataBindingSafeUnboxIsSimilarPropertiesAvailable
                    androidxDatabindingViewDataBindingSafeUnboxIsSimilarPropertiesAvailable = androidx.databinding.ViewDataBinding.safeUnbox(isSimilarPropertiesAvailable);
                if((dirtyFlags & 0x6L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsSimilarPropertiesAvailable) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read androidxDatabindingViewDataBindingSafeUnboxIsSimilarPropertiesAvailable ? View.VISIBLE : View.GONE
                    isSimilarPropertiesAvailableViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsSimilarPropertiesAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null PropertyInfo the text stays null, and the title is given null text
                // instead of the call failing.
                if (propertyInfo != null) {
                    // read propertyInfo.getSimilarPropertiesText(getRoot().getContext())
                    commonPropertyInfoSimilarPropertiesTextPropertyInfoContext = propertyInfo.getSimilarPropertiesText(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Visibility is applied to the root layout, so all of this layout's content is shown
            // or removed at once.
            this.mboundView0.setVisibility(isSimilarPropertiesAvailableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.txtSimilarPropertiesTitle, commonPropertyInfoSimilarPropertiesTextPropertyInfoContext);
        }
    }
}
