/*
 * Exposes the text view resetAllFilters of the quick_filter_item_reset_all layout and provides
 * static factories for its binding. bind attaches to a view already inflated from that layout, and
 * inflate creates the view tree. Each overload without a component forwards a null component to
 * its deprecated twin. That twin calls the base class helper for this layout and casts the result
 * to this type.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;

public abstract class QuickFilterItemResetAllBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the view that the subclass collects at index 0.
     */
    public final androidx.appcompat.widget.AppCompatTextView resetAllFilters;

    protected QuickFilterItemResetAllBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView resetAllFilters
    ) {
        // The subclass passes 0 for the local field count because it watches no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.resetAllFilters = resetAllFilters;
    }

    public static QuickFilterItemResetAllBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static QuickFilterItemResetAllBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    
    @Deprecated
    public static QuickFilterItemResetAllBinding bind(View view, Object component) {
        // Looks up the binding for a view that was already inflated from
        // quick_filter_item_reset_all.
        return (QuickFilterItemResetAllBinding)bind(component, view, R.layout.quick_filter_item_reset_all);
    }

    
    @Deprecated
    public static QuickFilterItemResetAllBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id selects the XML to inflate, and root and attachToRoot reach the inflater
        // unchanged.
        return (QuickFilterItemResetAllBinding)inflateInternal(inflater, R.layout.quick_filter_item_reset_all,
            root, attachToRoot, component);
    }

    
    public static QuickFilterItemResetAllBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    
    @Deprecated
    public static QuickFilterItemResetAllBinding inflate(LayoutInflater inflater, Object component) {
        // Passing no parent and false returns a detached tree, without the XML's parent layout
        // params applied.
        return (QuickFilterItemResetAllBinding)inflateInternal(inflater, R.layout.quick_filter_item_reset_all,
            null, false, component);
    }
}
