/*
 * Holds the views of layout_search_result_toolbar as final fields, with no data variables: a
 * Toolbar, its title TextView, a cancel ImageButton, an icon ImageView and an AppCompatTextView.
 * The static bind and inflate methods route through ViewDataBinding using
 * R.layout.layout_search_result_toolbar and cast the result to this type. The shorter overloads
 * pass a null component to the deprecated ones.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;

public abstract class LayoutSearchResultToolbarBinding extends ViewDataBinding {
    public final ImageButton cancelIbTb;
    public final ImageView imageIcon;
    public final AppCompatTextView saveTextTb;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;

    public static LayoutSearchResultToolbarBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * The fields are assigned once here from the views the subclass located, so each stays fixed
     * for the binding's life. _localFieldCount is the number of observable slots the subclass
     * watches.
     */
    protected LayoutSearchResultToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton cancelIbTb, ImageView imageIcon, AppCompatTextView saveTextTb, Toolbar toolbar, TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelIbTb = cancelIbTb;
        this.imageIcon = imageIcon;
        this.saveTextTb = saveTextTb;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Deprecated
    public static LayoutSearchResultToolbarBinding bind(View view, Object obj) {
        // The cast assumes the view was inflated from this layout.
        return (LayoutSearchResultToolbarBinding) ViewDataBinding.bind(obj, view, R.layout.layout_search_result_toolbar);
    }

    public static LayoutSearchResultToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @Deprecated
    public static LayoutSearchResultToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object obj) {
        // attachToParent decides whether the root is added to parent; a non-null parent also
        // supplies the root's layout params.
        return (LayoutSearchResultToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_search_result_toolbar, parent, attachToParent, obj);
    }

    public static LayoutSearchResultToolbarBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static LayoutSearchResultToolbarBinding inflate(LayoutInflater inflater, Object obj) {
        // Without a parent, the returned root is detached and has no container layout params.
        return (LayoutSearchResultToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_search_result_toolbar, null, false, obj);
    }
}
