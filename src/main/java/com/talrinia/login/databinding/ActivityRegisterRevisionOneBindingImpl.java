/*
 * Binds the revision-one registration layout, which has no layout variables, so all of its work is
 * setup driven by resources. The constructor maps 18 slots, clears the tags of the views with
 * expressions and invalidates everything. On the invalidate-all bit, executeBindings reads a
 * boolean resource to show or hide the last-name field, styles the phone field from colour and
 * dimension resources and builds the terms text. On every pass it then runs the included header
 * binding. Header changes set bit 0x1, which only affects whether hasPendingBindings reports work.
 */
package com.talrinia.login.databinding;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrinia.common.util.StringUtils;
import com.talrinia.login.BR;
import com.talrinia.login.R;

public class ActivityRegisterRevisionOneBindingImpl extends ActivityRegisterRevisionOneBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 slots in all: slot 0, the root, includes toolbar_with_back__rev_1, whose binding goes
        // to slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[]{"toolbar_with_back__rev_1"}, new int[]{4}, new int[]{R.layout.toolbar_with_back__rev_1});
        // Views without expressions are found by id and placed in slots 5 to 17; slots 1 to 3 are
        // the views written by executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talrinia.login.R.id.tv_welcome, 5);
        sViewsWithIds.put(com.talrinia.login.R.id.name_textinput_et, 6);
        sViewsWithIds.put(com.talrinia.login.R.id.name_et, 7);
        sViewsWithIds.put(com.talrinia.login.R.id.last_name_et, 8);
        sViewsWithIds.put(com.talrinia.login.R.id.email_textinput_et, 9);
        sViewsWithIds.put(com.talrinia.login.R.id.email_et, 10);
        sViewsWithIds.put(com.talrinia.login.R.id.password_container_et, 11);
        sViewsWithIds.put(com.talrinia.login.R.id.password_et, 12);
        sViewsWithIds.put(com.talrinia.login.R.id.phone_textinput, 13);
        sViewsWithIds.put(com.talrinia.login.R.id.tv_required_feilds_text, 14);
        sViewsWithIds.put(com.talrinia.login.R.id.chkUserRole, 15);
        sViewsWithIds.put(com.talrinia.login.R.id.create_acc_btn, 16);
        sViewsWithIds.put(com.talrinia.login.R.id.lytSignIn, 17);
    }

    public ActivityRegisterRevisionOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterRevisionOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the header, which is index 0 in onFieldChange. The arguments follow the
        // superclass parameter order, so for example lastNameTextinputEt comes from slot 1 and
        // registerParent from slot 0.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.talrinia.login.databinding.ToolbarWithBackRev1Binding) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.talrinia.common.phonefield.PhoneEditTextRevision1) bindings[2]
            , (com.talrinia.common.phonefield.ProfilePhoneInputLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        setContainedBinding(this.header);
        this.lastNameTextinputEt.setTag(null);
        this.phoneEt.setTag(null);
        this.registerParent.setTag(null);
        this.tvTermsCondition.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 drives executeBindings, so invalidateAll is the only way to rerun
                // the resource setup, for example after the resources have changed.
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and the method returns true for every id.
        boolean variableSet = true;
        return variableSet;
    }



    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included header binding receives the same lifecycle owner.
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.talrinia.login.databinding.ToolbarWithBackRev1Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.talrinia.login.databinding.ToolbarWithBackRev1Binding Header, int fieldId) {
        // A whole-object header change sets 0x1, which keeps hasPendingBindings true until the
        // next executeBindings clears the flags.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean lastNameEnabled = false;
        int lastNameVisibility = 0;

        // Example: with is_last_name_enabled true, the last-name layout gets VISIBLE; with false
        // it gets GONE, so it also takes no space in the layout.
        if ((dirtyFlags & 0x2L) != 0) {
                // read lastNameTextinputEt.getResources().getBoolean(R.bool.is_last_name_enabled)
                lastNameEnabled = this.lastNameTextinputEt.getResources().getBoolean(com.talrinia.login.R.bool.is_last_name_enabled);
                // The chosen branch is recorded only in the local copy of the flags, as 0x8 for
                // true and 0x4 for false.
                if((dirtyFlags & 0x2L) != 0) {
                    if(lastNameEnabled) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read is_last_name_enabled ? android.view.View.VISIBLE : android.view.View.GONE
                lastNameVisibility = ((lastNameEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // This is the same bit as above, so lastNameVisibility has always been computed before it
        // is used here.
        if ((dirtyFlags & 0x2L) != 0) {
            // Each view's Resources are fetched once and reused for the string, colour and
            // dimension reads that follow.
            Resources phoneEtResources = this.phoneEt.getResources();
            Resources tvTermsConditionResources = this.tvTermsCondition.getResources();

            this.lastNameTextinputEt.setVisibility(lastNameVisibility);
            this.phoneEt.setDesignType(phoneEtResources.getString(com.talrinia.login.R.string.DESIGN_TYPE_NEW));
            this.phoneEt.setHintTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(this.phoneEt, com.talrinia.login.R.color.text_color_7));
            // getDimension returns pixels already scaled by the display metrics; the vertical
            // paddings use _7sdp and the horizontal ones _10sdp.
            this.phoneEt.setPaddingBottom(phoneEtResources.getDimension(R.dimen._7sdp));
            this.phoneEt.setPaddingEnd(phoneEtResources.getDimension(R.dimen._10sdp));
            this.phoneEt.setPaddingStart(phoneEtResources.getDimension(R.dimen._10sdp));
            this.phoneEt.setPaddingTop(phoneEtResources.getDimension(R.dimen._7sdp));
            this.phoneEt.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(this.phoneEt, com.talrinia.login.R.color.text_color_6));
            this.phoneEt.setTextSize(phoneEtResources.getDimension(R.dimen._12ssp));
            // This is the same terms setup as in ActivityRegisterBindingImpl, except that the
            // tenth argument is terms_conditions_str where that class passes null.
            StringUtils.setSpannableString(this.tvTermsCondition, tvTermsConditionResources.getString(com.talrinia.login.R.string.STR_TERMS_CONDITIONS), tvTermsConditionResources.getString(com.talrinia.login.R.string.terms_span_text), androidx.databinding.ViewDataBinding.getColorFromResource(tvTermsCondition, R.color.colorPrimary), false, tvTermsConditionResources.getString(com.talrinia.login.R.string.STR_TERMS_CONDITION_URL), 0.0F, false, null, tvTermsConditionResources.getString(com.talrinia.login.R.string.terms_conditions_str), 0, 0);
        }
        // The header binding runs its pending bindings on every pass, after this one's own.
        androidx.databinding.ViewDataBinding.executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): invalidateAll
        flag 2 (0x4L): is_last_name_enabled is false
        flag 3 (0x8L): is_last_name_enabled is true
    flag mapping end*/
}
