/*
 * Declares the nearby-location footer's views, a LinearLayout and four TextViews. It also holds
 * three bindable variables: whether a place type is pressed, a result count and a place type
 * string. Each getter only returns its stored field, which is null until set. The setters are
 * abstract, so a subclass decides how changes reach the views. The static inflate and bind methods
 * forward through the deprecated overloads to ViewDataBinding with nearyby_location_footer and
 * cast the result to this type.
 */
package com.talrinia.browselisting.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;

public abstract class NearybyLocationFooterBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout placeTypeModeParent;
    @NonNull
    public final TextView tvHospital;
    @NonNull
    public final TextView tvParks;
    @NonNull
    public final TextView tvResturants;
    @NonNull
    public final TextView tvSchools;
    /**
     * A boxed Boolean, so it is null before setIsPressed runs or when set to null. Unboxing it
     * then throws NullPointerException.
     */
    @Bindable
    protected Boolean mIsPressed;
    /**
     * A boxed Integer that stays null until setNumResult. Unboxing a null value throws
     * NullPointerException.
     */
    @Bindable
    protected Integer mNumResult;
    /**
     * Holds the string passed to setPlaceType; it is null until set.
     */
    @Bindable
    protected String mPlaceType;

    /**
     * _localFieldCount is handed to the base class, which sizes its listener slots from it.
     */
    protected NearybyLocationFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout placeTypeModeParent
        , TextView tvHospital
        , TextView tvParks
        , TextView tvResturants
        , TextView tvSchools
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.placeTypeModeParent = placeTypeModeParent;
        this.tvHospital = tvHospital;
        this.tvParks = tvParks;
        this.tvResturants = tvResturants;
        this.tvSchools = tvSchools;
    }
    /**
     * With attachToRoot true, the view is added to root. With false, root only gives layout
     * parameters.
     */
    @NonNull
    public static NearybyLocationFooterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static NearybyLocationFooterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    /**
     * Inflates detached with no parent; the component is forwarded unchanged to inflateInternal.
     */
    @NonNull
    @Deprecated
    public static NearybyLocationFooterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<NearybyLocationFooterBinding>inflateInternal(inflater, R.layout.nearyby_location_footer, null, false, component);
    }
    @NonNull
    @Deprecated
    public static NearybyLocationFooterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<NearybyLocationFooterBinding>inflateInternal(inflater, R.layout.nearyby_location_footer, root, attachToRoot, component);
    }
    /**
     * Binds an already-inflated view that is expected to be the root of nearyby_location_footer.
     */
    @NonNull
    public static NearybyLocationFooterBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @NonNull
    @Deprecated
    public static NearybyLocationFooterBinding bind(@NonNull View view, @Nullable Object component) {
        return (NearybyLocationFooterBinding)bind(component, view, R.layout.nearyby_location_footer);
    }
    /**
    Returns whether this place type is pressed.
    @return    isPressed: true if this place type is pressed.
    */
    @Bindable
    public Boolean getIsPressed() {
        return mIsPressed;
    }
    /**
    Returns the number of results
    @return    The number of results
    */
    @Bindable
    public Integer getNumResult() {
        return mNumResult;
    }
    /**
    Returns the place type
    @return    The placeType object
    */
    @Bindable
    public String getPlaceType() {
        return mPlaceType;
    }
    
    /**
    Set whether this place type is pressed.
    @param    isPressed  true if this place type is pressed.
    */
    public abstract void setIsPressed(@Nullable Boolean isPressed);
    /**
    Set the number of results for this place type.
    @param    numResult  the number of results.
    */
    public abstract void setNumResult(@Nullable Integer numResult);
    /**
    Set the place type.
    @param    placeType  The place type.
    */
    public abstract void setPlaceType(@Nullable String placeType);
}
