/*
 * Declares the card, image and text view handles and the single floorPlan variable for the
 * floor_plan_item layout, plus the static factories that inflate or bind it. The public factories
 * supply the default DataBindingComponent and forward to deprecated overloads, which call
 * ViewDataBinding.bind or inflateInternal with R.layout.floor_plan_item. setFloorPlan is left
 * abstract. getFloorPlan returns whatever is stored in mFloorPlan, which is null until something
 * assigns it.
 */
package com.talrinia.browselisting.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;

/**
* This class supports the `data binding` layout floor_plan_item.
*/
public abstract class FloorPlanItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public static FloorPlanItemBinding bind(@NonNull android.view.View view) {
        // Expects a view that was already inflated from floor_plan_item.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FloorPlanItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated tree is added to root or only takes its layout
        // parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FloorPlanItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FloorPlanItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast assumes that ViewDataBinding resolves this layout id to a FloorPlanItemBinding.
        return (FloorPlanItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.floor_plan_item);
    }

    @Deprecated
    public static FloorPlanItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.floor_plan_item, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static FloorPlanItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the returned tree is detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.floor_plan_item, null, false, bindingComponent);
    }

    // variables
    public abstract void setFloorPlan(@Nullable com.talrinia.common.model.FloorPlans floorPlan);
    // getters
    @Nullable
    public com.talrinia.common.model.FloorPlans getFloorPlan() { return mFloorPlan; };

    // viewDataBinding
    @NonNull
    public final androidx.cardview.widget.CardView itemCardFloorPlan;
    /**
     * The view fields are final and set once in the constructor. They are annotated non-null.
     */
    @NonNull
    public final android.widget.ImageView ivFloorPlan;
    @NonNull
    public final android.widget.TextView tvFloorPlan;
    // variables
    protected com.talrinia.common.model.FloorPlans mFloorPlan;

    /**
     * localFieldCount is passed to ViewDataBinding unchanged. The three views are stored in the
     * order they are received.
     */
    protected FloorPlanItemBinding(@Nullable Object bindingComponent, @NonNull android.view.View root, int localFieldCount
        , @NonNull androidx.cardview.widget.CardView itemCardFloorPlan, @NonNull android.widget.ImageView ivFloorPlan, @NonNull android.widget.TextView tvFloorPlan) {
        super(bindingComponent, root, localFieldCount);
        this.itemCardFloorPlan = itemCardFloorPlan;
        this.ivFloorPlan = ivFloorPlan;
        this.tvFloorPlan = tvFloorPlan;
    }
}
