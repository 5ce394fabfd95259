/*
 * Binds one commute-location row: it shows a CommuteLocationInfo's name and address and forwards a
 * tap on the row root to a CommuteLocationClickListener. Each setter stores its variable, sets a
 * dirty bit and asks for a rebind. executeBindings later reads and clears those bits and updates
 * only the views whose inputs changed. The row click goes through a shared OnClickListener with
 * source id 1, which calls back into _internalCallbackOnClick.
 */
package com.talrinia.locations.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrinia.locations.BR;
import com.talrinia.locations.R;

public class ViewHolderAddCommuteLocationBindingImpl extends ViewHolderAddCommuteLocationBinding implements com.talrinia.locations.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The image view is found by id and lands at index 3 of the bindings array, so the
        // constructor can cast it from bindings[3].
        sViewsWithIds.put(R.id.iv_commute_location, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // OnClickListener for CommuteClickListener
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // commuteClickListener
        com.talrinia.locations.ui.adapter.AddCommuteLocationAdapter.CommuteLocationClickListener commuteClickListener = mCommuteClickListener;
        // commuteLocationInfo
        com.talrinia.common.model.CommuteLocationInfo commuteLocationInfo = mCommuteLocationInfo;
        // commuteClickListener != null
        boolean commuteClickListenerJavaLangObjectNull = false;



        commuteClickListenerJavaLangObjectNull = (commuteClickListener) != (null);
        if (commuteClickListenerJavaLangObjectNull) {






            commuteClickListener.onCommuteLocationClick(commuteLocationInfo);
        }
    }

    public ViewHolderAddCommuteLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array: three tagged views at indexes 0 to 2 and the
        // image view at index 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewHolderAddCommuteLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared once the views have been found, which leaves each view's tag free.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvCommuteLocationTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.talrinia.locations.generated.callback.OnClickListener(this, 1);
        // Marks the one-time bits, so the first executeBindings attaches the click listener and
        // fills both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones initial value with only 0x4, the bit that no setter
                // sets. Combined with the 0x6 mask, that bit still makes the texts refresh.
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
        // Returns false for an id this layout does not declare, so a caller can tell that the
        // variable was not applied.
        if (BR.commuteClickListener == variableId) {
            setCommuteClickListener((com.talrinia.locations.ui.adapter.AddCommuteLocationAdapter.CommuteLocationClickListener) variable);
        }
        else if (BR.commuteLocationInfo == variableId) {
            setCommuteLocationInfo((com.talrinia.common.model.CommuteLocationInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommuteClickListener(@Nullable com.talrinia.locations.ui.adapter.AddCommuteLocationAdapter.CommuteLocationClickListener CommuteClickListener) {
        this.mCommuteClickListener = CommuteClickListener;
        synchronized(this) {
            // No step in executeBindings tests 0x1, because the click handler reads
            // mCommuteClickListener only at tap time. A new listener therefore takes effect
            // without any view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.commuteClickListener);
        super.requestRebind();
    }
    @Override
    public void setCommuteLocationInfo(@Nullable com.talrinia.common.model.CommuteLocationInfo CommuteLocationInfo) {
        this.mCommuteLocationInfo = CommuteLocationInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.commuteLocationInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change made inside a CommuteLocationInfo after it
        // was set shows only after setCommuteLocationInfo is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setter that runs during this
            // pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // commuteLocationInfo
        com.talrinia.common.model.CommuteLocationInfo commuteLocationInfo = mCommuteLocationInfo;
        // variable name
        java.lang.String name = null;
        // commuteLocationInfo.name
        java.lang.String commuteLocationInfoName = null;
        // variable address
        java.lang.String address = null;
        // commuteLocationInfo != null
        boolean commuteLocationInfoJavaLangObjectNull = false;
        // commuteLocationInfo.address
        java.lang.String commuteLocationInfoAddress = null;

        // 0x6 is 0x2 | 0x4. For example, after setCommuteLocationInfo the flags are 0x2, 0x2 & 0x6
        // = 0x2, so both texts are read. If the info is null, name and address stay null.
        if ((dirtyFlags & 0x6L) != 0) {

            commuteLocationInfoJavaLangObjectNull = (commuteLocationInfo) != (null);
            if (commuteLocationInfoJavaLangObjectNull) {


                commuteLocationInfoName = commuteLocationInfo.getName();
                commuteLocationInfoAddress = commuteLocationInfo.getAddress();

                name = commuteLocationInfoName;
                address = commuteLocationInfoAddress;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, address);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommuteLocationTitle, name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commuteClickListener
        flag 1 (0x2L): commuteLocationInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
