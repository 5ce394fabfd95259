/*
 * Binds the send-report form. Model properties drive the text of the name, email, issue and
 * description fields and the errors on their input layouts, and typed text flows back into the
 * model through three inverse listeners. Setters and model notifications only OR bits into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and updates only the views whose mask matches. Bit 0x800, set by invalidateAll, drives
 * setup: right-to-left gravity, asterisk icons, text watchers and the toolbar. The fragment
 * supplies the click handler that opens the issue dialog.
 */
package com.talrinia.browselisting.databinding;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.talrinia.browselisting.BR;
import com.talrinia.browselisting.detail.reportproperty.SendReportAdsModel;

public class FragmentSendReportAdsBindingImpl extends FragmentSendReportAdsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: slot 0 is the root, the toolbar include goes to slot 9, views found by id
        // take slots 8 and 10 to 14, and slots 1 to 7 hold the views with bound attributes.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[] {"toolbar_with_title_and_back_button"},
                new int[] {9}, new int[] {com.talrinia.browselisting.R.layout.toolbar_with_title_and_back_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talrinia.browselisting.R.id.loader, 8);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.scrollview2, 10);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.contraint_main, 11);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_issue, 12);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.desp_textinput, 13);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.send_btn, 14);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mSendReportAdsFragmentOpenIssueDialogAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener despEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to model.description
            java.lang.String description = TextViewBindingAdapter.getTextString(despEt);
            // Reads the current text and stores it in the model. When no model is set, the edit
            // stays only in the view. The email and name listeners below follow the same pattern.
            SendReportAdsModel model = mModel;
            if (model != null) {
                model.setDescription(description);
            }
        }
    };
    private InverseBindingListener emailEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to model.email
            java.lang.String email = TextViewBindingAdapter.getTextString(emailEt);
            SendReportAdsModel model = mModel;
            if (model != null) {
                model.setEmail(email);
            }
        }
    };
    private InverseBindingListener nameEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to model.name
            java.lang.String name = TextViewBindingAdapter.getTextString(nameEt);
            SendReportAdsModel model = mModel;
            if (model != null) {
                model.setName(name);
            }
        }
    };

    public FragmentSendReportAdsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSendReportAdsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is the model and local field 1 is the toolbar, matching the two cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBinding) bindings[9]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.ScrollView) bindings[10]
            , (Button) bindings[14]
            , (TextView) bindings[12]
            );
        this.despEt.setTag(null);
        this.emailEt.setTag(null);
        this.emailTextinput.setTag(null);
        this.issueEt.setTag(null);
        setContainedBinding(this.layoutToolbar);
        // Slot 0 holds the root constraint layout; its tag is cleared like those of the other
        // bound views above.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameEt.setTag(null);
        this.nameTextinput.setTag(null);
        this.problemTextinput.setTag(null);
        setRootTag(root);
        // Starts from bit 0x800 alone. Every mask in executeBindings includes that bit, so the
        // first pass applies setup and reads every model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any dirty bit is set or the toolbar has unbound changes.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id; an id that this layout does not declare returns false.
        if (BR.model == variableId) {
            setModel((com.talrinia.browselisting.detail.reportproperty.SendReportAdsModel) variable);
        }
        else if (BR.spinAdapterReport == variableId) {
            setSpinAdapterReport((android.widget.ArrayAdapter) variable);
        }
        else if (BR.sendReportAdsFragment == variableId) {
            setSendReportAdsFragment((com.talrinia.browselisting.detail.reportproperty.ui.fragment.SendReportAdsFragmentV1) variable);
        }
        else if (BR.focused == variableId) {
            setFocused((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(com.talrinia.browselisting.detail.reportproperty.SendReportAdsModel Model) {
        // Registers the model as local field 0, so its property notifications reach onChangeModel.
        // Bit 0x1 makes executeBindings reread every model property.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setSpinAdapterReport(android.widget.ArrayAdapter SpinAdapterReport) {
        // Stores the adapter without setting a dirty bit or requesting a rebind.
        this.mSpinAdapterReport = SpinAdapterReport;
    }
    @Override
    public void setSendReportAdsFragment(com.talrinia.browselisting.detail.reportproperty.ui.fragment.SendReportAdsFragmentV1 SendReportAdsFragment) {
        this.mSendReportAdsFragment = SendReportAdsFragment;
        synchronized(this) {
            // Bit 0x8 rebuilds the click listener on the problem input layout.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.sendReportAdsFragment);
        super.requestRebind();
    }
    @Override
    public void setFocused(boolean Focused) {
        this.mFocused = Focused;
        synchronized(this) {
            // Bit 0x10 recomputes the description hint.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.focused);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same lifecycle owner as this binding.
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 delivers model notifications and field 1 delivers toolbar notifications; any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.talrinia.browselisting.detail.reportproperty.SendReportAdsModel) object, fieldId);
            case 1 :
                return onChangeLayoutToolbar((com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.talrinia.browselisting.detail.reportproperty.SendReportAdsModel Model, int fieldId) {
        // Each model property has its own bit, so only its view updates. For example, a BR.email
        // notification sets 0x200, which matches only the 0xa01 mask, so only the email is reread
        // and written to emailEt. Unknown ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.issueErrorString) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.nameErrorString) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.emailErrorString) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.email) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.description) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBinding LayoutToolbar, int fieldId) {
        // A whole-object toolbar change sets 0x2, which no mask in executeBindings tests; it only
        // leads to executeBindingsOn for the toolbar.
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
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets changes that arrive mid-pass set
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nameErrorString = null;
        java.lang.String emailErrorString = null;
        // The variables are copied to locals once, so the whole pass works on one model and
        // fragment even if a setter runs meanwhile.
        com.talrinia.browselisting.detail.reportproperty.SendReportAdsModel model = mModel;
        com.talrinia.browselisting.detail.reportproperty.ui.fragment.SendReportAdsFragmentV1 sendReportAdsFragment = mSendReportAdsFragment;
        java.lang.String despEtandroidStringEmpty = "";
        java.lang.String issueErrorString = null;
        java.lang.String description = null;
        java.lang.String email = null;
        boolean focused = mFocused;
        java.lang.String issue = null;
        java.lang.String nameName = null;
        OnClickListenerImpl sendReportAdsFragmentOpenIssueDialogAndroidViewViewOnClickListener = null;

        // 0xfe1 combines the model bit 0x1, the property bits 0x20 to 0x400 and the setup bit
        // 0x800. If none of them is set, no getter runs, and the view writes gated by the same
        // masks are skipped.
        if ((dirtyFlags & 0xfe1L) != 0) {


            // Each mask is a property bit plus 0x1 and 0x800. For example, 0x901 is 0x100
            // (emailErrorString) | 0x800 | 0x1, so the error is reread on its own change, on a new
            // model or on a full invalidate. A null model leaves the value null.
            if (((dirtyFlags & 0x901L) != 0)) {
                    if (model != null) {
                        // read model.emailErrorString
                        emailErrorString = model.getEmailErrorString();
                    }
            }
            // 0xa01 adds the email bit 0x200, 0xc01 the description bit 0x400, 0x881 the name bit
            // 0x80 and 0x821 the issue error bit 0x20.
            if (((dirtyFlags & 0xa01L) != 0)) {
                    if (model != null) {
                        // read model.email
                        email = model.getEmail();
                    }
            }
            if (((dirtyFlags & 0xc01L) != 0)) {
                    if (model != null) {
                        // read model.description
                        description = model.getDescription();
                    }
            }
            if (((dirtyFlags & 0x881L) != 0)) {
                    if (model != null) {
                        // read model.name
                        nameName = model.getName();
                    }
            }
            if (((dirtyFlags & 0x821L) != 0)) {
                    if (model != null) {
                        // read model.issueErrorString
                        issueErrorString = model.getIssueErrorString();
                    }
            }
            // The issue has no property bit, so mask 0x801 rereads the public issue field only on
            // a new model or a full invalidate.
            if (((dirtyFlags & 0x801L) != 0)) {
                    if (model != null) {
                        // read model.issue
                        issue = model.issue;
                    }
            }
            if (((dirtyFlags & 0x841L) != 0)) {
                    if (model != null) {
                        // read model.nameErrorString
                        nameErrorString = model.getNameErrorString();
                    }
            }
        }
        // The setup block runs only when 0x800 is set, as it is after invalidateAll.
        if ((dirtyFlags & 0x800L) != 0) {

                // getRTL1 belongs to emailEt, getRTL2 to nameEt, getRTL3 to issueEt and getRTL to
                // despEt.
                boolean getRTL3 = false;
                boolean getRTL = false;
                boolean getRTL1 = false;
                boolean getRTL2 = false;
                if ((dirtyFlags & 0x800L) != 0) {
                    // Each edit text reads the is_right_to_left boolean from its own resources;
                    // true later selects RIGHT gravity and false selects LEFT.
                    getRTL3 = issueEt.getResources().getBoolean(com.talrinia.browselisting.R.bool.is_right_to_left);
                }
                if ((dirtyFlags & 0x800L) != 0) {
                    getRTL = despEt.getResources().getBoolean(com.talrinia.browselisting.R.bool.is_right_to_left);
                }
                if ((dirtyFlags & 0x800L) != 0) {
                    getRTL1 = emailEt.getResources().getBoolean(com.talrinia.browselisting.R.bool.is_right_to_left);
                }
                if ((dirtyFlags & 0x800L) != 0) {
                    getRTL2 = nameEt.getResources().getBoolean(com.talrinia.browselisting.R.bool.is_right_to_left);
                }
                if((dirtyFlags & 0x800L) != 0) {
                    if(getRTL3) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x800L) != 0) {
                    if(getRTL) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x800L) != 0) {
                    if(getRTL1) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x800L) != 0) {
                    if(getRTL2) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                // The watchers are installed only in the setup pass. With the before, on and after
                // callbacks null, only the inverse listener runs on each text change.
                TextViewBindingAdapter.setTextWatcher(this.despEt, null, null, null, despEtandroidTextAttrChanged);
                // The email, issue and name fields each get the asterisk drawable at their end
                // edge.
                TextViewBindingAdapter.setDrawableEnd(this.emailEt, AppCompatResources.getDrawable(emailEt.getContext(), com.talrinia.browselisting.R.drawable.ic_asterisk_symbol));
                this.emailEt.setGravity( ((getRTL1) ? (Gravity.RIGHT
                ) : (Gravity.LEFT
                ) ));
                TextViewBindingAdapter.setTextWatcher(this.emailEt, null, null, null, emailEtandroidTextAttrChanged);
                TextViewBindingAdapter.setDrawableEnd(this.issueEt, AppCompatResources.getDrawable(issueEt.getContext(), com.talrinia.browselisting.R.drawable.ic_asterisk_symbol));
                this.issueEt.setGravity( ((getRTL3) ? (Gravity.RIGHT
                ) : (Gravity.LEFT
                ) ));
                // The toolbar shows the cross icon and the report-property title, and both are set
                // only in the setup pass.
                this.layoutToolbar.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), com.talrinia.browselisting.R.drawable.ic_cross_btn));
                this.layoutToolbar.setTitle(getRoot().getResources().getString(com.talrinia.browselisting.R.string.STR_REPORT_PROPERTY));
                TextViewBindingAdapter.setDrawableEnd(this.nameEt, AppCompatResources.getDrawable(nameEt.getContext(), com.talrinia.browselisting.R.drawable.ic_asterisk_symbol));
                this.nameEt.setGravity( ((getRTL2) ? (Gravity.RIGHT
                ) : (Gravity.LEFT
                ) ));
                TextViewBindingAdapter.setTextWatcher(this.nameEt, null, null, null, nameEtandroidTextAttrChanged);
                        // The description keeps its text at the top as well as on the chosen side.
                        this.despEt.setGravity( ((getRTL) ? (Gravity.TOP | Gravity.RIGHT
                        ) : (Gravity.TOP | Gravity.LEFT
                        ) ));
        }
        if ((dirtyFlags & 0x808L) != 0) {

                // The listener object is created once and then reused. It is filled only when a
                // fragment is set, so a null fragment leaves the local null, and the click
                // listener is cleared below.
                if (sendReportAdsFragment != null) {
                    // read sendReportAdsFragment::openIssueDialog
                    sendReportAdsFragmentOpenIssueDialogAndroidViewViewOnClickListener = (((mSendReportAdsFragmentOpenIssueDialogAndroidViewViewOnClickListener == null) ? (mSendReportAdsFragmentOpenIssueDialogAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSendReportAdsFragmentOpenIssueDialogAndroidViewViewOnClickListener).setValue(sendReportAdsFragment));
                }
        }
        if ((dirtyFlags & 0x810L) != 0) {

                // read focused ? @string/report_property_lbl_problem_description : ""

                if((dirtyFlags & 0x810L) != 0) {
                    // When focused, the report_property_lbl_problem_description string becomes the
                    // description hint; otherwise the empty default stays.
                    if(focused) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }

                        despEtandroidStringEmpty = ((focused) ? (this.despEt.getResources().getString(com.talrinia.browselisting.R.string.report_property_lbl_problem_description
                        )) : (""));
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // Each view write uses the same mask as its read above, so a value is written only in
            // a pass that read it.
            TextViewBindingAdapter.setText(this.despEt, description);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            TextViewBindingAdapter.setText(this.emailEt, email);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            // A null error string, from a null model or an unset property, clears the error shown
            // on the input layout.
            this.emailTextinput.setError(emailErrorString);
        }
        if ((dirtyFlags & 0x801L) != 0) {

            TextViewBindingAdapter.setText(this.issueEt, issue);
        }
        if ((dirtyFlags & 0x881L) != 0) {

            TextViewBindingAdapter.setText(this.nameEt, nameName);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            this.nameTextinput.setError(nameErrorString);
        }
        if ((dirtyFlags & 0x808L) != 0) {

            this.problemTextinput.setOnClickListener(sendReportAdsFragmentOpenIssueDialogAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            this.problemTextinput.setError(issueErrorString);
        }
        if ((dirtyFlags & 0x810L) != 0) {

            this.despEt.setHint(despEtandroidStringEmpty);
        }
        // The toolbar's own pending bindings run last, after the icon and title set in the setup
        // pass.
        executeBindingsOn(layoutToolbar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.talrinia.browselisting.detail.reportproperty.ui.fragment.SendReportAdsFragmentV1 value;
        /**
         * Returns itself, or null for a null fragment, so the result can be passed straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.talrinia.browselisting.detail.reportproperty.ui.fragment.SendReportAdsFragmentV1 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the fragment's openIssueDialog.
            this.value.openIssueDialog(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): layoutToolbar
        flag 3 (0x8L): sendReportAdsFragment
        flag 4 (0x10L): focused
        flag 5 (0x20L): model.issueErrorString
        flag 6 (0x40L): model.nameErrorString
        flag 7 (0x80L): model.name
        flag 8 (0x100L): model.emailErrorString
        flag 9 (0x200L): model.email
        flag 10 (0x400L): model.description
        flag 11 (0x800L): null
        flag 12 (0x1000L): focused ? @string/report_property_lbl_problem_description : "" (false)
        flag 13 (0x2000L): focused ? @string/report_property_lbl_problem_description : "" (true)
        flag 14 (0x4000L): emailEt right-to-left (false)
        flag 15 (0x8000L): emailEt right-to-left (true)
        flag 16 (0x10000L): issueEt right-to-left (false)
        flag 17 (0x20000L): issueEt right-to-left (true)
        flag 18 (0x40000L): despEt right-to-left (false)
        flag 19 (0x80000L): despEt right-to-left (true)
        flag 20 (0x100000L): nameEt right-to-left (false)
        flag 21 (0x200000L): nameEt right-to-left (true)
    flag mapping end*/
}
