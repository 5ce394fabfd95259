/*
 * Declares the views of the web page screen: a ConstraintLayout root, an included error view
 * binding, a toolbar with back image and title, a loader view, a progress bar and the WebView. It
 * has no bindable properties, so callers work with the views directly. The static inflate and bind
 * variants all end in a ViewDataBinding call keyed by R.layout.activity_web_view, which creates
 * the concrete binding for that layout.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;

import app.databinding.ErrorViewBinding;

public abstract class ActivityWebViewBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clMain;
    /**
     * A nested binding for the included error layout, with its own views and pending bindings.
     */
    @NonNull
    public final ErrorViewBinding constraintError;
    @NonNull
    public final ImageView ivBack;
    /**
     * Typed as a plain View, so only View methods are reachable through this field.
     */
    @NonNull
    public final View loader;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatTextView tbTitle;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WebView webview;

    /**
     * Stores the views picked out by a concrete constructor. _localFieldCount is the number of
     * observable objects the binding tracks.
     */
    protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ConstraintLayout clMain, ErrorViewBinding constraintError,
                                     ImageView ivBack, View loader, ProgressBar progressBar,
                                     AppCompatTextView tbTitle, Toolbar toolbar, WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clMain = clMain;
        this.constraintError = constraintError;
        this.ivBack = ivBack;
        this.loader = loader;
        this.progressBar = progressBar;
        this.tbTitle = tbTitle;
        this.toolbar = toolbar;
        this.webview = webview;
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null component on to the deprecated overload.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the layout into root, attaching it only when attachToRoot is true, and returns
        // the binding for its root view.
        return (ActivityWebViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_web_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // With a single null argument this resolves to the (LayoutInflater, Object) overload, so
        // no parent is used.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityWebViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_web_view, null, false, bindingComponent);
    }

    public static ActivityWebViewBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ActivityWebViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated view, which must be the root of this layout for the cast to
        // hold.
        return (ActivityWebViewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_web_view);
    }
}
