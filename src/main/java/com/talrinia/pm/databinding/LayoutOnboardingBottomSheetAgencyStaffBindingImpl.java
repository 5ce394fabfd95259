/*
 * Concrete binding for the agency-staff onboarding sheet. Its constructor has mapBindings collect
 * 31 views into an array, hands 30 of them to the parent's fields and keeps the root
 * ConstraintLayout itself. The class binds no variables and writes no views, so its dirty-flag
 * cycle only records that a pass is due: invalidateAll sets the single flag bit and
 * executeBindings clears it. The view fields are set once here, and no method in the class changes
 * them afterwards.
 */
package com.talrinia.pm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;

public class LayoutOnboardingBottomSheetAgencyStaffBindingImpl extends LayoutOnboardingBottomSheetAgencyStaffBinding {

    /**
     * No included layouts are wired into this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps 30 resource ids to slots 1 to 30; slot 0, the root, has no entry here and is not looked
     * up by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.onBoardingItem1, 1);
        sViewsWithIds.put(R.id.onBoardingItem2, 2);
        sViewsWithIds.put(R.id.handle, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.ivClose, 6);
        sViewsWithIds.put(R.id.tvTotalCredits, 7);
        sViewsWithIds.put(R.id.totalCredits, 8);
        sViewsWithIds.put(R.id.llSetAllOnBoard, 9);
        sViewsWithIds.put(R.id.etSetAllOnboard, 10);
        sViewsWithIds.put(R.id.maxLimitButton, 11);
        sViewsWithIds.put(R.id.tvApplyAllOnboard, 12);
        sViewsWithIds.put(R.id.recyclerContainer, 13);
        sViewsWithIds.put(R.id.staffDetailsLabel1, 14);
        sViewsWithIds.put(R.id.staffDetailsLabel2, 15);
        sViewsWithIds.put(R.id.guideline, 16);
        sViewsWithIds.put(R.id.view14, 17);
        sViewsWithIds.put(R.id.cardViewItem, 18);
        sViewsWithIds.put(R.id.nameContainer, 19);
        sViewsWithIds.put(R.id.ivStaffImage, 20);
        sViewsWithIds.put(R.id.tvStaffName, 21);
        sViewsWithIds.put(R.id.llSetAll1, 22);
        sViewsWithIds.put(R.id.etStaffCredits, 23);
        sViewsWithIds.put(R.id.maxCreditButton, 24);
        sViewsWithIds.put(R.id.rvStaff, 25);
        sViewsWithIds.put(R.id.errorText2, 26);
        sViewsWithIds.put(R.id.linearLayout3, 27);
        sViewsWithIds.put(R.id.btnConfirm, 28);
        sViewsWithIds.put(R.id.layout1, 29);
        sViewsWithIds.put(R.id.layout2, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutOnboardingBottomSheetAgencyStaffBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 slots: the root at 0 plus the 30 id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private LayoutOnboardingBottomSheetAgencyStaffBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: btnConfirm is slot 28
        // yet comes first. Swapping two slots of the same type would put the wrong view in a field
        // without any error.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (android.widget.LinearLayout) bindings[18]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[26]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[29]
            , (androidx.constraintlayout.widget.Group) bindings[30]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[19]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[17]
            );
        // The parent has no field for slot 0, so the root is held here and its tag is cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class uses, so setting it marks the whole binding as
                // due.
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
        // No variable id is dispatched here; both arguments are ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, because the parent was given a local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag. No view depends on any value, so hasPendingBindings turns false
        // after this pass without any view being written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
