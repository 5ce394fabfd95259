/*
 * Gives typed access to the two text views, package and role, of the shimmer_layout_user_package
 * layout, with no binding variables. Inflate overloads without a component pass null and delegate
 * to versions that inflate the resource and cast. Bind wraps a view already inflated from that
 * layout.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bayut.bayuteg.R;

public abstract class ShimmerLayoutUserPackageBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final TextView tvUserPackage;
    @NonNull
    public final TextView tvUserRole;
    /**
     * Stores the two text views after handing the component, root and field count to the base
     * class.
     */
    protected ShimmerLayoutUserPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              TextView tvUserPackage, TextView tvUserRole) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvUserPackage = tvUserPackage;
        this.tvUserRole = tvUserRole;
    }

    /**
     * The three-argument form delegates with a null component; the parent is declared non-null
     * here.
     */
    @NonNull
    public static ShimmerLayoutUserPackageBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup viewGroup, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, viewGroup, attachToRoot, null);
    }

    /**
     * Resolves to inflate(inflater, null), so the layout is inflated with no parent and
     * attachToRoot false.
     */
    @NonNull
    public static ShimmerLayoutUserPackageBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ShimmerLayoutUserPackageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The cast throws if the binding returned for shimmer_layout_user_package is not this
        // type.
        return (ShimmerLayoutUserPackageBinding) inflateInternal(inflater, R.layout.shimmer_layout_user_package, viewGroup, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ShimmerLayoutUserPackageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return (ShimmerLayoutUserPackageBinding) inflateInternal(inflater, R.layout.shimmer_layout_user_package, null, false, _bindingComponent);
    }

    /**
     * Wraps an existing view with a null component.
     */
    public static ShimmerLayoutUserPackageBinding bind(@NonNull View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ShimmerLayoutUserPackageBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // Works only on views inflated from shimmer_layout_user_package; any other view makes the
        // cast fail.
        return (ShimmerLayoutUserPackageBinding)bind(_bindingComponent, view, R.layout.shimmer_layout_user_package);
    }
}
