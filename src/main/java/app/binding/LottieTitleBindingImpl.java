/*
 * Concrete binding for the Lottie title layout: title and price strings set through setVariable or
 * the setters are copied into two text views on the next binding pass. Each setter stores its
 * value, raises its own dirty bit under the lock, notifies observers and requests a rebind.
 * executeBindings then snapshots and clears the bits and writes only the views whose bit, or the
 * all-views bit 0x8, is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.BindingVariables;
import app.ViewId;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LottieTitleBindingImpl extends AbstractLottieTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewIds;
    static {
        sIncludes = null;
        sViewIds = new SparseIntArray();
        // Registered ids fill slots 3 to 5; slots 1 and 2, the subtitle and price text views, are
        // filled from layout binding tags instead.
        sViewIds.put(ViewId.progress, 3);
        sViewIds.put(ViewId.label, 4);
        sViewIds.put(ViewId.animation, 5);
    }
    private long dirtyFlags = -1L;
    public LottieTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewIds));
    }
    private LottieTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (LottieAnimationView) bindings[5]
            , (ProgressBar) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        // Clears the binding tags of the root and the two tagged text views after mapping.
        this.containerLayout.setTag(null);
        this.priceView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the all-views bit, included in both masks tested in executeBindings.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.index == variableId) {
            // Unboxing cast: a null value here throws, unlike the two string variables.
            setIndex((int) variable);
        }
        else if (BindingVariables.title == variableId) {
            setTitle((String) variable);
        }
        else if (BindingVariables.price == variableId) {
            setPrice((String) variable);
        }
        else {
            // An unknown id leaves every field untouched and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setIndex(int Index) {
        this.index = Index;
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.title);
        super.requestRebind();
    }
    public void setPrice(@Nullable String Price) {
        this.price = Price;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.price);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and resets the bits inside the lock, so a setter running meanwhile raises a fresh
        // bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;
        String price = this.price;
        // 0xc is price 0x4 or all 0x8; for example, after setPrice alone the bits are 0x4, 0x4 &
        // 0xc is nonzero, and only the price view is written.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.priceView, price);
        }
        // 0xa is title 0x2 or all 0x8; the title string goes to the subtitle view, not the title
        // view.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, title);
        }
    }
    /* flag mapping
        flag 1 (0x2L): title
        flag 2 (0x4L): price
        flag 3 (0x8L): null
    flag mapping end*/
}
