/*
 * Declares the view fields of the upgrade-ad bottom sheet layout and the static inflate and bind
 * entry points that produce its binding. The shorter overloads pass a null component to the
 * deprecated ones, which hand the upgrade_ad_bottom_sheet_layout resource to ViewDataBinding to
 * inflate or bind and return the concrete binding. A subclass constructor fills the five fields
 * once.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;

/**
 * The Base Binding for  {@link UpgradeAdBottomSheetLayoutBinding}.
 * <p>
 * Holds the views of the layout and creates the binding implementation.
 */
public abstract class UpgradeAdBottomSheetLayoutBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView imageView8;
    @NonNull
    public final View listingCard;
    @NonNull
    public final View spaceView;
    @NonNull
    public final View upgradeProductsLayout;
    @NonNull
    public final View view4;

    /**
     * The subclass passes views it has already located, so this constructor only stores them;
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
     */
    protected UpgradeAdBottomSheetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imageView8, View listingCard, View spaceView, View upgradeProductsLayout, View view4) {
        super(_bindingComponent, _root, _localFieldCount);


        this.imageView8 = imageView8;
        this.listingCard = listingCard;
        this.spaceView = spaceView;
        this.upgradeProductsLayout = upgradeProductsLayout;
        this.view4 = view4;
    }

    @NonNull
    public static UpgradeAdBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // A null component means no custom DataBindingComponent is used for this inflation.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static UpgradeAdBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates with no parent, so the view is created detached and without parent layout
        // parameters.
        return inflate(inflater, null);
    }

    @NonNull
    public static UpgradeAdBottomSheetLayoutBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static UpgradeAdBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.upgrade_ad_bottom_sheet_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static UpgradeAdBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.upgrade_ad_bottom_sheet_layout, null, false, component);
    }

    @NonNull
    @Deprecated
    public static UpgradeAdBottomSheetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (UpgradeAdBottomSheetLayoutBinding) bind(component, view, R.layout.upgrade_ad_bottom_sheet_layout);
    }

}
