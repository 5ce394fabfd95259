/*
 * Declares the typed binding for the property detail bottom sheet, exposing its three handle
 * frames, a blank frame, the root LinearLayout and a RecyclerView as public final fields. The
 * static inflate and bind overloads all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.property_detail_bottom_sheet. The overloads without a
 * component argument pass null as the component.
 */
package com.talrinia.browselisting.databinding;

import com.talrinia.browselisting.R;

/**
 * Abstract: the concrete subclass supplies the views in a fixed order and handles binding passes.
 */
public abstract class PropertyDetailBottomSheetBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.FrameLayout bottomSheetLeftHandle;
    public final android.widget.FrameLayout bottomSheetRightHandle;
    public final android.widget.FrameLayout bottomSheetTopHandle;
    public final android.widget.FrameLayout flBlankView;
    public final android.widget.LinearLayout propertyDetailBottomSheet;
    public final androidx.recyclerview.widget.RecyclerView rvPropertyDetail;

    /**
     * Assigns each view passed up by the subclass to its final field. Swapping two arguments of
     * the same type, such as the three handle frames, would still compile but would point fields
     * at the wrong views.
     */
    protected PropertyDetailBottomSheetBinding(Object _bindingComponent,
            android.view.View root,
            int localFieldCount, android.widget.FrameLayout bottomSheetLeftHandle,
            android.widget.FrameLayout bottomSheetRightHandle,
            android.widget.FrameLayout bottomSheetTopHandle,
            android.widget.FrameLayout flBlankView,
            android.widget.LinearLayout propertyDetailBottomSheet,
            androidx.recyclerview.widget.RecyclerView rvPropertyDetail) {
        super(_bindingComponent, root, localFieldCount);
        this.bottomSheetLeftHandle = bottomSheetLeftHandle;
        this.bottomSheetRightHandle = bottomSheetRightHandle;
        this.bottomSheetTopHandle = bottomSheetTopHandle;
        this.flBlankView = flBlankView;
        this.propertyDetailBottomSheet = propertyDetailBottomSheet;
        this.rvPropertyDetail = rvPropertyDetail;
    }

    /**
     * Resolves to the component overload with null, so the sheet is inflated with no parent and is
     * not attached.
     */
    public static PropertyDetailBottomSheetBinding inflate(
            android.view.LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * root gives the layout parameters. Attachment happens only when attachToRoot is true.
     */
    public static PropertyDetailBottomSheetBinding inflate(
            android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Deprecated. The component is forwarded unchanged.
     */
    @Deprecated
    public static PropertyDetailBottomSheetBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup root, boolean attachToRoot,
            Object component) {
        return (PropertyDetailBottomSheetBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.property_detail_bottom_sheet, root, attachToRoot, component);
    }

    /**
     * Deprecated. It always inflates unattached and without a parent.
     */
    @Deprecated
    public static PropertyDetailBottomSheetBinding inflate(
            android.view.LayoutInflater inflater,
            Object component) {
        return (PropertyDetailBottomSheetBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.property_detail_bottom_sheet, null, false, component);
    }

    /**
     * Wraps an already-inflated view. It is expected to come from this layout.
     */
    public static PropertyDetailBottomSheetBinding bind(android.view.View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Deprecated. It passes the component and view to ViewDataBinding.bind with this layout id.
     */
    @Deprecated
    public static PropertyDetailBottomSheetBinding bind(android.view.View view,
            Object component) {
        return (PropertyDetailBottomSheetBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.property_detail_bottom_sheet);
    }
}
