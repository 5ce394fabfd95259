/*
 * Binds the fragment_youtube_webview layout: a toolbar with back and share images and a title, an
 * AdvancedWebView, a loader, a progress bar, and an included error view exposed as its own
 * ErrorViewBinding. Its one bindable variable is an ObservableBoolean for the hamburger menu. The
 * concrete binding implements the abstract setter, and the getter reads the stored field. Unlike
 * the guides binding it declares no title or view-model variable. Static inflate and bind
 * overloads route to ViewDataBinding with this layout id.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.ErrorViewBinding;

import com.bayut.bayuteg.R;

import im.delight.android.webview.AdvancedWebView;

public abstract class YoutubeWebviewBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clMain;

    /**
     * A nested binding, so the error view's inner views are reached through it.
     */
    @NonNull
    public final ErrorViewBinding constraintError;

    @NonNull
    public final ImageView ivBack;

    /**
     * ivShare is the only view field this binding has that the guides binding lacks.
     */
    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final View loader;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView tbTitle;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AdvancedWebView webview;

    /**
     * Null until setToShowHamburgerMenu runs; after that the value can change through the
     * ObservableBoolean itself.
     */
    @Bindable
    protected androidx.databinding.ObservableBoolean mToShowHamburgerMenu;

    /**
     * Argument order matters: ivShare comes between ivBack and loader, and two arguments of the
     * same type passed in the wrong order would be stored in each other's fields silently.
     */
    protected YoutubeWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clMain, ErrorViewBinding constraintError, ImageView ivBack,
            ImageView ivShare, View loader, ProgressBar progressBar, AppCompatTextView tbTitle,
            Toolbar toolbar, AdvancedWebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clMain = clMain;
        this.constraintError = constraintError;
        this.ivBack = ivBack;
        this.ivShare = ivShare;
        this.loader = loader;
        this.progressBar = progressBar;
        this.tbTitle = tbTitle;
        this.toolbar = toolbar;
        this.webview = webview;
    }

    public abstract void setToShowHamburgerMenu(@Nullable androidx.databinding.ObservableBoolean ToShowHamburgerMenu);

    @Nullable
    public androidx.databinding.ObservableBoolean getToShowHamburgerMenu() {
        return mToShowHamburgerMenu;
    }

    @NonNull
    public static YoutubeWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static YoutubeWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // The null resolves to the (LayoutInflater, Object) overload, which inflates with no
        // parent and attachToRoot false.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static YoutubeWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<YoutubeWebviewBinding>inflateInternal(inflater, R.layout.fragment_youtube_webview, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static YoutubeWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<YoutubeWebviewBinding>inflateInternal(inflater, R.layout.fragment_youtube_webview, null, false, component);
    }

    public static YoutubeWebviewBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static YoutubeWebviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of fragment_youtube_webview.
        return (YoutubeWebviewBinding) bind(component, view, R.layout.fragment_youtube_webview);
    }
}
