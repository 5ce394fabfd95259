/*
 * Holds the image view tvFilters of the quick_filter_item_all_filter layout and offers static ways
 * to get its binding. bind wraps a view already inflated from that layout, and inflate creates the
 * view tree. The overloads without a component argument pass null to the deprecated overloads that
 * take one. Those call the base class helpers for this layout and cast the result to this type.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;

public abstract class QuickFilterItemAllFilterBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the view that the subclass collects at index 0.
     */
    public final AppCompatImageView tvFilters;

    protected QuickFilterItemAllFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView tvFilters
    ) {
        // The subclass passes 0 here because it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFilters = tvFilters;
    }
    public static QuickFilterItemAllFilterBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    public static QuickFilterItemAllFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static QuickFilterItemAllFilterBinding bind(View view, Object component) {
        // Looks up the binding for a view that was inflated from this layout, rather than
        // inflating a new one.
        return (QuickFilterItemAllFilterBinding)bind(component, view, R.layout.quick_filter_item_all_filter);
    }
    @Deprecated
    public static QuickFilterItemAllFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Passes root and attachToRoot to the inflater unchanged; with attachToRoot true the new
        // tree is added to root.
        return (QuickFilterItemAllFilterBinding)inflateInternal(inflater, R.layout.quick_filter_item_all_filter, root, attachToRoot, component);
    }
    public static QuickFilterItemAllFilterBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @Deprecated
    public static QuickFilterItemAllFilterBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached and the
        // XML's parent layout params are not applied.
        return (QuickFilterItemAllFilterBinding)inflateInternal(inflater, R.layout.quick_filter_item_all_filter,
            null, false, component);
    }
}
