/*
 * Exposes the four parts of the activity_mortgage_revision1 layout as final fields: an included
 * error view binding, a horizontal progress bar, an included toolbar binding and an
 * AdvancedWebView. Static factories either inflate the layout or attach to an existing tree. Both
 * paths pass the layout id to ViewDataBinding, which creates the matching implementation and fills
 * the fields through the protected constructor.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;

import app.databinding.ErrorViewBinding;
import im.delight.android.webview.AdvancedWebView;

public abstract class ActivityMortgageRevision1Binding extends ViewDataBinding {

    /**
     * The binding of the included error layout, not a plain view; its views are reached through
     * this object.
     */
    public final ErrorViewBinding constraintError;

    public final ProgressBar progressBarHorizontal;

    public final ToolbarWithTitleAndBackButtonBinding toolbar;

    public final AdvancedWebView webViewHomeFinanceLoan;

    /**
     * Arguments follow the field order; the subclass supplies them from its mapped bindings array.
     */
    protected ActivityMortgageRevision1Binding(Object _bindingComponent, View _root, int _localFieldCount,
        ErrorViewBinding constraintError, ProgressBar progressBarHorizontal,
        ToolbarWithTitleAndBackButtonBinding toolbar, AdvancedWebView webViewHomeFinanceLoan) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintError = constraintError;
        this.progressBarHorizontal = progressBarHorizontal;
        this.toolbar = toolbar;
        this.webViewHomeFinanceLoan = webViewHomeFinanceLoan;
    }

    public static ActivityMortgageRevision1Binding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static ActivityMortgageRevision1Binding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ActivityMortgageRevision1Binding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates R.layout.activity_mortgage_revision1 and returns the binding
        // registered for that layout id.
        return ViewDataBinding.<ActivityMortgageRevision1Binding>inflateInternal(inflater, R.layout.activity_mortgage_revision1, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityMortgageRevision1Binding inflate(LayoutInflater inflater,
        Object component) {
        return ViewDataBinding.<ActivityMortgageRevision1Binding>inflateInternal(inflater, R.layout.activity_mortgage_revision1, null, false, component);
    }

    public static ActivityMortgageRevision1Binding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ActivityMortgageRevision1Binding bind(View view, Object component) {
        // Finds or builds the binding for an already inflated tree; the cast narrows the general
        // ViewDataBinding result to this type.
        return (ActivityMortgageRevision1Binding)bind(component, view, R.layout.activity_mortgage_revision1);
    }
}
