/*
 * Holds the views of the fragment_ad_management layout: a RecyclerView list, a ProgressBar, a
 * pull-to-refresh container and an error section, inside a ConstraintLayout. The static inflate
 * overloads and bind methods all reach ViewDataBinding with the same layout id, and they return a
 * concrete subclass that the library supplies. The fields are final, so each view reference is
 * fixed when the binding is built.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bayut.bayuteg.R;
import com.talrinia.pm.databinding.LayoutErrorAdManagementBinding;
import com.yalantis.phoenix.PullToRefreshView;

public abstract class FragmentAdManagementBinding extends ViewDataBinding {

    /**
     * The parameter order has to match the field order the subclass uses. localEtId is passed to
     * ViewDataBinding as the count of locally observed fields.
     */
    protected FragmentAdManagementBinding(Object obj, View root, int localEtId,
                                          LayoutErrorAdManagementBinding errorLayout,
                                          ConstraintLayout fragmentAdManagementLayout,
                                          ProgressBar progressBar, PullToRefreshView pullToRefresh,
                                          RecyclerView recyclerAdManagement) {
        super(obj, root, localEtId);
        this.errorLayout = errorLayout;
        this.fragmentAdManagementLayout = fragmentAdManagementLayout;
        this.progressBar = progressBar;
        this.pullToRefresh = pullToRefresh;
        this.recyclerAdManagement = recyclerAdManagement;
    }

    /**
     * Held as a binding object rather than a View. The included error layout's views are reached
     * through this object, not directly from this class.
     */
    public final LayoutErrorAdManagementBinding errorLayout;
    public final ConstraintLayout fragmentAdManagementLayout;
    public final ProgressBar progressBar;
    /**
     * A PullToRefreshView from the Phoenix pull-to-refresh library; its refresh listener is set by
     * whoever holds the binding.
     */
    public final PullToRefreshView pullToRefresh;
    public final RecyclerView recyclerAdManagement;


    /**
     * With attachToRoot false, root may be null and only provides layout parameters. With true,
     * the inflated layout is added to root. The default binding component may be null.
     */
    public static FragmentAdManagementBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Variant that takes an explicit, possibly null, binding component instead of the default one.
     */
    @Deprecated
    public static FragmentAdManagementBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable Object component) {
        return ViewDataBinding.<FragmentAdManagementBinding>inflateInternal(inflater,
                R.layout.fragment_ad_management, root, attachToRoot, component);
    }

    /**
     * Same as inflate(inflater, null, false): the layout is built without a parent.
     */
    public static FragmentAdManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAdManagementBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        return ViewDataBinding.<FragmentAdManagementBinding>inflateInternal(inflater,
                R.layout.fragment_ad_management, null, false, component);
    }

    /**
     * The view must be the root of an inflated fragment_ad_management layout.
     */
    public static FragmentAdManagementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAdManagementBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAdManagementBinding) ViewDataBinding
                .<FragmentAdManagementBinding>bind(component, view, R.layout.fragment_ad_management);
    }

}
