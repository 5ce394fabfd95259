/*
 * Binds the confirm-information screen's view tree to typed view references and forwards binding
 * work to one included error layout. The public constructor has mapBindings walk the root view and
 * fill a 54-slot array; the private constructor casts each slot and hands it to the parent. Dirty
 * flags and a rebind request are then set. Every later invalidate, pending check, lifecycle-owner
 * change and execute pass is applied both here and to the included ItemRowBinding, which is the
 * only child this binding tracks.
 */
package com.talrinia.pm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrinia.pm.BR;

import app.res.LayoutIds;
import app.databinding.ItemRowBinding;

/**
 * No layout variables are declared, so the only bound state is the included llErrorContainer
 * binding, tracked as local field 0.
 */
@SuppressWarnings("unchecked")
public class ActivityConfirmInformationBindingImpl extends ActivityConfirmInformationBinding  {

    /**
     * Describes the single include under the root view (slot 0): its layout tag, the slot that
     * receives its binding, and its layout resource.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id that the code needs to reach to its slot in the bindings array; the
     * included layout is located through sIncludes instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 54 slots used below: the root at 0, the include at 3, and the 52 id-mapped
        // views at 1, 2 and 4 to 53.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(54);
        // The three arrays are parallel, so entry 0 of each describes the same include; they must
        // stay the same length and order.
        sIncludes.setIncludes(0, 
            new String[] {"custom_error_snack_bar"},
            new int[] {3},
            new int[] {LayoutIds.customErrorSnackBar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: R.id.customToolbar maps to 1, so mapBindings places that view in bindings[1],
        // and the private constructor casts it to View; a slot number must appear only once.
        sViewsWithIds.put(com.talrinia.pm.R.id.customToolbar, 1);
        sViewsWithIds.put(com.talrinia.pm.R.id.loader, 2);
        sViewsWithIds.put(com.talrinia.pm.R.id.layoutFalLicense, 4);
        sViewsWithIds.put(com.talrinia.pm.R.id.tvLicense, 5);
        sViewsWithIds.put(com.talrinia.pm.R.id.tvLicenseNumber, 6);
        sViewsWithIds.put(com.talrinia.pm.R.id.btnChangeLicense, 7);
        sViewsWithIds.put(com.talrinia.pm.R.id.tvBusinessTypes, 8);
        sViewsWithIds.put(com.talrinia.pm.R.id.rgCategory, 9);
        sViewsWithIds.put(com.talrinia.pm.R.id.rbIndividual, 10);
        sViewsWithIds.put(com.talrinia.pm.R.id.rbAgency, 11);
        sViewsWithIds.put(com.talrinia.pm.R.id.layoutScroll, 12);
        sViewsWithIds.put(com.talrinia.pm.R.id.layoutInfo, 13);
        sViewsWithIds.put(com.talrinia.pm.R.id.tvName, 14);
        sViewsWithIds.put(com.talrinia.pm.R.id.inputName, 15);
        sViewsWithIds.put(com.talrinia.pm.R.id.etName, 16);
        sViewsWithIds.put(com.talrinia.pm.R.id.tvBusinessName, 17);
        sViewsWithIds.put(com.talrinia.pm.R.id.inputBusinessName, 18);
        sViewsWithIds.put(com.talrinia.pm.R.id.etBusinessName, 19);
        sViewsWithIds.put(com.talrinia.pm.R.id.tvCRNumber, 20);
        sViewsWithIds.put(com.talrinia.pm.R.id.inputCRNumber, 21);
        sViewsWithIds.put(com.talrinia.pm.R.id.etCRNumber, 22);
        sViewsWithIds.put(com.talrinia.pm.R.id.tvBusinessTypeLicense, 23);
        sViewsWithIds.put(com.talrinia.pm.R.id.rgCategoryLicense, 24);
        sViewsWithIds.put(com.talrinia.pm.R.id.rbIndividualLicense, 25);
        sViewsWithIds.put(com.talrinia.pm.R.id.rbAgencyLicense, 26);
        sViewsWithIds.put(com.talrinia.pm.R.id.tvExpiryDate, 27);
        sViewsWithIds.put(com.talrinia.pm.R.id.tvExpiryDateText, 28);
        sViewsWithIds.put(com.talrinia.pm.R.id.errorExpiryDate, 29);
        sViewsWithIds.put(com.talrinia.pm.R.id.tvCertificateUrl, 30);
        sViewsWithIds.put(com.talrinia.pm.R.id.inputCertificateUrl, 31);
        sViewsWithIds.put(com.talrinia.pm.R.id.etCertificateUrl, 32);
        sViewsWithIds.put(com.talrinia.pm.R.id.tvPhoneNumber, 33);
        sViewsWithIds.put(com.talrinia.pm.R.id.etPhone, 34);
        sViewsWithIds.put(com.talrinia.pm.R.id.errorPhoneAgency, 35);
        sViewsWithIds.put(com.talrinia.pm.R.id.tvCity, 36);
        sViewsWithIds.put(com.talrinia.pm.R.id.tvCityText, 37);
        sViewsWithIds.put(com.talrinia.pm.R.id.errorCity, 38);
        sViewsWithIds.put(com.talrinia.pm.R.id.tvDistrict, 39);
        sViewsWithIds.put(com.talrinia.pm.R.id.tvDistrictText, 40);
        sViewsWithIds.put(com.talrinia.pm.R.id.errorDistrict, 41);
        sViewsWithIds.put(com.talrinia.pm.R.id.tvAddress, 42);
        sViewsWithIds.put(com.talrinia.pm.R.id.inputAddress, 43);
        sViewsWithIds.put(com.talrinia.pm.R.id.etAddress, 44);
        sViewsWithIds.put(com.talrinia.pm.R.id.tvShortAddress, 45);
        sViewsWithIds.put(com.talrinia.pm.R.id.inputShortAddress, 46);
        sViewsWithIds.put(com.talrinia.pm.R.id.etShortAddress, 47);
        sViewsWithIds.put(com.talrinia.pm.R.id.tvNationalAddressNumber, 48);
        sViewsWithIds.put(com.talrinia.pm.R.id.inputNationalAddressNumber, 49);
        sViewsWithIds.put(com.talrinia.pm.R.id.etNationalAddressNumber, 50);
        sViewsWithIds.put(com.talrinia.pm.R.id.viewpager, 51);
        sViewsWithIds.put(com.talrinia.pm.R.id.bottomCard, 52);
        sViewsWithIds.put(com.talrinia.pm.R.id.btnProceed, 53);
    }

    /**
     * The 54 passed here must match the array size that the private constructor indexes; a smaller
     * count would make casts such as bindings[53] fail with an index error.
     */
    public ActivityConfirmInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the real class of the view in that slot, or construction throws
     * ClassCastException. Slot 3 holds the included ItemRowBinding, not a View.
     */
    private ActivityConfirmInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observed fields: the included binding, handled as local
        // field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[52]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[53]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[35]
            , (com.google.android.material.textfield.TextInputEditText) bindings[44]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[32]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[50]
            , (com.talrinia.common.phonefield.PhoneEditTextRevision2) bindings[34]
            , (com.google.android.material.textfield.TextInputEditText) bindings[47]
            , (com.talrinia.pm.ui.custom_layouts.CustomTextInputLayout) bindings[43]
            , (com.talrinia.pm.ui.custom_layouts.CustomTextInputLayout) bindings[18]
            , (com.talrinia.pm.ui.custom_layouts.CustomTextInputLayout) bindings[21]
            , (com.talrinia.pm.ui.custom_layouts.CustomTextInputLayout) bindings[31]
            , (com.talrinia.pm.ui.custom_layouts.CustomTextInputLayout) bindings[15]
            , (com.talrinia.pm.ui.custom_layouts.CustomTextInputLayout) bindings[49]
            , (com.talrinia.pm.ui.custom_layouts.CustomTextInputLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ScrollView) bindings[12]
            , (ItemRowBinding) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[26]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.RadioGroup) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.talrinia.common.ui.MandatoryIndicatorTextView) bindings[42]
            , (com.talrinia.common.ui.MandatoryIndicatorTextView) bindings[17]
            , (com.talrinia.common.ui.MandatoryIndicatorTextView) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (com.talrinia.common.ui.MandatoryIndicatorTextView) bindings[20]
            , (com.talrinia.common.ui.MandatoryIndicatorTextView) bindings[30]
            , (com.talrinia.common.ui.MandatoryIndicatorTextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (com.talrinia.common.ui.MandatoryIndicatorTextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (com.talrinia.common.ui.MandatoryIndicatorTextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.talrinia.common.ui.MandatoryIndicatorTextView) bindings[14]
            , (com.talrinia.common.ui.MandatoryIndicatorTextView) bindings[48]
            , (com.talrinia.common.ui.MandatoryIndicatorTextView) bindings[33]
            , (com.talrinia.common.ui.MandatoryIndicatorTextView) bindings[45]
            , (androidx.viewpager2.widget.ViewPager2) bindings[51]
            );
        // Marks llErrorContainer as contained by this binding, so its rebind requests are routed
        // through this binding and it is executed from executeBindings below.
        setContainedBinding(this.llErrorContainer);
        // rootLayout is slot 0, the root view. Its tag is cleared once mapping is done, and
        // setRootTag then stores this binding on the root so that the binding can be looked up
        // from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the initial dirty flag and schedules the first execute pass, so a freshly built
        // binding reports pending work.
        invalidateAll();
    }

    /**
     * Marks this binding and the included layout dirty, then schedules executeBindings through
     * requestRebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: if the child flag 0x1 was set, the value
                // becomes 0x2 and not 0x3.
                mDirtyFlags = 0x2L;
        }
        llErrorContainer.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true if this binding has any dirty bit, or if the included binding still has work,
     * so callers waiting for idle also wait for the child.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llErrorContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any id and value, because the layout has no variables to
     * receive them.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Passes the owner on to the included binding so that both use the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llErrorContainer.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the included layout, is recognised; any other id returns false, which
     * means no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLlErrorContainer((ItemRowBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, the whole-object change; the parameter itself is not read. Example:
     * flags 0x2 with fieldId BR._all becomes 0x3 and returns true; any other fieldId leaves the
     * flags unchanged and returns false.
     */
    private boolean onChangeLlErrorContainer(ItemRowBinding LlErrorContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are cleared before the child runs, so a change that arrives during
     * executeBindingsOn sets a new bit instead of being wiped by a later reset.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(llErrorContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llErrorContainer
        flag 1 (0x2L): null
    flag mapping end*/
}
