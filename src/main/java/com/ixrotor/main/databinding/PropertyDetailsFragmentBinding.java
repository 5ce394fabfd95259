/*
 * Connects a property details layout to its views and eight included sub-layouts, and fills in
 * fixed resources on the first binding pass. The static tables tell mapBindings which of 96 slots
 * each included layout and each id-bearing view lands in. The private constructor casts those
 * slots into the parent class's fields and registers the included bindings as children. One
 * dirty-flag word records whether the fixed resources must be reapplied (bit 0x100) and which
 * child reported a change (bits 0x1 to 0x80). invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each fan out to the same eight children, keeping them in step with this
 * binding.
 */
package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.ErrorViewBinding;

import com.bayut.bayuteg.R;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Supplies the layout-specific slot mapping and resource pass for PropertyDetailsNewBinding; its
 * only instance state is the dirty-flag word.
 */
public class PropertyDetailsFragmentBinding extends PropertyDetailsNewBinding  {

    /**
     * Records which tagged parent slots host included layouts; it is filled once in the static
     * block before any instance maps its views.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 96 is the total slot count and must equal the size passed to mapBindings in the public
        // constructor; every index used below, from 0 to 95, falls inside it.
        sIncludes = new IncludedLayouts(96);
        // Slot 1 hosts one included icons layout whose binding lands in slot 13, which the
        // constructor later casts to PropertyDetailsIconsBinding.
        sIncludes.setIncludes(1, new String[]{"property_details_icons"},
                new int[]{13}, new int[]{com.bayut.bayuteg.R.layout.property_details_icons});
        // Slot 4 hosts the error layout; its binding lands in slot 20 and becomes the
        // ErrorViewBinding child registered in the constructor.
        sIncludes.setIncludes(4, new String[]{"layout_error"},
                new int[]{20}, new int[]{com.talrinia.pm.R.layout.layout_error});
        // Slot 11 hosts six copies of the same section-button layout, landing in slots 14 to 19 in
        // array order. The constructor casts each slot to a separate section field, so the slot
        // numbers, not this array order, decide which section field gets which include.
        sIncludes.setIncludes(11, new String[]{"property_details_section_button_layout", "property_details_section_button_layout", "property_details_section_button_layout", "property_details_section_button_layout", "property_details_section_button_layout", "property_details_section_button_layout"},
                new int[]{14, 15, 16, 17, 18, 19},
                new int[]{R.layout.property_details_section_button_layout, R.layout.property_details_section_button_layout, R.layout.property_details_section_button_layout, R.layout.property_details_section_button_layout, R.layout.property_details_section_button_layout, R.layout.property_details_section_button_layout});
        // Maps view ids to slots for views found by id rather than by tag. Slot 12 and slots 21 to
        // 95 come from here, so a new view needs a free slot, a larger total if none is left, and
        // a matching cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        // The loader sits at slot 12, between the tagged views at 0 to 11 and the include bindings
        // at 13 to 20; this is why the remaining id-mapped slots start at 21.
        sViewsWithIds.put(com.bayut.bayuteg.R.id.loader, 12);
        // Example: the appbar id maps to slot 21, and the constructor's first cast reads
        // bindings[21] as an AppBarLayout. A mismatch between these tables and the casts fails
        // with a ClassCastException at construction.
        sViewsWithIds.put(com.bayut.bayuteg.R.id.appbar, 21);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.htab_collapse_toolbar, 22);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.view_pager, 23);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.ib_previous, 24);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.ib_next, 25);
        // Ids from several resource classes share this one table; only the slot number decides
        // where each view lands.
        sViewsWithIds.put(com.talrinia.login.R.id.toolbar, 26);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.rl_top_bar, 27);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.toolbar_gradient, 28);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.favShareContainer, 29);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.cb_fav, 30);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.progress_bar_title, 31);
        sViewsWithIds.put(com.talrinia.login.R.id.title_tv_tb, 32);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.ns_details, 33);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.rl_bottom_details, 34);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.rl_address_price_view, 35);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.ll_type_purpose, 36);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.tv_type, 37);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.tv_purpose, 38);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.rl_price, 39);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.tv_price, 40);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.tv_rental_frequency, 41);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.tv_status, 42);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.ll_beds_bath, 43);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.v_address_divider, 44);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.ll_address, 45);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.tv_address, 46);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.v_address_divider2, 47);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.flPropertyActionHolder, 48);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.rl_details, 49);
        sViewsWithIds.put(com.talrinia.login.R.id.tv_title, 50);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.tv_description, 51);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.ll_details_table, 52);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.ll_property_type, 53);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.tv_type_label, 54);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.tv_type_value, 55);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.ll_property_reference, 56);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.tv_refno_label, 57);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.cl_linked_floor_plan_section, 58);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.linked_floor_plan_pager_guideline_left, 59);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.linked_floor_plan_pager_guideline_right, 60);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.tv_lbl_floor_plans, 61);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.rg_plan_dimension, 62);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.rb_3d_live, 63);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.rb_3d, 64);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.rb_2d, 65);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.linked_floor_plan_view_pager, 66);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.rl_featured_amenities, 67);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.txt_feature_title, 68);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.rl_feature_main, 69);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.fl_property_amenities, 70);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.top_divider, 71);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.cl_contact_person, 72);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.ll_agency_detail, 73);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.txt_provided_by_title, 74);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.ll_agent_details, 75);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.llAgentInfoHolder, 76);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.iv_agent_photo, 77);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.tv_contact_name, 78);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.tv_reviews, 79);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.ivReviewsArrow, 80);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.btn_update, 81);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.iv_agent_logo, 82);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.tv_agent_name, 83);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.tv_ded_number, 84);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.tv_rera_number, 85);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.tv_permits_number, 86);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.tv_reference_number, 87);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.tv_ageny_bottom_name, 88);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.deviderAgentName, 89);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.listing_provided_divider, 90);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.rl_featured_properties, 91);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.fl_recommended_properties, 92);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.fl_blank_view, 93);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.view_divider_2, 94);
        // Slot 95 is the highest index used, one below the total of 96.
        sViewsWithIds.put(com.talrinia.pm.R.id.ll_lead_buttons, 95);
    }

    /**
     * Holds the pending work as bits: 0x1 to 0x80 mark a changed child and 0x100 requests the full
     * resource pass. The all-ones starting value is replaced by invalidateAll before the
     * constructor returns.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root once and fills a 96-element array using the two static
     * tables; the array is then handed to the private constructor.
     */
    public PropertyDetailsFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 96, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the parent expects, following the parent's parameter order
     * rather than slot order.
     */
    private PropertyDetailsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observed local fields, matching the eight localFieldId cases
        // handled in onFieldChange.
        super(bindingComponent, root, 8
            , (com.google.android.material.appbar.AppBarLayout) bindings[21]
            , (android.widget.TextView) bindings[81]
            , (android.widget.ImageButton) bindings[30]
            , (android.widget.RelativeLayout) bindings[72]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (ErrorViewBinding) bindings[20]
            , (android.view.View) bindings[89]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.FrameLayout) bindings[93]
            , (android.widget.FrameLayout) bindings[48]
            , (android.widget.FrameLayout) bindings[70]
            , (android.widget.FrameLayout) bindings[92]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[22]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[25]
            , (android.widget.ImageButton) bindings[24]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[82]
            , (android.widget.ImageView) bindings[77]
            , (android.widget.ImageView) bindings[80]
            , (PropertyDetailsSectionButtonBinding) bindings[15]
            , (PropertyDetailsSectionButtonBinding) bindings[19]
            , (PropertyDetailsSectionButtonBinding) bindings[16]
            , (PropertyDetailsSectionButtonBinding) bindings[14]
            , (PropertyDetailsSectionButtonBinding) bindings[17]
            , (PropertyDetailsSectionButtonBinding) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[59]
            , (androidx.constraintlayout.widget.Guideline) bindings[60]
            , (androidx.viewpager.widget.ViewPager) bindings[66]
            , (android.view.View) bindings[90]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.LinearLayout) bindings[75]
            , (android.widget.LinearLayout) bindings[76]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[95]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[36]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[33]
            , (android.widget.ProgressBar) bindings[31]
            , (PropertyDetailsIconsBinding) bindings[13]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[65]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[64]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[63]
            , (android.widget.RadioGroup) bindings[62]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[69]
            , (android.widget.RelativeLayout) bindings[67]
            , (android.widget.FrameLayout) bindings[91]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[32]
            , (androidx.appcompat.widget.Toolbar) bindings[26]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[71]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[84]
            , (com.talrinia.common.ui.ExpandableTextView) bindings[51]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[74]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[94]
            , (com.talrinia.common.ui.VideoWebViewPager) bindings[23]
            );
        // Slots 0 to 11 are found through the tags mapBindings reads; each tag is cleared here so
        // the view's tag is free for other use.
        this.clContent.setTag(null);
        // Marks this binding as the container of the included one; all eight included bindings are
        // registered the same way in this constructor.
        setContainedBinding(this.constraintError);
        this.ibCancel.setTag(null);
        this.ibShare.setTag(null);
        setContainedBinding(this.layoutCommuteSection);
        setContainedBinding(this.layoutFloorPlanSection);
        setContainedBinding(this.layoutLocationNearbySection);
        setContainedBinding(this.layoutMapsSection);
        setContainedBinding(this.layoutMortgageSection);
        setContainedBinding(this.layoutTrendIndicesSection);
        this.locationIcon.setTag(null);
        setContainedBinding(this.propertyDetailIcon);
        this.rlMain.setTag(null);
        this.rlSectionButtons.setTag(null);
        this.rlViewPager.setTag(null);
        this.tvArea.setTag(null);
        this.tvBaths.setTag(null);
        this.tvBeds.setTag(null);
        this.tvFloorPlanImageCount.setTag(null);
        this.tvRefnoValue.setTag(null);
        // Stores this binding on the root view, so looking up the binding for that view returns
        // this instance.
        setRootTag(root);
        // Leaves only bit 0x100 set, so the first executeBindings applies every fixed resource.
        invalidateAll();
    }

    /**
     * Replaces the flag word with 0x100 instead of combining it with the old value. Any pending
     * child bits are dropped, because each child is invalidated on its own just after and
     * executeBindings runs all children anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // Each child resets its own state; without these calls a full invalidation here would not
        // refresh the values inside the included layouts.
        propertyDetailIcon.invalidateAll();
        layoutMapsSection.invalidateAll();
        layoutCommuteSection.invalidateAll();
        layoutLocationNearbySection.invalidateAll();
        layoutMortgageSection.invalidateAll();
        layoutTrendIndicesSection.invalidateAll();
        layoutFloorPlanSection.invalidateAll();
        constraintError.invalidateAll();
        // The flag is set before the rebind is scheduled, so the scheduled pass sees it.
        requestRebind();
    }

    /**
     * Checks its own flags under the lock, then the eight children in a fixed order, and returns
     * true at the first sign of work; it returns false only when all nine are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (propertyDetailIcon.hasPendingBindings()) {
            return true;
        }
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
        if (layoutTrendIndicesSection.hasPendingBindings()) {
            return true;
        }
        if (layoutFloorPlanSection.hasPendingBindings()) {
            return true;
        }
        if (constraintError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Hands the same owner to the eight included bindings, so all nine bindings share one
     * lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        propertyDetailIcon.setLifecycleOwner(lifecycleOwner);
        layoutMapsSection.setLifecycleOwner(lifecycleOwner);
        layoutCommuteSection.setLifecycleOwner(lifecycleOwner);
        layoutLocationNearbySection.setLifecycleOwner(lifecycleOwner);
        layoutMortgageSection.setLifecycleOwner(lifecycleOwner);
        layoutTrendIndicesSection.setLifecycleOwner(lifecycleOwner);
        layoutFloorPlanSection.setLifecycleOwner(lifecycleOwner);
        constraintError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Routes a change from local field 0 to 7 to the handler for the included binding in that
     * slot. This order differs from the children's order in the other methods and matches the flag
     * mapping below. Any other id returns false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTrendIndicesSection((PropertyDetailsSectionButtonBinding) object, fieldId);
            case 1 :
                return onChangeConstraintError((ErrorViewBinding) object, fieldId);
            case 2 :
                return onChangeLayoutFloorPlanSection((PropertyDetailsSectionButtonBinding) object, fieldId);
            case 3 :
                return onChangePropertyDetailIcon((PropertyDetailsIconsBinding) object, fieldId);
            case 4 :
                return onChangeLayoutCommuteSection((PropertyDetailsSectionButtonBinding) object, fieldId);
            case 5 :
                return onChangeLayoutMapsSection((PropertyDetailsSectionButtonBinding) object, fieldId);
            case 6 :
                return onChangeLayoutMortgageSection((PropertyDetailsSectionButtonBinding) object, fieldId);
            case 7 :
                return onChangeLayoutLocationNearbySection((PropertyDetailsSectionButtonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets this child's bit (0x8) and reports a change; any other field id is
     * ignored and returns false. The other seven handlers follow the same pattern, each with its
     * own bit.
     */
    private boolean onChangePropertyDetailIcon(PropertyDetailsIconsBinding PropertyDetailIcon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Example: when the maps section reports field 0, bit 0x20 is set and hasPendingBindings
     * returns true. The next executeBindings clears the bit, skips the resource block and runs the
     * children's passes.
     */
    private boolean onChangeLayoutMapsSection(PropertyDetailsSectionButtonBinding LayoutMapsSection, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutCommuteSection(PropertyDetailsSectionButtonBinding LayoutCommuteSection, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutLocationNearbySection(PropertyDetailsSectionButtonBinding LayoutLocationNearbySection, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutMortgageSection(PropertyDetailsSectionButtonBinding LayoutMortgageSection, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutTrendIndicesSection(PropertyDetailsSectionButtonBinding LayoutTrendIndicesSection, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 belongs to the floor plan section; it shares no bit with the five other
     * section-button children.
     */
    private boolean onChangeLayoutFloorPlanSection(PropertyDetailsSectionButtonBinding LayoutFloorPlanSection, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 belongs to the error layout.
     */
    private boolean onChangeConstraintError(ErrorViewBinding ConstraintError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isRightToLeft = false;

        // Only the full-invalidation bit enters this block; a pass caused by child bits alone
        // leaves the icons, section texts, colors and text gravity as they were.
        if ((dirtyFlags & 0x100L) != 0) {
                    ImageViewBindingAdapter.setImageDrawable(this.ibCancel, AppCompatResources.getDrawable(this.ibCancel.getContext(), com.talrinia.pm.R.drawable.ic_back_white));
                    ImageViewBindingAdapter.setImageDrawable(this.ibShare, AppCompatResources.getDrawable(this.ibShare.getContext(), com.talrinia.pm.R.drawable.ic_share_updated_24));
                    // getColorFromResource resolves the color through the root view's context, so
                    // it follows the current theme and configuration.
                    this.layoutCommuteSection.setBgcolor(ViewDataBinding.getColorFromResource(getRoot(), R.color.commute_bg_color));
                    this.layoutCommuteSection.setDesc(getRoot().getResources().getString(com.bayut.bayuteg.R.string.commute_description));
                    // Drawables are loaded through AppCompatResources so that vector icons also
                    // load on older platform versions.
                    this.layoutCommuteSection.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), com.bayut.bayuteg.R.drawable.ic_commute_24));
                    this.layoutCommuteSection.setTitle(getRoot().getResources().getString(com.bayut.bayuteg.R.string.COMMUTE_TITLE));
                    // Visibility values given in this block are reapplied on every full pass,
                    // replacing any value set since the last one.
                    this.layoutCommuteSection.setVisibility(android.view.View.GONE);
                    this.layoutFloorPlanSection.setBgcolor(ViewDataBinding.getColorFromResource(getRoot(), com.talrinia.pm.R.color.splash_bg_color));
                    this.layoutFloorPlanSection.setDesc(getRoot().getResources().getString(com.talrinia.pm.R.string.STR_FLOOR_PLAN_DESCRIPTION));
                    this.layoutFloorPlanSection.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), com.talrinia.pm.R.drawable.ic_trends_bar_24));
                    this.layoutFloorPlanSection.setTitle(getRoot().getResources().getString(com.talrinia.pm.R.string.STR_FLOOR_PLAN));
                    this.layoutLocationNearbySection.setBgcolor(ViewDataBinding.getColorFromResource(getRoot(), R.color.near_by_bg_color));
                    this.layoutLocationNearbySection.setDesc(getRoot().getResources().getString(com.bayut.bayuteg.R.string.nearby_description));
                    this.layoutLocationNearbySection.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), com.talrinia.pm.R.drawable.ic_location_nearby_24));
                    this.layoutLocationNearbySection.setTitle(getRoot().getResources().getString(com.bayut.bayuteg.R.string.NAERBY_TITLE));
                    this.layoutLocationNearbySection.setVisibility(android.view.View.GONE);
                    this.layoutMapsSection.setBgcolor(ViewDataBinding.getColorFromResource(getRoot(), R.color.near_by_bg_color));
                    this.layoutMapsSection.setDesc(getRoot().getResources().getString(com.bayut.bayuteg.R.string.nearby_description));
                    this.layoutMapsSection.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), com.talrinia.pm.R.drawable.ic_location_nearby_24));
                    this.layoutMapsSection.setTitle(getRoot().getResources().getString(com.talrinia.pm.R.string.STR_LOC_NEARBY));
                    this.layoutMapsSection.setVisibility(1);
                    this.layoutMortgageSection.setBgcolor(ViewDataBinding.getColorFromResource(getRoot(), R.color.mortgage_bg_color));
                    this.layoutMortgageSection.setDesc(getRoot().getResources().getString(com.bayut.bayuteg.R.string.MORTGAGE_DESCRIPTION));
                    this.layoutMortgageSection.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), com.bayut.bayuteg.R.drawable.ic_mortgage_home_24));
                    this.layoutMortgageSection.setTitle(getRoot().getResources().getString(com.bayut.bayuteg.R.string.MORTGAGE_TITLE));
                    this.layoutTrendIndicesSection.setBgcolor(ViewDataBinding.getColorFromResource(getRoot(), R.color.trends_bg_color));
                    this.layoutTrendIndicesSection.setDesc(getRoot().getResources().getString(com.bayut.bayuteg.R.string.TRENDS_DESCRIPTION));
                    this.layoutTrendIndicesSection.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), com.talrinia.pm.R.drawable.ic_trends_bar_24));
                    this.layoutTrendIndicesSection.setTitle(getRoot().getResources().getString(com.bayut.bayuteg.R.string.TRENDS_TITLE));
                    this.layoutTrendIndicesSection.setVisibility(android.view.View.GONE);
                    ImageViewBindingAdapter.setImageDrawable(this.locationIcon, AppCompatResources.getDrawable(this.locationIcon.getContext(), com.bayut.bayuteg.R.drawable.ic_location_on));
                    // setDrawableStart places each icon on the start side, which is the right side
                    // in right-to-left layouts.
                    TextViewBindingAdapter.setDrawableStart(this.tvArea, AppCompatResources.getDrawable(this.tvArea.getContext(), com.bayut.bayuteg.R.drawable.ic_area_sq));
                    TextViewBindingAdapter.setDrawableStart(this.tvBaths, AppCompatResources.getDrawable(this.tvBaths.getContext(), com.bayut.bayuteg.R.drawable.ic_bath));
                    TextViewBindingAdapter.setDrawableStart(this.tvBeds, AppCompatResources.getDrawable(this.tvBeds.getContext(), com.bayut.bayuteg.R.drawable.ic_beds));
                    TextViewBindingAdapter.setDrawableStart(this.tvFloorPlanImageCount, AppCompatResources.getDrawable(this.tvFloorPlanImageCount.getContext(), com.talrinia.pm.R.drawable.ic_floor_plan_white));

                // The direction comes from a boolean resource, so it follows the resource
                // qualifiers of the current configuration.
                isRightToLeft = this.tvRefnoValue.getResources().getBoolean(com.bayut.bayuteg.R.bool.is_right_to_left);
                if((dirtyFlags & 0x100L) != 0) {
                    if(isRightToLeft) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                        // read tvRefnoValue.getResources().getBoolean(com.bayut.bayuteg.R.bool.is_right_to_left) ? Gravity.RIGHT : Gravity.LEFT
                final int refnoGravity = isRightToLeft ? Gravity.RIGHT : Gravity.LEFT;
                // Example: with the resource true the reference value is aligned with
                // Gravity.RIGHT, otherwise with Gravity.LEFT. This runs only on a full pass, so a
                // direction change takes effect after invalidateAll.
                this.tvRefnoValue.setGravity(refnoGravity);
        }
        // Every call gives each included binding its own pass, even when this binding's own flags
        // were zero, so children are brought up to date with the parent.
        executeBindingsOn(this.propertyDetailIcon);
        executeBindingsOn(this.layoutMapsSection);
        executeBindingsOn(this.layoutCommuteSection);
        executeBindingsOn(this.layoutLocationNearbySection);
        executeBindingsOn(this.layoutMortgageSection);
        executeBindingsOn(this.layoutTrendIndicesSection);
        executeBindingsOn(this.layoutFloorPlanSection);
        executeBindingsOn(this.constraintError);
    }
    /* flag mapping
        flag 0 (0x1L): layout_trendIndicesSection
        flag 1 (0x2L): constraint_error
        flag 2 (0x4L): layout_floorPlanSection
        flag 3 (0x8L): propertyDetailIcon
        flag 4 (0x10L): layout_commuteSection
        flag 5 (0x20L): layout_mapsSection
        flag 6 (0x40L): layout_mortgageSection
        flag 7 (0x80L): layout_locationNearbySection
        flag 8 (0x100L): null
        flag 9 (0x200L): !tvRefnoValue.getResources().getBoolean(R.bool.is_right_to_left) ? 3 : 5
        flag 10 (0x400L): tvRefnoValue.getResources().getBoolean(R.bool.is_right_to_left) ? 5 : 3
    flag mapping end*/
}
