/*
 * Declares the binding for layout_filter_property_type_tabs, which exposes no view fields and
 * carries one variable, the tab text. getTabText reads the protected mTabText field, while writes
 * go through the abstract setTabText. The implementation uses setTabText to mark the text dirty
 * and schedule a rebind. Static bind and inflate methods create instances through ViewDataBinding.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;

public abstract class LayoutFilterPropertyTypeTabsBinding extends ViewDataBinding {
    /**
     * Holds the last value passed to setTabText. It is null until a value is set, and the subclass
     * writes it before requesting a rebind.
     */
    protected String mTabText;

    public String getTabText() {
        return this.mTabText;
    }

    /**
     * Assigning mTabText directly sets no dirty flag, so on its own it would not schedule a view
     * update.
     */
    public abstract void setTabText(String str);

    public static LayoutFilterPropertyTypeTabsBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    protected LayoutFilterPropertyTypeTabsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Deprecated
    public static LayoutFilterPropertyTypeTabsBinding bind(View view, Object obj) {
        return (LayoutFilterPropertyTypeTabsBinding) ViewDataBinding.bind(obj, view, R.layout.layout_filter_property_type_tabs);
    }

    /**
     * The shorter overloads pass a null component to the deprecated variants, which inflate
     * R.layout.layout_filter_property_type_tabs and cast the result.
     */
    public static LayoutFilterPropertyTypeTabsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @Deprecated
    public static LayoutFilterPropertyTypeTabsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object obj) {
        return (LayoutFilterPropertyTypeTabsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_filter_property_type_tabs, parent, attachToParent, obj);
    }

    public static LayoutFilterPropertyTypeTabsBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static LayoutFilterPropertyTypeTabsBinding inflate(LayoutInflater inflater, Object obj) {
        return (LayoutFilterPropertyTypeTabsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_filter_property_type_tabs, null, false, obj);
    }
}
