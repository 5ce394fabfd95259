/*
 * Holds an ImageView and a TextView from the row_view_all_latest_news layout. Instances come only
 * from the static inflate overloads or from bind, and each one passes that layout id to
 * ViewDataBinding. Because the class is abstract, the returned object is a concrete subclass that
 * the data binding library supplies. The two final fields keep the same views for the binding's
 * lifetime.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public abstract class RowViewAllLatestNewsBinding extends ViewDataBinding {

    /**
     * localEtId goes to ViewDataBinding as the count of locally observed fields. The two views are
     * stored once.
     */
    protected RowViewAllLatestNewsBinding(Object obj, View root, int localEtId,
                                          ImageView ivViewAll, TextView tvViewAll) {
        super(obj, root, localEtId);
        this.ivViewAll = ivViewAll;
        this.tvViewAll = tvViewAll;
    }

    public final ImageView ivViewAll;
    public final TextView tvViewAll;


    /**
     * With attachToRoot false, root may be null and only supplies layout parameters. With true,
     * the inflated view is added to root.
     */
    public static RowViewAllLatestNewsBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes an explicit, possibly null, binding component instead of the default one.
     */
    @Deprecated
    public static RowViewAllLatestNewsBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable Object component) {
        return ViewDataBinding.<RowViewAllLatestNewsBinding>inflateInternal(inflater,
                R.layout.row_view_all_latest_news, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, the same as inflate(inflater, null, false).
     */
    public static RowViewAllLatestNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowViewAllLatestNewsBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        return ViewDataBinding.<RowViewAllLatestNewsBinding>inflateInternal(inflater,
                R.layout.row_view_all_latest_news, null, false, component);
    }

    /**
     * The view must be the root of an inflated row_view_all_latest_news layout.
     */
    public static RowViewAllLatestNewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowViewAllLatestNewsBinding bind(@NonNull View view, @Nullable Object component) {
        return (RowViewAllLatestNewsBinding) ViewDataBinding
                .<RowViewAllLatestNewsBinding>bind(component, view, R.layout.row_view_all_latest_news);
    }

}
