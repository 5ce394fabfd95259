/*
 * Declares the typed binding for the property detail DLD verification bottom sheet, exposing a
 * header text view, a handle view and a text view as public final fields. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.property_detail_dld_verification_bottom_sheet and casts the result to this type.
 */
package com.talrinia.browselisting.databinding;

import com.talrinia.browselisting.R;

/**
 * Abstract: a concrete subclass supplies the views and the binding logic.
 */
public abstract class PropertyDetailDldVerificationBottomSheetBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView dldTypeHeader;
    public final android.view.View handle;
    public final android.widget.TextView providedByDld;

    /**
     * Stores the three views handed up by the subclass. Because the fields are final, they cannot
     * change afterwards.
     */
    protected PropertyDetailDldVerificationBottomSheetBinding(Object _bindingComponent,
            android.view.View root,
            int localFieldCount, androidx.appcompat.widget.AppCompatTextView dldTypeHeader,
            android.view.View handle, android.widget.TextView providedByDld) {
        super(_bindingComponent, root, localFieldCount);
        this.dldTypeHeader = dldTypeHeader;
        this.handle = handle;
        this.providedByDld = providedByDld;
    }

    /**
     * The two-argument call selects the component overload with null, so the sheet is inflated
     * with no parent and is not attached.
     */
    public static PropertyDetailDldVerificationBottomSheetBinding inflate(
            android.view.LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * root supplies layout parameters. The view is attached to root only when attachToRoot is
     * true.
     */
    public static PropertyDetailDldVerificationBottomSheetBinding inflate(
            android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Deprecated. The component goes straight to inflateInternal.
     */
    @Deprecated
    public static PropertyDetailDldVerificationBottomSheetBinding inflate(
            android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot, Object component) {
        return (PropertyDetailDldVerificationBottomSheetBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.property_detail_dld_verification_bottom_sheet, root, attachToRoot, component);
    }

    /**
     * Deprecated. It always inflates unattached and without a parent.
     */
    @Deprecated
    public static PropertyDetailDldVerificationBottomSheetBinding inflate(
            android.view.LayoutInflater inflater,
            Object component) {
        return (PropertyDetailDldVerificationBottomSheetBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.property_detail_dld_verification_bottom_sheet, null, false, component);
    }

    /**
     * Binds a view that has already been inflated from this layout.
     */
    public static PropertyDetailDldVerificationBottomSheetBinding bind(android.view.View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Deprecated. It forwards the component and view together with this layout id.
     */
    @Deprecated
    public static PropertyDetailDldVerificationBottomSheetBinding bind(android.view.View view,
            Object component) {
        return (PropertyDetailDldVerificationBottomSheetBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.property_detail_dld_verification_bottom_sheet);
    }
}
