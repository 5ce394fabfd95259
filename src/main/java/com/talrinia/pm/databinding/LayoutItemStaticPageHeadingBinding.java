/*
 * Holds the four views of the static page heading layout (three title texts and a shimmer
 * container) and offers ways to inflate or bind that layout. Every inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.layout_item_static_page_heading. The
 * short forms supply DataBindingUtil.getDefaultComponent() as the component.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;

public abstract class LayoutItemStaticPageHeadingBinding extends ViewDataBinding {
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerPriceLayout;
    @NonNull
    public final TextView txtTitle1;
    @NonNull
    public final TextView txtTitle2;
    @NonNull
    public final TextView txtTitle3;

    /**
     * The views are passed in already resolved and stored final, so they stay fixed for the life
     * of the binding.
     */
    protected LayoutItemStaticPageHeadingBinding(Object _bindingComponent, View _root, int _localFieldCount, com.facebook.shimmer.ShimmerFrameLayout shimmerPriceLayout, TextView txtTitle1, TextView txtTitle2, TextView txtTitle3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shimmerPriceLayout = shimmerPriceLayout;
        this.txtTitle1 = txtTitle1;
        this.txtTitle2 = txtTitle2;
        this.txtTitle3 = txtTitle3;
    }

    @NonNull
    public static LayoutItemStaticPageHeadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutItemStaticPageHeadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutItemStaticPageHeadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutItemStaticPageHeadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutItemStaticPageHeadingBinding>inflateInternal(inflater, R.layout.layout_item_static_page_heading, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LayoutItemStaticPageHeadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutItemStaticPageHeadingBinding>inflateInternal(inflater, R.layout.layout_item_static_page_heading, null, false, component);
    }

    @Deprecated
    public static LayoutItemStaticPageHeadingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout.
        return (LayoutItemStaticPageHeadingBinding) bind(component, view, R.layout.layout_item_static_page_heading);
    }
}
