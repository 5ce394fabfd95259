/*
 * Declares the typed view handles, the five variables and the static factories for the
 * dialog_ranges layout. The public factories supply the default DataBindingComponent and forward
 * to deprecated overloads. Those overloads call ViewDataBinding.bind or inflateInternal with
 * R.layout.dialog_ranges. A subclass passes the views in through the protected constructor and
 * implements the five abstract setters, which write the protected m-fields. The getters only read
 * those fields back.
 */
package com.talrinia.browselisting.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;

/**
* This class supports the `data binding` layout dialog_ranges.
*/
public abstract class DialogRangesBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public static DialogRangesBinding bind(@NonNull android.view.View view) {
        // Returns the binding for a view that was already inflated from dialog_ranges.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogRangesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated tree is added to root. When it is false, root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogRangesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not resolved against a container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRangesBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast assumes that ViewDataBinding resolves this layout id to a DialogRangesBinding.
        return (DialogRangesBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_ranges);
    }

    @Deprecated
    public static DialogRangesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_ranges, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static DialogRangesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the returned view tree is detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_ranges, null, false, bindingComponent);
    }

    // variables
    public abstract void setMinHint(@Nullable java.lang.String minHint);
    /**
     * maxValue and minValue are raw ObservableFields. The implementation casts their contents to
     * String when binding, so they must hold strings or null.
     */
    public abstract void setMaxValue(@Nullable androidx.databinding.ObservableField maxValue);
    /**
     * The RangesDialog is the target of the close, done and reset clicks.
     */
    public abstract void setRangesDialog(@Nullable com.talrinia.browselisting.listing.ui.dialog.RangesDialog rangesDialog);
    public abstract void setMinValue(@Nullable androidx.databinding.ObservableField minValue);
    public abstract void setMaxHint(@Nullable java.lang.String maxHint);
    // getters
    @Nullable
    public java.lang.String getMinHint() { return mMinHint; };
    /**
     * Each getter returns the last value given to its setter, or null if none was given.
     */
    @Nullable
    public androidx.databinding.ObservableField getMaxValue() { return mMaxValue; };
    @Nullable
    public com.talrinia.browselisting.listing.ui.dialog.RangesDialog getRangesDialog() { return mRangesDialog; };
    @Nullable
    public androidx.databinding.ObservableField getMinValue() { return mMinValue; };
    @Nullable
    public java.lang.String getMaxHint() { return mMaxHint; };

    // viewDataBinding
    @NonNull
    public final android.widget.ImageButton closeIb;
    /**
     * The view fields are final and assigned once in the constructor. They are annotated non-null
     * for this layout.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView doneTv;
    @NonNull
    public final com.talrinia.common.ui.InputText maxEt;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView maxRecycler;
    @NonNull
    public final android.widget.EditText minEt;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView minRecycler;
    @NonNull
    public final android.widget.TextView resetTv;
    @NonNull
    public final android.widget.TextView textView21;
    @NonNull
    public final android.widget.TextView textView22;
    // variables
    protected java.lang.String mMinHint;
    /**
     * These fields are protected so the subclass setters can write them and the getters here can
     * read them.
     */
    protected androidx.databinding.ObservableField mMaxValue;
    protected com.talrinia.browselisting.listing.ui.dialog.RangesDialog mRangesDialog;
    protected androidx.databinding.ObservableField mMinValue;
    protected java.lang.String mMaxHint;

    /**
     * localFieldCount tells ViewDataBinding how many observable slots to track. The implementation
     * passes 2, one for each ObservableField.
     */
    protected DialogRangesBinding(@Nullable Object bindingComponent, @NonNull android.view.View root, int localFieldCount
        , @NonNull android.widget.ImageButton closeIb, @NonNull androidx.appcompat.widget.AppCompatTextView doneTv, @NonNull com.talrinia.common.ui.InputText maxEt, @NonNull androidx.recyclerview.widget.RecyclerView maxRecycler, @NonNull android.widget.EditText minEt, @NonNull androidx.recyclerview.widget.RecyclerView minRecycler, @NonNull android.widget.TextView resetTv, @NonNull android.widget.TextView textView21, @NonNull android.widget.TextView textView22) {
        super(bindingComponent, root, localFieldCount);
        this.closeIb = closeIb;
        this.doneTv = doneTv;
        this.maxEt = maxEt;
        this.maxRecycler = maxRecycler;
        this.minEt = minEt;
        this.minRecycler = minRecycler;
        this.resetTv = resetTv;
        this.textView21 = textView21;
        this.textView22 = textView22;
    }
}
