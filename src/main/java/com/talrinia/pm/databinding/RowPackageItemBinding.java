/*
 * Abstract binding for the package row layout that exposes its 18 views as final fields for
 * callers to fill and style. The inflate overloads all end in inflateInternal with
 * R.layout.row_package_item. The bind overloads wrap a view that is already inflated. The
 * overloads without a component argument call DataBindingUtil.getDefaultComponent, discard its
 * result and pass null as the component. The cast on each result assumes the layout is bound to a
 * subclass of this type.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.pm.R;

/**
 * Holds no bindable variables; only view references are declared here.
 */
public abstract class RowPackageItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout amountLayout;

    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivPkg;

    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final RelativeLayout rlToggle;

    @NonNull
    public final RecyclerView rvOptions;

    @NonNull
    public final TextView textView38;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvBestValue;

    @NonNull
    public final TextView tvCreditsPerMonth;

    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final TextView tvPkgType;

    @NonNull
    public final AppCompatTextView tvProceedPayment;

    @NonNull
    public final TextView tvToggle;

    @NonNull
    public final TextView tvUpgrade;

    /**
     * Stores each view once; the parameter order must match the order in which the subclass casts
     * its bindings slots, or fields get the wrong views.
     */
    protected RowPackageItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout amountLayout, CardView card, ImageView ivArrow, ImageView ivPkg, LinearLayout llMain, ConstraintLayout mainLayout, RelativeLayout rlToggle, RecyclerView rvOptions, TextView textView38, TextView textView5, TextView tvAmount, TextView tvBestValue, TextView tvCreditsPerMonth, TextView tvDiscount, TextView tvPkgType, AppCompatTextView tvProceedPayment, TextView tvToggle, TextView tvUpgrade) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountLayout = amountLayout;
        this.card = card;
        this.ivArrow = ivArrow;
        this.ivPkg = ivPkg;
        this.llMain = llMain;
        this.mainLayout = mainLayout;
        this.rlToggle = rlToggle;
        this.rvOptions = rvOptions;
        this.textView38 = textView38;
        this.textView5 = textView5;
        this.tvAmount = tvAmount;
        this.tvBestValue = tvBestValue;
        this.tvCreditsPerMonth = tvCreditsPerMonth;
        this.tvDiscount = tvDiscount;
        this.tvPkgType = tvPkgType;
        this.tvProceedPayment = tvProceedPayment;
        this.tvToggle = tvToggle;
        this.tvUpgrade = tvUpgrade;
    }

    @NonNull
    public static RowPackageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The returned default component is not used; null is passed on below.
        DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument form with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static RowPackageItemBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Resolves to the (LayoutInflater, Object) overload, so the row is inflated with no parent
        // and is not attached.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static RowPackageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns a general ViewDataBinding; the cast fails if the layout resolves
        // to a binding of another type.
        return (RowPackageItemBinding)inflateInternal(inflater, R.layout.row_package_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static RowPackageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, layout params declared on the row's root are not applied until a
        // caller adds the view to a parent.
        return (RowPackageItemBinding)inflateInternal(inflater, R.layout.row_package_item, null, false, component);
    }

    /**
     * The view must be the root of a row_package_item layout.
     */
    public static RowPackageItemBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static RowPackageItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for this view and layout id, then narrows it to this
        // type.
        return (RowPackageItemBinding)bind(component, view, R.layout.row_package_item);
    }
}
