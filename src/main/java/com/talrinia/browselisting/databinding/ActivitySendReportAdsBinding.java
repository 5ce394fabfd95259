/*
 * Declares the view holder for the activity_send_report_ads layout, which exposes just a
 * FrameLayout and the included toolbar's nested binding. Instances are created by the inflate
 * overloads or by bind on an existing view, both of which delegate to ViewDataBinding, and every
 * field is fixed in the constructor.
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

public abstract class ActivitySendReportAdsBinding extends ViewDataBinding {

    
    /**
     * Stores the two resolved objects. _localFieldCount sizes the set of fields the base class
     * observes for changes.
     */
    protected ActivitySendReportAdsBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,android.widget.FrameLayout fragmentContainer ,com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBinding layoutToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.layoutToolbar = layoutToolbar;
    }

    
    /**
     * Inflates with no parent, so the returned root is detached.
     */
    @NonNull
    public static ActivitySendReportAdsBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * A null component uses the default binding component.
     */
    @Deprecated
    @NonNull
    public static ActivitySendReportAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySendReportAdsBinding>inflateInternal(inflater, R.layout.activity_send_report_ads, null, false, component);
    }

    
    /**
     * root supplies layout params, and when attachToRoot is true it also receives the inflated
     * tree.
     */
    @NonNull
    public static ActivitySendReportAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static ActivitySendReportAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySendReportAdsBinding>inflateInternal(inflater, R.layout.activity_send_report_ads, root, attachToRoot, component);
    }

    
    /**
     * Wraps a view already inflated from activity_send_report_ads.
     */
    public static ActivitySendReportAdsBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ActivitySendReportAdsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding to build for the view, and the result is cast to this
        // type.
        return (ActivitySendReportAdsBinding)bind(component, view, R.layout.activity_send_report_ads);
    }

	
        /**
         * A FrameLayout container; the shown code puts nothing into it.
         */
        public final android.widget.FrameLayout fragmentContainer;
    /**
     * A child binding, not a view, so the toolbar's views are reached through it, for example
     * layoutToolbar.getRoot().
     */
    @NonNull
    public final com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBinding layoutToolbar;
    
}
