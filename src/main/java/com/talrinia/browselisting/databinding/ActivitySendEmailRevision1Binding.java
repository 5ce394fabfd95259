/*
 * Declares the view holder for the activity_send_email_revision1 layout. It exposes that screen's
 * views as public final fields, including several separate TextViews, a phone field of type
 * PhoneEditTextRevision2, and the included toolbar's nested binding. Instances come from the
 * inflate overloads or from bind on an existing view; both delegate to ViewDataBinding, which
 * builds the concrete subclass that supplies every field. Several fields share names with
 * ActivitySendEmailBinding but have different types, so the two holders cannot be used
 * interchangeably.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;

public abstract class ActivitySendEmailRevision1Binding extends ViewDataBinding {

    
    /**
     * Stores the eighteen views resolved by the subclass. _localFieldCount sizes the base class's
     * set of observed fields.
     */
    protected ActivitySendEmailRevision1Binding(Object _bindingComponent, View _root, int _localFieldCount
        ,android.widget.TextView activityEmailAdditionalMessage ,android.widget.TextView activityEmailInputField ,android.widget.TextView activityEmailMessageTitle ,android.widget.TextView activityEmailName ,android.widget.TextView activityEmailPhoneTitle ,android.widget.CheckBox autoAlertCheckBox ,com.google.android.material.textfield.TextInputEditText edtDescription ,com.google.android.material.textfield.TextInputEditText edtEmail ,com.google.android.material.textfield.TextInputEditText edtName ,android.widget.TextView edtPhoneError ,com.talrinia.common.phonefield.PhoneEditTextRevision2 edtPhoneRev1 ,com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBinding layoutToolbar ,android.widget.LinearLayout rlSendEmail ,android.widget.TextView sendBtn ,com.talrinia.common.ui.CustomTextInputLayout tinputDescription ,com.google.android.material.textfield.TextInputLayout tinputEmail ,com.google.android.material.textfield.TextInputLayout tinputName ,android.widget.TextView tvContactTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityEmailAdditionalMessage = activityEmailAdditionalMessage;
        this.activityEmailInputField = activityEmailInputField;
        this.activityEmailMessageTitle = activityEmailMessageTitle;
        this.activityEmailName = activityEmailName;
        this.activityEmailPhoneTitle = activityEmailPhoneTitle;
        this.autoAlertCheckBox = autoAlertCheckBox;
        this.edtDescription = edtDescription;
        this.edtEmail = edtEmail;
        this.edtName = edtName;
        this.edtPhoneError = edtPhoneError;
        this.edtPhoneRev1 = edtPhoneRev1;
        this.layoutToolbar = layoutToolbar;
        this.rlSendEmail = rlSendEmail;
        this.sendBtn = sendBtn;
        this.tinputDescription = tinputDescription;
        this.tinputEmail = tinputEmail;
        this.tinputName = tinputName;
        this.tvContactTitle = tvContactTitle;
    }

    
    /**
     * Inflates with no parent, so the returned root is detached and has no parent layout params.
     */
    @NonNull
    public static ActivitySendEmailRevision1Binding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * A null component selects the default binding component; a non-null one provides its own
     * binding adapters.
     */
    @Deprecated
    @NonNull
    public static ActivitySendEmailRevision1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySendEmailRevision1Binding>inflateInternal(inflater, R.layout.activity_send_email_revision1, null, false, component);
    }

    
    /**
     * With attachToRoot false, root only supplies layout params; with true, the inflated tree is
     * added to root.
     */
    @NonNull
    public static ActivitySendEmailRevision1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Every inflate path ends here, passing activity_send_email_revision1 to
     * ViewDataBinding.inflateInternal.
     */
    @Deprecated
    @NonNull
    public static ActivitySendEmailRevision1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySendEmailRevision1Binding>inflateInternal(inflater, R.layout.activity_send_email_revision1, root, attachToRoot, component);
    }

    
    /**
     * Wraps a view already inflated from activity_send_email_revision1 rather than inflating a new
     * one.
     */
    public static ActivitySendEmailRevision1Binding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ActivitySendEmailRevision1Binding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the lookup which binding to create for this view; the result is cast
        // to this type.
        return (ActivitySendEmailRevision1Binding)bind(component, view, R.layout.activity_send_email_revision1);
    }

	
        public final android.widget.TextView activityEmailAdditionalMessage;
        public final android.widget.TextView activityEmailInputField;
        public final android.widget.TextView activityEmailMessageTitle;
        public final android.widget.TextView activityEmailName;
        public final android.widget.TextView activityEmailPhoneTitle;
        public final android.widget.CheckBox autoAlertCheckBox;
        /**
         * These three inputs are TextInputEditText here, whereas the other send-email holder uses
         * AppCompatEditText for the description and email fields.
         */
        public final com.google.android.material.textfield.TextInputEditText edtDescription;
        public final com.google.android.material.textfield.TextInputEditText edtEmail;
        public final com.google.android.material.textfield.TextInputEditText edtName;
        public final android.widget.TextView edtPhoneError;
        /**
         * The type is PhoneEditTextRevision2, not PhoneEditText, so code reading the phone value
         * must go through this holder's own field.
         */
        public final com.talrinia.common.phonefield.PhoneEditTextRevision2 edtPhoneRev1;
    /**
     * A child binding rather than a view, so the toolbar's views are reached through it, for
     * example layoutToolbar.getRoot().
     */
    @NonNull
    public final com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBinding layoutToolbar;
	
        /**
         * rlSendEmail is a LinearLayout and sendBtn is a TextView here, unlike the RelativeLayout
         * and Button of the other send-email holder, so code shared between the two cannot assume
         * one type.
         */
        public final android.widget.LinearLayout rlSendEmail;
        public final android.widget.TextView sendBtn;
        public final com.talrinia.common.ui.CustomTextInputLayout tinputDescription;
        public final com.google.android.material.textfield.TextInputLayout tinputEmail;
        public final com.google.android.material.textfield.TextInputLayout tinputName;
        public final android.widget.TextView tvContactTitle;
    
}
