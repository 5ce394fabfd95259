/*
 * Declares the binding for the amenity_grid_item_new layout, exposing its ImageView, LinearLayout
 * cell and TextView and holding the bound Amenity. The static inflate and bind factories all pass
 * R.layout.amenity_grid_item_new to ViewDataBinding, which returns the concrete subclass. That
 * subclass fills the three view fields and implements setAmenity, so a new amenity is written into
 * the cell and the text view on the next rebind.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;
import com.talrinia.common.model.Amenity;

public abstract class AmenityGridItemNewBinding extends ViewDataBinding {
    /**
     * Amenity last passed to setAmenity; it stays null until then, and the subclass renders a null
     * amenity as empty text.
     */
    protected Amenity mAmenity;
    public final ImageView ivGrid;
    public final LinearLayout llGridCell;
    public final TextView tvAmenity;

    protected AmenityGridItemNewBinding(Object bindingComponent, View root_, int localFieldCount
        , ImageView ivGrid
        , LinearLayout llGridCell
        , TextView tvAmenity
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.ivGrid = ivGrid;
        this.llGridCell = llGridCell;
        this.tvAmenity = tvAmenity;
    }

    /**
     * Inflates detached from any parent; the caller attaches the root view.
     */
    public static AmenityGridItemNewBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static AmenityGridItemNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @Deprecated
    public static AmenityGridItemNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (AmenityGridItemNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.amenity_grid_item_new, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static AmenityGridItemNewBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (AmenityGridItemNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.amenity_grid_item_new, null, false, bindingComponent);
    }

    /**
     * Attaches to an existing view inflated from amenity_grid_item_new rather than inflating one.
     */
    public static AmenityGridItemNewBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static AmenityGridItemNewBinding bind(View view, Object bindingComponent) {
        return (AmenityGridItemNewBinding)bind(bindingComponent, view, R.layout.amenity_grid_item_new);
    }

    /**
     * Returns the stored value only; it neither triggers nor waits for a rebind.
     */
    public Amenity getAmenity() {  return mAmenity;
    }

    public abstract void setAmenity(Amenity amenity);
}
