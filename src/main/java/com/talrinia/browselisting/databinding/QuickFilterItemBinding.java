/*
 * Declares the binding for the quick_filter_item layout, which takes a Context and a QuickFilter
 * model through abstract setters. QuickFilterItemBindingImpl implements these setters to mark
 * itself dirty and schedule a rebind, and the getters return the stored fields. Static bind and
 * inflate methods reach the layout from an existing view or by inflating it. The forms without a
 * component pass null to the deprecated forms, which cast the base class result.
 */
package com.talrinia.browselisting.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.listing.model.QuickFilter;

public abstract class QuickFilterItemBinding extends ViewDataBinding {
    /**
     * Passed with the model to getTitle in the subclass, which resolves the checkbox text with it.
     */
    protected Context mContext;
    /**
     * May be null; the subclass then passes false as the checked state and a null title.
     */
    protected QuickFilter mQuickFilterModel;


    protected QuickFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setContext(Context context);

    public abstract void setQuickFilterModel(QuickFilter quickFilterModel);

   
    public static QuickFilterItemBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
   
    public static QuickFilterItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    
    @Deprecated
    public static QuickFilterItemBinding bind(View view, Object component) {
        // Finds the binding for a view already inflated from quick_filter_item rather than
        // inflating anew.
        return (QuickFilterItemBinding)bind(component, view, R.layout.quick_filter_item);
    }

    
    @Deprecated
    public static QuickFilterItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (QuickFilterItemBinding)inflateInternal(inflater, R.layout.quick_filter_item,
            root, attachToRoot, component);
    }
    public static QuickFilterItemBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @Deprecated
    public static QuickFilterItemBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given, so the inflated card comes back detached, and parent layout params
        // from the XML are not applied.
        return (QuickFilterItemBinding)inflateInternal(inflater, R.layout.quick_filter_item,
            null, false, component);
    }
    /**
     * Returns what the last setContext stored, or null if it has not been called.
     */
    public Context getContext() {
        return mContext;
    }
    
    public QuickFilter getQuickFilterModel() {
        return mQuickFilterModel;
    }

}
