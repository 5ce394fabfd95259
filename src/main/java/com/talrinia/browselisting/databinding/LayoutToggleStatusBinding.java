/*
 * Declares the views of the toggle-status layout, a RadioGroup and four radio buttons, as public
 * non-null fields that a subclass supplies through the protected constructor. The static inflate
 * and bind methods are the entry points. The undeprecated overloads pass a null component on to
 * the deprecated ones. Those hand layout_toggle_status to ViewDataBinding's inflateInternal or
 * bind, then cast the result back to this type.
 */
package com.talrinia.browselisting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;

public abstract class LayoutToggleStatusBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton rbFirst;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton rbFourth;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton rbSecond;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton rbThird;
    @NonNull
    public final android.widget.RadioGroup rgToggleStatus;

    /**
     * _localFieldCount tells the base class how many observable variables it must track.
     * LayoutToggleStatusBindingImpl passes 0, since this layout binds none.
     */
    protected LayoutToggleStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatRadioButton rbFirst
        , androidx.appcompat.widget.AppCompatRadioButton rbFourth
        , androidx.appcompat.widget.AppCompatRadioButton rbSecond
        , androidx.appcompat.widget.AppCompatRadioButton rbThird
        , android.widget.RadioGroup rgToggleStatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rbFirst = rbFirst;
        this.rbFourth = rbFourth;
        this.rbSecond = rbSecond;
        this.rbThird = rbThird;
        this.rgToggleStatus = rgToggleStatus;
    }
    /**
     * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
     * layout parameters for the layout's top view, which stays detached.
     */
    @NonNull
    public static LayoutToggleStatusBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * Inflates with no parent and without attaching, so the top view's layout attributes have
     * nothing to resolve against until the caller adds it to a parent.
     */
    @NonNull
    public static LayoutToggleStatusBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static LayoutToggleStatusBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The component argument is forwarded unchanged; every undeprecated overload sends null
        // here.
        return androidx.databinding.ViewDataBinding.<LayoutToggleStatusBinding>inflateInternal(inflater, R.layout.layout_toggle_status, null, false, component);
    }
    @NonNull
    @Deprecated
    public static LayoutToggleStatusBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<LayoutToggleStatusBinding>inflateInternal(inflater, R.layout.layout_toggle_status, root, attachToRoot, component);
    }
    /**
     * Wraps a view that was already inflated instead of inflating a new one. The view is expected
     * to be the root of layout_toggle_status.
     */
    @NonNull
    public static LayoutToggleStatusBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @NonNull
    @Deprecated
    public static LayoutToggleStatusBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutToggleStatusBinding)bind(component, view, R.layout.layout_toggle_status);
    }
}
