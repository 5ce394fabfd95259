/*
 * Binds the row_browse_shortcut_tile layout and exposes three tiles, each as its own
 * ItemGridviewBinding rather than as a plain view, so callers reach a tile's inner views through
 * that nested binding. The static inflate overloads all end in ViewDataBinding.inflateInternal
 * with the row layout id, and the bind overloads end in ViewDataBinding.bind. The short forms
 * supply a null component.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public abstract class BrowseShortcutTileBinding extends ViewDataBinding {

    /**
     * Each tile is a separate nested binding instance; the constructor receives tile1, tile2 and
     * tile3 in that order and stores them as given.
     */
    @NonNull
    public final ItemGridviewBinding tile1;

    @NonNull
    public final ItemGridviewBinding tile2;

    @NonNull
    public final ItemGridviewBinding tile3;

    protected BrowseShortcutTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ItemGridviewBinding tile1, ItemGridviewBinding tile2, ItemGridviewBinding tile3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tile1 = tile1;
        this.tile2 = tile2;
        this.tile3 = tile3;
    }

    @NonNull
    public static BrowseShortcutTileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static BrowseShortcutTileBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // inflate(inflater, null) resolves to the (LayoutInflater, Object) overload, which gives a
        // detached row with no parent.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static BrowseShortcutTileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BrowseShortcutTileBinding>inflateInternal(inflater, R.layout.row_browse_shortcut_tile, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static BrowseShortcutTileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<BrowseShortcutTileBinding>inflateInternal(inflater, R.layout.row_browse_shortcut_tile, null, false, component);
    }

    public static BrowseShortcutTileBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static BrowseShortcutTileBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library result to this type, so the view passed in must be the root of a
        // row_browse_shortcut_tile layout.
        return (BrowseShortcutTileBinding) bind(component, view, R.layout.row_browse_shortcut_tile);
    }
}
