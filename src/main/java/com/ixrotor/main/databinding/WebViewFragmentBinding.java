/*
 * Binds the activity_webview_fragment layout, whose only exposed view is a FrameLayout, and
 * provides static factories that inflate that layout or bind an existing view to it. The short
 * inflate and bind forms pass a null component to the deprecated long forms, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public abstract class WebViewFragmentBinding extends ViewDataBinding {

    /**
     * Final and non-null, set once by the constructor from the inflated layout.
     */
    @NonNull
    public final FrameLayout webViewFragmentHolder;

    protected WebViewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout webViewFragmentHolder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webViewFragmentHolder = webViewFragmentHolder;
    }

    @NonNull
    public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // The null resolves to the (LayoutInflater, Object) overload: no parent and attachToRoot
        // false.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WebViewFragmentBinding>inflateInternal(inflater, R.layout.activity_webview_fragment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<WebViewFragmentBinding>inflateInternal(inflater, R.layout.activity_webview_fragment, null, false, component);
    }

    public static WebViewFragmentBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static WebViewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of activity_webview_fragment.
        return (WebViewFragmentBinding) bind(component, view, R.layout.activity_webview_fragment);
    }
}
