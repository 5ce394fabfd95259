/*
 * Fills the fields of ActivitySendEmailBinding from an inflated view tree and applies
 * resource-driven settings to those views. The public constructor has mapBindings walk the tree
 * once into a 13-slot array, using tagged views, the included toolbar and the id table below. The
 * private constructor then casts each slot into its field. Shared state lives in mDirtyFlags:
 * invalidateAll sets bit 0x2 and a toolbar change sets bit 0x1. executeBindings takes and clears
 * those bits under the lock before touching any view, and the included toolbar binding is
 * invalidated, given the lifecycle owner and executed alongside this one.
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

public class ActivitySendEmailBindingImpl extends ActivitySendEmailBinding  {

    /**
     * Slot 0, the root, includes toolbar_with_title_and_back_button; that layout's binding lands
     * in slot 6 of the 13-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by resource id rather than by tag, each paired with its slot in the bindings
     * array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(
            0, new String[] {"toolbar_with_title_and_back_button"},
            new int[] {6}, new int[] {R.layout.toolbar_with_title_and_back_button});
        sViewsWithIds = new SparseIntArray();
        // These fill slots 7 to 12. Slots 1 to 5 hold the views whose tags the constructor clears,
        // and slot 0 holds the root.
        sViewsWithIds.put(R.id.tv_contact_title, 7);
        sViewsWithIds.put(R.id.tinput_name, 8);
        sViewsWithIds.put(R.id.tinput_email, 9);
        sViewsWithIds.put(R.id.tinput_phone, 10);
        sViewsWithIds.put(R.id.tinput_description, 11);
        sViewsWithIds.put(R.id.send_btn, 12);
    }

    public ActivitySendEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 must match the size given to sIncludes, because the private constructor indexes
        // the resulting array up to slot 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument reads a fixed slot. For example, R.id.send_btn was mapped to 12, so
     * bindings[12] becomes sendBtn, and include slot 6 becomes layoutToolbar. The 1 passed up
     * reserves one observable field, local id 0, for the toolbar.
     */
    private ActivitySendEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.talrinia.common.phonefield.PhoneEditText) bindings[3]
            , (com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBinding) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.talrinia.common.ui.CustomTextInputLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags mapBindings used to find these views, which leaves each view's tag free
        // for other code.
        this.autoAlertCheckBox.setTag(null);
        this.edtDescription.setTag(null);
        this.edtEmail.setTag(null);
        this.edtName.setTag(null);
        this.edtPhone.setTag(null);
        // Registers the toolbar as a child binding so that its changes come back through
        // onFieldChange with local id 0.
        setContainedBinding(this.layoutToolbar);
        this.rlSendEmail.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings pass applies every resource
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the included toolbar binding observes the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutToolbar((com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1 and returns true; other field ids are
     * ignored.
     */
    private boolean onChangeLayoutToolbar(com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBinding LayoutToolbar, int fieldId) {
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
        // Copies and clears the flags under the lock. Changes that arrive while binding is under
        // way then set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean edtDescriptionIsRightToLeft = false;
        boolean isNewPropertiesAlertEnabled = false;
        boolean edtNameIsRightToLeft = false;
        boolean edtEmailIsRightToLeft = false;

        // Resources are read only on a full invalidation. If only bit 0x1 is set, no setter below
        // runs and only the toolbar binding executes.
        if ((dirtyFlags & 0x2L) != 0) {
                edtDescriptionIsRightToLeft = edtDescription.getResources().getBoolean(R.bool.is_right_to_left);
                isNewPropertiesAlertEnabled = autoAlertCheckBox.getResources().getBoolean(R.bool.is_new_properties_alert_enabled);
                edtNameIsRightToLeft = edtName.getResources().getBoolean(R.bool.is_right_to_left);
                edtEmailIsRightToLeft = edtEmail.getResources().getBoolean(R.bool.is_right_to_left);
            if((dirtyFlags & 0x2L) != 0) {
                if(edtDescriptionIsRightToLeft) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x2L) != 0) {
                if(isNewPropertiesAlertEnabled) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x2L) != 0) {
                if(edtNameIsRightToLeft) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x2L) != 0) {
                if(edtEmailIsRightToLeft) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Example: with is_right_to_left true, edtEmail and edtName both get 21 and edtDescription
        // gets 53. With is_new_properties_alert_enabled false, the checkbox becomes GONE and takes
        // no layout space.
        if ((dirtyFlags & 0x2L) != 0) {
            this.autoAlertCheckBox.setVisibility(isNewPropertiesAlertEnabled ? View.VISIBLE : View.GONE);
            // 53/51: top|right or top|left; 21/19: center_vertical|right or center_vertical|left
            this.edtDescription.setGravity(edtDescriptionIsRightToLeft ? 53 : 51);
            this.edtEmail.setGravity(edtEmailIsRightToLeft ? 21 : 19);
            this.edtName.setGravity(edtNameIsRightToLeft ? 21 : 19);
            this.edtPhone.setHintTextColor(ViewDataBinding.getColorFromResource(edtPhone, R.color.text_color_7));
            // getDimension converts these dimension resources to pixels for the current display,
            // so the phone field receives pixel values as floats.
            this.edtPhone.setPaddingBottom(edtPhone.getResources().getDimension(R.dimen._10sdp));
            this.edtPhone.setTextColor(ViewDataBinding.getColorFromResource(edtPhone, R.color.text_color_6));
            this.edtPhone.setTextSize(edtPhone.getResources().getDimension(R.dimen._14ssp));
            this.layoutToolbar.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_back_white));
            this.layoutToolbar.setTitle(getRoot().getResources().getString(com.talrinia.browselisting.R.string.EMAIL_STR));
        }
        // Runs even when this binding had no bits set, so pending toolbar changes are still
        // applied.
        executeBindingsOn(layoutToolbar);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
