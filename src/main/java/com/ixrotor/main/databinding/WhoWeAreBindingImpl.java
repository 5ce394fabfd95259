/*
 * Concrete binding for a layout whose root LinearLayout includes a toolbar layout and holds 25
 * id-bearing views of several types. mapBindings fills 27 slots: 0 for the root, 1 for the
 * included toolbar binding, and 2 to 26 for the ids. The toolbar binding is both the only observed
 * field and a contained child. Invalidation, pending checks, the lifecycle owner and execution are
 * therefore forwarded to it, after this binding's own dirty flags are handled.
 */
package com.ixrotor.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.talrinia.pm.R;

public class WhoWeAreBindingImpl extends AboutUsFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 27 matches the size passed to mapBindings. setIncludes(0, ...) declares that the root in
        // slot 0 holds one include, tagged layout_toolbar, whose binding goes in slot 1 and is
        // inflated from R.layout.layout_toolbar.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids come from two R classes. imageView3, textView3, textView4 and imageView4 use
        // com.talrinia.pm.R, as does the included layout; all others use com.bayut.bayuteg.R.
        // Moving an id to the other module means changing its reference here.
        sViewsWithIds.put(com.bayut.bayuteg.R.id.linear_layout, 2);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.heading_who_we_are, 3);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.contraint_inner, 4);
        sViewsWithIds.put(R.id.imageView3, 5);
        sViewsWithIds.put(R.id.textView3, 6);
        sViewsWithIds.put(R.id.textView4, 7);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.textView5, 8);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.textView2, 9);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.constraint_inner_dp_left, 10);
        sViewsWithIds.put(R.id.imageView4, 11);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.textView6, 12);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.textView7, 13);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.constraint_inner_dp_right, 14);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.imageView44, 15);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.textView66, 16);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.textView77, 17);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.constraint_inner_dp_below, 18);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.imageView444, 19);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.textView666, 20);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.textView777, 21);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.constraint_inner_dp_se_below, 22);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.ivProfile, 23);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.tvName, 24);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.tvDesc, 25);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.guideline2, 26);
    }
    @NonNull
    private final android.widget.LinearLayout boundView0;

    public WhoWeAreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots: the root, the included toolbar, and 25 ids numbered 2 to 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private WhoWeAreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, reserving field 0 for the toolbar binding. The other
        // arguments follow the superclass parameter order; for example, bindings[1] is cast to
        // ToolbarBinding and bindings[2] to the LinearLayout.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[23]
            , (app.databinding.ToolbarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            );
        // Registers layoutToolbar as a contained binding, so its rebind requests are forwarded to
        // this binding.
        setContainedBinding(this.layoutToolbar);
        // The root from slot 0 is kept privately. Its tag is cleared now that mapping is done.
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, which belongs to this binding. Flag 0x1 stays clear because the
                // toolbar is invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        // Without this call, the included toolbar would keep its old bindings after invalidateAll.
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the child counts as pending here too, even when this binding's own
        // flags are 0.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same owner, so both bindings observe with one lifecycle.
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar binding, is observed. Any other id returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutToolbar((app.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(app.databinding.ToolbarBinding LayoutToolbar, int fieldId) {
        // field id 0 stands for a change of all fields
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: after construction the flags are 0x2. A whole-object change in the
                    // toolbar ORs in 0x1, giving 0x3, and returning true tells the superclass to
                    // request a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Changes to a specific field of the toolbar binding return false, so they do not mark
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change raised during the child's pass
            // sets a fresh bit instead of being wiped afterwards.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings. This binding has no expressions of its own to
        // evaluate.
        executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
