/*
 * Holds the views of the row_grid_features layout: a remove ImageButton, a title TextView and
 * their LinearLayout container. The binding is created by the static inflate overloads or by bind,
 * each passing the row_grid_features layout id to ViewDataBinding. The class is abstract, so the
 * library returns a concrete subclass, and the three final fields fix the view references at
 * construction.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public abstract class RowGridFeaturesBinding extends ViewDataBinding {

    /**
     * Views are taken by position, and localEtId goes to the superclass as its count of locally
     * observed fields.
     */
    protected RowGridFeaturesBinding(Object obj, View root, int localEtId,
                                     ImageButton ibRemove, LinearLayout rlMain,
                                     TextView tvFeatureTitle) {
        super(obj, root, localEtId);
        this.ibRemove = ibRemove;
        this.rlMain = rlMain;
        this.tvFeatureTitle = tvFeatureTitle;
    }

    /**
     * Click handling for removing a row is attached to this button by whoever holds the binding;
     * nothing in this class sets a listener.
     */
    public final ImageButton ibRemove;
    public final LinearLayout rlMain;
    public final TextView tvFeatureTitle;


    /**
     * With attachToRoot false, root may be null and only gives layout parameters. With true, the
     * inflated row is added to root.
     */
    public static RowGridFeaturesBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowGridFeaturesBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot,
                                                 @Nullable Object component) {
        return ViewDataBinding.<RowGridFeaturesBinding>inflateInternal(inflater,
                R.layout.row_grid_features, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, the same as inflate(inflater, null, false).
     */
    public static RowGridFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowGridFeaturesBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        return ViewDataBinding.<RowGridFeaturesBinding>inflateInternal(inflater,
                R.layout.row_grid_features, null, false, component);
    }

    /**
     * The view must be the root of an inflated row_grid_features layout.
     */
    public static RowGridFeaturesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowGridFeaturesBinding bind(@NonNull View view, @Nullable Object component) {
        return (RowGridFeaturesBinding) ViewDataBinding
                .<RowGridFeaturesBinding>bind(component, view, R.layout.row_grid_features);
    }

}
