/*
 * Holds typed references to the views of the activity_ad layout and offers static factories that
 * inflate or bind that layout. Every factory ends in a ViewDataBinding helper keyed by
 * R.layout.activity_ad, and the concrete subclass it returns fills these fields through the
 * protected constructor. Two fields hold bindings of included layouts rather than plain views, so
 * the views inside those layouts are reached through them.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;

import app.databinding.ProgressLinearBinding;

@SuppressWarnings("unchecked")
abstract public class ActivityAdBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flAdImages;
    @NonNull
    public final LinearLayout parentLayout;
    @NonNull
    public final NestedScrollView svMain;
    @NonNull
    public final View viewArea;
    @NonNull
    public final View viewBaths;
    @NonNull
    public final View viewBeds;
    @NonNull
    public final View viewBottom;
    @NonNull
    public final View viewContactEmail;
    /**
     * This is the binding of an included layout, not a View. ActivityAdBindingImpl forwards
     * invalidation, the lifecycle owner and pending-binding checks to it.
     */
    @NonNull
    public final LayoutAdContactNumbersBinding viewContactNumbers;
    @NonNull
    public final View viewDescription;
    @NonNull
    public final View viewFeatures;
    /**
     * This is also an included binding, from the app.databinding package. ActivityAdBindingImpl
     * fills it from the progressbar_transparent_bg include.
     */
    @NonNull
    public final ProgressLinearBinding viewLoader;
    @NonNull
    public final View viewLocation;
    @NonNull
    public final View viewPostAdSuccess;
    @NonNull
    public final View viewPrice;
    @NonNull
    public final View viewPurpose;
    @NonNull
    public final View viewTitle;
    @NonNull
    public final View viewToolbar;
    @NonNull
    public final View viewType;

    /**
     * Only subclasses call this. _localFieldCount is the number of observed fields the subclass
     * tracks: ActivityAdBindingImpl passes 2, one for each included binding. Each view argument is
     * stored unchanged in its final field, so the argument order must match the subclass's casts.
     */
    protected ActivityAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                FrameLayout flAdImages, LinearLayout parentLayout, NestedScrollView svMain,
                                View viewArea, View viewBaths, View viewBeds,
                                View viewBottom, View viewContactEmail, LayoutAdContactNumbersBinding viewContactNumbers,
                                View viewDescription, View viewFeatures, ProgressLinearBinding viewLoader,
                                View viewLocation, View viewPostAdSuccess, View viewPrice, View viewPurpose,
                                View viewTitle, View viewToolbar, View viewType
                                ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flAdImages = flAdImages;
        this.parentLayout = parentLayout;
        this.svMain = svMain;
        this.viewArea = viewArea;
        this.viewBaths = viewBaths;
        this.viewBeds = viewBeds;
        this.viewBottom = viewBottom;
        this.viewContactEmail = viewContactEmail;
        this.viewContactNumbers = viewContactNumbers;
        this.viewDescription = viewDescription;
        this.viewFeatures = viewFeatures;
        this.viewLoader = viewLoader;
        this.viewLocation = viewLocation;
        this.viewPostAdSuccess = viewPostAdSuccess;
        this.viewPrice = viewPrice;
        this.viewPurpose = viewPurpose;
        this.viewTitle = viewTitle;
        this.viewToolbar = viewToolbar;
        this.viewType = viewType;
    }

    /**
     * Inflates activity_ad under root and attaches it only when attachToRoot is true, by
     * delegating to the four-argument overload with a null component.
     */
    @NonNull
    public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * container itself.
     */
    @NonNull
    public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    /**
     * Binds a view already inflated from activity_ad, through the two-argument overload with a
     * null component.
     */
    @NonNull
    public static ActivityAdBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    /**
     * inflateInternal inflates R.layout.activity_ad and returns the binding created for it. The
     * cast assumes that binding is an ActivityAdBinding.
     */
    @Deprecated
    @NonNull
    public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityAdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ad, root, attachToRoot, component);
    }
    /**
     * Works like the overload above, with root null and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityAdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ad, null, false, component);
    }
    /**
     * Uses ViewDataBinding's protected static bind with the layout id, so the binding class is
     * chosen from R.layout.activity_ad and not from the view.
     */
    @Deprecated
    public static ActivityAdBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAdBinding)bind(component, view, R.layout.activity_ad);
    }
}
