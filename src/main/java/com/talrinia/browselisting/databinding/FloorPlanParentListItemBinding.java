/*
 * Declares the binding type for floor_plan_parent_list_item. Static inflate and bind overloads
 * create a binding for that layout or attach one to an existing view. Four public final view
 * fields expose the two location images and the two text views. Subclasses implement
 * setPlanLocation to keep a FloorPlanLocation in mPlanLocation and refresh the title and count
 * text.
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

public abstract class FloorPlanParentListItemBinding extends ViewDataBinding {
    @NonNull
    public static FloorPlanParentListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component is read and discarded; the call continues with a null component.
        DataBindingUtil.getDefaultComponent();
        // Resolves to the (inflater, Object) overload, which inflates without a parent and without
        // attaching.
        return inflate(inflater, null);
    }

    @NonNull
    public static FloorPlanParentListItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Keeps the caller's parent and attach choice while still passing a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static FloorPlanParentListItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FloorPlanParentListItemBinding>inflateInternal(inflater, R.layout.floor_plan_parent_list_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FloorPlanParentListItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable Object component) {
        return ViewDataBinding.<FloorPlanParentListItemBinding>inflateInternal(inflater, R.layout.floor_plan_parent_list_item, null, false, component);
    }

    public static FloorPlanParentListItemBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Wraps an existing view instead of inflating a new one, passing a null component.
        return bind(view, null);
    }

    @Deprecated
    public static FloorPlanParentListItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (FloorPlanParentListItemBinding)bind(component, view, R.layout.floor_plan_parent_list_item);
    }

    /**
     * Implementations store the value and request a rebind; null is accepted.
     */
    public abstract void setPlanLocation(@Nullable com.talrinia.common.model.FloorPlanLocation planLocation);

    @Nullable
    public com.talrinia.common.model.FloorPlanLocation getPlanLocation() {
        return mPlanLocation;
    }

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivLocation;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivLocationPlaceholder;
    @NonNull
    public final android.widget.TextView tvFloorPlanCount;
    @NonNull
    public final android.widget.TextView tvLocationTitle;
    /**
     * The subclass passes views by position in the order location image, placeholder image, count
     * text, title text, so swapping two arguments of the same type would bind the wrong view.
     */
    protected FloorPlanParentListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivLocation
        , androidx.appcompat.widget.AppCompatImageView ivLocationPlaceholder
        , android.widget.TextView tvFloorPlanCount
        , android.widget.TextView tvLocationTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLocation = ivLocation;
        this.ivLocationPlaceholder = ivLocationPlaceholder;
        this.tvFloorPlanCount = tvFloorPlanCount;
        this.tvLocationTitle = tvLocationTitle;
    }

    /**
     * The last location given to setPlanLocation, returned by getPlanLocation and read by the
     * subclass when it rebinds.
     */
    protected com.talrinia.common.model.FloorPlanLocation mPlanLocation;
}
