/*
 * Declares the three views of the progress message layout and a bindable PriceCheckModel variable,
 * plus the static entry points that inflate or bind it. A subclass constructor sets the views
 * once. The model lives in the protected mPriceCheckModel field, read through getPriceCheckModel
 * and written by the abstract setter the implementation supplies. The shorter inflate and bind
 * overloads delegate with a null component to the deprecated ones, which resolve the
 * view_progressbar_with_message resource through ViewDataBinding.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.networking.models.PriceCheckModel;
import com.talrinia.pm.R;

/**
 * The Base Binding for  {@link ViewProgressbarWithMessageBinding}.
 * <p>
 * Holds the views and the declared variable of the layout and creates the binding implementation.
 */
public abstract class ViewProgressbarWithMessageBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout backgroundView;
    @NonNull
    public final android.widget.ImageView iconImg;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView responseMessageTv;

    // variables
    @Bindable
    protected PriceCheckModel mPriceCheckModel;

    /**
     * Only stores the views found by the subclass; the model field stays null until a setter call.
     */
    protected ViewProgressbarWithMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout backgroundView, android.widget.ImageView iconImg, androidx.appcompat.widget.AppCompatTextView responseMessageTv) {
        super(_bindingComponent, _root, _localFieldCount);


        this.backgroundView = backgroundView;
        this.iconImg = iconImg;
        this.responseMessageTv = responseMessageTv;
    }

    /**
     * Returns the last model set, or null if none has been set.
     */
    public PriceCheckModel getPriceCheckModel() {
        return mPriceCheckModel;
    }

    /**
     * Abstract so the implementation decides how a new model is stored; setVariable routes
     * BR.priceCheckModel here.
     */
    public abstract void setPriceCheckModel(@Nullable PriceCheckModel PriceCheckModel);

    @NonNull
    public static ViewProgressbarWithMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // A null component means no custom DataBindingComponent is involved.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ViewProgressbarWithMessageBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    public static ViewProgressbarWithMessageBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static ViewProgressbarWithMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_progressbar_with_message, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewProgressbarWithMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_progressbar_with_message, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ViewProgressbarWithMessageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewProgressbarWithMessageBinding) bind(component, view, R.layout.view_progressbar_with_message);
    }

}
