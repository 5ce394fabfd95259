/*
 * Concrete binding for the shimmer profile layout: description, title and credit strings arrive
 * through setVariable or typed setters and are written into three text views on the next binding
 * pass. Each string setter stores its value, raises one dirty bit under the lock, notifies
 * observers by its variable id and requests a rebind. executeBindings snapshots and clears the
 * bits, then writes each view whose own bit or the all-views bit 0x10 is set.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.BindingVariables;
import app.ViewId;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ShimmerProfileBindingImpl extends AbstractShimmerProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewIds;
    static {
        sIncludes = null;
        sViewIds = new SparseIntArray();
        // Ids fill slots 4 to 11; slots 1 to 3, the description, credit and price text views, come
        // from layout binding tags.
        sViewIds.put(ViewId.logo, 4);
        sViewIds.put(ViewId.rating, 5);
        sViewIds.put(ViewId.shimmer, 6);
        sViewIds.put(ViewId.divider, 7);
        sViewIds.put(ViewId.thumbnail, 8);
        sViewIds.put(ViewId.avatar, 9);
        sViewIds.put(ViewId.name, 10);
        sViewIds.put(ViewId.badge, 11);
    }
    private long dirtyFlags = -1L;
    public ShimmerProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0, three tagged text views and eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewIds));
    }
    private ShimmerProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[11]
            , (View) bindings[7]
            , (ImageView) bindings[4]
            , (ImageView) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (ShimmerFrameLayout) bindings[6]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[3]
            );
        // Clears the binding tags of the root and the three tagged text views after mapping.
        this.containerLayout.setTag(null);
        this.creditView.setTag(null);
        this.descriptionView.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the all-views bit and the highest flag, so each of the three masks in
                // executeBindings includes it.
                dirtyFlags = 0x10L;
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
        // Each id is tested in turn; a value of the wrong type throws ClassCastException, and an
        // unknown id leaves every field untouched and returns false.
        if (BindingVariables.icon == variableId) {
            setIcon((Drawable) variable);
        }
        else if (BindingVariables.profileTitle == variableId) {
            // The profileTitle variable maps to setTitle, and creditAvailable maps to
            // setCreditAvailable, which fills the credit field.
            setTitle((String) variable);
        }
        else if (BindingVariables.creditAvailable == variableId) {
            setCreditAvailable((String) variable);
        }
        else if (BindingVariables.description == variableId) {
            setDescription((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIcon(@Nullable Drawable Icon) {
        this.icon = Icon;
    }
    /**
     * Raises bit 0x2; the notification uses the profileTitle id, matching setVariable.
     */
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.profileTitle);
        super.requestRebind();
    }
    public void setDescription(@Nullable String Description) {
        this.description = Description;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.description);
        super.requestRebind();
    }
    public void setCreditAvailable(@Nullable String Credit) {
        this.credit = Credit;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.creditAvailable);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset happen together under the lock, so bits raised by a setter during the
        // writes below wait for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String description = this.description;
        java.lang.String title = this.title;
        java.lang.String credit = this.credit;

        // 0x14 is credit 0x4 plus all 0x10; for example, after setCreditAvailable alone the bits
        // are 0x4, so only the credit view is written.
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.creditView, credit);
        }
        // 0x18 is description 0x8 plus all 0x10.
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionView, description);
        }
        // 0x12 is title 0x2 plus all 0x10; the title text is written to the price view.
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.priceView, title);
        }
    }
    /* flag mapping
        flag 1 (0x2L): title
        flag 2 (0x4L): credit
        flag 3 (0x8L): description
        flag 4 (0x10L): null
    flag mapping end*/
}
