/*
 * Binds the sections layout by wiring seven includes of the section-button layout under a root
 * LinearLayout. The static block registers the includes, mapBindings fills an eight-slot array,
 * and the private constructor hands slots 1 to 7 to the base fields and registers each as a
 * contained binding. Each child is tracked as a local field from 0 to 6; a child change for
 * BR._all sets that child's bit in mDirtyFlags through onFieldChange. The other overrides fan out
 * to all seven children, because this layout binds no expressions of its own.
 */
package com.talrinia.browselisting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talrinia.browselisting.BR;
import com.talrinia.browselisting.R;

public class PropertyDetailSectionsViewBindingImpl extends PropertyDetailSectionsViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots are tracked: index 0 is the root LinearLayout and indices 1 to 7 are the
        // included sections.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The three arrays are parallel: entry i gives an include's layout name, its binding slot
        // (from intArray) and its layout resource id.
        String[] includeLayouts = {
                "property_details_section_button_layout",  // 1
                "property_details_section_button_layout",  // 2
                "property_details_section_button_layout",  // 3
                "property_details_section_button_layout",  // 4
                "property_details_section_button_layout",  // 5
                "property_details_section_button_layout",  // 6
                "property_details_section_button_layout"   // 7
        };
        int[] includeLayoutsIds = {
                R.layout.property_details_section_button_layout,
                R.layout.property_details_section_button_layout,
                R.layout.property_details_section_button_layout,
                R.layout.property_details_section_button_layout,
                R.layout.property_details_section_button_layout,
                R.layout.property_details_section_button_layout,
                R.layout.property_details_section_button_layout
        };
        int[] intArray = {
                1,  // 1
                2,  // 2
                3,  // 3
                4,  // 4
                5,  // 5
                6,  // 6
                7   // 7
        };
        // The first argument, 0, attaches all seven includes to the view in slot 0, the root.
        sIncludes.setIncludes(0, includeLayouts, intArray, includeLayoutsIds);
        // No views are looked up by id; every entry in the bindings array comes from the root or
        // the includes.
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout boundView0;
    // runtime
    private long mDirtyFlags = -1L;

    public PropertyDetailSectionsViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns the 8-entry array that the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PropertyDetailSectionsViewBindingImpl(DataBindingComponent bindingComponent, View root,
                                                  Object[] bindings) {
        // Slot order differs from parameter order. For example, slot 2 becomes
        // layoutCommuteSection and slot 1 becomes layoutMapsSection. Reordering the includes in
        // the layout means this mapping has to change with them.
        super(bindingComponent, root, 7
                , (com.talrinia.browselisting.databinding.PropertyDetailsSectionButtonLayoutBinding) bindings[2]
                , (com.talrinia.browselisting.databinding.PropertyDetailsSectionButtonLayoutBinding) bindings[7]
                , (com.talrinia.browselisting.databinding.PropertyDetailsSectionButtonLayoutBinding) bindings[5]
                , (com.talrinia.browselisting.databinding.PropertyDetailsSectionButtonLayoutBinding) bindings[3]
                , (com.talrinia.browselisting.databinding.PropertyDetailsSectionButtonLayoutBinding) bindings[1]
                , (com.talrinia.browselisting.databinding.PropertyDetailsSectionButtonLayoutBinding) bindings[4]
                , (com.talrinia.browselisting.databinding.PropertyDetailsSectionButtonLayoutBinding) bindings[6]
        );
        // Registering each child as a contained binding links it to this parent, which is how its
        // changes reach onFieldChange.
        setContainedBinding(this.layoutCommuteSection);
        setContainedBinding(this.layoutFloorPlanSection);
        setContainedBinding(this.layoutHomeLoanSection);
        setContainedBinding(this.layoutLocationNearbySection);
        setContainedBinding(this.layoutMapsSection);
        setContainedBinding(this.layoutMortgageSection);
        setContainedBinding(this.layoutTrendIndicesSection);
        this.boundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag, and setRootTag then associates the root view with this binding.
        this.boundView0.setTag(null);
        setRootTag(root);
        // Marks this binding and every child dirty and schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Bit map for the handlers: local field 0 uses 0x1, 1 uses 0x2, and so on up to 6 using 0x40,
     * while invalidateAll uses 0x80. Each handler reacts only to BR._all; any other field id
     * returns false and leaves the flags unchanged.
     */
    private boolean onChangeLayoutLocationNearbySection(
            com.talrinia.browselisting.databinding.PropertyDetailsSectionButtonLayoutBinding LayoutLocationNearbySection,
            int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutMortgageSection(
            com.talrinia.browselisting.databinding.PropertyDetailsSectionButtonLayoutBinding LayoutMortgageSection,
            int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutCommuteSection(
            com.talrinia.browselisting.databinding.PropertyDetailsSectionButtonLayoutBinding LayoutCommuteSection,
            int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutHomeLoanSection(
            com.talrinia.browselisting.databinding.PropertyDetailsSectionButtonLayoutBinding LayoutHomeLoanSection,
            int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutTrendIndicesSection(
            com.talrinia.browselisting.databinding.PropertyDetailsSectionButtonLayoutBinding LayoutTrendIndicesSection,
            int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutFloorPlanSection(
            com.talrinia.browselisting.databinding.PropertyDetailsSectionButtonLayoutBinding LayoutFloorPlanSection,
            int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutMapsSection(
            com.talrinia.browselisting.databinding.PropertyDetailsSectionButtonLayoutBinding LayoutMapsSection,
            int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read because there are no expressions here; all
            // real work runs in the children below.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings immediately in a fixed order: maps, commute,
        // location, mortgage, home loan, trend indices, then floor plan.
        executeBindingsOn(layoutMapsSection);
        executeBindingsOn(layoutCommuteSection);
        executeBindingsOn(layoutLocationNearbySection);
        executeBindingsOn(layoutMortgageSection);
        executeBindingsOn(layoutHomeLoanSection);
        executeBindingsOn(layoutTrendIndicesSection);
        executeBindingsOn(layoutFloorPlanSection);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with its own pending work makes the parent report pending too, even when
        // mDirtyFlags is 0.
        if (layoutMapsSection.hasPendingBindings()) {
            return true;
        }
        if (layoutCommuteSection.hasPendingBindings()) {
            return true;
        }
        if (layoutLocationNearbySection.hasPendingBindings()) {
            return true;
        }
        if (layoutMortgageSection.hasPendingBindings()) {
            return true;
        }
        if (layoutHomeLoanSection.hasPendingBindings()) {
            return true;
        }
        if (layoutTrendIndicesSection.hasPendingBindings()) {
            return true;
        }
        if (layoutFloorPlanSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: 0x80 replaces any per-child bits, since each child is
            // invalidated directly below anyway.
            mDirtyFlags = 0x80L;
        }
        layoutMapsSection.invalidateAll();
        layoutCommuteSection.invalidateAll();
        layoutLocationNearbySection.invalidateAll();
        layoutMortgageSection.invalidateAll();
        layoutHomeLoanSection.invalidateAll();
        layoutTrendIndicesSection.invalidateAll();
        layoutFloorPlanSection.invalidateAll();
        // Schedules executeBindings for later instead of running it inline.
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The same owner is pushed to every section so all seven children share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutMapsSection.setLifecycleOwner(lifecycleOwner);
        this.layoutCommuteSection.setLifecycleOwner(lifecycleOwner);
        this.layoutLocationNearbySection.setLifecycleOwner(lifecycleOwner);
        this.layoutMortgageSection.setLifecycleOwner(lifecycleOwner);
        this.layoutHomeLoanSection.setLifecycleOwner(lifecycleOwner);
        this.layoutTrendIndicesSection.setLifecycleOwner(lifecycleOwner);
        this.layoutFloorPlanSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
      return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index under which each child was registered. Any id outside 0 to 6
        // falls through and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutLocationNearbySection(
                        (com.talrinia.browselisting.databinding.PropertyDetailsSectionButtonLayoutBinding) object, fieldId);
            case 1:
                return onChangeLayoutMortgageSection(
                        (com.talrinia.browselisting.databinding.PropertyDetailsSectionButtonLayoutBinding) object, fieldId);
            case 2:
                return onChangeLayoutCommuteSection(
                        (com.talrinia.browselisting.databinding.PropertyDetailsSectionButtonLayoutBinding) object, fieldId);
            case 3:
                return onChangeLayoutHomeLoanSection(
                        (com.talrinia.browselisting.databinding.PropertyDetailsSectionButtonLayoutBinding) object, fieldId);
            case 4:
                return onChangeLayoutTrendIndicesSection(
                        (com.talrinia.browselisting.databinding.PropertyDetailsSectionButtonLayoutBinding) object, fieldId);
            case 5:
                return onChangeLayoutFloorPlanSection(
                        (com.talrinia.browselisting.databinding.PropertyDetailsSectionButtonLayoutBinding) object, fieldId);
            case 6:
                return onChangeLayoutMapsSection(
                        (com.talrinia.browselisting.databinding.PropertyDetailsSectionButtonLayoutBinding) object, fieldId);
        }
        return false;
    }

}
