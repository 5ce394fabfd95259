/*
 * Hands one click listener to lead buttons in the lead-buttons layout. The constructor maps the
 * view tree into thirteen slots and requests a full bind. setLeadButtonListener stores the
 * listener and sets a dirty bit, and executeBindings later passes the stored listener to the email
 * and SMS buttons. Nothing is observed, so rebinds come only from those two calls.
 */
package com.talrinia.browselisting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.BR;
import com.talrinia.browselisting.R;

public class FragmentLeadButtonsBindingImpl extends FragmentLeadButtonsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes; ids listed here have no bound expressions, while slots 0 to 2
        // (the root and the email and SMS buttons) are found by tag.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_email, 3);
        sViewsWithIds.put(R.id.tv_email, 4);
        sViewsWithIds.put(R.id.btn_call, 5);
        sViewsWithIds.put(R.id.iv_call, 6);
        sViewsWithIds.put(R.id.tv_call, 7);
        sViewsWithIds.put(R.id.iv_sms, 8);
        sViewsWithIds.put(R.id.tv_sms, 9);
        sViewsWithIds.put(R.id.btn_whatsapp, 10);
        sViewsWithIds.put(R.id.iv_whatsapp, 11);
        sViewsWithIds.put(R.id.tv_whatsapp, 12);
    }

    public FragmentLeadButtonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots, indices 0 to 12, matching the highest index used in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentLeadButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, because the listener is a plain object with no change callbacks.
        super(bindingComponent, root, 0
            , (com.talrinia.browselisting.ui.LeadButton) bindings[5]
            , (com.talrinia.browselisting.ui.LeadButton) bindings[1]
            , (com.talrinia.browselisting.ui.LeadButton) bindings[2]
            , (com.talrinia.browselisting.ui.LeadButton) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // Resets the tags that mapping used to find the two bound buttons and the root.
        this.btnEmail.setTag(null);
        this.btnSms.setTag(null);
        this.llLeadButtons.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh and 0x1 marks a new listener; either one falls in the
                // 0x3 mask that executeBindings checks.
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
        if (BR.leadButtonListener == variableId) {
            setLeadButtonListener((com.talrinia.browselisting.ui.LeadButton.LeadButtonClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLeadButtonListener(@Nullable com.talrinia.browselisting.ui.LeadButton.LeadButtonClickListener LeadButtonListener) {
        // There is no updateRegistration call: a new listener is only stored and flagged, never
        // observed.
        this.mLeadButtonListener = LeadButtonListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.leadButtonListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no local fields are ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps the flags under the lock so that a listener set mid-pass gets its own later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The local copy keeps this whole pass on one listener even if another is set in the
        // meantime.
        com.talrinia.browselisting.ui.LeadButton.LeadButtonClickListener leadButtonListener = mLeadButtonListener;

        // With either bit set, the stored listener, which may be null, goes to the email and SMS
        // buttons; btnCall and btnWhatsapp are not touched here.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnEmail.setLeadButtonListener(leadButtonListener);
            this.btnSms.setLeadButtonListener(leadButtonListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
