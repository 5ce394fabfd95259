/*
 * Describes the save-search dialog binding: the close image, the name edit field, the submit text
 * and the title are public fields, and two bindable variables hold the view model and whether the
 * search is already saved. Setters are declared without bodies, while the getters return whatever
 * value is stored in the protected fields. The static factories inflate save_search_dialog or wrap
 * an inflated view of it.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.listing.viewmodel.SaveSearchesViewModelRevision1;

public abstract class SaveSearchDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView crossBtn;
    @NonNull
    public final AppCompatEditText nameEt;
    @NonNull
    public final TextView submitBtn;
    @NonNull
    public final TextView title;

    @Bindable
    protected SaveSearchesViewModelRevision1 mVm;
    /**
     * A primitive field, so it reads false until a value is set.
     */
    @Bindable
    protected boolean mIsSearchSaved;

    protected SaveSearchDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView crossBtn, AppCompatEditText nameEt, TextView submitBtn,
        TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.crossBtn = crossBtn;
        this.nameEt = nameEt;
        this.submitBtn = submitBtn;
        this.title = title;
    }

    /**
     * Declared without a body; a concrete binding decides how a new view model reaches the views.
     */
    public abstract void setVm(@Nullable SaveSearchesViewModelRevision1 vm);

    @Nullable
    public SaveSearchesViewModelRevision1 getVm() {
        return mVm;
    }

    public abstract void setIsSearchSaved(boolean isSearchSaved);

    /**
     * Returns the last stored flag without triggering a binding pass.
     */
    public boolean getIsSearchSaved() {
        return mIsSearchSaved;
    }

    @NonNull
    public static SaveSearchDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component to the deprecated overload.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static SaveSearchDialogBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // No parent and no attachment: the dialog root is inflated on its own.
        return inflate(inflater, null);
    }

    @NonNull
    public static SaveSearchDialogBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Wraps an existing view, which is expected to be the root of the dialog layout.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static SaveSearchDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the dialog layout into root, attaching it only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.save_search_dialog, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SaveSearchDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.inflateInternal(inflater, R.layout.save_search_dialog, null, false, component);
    }

    @Deprecated
    @NonNull
    public static SaveSearchDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a ViewDataBinding for the dialog layout id, narrowed here to this
        // type.
        return (SaveSearchDialogBinding)bind(component, view, R.layout.save_search_dialog);
    }
}
