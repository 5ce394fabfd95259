/*
 * Concrete binding for bottom_sheet_alert. The constructor resolves the layout's views into an
 * array, hands them to BottomSheetAlertBinding, then schedules a first rebind. It has no variables
 * or observable fields, so its only binding work is the one-time setup in executeBindings. That
 * setup puts an error icon at the start of the title and styles the message with a spannable
 * string. mDirtyFlags, guarded by this, records whether that setup is still pending.
 */
package com.talrinia.browselisting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.talrinia.browselisting.R;
import com.talrinia.common.util.StringUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

@SuppressWarnings("unchecked")
public class BottomSheetAlertBindingImpl extends BottomSheetAlertBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the IDs of views that carry no binding expression to their slots in the bindings
        // array; slots 0 to 2 belong to the root and the two views that have expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptySpace, 3);
        sViewsWithIds.put(R.id.close_ib, 4);
        sViewsWithIds.put(R.id.divider_title, 5);
        sViewsWithIds.put(R.id.btnConfirm, 6);
    }

    /**
     * Starts as -1 so every bit reads dirty until invalidateAll in the constructor narrows it to
     * the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public BottomSheetAlertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count, indexes 0 to 6, one for each view passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BottomSheetAlertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes are fixed by the mapping: 0 is the root ConstraintLayout, 1 the title, 2 the
        // message, and 3 to 6 the views listed in sViewsWithIds; a wrong index would cast the
        // wrong view.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (ImageButton) bindings[4]
            , (View) bindings[5]
            , (View) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the tags that data binding used to locate these three views.
        this.selectionConstraint.setTag(null);
        this.selectionTitleTv.setTag(null);
        this.tvMsg.setTag(null);

        setRootTag(root);
        // Sets the setup bit and requests the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, because nothing in this layout changes after setup.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared together under the lock, so a concurrent invalidateAll is
            // either handled in this pass or starts another one; it is never lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Holds only after invalidateAll; a pass with no new invalidation does no work.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.selectionTitleTv, AppCompatResources.getDrawable(this.selectionTitleTv.getContext(), R.drawable.ic_error_alert));
            // The message and its span text come from string resources, the span is coloured with
            // text_color_span, and the terms URL string is passed along with fixed remaining
            // arguments.
            com.talrinia.common.util.StringUtils.setSpannableString(this.tvMsg, this.tvMsg.getResources().getString(R.string.lbl_my_property_delete_alert_msg), this.tvMsg.getResources().getString(R.string.lbl_my_property_delete_alert_msg_span)
                    , getColorFromResource(tvMsg, R.color.text_color_span), false, this.tvMsg.getResources().getString(R.string.STR_TERMS_CONDITION_URL), 0f, false, null, null, 0, 0
                    );
        }
    }
}
