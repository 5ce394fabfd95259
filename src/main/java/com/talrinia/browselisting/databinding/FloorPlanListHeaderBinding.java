/*
 * Declares the binding type for the floor_plan_list_header layout. Static inflate and bind entry
 * points create a binding for that layout or attach one to an existing view. Subclasses supply
 * setTitle, which stores into mTitle for getTitle to return.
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

public abstract class FloorPlanListHeaderBinding extends ViewDataBinding {
    @NonNull
    public static FloorPlanListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component is fetched and its result dropped; the null passed on next is what
        // reaches inflateInternal.
        DataBindingUtil.getDefaultComponent();
        // Resolves to the two-argument Object overload, so the view is inflated with no parent and
        // is not attached.
        return inflate(inflater, null);
    }

    @NonNull
    public static FloorPlanListHeaderBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Keeps the caller's parent and attach choice while still passing a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static FloorPlanListHeaderBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FloorPlanListHeaderBinding>inflateInternal(inflater, R.layout.floor_plan_list_header, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FloorPlanListHeaderBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable Object component) {
        return ViewDataBinding.<FloorPlanListHeaderBinding>inflateInternal(inflater, R.layout.floor_plan_list_header, null, false, component);
    }

    public static FloorPlanListHeaderBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static FloorPlanListHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (FloorPlanListHeaderBinding)bind(component, view, R.layout.floor_plan_list_header);
    }

    /**
     * Implementations store the value in mTitle and schedule a rebind.
     */
    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    protected FloorPlanListHeaderBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        // The local field count is the number of observed fields; this layout's implementation
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Backing value for getTitle, written only by the subclass setter.
     */
    protected String mTitle;
}
