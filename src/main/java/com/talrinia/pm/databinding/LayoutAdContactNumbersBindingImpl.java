/*
 * Locates the contact-number section's seven views and styles the phone field on the first bind.
 * The root ConstraintLayout is held privately, and five views are found by id into slots 2 to 6.
 * The phone input is not listed by id and reaches slot 1 through its layout tag. executeBindings
 * snapshots and clears the dirty flag under a lock on this object. When bit 0x1 was set, it then
 * applies a design type, hint and text colors and a text size from resources to the phone input.
 */
package com.talrinia.pm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutAdContactNumbersBindingImpl extends LayoutAdContactNumbersBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 6 go to id-mapped views; slot 1 is left for the phone input, which is found
        // by tag instead.
        sViewsWithIds.put(com.talrinia.pm.R.id.cb_section_contact_number_title, 2);
        sViewsWithIds.put(com.talrinia.pm.R.id.tv_contact_number_title, 3);
        sViewsWithIds.put(com.talrinia.pm.R.id.mobile_input_layout, 4);
        sViewsWithIds.put(com.talrinia.pm.R.id.tv_error_view_mobile, 5);
        sViewsWithIds.put(com.talrinia.pm.R.id.view_overlay_phone, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutAdContactNumbersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 entries: the root, the tagged phone input and the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutAdContactNumbersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are cast from slots in field order, so the indices jump, for example the
        // checkbox from slot 2 and etMobile from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (com.talrinia.common.phonefield.PhoneEditTextRevision1) bindings[1]
            , (com.talrinia.common.ui.SendEmailPhoneFieldInputLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        // The phone input's tag is cleared once it has been captured, as is the root's below.
        this.etMobile.setTag(null);
        // The base class has no field for the root, so this subclass keeps its own reference.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so lookups from that view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is defined, so invalidating re-applies all the phone-field styling
                // on the next bind.
                mDirtyFlags = 0x1L;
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
            // This layout has no variables, so the value is ignored and true is returned for any
            // id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying then zeroing the flags under the lock lets the view updates run outside it. A
        // concurrent invalidateAll then sets a fresh bit for the next bind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True on the first bind, because the field starts all ones, and after each invalidateAll;
        // otherwise the styling is skipped.
        if ((dirtyFlags & 0x1L) != 0) {
            // The design type comes from a string resource, so it can differ per resource
            // configuration.
            this.etMobile.setDesignType(this.etMobile.getResources().getString(com.talrinia.pm.R.string.DESIGN_TYPE_SEGREGATED_BOTTOM));
            // The color is resolved through the phone input's own context, so theme and
            // configuration apply.
            this.etMobile.setHintTextColor(getColorFromResource(this.etMobile, com.talrinia.pm.R.color.color_txt_grey_indication));
            this.etMobile.setTextColor(getColorFromResource(this.etMobile, com.talrinia.pm.R.color.color_txt_heading));
            // getDimension returns the value already converted to pixels for the current display.
            this.etMobile.setTextSize(this.etMobile.getResources().getDimension(com.talrinia.pm.R.dimen._12ssp));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
