/*
 * Exposes the eleven views of the upgrade-credits action layout and nine bindable values:
 * drawables for backgrounds and strings for texts and colours. The setters are abstract, so the
 * concrete binding decides how each value reaches the views. Each getter only returns its
 * protected field, which is null by Java default until a value is stored. The static inflate and
 * bind overloads resolve R.layout.layout_my_property_upgrade_credits_action through
 * ViewDataBinding; the short forms use the default binding component.
 */
package com.talrinia.pm.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class LayoutMyPropertyUpgradeCreditsActionBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout rlAction;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ShimmerFrameLayout shimmerCreditsLayout;
    @NonNull
    public final AppCompatTextView tvApplyCredits;
    @NonNull
    public final AppCompatTextView tvCreditType;
    @NonNull
    public final AppCompatTextView tvCreditsAvailable;
    @NonNull
    public final AppCompatTextView tvCreditsExpiry;
    @NonNull
    public final AppCompatTextView tvDescription;
    @NonNull
    public final TextView tvNewTag;
    @NonNull
    public final AppCompatTextView tvTitle;
    @Bindable
    protected Drawable mActionBackground;
    @Bindable
    protected String mActionText;
    /**
     * Text colours are held as String, unlike the Drawable backgrounds; the format they must
     * follow depends on how the layout consumes them.
     */
    @Bindable
    protected String mActionTxtColor;
    @Bindable
    protected String mCreditAvailable;
    @Bindable
    protected String mCreditType;
    @Bindable
    protected Drawable mCreditTypeBackground;
    @Bindable
    protected String mDesc;
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mTxtColor;

    /**
     * Views arrive already cast and are kept final; _localFieldCount is forwarded so the base
     * class can size its observable tracking.
     */
    protected LayoutMyPropertyUpgradeCreditsActionBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, ConstraintLayout rlAction, ConstraintLayout rootView, ShimmerFrameLayout shimmerCreditsLayout, AppCompatTextView tvApplyCredits, AppCompatTextView tvCreditType, AppCompatTextView tvCreditsAvailable, AppCompatTextView tvCreditsExpiry, AppCompatTextView tvDescription, TextView tvNewTag, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.rlAction = rlAction;
        this.rootView = rootView;
        this.shimmerCreditsLayout = shimmerCreditsLayout;
        this.tvApplyCredits = tvApplyCredits;
        this.tvCreditType = tvCreditType;
        this.tvCreditsAvailable = tvCreditsAvailable;
        this.tvCreditsExpiry = tvCreditsExpiry;
        this.tvDescription = tvDescription;
        this.tvNewTag = tvNewTag;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static LayoutMyPropertyUpgradeCreditsActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Parent and attach flag follow LayoutInflater rules: true adds the new view to root,
        // false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMyPropertyUpgradeCreditsActionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller must attach the returned root view to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutMyPropertyUpgradeCreditsActionBinding bind(@NonNull View view) {
        // Binds a view that already exists, for example one inflated by other means, using the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMyPropertyUpgradeCreditsActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutMyPropertyUpgradeCreditsActionBinding>inflateInternal(inflater, R.layout.layout_my_property_upgrade_credits_action, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LayoutMyPropertyUpgradeCreditsActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutMyPropertyUpgradeCreditsActionBinding>inflateInternal(inflater, R.layout.layout_my_property_upgrade_credits_action, null, false, component);
    }

    @Deprecated
    public static LayoutMyPropertyUpgradeCreditsActionBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutMyPropertyUpgradeCreditsActionBinding) bind(component, view, R.layout.layout_my_property_upgrade_credits_action);
    }

    /**
     * Abstract, so the concrete binding decides how storing a background marks it for rebinding.
     */
    public abstract void setActionBackground(@Nullable Drawable actionBackground);

    @Nullable
    public Drawable getActionBackground() {
        return mActionBackground;
    }

    public abstract void setActionText(@Nullable String actionText);

    @Nullable
    public String getActionText() {
        return mActionText;
    }

    public abstract void setActionTxtColor(@Nullable String actionTxtColor);

    @Nullable
    public String getActionTxtColor() {
        return mActionTxtColor;
    }

    /**
     * The available credits arrive as a String, so any number formatting must happen before the
     * call.
     */
    public abstract void setCreditAvailable(@Nullable String creditAvailable);

    @Nullable
    public String getCreditAvailable() {
        return mCreditAvailable;
    }

    public abstract void setCreditType(@Nullable String creditType);

    @Nullable
    public String getCreditType() {
        return mCreditType;
    }

    public abstract void setCreditTypeBackground(@Nullable Drawable creditTypeBackground);

    @Nullable
    public Drawable getCreditTypeBackground() {
        return mCreditTypeBackground;
    }

    public abstract void setDesc(@Nullable String desc);

    @Nullable
    public String getDesc() {
        return mDesc;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setTxtColor(@Nullable String txtColor);

    @Nullable
    public String getTxtColor() {
        // Like every getter here, it reads the field without locking or triggering a rebind.
        return mTxtColor;
    }
}
