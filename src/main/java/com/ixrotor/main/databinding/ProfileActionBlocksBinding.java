/*
 * Binds the layout_profile_action_blocks layout, which has six text views. It carries three
 * bindable variables that the layout's expressions read: a SingleClickListener, an int count and a
 * Profile. The setters are abstract, and the concrete binding stores each value in its protected
 * field, which the getters here read back. The inflate and bind overloads all resolve to
 * ViewDataBinding calls with this layout id, passing a null component unless one is given.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;
import com.talrinia.common.model.useraccounts.Profile;
import com.talrinia.common.util.SingleClickListener;

public abstract class ProfileActionBlocksBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvMyDrafts;

    @NonNull
    public final TextView tvMyFavourites;

    @NonNull
    public final TextView tvMyProperties;

    @NonNull
    public final TextView tvProfileSettings;

    @NonNull
    public final TextView tvQuotaAndCredits;

    @NonNull
    public final TextView tvSavedSearches;

    /**
     * A single listener instance for the whole layout; it stays null until setCallbackListener
     * runs.
     */
    @Bindable
    protected SingleClickListener mCallbackListener;

    /**
     * A primitive int, so it starts at 0 rather than null, and getPropertyStatusUpdateCount
     * returns 0 before any set.
     */
    @Bindable
    protected int mPropertyStatusUpdateCount;

    /**
     * Null until setUserProfile runs, so any expression reading it has to cope with a missing
     * profile.
     */
    @Bindable
    protected Profile mUserProfile;

    protected ProfileActionBlocksBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvMyDrafts, TextView tvMyFavourites, TextView tvMyProperties,
            TextView tvProfileSettings, TextView tvQuotaAndCredits, TextView tvSavedSearches) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMyDrafts = tvMyDrafts;
        this.tvMyFavourites = tvMyFavourites;
        this.tvMyProperties = tvMyProperties;
        this.tvProfileSettings = tvProfileSettings;
        this.tvQuotaAndCredits = tvQuotaAndCredits;
        this.tvSavedSearches = tvSavedSearches;
    }

    public abstract void setCallbackListener(@Nullable SingleClickListener CallbackListener);

    @Nullable
    public SingleClickListener getCallbackListener() {
        return mCallbackListener;
    }

    /**
     * Takes a primitive, so unlike the other two setters it cannot receive null.
     */
    public abstract void setPropertyStatusUpdateCount(int PropertyStatusUpdateCount);

    public int getPropertyStatusUpdateCount() {
        return mPropertyStatusUpdateCount;
    }

    public abstract void setUserProfile(@Nullable Profile UserProfile);

    @Nullable
    public Profile getUserProfile() {
        return mUserProfile;
    }

    @NonNull
    public static ProfileActionBlocksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ProfileActionBlocksBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // The null resolves to the (LayoutInflater, Object) overload, which gives a detached view
        // with no parent.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ProfileActionBlocksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ProfileActionBlocksBinding>inflateInternal(inflater, R.layout.layout_profile_action_blocks, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ProfileActionBlocksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ProfileActionBlocksBinding>inflateInternal(inflater, R.layout.layout_profile_action_blocks, null, false, component);
    }

    public static ProfileActionBlocksBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ProfileActionBlocksBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of layout_profile_action_blocks.
        return (ProfileActionBlocksBinding) bind(component, view, R.layout.layout_profile_action_blocks);
    }
}
