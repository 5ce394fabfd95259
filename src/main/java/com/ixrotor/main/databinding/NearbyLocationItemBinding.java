/*
 * Binds the nearby location row and carries three string variables, distance, slug and title,
 * besides references to the frame, container and three text views. Each variable has an abstract
 * setter that a concrete subclass implements, and a getter that reads a protected field. A value
 * read back is therefore only what a subclass stored there. Inflate and bind follow the same chain
 * as the other bindings: a null component, then the row_nearby_location_item resource and a cast.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bayut.bayuteg.R;

public abstract class NearbyLocationItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final FrameLayout itemNearbySearch;
    @NonNull
    public final LinearLayout nearbyLocationContainer;
    @NonNull
    public final TextView tvLocationDistance;
    @NonNull
    public final TextView tvLocationParent;
    @NonNull
    public final TextView tvLocationTitle;
    /**
     * No code in this class assigns these fields, so each holds Java's default null until a
     * subclass writes it, and the getters return null until then.
     */
    protected String mLocationDistance;
    protected String mLocationSlug;
    protected String mLocationTitle;
    protected NearbyLocationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        FrameLayout itemNearbySearch, LinearLayout nearbyLocationContainer,
                                        TextView tvLocationDistance, TextView tvLocationParent,
                                        TextView tvLocationTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemNearbySearch = itemNearbySearch;
        this.nearbyLocationContainer = nearbyLocationContainer;
        this.tvLocationDistance = tvLocationDistance;
        this.tvLocationParent = tvLocationParent;
        this.tvLocationTitle = tvLocationTitle;
    }

    /**
     * Abstract: how a distance is stored and shown, including a null value, is decided entirely by
     * the implementing subclass.
     */
    public abstract void setLocationDistance(@Nullable String LocationDistance);

    @Nullable
    public String getLocationDistance() {
        return mLocationDistance;
    }

    /**
     * Slug is held alongside title and distance; nothing in this class ties it to one of the view
     * fields.
     */
    public abstract void setLocationSlug(@Nullable String LocationSlug);

    @Nullable
    public String getLocationSlug() {
        return mLocationSlug;
    }

    public abstract void setLocationTitle(@Nullable String LocationTitle);

    @Nullable
    public String getLocationTitle() {
        return mLocationTitle;
    }

    /**
     * Delegates with a null component to the four-argument overload.
     */
    @NonNull
    public static NearbyLocationItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup viewGroup, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, viewGroup, attachToRoot, null);
    }

    /**
     * Resolves to inflate(inflater, null): no parent and attachToRoot false, so the caller must
     * attach the root itself.
     */
    @NonNull
    public static NearbyLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static NearbyLocationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The cast throws a ClassCastException if the binding produced for this resource is not
        // this type.
        return (NearbyLocationItemBinding) inflateInternal(inflater, R.layout.row_nearby_location_item, viewGroup, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static NearbyLocationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return (NearbyLocationItemBinding) inflateInternal(inflater, R.layout.row_nearby_location_item, null, false, _bindingComponent);
    }

    /**
     * Binds an already inflated row view using a null component.
     */
    public static NearbyLocationItemBinding bind(@NonNull View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static NearbyLocationItemBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // Works only on a view inflated from row_nearby_location_item; any other layout makes the
        // cast fail.
        return (NearbyLocationItemBinding)bind(_bindingComponent, view, R.layout.row_nearby_location_item);
    }
}
