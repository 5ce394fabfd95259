/*
 * Binds the nav_header_home layout, which has one login-name TextView, to two variables: a boolean
 * login flag and an ObservableField holding the user name. The static inflate and bind methods
 * reach ViewDataBinding with the nav_header_home layout id. The concrete subclass implements the
 * abstract setters, while the getters here return the protected fields.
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
import androidx.databinding.ObservableField;

import com.bayut.bayuteg.R;

public abstract class NavHeaderHomeBinding extends ViewDataBinding {

    /**
     * localEtId goes to ViewDataBinding as its count of locally observed fields; the only view
     * field is the login-name TextView.
     */
    protected NavHeaderHomeBinding(Object obj, View root, int localEtId,
                                   TextView tvLoginName) {
        super(obj, root, localEtId);
        this.tvLoginName = tvLoginName;
    }

    /**
     * Backing field for isUserLoggedIn. As a Java boolean, it reads false until a value is stored.
     */
    protected boolean mIsUserLoggedIn;

    /**
     * Type ObservableField as declared; null until setUserName is called.
     */
    protected ObservableField<String> mUserName;

    public final TextView tvLoginName;


    /**
     * With attachToRoot false, root may be null and only supplies layout parameters. The default
     * component from DataBindingUtil is used.
     */
    public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot,
                                               @Nullable Object component) {
        return ViewDataBinding.<NavHeaderHomeBinding>inflateInternal(inflater,
                R.layout.nav_header_home, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, the same as inflate(inflater, null, false).
     */
    public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
        return ViewDataBinding.<NavHeaderHomeBinding>inflateInternal(inflater,
                R.layout.nav_header_home, null, false, component);
    }

    /**
     * The view must be the root of an inflated nav_header_home layout.
     */
    public static NavHeaderHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NavHeaderHomeBinding bind(@NonNull View view, @Nullable Object component) {
        return (NavHeaderHomeBinding) ViewDataBinding
                .<NavHeaderHomeBinding>bind(component, view, R.layout.nav_header_home);
    }


    /**
     * Declared only. getIsUserLoggedIn returns mIsUserLoggedIn, so it stays false unless the
     * implementation writes that field.
     */
    public abstract void setIsUserLoggedIn(boolean isUserLoggedIn);

    public boolean getIsUserLoggedIn() {
        return mIsUserLoggedIn;
    }

    /**
     * Takes the ObservableField itself rather than a String. If the implementation observes it,
     * later set calls on that field can reach the header without calling setUserName again.
     */
    public abstract void setUserName(@Nullable ObservableField<String> userName);

    @Nullable
    public ObservableField<String> getUserName() {
        return mUserName;
    }

}
