/*
 * Declares the binding type for floor_plan_list_item. Static inflate and bind overloads create a
 * binding for that layout or attach one to an existing view. Four public final view fields give
 * callers direct access to the item's views. Subclasses implement setFloorPlan to keep a FloorPlan
 * in mFloorPlan and refresh those views.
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

public abstract class FloorPlanListItemBinding extends ViewDataBinding {
    @NonNull
    public static FloorPlanListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component is read and discarded; a null component is what gets passed on.
        DataBindingUtil.getDefaultComponent();
        // Selects the (inflater, Object) overload, which inflates with no parent and without
        // attaching.
        return inflate(inflater, null);
    }

    @NonNull
    public static FloorPlanListItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Keeps the caller's parent and attach flag and passes a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static FloorPlanListItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FloorPlanListItemBinding>inflateInternal(inflater, R.layout.floor_plan_list_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FloorPlanListItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable Object component) {
        return ViewDataBinding.<FloorPlanListItemBinding>inflateInternal(inflater, R.layout.floor_plan_list_item, null, false, component);
    }

    public static FloorPlanListItemBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static FloorPlanListItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (FloorPlanListItemBinding)bind(component, view, R.layout.floor_plan_list_item);
    }

    /**
     * Implementations store the model and request a rebind; null is accepted.
     */
    public abstract void setFloorPlan(@Nullable com.talrinia.common.model.FloorPlan floorPlan);

    @Nullable
    public com.talrinia.common.model.FloorPlan getFloorPlan() {
        return mFloorPlan;
    }

    @NonNull
    public final android.widget.ImageView ivFloorPlan;
    @NonNull
    public final android.widget.TextView tvBathCount;
    @NonNull
    public final android.widget.TextView tvBedCount;
    @NonNull
    public final android.widget.TextView tvPlanType;
    /**
     * The subclass resolves the views through mapBindings and passes them by position in the order
     * image, bath count, bed count, plan type, so swapping two same-typed arguments would bind the
     * wrong view.
     */
    protected FloorPlanListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivFloorPlan
        , android.widget.TextView tvBathCount
        , android.widget.TextView tvBedCount
        , android.widget.TextView tvPlanType
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFloorPlan = ivFloorPlan;
        this.tvBathCount = tvBathCount;
        this.tvBedCount = tvBedCount;
        this.tvPlanType = tvPlanType;
    }

    /**
     * The last model given to setFloorPlan, returned by getFloorPlan and read by the subclass on
     * each rebind.
     */
    protected com.talrinia.common.model.FloorPlan mFloorPlan;
}
