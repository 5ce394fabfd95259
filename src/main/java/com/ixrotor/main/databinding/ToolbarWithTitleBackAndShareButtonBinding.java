/*
 * Binds the toolbar_with_title_back_and_share_button layout, a Toolbar with back, menu and share
 * ImageButtons and a title text view, to four variables: an icon Drawable, a menu visibility flag,
 * a share button visibility int and a title String. The static inflate and bind methods create the
 * binding through ViewDataBinding with that layout id. The concrete subclass implements the
 * abstract setters, while the getters here return the protected backing fields.
 */
package com.ixrotor.main.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public abstract class ToolbarWithTitleBackAndShareButtonBinding extends ViewDataBinding {

    /**
     * The three ImageButton parameters share a type, so their order decides which button ends up
     * in which field. localEtId goes to the superclass as its count of locally observed fields.
     */
    protected ToolbarWithTitleBackAndShareButtonBinding(Object obj, View root, int localEtId,
                                                        ImageButton ibBack, ImageButton ibMenu,
                                                        ImageButton ibShare, Toolbar toolbar,
                                                        AppCompatTextView tvTitle) {
        super(obj, root, localEtId);
        this.ibBack = ibBack;
        this.ibMenu = ibMenu;
        this.ibShare = ibShare;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    /**
     * Backing field for the icon variable; it is null until a value is stored.
     */
    protected Drawable mIcon;

    /**
     * Menu visibility is held as a boolean and reads false by default, while share visibility
     * below is an int. The two buttons' visibility is therefore expressed in different forms.
     */
    protected boolean mMenuVisibility;

    /**
     * As a Java int, this defaults to 0, which is the value of View.VISIBLE if the number is used
     * as a View visibility.
     */
    protected int mShareBtnVisibility;

    /**
     * Backing field for the title; it is null until assigned.
     */
    protected String mTitle;

    public final ImageButton ibBack;
    public final ImageButton ibMenu;
    public final ImageButton ibShare;
    public final Toolbar toolbar;
    public final AppCompatTextView tvTitle;


    /**
     * With attachToRoot false, root may be null and only provides layout parameters. With true,
     * the toolbar is added to root. The default component is used.
     */
    public static ToolbarWithTitleBackAndShareButtonBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup root,
                                                                    boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarWithTitleBackAndShareButtonBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup root,
                                                                    boolean attachToRoot,
                                                                    @Nullable Object component) {
        return ViewDataBinding.<ToolbarWithTitleBackAndShareButtonBinding>inflateInternal(inflater,
                R.layout.toolbar_with_title_back_and_share_button, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, the same as inflate(inflater, null, false).
     */
    public static ToolbarWithTitleBackAndShareButtonBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarWithTitleBackAndShareButtonBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ToolbarWithTitleBackAndShareButtonBinding>inflateInternal(inflater,
                R.layout.toolbar_with_title_back_and_share_button, null, false, component);
    }

    /**
     * The view must be the root of an inflated toolbar_with_title_back_and_share_button layout.
     */
    public static ToolbarWithTitleBackAndShareButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarWithTitleBackAndShareButtonBinding bind(@NonNull View view,
                                                                 @Nullable Object component) {
        return (ToolbarWithTitleBackAndShareButtonBinding) ViewDataBinding
                .<ToolbarWithTitleBackAndShareButtonBinding>bind(component, view, R.layout.toolbar_with_title_back_and_share_button);
    }


    /**
     * Declared only. getIcon reads mIcon, so it reflects this call only if the implementation
     * writes that field.
     */
    public abstract void setIcon(@Nullable Drawable icon);

    @Nullable
    public Drawable getIcon() {
        return mIcon;
    }

    /**
     * Declared only. getMenuVisibility returns mMenuVisibility, which stays false unless the
     * implementation stores the argument there.
     */
    public abstract void setMenuVisibility(boolean menuVisibility);

    public boolean getMenuVisibility() {
        return mMenuVisibility;
    }

    /**
     * Takes a raw int, so any value is accepted at this level. getShareBtnVisibility returns
     * whatever the implementation last stored in mShareBtnVisibility, or 0 if nothing was stored.
     */
    public abstract void setShareBtnVisibility(int shareBtnVisibility);

    public int getShareBtnVisibility() {
        return mShareBtnVisibility;
    }

    /**
     * Declared only. getTitle returns mTitle, which is null until the implementation stores a
     * title.
     */
    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

}
