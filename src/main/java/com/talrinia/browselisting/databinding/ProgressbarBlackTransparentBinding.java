/*
 * Declares the typed binding for a layout holding a progress bar inside a LinearLayout, exposing
 * both as public final fields. Each static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.progressbar_black_transparent.
 */
package com.talrinia.browselisting.databinding;

import com.talrinia.browselisting.R;

/**
 * Abstract: the concrete subclass finds the views and runs the bindings.
 */
public abstract class ProgressbarBlackTransparentBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ProgressBar baseProgressbar;
    public final android.widget.LinearLayout loader;

    /**
     * Keeps the two views given by the subclass. They are final, so they are set exactly once.
     */
    protected ProgressbarBlackTransparentBinding(Object _bindingComponent,
            android.view.View root,
            int localFieldCount, android.widget.ProgressBar baseProgressbar,
            android.widget.LinearLayout loader) {
        super(_bindingComponent, root, localFieldCount);
        this.baseProgressbar = baseProgressbar;
        this.loader = loader;
    }

    /**
     * The two-argument call picks the component overload with null, so the result has no parent
     * and is not attached.
     */
    public static ProgressbarBlackTransparentBinding inflate(
            android.view.LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * root supplies layout parameters. The view is added to root only when attachToRoot is true.
     */
    public static ProgressbarBlackTransparentBinding inflate(
            android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Deprecated overload that passes the component straight to inflateInternal.
     */
    @Deprecated
    public static ProgressbarBlackTransparentBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup root, boolean attachToRoot,
            Object component) {
        return (ProgressbarBlackTransparentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.progressbar_black_transparent, root, attachToRoot, component);
    }

    /**
     * Always inflates unattached and without a parent.
     */
    @Deprecated
    public static ProgressbarBlackTransparentBinding inflate(
            android.view.LayoutInflater inflater,
            Object component) {
        return (ProgressbarBlackTransparentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.progressbar_black_transparent, null, false, component);
    }

    /**
     * Binds a view that has already been inflated from this layout.
     */
    public static ProgressbarBlackTransparentBinding bind(android.view.View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Deprecated overload that passes the component and view on with this layout id.
     */
    @Deprecated
    public static ProgressbarBlackTransparentBinding bind(android.view.View view,
            Object component) {
        return (ProgressbarBlackTransparentBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.progressbar_black_transparent);
    }
}
