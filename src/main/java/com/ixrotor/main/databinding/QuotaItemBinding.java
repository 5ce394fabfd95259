/*
 * Binds one quota row: a ConstraintLayout parent, a guideline and two text views showing a quota
 * breakdown's tier title and total consumed. setPosition and setQuotaItem store their values, set
 * dirty bits 0x1 and 0x2, notify property change and request a rebind; invalidateAll sets 0x4.
 * executeBindings snapshots the bits and refreshes only what changed: the row background for 0x1
 * or 0x4, the texts for 0x2 or 0x4, and text gravity for 0x4. The background alternates by row
 * parity and gravity follows the is_right_to_left boolean resource.
 */
package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.bayut.bayuteg.R;
import com.talrinia.networking.models.api6.QuotaBreakdown;

@SuppressWarnings("all")
public class QuotaItemBinding extends RowZoneFactorItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The guideline is the only view found by id; slots 0 to 2 hold the parent and the two
        // text views, found by their binding tags.
        sViewsWithIds.put(R.id.guideline, 3);
    }

    public QuotaItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private QuotaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The three tagged views have their binding tags cleared after mapping, as they are only
        // needed to locate the views.
        this.drawerItemParent.setTag(null);
        this.txtUsedQuota.setTag(null);
        this.txtZone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 stands for a full rebind; the masks 0x5 and 0x6 in executeBindings both
                // include it, so every part is redrawn after this.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 181 goes to setPosition and 210 to setQuotaItem; any other id returns false. The
        // value for 181 must be a non-null Integer, since setPosition unboxes it to int.
        if (181 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (210 == variableId) {
            setQuotaItem((QuotaBreakdown) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The same id is used for the change notification as in setVariable, so observers of that
        // property hear of the new position.
        notifyPropertyChanged(181);
        super.requestRebind();
    }

    @Override
    public void setQuotaItem(@Nullable QuotaBreakdown QuotaItem) {
        this.mQuotaItem = QuotaItem;
        synchronized(this) {
            // Bit 0x2 limits the next pass to the text bindings, leaving the background and
            // gravity as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(210);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        QuotaBreakdown quotaItem = mQuotaItem;
        int drawerItemParentBackgroundColor = 0;
        java.lang.String quotaItemGetTierTitle = null;
        java.lang.String quotaItemGetTotalConsumed = null;

        // The background is recomputed when the position changed or on a full rebind.
        if ((dirtyFlags & 0x5L) != 0) {
                // odd rows are white, even rows use the alternate background color
                boolean oddPosition = ((position) % (2)) == (1);
            if((dirtyFlags & 0x5L) != 0) {
                if(oddPosition) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                drawerItemParentBackgroundColor = androidx.databinding.ViewDataBinding.getColorFromResource(drawerItemParent, oddPosition ? R.color.white : R.color.background_color_2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // A null quota item leaves both strings null, so the two text views are cleared
                // rather than left with earlier values.
                if (quotaItem != null) {
                    quotaItemGetTierTitle = quotaItem.getTierTitle();
                    quotaItemGetTotalConsumed = quotaItem.getTotalConsumed();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
                boolean txtUsedQuotaRightToLeft = this.txtUsedQuota.getResources().getBoolean(R.bool.is_right_to_left);
                boolean txtZoneRightToLeft = this.txtZone.getResources().getBoolean(R.bool.is_right_to_left);
            if((dirtyFlags & 0x4L) != 0) {
                if(txtUsedQuotaRightToLeft) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x4L) != 0) {
                if(txtZoneRightToLeft) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The resolved color is wrapped in a ColorDrawable and set as the parent's background.
            ViewBindingAdapter.setBackground(this.drawerItemParent, Converters.convertColorToDrawable(drawerItemParentBackgroundColor));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Both text views read the same resource: with is_right_to_left true they align right,
            // otherwise left.
            this.txtUsedQuota.setGravity(this.txtUsedQuota.getResources().getBoolean(R.bool.is_right_to_left) ? Gravity.RIGHT : Gravity.LEFT);
            this.txtZone.setGravity(!this.txtZone.getResources().getBoolean(R.bool.is_right_to_left) ? Gravity.LEFT : Gravity.RIGHT);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // txtUsedQuota shows the total consumed and txtZone the tier title, both taken from
            // the snapshot of the quota item.
            TextViewBindingAdapter.setText(this.txtUsedQuota, quotaItemGetTotalConsumed);
            TextViewBindingAdapter.setText(this.txtZone, quotaItemGetTierTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
