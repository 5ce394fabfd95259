/*
 * Gives typed access to the views of the paid packages info screen: a toolbar with its title text
 * and a drawer toggle image, a callback button, a divider, six images and five text views inside a
 * relative layout. It declares no binding variables, so it holds view references only. Instances
 * come from inflating fragment_paid_packages_info or binding an existing view. The short overloads
 * pass a null component and delegate to the component-taking ones, which cast the base class
 * result.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.bayut.bayuteg.R;

public abstract class PaidPackagesInfoBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final Button btnCallback;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView drawerToggle;
    @NonNull
    public final ImageView ivBase;
    @NonNull
    public final ImageView ivCheck1;
    @NonNull
    public final ImageView ivCheck2;
    @NonNull
    public final ImageView ivCheck3;
    @NonNull
    public final ImageView ivUpper;
    @NonNull
    public final RelativeLayout mainConstraint;
    @NonNull
    public final AppCompatTextView tbTitle;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final Toolbar toolbar;
    /**
     * The arguments are positional and several share a type, six ImageViews and five TextViews, so
     * a change to their order would pair each field with the wrong view without any compile error.
     */
    protected PaidPackagesInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      Button btnCallback, View divider, ImageView drawerToggle, ImageView ivBase,
                                      ImageView ivCheck1, ImageView ivCheck2, ImageView ivCheck3, ImageView ivUpper,
                                      RelativeLayout mainConstraint, AppCompatTextView tbTitle, TextView textView,
                                      TextView textView2, TextView textView3, TextView textView4, TextView textView5,
                                      Toolbar toolbar) {
        // The base class must be initialised first; after that, each field takes its argument in
        // declaration order.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCallback = btnCallback;
        this.divider = divider;
        this.drawerToggle = drawerToggle;
        this.ivBase = ivBase;
        this.ivCheck1 = ivCheck1;
        this.ivCheck2 = ivCheck2;
        this.ivCheck3 = ivCheck3;
        this.ivUpper = ivUpper;
        this.mainConstraint = mainConstraint;
        this.tbTitle = tbTitle;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.toolbar = toolbar;
    }

    /**
     * Delegates with a null component; the attach flag decides whether the root view is added to
     * the parent.
     */
    @NonNull
    public static PaidPackagesInfoBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup viewGroup, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, viewGroup, attachToRoot, null);
    }

    /**
     * Resolves to inflate(inflater, null), so the root is inflated without a parent and is not
     * attached.
     */
    @NonNull
    public static PaidPackagesInfoBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static PaidPackagesInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The cast succeeds only if the binding created for fragment_paid_packages_info is of this
        // type.
        return (PaidPackagesInfoBinding) inflateInternal(inflater, R.layout.fragment_paid_packages_info, viewGroup, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static PaidPackagesInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return (PaidPackagesInfoBinding) inflateInternal(inflater, R.layout.fragment_paid_packages_info, null, false, _bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout, with a null component.
     */
    public static PaidPackagesInfoBinding bind(@NonNull View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static PaidPackagesInfoBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // Casting throws if the view's binding belongs to another layout.
        return (PaidPackagesInfoBinding)bind(_bindingComponent, view, R.layout.fragment_paid_packages_info);
    }
}
