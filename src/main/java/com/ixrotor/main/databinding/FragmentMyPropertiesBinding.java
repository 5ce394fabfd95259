/*
 * Holds the views of the fragment_my_properties layout: a RecyclerView, a ProgressBar, a
 * pull-to-refresh container, a shimmer placeholder container and an error section, inside a
 * RelativeLayout. Instances come from the static inflate overloads or from bind, and each one
 * passes the fragment_my_properties layout id to ViewDataBinding. Because this class is abstract,
 * the returned object is a concrete subclass chosen by the data binding library.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ErrorViewBinding;

import com.bayut.bayuteg.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.yalantis.phoenix.PullToRefreshView;

public abstract class FragmentMyPropertiesBinding extends ViewDataBinding {

    /**
     * Subclasses pass the views by position, and localEtId goes to the superclass as its count of
     * locally observed fields. Each field below is assigned exactly once here.
     */
    protected FragmentMyPropertiesBinding(Object obj, View root, int localEtId,
                                          ErrorViewBinding constraintError,
                                          ProgressBar progressBar, PullToRefreshView pullToRefresh,
                                          RecyclerView recyclerMyproperties,
                                          RelativeLayout rlMain, ShimmerFrameLayout shimmerViewContainer) {
        super(obj, root, localEtId);
        this.constraintError = constraintError;
        this.progressBar = progressBar;
        this.pullToRefresh = pullToRefresh;
        this.recyclerMyproperties = recyclerMyproperties;
        this.rlMain = rlMain;
        this.shimmerViewContainer = shimmerViewContainer;
    }

    /**
     * The error section is an included layout held as its own binding object, so its views are
     * reached through constraintError rather than directly.
     */
    public final ErrorViewBinding constraintError;
    public final ProgressBar progressBar;
    public final PullToRefreshView pullToRefresh;
    public final RecyclerView recyclerMyproperties;
    public final RelativeLayout rlMain;
    /**
     * A ShimmerFrameLayout from the Shimmer library; its animation is started and stopped by
     * whoever holds the binding, not by this class.
     */
    public final ShimmerFrameLayout shimmerViewContainer;


    /**
     * With attachToRoot false, root may be null and only supplies layout parameters. With true,
     * the result is added to root. The default component from DataBindingUtil is used.
     */
    public static FragmentMyPropertiesBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit binding component, which may be null, and passes it to inflateInternal.
     */
    @Deprecated
    public static FragmentMyPropertiesBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable Object component) {
        return ViewDataBinding.<FragmentMyPropertiesBinding>inflateInternal(inflater,
                R.layout.fragment_my_properties, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, the same as inflate(inflater, null, false).
     */
    public static FragmentMyPropertiesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyPropertiesBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        return ViewDataBinding.<FragmentMyPropertiesBinding>inflateInternal(inflater,
                R.layout.fragment_my_properties, null, false, component);
    }

    /**
     * The view passed in must be the root of an inflated fragment_my_properties layout.
     */
    public static FragmentMyPropertiesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyPropertiesBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMyPropertiesBinding) ViewDataBinding
                .<FragmentMyPropertiesBinding>bind(component, view, R.layout.fragment_my_properties);
    }

}
