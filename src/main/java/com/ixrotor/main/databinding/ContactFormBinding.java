/*
 * Keeps a phone field and its input layout in step with a PhoneValidationModel in both directions,
 * and styles an included toolbar. Changes arrive through setModel or from the observed model and
 * toolbar, and each one sets bits in mDirtyFlags. The framework then calls executeBindings, which
 * takes and clears those bits and updates only the views whose bits are set. Typed text flows back
 * to the model through edtPhonetextAttrChanged, which a full rebind installs as a text watcher.
 */
package com.ixrotor.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.bayut.bayuteg.R;
import com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBinding;
import com.talrinia.common.util.bindingAdapters.DataBindingAdapters;
import androidx.appcompat.content.res.AppCompatResources;

public class ContactFormBinding extends SendPhoneActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The root, index 0, holds the toolbar include, and its binding lands in slot 3 of the
        // mapped array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0
                , new String[]{"toolbar_with_title_and_back_button"}
                , new int[]{3}
                , new int[]{R.layout.toolbar_with_title_and_back_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_contact_title, 4);
        sViewsWithIds.put(com.talrinia.login.R.id.tv_desc, 5);
        sViewsWithIds.put(R.id.send_btn, 6);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Bits: 0x1 model replaced or fully changed, 0x2 toolbar changed, 0x4 and 0x8 single model
     * fields 174 and 173, 0x10 full rebind; starts as all ones so nothing counts as clean before
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * Two-way path: on each text change it copies the captured text into the current model, and
     * does nothing while no model is set.
     */
    private InverseBindingListener edtPhonetextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.phone
            //         is model.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = DataBindingAdapters.captureTextValue(edtPhone);
            // model
            com.ixrotor.main.models.PhoneValidationModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                model.setPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ContactFormBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ContactFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves observable slot 0 for the model and slot 1 for the toolbar binding,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (com.talrinia.common.phonefield.PhoneEditText) bindings[2]
                , (ToolbarWithTitleAndBackButtonBinding) bindings[3]
                , (android.widget.Button) bindings[6]
                , (com.talrinia.common.ui.CustomTextInputLayout) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );

        // Clears the tags that mapBindings used to find bound views, then tags the root with this
        // binding.
        this.edtPhone.setTag(null);
        setContainedBinding(this.layoutToolbar);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tinputPhone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x10 is enough, because every read mask in executeBindings includes
            // that bit, so one pass refreshes styling, text and error.
            mDirtyFlags = 0x10L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 146 is accepted; any other id returns false and leaves the model
        // unchanged.
        if (146 == variableId) {
            setModel((com.ixrotor.main.models.PhoneValidationModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixrotor.main.models.PhoneValidationModel Model) {
        // Moves observation of slot 0 to the new model so that its property notifications reach
        // onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((com.ixrotor.main.models.PhoneValidationModel) object, fieldId);
            case 1:
                return onChangeLayoutToolbar((ToolbarWithTitleAndBackButtonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(com.ixrotor.main.models.PhoneValidationModel Model, int fieldId) {
        // Field id 0 means every property changed and shares the new-model bit; the two specific
        // ids get their own bits so only the matching view is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 174) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 173) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutToolbar(ToolbarWithTitleAndBackButtonBinding LayoutToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // model.phoneErrorString
        java.lang.String modelPhoneErrorString = null;
        // model
        com.ixrotor.main.models.PhoneValidationModel model = mModel;
        // model.phone
        java.lang.String modelPhone = null;

        // Example: a notification for field 174 leaves 0x4; 0x4 & 0x19 is zero, so the phone text
        // is neither reread nor reset, while 0x4 & 0x15 is non-zero, so only the error is read and
        // applied.
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                if (model != null) {
                    // read model.phone
                    modelPhone = model.getPhone();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                if (model != null) {
                    // read model.phoneErrorString
                    modelPhoneErrorString = model.getPhoneErrorString();
                }
            }
        }
        // Styling and the watcher are applied only on a full rebind, so setTextWatcher runs once
        // per invalidateAll rather than on each model change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.edtPhone.setHintTextColor(
                    androidx.databinding.ViewDataBinding.getColorFromResource(edtPhone
                            , com.talrinia.pm.R.color.text_color_7));

            this.edtPhone.setPaddingBottom((edtPhone.getResources().getDimension(com.talrinia.pm.R.dimen._10sdp)));

            this.edtPhone.setTextColor(
                    androidx.databinding.ViewDataBinding.getColorFromResource(edtPhone
                            , R.color.text_color_6));

            this.edtPhone.setTextSize(
                    edtPhone.getResources().getDimension(com.talrinia.pm.R.dimen._14ssp)
            );

            DataBindingAdapters.setTextWatcher(this.edtPhone,
                    null, edtPhonetextAttrChanged
            );

            this.layoutToolbar.setIcon(
                    AppCompatResources.getDrawable(getRoot().getContext(),
                            com.talrinia.pm.R.drawable.ic_back_white));

        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.edtPhone.setText(modelPhone);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.tinputPhone.setError(modelPhoneErrorString);
        }
        // Runs the toolbar binding's pending work after this one's own views are set, including
        // the icon applied above.
        executeBindingsOn(layoutToolbar);
    }
}
