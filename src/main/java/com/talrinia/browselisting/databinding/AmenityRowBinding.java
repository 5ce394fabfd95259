/*
 * Declares the binding for the amenity_row layout, whose only view is a TextView, together with
 * the bound Amenity. Its static inflate and bind factories pass R.layout.amenity_row to
 * ViewDataBinding and return the concrete subclass. That subclass fills tvAmenity and implements
 * setAmenity, so the row's text follows the amenity.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;
import com.talrinia.common.model.Amenity;

public abstract class AmenityRowBinding extends ViewDataBinding {
    /**
     * Amenity last passed to setAmenity, or null before any call.
     */
    protected Amenity mAmenity;
    public final TextView tvAmenity;

    protected AmenityRowBinding(Object bindingComponent, View root_, int localFieldCount
        , TextView tvAmenity
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.tvAmenity = tvAmenity;
    }

    /**
     * Inflates without a parent; the returned root is not attached.
     */
    public static AmenityRowBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static AmenityRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @Deprecated
    public static AmenityRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (AmenityRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.amenity_row, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static AmenityRowBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (AmenityRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.amenity_row, null, false, bindingComponent);
    }

    /**
     * Binds a view already inflated from amenity_row instead of creating one.
     */
    public static AmenityRowBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static AmenityRowBinding bind(View view, Object bindingComponent) {
        return (AmenityRowBinding)bind(bindingComponent, view, R.layout.amenity_row);
    }

    /**
     * Returns only the stored field; the text view may still show an older value until the pending
     * rebind runs.
     */
    public Amenity getAmenity() {  return mAmenity;
    }

    public abstract void setAmenity(Amenity amenity);
}
