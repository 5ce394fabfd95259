/*
 * Fills the fields of ActivitySendEmailRevision1Binding from an inflated view tree and applies
 * resource-driven settings. mapBindings walks the tree once into an 18-slot array using tagged
 * views, the included toolbar and the id table, and the private constructor casts each slot into
 * its field. mDirtyFlags carries the shared state: bit 0x2 comes from invalidateAll and bit 0x1
 * from a toolbar change. executeBindings takes and clears those bits under the lock, then sets the
 * checkbox visibility, the phone field's design type and the toolbar's icon and title.
 */
package com.talrinia.browselisting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talrinia.browselisting.BR;
import com.talrinia.browselisting.R;

public class ActivitySendEmailRevision1BindingImpl extends ActivitySendEmailRevision1Binding  {

    /**
     * The root in slot 0 includes toolbar_with_title_and_back_button, whose binding goes into slot
     * 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id, each mapped to its slot in the 18-slot array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(
            0, new String[] {"toolbar_with_title_and_back_button"},
            new int[] {3}, new int[] {R.layout.toolbar_with_title_and_back_button});
        sViewsWithIds = new SparseIntArray();
        // These fill slots 4 to 17. Only slots 1 and 2 are located by tag, so edtName, edtEmail
        // and edtDescription are found by id here.
        sViewsWithIds.put(R.id.tv_contact_title, 4);
        sViewsWithIds.put(R.id.activity_email_name, 5);
        sViewsWithIds.put(R.id.tinput_name, 6);
        sViewsWithIds.put(R.id.edt_name, 7);
        sViewsWithIds.put(R.id.activity_email_input_field, 8);
        sViewsWithIds.put(R.id.tinput_email, 9);
        sViewsWithIds.put(R.id.edt_email, 10);
        sViewsWithIds.put(R.id.activity_email_phone_title, 11);
        sViewsWithIds.put(R.id.edt_phone_error, 12);
        sViewsWithIds.put(R.id.activity_email_message_title, 13);
        sViewsWithIds.put(R.id.tinput_description, 14);
        sViewsWithIds.put(R.id.edt_description, 15);
        sViewsWithIds.put(R.id.activity_email_additional_message, 16);
        sViewsWithIds.put(R.id.send_btn, 17);
    }

    public ActivitySendEmailRevision1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 must equal the size given to sIncludes, because the private constructor reads up
        // to slot 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument reads a fixed slot. For example, R.id.edt_phone_error was mapped to 12, so
     * bindings[12] becomes edtPhoneError, and include slot 3 becomes layoutToolbar. The 1 passed
     * up reserves local field id 0 for the toolbar.
     */
    private ActivitySendEmailRevision1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.CheckBox) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (com.talrinia.common.phonefield.PhoneEditTextRevision2) bindings[1]
            , (com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[17]
            , (com.talrinia.common.ui.CustomTextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clears only the tags mapBindings used for lookup. The views found by id carry no such
        // tags, so they are left alone.
        this.autoAlertCheckBox.setTag(null);
        this.edtPhoneRev1.setTag(null);
        // Links the toolbar as a child binding so its changes arrive at onFieldChange with local
        // id 0.
        setContainedBinding(this.layoutToolbar);
        this.rlSendEmail.setTag(null);
        setRootTag(root);
        // Sets up the first full pass so executeBindings applies every resource value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, dropping bit 0x1. The 0x2 branch already resets the
                // toolbar's icon and title, and requestRebind schedules the pass.
                mDirtyFlags = 0x2L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any unapplied bit, or if the toolbar binding has pending
        // work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps nothing and reports true for any id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The toolbar binding gets the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only observed field, the toolbar; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutToolbar((com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBinding LayoutToolbar, int fieldId) {
        // Marks bit 0x1 only for a whole-object change (BR._all); specific field ids return false.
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
        // Snapshot and reset happen together under the lock, so changes made during binding raise
        // bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isNewPropertiesAlertEnabled = false;

        // The boolean resource is read only on a full invalidation. When only bit 0x1 is set, the
        // setters below are skipped and only the toolbar executes.
        if ((dirtyFlags & 0x2L) != 0) {
                isNewPropertiesAlertEnabled = autoAlertCheckBox.getResources().getBoolean(R.bool.is_new_properties_alert_enabled);
            if((dirtyFlags & 0x2L) != 0) {
                if(isNewPropertiesAlertEnabled) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Example: with is_new_properties_alert_enabled false the checkbox is GONE, and with
            // it true the checkbox is VISIBLE.
            this.autoAlertCheckBox.setVisibility(isNewPropertiesAlertEnabled ? View.VISIBLE : View.GONE);
            this.edtPhoneRev1.setDesignType(edtPhoneRev1.getResources().getString(com.talrinia.browselisting.R.string.DESIGN_TYPE_NEW));
            this.layoutToolbar.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_back_white));
            this.layoutToolbar.setTitle(getRoot().getResources().getString(com.talrinia.browselisting.R.string.EMAIL_STR));
        }
        // Always runs so that toolbar-side changes are applied even when this binding's own bits
        // were clear.
        executeBindingsOn(layoutToolbar);
    }
    /**
     * Starts fully set so the binding counts as pending until the constructor's invalidateAll
     * narrows the flags to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
