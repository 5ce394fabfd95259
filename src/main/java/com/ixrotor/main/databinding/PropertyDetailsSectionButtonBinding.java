/*
 * Binds the property details section button layout and carries five variables: a background
 * colour, a description, an icon drawable, a title and a visibility value. The view references
 * cover a container, an arrow and an icon image, a relative root, a top or bottom view and two
 * text views. The setters are abstract for subclasses to implement; each getter returns a
 * protected field. Inflate and bind go through a null component to the
 * property_details_section_button_layout resource and a cast.
 */
package com.ixrotor.main.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bayut.bayuteg.R;

public abstract class PropertyDetailsSectionButtonBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final RelativeLayout rlMain;
    @NonNull
    public final View topBottom;
    @NonNull
    public final TextView txtDesc;
    @NonNull
    public final TextView txtTitle;
    /**
     * Colour and visibility are boxed Integers, so null is a value distinct from 0; unboxing a
     * null from a getter into an int throws a NullPointerException.
     */
    protected Integer mBgcolor;
    protected String mDesc;
    protected Drawable mIcon;
    protected String mTitle;
    protected Integer mVisibility;
    /**
     * Only stores the seven view references after the base class call; the five variables keep
     * their null defaults.
     */
    protected PropertyDetailsSectionButtonBinding(Object _bindingComponent, View _root,
                                                  int _localFieldCount,
                                                  LinearLayout container, ImageView ivArrow, ImageView ivIcon,
                                                  RelativeLayout rlMain, View topBottom, TextView txtDesc,
                                                  TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivArrow = ivArrow;
        this.ivIcon = ivIcon;
        this.rlMain = rlMain;
        this.topBottom = topBottom;
        this.txtDesc = txtDesc;
        this.txtTitle = txtTitle;
    }

    /**
     * The effect of a null colour is left to the implementing subclass.
     */
    public abstract void setBgcolor(@Nullable Integer bgcolor);

    @Nullable
    public Integer getBgcolor() {
        return mBgcolor;
    }

    public abstract void setDesc(@Nullable String desc);

    @Nullable
    public String getDesc() {
        return mDesc;
    }

    /**
     * The icon is held as a Drawable reference; this class itself does nothing with it beyond the
     * getter.
     */
    public abstract void setIcon(@Nullable Drawable icon);

    @Nullable
    public Drawable getIcon() {
        return mIcon;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    /**
     * This sets a binding variable, not a View method: the class extends ViewDataBinding, not
     * View, so calling it does not change any view's visibility unless a subclass does so.
     */
    public abstract void setVisibility(@Nullable Integer visibility);

    @Nullable
    public Integer getVisibility() {
        return mVisibility;
    }

    /**
     * Delegates with a null component to the four-argument overload.
     */
    @NonNull
    public static PropertyDetailsSectionButtonBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup viewGroup, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, viewGroup, attachToRoot, null);
    }

    /**
     * Resolves to inflate(inflater, null): no parent, not attached.
     */
    @NonNull
    public static PropertyDetailsSectionButtonBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static PropertyDetailsSectionButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The cast throws a ClassCastException when the binding for this resource is a different
        // type.
        return (PropertyDetailsSectionButtonBinding) inflateInternal(inflater, R.layout.property_details_section_button_layout, viewGroup, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static PropertyDetailsSectionButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return (PropertyDetailsSectionButtonBinding) inflateInternal(inflater, R.layout.property_details_section_button_layout, null, false, _bindingComponent);
    }

    /**
     * Binds an existing view of this layout, with a null component.
     */
    public static PropertyDetailsSectionButtonBinding bind(@NonNull View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static PropertyDetailsSectionButtonBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // The view must come from property_details_section_button_layout, or the cast fails.
        return (PropertyDetailsSectionButtonBinding)bind(_bindingComponent, view, R.layout.property_details_section_button_layout);
    }
}
