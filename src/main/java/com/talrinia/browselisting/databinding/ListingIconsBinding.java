/*
 * Declares the views of the listing-icons layout, a ConstraintLayout root and two count text
 * views. It also holds one bindable PropertyInfo variable that a subclass fills in through
 * setPropertyInfo. getPropertyInfo only returns the stored value; the subclass's setter records
 * the change and schedules a rebind. The static inflate and bind methods route through the
 * deprecated overloads, which pass listing_icons to ViewDataBinding and cast the result to this
 * type.
 */
package com.talrinia.browselisting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;
import com.talrinia.common.model.PropertyInfo;

public abstract class ListingIconsBinding extends ViewDataBinding {
    @NonNull
    public final TextView imageCountTv;
    @NonNull
    public final ConstraintLayout placeTypeModeParent;
    @NonNull
    public final TextView tvVideoCount;
    /**
     * Holds the value last passed to setPropertyInfo, and is null until then. The subclass reads
     * it during each binding pass to fill the counts.
     */
    @Bindable
    protected PropertyInfo mPropertyInfo;

    /**
     * ListingIconsBindingImpl passes 1 for _localFieldCount, so the base class keeps one listener
     * slot for the PropertyInfo.
     */
    protected ListingIconsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView imageCountTv
        , ConstraintLayout placeTypeModeParent
        , TextView tvVideoCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageCountTv = imageCountTv;
        this.placeTypeModeParent = placeTypeModeParent;
        this.tvVideoCount = tvVideoCount;
    }
    /**
     * With attachToRoot true, the view is added to root. With false, root only provides layout
     * parameters.
     */
    @NonNull
    public static ListingIconsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static ListingIconsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    /**
     * Inflates detached from any parent; the component is passed to the library as is.
     */
    @NonNull
    @Deprecated
    public static ListingIconsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ListingIconsBinding>inflateInternal(inflater, R.layout.listing_icons, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ListingIconsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ListingIconsBinding>inflateInternal(inflater, R.layout.listing_icons, root, attachToRoot, component);
    }
    /**
     * Binds to an existing view expected to be the root of listing_icons, without inflating
     * anything.
     */
    @NonNull
    public static ListingIconsBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @NonNull
    @Deprecated
    public static ListingIconsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListingIconsBinding)bind(component, view, R.layout.listing_icons);
    }
    /**
    Returns the PropertyInfo for this listing
    @return    The propertyInfo object
    */
    @Bindable
    public PropertyInfo getPropertyInfo() {
        return mPropertyInfo;
    }
    
    /**
    Set the PropertyInfo of this listing.
    @param    propertyInfo  The listing
    */
    public abstract void setPropertyInfo(@Nullable PropertyInfo propertyInfo);
}
