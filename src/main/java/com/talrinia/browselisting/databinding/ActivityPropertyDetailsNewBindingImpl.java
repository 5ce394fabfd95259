/*
 * Binds the property-details screen's view tree to typed fields and fills its static content. The
 * constructor lets mapBindings collect 104 view and include slots into an array, hands them to the
 * parent class, attaches eight child bindings and schedules a first pass. All state lives in the
 * mDirtyFlags bitmask: invalidateAll sets bit 0x100, each child change sets one of bits 0x1–0x80,
 * and executeBindings takes and clears the mask under the same lock. When bit 0x100 is set, the
 * pass applies drawables, strings, colours, gravity and visibility from resources, and it then
 * always runs the children's own passes.
 */
package com.talrinia.browselisting.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.talrinia.browselisting.BR;
import com.talrinia.browselisting.R;

import app.databinding.ErrorViewBinding;
import app.res.LayoutIds;
import androidx.appcompat.content.res.AppCompatResources;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityPropertyDetailsNewBindingImpl extends ActivityPropertyDetailsNewBinding {

    /**
     * Describes which child layouts are inflated inside which parent slot, so that mapBindings can
     * create a binding for each include and place it at the given slot index.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slot indexes for views that get a typed field but have no bound
     * value, so mapBindings can find them by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size must equal the slot count passed to mapBindings (104), because slots 0 to 103
        // are all used by the index lists below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(104);
        // The container at slot 1 holds one include, the icons layout, whose binding lands in slot
        // 14.
        sIncludes.setIncludes(1, new String[]{"property_details_icons"}, new int[]{14}, new int[]{com.talrinia.browselisting.R.layout.property_details_icons});
        // The container at slot 2 holds the error layout at slot 21; its layout id comes from
        // LayoutIds and not from this module's R class.
        sIncludes.setIncludes(
            2, new String[]{"layout_error"}, new int[]{21}, new int[]{LayoutIds.layoutError});
        // Six copies of the same section-button layout sit inside the container at slot 9, each
        // with its own binding in slots 15 to 20; the argument order in the private constructor
        // decides which field receives which slot.
        sIncludes.setIncludes(9, new String[]{"property_details_section_button_layout", "property_details_section_button_layout", "property_details_section_button_layout", "property_details_section_button_layout", "property_details_section_button_layout", "property_details_section_button_layout"}, new int[]{15, 16, 17, 18, 19, 20}, new int[]{com.talrinia.browselisting.R.layout.property_details_section_button_layout, com.talrinia.browselisting.R.layout.property_details_section_button_layout, com.talrinia.browselisting.R.layout.property_details_section_button_layout, com.talrinia.browselisting.R.layout.property_details_section_button_layout, com.talrinia.browselisting.R.layout.property_details_section_button_layout, com.talrinia.browselisting.R.layout.property_details_section_button_layout});
        // Slots 12 and 13 come first and fill the gap below the include slots 14–21; the rest of
        // the id-only views take slots 22 to 103.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loader, 12);
        sViewsWithIds.put(R.id.image_slider_loader, 13);
        sViewsWithIds.put(R.id.appbar, 22);
        sViewsWithIds.put(R.id.htab_collapse_toolbar, 23);
        sViewsWithIds.put(R.id.view_pager, 24);
        sViewsWithIds.put(R.id.ib_previous, 25);
        sViewsWithIds.put(R.id.ib_next, 26);
        sViewsWithIds.put(R.id.toolbar, 27);
        sViewsWithIds.put(R.id.rl_top_bar, 28);
        sViewsWithIds.put(R.id.toolbar_gradient, 29);
        sViewsWithIds.put(R.id.ib_cancel, 30);
        sViewsWithIds.put(R.id.ib_share, 31);
        sViewsWithIds.put(R.id.cb_fav, 32);
        sViewsWithIds.put(R.id.progress_bar_title, 33);
        sViewsWithIds.put(R.id.title_tv_tb, 34);
        sViewsWithIds.put(R.id.ns_details, 35);
        sViewsWithIds.put(R.id.rl_bottom_details, 36);
        sViewsWithIds.put(R.id.tv_not_available, 37);
        sViewsWithIds.put(R.id.rl_address_price, 38);
        sViewsWithIds.put(R.id.ll_type_purpose, 39);
        sViewsWithIds.put(R.id.tv_type, 40);
        sViewsWithIds.put(R.id.tv_purpose, 41);
        sViewsWithIds.put(R.id.rl_price, 42);
        sViewsWithIds.put(R.id.tv_price, 43);
        sViewsWithIds.put(R.id.tv_rental_frequency, 44);
        sViewsWithIds.put(R.id.ll_beds_bath, 45);
        sViewsWithIds.put(R.id.v_address_divider, 46);
        sViewsWithIds.put(R.id.ll_address, 47);
        sViewsWithIds.put(R.id.tv_address, 48);
        sViewsWithIds.put(R.id.v_address_divider2, 49);
        sViewsWithIds.put(R.id.hsv_chips_container, 50);
        sViewsWithIds.put(R.id.ll_chips_container, 51);
        sViewsWithIds.put(R.id.btn_view_floorplan, 52);
        sViewsWithIds.put(R.id.btn_view_virtual_tour, 53);
        sViewsWithIds.put(R.id.btn_view_videos, 54);
        sViewsWithIds.put(R.id.rl_details, 55);
        sViewsWithIds.put(R.id.tv_title, 56);
        sViewsWithIds.put(R.id.tv_description, 57);
        sViewsWithIds.put(R.id.ll_details_table, 58);
        sViewsWithIds.put(R.id.ll_property_type, 59);
        sViewsWithIds.put(R.id.tv_type_label, 60);
        sViewsWithIds.put(R.id.tv_type_value, 61);
        sViewsWithIds.put(R.id.ll_property_reference, 62);
        sViewsWithIds.put(R.id.tv_refno_label, 63);
        sViewsWithIds.put(R.id.cl_linked_floor_plan_section, 64);
        sViewsWithIds.put(R.id.linked_floor_plan_pager_guideline_left, 65);
        sViewsWithIds.put(R.id.linked_floor_plan_pager_guideline_right, 66);
        sViewsWithIds.put(R.id.tv_lbl_floor_plans, 67);
        sViewsWithIds.put(R.id.rg_plan_dimension, 68);
        sViewsWithIds.put(R.id.rb_3d_live, 69);
        sViewsWithIds.put(R.id.rb_3d, 70);
        sViewsWithIds.put(R.id.rb_2d, 71);
        sViewsWithIds.put(R.id.linked_floor_plan_view_pager, 72);
        sViewsWithIds.put(R.id.rl_featured_amenities, 73);
        sViewsWithIds.put(R.id.txt_feature_title, 74);
        sViewsWithIds.put(R.id.rl_feature_main, 75);
        sViewsWithIds.put(R.id.fl_property_amenities, 76);
        sViewsWithIds.put(R.id.top_divider, 77);
        sViewsWithIds.put(R.id.cl_contact_person, 78);
        sViewsWithIds.put(R.id.ll_agency_detail, 79);
        sViewsWithIds.put(R.id.ll_agent_details, 80);
        sViewsWithIds.put(R.id.llAgentInfoHolder, 81);
        sViewsWithIds.put(R.id.iv_agent_photo, 82);
        sViewsWithIds.put(R.id.tv_contact_name, 83);
        sViewsWithIds.put(R.id.tv_reviews, 84);
        sViewsWithIds.put(R.id.ivReviewsArrow, 85);
        sViewsWithIds.put(R.id.btn_update, 86);
        sViewsWithIds.put(R.id.iv_agent_logo, 87);
        sViewsWithIds.put(R.id.tv_agent_name, 88);
        sViewsWithIds.put(R.id.tv_ded_number, 89);
        sViewsWithIds.put(R.id.tv_rera_number, 90);
        sViewsWithIds.put(R.id.tv_permits_number, 91);
        sViewsWithIds.put(R.id.tv_reference_number, 92);
        sViewsWithIds.put(R.id.tv_ageny_bottom_name, 93);
        sViewsWithIds.put(R.id.deviderAgentName, 94);
        sViewsWithIds.put(R.id.listing_provided_divider, 95);
        sViewsWithIds.put(R.id.ll_report_ads, 96);
        sViewsWithIds.put(R.id.listing_report_divider, 97);
        sViewsWithIds.put(R.id.rvAreaAndBuildingGuides, 98);
        sViewsWithIds.put(R.id.rl_featured_properties, 99);
        sViewsWithIds.put(R.id.fl_recommended_properties, 100);
        sViewsWithIds.put(R.id.fl_blank_view, 101);
        sViewsWithIds.put(R.id.view_divider_2, 102);
        sViewsWithIds.put(R.id.ll_lead_buttons, 103);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the mask with 0x100; bits 0x1–0x80 track one child each and 0x100
     * asks for a full refresh.
     */
    private long mDirtyFlags = -1L;
    /**
     * Public entry point: mapBindings walks the root view, fills a 104-entry array using sIncludes
     * and sViewsWithIds, and passes the array on to the private constructor.
     */
    public ActivityPropertyDetailsNewBindingImpl(
        DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
             mapBindings(bindingComponent, root, 104, sIncludes, sViewsWithIds));
    }
    private ActivityPropertyDetailsNewBindingImpl(
        DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // The 8 is the number of locally observed objects, one for each child binding, and it
        // matches cases 0–7 in onFieldChange. Every later argument casts one slot to the type the
        // parent expects, in the parent's parameter order. Using the wrong slot number fails with
        // a ClassCastException, or connects a field to the wrong view.
        super(bindingComponent, root, 8
            
            , (com.google.android.material.appbar.AppBarLayout) bindings[22]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[53]
            , (android.widget.ImageButton) bindings[32]
            , (android.widget.RelativeLayout) bindings[78]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[64]
            , (ErrorViewBinding) bindings[21]
            , (android.view.View) bindings[94]
            , (android.widget.FrameLayout) bindings[101]
            , (android.widget.FrameLayout) bindings[76]
            , (android.widget.FrameLayout) bindings[100]
            , (android.widget.HorizontalScrollView) bindings[50]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[23]
            , (android.widget.ImageButton) bindings[30]
            , (android.widget.ImageButton) bindings[26]
            , (android.widget.ImageButton) bindings[25]
            , (android.widget.ImageButton) bindings[31]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[87]
            , (android.widget.ImageView) bindings[82]
            , (android.widget.ImageView) bindings[85]
            , (com.talrinia.browselisting.databinding.PropertyDetailsSectionButtonLayoutBinding) bindings[16]
            , (com.talrinia.browselisting.databinding.PropertyDetailsSectionButtonLayoutBinding) bindings[20]
            , (com.talrinia.browselisting.databinding.PropertyDetailsSectionButtonLayoutBinding) bindings[17]
            , (com.talrinia.browselisting.databinding.PropertyDetailsSectionButtonLayoutBinding) bindings[15]
            , (com.talrinia.browselisting.databinding.PropertyDetailsSectionButtonLayoutBinding) bindings[18]
            , (com.talrinia.browselisting.databinding.PropertyDetailsSectionButtonLayoutBinding) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[65]
            , (androidx.constraintlayout.widget.Guideline) bindings[66]
            , (androidx.viewpager.widget.ViewPager) bindings[72]
            , (android.view.View) bindings[95]
            , (android.view.View) bindings[97]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[79]
            , (android.widget.LinearLayout) bindings[80]
            , (android.widget.LinearLayout) bindings[81]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[103]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[96]
            , (android.widget.LinearLayout) bindings[39]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[35]
            , (android.widget.ProgressBar) bindings[33]
            , (com.talrinia.browselisting.databinding.PropertyDetailsIconsBinding) bindings[14]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[71]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[70]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[69]
            , (android.widget.RadioGroup) bindings[68]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.widget.RelativeLayout) bindings[75]
            , (android.widget.RelativeLayout) bindings[73]
            , (android.widget.FrameLayout) bindings[99]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[98]
            , (android.widget.TextView) bindings[34]
            , (androidx.appcompat.widget.Toolbar) bindings[27]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[77]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[93]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[89]
            , (com.talrinia.common.ui.ExpandableTextView) bindings[57]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[67]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (android.widget.TextView) bindings[91]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[92]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[46]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[102]
            , (com.talrinia.common.ui.VideoWebViewPager) bindings[24]
            );
        // Clears the tag that mapBindings used to locate a bound view, so the app can use that tag
        // again; the same applies to each setTag(null) below.
        this.clContent.setTag(null);
        // Registers each included binding as a child of this one, so its changes are reported
        // through onFieldChange with a local field id.
        setContainedBinding(this.constraintError);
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
        this.tvReportAds.setTag(null);
        this.txtProvidedByTitle.setTag(null);
        // Links the root view to this binding, so the binding can be looked up later from the
        // view.
        setRootTag(root);
        // Must run last, because it touches all eight child fields and these are only assigned by
        // the super call and the lines above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags locks on this same object, so a flag set during a
        // pass is neither lost nor cleared twice.
        synchronized(this) {
                // Assigns rather than ORs: any pending child bits 0x1–0x80 are dropped, because
                // the full refresh reruns every child anyway.
                mDirtyFlags = 0x100L;
        }
        // The children are invalidated after the lock is released, and each of them queues its own
        // rebind.
        propertyDetailIcon.invalidateAll();
        layoutMapsSection.invalidateAll();
        layoutCommuteSection.invalidateAll();
        layoutLocationNearbySection.invalidateAll();
        layoutMortgageSection.invalidateAll();
        layoutTrendIndicesSection.invalidateAll();
        layoutFloorPlanSection.invalidateAll();
        constraintError.invalidateAll();
        // Schedules executeBindings to run later instead of binding at once.
        requestRebind();
    }

    /**
     * Returns true as soon as this binding has any dirty bit or any of the eight children reports
     * pending work; it returns false only when all nine checks come back clean.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock that executeBindings uses to clear it.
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
     * Accepts every variable id and value and returns true without storing anything or setting a
     * dirty bit, so calling it never leads to a rebind.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Sends a change from child binding number localFieldId to its handler; the numbers 0–7 follow
     * the order the children were registered with the parent. An id outside that range returns
     * false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTrendIndicesSection((com.talrinia.browselisting.databinding.PropertyDetailsSectionButtonLayoutBinding) object, fieldId);
            case 1 :
                return onChangeConstraintError((ErrorViewBinding) object, fieldId);
            case 2 :
                return onChangeLayoutFloorPlanSection((com.talrinia.browselisting.databinding.PropertyDetailsSectionButtonLayoutBinding) object, fieldId);
            case 3 :
                return onChangePropertyDetailIcon((com.talrinia.browselisting.databinding.PropertyDetailsIconsBinding) object, fieldId);
            case 4 :
                return onChangeLayoutCommuteSection((com.talrinia.browselisting.databinding.PropertyDetailsSectionButtonLayoutBinding) object, fieldId);
            case 5 :
                return onChangeLayoutMapsSection((com.talrinia.browselisting.databinding.PropertyDetailsSectionButtonLayoutBinding) object, fieldId);
            case 6 :
                return onChangeLayoutMortgageSection((com.talrinia.browselisting.databinding.PropertyDetailsSectionButtonLayoutBinding) object, fieldId);
            case 7 :
                return onChangeLayoutLocationNearbySection((com.talrinia.browselisting.databinding.PropertyDetailsSectionButtonLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, which reports that the whole child changed. It ORs in
     * its own bit and returns true, and it returns false for any other field id. For example, with
     * an empty mask, an _all change from the floor-plan child sets the mask to 0x4.
     */
    private boolean onChangeLayoutTrendIndicesSection(com.talrinia.browselisting.databinding.PropertyDetailsSectionButtonLayoutBinding LayoutTrendIndicesSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Error child: sets bit 0x2.
     */
    private boolean onChangeConstraintError(ErrorViewBinding ConstraintError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutFloorPlanSection(com.talrinia.browselisting.databinding.PropertyDetailsSectionButtonLayoutBinding LayoutFloorPlanSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Icons child: sets bit 0x8, the only child here that is not a section button or the error
     * view.
     */
    private boolean onChangePropertyDetailIcon(com.talrinia.browselisting.databinding.PropertyDetailsIconsBinding PropertyDetailIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCommuteSection(com.talrinia.browselisting.databinding.PropertyDetailsSectionButtonLayoutBinding LayoutCommuteSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutMapsSection(com.talrinia.browselisting.databinding.PropertyDetailsSectionButtonLayoutBinding LayoutMapsSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutMortgageSection(com.talrinia.browselisting.databinding.PropertyDetailsSectionButtonLayoutBinding LayoutMortgageSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Location-nearby child: sets bit 0x80, the highest per-child bit, just below the full-refresh
     * bit 0x100.
     */
    private boolean onChangeLayoutLocationNearbySection(com.talrinia.browselisting.databinding.PropertyDetailsSectionButtonLayoutBinding LayoutLocationNearbySection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the owner on to all eight children after setting it on this binding, so observers
     * inside the children follow the same lifecycle as the screen.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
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

    /**
     * Runs one binding pass: it takes the dirty mask, applies the resource-based values when a
     * full refresh is due, and then runs the children's own passes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the mask and resets it inside one lock, so a change that arrives during the pass
        // sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both booleans come from boolean resources, so their values can differ by resource
        // qualifier, for example layout direction.
        boolean androidxDatabindingViewDataBindingSafeUnboxTxtProvidedByTitleAndroidContentResStringIsShowTitleListProvidedByType = false;
        boolean isRightToLeftTvRefnoValueAndroidContentResStringIsRightToLeftType = false; 

        // Resources are read only on a full refresh; a pass started only by child bits skips this
        // block and the next one.
        if ((dirtyFlags & 0x100L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxTxtProvidedByTitleAndroidContentResStringIsShowTitleListProvidedByType = txtProvidedByTitle.getResources().getBoolean(R.bool.is_show_title_list_provided_by);
            isRightToLeftTvRefnoValueAndroidContentResStringIsRightToLeftType = tvRefnoValue.getResources().getBoolean(R.bool.is_right_to_left);
            // Repeats the outer test, so it always holds here. It records which branch was taken
            // in the local copy: if the title resource is true, the mask becomes 0x100 | 0x400 =
            // 0x500, otherwise 0x100 | 0x200 = 0x300.
            if((dirtyFlags & 0x100L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxTxtProvidedByTitleAndroidContentResStringIsShowTitleListProvidedByType) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // Records the direction branch the same way: with is_right_to_left false the local
            // mask gains 0x800, so 0x100 becomes 0x900; with true it gains 0x1000. Only this local
            // copy is changed, never mDirtyFlags.
            if((dirtyFlags & 0x100L) != 0) {
                if(isRightToLeftTvRefnoValueAndroidContentResStringIsRightToLeftType) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // Applies the fixed resources once per full refresh. Nothing here depends on runtime data,
        // so a later pass without bit 0x100 leaves these views as they are.
        if ((dirtyFlags & 0x100L) != 0) {
            // AppCompatResources.getDrawable is used so that vector drawables also load on older
            // platform versions; every drawable below is loaded through it with the target view's
            // own context.
            ImageViewBindingAdapter.setImageDrawable(this.locationIcon, AppCompatResources.getDrawable(locationIcon.getContext(), R.drawable.ic_location_on));
            TextViewBindingAdapter.setDrawableStart(this.tvArea, AppCompatResources.getDrawable(tvArea.getContext(), R.drawable.ic_area_sq));
            TextViewBindingAdapter.setDrawableStart(this.tvBaths, AppCompatResources.getDrawable(tvBaths.getContext(), R.drawable.ic_bath));
            TextViewBindingAdapter.setDrawableStart(this.tvBeds, AppCompatResources.getDrawable(tvBeds.getContext(), R.drawable.ic_beds));
            TextViewBindingAdapter.setDrawableStart(this.tvFloorPlanImageCount, AppCompatResources.getDrawable(tvFloorPlanImageCount.getContext(), R.drawable.ic_floor_plan_white));
            // Each section include receives a background colour, description, icon, title and
            // visibility as variables on its child binding; they reach the child's views when
            // executeBindingsOn runs that child at the end of this method.
            this.layoutCommuteSection.setBgcolor(getColorFromResource(getRoot(), R.color.commute_bg_color));
            this.layoutCommuteSection.setDesc(getRoot().getResources().getString(R.string.commute_description));
            this.layoutCommuteSection.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_commute_24));
            this.layoutCommuteSection.setTitle(getRoot().getResources().getString(R.string.COMMUTE_TITLE));
            // Starts hidden with GONE, so the section takes no space; the floor-plan, nearby,
            // mortgage and trends sections below start the same way.
            this.layoutCommuteSection.setVisibility(View.GONE);
            this.layoutFloorPlanSection.setBgcolor(getColorFromResource(getRoot(), R.color.splash_bg_color));
            this.layoutFloorPlanSection.setDesc(getRoot().getResources().getString(R.string.STR_FLOOR_PLAN_DESCRIPTION));
            this.layoutFloorPlanSection.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_trends_bar_24));
            this.layoutFloorPlanSection.setTitle(getRoot().getResources().getString(R.string.STR_FLOOR_PLAN));
            this.layoutFloorPlanSection.setVisibility(View.GONE);
            this.layoutLocationNearbySection.setBgcolor(getColorFromResource(getRoot(), R.color.near_by_bg_color));
            this.layoutLocationNearbySection.setDesc(getRoot().getResources().getString(R.string.nearby_description));
            this.layoutLocationNearbySection.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_location_nearby_24));
            this.layoutLocationNearbySection.setTitle(getRoot().getResources().getString(R.string.NAERBY_TITLE));
            this.layoutLocationNearbySection.setVisibility(View.GONE);
            // The maps section uses the same colour, description and icon resources as the nearby
            // section, and only its title resource differs.
            this.layoutMapsSection.setBgcolor(getColorFromResource(getRoot(), R.color.near_by_bg_color));
            this.layoutMapsSection.setDesc(getRoot().getResources().getString(R.string.nearby_description));
            this.layoutMapsSection.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_location_nearby_24));
            this.layoutMapsSection.setTitle(getRoot().getResources().getString(R.string.STR_LOC_NEARBY));
            // INVISIBLE instead of GONE: the maps section is not drawn but still takes up its
            // space in the layout, unlike the other five sections.
            this.layoutMapsSection.setVisibility(View.INVISIBLE);
            this.layoutMortgageSection.setBgcolor(getColorFromResource(getRoot(), R.color.mortgage_bg_color));
            this.layoutMortgageSection.setDesc(getRoot().getResources().getString(R.string.MORTGAGE_DESCRIPTION));
            this.layoutMortgageSection.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_mortgage_home_24));
            this.layoutMortgageSection.setTitle(getRoot().getResources().getString(R.string.MORTGAGE_TITLE));
            this.layoutMortgageSection.setVisibility(View.GONE);
            this.layoutTrendIndicesSection.setBgcolor(getColorFromResource(getRoot(), R.color.trends_bg_color));
            this.layoutTrendIndicesSection.setDesc(getRoot().getResources().getString(R.string.TRENDS_DESCRIPTION));
            this.layoutTrendIndicesSection.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_trends_bar_24));
            this.layoutTrendIndicesSection.setTitle(getRoot().getResources().getString(R.string.TRENDS_TITLE));
            this.layoutTrendIndicesSection.setVisibility(View.GONE);
            TextViewBindingAdapter.setDrawableStart(this.tvReportAds, AppCompatResources.getDrawable(tvReportAds.getContext(), R.drawable.ic_report_ad_flag_24px));
            // Picks absolute gravity from the direction resource: true gives Gravity.RIGHT, false
            // gives Gravity.LEFT, whatever the view's own layout direction is.
            this.tvRefnoValue.setGravity(tvRefnoValue.getResources().getBoolean(R.bool.is_right_to_left) ? android.view.Gravity.RIGHT : android.view.Gravity.LEFT);
            // Shows the provided-by title only where the resource flag is true; otherwise it is
            // set to GONE and takes no space.
            this.txtProvidedByTitle.setVisibility(txtProvidedByTitle.getResources().getBoolean(R.bool.is_show_title_list_provided_by) ? View.VISIBLE : View.GONE);
        }
        // Runs every child's pending bindings right away on each pass, whatever the dirty bits
        // are, so the section variables set above appear in the same frame; each child checks its
        // own flags.
        executeBindingsOn(propertyDetailIcon);
        executeBindingsOn(layoutMapsSection);
        executeBindingsOn(layoutCommuteSection);
        executeBindingsOn(layoutLocationNearbySection);
        executeBindingsOn(layoutMortgageSection);
        executeBindingsOn(layoutTrendIndicesSection);
        executeBindingsOn(layoutFloorPlanSection);
        executeBindingsOn(constraintError);
    }
}
