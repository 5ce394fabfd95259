/*
 * Declares the binding for the amenity_grid_item_more layout: it exposes the layout's LinearLayout
 * cell and TextView as final fields, keeps the bound Amenity, and offers static factories that
 * inflate or bind the layout. Each factory passes R.layout.amenity_grid_item_more to
 * ViewDataBinding.inflateInternal or bind, which return the concrete subclass. That subclass fills
 * these fields and implements setAmenity, so a new amenity marks the binding dirty and schedules a
 * rebind.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;
import com.talrinia.common.model.Amenity;

public abstract class AmenityGridItemMoreBinding extends ViewDataBinding {
    /**
     * Amenity most recently given to setAmenity, read back by getAmenity and by the subclass when
     * bindings run; null until set.
     */
    protected Amenity mAmenity;
    public final LinearLayout llGridCell;
    public final TextView tvAmenity;

    protected AmenityGridItemMoreBinding(Object bindingComponent, View root_, int localFieldCount
        , LinearLayout llGridCell
        , TextView tvAmenity
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.llGridCell = llGridCell;
        this.tvAmenity = tvAmenity;
    }

    /**
     * Inflates with no parent, so the returned root is detached and the caller must add it to a
     * container.
     */
    public static AmenityGridItemMoreBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static AmenityGridItemMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @Deprecated
    public static AmenityGridItemMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (AmenityGridItemMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.amenity_grid_item_more, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static AmenityGridItemMoreBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (AmenityGridItemMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.amenity_grid_item_more, null, false, bindingComponent);
    }

    /**
     * Wraps a view that was already inflated from amenity_grid_item_more instead of inflating a
     * new one.
     */
    public static AmenityGridItemMoreBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static AmenityGridItemMoreBinding bind(View view, Object bindingComponent) {
        return (AmenityGridItemMoreBinding)bind(bindingComponent, view, R.layout.amenity_grid_item_more);
    }

    public Amenity getAmenity() {  return mAmenity;
    }

    public abstract void setAmenity(Amenity amenity);
}
