/*
 * Declares the binding for the applied_filter_chip_item layout, exposing its location icon,
 * container, remove icon and title. It also holds two variables: the QuickFilter shown by the chip
 * and a language string. All static inflate and bind factories pass
 * R.layout.applied_filter_chip_item to ViewDataBinding, which returns the concrete subclass. That
 * subclass fills the view fields and implements both setters; the title depends on both variables,
 * so either setter can change it.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.listing.model.QuickFilter;

public abstract class AppliedFilterChipItemBinding extends ViewDataBinding {
    /**
     * Language passed to setLanguage; the subclass hands it to the filter when it builds the title
     * text, and it may be null.
     */
    protected String mLanguage;
    /**
     * Filter last passed to setQuickFilter; when it is null the title receives null and the
     * location icon is hidden.
     */
    protected QuickFilter mQuickFilter;
    public final ImageView icLoc;
    public final ConstraintLayout itemView;
    public final ImageView ivRemoveChip;
    public final TextView tvTitle;

    protected AppliedFilterChipItemBinding(Object bindingComponent, View root_, int localFieldCount
        , ImageView icLoc
        , ConstraintLayout itemView
        , ImageView ivRemoveChip
        , TextView tvTitle
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.icLoc = icLoc;
        this.itemView = itemView;
        this.ivRemoveChip = ivRemoveChip;
        this.tvTitle = tvTitle;
    }

    /**
     * Inflates detached from any parent.
     */
    public static AppliedFilterChipItemBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static AppliedFilterChipItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @Deprecated
    public static AppliedFilterChipItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (AppliedFilterChipItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.applied_filter_chip_item, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static AppliedFilterChipItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (AppliedFilterChipItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.applied_filter_chip_item, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from applied_filter_chip_item.
     */
    public static AppliedFilterChipItemBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static AppliedFilterChipItemBinding bind(View view, Object bindingComponent) {
        return (AppliedFilterChipItemBinding)bind(bindingComponent, view, R.layout.applied_filter_chip_item);
    }

    public QuickFilter getQuickFilter() {  return mQuickFilter;
    }

    public abstract void setQuickFilter(QuickFilter quickFilter);

    /**
     * Returns the stored language; setting it takes effect only on the next rebind.
     */
    public String getLanguage() {  return mLanguage;
    }

    public abstract void setLanguage(String language);
}
