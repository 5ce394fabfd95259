/*
 * Holds the two TextViews of the row_location_item layout, one for a location name and one for a
 * count. The static inflate overloads and bind pass the layout id to ViewDataBinding, and the data
 * binding library supplies the concrete subclass. The two view fields are final and set once in
 * the constructor.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;

/**
 * Binding for R.layout.row_location_item. R here is com.talrinia.pm.R, not the app's own R, so the
 * layout id comes from that package's resources.
 */
public abstract class RowLocationItemBinding extends ViewDataBinding {

    /**
     * Both parameters are TextView, so passing them in swapped order would compile but would put
     * the name view in the count field.
     */
    protected RowLocationItemBinding(Object obj, View root, int localEtId,
                                     TextView tvLocationCount, TextView tvLocationName) {
        super(obj, root, localEtId);
        this.tvLocationCount = tvLocationCount;
        this.tvLocationName = tvLocationName;
    }

    public final TextView tvLocationCount;
    public final TextView tvLocationName;


    /**
     * Uses the default binding component, which is null unless DataBindingUtil.setDefaultComponent
     * has been called.
     */
    public static RowLocationItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowLocationItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot,
                                                 @Nullable Object component) {
        // The layout id is taken from com.talrinia.pm.R; root may be null only when attachToRoot is
        // false.
        return ViewDataBinding.<RowLocationItemBinding>inflateInternal(inflater,
                R.layout.row_location_item, root, attachToRoot, component);
    }

    /**
     * Same as inflate(inflater, null, false): the row is built without a parent, so it gets no
     * layout parameters from a container.
     */
    public static RowLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent while passing an explicit, possibly null, binding component.
     */
    @Deprecated
    public static RowLocationItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        return ViewDataBinding.<RowLocationItemBinding>inflateInternal(inflater,
                R.layout.row_location_item, null, false, component);
    }

    /**
     * The view must be the root of an inflated row_location_item layout; the id used for the
     * lookup is the same one the inflate methods use.
     */
    public static RowLocationItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowLocationItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (RowLocationItemBinding) ViewDataBinding
                .<RowLocationItemBinding>bind(component, view, R.layout.row_location_item);
    }

}
