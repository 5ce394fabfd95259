/*
 * Keeps one list row's root LinearLayout clickable and focusable only while the bound ad's API
 * status is neither STARTED nor UPLOADING. setAdInfo registers the ad as an observable at slot 0,
 * so later changes to it reach onFieldChange, set dirty bits and request a rebind. executeBindings
 * then reads the status once and applies the result. Location and language are only stored.
 */
package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrinia.common.enums.ApiStatusEnum;
import com.talrinia.common.model.LocationInfo;
import com.talrinia.common.model.Queueable;
import com.talrinia.common.model.ui.AdInfo;

public class AdInfoItemBinding extends RowGridCitySelectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Pending work as bits: 1 is a new ad or a change to all its properties, 8 is a change to its
     * property id 10, and 16 is a full invalidation. executeBindings takes and clears the bits
     * under the same lock the writers use.
     */
    private long mDirtyFlags;

    public AdInfoItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    
    private AdInfoItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 1, (LinearLayout) objArr[0]);
        this.mDirtyFlags = -1;
        this.linear.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    
    @Override 
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    
    @Override 
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    
    @Override
    protected boolean onFieldChange(int index, Object obj, int fieldId) {
        switch (index) {
            case 0:
                return onChangeAdInfo((AdInfo) obj, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 maps to bit 1 and id 10 maps to bit 8. Any other id returns false, so no rebind
     * is scheduled.
     */
    private boolean onChangeAdInfo(AdInfo adInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 10) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
    }

    
    @Override 
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Queueable adInfo = this.mAdInfo;
        boolean clickable = false;
        ApiStatusEnum apiStatusEnum = null;
        boolean started;
        // Mask 25 is 16|8|1, so the status is re-read on a full invalidation, a new ad or a change
        // to property 10. Bit 64 or bit 32 then records whether the STARTED or the not-STARTED
        // branch was taken.
        if ((dirtyFlags & 25) != 0) {
            if (adInfo != null) {
                apiStatusEnum = adInfo.getApiStatus();
            }
            started = apiStatusEnum == ApiStatusEnum.STARTED;
            if ((dirtyFlags & 25) != 0) {
                dirtyFlags |= started ? 64 : 32;
            }
        } else {
            started = false;
        }
        boolean notUploading;
        // The UPLOADING test runs only on the not-STARTED branch. With a null ad both tests see a
        // null status, so the row ends up clickable.
        if ((dirtyFlags & 32) != 0) {
            boolean uploading = apiStatusEnum == ApiStatusEnum.UPLOADING;
            if ((dirtyFlags & 32) != 0) {
                dirtyFlags |= uploading ? 256 : 128;
            }
            notUploading = !uploading;
        } else {
            notUploading = false;
        }
        // Only an item that is neither started nor uploading can be tapped.
        if ((dirtyFlags & 25) != 0 && !started) {
            clickable = notUploading;
        }
        if ((dirtyFlags & 25) != 0) {
            this.linear.setClickable(clickable);
            this.linear.setFocusable(clickable);
        }
    }

    
    @Override // com.ixrotor.main.databinding.RowGridCitySelectionBinding
    public void setAdInfo(AdInfo adInfo) {
        // Registers the ad at slot 0 so that its property changes are routed to onFieldChange
        // index 0.
        updateRegistration(0, adInfo);
        this.mAdInfo = adInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override // com.ixrotor.main.databinding.RowGridCitySelectionBinding
    public void setLocation(LocationInfo locationInfo) {
        // Stores the value only. No dirty bit is set, no rebind is requested, and executeBindings
        // does not read it.
        this.mLocation = locationInfo;
    }

    @Override // com.ixrotor.main.databinding.RowGridCitySelectionBinding
    public void setLanguage(String str) {
        this.mLanguage = str;
    }

    @Override
    public boolean setVariable(int index, Object value) {
        // Dispatches by variable id: 126 is location, 4 is the ad and 119 is language. Any other
        // id returns false.
        if (126 == index) {
            setLocation((LocationInfo) value);
            return true;
        } else if (4 == index) {
            setAdInfo((AdInfo) value);
            return true;
        } else if (119 != index) {
            return false;
        } else {
            setLanguage((String) value);
            return true;
        }
    }
}
