/*
 * Holds typed references to the views of the map search layout, so callers reach the map, the
 * results list, the toolbar pieces and the error and loader views without looking them up by id.
 * Callers get an instance from a static inflate or bind method, each of which goes through
 * ViewDataBinding with the fragment_map_base_search layout. A concrete subclass finds the views
 * and passes them to the constructor, which stores each one once in a final field.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.browselisting.R;
import com.mapbox.mapboxsdk.maps.MapView;

public abstract class FragmentMapBaseSearchBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton cancelIbTbRev1;

    @NonNull
    public final CoordinatorLayout clSnackbar;

    @NonNull
    public final ConstraintLayout constraintError;

    /**
     * This field and loader are typed as plain View, so only View methods such as setVisibility
     * can be called on them without a cast.
     */
    @NonNull
    public final View errorScreenLayout;

    @NonNull
    public final LinearLayout llFilterCount;

    @NonNull
    public final View loader;

    /**
     * A map view needs its owner to forward lifecycle calls such as onCreate, onStart and
     * onDestroy; the binding only holds the reference.
     */
    @NonNull
    public final MapView mapView;

    @NonNull
    public final LinearLayout noResultError;

    @NonNull
    public final RecyclerView recyclerProperties;

    @NonNull
    public final AppCompatButton searchAgainBtn;

    @NonNull
    public final LinearLayout toolbarContainer;

    @NonNull
    public final AppCompatTextView tvError;

    @NonNull
    public final AppCompatTextView tvFilterCount;

    @NonNull
    public final AppCompatTextView tvSearchAgain;

    @NonNull
    public final AppCompatTextView tvSelectedLocations;

    /**
     * Stores each view in the field of the same name. Several parameters share a type, so passing
     * two text views in swapped order would still compile and would bind the wrong widgets.
     */
    protected FragmentMapBaseSearchBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageButton cancelIbTbRev1,
        CoordinatorLayout clSnackbar, ConstraintLayout constraintError, View errorScreenLayout,
        LinearLayout llFilterCount, View loader, MapView mapView, LinearLayout noResultError,
        RecyclerView recyclerProperties, AppCompatButton searchAgainBtn,
        LinearLayout toolbarContainer, AppCompatTextView tvError, AppCompatTextView tvFilterCount,
        AppCompatTextView tvSearchAgain, AppCompatTextView tvSelectedLocations) {
        // _localFieldCount sets how many observable fields the base class tracks; the concrete
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelIbTbRev1 = cancelIbTbRev1;
        this.clSnackbar = clSnackbar;
        this.constraintError = constraintError;
        this.errorScreenLayout = errorScreenLayout;
        this.llFilterCount = llFilterCount;
        this.loader = loader;
        this.mapView = mapView;
        this.noResultError = noResultError;
        this.recyclerProperties = recyclerProperties;
        this.searchAgainBtn = searchAgainBtn;
        this.toolbarContainer = toolbarContainer;
        this.tvError = tvError;
        this.tvFilterCount = tvFilterCount;
        this.tvSearchAgain = tvSearchAgain;
        this.tvSelectedLocations = tvSelectedLocations;
    }

    @NonNull
    public static FragmentMapBaseSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which stays null unless the app set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMapBaseSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // A non-null root supplies layout params for the inflated view, and attachToRoot true also
        // adds the view to root. The cast holds because this layout id maps to this binding type.
        return (FragmentMapBaseSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_map_base_search, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMapBaseSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the overload below with no parent and no attach, so root layout attributes
        // that need a parent are not applied until the caller adds the view somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMapBaseSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (FragmentMapBaseSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_map_base_search, null, false, component);
    }

    public static FragmentMapBaseSearchBinding bind(@NonNull View view) {
        // The view must be the root of a fragment_map_base_search inflation, because the layout id
        // passed on selects the binding class.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMapBaseSearchBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (FragmentMapBaseSearchBinding)bind(component, view, R.layout.fragment_map_base_search);
    }
}
