/*
 * Binds the registration screen's layout to a RegisterModel and keeps the two in step. The
 * constructor maps the inflated view tree into a 35-slot array, hands the typed views to the
 * superclass and schedules a full rebind. setModel and the model's property-change callbacks set
 * bits in mDirtyFlags under this object's monitor; executeBindings takes and clears those bits and
 * pushes only the affected model fields into the input views. Two inverse listeners copy typed
 * name and phone text back into the model. The included toolbar binding is invalidated, checked
 * for pending work, executed and given a lifecycle owner together with this one.
 */
package com.talrinia.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrinia.common.util.StringUtils;
import com.talrinia.common.util.bindingAdapters.DataBindingAdapters;
import com.talrinia.login.BR;
import com.talrinia.login.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 35 is the total number of binding slots; slot 0, the root, includes one layout,
        // toolbar_with_title, whose binding is stored in slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);
        sIncludes.setIncludes(0, new String[]{"toolbar_with_title"}, new int[]{8}, new int[]{R.layout.toolbar_with_title});
        // Views that carry no binding expression are found by id and placed in fixed slots 7 and 9
        // to 34; slots 0 to 6 hold the root and the views with expressions, and slot 8 holds the
        // include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talrinia.login.R.id.loader, 7);
        sViewsWithIds.put(com.talrinia.login.R.id.scrollView, 9);
        sViewsWithIds.put(com.talrinia.login.R.id.name_title, 10);
        sViewsWithIds.put(com.talrinia.login.R.id.name_input, 11);
        sViewsWithIds.put(com.talrinia.login.R.id.name_error, 12);
        sViewsWithIds.put(com.talrinia.login.R.id.email_title, 13);
        sViewsWithIds.put(com.talrinia.login.R.id.email_input, 14);
        sViewsWithIds.put(com.talrinia.login.R.id.email_error, 15);
        sViewsWithIds.put(com.talrinia.login.R.id.password_title, 16);
        sViewsWithIds.put(com.talrinia.login.R.id.password_input, 17);
        sViewsWithIds.put(com.talrinia.login.R.id.password_error, 18);
        sViewsWithIds.put(com.talrinia.login.R.id.confirm_password_title, 19);
        sViewsWithIds.put(com.talrinia.login.R.id.confirm_password_input, 20);
        sViewsWithIds.put(com.talrinia.login.R.id.confirm_password_error, 21);
        sViewsWithIds.put(com.talrinia.login.R.id.phone_title, 22);
        sViewsWithIds.put(com.talrinia.login.R.id.phone_error, 23);
        sViewsWithIds.put(com.talrinia.login.R.id.role_title, 24);
        sViewsWithIds.put(com.talrinia.login.R.id.role_tv, 25);
        sViewsWithIds.put(com.talrinia.login.R.id.role_error, 26);
        sViewsWithIds.put(com.talrinia.login.R.id.tv_fields_required, 27);
        sViewsWithIds.put(com.talrinia.login.R.id.group_role, 28);
        sViewsWithIds.put(com.talrinia.login.R.id.group_phone, 29);
        sViewsWithIds.put(com.talrinia.login.R.id.ll_error_container, 30);
        sViewsWithIds.put(com.talrinia.login.R.id.info_text, 31);
        sViewsWithIds.put(com.talrinia.login.R.id.tv_dismiss_error, 32);
        sViewsWithIds.put(com.talrinia.login.R.id.create_acc_btn, 33);
        sViewsWithIds.put(com.talrinia.login.R.id.fragment_container_view, 34);
    }

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once, using sIncludes and sViewsWithIds to fill the
        // 35-slot array that the private constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: index 0 is the model and index 1 the
        // toolbar binding, matching the cases in onFieldChange. The arguments follow the
        // superclass constructor's parameter order, not slot order, so moving a view to another
        // slot means changing only the index inside its cast.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.talrinia.common.ui.CustomTextInputLayout) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatButton) bindings[33]
            , (android.widget.TextView) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.talrinia.common.ui.CustomTextInputLayout) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[34]
            , (androidx.constraintlayout.widget.Group) bindings[29]
            , (androidx.constraintlayout.widget.Group) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (com.talrinia.login.databinding.ToolbarWithTitleBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[30]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.talrinia.common.ui.CustomTextInputLayout) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.talrinia.common.ui.CustomTextInputLayout) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (com.talrinia.common.phonefield.PhoneEditTextRevision2) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.EditText) bindings[25]
            , (android.widget.ScrollView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[6]
            );
        // These views were located through their layout tags during mapBindings; the tags are
        // reset to null once the references are held.
        this.confirmPasswordEt.setTag(null);
        this.emailEt.setTag(null);
        // Registers the included toolbar binding as contained in this one.
        setContainedBinding(this.layoutToolbar);
        this.mainLayout.setTag(null);
        this.nameEt.setTag(null);
        this.passwordEt.setTag(null);
        this.phoneInput.setTag(null);
        this.tvTermsCondition.setTag(null);
        setRootTag(root);
        // Starting from the invalidate-all bit makes the first executeBindings apply the resources
        // and text watchers as well as any model values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment replaces any pending bits with 0x100 alone, which is enough because
        // every mask tested in executeBindings includes 0x100, so all sections run.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // The toolbar binding is invalidated too, so both layouts rebind on the next pass.
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has any dirty bit or the included toolbar binding
        // reports pending work.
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
        // Returns true for the model and languageEnum ids and false for any other id, telling the
        // caller the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.talrinia.common.model.useraccounts.RegisterModel) variable);
        }
        else if (BR.languageEnum == variableId) {
            setLanguageEnum((com.talrinia.common.enums.LanguageEnum) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.talrinia.common.model.useraccounts.RegisterModel Model) {
        // Registers the new model as local field 0, so its property-change notifications arrive
        // through onFieldChange and onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is part of every model-field mask in executeBindings, so a new model
            // refreshes all five text fields; with a null model they are written with null.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setLanguageEnum(@Nullable com.talrinia.common.enums.LanguageEnum LanguageEnum) {
        // languageEnum is only stored: no dirty bit is set and executeBindings never reads it, so
        // setting it causes no rebind.
        this.mLanguageEnum = LanguageEnum;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar binding receives the same owner as this binding.
        this.layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the registration indices: 0 is handled as the model and 1 as the
        // toolbar binding. Returning true reports that something became dirty; any other index
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.talrinia.common.model.useraccounts.RegisterModel) object, fieldId);
            case 1 :
                return onChangeLayoutToolbar((com.talrinia.login.databinding.ToolbarWithTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.talrinia.common.model.useraccounts.RegisterModel Model, int fieldId) {
        // Each recognised property sets its own bit, and BR._all sets 0x1, which every field mask
        // contains, so all fields reload. Example: an email change sets 0x10, after which only the
        // 0x111 tests in executeBindings match and only emailEt is rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.firstName) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.email) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.password) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.confirmPassword) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.phoneNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // An unrecognised property id leaves the flags unchanged and reports no change.
        return false;
    }
    private boolean onChangeLayoutToolbar(com.talrinia.login.databinding.ToolbarWithTitleBinding LayoutToolbar, int fieldId) {
        // Only a whole-object change of the toolbar binding is tracked; it sets 0x2, which keeps
        // hasPendingBindings true until the next executeBindings clears the flags.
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
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelFirstName = null;
        java.lang.String modelEmail = null;
        java.lang.String modelPassword = null;
        java.lang.String modelConfirmPassword = null;
        com.talrinia.common.model.useraccounts.RegisterModel model = mModel;
        java.lang.String modelPhoneNumber = null;

        // 0x1f9 is the union of bits 0 and 3 to 8, every bit that leads to a model read. Each
        // inner mask is that field's own bit plus 0x1 (new model) and 0x100 (invalidate all).
        // Example: with dirty flags 0x20, only 0x121 matches and only the password is read.
        if ((dirtyFlags & 0x1f9L) != 0) {


                if ((dirtyFlags & 0x109L) != 0) {

                        // With a null model the local stays null, so the matching setText below
                        // clears the field.
                        if (model != null) {
                            // read model.firstName
                            modelFirstName = model.getFirstName();
                        }
                }
                if ((dirtyFlags & 0x111L) != 0) {

                        if (model != null) {
                            // read model.email
                            modelEmail = model.getEmail();
                        }
                }
                if ((dirtyFlags & 0x121L) != 0) {

                        if (model != null) {
                            // read model.password
                            modelPassword = model.getPassword();
                        }
                }
                if ((dirtyFlags & 0x141L) != 0) {

                        if (model != null) {
                            // read model.confirmPassword
                            modelConfirmPassword = model.getConfirmPassword();
                        }
                }
                if ((dirtyFlags & 0x181L) != 0) {

                        if (model != null) {
                            // read model.phoneNumber
                            modelPhoneNumber = model.getPhoneNumber();
                        }
                }
        }
        // Each write uses the same mask as its read, so a field is written only in a pass where
        // its value was just read.
        if ((dirtyFlags & 0x141L) != 0) {

            TextViewBindingAdapter.setText(this.confirmPasswordEt, modelConfirmPassword);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            TextViewBindingAdapter.setText(this.emailEt, modelEmail);
        }
        // Setup that runs only on invalidate-all: the toolbar icon and title, text watchers for
        // the two inverse listeners, the phone field's design type, and the terms text with a span
        // coloured colorPrimary and tied to the terms URL string. Model changes never repeat it.
        if ((dirtyFlags & 0x100L) != 0) {

            this.layoutToolbar.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), com.talrinia.login.R.drawable.ic_back_white));
            this.layoutToolbar.setTitle(getRoot().getResources().getString(com.talrinia.login.R.string.signup_cap_str));
            // After each text change in nameEt, the watcher calls nameEtandroidTextAttrChanged,
            // which writes the text back to the model.
            TextViewBindingAdapter.setTextWatcher(this.nameEt, null, null, null, nameEtandroidTextAttrChanged);
            this.phoneInput.setDesignType(this.phoneInput.getResources().getString(com.talrinia.login.R.string.DESIGN_TYPE_NEW));
            DataBindingAdapters.setTextWatcher(this.phoneInput, null, phoneInputtextAttrChanged);
            StringUtils.setSpannableString(this.tvTermsCondition, this.tvTermsCondition.getResources().getString(com.talrinia.login.R.string.STR_TERMS_CONDITIONS), this.tvTermsCondition.getResources().getString(com.talrinia.login.R.string.terms_span_text), androidx.databinding.ViewDataBinding.getColorFromResource(this.tvTermsCondition, R.color.colorPrimary), false, this.tvTermsCondition.getResources().getString(com.talrinia.login.R.string.STR_TERMS_CONDITION_URL), 0.0F, false, null, null, 0, 0);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // Reached on a firstName change, a new model or invalidate-all.
            TextViewBindingAdapter.setText(this.nameEt, modelFirstName);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            TextViewBindingAdapter.setText(this.passwordEt, modelPassword);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // phoneInput is written through its own setText rather than TextViewBindingAdapter.
            this.phoneInput.setText(modelPhoneNumber);
        }
        // The toolbar binding runs its pending bindings on every pass, after this one's own,
        // whatever the flags say.
        androidx.databinding.ViewDataBinding.executeBindingsOn(layoutToolbar);
    }
    /**
     * Copies the current nameEt text into the model's firstName. If no model is set, the edit is
     * not stored anywhere.
     */
    private androidx.databinding.InverseBindingListener nameEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.firstName
            //         is model.setFirstName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(nameEt);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.talrinia.common.model.useraccounts.RegisterModel model = mModel;



            // mModel is read once into a local, so the null check and the setter act on the same
            // object.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setFirstName(((java.lang.String) (callbackArg0)));
            }
        }
    };
    /**
     * Copies phoneInput's text, obtained through DataBindingAdapters.captureTextValue, into the
     * model's phoneNumber. If no model is set, the edit is not stored.
     */
    private androidx.databinding.InverseBindingListener phoneInputtextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.phoneNumber
            //         is model.setPhoneNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = DataBindingAdapters.captureTextValue(phoneInput);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.talrinia.common.model.useraccounts.RegisterModel model = mModel;



            // The same single read of mModel is used for both the null check and the setter.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setPhoneNumber(((java.lang.String) (callbackArg0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): layoutToolbar
        flag 3 (0x8L): model.firstName
        flag 4 (0x10L): model.email
        flag 5 (0x20L): model.password
        flag 6 (0x40L): model.confirmPassword
        flag 7 (0x80L): model.phoneNumber
        flag 8 (0x100L): invalidateAll
    flag mapping end*/
}
