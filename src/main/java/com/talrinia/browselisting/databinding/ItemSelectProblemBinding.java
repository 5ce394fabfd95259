/*
 * Exposes the views of the item_select_problem layout as final fields: boarder, a LinearLayout, a
 * TextView and an ImageView. Static bind and inflate entry points return the concrete subclass.
 * Each entry point goes through ViewDataBinding with R.layout.item_select_problem and casts the
 * result to this type, so the layout id must resolve to a binding of this class.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;

public abstract class ItemSelectProblemBinding extends ViewDataBinding {
    public final View boarder;
    public final LinearLayout constraint;
    public final TextView itemText;
    public final ImageView ivCheckBox;

    /**
     * Attaches to a view that has already been inflated; passing null as the component leaves the
     * default in force.
     */
    public static ItemSelectProblemBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Each view field is assigned once here from what the subclass located, so it stays fixed for
     * the binding's life.
     */
    protected ItemSelectProblemBinding(Object _bindingComponent, View _root, int _localFieldCount, View boarder, LinearLayout constraint, TextView itemText, ImageView ivCheckBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.boarder = boarder;
        this.constraint = constraint;
        this.itemText = itemText;
        this.ivCheckBox = ivCheckBox;
    }

    @Deprecated
    public static ItemSelectProblemBinding bind(View view, Object obj) {
        return (ItemSelectProblemBinding) ViewDataBinding.bind(obj, view, R.layout.item_select_problem);
    }

    public static ItemSelectProblemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @Deprecated
    public static ItemSelectProblemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object obj) {
        // When attachToParent is false, parent only lends layout params to the root, and the
        // returned root is not added to it.
        return (ItemSelectProblemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_select_problem, parent, attachToParent, obj);
    }

    public static ItemSelectProblemBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static ItemSelectProblemBinding inflate(LayoutInflater inflater, Object obj) {
        // With no parent, the root gets no layout params from a container and is returned
        // detached.
        return (ItemSelectProblemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_select_problem, null, false, obj);
    }
}
