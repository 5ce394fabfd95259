/*
 * Declares the binding for the quick_filter_item_dummy layout. It exposes the root LinearLayout
 * viewFilterAndSort and the text view tvFilters. It holds three variables, a Context, a
 * QuickFilter model and a checked flag, which are set through abstract setters and read back
 * through plain getters. Static bind and inflate methods obtain the binding from an existing view
 * or by inflating the layout. The forms without a component pass null to the deprecated forms,
 * which cast the base class result to this type.
 */
package com.talrinia.browselisting.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.listing.model.QuickFilter;

public abstract class QuickFilterItemDummyBinding extends ViewDataBinding {
    protected Context mContext;
    /**
     * Reads false until setIsChecked is called.
     */
    protected boolean mIsChecked;
    protected QuickFilter mQuickFilterModel;

    /**
     * Both view fields are final and are assigned once from the views that the subclass collects.
     */
    public final TextView tvFilters;
    public final LinearLayout viewFilterAndSort;

    protected QuickFilterItemDummyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvFilters, LinearLayout viewFilterAndSort
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFilters = tvFilters;
        this.viewFilterAndSort = viewFilterAndSort;
    }

    public abstract void setContext(android.content.Context context);

    
    public static QuickFilterItemDummyBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * With attachToRoot true the inflated layout is added to root; in both cases the binding for
     * the new tree is returned.
     */
    public static QuickFilterItemDummyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    
    @Deprecated
    public static QuickFilterItemDummyBinding bind(View view, Object component) {
        // Resolves the binding of a view already inflated from quick_filter_item_dummy rather than
        // creating a new view.
        return (QuickFilterItemDummyBinding)bind(component, view, R.layout.quick_filter_item_dummy);
    }

    
    @Deprecated
    public static QuickFilterItemDummyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (QuickFilterItemDummyBinding)inflateInternal(inflater, R.layout.quick_filter_item_dummy,
            root, attachToRoot, component);
    }

    
    public static QuickFilterItemDummyBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    
    @Deprecated
    public static QuickFilterItemDummyBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent, so the root is neither attached nor given parent layout params.
        return (QuickFilterItemDummyBinding)inflateInternal(inflater, R.layout.quick_filter_item_dummy,
            null, false, component);
    }

    public android.content.Context getContext() {
        return mContext;
    }
    public abstract void setQuickFilterModel(QuickFilter quickFilterModel);

    
    public QuickFilter getQuickFilterModel() {
        return mQuickFilterModel;
    }
    public abstract void setIsChecked(boolean isChecked);

    
    /**
     * Returns the primitive field directly, so it never yields null.
     */
    public boolean getIsChecked() {
        return mIsChecked;
    }

}
