/*
 * Exposes the two views of the empty_layout_for_loading layout, a FrameLayout and an MKLoader,
 * along with the static factories that inflate or bind that layout. The public factories supply
 * the default DataBindingComponent and delegate to deprecated overloads. Those overloads call
 * ViewDataBinding.bind or inflateInternal with the layout id. The views arrive through the
 * protected constructor. The layout declares no variables, so there are no setters or getters.
 */
package com.talrinia.browselisting.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;

/**
* This class supports the `data binding` layout empty_layout_for_loading.
*/
public abstract class EmptyLayoutForLoadingBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public static EmptyLayoutForLoadingBinding bind(@NonNull android.view.View view) {
        // Expects a view that was already inflated from empty_layout_for_loading.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EmptyLayoutForLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated tree is added to root or only takes its layout
        // parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EmptyLayoutForLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmptyLayoutForLoadingBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast assumes that ViewDataBinding resolves this layout id to an
        // EmptyLayoutForLoadingBinding.
        return (EmptyLayoutForLoadingBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.empty_layout_for_loading);
    }

    @Deprecated
    public static EmptyLayoutForLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.empty_layout_for_loading, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static EmptyLayoutForLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the returned tree is detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.empty_layout_for_loading, null, false, bindingComponent);
    }

    // viewDataBinding
    @NonNull
    public final android.widget.FrameLayout flBlankView;
    @NonNull
    public final com.tuyenmonkey.mkloader.MKLoader loader;

    /**
     * localFieldCount is passed through unchanged. The implementation passes 0 because nothing is
     * observed.
     */
    protected EmptyLayoutForLoadingBinding(@Nullable Object bindingComponent, @NonNull android.view.View root, int localFieldCount
        , @NonNull android.widget.FrameLayout flBlankView, @NonNull com.tuyenmonkey.mkloader.MKLoader loader) {
        super(bindingComponent, root, localFieldCount);
        this.flBlankView = flBlankView;
        this.loader = loader;
    }
}
