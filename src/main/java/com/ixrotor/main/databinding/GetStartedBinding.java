/*
 * Shows the heading and description of one GetStartedData object in two text views.
 * setGetStartedData stores the object, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets 0x2. executeBindings treats either bit (mask 0x3) as a reason to read both
 * getters again and write them to the views. A null object leaves both strings null, so null text
 * is passed to both views.
 */
package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixrotor.main.models.GetStartedData;

public class GetStartedBinding extends FragmentGetStartedPageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id lookup table is needed, because each of the three slots is a view whose tag the
     * constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The root frame is kept only so its tag can be cleared; nothing is bound to it.
     */
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public GetStartedBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, the heading and the description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private GetStartedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[2],
                (TextView) bindings[1]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGetStartedDescription.setTag(null);
        this.tvGetStartedHeading.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit, and it lies inside the 0x3 mask used in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 83 is accepted; any other id returns false and stores nothing.
        if (83 == variableId) {
            setGetStartedData((GetStartedData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGetStartedData(GetStartedData getStartedData) {
        // Stored before the bit is set, so the pending rebind reads this object.
        this.mGetStartedData = getStartedData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and resetting under the lock keeps a concurrent setter's bit for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GetStartedData getStartedData = mGetStartedData;
        java.lang.String getStartedDataDescription = null;
        java.lang.String getStartedDataHeading = null;
        if ((dirtyFlags & 0x3L) != 0) {


            // With no object bound, both strings stay null.
            if (getStartedData != null) {
                // read getStartedData.description
                getStartedDataDescription = getStartedData.getDescription();
                // read getStartedData.heading
                getStartedDataHeading = getStartedData.getHeading();
            }
        }
        // Both views are written whenever either bit is set, so a new object always refreshes
        // heading and description together.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvGetStartedDescription, getStartedDataDescription);
            TextViewBindingAdapter.setText(this.tvGetStartedHeading, getStartedDataHeading);
        }
    }

}
