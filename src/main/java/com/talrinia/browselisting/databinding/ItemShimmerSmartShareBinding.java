/*
 * Gives typed access to the item_shimmer_smart_share layout through two fields, its LinearLayout
 * root and view3. Static bind and inflate methods delegate to ViewDataBinding with that layout id.
 * The overloads without a component pass null down to the deprecated variants, which do the work
 * and cast the result to this type.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;

public abstract class ItemShimmerSmartShareBinding extends ViewDataBinding {
    public final LinearLayout latestNewRoot;
    public final View view3;

    public static ItemShimmerSmartShareBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * latestNewRoot receives the layout's root view, because the subclass fills it from slot 0 of
     * the mapped views.
     */
    protected ItemShimmerSmartShareBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout latestNewRoot, View view3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.latestNewRoot = latestNewRoot;
        this.view3 = view3;
    }

    @Deprecated
    public static ItemShimmerSmartShareBinding bind(View view, Object obj) {
        return (ItemShimmerSmartShareBinding) ViewDataBinding.bind(obj, view, R.layout.item_shimmer_smart_share);
    }

    public static ItemShimmerSmartShareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @Deprecated
    public static ItemShimmerSmartShareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object obj) {
        // If attachToParent is true, the inflated root is added to parent. Whenever parent is
        // non-null, it also supplies the root's layout params.
        return (ItemShimmerSmartShareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_shimmer_smart_share, parent, attachToParent, obj);
    }

    public static ItemShimmerSmartShareBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static ItemShimmerSmartShareBinding inflate(LayoutInflater inflater, Object obj) {
        return (ItemShimmerSmartShareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_shimmer_smart_share, null, false, obj);
    }
}
