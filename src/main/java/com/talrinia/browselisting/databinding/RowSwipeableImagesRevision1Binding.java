/*
 * Gives typed access to the four views of the swipeable image row: two image views, a play icon
 * and a progress bar, each held as a public final field. The static factories either inflate
 * row_swipeable_images_revision1 or wrap a view that has already been inflated, and each returns
 * this abstract type. No bindable variables are declared, so callers use the binding only as a set
 * of view handles.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;

public abstract class RowSwipeableImagesRevision1Binding extends ViewDataBinding {
    @NonNull
    public final ImageView ivYtThumbnail;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView thumbIv;

    /**
     * Receives views that a subclass has already resolved from the layout; _localFieldCount is the
     * number of observed variable slots the base class must reserve.
     */
    protected RowSwipeableImagesRevision1Binding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivYtThumbnail, ImageView playIcon,
        ProgressBar progressBar, ImageView thumbIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivYtThumbnail = ivYtThumbnail;
        this.playIcon = playIcon;
        this.progressBar = progressBar;
        this.thumbIv = thumbIv;
    }

    @NonNull
    public static RowSwipeableImagesRevision1Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null component, so the default binding component applies when the deprecated
        // overload runs.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static RowSwipeableImagesRevision1Binding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null);
    }

    @NonNull
    public static RowSwipeableImagesRevision1Binding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // For a view that is already inflated; the view is expected to be the root of the row
        // layout.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static RowSwipeableImagesRevision1Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // inflateInternal inflates this row layout into root, attaching it when attachToRoot is
        // true, and returns the binding created for that layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_swipeable_images_revision1, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RowSwipeableImagesRevision1Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as the overload above, with no parent and no attachment.
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_swipeable_images_revision1, null, false, component);
    }

    @Deprecated
    @NonNull
    public static RowSwipeableImagesRevision1Binding bind(@NonNull View view,
        @Nullable Object component) {
        // The base bind returns a ViewDataBinding for the given layout id, narrowed here to this
        // row's type.
        return (RowSwipeableImagesRevision1Binding)bind(component, view, R.layout.row_swipeable_images_revision1);
    }
}
