/*
 * Binds the contact-us phone layout to a CallWhatsAppListener, so a tap on the number view is
 * passed to that listener's onCallButtonClicked. The setter stores the listener, sets dirty flag 0
 * and requests a rebind. executeBindings later reads the flags, wraps the listener in a reusable
 * CallButtonClickListener and installs the wrapper on contactUsNumber. The setter, invalidateAll
 * and executeBindings share mDirtyFlags, and every read or write of it happens while synchronized
 * on the binding.
 */
package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;
import com.ixrotor.main.interfaces.CallWhatsAppListener;

public class ContactUsBinding2 extends ContactUsPhoneFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Click wrapper cached across binding passes, so it is created at most once for each binding
     * instance.
     */
    @Nullable
    private CallButtonClickListener mCallButtonClickListenerOnCallButtonClickedAndroidViewViewOnClickListener;

    /**
     * All bits are set at first, so hasPendingBindings returns true before the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // contact_us_heading goes to slot 2 and contact_us_call_btn to slot 3; slot 0 is the root
        // and slot 1 is the number view, which has no entry in this table.
        sViewsWithIds.put(R.id.contact_us_heading, 2);
        sViewsWithIds.put(R.id.contact_us_call_btn, 3);
    }

    public ContactUsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContactUsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the tags on the number view and the root layout once both have been found, before
        // the root is linked to this binding.
        this.contactUsNumber.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) means a full rebind; the 0x3 mask in executeBindings matches it as
                // well as flag 0.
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
        // 25 is the callButtonClickListener variable, the same id the setter reports through
        // notifyPropertyChanged; any other id returns false so the caller knows it was not used.
        if (25 == variableId) {
            setCallButtonClickListener((CallWhatsAppListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallButtonClickListener(@Nullable CallWhatsAppListener CallButtonClickListener) {
        this.mCallButtonClickListener = CallButtonClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear about the new listener first; the rebind that applies it to the view
        // happens later.
        notifyPropertyChanged(25);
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
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setter called during this pass
            // sets a new flag for the next pass and the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CallWhatsAppListener callButtonClickListener = mCallButtonClickListener;
        View.OnClickListener callButtonClickListenerOnCallButtonClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null listener the local click listener stays null, and the number view is
            // given a null click listener.
            if (callButtonClickListener != null) {
                // read callButtonClickListener::onCallButtonClicked
                if ((mCallButtonClickListenerOnCallButtonClickedAndroidViewViewOnClickListener == null)) {
                    mCallButtonClickListenerOnCallButtonClickedAndroidViewViewOnClickListener = new CallButtonClickListener();
                }

                mCallButtonClickListenerOnCallButtonClickedAndroidViewViewOnClickListener.setValue(callButtonClickListener);
                // setValue returns the wrapper itself because the listener here is non-null.
                callButtonClickListenerOnCallButtonClickedAndroidViewViewOnClickListener = mCallButtonClickListenerOnCallButtonClickedAndroidViewViewOnClickListener;
            }
        }
        // Example: after only setCallButtonClickListener the flags are 0x1, and 0x1 & 0x3 is
        // non-zero, so the listener is applied; in the next pass the flags are 0 and the view is
        // left alone.
        if ((dirtyFlags & 0x3L) != 0) {
            this.contactUsNumber.setOnClickListener(callButtonClickListenerOnCallButtonClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class CallButtonClickListener implements View.OnClickListener{
        private CallWhatsAppListener value;
        /**
         * Returns null for a null listener and the wrapper otherwise, so callers can use the
         * result directly as a click handler.
         */
        public CallButtonClickListener setValue(CallWhatsAppListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Assumes setValue has stored a non-null listener; executeBindings installs the
            // wrapper only after such a call.
            this.value.onCallButtonClicked(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): callButtonClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
