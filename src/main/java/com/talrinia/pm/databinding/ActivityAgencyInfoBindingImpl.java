/*
 * Binds the agency info screen: the layout is scanned into a 62-slot array, and each slot is cast
 * and handed to the superclass as a typed field. Two included layouts, an ErrorViewBinding and an
 * ItemRowBinding, are observed as local fields 0 and 1, so this binding forwards its lifecycle
 * owner, pending-state checks and rebinds to them. mDirtyFlags, guarded by the instance lock,
 * records what needs rebinding. invalidateAll sets the full-rebind bit, and requestRebind later
 * runs executeBindings, which sets the phone fields' design type and then executes both included
 * bindings.
 */
package com.talrinia.pm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrinia.pm.BR;
import com.talrinia.pm.R;

public class ActivityAgencyInfoBindingImpl extends ActivityAgencyInfoBinding {

    @SuppressWarnings("unused")
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to binding slots; mapBindings stores each view it finds with one of
     * these ids at the mapped index. Slots 0, 1, 2, 4 and 5 have no entry here: 4 and 5 are filled
     * from sIncludes, and the others are found by their binding tags.
     */
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(62);
        // Index 0 is the layout root, and the three parallel arrays pair each include tag with its
        // slot and layout id, so the first include fills slot 4 and the second slot 5. The arrays
        // must stay the same length and in step.
        sIncludes.setIncludes(0, 
            new String[] {"custom_error_snack_bar", "layout_error"},
            new int[] {4, 5},
            new int[] {app.res.LayoutIds.custom_error_snack_bar,
                app.res.LayoutIds.layout_error});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the indices the private constructor reads: loader goes to slot
        // 3, cast there to View, and btnSave to slot 61, the last of the 62.
        sViewsWithIds.put(R.id.loader, 3);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.ivBack, 7);
        sViewsWithIds.put(R.id.tbTitle, 8);
        sViewsWithIds.put(R.id.btnDownloadToolbar, 9);
        sViewsWithIds.put(R.id.layoutScroll, 10);
        sViewsWithIds.put(R.id.layoutInfo, 11);
        sViewsWithIds.put(R.id.tvAgencyName, 12);
        sViewsWithIds.put(R.id.inputAgencyName, 13);
        sViewsWithIds.put(R.id.etAgencyName, 14);
        sViewsWithIds.put(R.id.tvAgencyNameL1, 15);
        sViewsWithIds.put(R.id.inputAgencyNameL1, 16);
        sViewsWithIds.put(R.id.etAgencyNameL1, 17);
        sViewsWithIds.put(R.id.tvDescription, 18);
        sViewsWithIds.put(R.id.inputDescription, 19);
        sViewsWithIds.put(R.id.etDescription, 20);
        sViewsWithIds.put(R.id.tvDescriptionL1, 21);
        sViewsWithIds.put(R.id.inputDescriptionL1, 22);
        sViewsWithIds.put(R.id.etDescriptionL1, 23);
        sViewsWithIds.put(R.id.tvCity, 24);
        sViewsWithIds.put(R.id.tvCityText, 25);
        sViewsWithIds.put(R.id.errorCity, 26);
        sViewsWithIds.put(R.id.tvDistrict, 27);
        sViewsWithIds.put(R.id.tvDistrictText, 28);
        sViewsWithIds.put(R.id.errorDistrict, 29);
        sViewsWithIds.put(R.id.tvAddress, 30);
        sViewsWithIds.put(R.id.inputAddress, 31);
        sViewsWithIds.put(R.id.etAddress, 32);
        sViewsWithIds.put(R.id.tvNationalShortAddress, 33);
        sViewsWithIds.put(R.id.inputNationalShortAddress, 34);
        sViewsWithIds.put(R.id.etNationalShortAddress, 35);
        sViewsWithIds.put(R.id.tvTypeOfAgent, 36);
        sViewsWithIds.put(R.id.rgAgents, 37);
        sViewsWithIds.put(R.id.rbAgency, 38);
        sViewsWithIds.put(R.id.rbDeveloperAgency, 39);
        sViewsWithIds.put(R.id.tvAgentLogo, 40);
        sViewsWithIds.put(R.id.uploadLogoLayout, 41);
        sViewsWithIds.put(R.id.galleryBtn, 42);
        sViewsWithIds.put(R.id.cameraBtn, 43);
        sViewsWithIds.put(R.id.selectedImageLayout, 44);
        sViewsWithIds.put(R.id.ivSelectedImage, 45);
        sViewsWithIds.put(R.id.deselectImage, 46);
        sViewsWithIds.put(R.id.ivCross, 47);
        sViewsWithIds.put(R.id.imageUploadProgressBar, 48);
        sViewsWithIds.put(R.id.tvPhoneNumber, 49);
        sViewsWithIds.put(R.id.errorPhoneAgency, 50);
        sViewsWithIds.put(R.id.tvWhatsappNumber, 51);
        sViewsWithIds.put(R.id.errorWhatsapp, 52);
        sViewsWithIds.put(R.id.cbUseAgencyWhatsapp, 53);
        sViewsWithIds.put(R.id.tvEmail, 54);
        sViewsWithIds.put(R.id.inputEmail, 55);
        sViewsWithIds.put(R.id.etEmail, 56);
        sViewsWithIds.put(R.id.tvWebsite, 57);
        sViewsWithIds.put(R.id.inputWebsite, 58);
        sViewsWithIds.put(R.id.etWebsite, 59);
        sViewsWithIds.put(R.id.bottomCard, 60);
        sViewsWithIds.put(R.id.btnSave, 61);
    }

    public ActivityAgencyInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans root once using both tables and then chains to the private constructor. Adding a
        // view means changing this size, the IncludedLayouts size and the constructor's indices
        // together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    private ActivityAgencyInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two cases in onFieldChange.
        // Each bindings[i] cast must agree with the view the layout puts in that slot, or a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[60]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[61]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.CheckBox) bindings[53]
            , (app.databinding.ErrorViewBinding) bindings[5]
            , (com.talrinia.pm.ui.custom_layouts.LinearRoundedCornersLayout) bindings[46]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[52]
            , (com.google.android.material.textfield.TextInputEditText) bindings[32]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[56]
            , (com.google.android.material.textfield.TextInputEditText) bindings[35]
            , (com.talrinia.common.phonefield.PhoneEditTextRevision2) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[59]
            , (com.talrinia.common.phonefield.PhoneEditTextRevision2) bindings[2]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.ProgressBar) bindings[48]
            , (com.talrinia.pm.ui.custom_layouts.CustomTextInputLayout) bindings[31]
            , (com.talrinia.pm.ui.custom_layouts.CustomTextInputLayout) bindings[13]
            , (com.talrinia.pm.ui.custom_layouts.CustomTextInputLayout) bindings[16]
            , (com.talrinia.pm.ui.custom_layouts.CustomTextInputLayout) bindings[19]
            , (com.talrinia.pm.ui.custom_layouts.CustomTextInputLayout) bindings[22]
            , (com.talrinia.pm.ui.custom_layouts.CustomTextInputLayout) bindings[55]
            , (com.talrinia.pm.ui.custom_layouts.CustomTextInputLayout) bindings[34]
            , (com.talrinia.pm.ui.custom_layouts.CustomTextInputLayout) bindings[58]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[47]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[45]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ScrollView) bindings[10]
            , (app.databinding.ItemRowBinding) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.RadioButton) bindings[38]
            , (android.widget.RadioButton) bindings[39]
            , (android.widget.RadioGroup) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (com.talrinia.common.ui.MandatoryIndicatorTextView) bindings[30]
            , (com.talrinia.common.ui.MandatoryIndicatorTextView) bindings[12]
            , (com.talrinia.common.ui.MandatoryIndicatorTextView) bindings[15]
            , (com.talrinia.common.ui.MandatoryIndicatorTextView) bindings[40]
            , (com.talrinia.common.ui.MandatoryIndicatorTextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (com.talrinia.common.ui.MandatoryIndicatorTextView) bindings[18]
            , (com.talrinia.common.ui.MandatoryIndicatorTextView) bindings[21]
            , (com.talrinia.common.ui.MandatoryIndicatorTextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (com.talrinia.common.ui.MandatoryIndicatorTextView) bindings[54]
            , (com.talrinia.common.ui.MandatoryIndicatorTextView) bindings[33]
            , (com.talrinia.common.ui.MandatoryIndicatorTextView) bindings[49]
            , (com.talrinia.common.ui.MandatoryIndicatorTextView) bindings[36]
            , (com.talrinia.common.ui.MandatoryIndicatorTextView) bindings[57]
            , (com.talrinia.common.ui.MandatoryIndicatorTextView) bindings[51]
            , (android.widget.LinearLayout) bindings[41]
            );
        // Registers each included binding as a child of this one, so its rebinds are routed
        // through this binding.
        setContainedBinding(this.constraintError);
        // Clears the binding tags that located these views during the scan. The root instead gets
        // its own tag from setRootTag.
        this.etPhone.setTag(null);
        this.etWhatsapp.setTag(null);
        setContainedBinding(this.llErrorContainer);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first pass, which applies the design type to
        // both phone fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so flag 2 alone marks a full rebind. The per-include bits are
        // not needed, because the included bindings are invalidated directly below.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        llErrorContainer.invalidateAll();
        constraintError.invalidateAll();
        // Schedules executeBindings instead of running it now, so hasPendingBindings reports true
        // until that pass clears the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only the read of mDirtyFlags, not the calls into the included bindings,
        // whose pending work also counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llErrorContainer.hasPendingBindings()) {
            return true;
        }
        if (constraintError.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so anything lifecycle-aware in them follows
        // this screen.
        super.setLifecycleOwner(lifecycleOwner);
        llErrorContainer.setLifecycleOwner(lifecycleOwner);
        constraintError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index a field was registered under: 0 is constraintError and 1 is
        // llErrorContainer. Returning true marks this binding dirty and leads to a rebind, while
        // any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeConstraintError((app.databinding.ErrorViewBinding) object, fieldId);
            case 1 :
                return onChangeLlErrorContainer((app.databinding.ItemRowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConstraintError(app.databinding.ErrorViewBinding ConstraintError, int fieldId) {
        // Only a whole-object change (BR._all) sets a bit; a change to a single property returns
        // false and is ignored here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlErrorContainer(app.databinding.ItemRowBinding LlErrorContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes that arrive while views update
        // set fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // the design type is static and applied only on a full rebind
        if ((dirtyFlags & 0x4L) != 0) {
            // Example: right after construction dirtyFlags is 0x4, so both fields get the design
            // type; if only constraintError changed, dirtyFlags is 0x1, this block is skipped and
            // only the included bindings run.
            etPhone.setDesignType(etPhone.getResources().getString(R.string.DESIGN_TYPE_COUNTRY_CODE_WITH_FLAG));
            etWhatsapp.setDesignType(etWhatsapp.getResources().getString(R.string.DESIGN_TYPE_COUNTRY_CODE_WITH_FLAG));
        }
        // Both included bindings run on every pass, whatever bits were set; bits 0 and 1 are never
        // tested here.
        executeBindingsOn(llErrorContainer);
        executeBindingsOn(constraintError);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): constraintError
        flag 1 (0x2L): llErrorContainer
        flag 2 (0x4L): null
    flag mapping end*/
}
