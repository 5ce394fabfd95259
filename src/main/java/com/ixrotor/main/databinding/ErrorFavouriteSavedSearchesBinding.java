/*
 * Binds the error layout for favourite saved searches to typed references: a retry button, two
 * detail text views, an image, a guideline and the constraint root. Callers get an instance by
 * inflating the layout through an inflate overload or by wrapping an already inflated view with
 * bind. The short overloads fill in a null binding component and pass on to the component-taking
 * versions, which name the layout resource and cast the base class result to this type.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.bayut.bayuteg.R;

public abstract class ErrorFavouriteSavedSearchesBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintError;
    @NonNull
    public final Guideline guideline13;
    @NonNull
    public final Button searchAgainBtn;
    @NonNull
    public final TextView searchResultErrorDetail;
    @NonNull
    public final TextView searchResultErrorDetail2;
    @NonNull
    public final ImageView searchResultErrorIv;
    /**
     * Hands the component, root and local field count to the base class, then stores the view
     * references exactly as the caller supplies them, with no lookup of its own.
     */
    protected ErrorFavouriteSavedSearchesBinding(Object _bindingComponent, View _root,
                                                 int _localFieldCount,
                                                 ConstraintLayout constraintError, Guideline guideline13,
                                                 Button searchAgainBtn, TextView searchResultErrorDetail,
                                                 TextView searchResultErrorDetail2, ImageView searchResultErrorIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintError = constraintError;
        this.guideline13 = guideline13;
        this.searchAgainBtn = searchAgainBtn;
        this.searchResultErrorDetail = searchResultErrorDetail;
        this.searchResultErrorDetail2 = searchResultErrorDetail2;
        this.searchResultErrorIv = searchResultErrorIv;
    }

    /**
     * Passes a null binding component to the four-argument overload; the parent and attach flag go
     * through unchanged.
     */
    @NonNull
    public static ErrorFavouriteSavedSearchesBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup viewGroup, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, viewGroup, attachToRoot, null);
    }

    /**
     * Trace: inflate(inflater) calls inflate(inflater, null), which resolves to the two-argument
     * component overload, so the layout inflates with no parent and attachToRoot false.
     */
    @NonNull
    public static ErrorFavouriteSavedSearchesBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ErrorFavouriteSavedSearchesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The cast succeeds only when the binding returned for this layout resource is of this
        // type; otherwise a ClassCastException is thrown here.
        return (ErrorFavouriteSavedSearchesBinding) inflateInternal(inflater, R.layout.layout_error_favourite_saved_searches, viewGroup, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ErrorFavouriteSavedSearchesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return (ErrorFavouriteSavedSearchesBinding) inflateInternal(inflater, R.layout.layout_error_favourite_saved_searches, null, false, _bindingComponent);
    }

    /**
     * For a view already inflated from this layout; supplies a null component and delegates to the
     * two-argument bind.
     */
    public static ErrorFavouriteSavedSearchesBinding bind(@NonNull View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ErrorFavouriteSavedSearchesBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // Same cast rule as inflation: the view must come from this layout resource, or the cast
        // fails.
        return (ErrorFavouriteSavedSearchesBinding)bind(_bindingComponent, view, R.layout.layout_error_favourite_saved_searches);
    }
}
