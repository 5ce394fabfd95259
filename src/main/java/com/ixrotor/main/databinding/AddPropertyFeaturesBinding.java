/*
 * Binds the features screen layout (add_property_features_activity) to typed view references: a
 * back button, an included error view, a loader, a recycler list, a reset label, a title and the
 * toolbar container. Callers get an instance from one of the static inflate or bind methods. Each
 * of those methods goes into ViewDataBinding with that one layout id. Callers then reach views
 * through the public final fields instead of looking them up by id.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ErrorViewBinding;

import com.bayut.bayuteg.R;

public abstract class AddPropertyFeaturesBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backArrow;
    @NonNull
    public final ErrorViewBinding constraintError;
    @NonNull
    public final View loader;
    @NonNull
    public final RecyclerView propertyFeaturesRecyclerView;
    @NonNull
    public final TextView resetTv;
    @NonNull
    public final TextView titleTvTb;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ConstraintLayout topLayout;

    /**
     * Only subclasses call this, passing views already located in the inflated tree; each
     * reference is stored once and never reassigned.
     */
    protected AddPropertyFeaturesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton backArrow, ErrorViewBinding constraintError, View loader,
            RecyclerView propertyFeaturesRecyclerView, TextView resetTv, TextView titleTvTb,
            Toolbar toolbar, ConstraintLayout topLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backArrow = backArrow;
        this.constraintError = constraintError;
        this.loader = loader;
        this.propertyFeaturesRecyclerView = propertyFeaturesRecyclerView;
        this.resetTv = resetTv;
        this.titleTvTb = titleTvTb;
        this.toolbar = toolbar;
        this.topLayout = topLayout;
    }

    /**
     * Uses the app-wide default component; with attachToRoot false the root only supplies layout
     * parameters.
     */
    public static AddPropertyFeaturesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the result is detached and gets no parent layout parameters.
     */
    public static AddPropertyFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddPropertyFeaturesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AddPropertyFeaturesBinding>inflateInternal(inflater, R.layout.add_property_features_activity, root, attachToRoot, component);
    }

    @Deprecated
    public static AddPropertyFeaturesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<AddPropertyFeaturesBinding>inflateInternal(inflater, R.layout.add_property_features_activity, null, false, component);
    }

    /**
     * Wraps a view tree that was already inflated from add_property_features_activity rather than
     * inflating a new one.
     */
    public static AddPropertyFeaturesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddPropertyFeaturesBinding bind(@NonNull View view, @Nullable Object component) {
        return (AddPropertyFeaturesBinding) ViewDataBinding.bind(component, view, R.layout.add_property_features_activity);
    }
}
