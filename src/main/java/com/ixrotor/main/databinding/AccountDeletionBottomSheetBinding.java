/*
 * Holds typed references to the views of the bottom_sheet_account_deletion_final layout, and
 * offers static factories that inflate that layout or bind an already inflated view to it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and both bind
 * overloads end in ViewDataBinding.bind. The short forms pass a null component on to the
 * deprecated long forms. The class is abstract, so the instance comes back from those library
 * calls, and the constructor only stores the five views it is handed.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public abstract class AccountDeletionBottomSheetBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout bottomSheetTopHandle;

    @NonNull
    public final LinearLayout deletionRequestReceivedLayout;

    @NonNull
    public final LinearLayout deletionRequestSentLayout;

    @NonNull
    public final TextView deletionRequestSentLayoutDesc;

    @NonNull
    public final TextView doneBtn;

    /**
     * Hands the component, root and local field count to ViewDataBinding first, then stores each
     * view; the fields are final and marked non-null, so each argument has to be the matching view
     * from the inflated layout.
     */
    protected AccountDeletionBottomSheetBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout bottomSheetTopHandle,
            LinearLayout deletionRequestReceivedLayout, LinearLayout deletionRequestSentLayout,
            TextView deletionRequestSentLayoutDesc, TextView doneBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheetTopHandle = bottomSheetTopHandle;
        this.deletionRequestReceivedLayout = deletionRequestReceivedLayout;
        this.deletionRequestSentLayout = deletionRequestSentLayout;
        this.deletionRequestSentLayoutDesc = deletionRequestSentLayoutDesc;
        this.doneBtn = doneBtn;
    }

    @NonNull
    public static AccountDeletionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Forwards to the four-argument form with a null component, so inflateInternal receives
        // the caller's root and attach flag unchanged.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static AccountDeletionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // The null resolves to the two-argument (LayoutInflater, Object) overload, which inflates
        // with no parent and attachToRoot false.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static AccountDeletionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AccountDeletionBottomSheetBinding>inflateInternal(inflater, R.layout.bottom_sheet_account_deletion_final, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AccountDeletionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<AccountDeletionBottomSheetBinding>inflateInternal(inflater, R.layout.bottom_sheet_account_deletion_final, null, false, component);
    }

    public static AccountDeletionBottomSheetBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static AccountDeletionBottomSheetBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view is the root of this layout; bind(view) reaches here with a
        // null component.
        return (AccountDeletionBottomSheetBinding) bind(component, view, R.layout.bottom_sheet_account_deletion_final);
    }
}
