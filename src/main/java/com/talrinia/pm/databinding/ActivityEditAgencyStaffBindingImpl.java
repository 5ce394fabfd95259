/*
 * Maps the edit-agency-staff layout's views into the fields of ActivityEditAgencyStaffBinding and
 * keeps one dirty flag for it. The public constructor has mapBindings fill a 32-slot array from
 * sViewsWithIds; the private constructor casts the slots in the parent's parameter order, tags the
 * root with this binding and invalidates. The layout has no variables and no observed fields, so
 * executeBindings only clears the flag and binds nothing.
 */
package com.talrinia.pm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * No include and no observed field exist, so only one dirty flag, 0x1, is ever used after
 * construction.
 */
@SuppressWarnings("unchecked")
public class ActivityEditAgencyStaffBindingImpl extends ActivityEditAgencyStaffBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts.
        sIncludes = null;
        // Maps 31 view ids to slots 1 to 31; slot 0 is the root, for a total of 32.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talrinia.pm.R.id.loader, 1);
        sViewsWithIds.put(com.talrinia.pm.R.id.toolbar, 2);
        sViewsWithIds.put(com.talrinia.pm.R.id.ivBack, 3);
        sViewsWithIds.put(com.talrinia.pm.R.id.tbTitle, 4);
        sViewsWithIds.put(com.talrinia.pm.R.id.btnDownloadToolbar, 5);
        sViewsWithIds.put(com.talrinia.pm.R.id.layoutScroll, 6);
        sViewsWithIds.put(com.talrinia.pm.R.id.layoutInfo, 7);
        sViewsWithIds.put(com.talrinia.pm.R.id.tvName, 8);
        sViewsWithIds.put(com.talrinia.pm.R.id.inputName, 9);
        sViewsWithIds.put(com.talrinia.pm.R.id.etName, 10);
        sViewsWithIds.put(com.talrinia.pm.R.id.tvEmail, 11);
        sViewsWithIds.put(com.talrinia.pm.R.id.inputEmail, 12);
        sViewsWithIds.put(com.talrinia.pm.R.id.etEmail, 13);
        sViewsWithIds.put(com.talrinia.pm.R.id.tvMobile, 14);
        sViewsWithIds.put(com.talrinia.pm.R.id.etMobile, 15);
        sViewsWithIds.put(com.talrinia.pm.R.id.errorPhoneMobile, 16);
        sViewsWithIds.put(com.talrinia.pm.R.id.errorLandline, 17);
        sViewsWithIds.put(com.talrinia.pm.R.id.tvAddress, 18);
        sViewsWithIds.put(com.talrinia.pm.R.id.inputAddress, 19);
        sViewsWithIds.put(com.talrinia.pm.R.id.etAddress, 20);
        sViewsWithIds.put(com.talrinia.pm.R.id.tvCity, 21);
        sViewsWithIds.put(com.talrinia.pm.R.id.tvCityText, 22);
        sViewsWithIds.put(com.talrinia.pm.R.id.tvPicture, 23);
        sViewsWithIds.put(com.talrinia.pm.R.id.btnBrowseAndUpload, 24);
        sViewsWithIds.put(com.talrinia.pm.R.id.layoutSelectedImage, 25);
        sViewsWithIds.put(com.talrinia.pm.R.id.ivSelectedImage, 26);
        sViewsWithIds.put(com.talrinia.pm.R.id.deselectImage, 27);
        sViewsWithIds.put(com.talrinia.pm.R.id.ivCross, 28);
        sViewsWithIds.put(com.talrinia.pm.R.id.loadingProgressBar, 29);
        sViewsWithIds.put(com.talrinia.pm.R.id.bottomCard, 30);
        sViewsWithIds.put(com.talrinia.pm.R.id.btnSave, 31);
    }

    /**
     * The 32 must equal 31 mapped views plus the root; the private constructor indexes up to
     * bindings[31].
     */
    public ActivityEditAgencyStaffBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Example: R.id.ivBack maps to 3, and bindings[3] is cast to ImageView and passed as the
     * fifteenth view argument, which the parent stores in ivBack.
     */
    private ActivityEditAgencyStaffBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, which is why onFieldChange below has no cases.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[30]
            , (android.widget.TextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[31]
            , (com.talrinia.pm.ui.custom_layouts.LinearRoundedCornersLayout) bindings[27]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.talrinia.common.phonefield.PhoneEditTextRevision2) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.talrinia.pm.ui.custom_layouts.CustomTextInputLayout) bindings[19]
            , (com.talrinia.pm.ui.custom_layouts.CustomTextInputLayout) bindings[12]
            , (com.talrinia.pm.ui.custom_layouts.CustomTextInputLayout) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[28]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.FrameLayout) bindings[25]
            , (android.view.View) bindings[1]
            , (android.widget.ProgressBar) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.talrinia.common.ui.MandatoryIndicatorTextView) bindings[18]
            , (com.talrinia.common.ui.MandatoryIndicatorTextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (com.talrinia.common.ui.MandatoryIndicatorTextView) bindings[11]
            , (com.talrinia.common.ui.MandatoryIndicatorTextView) bindings[14]
            , (com.talrinia.common.ui.MandatoryIndicatorTextView) bindings[8]
            , (com.talrinia.common.ui.MandatoryIndicatorTextView) bindings[23]
            );
        // rootLayout is bindings[0], the root view; its tag is cleared after mapping, and
        // setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single flag and schedules an execute pass through requestRebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True only between an invalidateAll and the next executeBindings, since nothing else sets
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any id and value; the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * The switch is empty, so the result is false for every field.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Only clears the flag; no view property is set here.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
