/*
 * Holds the three views of the add_property_feature_text_child layout: a ConstraintLayout parent,
 * an EditText and a TextView title. Callers get an instance from one of the static inflate
 * overloads, or from bind on a view that was already inflated. Every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. Because the
 * class is abstract, the data binding library supplies the concrete object that these calls
 * return.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public abstract class AddPropertyFeatureTextChildBinding extends ViewDataBinding {

    /**
     * Only subclasses can call this. obj is the binding component, and localEtId goes to
     * ViewDataBinding as its count of locally observed fields. The three views are stored once in
     * final fields, so a binding always points at the same views.
     */
    protected AddPropertyFeatureTextChildBinding(Object obj, View root, int localEtId,
                                                 ConstraintLayout checkChildParent,
                                                 EditText editTextFeatureCheckedChild,
                                                 TextView titleFeatureCheckedChild) {
        super(obj, root, localEtId);
        this.checkChildParent = checkChildParent;
        this.editTextFeatureCheckedChild = editTextFeatureCheckedChild;
        this.titleFeatureCheckedChild = titleFeatureCheckedChild;
    }

    public final ConstraintLayout checkChildParent;
    public final EditText editTextFeatureCheckedChild;
    public final TextView titleFeatureCheckedChild;


    /**
     * With attachToRoot false, root only supplies layout parameters and may be null. With true,
     * the inflated view is added to root. The default component is null unless
     * DataBindingUtil.setDefaultComponent has been called.
     */
    public static AddPropertyFeatureTextChildBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root,
                                                             boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets a caller pass its own binding component instead of the default one; a null component is
     * accepted.
     */
    @Deprecated
    public static AddPropertyFeatureTextChildBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root,
                                                             boolean attachToRoot,
                                                             @Nullable Object component) {
        return ViewDataBinding.<AddPropertyFeatureTextChildBinding>inflateInternal(inflater,
                R.layout.add_property_feature_text_child, root, attachToRoot, component);
    }

    /**
     * Acts like inflate(inflater, null, false), so the root view gets no layout parameters from a
     * parent container.
     */
    public static AddPropertyFeatureTextChildBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddPropertyFeatureTextChildBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<AddPropertyFeatureTextChildBinding>inflateInternal(inflater,
                R.layout.add_property_feature_text_child, null, false, component);
    }

    /**
     * The view must be the root of an inflated add_property_feature_text_child layout, because the
     * library looks up the binding by that layout id.
     */
    public static AddPropertyFeatureTextChildBinding bind(
            @NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddPropertyFeatureTextChildBinding bind(@NonNull View view,
                                                          @Nullable Object component) {
        return (AddPropertyFeatureTextChildBinding) ViewDataBinding
                .<AddPropertyFeatureTextChildBinding>bind(component, view, R.layout.add_property_feature_text_child);
    }

}
