/*
 * Declares the typed binding for the off-plan rail bottom sheet and exposes five of its views as
 * public final fields. Each static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout resource and casts the result to this type.
 */
package com.talrinia.browselisting.databinding;

import com.talrinia.browselisting.R;

/**
 * Abstract: the concrete subclass supplies the view lookup and the binding logic.
 */
public abstract class OffplanRailBottomSheetBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.FrameLayout handle;
    public final android.widget.TextView tvNewResale;
    public final androidx.appcompat.widget.AppCompatTextView tvOffplanBadge;
    public final androidx.appcompat.widget.AppCompatTextView tvOffplanDetail;
    public final android.view.View vDivider;

    /**
     * Stores the views handed up by the subclass. The fields are final, so they cannot be swapped
     * after construction.
     */
    protected OffplanRailBottomSheetBinding(Object _bindingComponent,
            android.view.View root,
            int localFieldCount, android.widget.FrameLayout handle,
            android.widget.TextView tvNewResale,
            androidx.appcompat.widget.AppCompatTextView tvOffplanBadge,
            androidx.appcompat.widget.AppCompatTextView tvOffplanDetail, android.view.View vDivider) {
        super(_bindingComponent, root, localFieldCount);
        this.handle = handle;
        this.tvNewResale = tvNewResale;
        this.tvOffplanBadge = tvOffplanBadge;
        this.tvOffplanDetail = tvOffplanDetail;
        this.vDivider = vDivider;
    }

    /**
     * Two arguments resolve to the overload that takes a component, so the sheet is inflated with
     * no parent and is not attached.
     */
    public static OffplanRailBottomSheetBinding inflate(
            android.view.LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Inflates against root, which supplies layout parameters. The view is added to root only when
     * attachToRoot is true.
     */
    public static OffplanRailBottomSheetBinding inflate(
            android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Marked deprecated. The component is passed through unchanged to inflateInternal.
     */
    @Deprecated
    public static OffplanRailBottomSheetBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup root, boolean attachToRoot,
            Object component) {
        return (OffplanRailBottomSheetBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.offplan_rail_bottom_sheet, root, attachToRoot, component);
    }

    /**
     * Always inflates without a parent and without attaching.
     */
    @Deprecated
    public static OffplanRailBottomSheetBinding inflate(
            android.view.LayoutInflater inflater,
            Object component) {
        return (OffplanRailBottomSheetBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.offplan_rail_bottom_sheet, null, false, component);
    }

    /**
     * Wraps a view that is already inflated. It is expected to come from this layout resource.
     */
    public static OffplanRailBottomSheetBinding bind(android.view.View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Marked deprecated. The component and view go straight to ViewDataBinding.bind with this
     * layout id.
     */
    @Deprecated
    public static OffplanRailBottomSheetBinding bind(android.view.View view,
            Object component) {
        return (OffplanRailBottomSheetBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.offplan_rail_bottom_sheet);
    }
}
