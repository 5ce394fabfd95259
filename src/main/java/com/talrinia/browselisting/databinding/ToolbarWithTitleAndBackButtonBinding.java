/*
 * Describes the toolbar layout with a back image button, a toolbar and a title text view, all
 * exposed as public fields. Two bindable variables, an icon drawable and a title string, are held
 * in protected fields; their setters are declared without bodies and their getters return the
 * stored values. The static factories inflate toolbar_with_title_and_back_button or wrap a view of
 * it.
 */
package com.talrinia.browselisting.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;

public abstract class ToolbarWithTitleAndBackButtonBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView tvTitle;

    @Bindable
    protected Drawable mIcon;
    /**
     * Null until a title is set.
     */
    @Bindable
    protected String mTitle;

    /**
     * Receives views already resolved from the layout; _localFieldCount is the number of observed
     * slots to reserve.
     */
    protected ToolbarWithTitleAndBackButtonBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageButton ibBack, Toolbar toolbar, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibBack = ibBack;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    /**
     * Declared without a body; a concrete binding decides how the drawable reaches the views.
     */
    public abstract void setIcon(@Nullable Drawable icon);

    @Nullable
    public Drawable getIcon() {
        return mIcon;
    }

    /**
     * Declared without a body; a concrete binding decides how the text reaches the views.
     */
    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static ToolbarWithTitleAndBackButtonBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component to the deprecated overload.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ToolbarWithTitleAndBackButtonBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and without attaching.
        return inflate(inflater, null);
    }

    @NonNull
    public static ToolbarWithTitleAndBackButtonBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Wraps an existing view, which is expected to be the root of the toolbar layout.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ToolbarWithTitleAndBackButtonBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the toolbar layout into root, attaching it only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_with_title_and_back_button, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ToolbarWithTitleAndBackButtonBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as the overload above, with no parent and no attachment.
        return ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_with_title_and_back_button, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ToolbarWithTitleAndBackButtonBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The base bind result is narrowed to this toolbar binding type.
        return (ToolbarWithTitleAndBackButtonBinding)bind(component, view, R.layout.toolbar_with_title_and_back_button);
    }
}
