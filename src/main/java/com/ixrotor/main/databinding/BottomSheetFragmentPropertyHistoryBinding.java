/*
 * Holds the views of the bottom_sheet_fragment_property_history layout. These are three
 * FrameLayout handles, an error anchor with a retry TextView, a ComposeView, a gradient overlay
 * View and two history text views, all inside a ConstraintLayout. Instances come only from the
 * static inflate and bind methods, which all end in ViewDataBinding with the same layout id.
 * Because the class is abstract, the data binding library supplies the concrete subclass. The
 * fields are final and set once, so a binding keeps the same views for its whole life.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public abstract class BottomSheetFragmentPropertyHistoryBinding extends ViewDataBinding {

    /**
     * The views are taken by position. bottomSheetLeftHandle, bottomSheetRightHandle and handle
     * share the FrameLayout type, and tvHistoryBadge and tvHistoryDetail share AppCompatTextView.
     * Passing them in another order would therefore compile, but would silently put views in the
     * wrong fields.
     */
    protected BottomSheetFragmentPropertyHistoryBinding(Object obj, View root, int localEtId,
                                                        RelativeLayout anchorError,
                                                        FrameLayout bottomSheetLeftHandle,
                                                        FrameLayout bottomSheetRightHandle,
                                                        ComposeView composeView, View gradientOverlay,
                                                        FrameLayout handle,
                                                        ConstraintLayout propertyHistoryBottomSheet,
                                                        AppCompatTextView tvHistoryBadge,
                                                        AppCompatTextView tvHistoryDetail,
                                                        TextView tvRetry) {
        super(obj, root, localEtId);
        this.anchorError = anchorError;
        this.bottomSheetLeftHandle = bottomSheetLeftHandle;
        this.bottomSheetRightHandle = bottomSheetRightHandle;
        this.composeView = composeView;
        this.gradientOverlay = gradientOverlay;
        this.handle = handle;
        this.propertyHistoryBottomSheet = propertyHistoryBottomSheet;
        this.tvHistoryBadge = tvHistoryBadge;
        this.tvHistoryDetail = tvHistoryDetail;
        this.tvRetry = tvRetry;
    }

    /**
     * The container tied to the error state; tvRetry is held as its own field so callers can
     * attach a click listener without searching the view tree.
     */
    public final RelativeLayout anchorError;
    public final FrameLayout bottomSheetLeftHandle;
    public final FrameLayout bottomSheetRightHandle;
    /**
     * Compose content is attached by calling setContent on this view; nothing in this class does
     * so.
     */
    public final ComposeView composeView;
    /**
     * Kept as a plain View, because the binding needs nothing beyond visibility and layout calls
     * on it.
     */
    public final View gradientOverlay;
    public final FrameLayout handle;
    public final ConstraintLayout propertyHistoryBottomSheet;
    public final AppCompatTextView tvHistoryBadge;
    public final AppCompatTextView tvHistoryDetail;
    public final TextView tvRetry;


    /**
     * With attachToRoot false, root may be null and only provides layout parameters. With true,
     * the inflated view is added to root. The default component is used, which is null unless one
     * has been set on DataBindingUtil.
     */
    public static BottomSheetFragmentPropertyHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup root,
                                                                    boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes an explicit binding component, which may be null, straight to inflateInternal with
     * this layout's id.
     */
    @Deprecated
    public static BottomSheetFragmentPropertyHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup root,
                                                                    boolean attachToRoot,
                                                                    @Nullable Object component) {
        return ViewDataBinding.<BottomSheetFragmentPropertyHistoryBinding>inflateInternal(inflater,
                R.layout.bottom_sheet_fragment_property_history, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, the same as inflate(inflater, null, false).
     */
    public static BottomSheetFragmentPropertyHistoryBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetFragmentPropertyHistoryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<BottomSheetFragmentPropertyHistoryBinding>inflateInternal(inflater,
                R.layout.bottom_sheet_fragment_property_history, null, false, component);
    }

    /**
     * Wraps a view that is already inflated. It must be the root of a
     * bottom_sheet_fragment_property_history layout for the lookup by layout id to succeed.
     */
    public static BottomSheetFragmentPropertyHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetFragmentPropertyHistoryBinding bind(@NonNull View view,
                                                                 @Nullable Object component) {
        return (BottomSheetFragmentPropertyHistoryBinding) ViewDataBinding
                .<BottomSheetFragmentPropertyHistoryBinding>bind(component, view, R.layout.bottom_sheet_fragment_property_history);
    }

}
