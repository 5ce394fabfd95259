/*
 * Binds the item_gridview layout, a LinearLayout tile with a description TextView and a name text
 * view, to two layout variables: a LanguageEnum and a SearchItem. The static inflate and bind
 * methods create the binding through ViewDataBinding with the item_gridview layout id. The
 * variables are set through abstract setters that the concrete subclass implements, and read back
 * through getters that return the protected fields.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;
import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.model.browsebycategory.SearchItem;

public abstract class ItemGridviewBinding extends ViewDataBinding {

    /**
     * localEtId goes to ViewDataBinding as the count of locally observed fields. The three views
     * are fixed in final fields.
     */
    protected ItemGridviewBinding(Object obj, View root, int localEtId,
                                  LinearLayout tileRoot, TextView txtDescription,
                                  AppCompatTextView txtName) {
        super(obj, root, localEtId);
        this.tileRoot = tileRoot;
        this.txtDescription = txtDescription;
        this.txtName = txtName;
    }

    /**
     * Backing field for the languageEnum variable. It is protected so the subclass's setter can
     * store into it, and it is null until something assigns it.
     */
    protected LanguageEnum mLanguageEnum;

    /**
     * Backing field for the searchItem variable, read by getSearchItem; it is null until assigned.
     */
    protected SearchItem mSearchItem;

    public final LinearLayout tileRoot;
    public final TextView txtDescription;
    public final AppCompatTextView txtName;


    /**
     * With attachToRoot false, root may be null and only provides layout parameters. The default
     * component is null unless one was set on DataBindingUtil.
     */
    public static ItemGridviewBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGridviewBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot,
                                              @Nullable Object component) {
        return ViewDataBinding.<ItemGridviewBinding>inflateInternal(inflater,
                R.layout.item_gridview, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, the same as inflate(inflater, null, false).
     */
    public static ItemGridviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGridviewBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object component) {
        return ViewDataBinding.<ItemGridviewBinding>inflateInternal(inflater,
                R.layout.item_gridview, null, false, component);
    }

    /**
     * The view must be the root of an inflated item_gridview layout.
     */
    public static ItemGridviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGridviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemGridviewBinding) ViewDataBinding
                .<ItemGridviewBinding>bind(component, view, R.layout.item_gridview);
    }


    /**
     * Only the declaration is here. getLanguageEnum reads mLanguageEnum, so it reflects this call
     * only if the implementation writes that field.
     */
    public abstract void setLanguageEnum(@Nullable LanguageEnum languageEnum);

    @Nullable
    public LanguageEnum getLanguageEnum() {
        return mLanguageEnum;
    }

    /**
     * Declared only. getSearchItem returns mSearchItem, so a null argument makes it return null
     * again, provided the implementation stores the argument.
     */
    public abstract void setSearchItem(@Nullable SearchItem searchItem);

    @Nullable
    public SearchItem getSearchItem() {
        return mSearchItem;
    }

}
