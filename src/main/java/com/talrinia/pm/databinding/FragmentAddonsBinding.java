/*
 * Holds typed references to the views of the fragment_addons layout and provides static factories
 * that inflate or bind it. The public factories delegate to deprecated overloads that take a
 * component; those call ViewDataBinding helpers with R.layout.fragment_addons and cast the result.
 * FragmentAddonsBindingImpl supplies the views through the protected constructor.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;

@SuppressWarnings("unchecked")
abstract public class FragmentAddonsBinding extends ViewDataBinding {
    /**
     * Declared as a plain View, so any layout-specific API requires a cast.
     */
    @NonNull
    public final View clBottomBar;
    @NonNull
    public final AppCompatEditText edtCredits;
    @NonNull
    public final ImageView ivMinus;
    @NonNull
    public final ImageView ivPlus;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final LinearLayout llOptionsTopup;
    @NonNull
    public final TextView textView35;
    @NonNull
    public final TextView textView37;
    @NonNull
    public final TextView tvCreditsLbl;
    @NonNull
    public final TextView tvEnterCredits;
    @NonNull
    public final TextView tvNetAmount;
    @NonNull
    public final TextView tvSuggestedCredits;
    @NonNull
    public final TextView tvValidity;

    /**
     * Only subclasses call this. FragmentAddonsBindingImpl passes 0 for _localFieldCount because
     * it observes nothing, and the argument order must match its casts.
     */
    protected FragmentAddonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                View clBottomBar, AppCompatEditText edtCredits, ImageView ivMinus, ImageView ivPlus,
                                LinearLayout linearLayout2, LinearLayout llOptionsTopup, TextView textView35, TextView textView37,
                                TextView tvCreditsLbl, TextView tvEnterCredits, TextView tvNetAmount, TextView tvSuggestedCredits,
                                TextView tvValidity) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBottomBar = clBottomBar;
        this.edtCredits = edtCredits;
        this.ivMinus = ivMinus;
        this.ivPlus = ivPlus;
        this.linearLayout2 = linearLayout2;
        this.llOptionsTopup = llOptionsTopup;
        this.textView35 = textView35;
        this.textView37 = textView37;
        this.tvCreditsLbl = tvCreditsLbl;
        this.tvEnterCredits = tvEnterCredits;
        this.tvNetAmount = tvNetAmount;
        this.tvSuggestedCredits = tvSuggestedCredits;
        this.tvValidity = tvValidity;
    }

    /**
     * Inflates fragment_addons under root, attaching it only when attachToRoot is true, and passes
     * on a null component.
     */
    @NonNull
    public static FragmentAddonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates with no parent and attachToRoot false, which leaves the caller to place getRoot().
     */
    @NonNull
    public static FragmentAddonsBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Binds a view already inflated from fragment_addons, through the two-argument bind with a
     * null component.
     */
    @NonNull
    public static FragmentAddonsBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * inflateInternal inflates R.layout.fragment_addons and returns the binding created for it,
     * cast to this type.
     */
    @Deprecated
    @NonNull
    public static FragmentAddonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentAddonsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_addons, root, attachToRoot, component);
    }

    /**
     * Works like the overload above, with a null root and no attaching.
     */
    @Deprecated
    @NonNull
    public static FragmentAddonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentAddonsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_addons, null, false, component);
    }

    /**
     * The binding class is chosen from R.layout.fragment_addons, passed to ViewDataBinding's
     * static bind, and not from the view itself.
     */
    @Deprecated
    public static FragmentAddonsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAddonsBinding)bind(component, view, R.layout.fragment_addons);
    }
}
