/*
 * Binds the property-actions section. It is a ConstraintLayout holding delete, edit, hide,
 * deactivate, activate and share controls, a status and rejection row, ad performance statistics
 * for impressions, clicks and leads, and super hot, hot and refresh upgrade cells. A static table
 * maps view ids to slots in a 61-entry bindings array. The constructor passes 59 of those slots to
 * the superclass and keeps the root and slot 4 as private fields. invalidateAll sets bit 0x1 and
 * requests a rebind. executeBindings takes and clears the flags under the lock and, when bit 0x1
 * was set, loads four fixed drawables. There are no variables and no observed fields.
 */
package com.ixrotor.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PropertyActionsBinding extends MyPropertyActionSectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Covers slots 5 to 60 only. Slots 0 to 4 have no entry; they hold the root and the views
     * whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guideLineStart, 5);
        sViewsWithIds.put(R.id.guideLineEnd, 6);
        sViewsWithIds.put(R.id.guideline_cardviews_start, 7);
        sViewsWithIds.put(R.id.guideline_cardviews_end, 8);
        sViewsWithIds.put(R.id.lytSepratorPrice, 9);
        sViewsWithIds.put(R.id.lytRejectionResion, 10);
        sViewsWithIds.put(R.id.img_status, 11);
        sViewsWithIds.put(R.id.txt_status_reason, 12);
        sViewsWithIds.put(R.id.lytActionButtons, 13);
        sViewsWithIds.put(R.id.ll_actions, 14);
        sViewsWithIds.put(R.id.ll_actions2, 15);
        // The table mixes ids from three R classes. Each entry must use the same class as the id
        // in the layout, or the slot will not match the intended view.
        sViewsWithIds.put(com.talrinia.pm.R.id.tvDelete, 16);
        sViewsWithIds.put(R.id.fabPropertyActionHide, 17);
        sViewsWithIds.put(R.id.tvHide, 18);
        sViewsWithIds.put(R.id.ll_deactivate, 19);
        sViewsWithIds.put(R.id.fabPropertyActionDeactivate, 20);
        sViewsWithIds.put(R.id.tvPropertyActionDeactivate, 21);
        sViewsWithIds.put(R.id.ll_activate, 22);
        sViewsWithIds.put(R.id.fabPropertyActionActivate, 23);
        sViewsWithIds.put(R.id.tvPropertyActionActivate, 24);
        sViewsWithIds.put(R.id.ll_edit, 25);
        sViewsWithIds.put(R.id.tvPropertyActionEdit, 26);
        sViewsWithIds.put(R.id.ll_actionShare, 27);
        sViewsWithIds.put(R.id.fabPropertyActionShare, 28);
        sViewsWithIds.put(com.talrinia.pm.R.id.tvPropertyActionShare, 29);
        sViewsWithIds.put(R.id.ll_actions3, 30);
        sViewsWithIds.put(R.id.sepratorActionButtons, 31);
        sViewsWithIds.put(R.id.layout_add_performance, 32);
        sViewsWithIds.put(R.id.tv_ad_performance, 33);
        sViewsWithIds.put(R.id.iv_impressions, 34);
        sViewsWithIds.put(R.id.tvStatsImpressions, 35);
        sViewsWithIds.put(R.id.statsDevider, 36);
        sViewsWithIds.put(R.id.iv_clicks, 37);
        sViewsWithIds.put(R.id.tv_clicks_stats, 38);
        sViewsWithIds.put(R.id.statsDevider2, 39);
        sViewsWithIds.put(com.talrinia.pm.R.id.ll_leads_stats, 40);
        sViewsWithIds.put(R.id.iv_leads, 41);
        sViewsWithIds.put(R.id.tvStatsLeads, 42);
        sViewsWithIds.put(R.id.iv_leadss, 43);
        sViewsWithIds.put(R.id.sepratorActionButtons2, 44);
        sViewsWithIds.put(R.id.tvUpgradeYourProperty, 45);
        sViewsWithIds.put(R.id.tvLearnMore, 46);
        sViewsWithIds.put(R.id.groupSuperhot, 47);
        sViewsWithIds.put(R.id.cellSuperhot, 48);
        sViewsWithIds.put(R.id.tvCreditSuperHot, 49);
        sViewsWithIds.put(R.id.tvCreditSuperHotClick, 50);
        sViewsWithIds.put(R.id.groupHot, 51);
        sViewsWithIds.put(R.id.cellHot, 52);
        sViewsWithIds.put(R.id.txt_hot, 53);
        sViewsWithIds.put(R.id.tvCreditHot, 54);
        sViewsWithIds.put(R.id.tvCreditHotClick, 55);
        sViewsWithIds.put(R.id.groupRefresh, 56);
        sViewsWithIds.put(R.id.cellRefresh, 57);
        sViewsWithIds.put(R.id.tvCreditRefresh, 58);
        sViewsWithIds.put(R.id.tvCreditRefreshClick, 59);
        sViewsWithIds.put(R.id.bottomSeparator, 60);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.TextView mboundView4;

    private long mDirtyFlags = -1L;

    public PropertyActionsBinding(DataBindingComponent bindingComponent, View root) {
        // The count is 61 because the highest slot in the table is 60, and slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }

    private PropertyActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not slot order. The first
        // argument is slot 60 (the bottom separator) and the last is slot 12 (the status reason
        // text). Passing 0 declares no observed fields, which matches onFieldChange returning
        // false.
        super(bindingComponent, root, 0,
              (View) bindings[60],
              (FrameLayout) bindings[52],
              (LinearLayout) bindings[57],
              (FrameLayout) bindings[48],
              (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[23],
              (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[20],
              (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1],// fabPropertyActionDelete
              (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2],// fabPropertyActionEdit
              (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[17],
              (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[28],
              (Group) bindings[51],
              (Group) bindings[56],
              (Group) bindings[47],
              (View) bindings[6],
              (View) bindings[5],
              (View) bindings[8],
              (View) bindings[7],
              (android.widget.ImageView) bindings[11],
              (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[37],
              (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[34],
              (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[41],
              (android.widget.ImageView) bindings[43],
              (android.widget.LinearLayout) bindings[32],
              (android.widget.LinearLayout) bindings[27],
              (android.widget.LinearLayout) bindings[14],
              (android.widget.LinearLayout) bindings[15],
              (android.widget.LinearLayout) bindings[30],
              (android.widget.LinearLayout) bindings[22],
              (android.widget.LinearLayout) bindings[19],
              (android.widget.LinearLayout) bindings[25],
              (android.widget.LinearLayout) bindings[40],
              (android.widget.LinearLayout) bindings[13],
              (android.widget.LinearLayout) bindings[10],
              (View) bindings[9],
              (View) bindings[31],
              (View) bindings[44],
              (View) bindings[36],
              (View) bindings[39],
              (android.widget.TextView) bindings[33],
              (android.widget.TextView) bindings[38],
              (android.widget.TextView) bindings[54],
              (android.widget.TextView) bindings[55],
              (android.widget.TextView) bindings[58],
              (android.widget.TextView) bindings[59],
              (android.widget.TextView) bindings[49],
              (android.widget.TextView) bindings[50],
              (android.widget.TextView) bindings[16],
              (android.widget.TextView) bindings[18],
              (android.widget.TextView) bindings[46],
              (android.widget.TextView) bindings[24],
              (android.widget.TextView) bindings[21],
              (android.widget.TextView) bindings[26],
              (android.widget.TextView) bindings[29],
              (android.widget.TextView) bindings[35],
              (android.widget.TextView) bindings[42],
              (android.widget.TextView) bindings[3],
              (android.widget.TextView) bindings[45],
              (android.widget.TextView) bindings[53],
              (android.widget.TextView) bindings[12]);
        // Tags are cleared only on the root and on the four views that executeBindings gives
        // drawables to.
        this.fabPropertyActionDelete.setTag(null);
        this.fabPropertyActionEdit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 4 has no superclass field, so it is kept here for executeBindings to set its start
        // drawable.
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvSuperHotHead.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses. It is what makes executeBindings load
            // the drawables.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
        synchronized (this) {
            // A copy is taken and the field cleared under one lock. An invalidateAll arriving
            // during the bind sets the flag again and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x1. These drawables therefore load on the first bind and
        // again after each full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            // Each drawable is loaded through AppCompatResources with the target view's own
            // context. The icons come from two different R classes.
            ImageViewBindingAdapter.setImageDrawable(this.fabPropertyActionDelete, AppCompatResources.getDrawable(this.fabPropertyActionDelete.getContext(), com.talrinia.pm.R.drawable.ic_delete));
            ImageViewBindingAdapter.setImageDrawable(this.fabPropertyActionEdit, AppCompatResources.getDrawable(this.fabPropertyActionEdit.getContext(), com.talrinia.pm.R.drawable.ic_edit));
            // setDrawableStart places the icon at the start edge, which follows the layout
            // direction. In right-to-left layouts the icon appears on the right.
            TextViewBindingAdapter.setDrawableStart(this.mboundView4, AppCompatResources.getDrawable(this.mboundView4.getContext(), com.talrinia.pm.R.drawable.ic_refresh_filled));
            TextViewBindingAdapter.setDrawableStart(this.tvSuperHotHead, AppCompatResources.getDrawable(this.tvSuperHotHead.getContext(), com.talrinia.login.R.drawable.ic_super_hot));
        }
    }
}
