/*
 * Binds a SavedSearchInfo to a home-screen row: its name goes into the title view and its location
 * title into a second text view. That second view is two-way, so changes to its text are written
 * back with setLocationTitle. setSaveSearchInfo sets dirty bit 0x1 and invalidateAll sets 0x2.
 * Either bit refreshes both texts, while only the 0x2 pass installs the text watcher.
 */
package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bayut.bayuteg.R;
import com.talrinia.networking.models.api6.SavedSearchInfo;

public class SavedSearchItemBinding extends RowHomescreenSaveSearchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 5 are found by id and handed to the base class, but nothing in executeBindings
     * writes to them.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.row_saved_search, 3);
        sViewsWithIds.put(R.id.iv_property_type, 4);
        sViewsWithIds.put(R.id.tv_location_and_property_type, 5);
    }

    /**
     * The root is kept only to clear its tag.
     */
    private final android.widget.FrameLayout mboundView0;
    /**
     * This view is both written from locationTitle and read back by the listener below.
     */
    private final android.widget.TextView mboundView2;
    // Writes the text shown in mboundView2 back into the saved search's location title
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            boolean saveSearchInfoJavaLangObjectNull = false;
            // Reads whichever object is bound at the moment of the change, so a new
            // setSaveSearchInfo redirects later edits.
            SavedSearchInfo saveSearchInfo = mSaveSearchInfo;

            saveSearchInfoJavaLangObjectNull = (saveSearchInfo) != (null);
            // With no object bound, the edited text is discarded.
            if (saveSearchInfoJavaLangObjectNull) {


                saveSearchInfo.setLocationTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private long mDirtyFlags = -1L;

    public SavedSearchItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots, up to index 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SavedSearchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[4],
                (RelativeLayout) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[1]
        );
        // Tags on the root, the location view and the title view are cleared after capture.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvSavedSearchTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind: both texts plus installing the watcher.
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
        // Only id 225 is accepted; any other id returns false.
        if (225 == variableId) {
            setSaveSearchInfo((SavedSearchInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSaveSearchInfo(SavedSearchInfo saveSearchInfo) {
        // Stored before the bit is set, so the pending pass and the listener both see it.
        this.mSaveSearchInfo = saveSearchInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(225);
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
            dirtyFlags = mDirtyFlags;
            // Copy and reset under the lock so a concurrent setter's bit survives to the next
            // pass.
            mDirtyFlags = 0;
        }
        SavedSearchInfo saveSearchInfo = mSaveSearchInfo;
        java.lang.String saveSearchInfoName = null;
        java.lang.String saveSearchInfoLocationTitle = null;
        if ((dirtyFlags & 0x3L) != 0) {


            // A null object leaves name and location title null, and both views receive null text.
            if (saveSearchInfo != null) {
                // read saveSearchInfo.name
                saveSearchInfoName = saveSearchInfo.getName();
                // read saveSearchInfo.locationTitle
                saveSearchInfoLocationTitle = saveSearchInfo.getLocationTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, saveSearchInfoLocationTitle);
            TextViewBindingAdapter.setText(this.tvSavedSearchTitle, saveSearchInfoName);
        }
        // On the first pass the texts above are set before the watcher exists, so that initial
        // setText cannot call back into setLocationTitle. A 0x1-only pass (0x1 & 0x2 = 0) skips
        // this block.
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.mboundView2, null,
                    null, null, mboundView2androidTextAttrChanged);
        }
    }

}
