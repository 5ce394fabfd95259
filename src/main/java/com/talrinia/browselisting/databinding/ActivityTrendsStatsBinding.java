/*
 * Declares the views and five string properties of the trends statistics layout, and provides
 * static inflate and bind methods that return its binding. Each inflate or bind variant ends in a
 * ViewDataBinding call keyed by R.layout.activity_trends_stats, which creates the concrete binding
 * for that layout. The setters are abstract, so a concrete class decides how a new value reaches
 * the views, while the getters return the stored fields.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;
import com.talrinia.common.model.graphdata.graph.LineChart;
import com.tuyenmonkey.mkloader.MKLoader;

public abstract class ActivityTrendsStatsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPerformance;
    @NonNull
    public final ToolbarWithTitleAndBackButtonBinding layoutToolbar;
    @NonNull
    public final LineChart lineChart;
    @NonNull
    public final FrameLayout lineChartParent;
    @NonNull
    public final MKLoader loader;
    @NonNull
    public final TextView tvPerformance;
    @Bindable
    protected String mPerformance;
    @Bindable
    protected String mRank;
    @Bindable
    protected String mPercentageValue;
    @Bindable
    protected String mToolbarTitle;
    @Bindable
    protected String mPercentageYear;

    /**
     * Stores the views that a concrete constructor picked out of its mapped binding array.
     * _localFieldCount is the number of observable objects the binding tracks.
     */
    protected ActivityTrendsStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ImageView ivPerformance, ToolbarWithTitleAndBackButtonBinding layoutToolbar,
                                         LineChart lineChart, FrameLayout lineChartParent, MKLoader loader,
                                         TextView tvPerformance) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPerformance = ivPerformance;
        this.layoutToolbar = layoutToolbar;
        this.lineChart = lineChart;
        this.lineChartParent = lineChartParent;
        this.loader = loader;
        this.tvPerformance = tvPerformance;
    }

    @NonNull
    public static ActivityTrendsStatsBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // A null component is passed on to the deprecated overload.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ActivityTrendsStatsBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding for its root view.
        return (ActivityTrendsStatsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_trends_stats, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTrendsStatsBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // With a single null argument this call resolves to the (LayoutInflater, Object) overload,
        // so the view is inflated with no parent.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ActivityTrendsStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityTrendsStatsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_trends_stats, null, false, bindingComponent);
    }

    public static ActivityTrendsStatsBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ActivityTrendsStatsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that is already inflated. The view must be the root of this layout for the
        // cast to hold.
        return (ActivityTrendsStatsBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_trends_stats);
    }

    public abstract void setPerformance(@Nullable String performance);

    public abstract void setRank(@Nullable String rank);

    /**
     * Returns the last value passed to the setter, or null if the setter has not been called.
     */
    public String getPercentageValue() {
        return mPercentageValue;
    }

    public abstract void setPercentageValue(@Nullable String percentageValue);

    public String getPercentageYear() {
        return mPercentageYear;
    }

    public abstract void setPercentageYear(@Nullable String percentageYear);

    public String getToolbarTitle() {
        return mToolbarTitle;
    }

    public abstract void setToolbarTitle(@Nullable String toolbarTitle);

    public String getPerformance() {
        return mPerformance;
    }

    public String getRank() {
        return mRank;
    }
}
