/*
 * Exposes the text view quickFilterItem of the quick_filter_item_revision_1 layout and offers
 * static methods to obtain its binding. bind wraps a view already inflated from that layout, and
 * inflate builds a new one. The overloads without a component pass null to deprecated versions
 * that take one. Those versions call the base class helpers with this layout's id and cast the
 * result to this type.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;

public abstract class QuickFilterItemRevision1Binding extends ViewDataBinding {
    /**
     * Set once in the constructor from the view that the subclass gathers at index 0.
     */
    public final androidx.appcompat.widget.AppCompatTextView quickFilterItem;

    protected QuickFilterItemRevision1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView quickFilterItem
    ) {
        // A local field count of 0 comes from the subclass, which observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.quickFilterItem = quickFilterItem;
    }

    public static QuickFilterItemRevision1Binding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static QuickFilterItemRevision1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    
    @Deprecated
    public static QuickFilterItemRevision1Binding bind(View view, Object component) {
        // Gets the binding of a view inflated earlier from quick_filter_item_revision_1 rather
        // than inflating anew.
        return (QuickFilterItemRevision1Binding)bind(component, view, R.layout.quick_filter_item_revision_1);
    }

    
    @Deprecated
    public static QuickFilterItemRevision1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates this layout into root, adding the new tree to root only when attachToRoot is
        // true.
        return (QuickFilterItemRevision1Binding)inflateInternal(inflater, R.layout.quick_filter_item_revision_1,
            root, attachToRoot, component);
    }

    
    public static QuickFilterItemRevision1Binding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    
    @Deprecated
    public static QuickFilterItemRevision1Binding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attachToRoot false, the returned root is detached and has no
        // parent layout params from the XML.
        return (QuickFilterItemRevision1Binding)inflateInternal(inflater, R.layout.quick_filter_item_revision_1,
            null, false, component);
    }
}
