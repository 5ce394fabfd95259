/*
 * Concrete binding for a feature grid cell. The constructor maps the three views, then
 * invalidateAll sets bit 0x4 and requests a rebind. setVariable sends BR.feature and BR.language
 * to the two setters, which only store the values. onFieldChange handles local field 0 by setting
 * bit 0x1 when the whole Features object reports a change. executeBindings clears every flag and
 * writes nothing to the views.
 */
package com.talrinia.pm.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.talrinia.common.model.Features;
import com.talrinia.pm.BR;
import com.talrinia.pm.R;

public class RowGridFeaturesBindingImpl extends RowGridFeaturesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The title takes slot 1 and the remove button slot 2; slot 0 is the rlMain root, so
        // mapBindings is given 3.
        sViewsWithIds.put(R.id.tv_feature_title, 1);
        sViewsWithIds.put(R.id.ib_remove, 2);
    }

    public RowGridFeaturesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowGridFeaturesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable local field, id 0, the id that onFieldChange switches on.
        super(bindingComponent, root, 1
            , (ImageButton) bindings[2]
            , (LinearLayout) bindings[0]
            , (AppCompatTextView) bindings[1]
            );
        // Only the root's tag is cleared before setRootTag stores this binding on it.
        this.rlMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full invalidation; bit 0x1 belongs to the feature field, as
                // onChangeFeature shows.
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
        // Known ids return true; any other id returns false, so a caller can tell that this layout
        // does not declare that variable.
        if (BR.feature == variableId) {
            // A value of the wrong type throws ClassCastException here, as does a non-String for
            // language below.
            setFeature((Features) variable);
        }
        else if (BR.language == variableId) {
            setLanguage((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeature(@Nullable Features Feature) {
        // Only the field is written: no flag is set and no rebind is requested.
        this.mFeature = Feature;
    }
    @Override
    public void setLanguage(@Nullable String Language) {
        this.mLanguage = Language;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the feature; any other id falls through and reports no change.
                return onChangeFeature((Features) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFeature(Features Feature, int fieldId) {
        // Only BR._all, meaning the whole object changed, sets a bit; a change to one property
        // returns false and leaves the flags as they were.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing every bit makes hasPendingBindings false until invalidateAll or a full
            // feature change sets a bit again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
