/*
 * Declares the view holder for the activity_send_email layout. It exposes each relevant view of
 * that screen as a public final field, along with the nested binding of the included toolbar
 * layout. Callers get an instance in one of two ways: by inflating the layout through an inflate
 * overload, or by attaching to an existing view with bind. Both paths delegate to ViewDataBinding,
 * which creates the concrete subclass that fills these fields. Every field is assigned once in the
 * constructor, so a holder stays tied to the view tree it was built for.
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

public abstract class ActivitySendEmailBinding extends ViewDataBinding {

    
    /**
     * Receives every view already resolved by the subclass and stores it in order.
     * _localFieldCount tells the ViewDataBinding base how many observable slots to track for
     * change notifications.
     */
    protected ActivitySendEmailBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,android.widget.CheckBox autoAlertCheckBox ,androidx.appcompat.widget.AppCompatEditText edtDescription ,androidx.appcompat.widget.AppCompatEditText edtEmail ,com.google.android.material.textfield.TextInputEditText edtName ,com.talrinia.common.phonefield.PhoneEditText edtPhone ,com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBinding layoutToolbar ,android.widget.RelativeLayout rlSendEmail ,android.widget.Button sendBtn ,com.google.android.material.textfield.TextInputLayout tinputDescription ,com.google.android.material.textfield.TextInputLayout tinputEmail ,com.google.android.material.textfield.TextInputLayout tinputName ,com.talrinia.common.ui.CustomTextInputLayout tinputPhone ,android.widget.TextView tvContactTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoAlertCheckBox = autoAlertCheckBox;
        this.edtDescription = edtDescription;
        this.edtEmail = edtEmail;
        this.edtName = edtName;
        this.edtPhone = edtPhone;
        this.layoutToolbar = layoutToolbar;
        this.rlSendEmail = rlSendEmail;
        this.sendBtn = sendBtn;
        this.tinputDescription = tinputDescription;
        this.tinputEmail = tinputEmail;
        this.tinputName = tinputName;
        this.tinputPhone = tinputPhone;
        this.tvContactTitle = tvContactTitle;
    }

    
    /**
     * Inflates with no parent, so the returned root is detached and carries no parent layout
     * params.
     */
    @NonNull
    public static ActivitySendEmailBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * A null component means the default binding component is used; a non-null one supplies its
     * own binding adapters while the views are bound.
     */
    @Deprecated
    @NonNull
    public static ActivitySendEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySendEmailBinding>inflateInternal(inflater, R.layout.activity_send_email, null, false, component);
    }

    
    /**
     * When attachToRoot is true the inflated tree is added to root. When it is false, root only
     * supplies layout params for the returned root view.
     */
    @NonNull
    public static ActivitySendEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static ActivitySendEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySendEmailBinding>inflateInternal(inflater, R.layout.activity_send_email, root, attachToRoot, component);
    }

    
    /**
     * Wraps a view already inflated from activity_send_email instead of inflating a new one.
     */
    public static ActivitySendEmailBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ActivitySendEmailBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed down tells the lookup which binding class to build for this view;
        // the result is cast to this type.
        return (ActivitySendEmailBinding)bind(component, view, R.layout.activity_send_email);
    }

	
        public final android.widget.CheckBox autoAlertCheckBox;
        public final androidx.appcompat.widget.AppCompatEditText edtDescription;
        public final androidx.appcompat.widget.AppCompatEditText edtEmail;
        public final com.google.android.material.textfield.TextInputEditText edtName;
        public final com.talrinia.common.phonefield.PhoneEditText edtPhone;
    /**
     * Unlike the view fields, this is a child binding object, so the toolbar's own views are
     * reached through it, for example layoutToolbar.getRoot().
     */
    @NonNull
    public final com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBinding layoutToolbar;
	
        public final android.widget.RelativeLayout rlSendEmail;
        public final android.widget.Button sendBtn;
        public final com.google.android.material.textfield.TextInputLayout tinputDescription;
        public final com.google.android.material.textfield.TextInputLayout tinputEmail;
        public final com.google.android.material.textfield.TextInputLayout tinputName;
        public final com.talrinia.common.ui.CustomTextInputLayout tinputPhone;
        public final android.widget.TextView tvContactTitle;
    
}
