/*
 * Binds the fragment_guides_webview layout: a toolbar with a back image and a title, an
 * AdvancedWebView, a loader, a progress bar, and an included error view exposed as its own
 * ErrorViewBinding. Three bindable variables feed the layout's expressions: a title string, an
 * ObservableBoolean for the hamburger menu and a BaseWebViewViewModel. Each setter is abstract and
 * implemented by the concrete binding, which writes the protected m-field that the matching getter
 * returns. Instances are created through the static inflate and bind overloads, which route to
 * ViewDataBinding with this layout id.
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
import com.talrinia.common.viewmodel.BaseWebViewViewModel;

import im.delight.android.webview.AdvancedWebView;

public abstract class GuidesWebviewBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clMain;

    /**
     * constraintError is a nested binding, so its inner views are reached through it rather than
     * through fields on this class.
     */
    @NonNull
    public final ErrorViewBinding constraintError;

    @NonNull
    public final ImageView ivBack;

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

    @Bindable
    protected String mTitle;

    /**
     * Held as an ObservableBoolean rather than a boolean, so its value can change without another
     * setter call; replacing the object itself still goes through setToShowHamburgerMenu.
     */
    @Bindable
    protected androidx.databinding.ObservableBoolean mToShowHamburgerMenu;

    @Bindable
    protected BaseWebViewViewModel mVm;

    protected GuidesWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clMain, ErrorViewBinding constraintError, ImageView ivBack, View loader,
            ProgressBar progressBar, AppCompatTextView tbTitle, Toolbar toolbar,
            AdvancedWebView webview) {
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

    public abstract void setTitle(@Nullable String Title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setToShowHamburgerMenu(@Nullable androidx.databinding.ObservableBoolean ToShowHamburgerMenu);

    @Nullable
    public androidx.databinding.ObservableBoolean getToShowHamburgerMenu() {
        return mToShowHamburgerMenu;
    }

    /**
     * All three getters return null until the matching setter has run.
     */
    public abstract void setVm(@Nullable BaseWebViewViewModel Vm);

    @Nullable
    public BaseWebViewViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static GuidesWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static GuidesWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // The null resolves to the (LayoutInflater, Object) overload, which inflates with no
        // parent and attachToRoot false.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static GuidesWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<GuidesWebviewBinding>inflateInternal(inflater, R.layout.fragment_guides_webview, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static GuidesWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<GuidesWebviewBinding>inflateInternal(inflater, R.layout.fragment_guides_webview, null, false, component);
    }

    public static GuidesWebviewBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static GuidesWebviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a fragment_guides_webview layout.
        return (GuidesWebviewBinding) bind(component, view, R.layout.fragment_guides_webview);
    }
}
