/*
 * Connects a form layout's views to the fields declared by ActivityAddPropertyBinding. The
 * constructors walk the inflated view tree once, sort its views into 112 slots and pass them to
 * the superclass in a fixed order. The only mutable state is mDirtyFlags, a bit set guarded by
 * synchronized(this): invalidateAll sets bit 0x2, and a change reported by the included
 * progress-bar binding sets bit 0x1. executeBindings takes and clears those bits. When 0x2 is
 * present it applies direction-dependent backgrounds, gravity and checked states, fixed styling
 * for the two phone fields, and property-type tags on two radio buttons. The included binding is
 * invalidated, given the lifecycle owner and executed together with this one.
 */
package com.ixrotor.main.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.LifecycleOwner;

import com.bayut.bayuteg.R;
import com.talrinia.pm.databinding.ViewProgressbarWithMessageBinding;

/**
 * Declares no view fields of its own; the superclass holds them, and this class decides which slot
 * fills each one and how the dirty bits drive view updates.
 */
public class AddPropertyFormBinding extends ActivityAddPropertyBinding  {

    /**
     * Shared by every instance and filled once in the static block. It records that the view in
     * slot 9 contains an included layout whose binding is placed in slot 17.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 18 to 111, so mapBindings can place views it finds by id rather than
     * by binding tag. Slots 0 to 16 hold tagged views and slot 17 holds the include, so the
     * numbers used here must not reach below 18.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Read and written only inside synchronized(this). It starts as -1, with every bit set, and
     * the constructor's call to invalidateAll replaces that with 0x2 before any binding runs.
     */
    private long mDirtyFlags = -1;
    static {
        // 112 is the total slot count. It must equal the size passed to mapBindings and must cover
        // the highest slot used below, which is 111.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(112);
        // The arguments are the parent slot (9), the include's layout tag, the slot that receives
        // the child binding (17), and the layout resource to bind it with.
        sIncludes.setIncludes(9
            , new String[] {"view_progressbar_with_message"}
            , new int[] {17}
            , new int[] {
                    R.layout.view_progressbar_with_message});
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids come from several R classes. Mixing them is fine as long as each slot number
        // stays unique across the whole map.
        sViewsWithIds.put(com.talrinia.login.R.id.toolbar, 18);
        sViewsWithIds.put(com.talrinia.login.R.id.ib_back, 19);
        sViewsWithIds.put(com.talrinia.login.R.id.tv_title, 20);
        sViewsWithIds.put(R.id.progress_bar_title, 21);
        sViewsWithIds.put(com.talrinia.pm.R.id.scrollview, 22);
        sViewsWithIds.put(R.id.parent_layout, 23);
        sViewsWithIds.put(R.id.purpose_constraint, 24);
        sViewsWithIds.put(R.id.buy_rent_rg, 25);
        sViewsWithIds.put(R.id.buy_rb, 26);
        sViewsWithIds.put(R.id.rent_rb, 27);
        sViewsWithIds.put(R.id.wanted_rb, 28);
        sViewsWithIds.put(R.id.wanted_purpose_view, 29);
        sViewsWithIds.put(R.id.wanted_purpose_tv, 30);
        sViewsWithIds.put(R.id.wanted_buy_rent_rg, 31);
        sViewsWithIds.put(R.id.wanted_buy_rb, 32);
        sViewsWithIds.put(R.id.wanted_rent_rb, 33);
        sViewsWithIds.put(R.id.random_view, 34);
        sViewsWithIds.put(com.talrinia.pm.R.id.property_type_constraint, 35);
        sViewsWithIds.put(com.talrinia.pm.R.id.property_type_title_tv, 36);
        sViewsWithIds.put(R.id.property_type_rg, 37);
        sViewsWithIds.put(R.id.recycler_property_type, 38);
        sViewsWithIds.put(R.id.recycler_hover_view, 39);
        sViewsWithIds.put(R.id.condition_constraint, 40);
        sViewsWithIds.put(R.id.condition_title_tv, 41);
        sViewsWithIds.put(R.id.condition_rg, 42);
        sViewsWithIds.put(R.id.condition_new_rb, 43);
        sViewsWithIds.put(R.id.condition_used_rb, 44);
        sViewsWithIds.put(R.id.location_constraint, 45);
        sViewsWithIds.put(com.talrinia.pm.R.id.location_title_tv, 46);
        sViewsWithIds.put(R.id.change_city_tv, 47);
        sViewsWithIds.put(com.talrinia.pm.R.id.linear_location, 48);
        sViewsWithIds.put(com.talrinia.pm.R.id.flow_layout, 49);
        sViewsWithIds.put(R.id.add_loc_et, 50);
        sViewsWithIds.put(R.id.ll_neighbourhood, 51);
        sViewsWithIds.put(R.id.fl_neighbourhood, 52);
        sViewsWithIds.put(R.id.et_neighbourhood, 53);
        sViewsWithIds.put(R.id.mark_location_linear, 54);
        sViewsWithIds.put(R.id.location_match_tv, 55);
        sViewsWithIds.put(R.id.tap_here_tv, 56);
        sViewsWithIds.put(R.id.location_marked_tv, 57);
        sViewsWithIds.put(R.id.rent_frequency_constraint, 58);
        sViewsWithIds.put(com.talrinia.pm.R.id.rent_frequency_title_tv, 59);
        sViewsWithIds.put(R.id.spinner_frequency, 60);
        sViewsWithIds.put(R.id.property_detail_constraint, 61);
        sViewsWithIds.put(com.talrinia.pm.R.id.property_detail_title_tv, 62);
        sViewsWithIds.put(R.id.title_rg, 63);
        sViewsWithIds.put(R.id.title_view_flipper, 64);
        sViewsWithIds.put(R.id.title_text_input_lang_1, 65);
        sViewsWithIds.put(R.id.title_et_lang_1, 66);
        sViewsWithIds.put(R.id.title_text_input_lang_2, 67);
        sViewsWithIds.put(R.id.title_et_lang_2, 68);
        sViewsWithIds.put(R.id.description_rg, 69);
        sViewsWithIds.put(R.id.description_view_flipper, 70);
        sViewsWithIds.put(R.id.description_text_input_lang_1, 71);
        sViewsWithIds.put(R.id.description_et_lang_1, 72);
        sViewsWithIds.put(R.id.fragment_hover_view, 73);
        sViewsWithIds.put(R.id.description_text_input_lang_2, 74);
        sViewsWithIds.put(R.id.description_et_lang_2, 75);
        sViewsWithIds.put(R.id.price_area_constraint, 76);
        sViewsWithIds.put(R.id.price_constraint, 77);
        sViewsWithIds.put(com.talrinia.pm.R.id.price_title_tv, 78);
        sViewsWithIds.put(R.id.price_et, 79);
        sViewsWithIds.put(R.id.guideline7, 80);
        sViewsWithIds.put(com.talrinia.pm.R.id.area_title_tv, 81);
        sViewsWithIds.put(R.id.area_et, 82);
        sViewsWithIds.put(com.talrinia.pm.R.id.guideline8, 83);
        sViewsWithIds.put(R.id.beds_baths_constraint, 84);
        sViewsWithIds.put(R.id.bed_constraint, 85);
        sViewsWithIds.put(com.talrinia.pm.R.id.bed_title_tv, 86);
        sViewsWithIds.put(R.id.bath_constraint, 87);
        sViewsWithIds.put(com.talrinia.pm.R.id.bath_title_tv, 88);
        sViewsWithIds.put(com.talrinia.pm.R.id.ll_completionStatus, 89);
        sViewsWithIds.put(com.talrinia.pm.R.id.tv_lbl_completion_status, 90);
        sViewsWithIds.put(R.id.rg_completion_status, 91);
        sViewsWithIds.put(R.id.rb_ready, 92);
        sViewsWithIds.put(R.id.rb_off_plan, 93);
        sViewsWithIds.put(R.id.permit_constraint, 94);
        sViewsWithIds.put(R.id.permit_title_tv, 95);
        sViewsWithIds.put(R.id.contact_constraint, 96);
        sViewsWithIds.put(R.id.contact_title_tv, 97);
        sViewsWithIds.put(R.id.add_images_features_constraint, 98);
        sViewsWithIds.put(R.id.prop_features_constraint, 99);
        sViewsWithIds.put(com.talrinia.pm.R.id.prop_feature_title_tv, 100);
        sViewsWithIds.put(R.id.ll_feature_main, 101);
        sViewsWithIds.put(R.id.fl_features, 102);
        sViewsWithIds.put(R.id.tv_add_more_features, 103);
        sViewsWithIds.put(R.id.prop_images_constraint, 104);
        sViewsWithIds.put(R.id.fl_add_images, 105);
        sViewsWithIds.put(R.id.complete_view, 106);
        sViewsWithIds.put(R.id.random_view3, 107);
        sViewsWithIds.put(com.talrinia.pm.R.id.bottom_constraint, 108);
        sViewsWithIds.put(R.id.upload_later_tv, 109);
        sViewsWithIds.put(R.id.upload_now_tv, 110);
        sViewsWithIds.put(R.id.guideline4, 111);
    }

    /**
     * mapBindings walks root once and fills a 112-slot array from binding tags, the include entry
     * and sViewsWithIds. The private constructor then takes that array.
     */
    public AddPropertyFormBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull
    View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 112, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads one slot, and the argument order must match the superclass constructor's
     * parameters. If a position points at a slot that holds a different view type, inflation fails
     * with ClassCastException.
     */
    private AddPropertyFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Local field 0 is the included binding,
        // which is why onFieldChange casts that id to ViewProgressbarWithMessageBinding.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[98]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.talrinia.common.ui.InputText) bindings[82]
            , (android.widget.TextView) bindings[81]
            , (android.widget.LinearLayout) bindings[87]
            , (android.widget.TextView) bindings[88]
            , (android.widget.Spinner) bindings[12]
            , (android.widget.LinearLayout) bindings[85]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.TextView) bindings[86]
            , (android.widget.LinearLayout) bindings[84]
            , (android.widget.LinearLayout) bindings[108]
            , (android.widget.RadioButton) bindings[26]
            , (android.widget.RadioGroup) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (android.widget.RadioButton) bindings[2]
            , (android.view.View) bindings[106]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.RadioButton) bindings[43]
            , (android.widget.RadioGroup) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.widget.RadioButton) bindings[44]
            , (android.widget.LinearLayout) bindings[96]
            , (android.widget.TextView) bindings[97]
            , (android.widget.EditText) bindings[72]
            , (android.widget.EditText) bindings[75]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[69]
            , (com.talrinia.common.ui.CustomTextInputLayout) bindings[71]
            , (com.talrinia.common.ui.CustomTextInputLayout) bindings[74]
            , (android.widget.ViewFlipper) bindings[70]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[53]
            , (android.widget.FrameLayout) bindings[105]
            , (com.nex3z.flowlayout.FlowLayout) bindings[102]
            , (com.nex3z.flowlayout.FlowLayout) bindings[52]
            , (com.nex3z.flowlayout.FlowLayout) bindings[49]
            , (android.view.View) bindings[73]
            , (androidx.constraintlayout.widget.Guideline) bindings[111]
            , (androidx.constraintlayout.widget.Guideline) bindings[80]
            , (androidx.constraintlayout.widget.Guideline) bindings[83]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[89]
            , (android.widget.LinearLayout) bindings[101]
            , (android.widget.LinearLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[55]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[54]
            , (com.talrinia.common.phonefield.PhoneEditText) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[94]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[95]
            , (com.talrinia.common.phonefield.PhoneEditText) bindings[16]
            , (android.widget.LinearLayout) bindings[76]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[77]
            , (com.talrinia.common.ui.InputText) bindings[79]
            , (android.widget.TextView) bindings[78]
            , (android.widget.ProgressBar) bindings[21]
            , (android.widget.TextView) bindings[100]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[99]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[104]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.RadioGroup) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[107]
            , (android.widget.RadioButton) bindings[93]
            , (android.widget.RadioButton) bindings[92]
            , (android.view.View) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.RadioButton) bindings[27]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioGroup) bindings[91]
            , (android.widget.ScrollView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[10]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.Spinner) bindings[60]
            , (android.widget.TextView) bindings[56]
            , (android.widget.EditText) bindings[66]
            , (android.widget.EditText) bindings[68]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[63]
            , (com.talrinia.common.ui.CustomTextInputLayout) bindings[65]
            , (com.talrinia.common.ui.CustomTextInputLayout) bindings[67]
            , (android.widget.ViewFlipper) bindings[64]
            , (androidx.appcompat.widget.Toolbar) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[103]
            , (android.widget.TextView) bindings[90]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.widget.TextView) bindings[109]
            , (android.widget.TextView) bindings[110]
            , (ViewProgressbarWithMessageBinding) bindings[17]
            , (android.widget.RadioButton) bindings[32]
            , (android.widget.RadioGroup) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RadioButton) bindings[28]
            , (android.widget.RadioButton) bindings[33]
            );
        // The views in slots 0 to 16 carried binding tags that mapBindings used to find them.
        // Clearing those tags frees them, and commercialRb and residentialRb receive new tags in
        // executeBindings.
        this.areaConstraint.setTag(null);
        this.bathroomsSpinner.setTag(null);
        this.bedSpinner.setTag(null);
        this.commercialRb.setTag(null);
        this.descriptionRbLang1.setTag(null);
        this.descriptionRbLang2.setTag(null);
        this.emailEt.setTag(null);
        this.mainRelative.setTag(null);
        this.mobileEt.setTag(null);
        this.permitEt.setTag(null);
        this.phoneEt.setTag(null);
        this.residentialRb.setTag(null);
        this.selectedCityTv.setTag(null);
        this.spinnerAreaUnit.setTag(null);
        this.spinnerCurrency.setTag(null);
        this.titleRbLang1.setTag(null);
        this.titleRbLang2.setTag(null);
        // Registers the included binding as a child of this one. setRootTag stores this binding on
        // root so it can be looked up from the view.
        setContainedBinding(this.viewContainer);
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first executeBindings, so the views get
        // their direction-dependent state without any caller asking for it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so a pending 0x1 is dropped. That loses nothing, because 0x2
        // already makes executeBindings run every setter and the included binding.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding as well, so both bindings rebind on the next pass.
        viewContainer.invalidateAll();
        // Schedules executeBindings instead of running it now. Several calls before the next frame
        // still produce a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit of mDirtyFlags is set or while the included binding still has
        // work. The lock is released before the included binding is asked.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
                return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the included binding, so both bindings observe under one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        viewContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewContainer((ViewProgressbarWithMessageBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 signals that the whole included binding changed: the method sets bit 0x1 and
     * returns true, which makes the caller schedule a rebind. Any other fieldId returns false and
     * leaves the flags unchanged.
     */
    private boolean onChangeViewContainer(ViewProgressbarWithMessageBinding ViewContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A change reported while the views are
        // being updated then sets bits for a later pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay 0 unless bit 0x2 is set, and they are read only inside the matching 0x2 block
        // below.
        int commercialResTypeId = 0;
        int residentialResTypeId = 0;

        // Only a full invalidation recomputes view state. For example, flags of 0x2 after
        // invalidateAll run every setter below. Flags of 0x1 from onChangeViewContainer skip both
        // blocks and reach only executeBindingsOn.
        if ((dirtyFlags & 0x2L) != 0) {

                commercialResTypeId = com.talrinia.common.enums.PropertyTypeEnum.COMMERCIAL.getResTypeId();

            // Each view reads the same is_right_to_left resource through its own Resources. These
            // locals serve only to pick the branch bits below.
            boolean spinnerCurrencyRtl = this.spinnerCurrency.getResources().getBoolean(R.bool.is_right_to_left);
            boolean descriptionRbLang2Rtl = this.descriptionRbLang2.getResources().getBoolean(R.bool.is_right_to_left);
            boolean bedSpinnerRtl = this.bedSpinner.getResources().getBoolean(R.bool.is_right_to_left);
            boolean descriptionRbLang1Rtl = this.descriptionRbLang1.getResources().getBoolean(R.bool.is_right_to_left);

                residentialResTypeId = com.talrinia.common.enums.PropertyTypeEnum.RESIDENTIAL.getResTypeId();

            boolean titleRbLang2Rtl = this.titleRbLang2.getResources().getBoolean(R.bool.is_right_to_left);
            boolean titleRbLang1Rtl = this.titleRbLang1.getResources().getBoolean(R.bool.is_right_to_left);
            boolean permitEtRtl = this.permitEt.getResources().getBoolean(R.bool.is_right_to_left);
            boolean emailEtRtl = this.emailEt.getResources().getBoolean(R.bool.is_right_to_left);
            boolean bathroomsSpinnerRtl = this.bathroomsSpinner.getResources().getBoolean(R.bool.is_right_to_left);
            boolean spinnerAreaUnitRtl = this.spinnerAreaUnit.getResources().getBoolean(R.bool.is_right_to_left);
            boolean showPhoneNumberField = this.phoneEt.getResources().getBoolean(com.talrinia.pm.R.bool.is_show_phone_number_field);

                // mark which branch of each resource check was taken
                if((dirtyFlags & 0x2L) != 0) {
                        // For example, with spinnerCurrencyRtl true the local copy gains 0x2000,
                        // otherwise 0x1000. Each check below uses its own pair of bits, and none
                        // of them is written back to mDirtyFlags.
                        if(spinnerCurrencyRtl) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                }
                if((dirtyFlags & 0x2L) != 0) {
                        if(descriptionRbLang2Rtl) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                }
                if((dirtyFlags & 0x2L) != 0) {
                        if(bedSpinnerRtl) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                }
                if((dirtyFlags & 0x2L) != 0) {
                        if(descriptionRbLang1Rtl) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                }
                if((dirtyFlags & 0x2L) != 0) {
                        if(titleRbLang2Rtl) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                }
                if((dirtyFlags & 0x2L) != 0) {
                        if(titleRbLang1Rtl) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                }
                if((dirtyFlags & 0x2L) != 0) {
                        if(permitEtRtl) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                }
                if((dirtyFlags & 0x2L) != 0) {
                        if(emailEtRtl) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                }
                if((dirtyFlags & 0x2L) != 0) {
                        if(bathroomsSpinnerRtl) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                }
                if((dirtyFlags & 0x2L) != 0) {
                        if(spinnerAreaUnitRtl) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                }
                if((dirtyFlags & 0x2L) != 0) {
                        // Sets 0x20 when is_show_phone_number_field is true and 0x10 when it is
                        // false.
                        if(showPhoneNumberField) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                }
        }
        // The setters re-read each resource instead of using the locals above. Both reads come
        // from the same resource, so they always agree.
        if ((dirtyFlags & 0x2L) != 0) {

            // The bed and bathroom spinners use the add-property drawables from a different R
            // class than the area-unit and currency spinners. Each picks the right-to-left or
            // left-to-right variant by the direction flag.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bathroomsSpinner, this.bathroomsSpinner.getResources().getBoolean(R.bool.is_right_to_left) ? AppCompatResources.getDrawable(this.bathroomsSpinner.getContext(), com.talrinia.pm.R.drawable.spinner_bg_rtl_add_property) : AppCompatResources.getDrawable(this.bathroomsSpinner.getContext(), com.talrinia.pm.R.drawable.spinner_bg_ltr_add_property));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bedSpinner, this.bedSpinner.getResources().getBoolean(R.bool.is_right_to_left) ? AppCompatResources.getDrawable(this.bedSpinner.getContext(), com.talrinia.pm.R.drawable.spinner_bg_rtl_add_property) : AppCompatResources.getDrawable(this.bedSpinner.getContext(), com.talrinia.pm.R.drawable.spinner_bg_ltr_add_property));
            // Stores the commercial type id on the radio button as an autoboxed Integer tag, so
            // the button carries its property-type id.
            this.commercialRb.setTag(commercialResTypeId);

            // The title and description pairs follow one rule: the language-1 button is checked in
            // left-to-right layouts and the language-2 button in right-to-left ones. For a given
            // resource value, exactly one button of each pair is checked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.descriptionRbLang1, !this.descriptionRbLang1.getResources().getBoolean(R.bool.is_right_to_left));

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.descriptionRbLang2, this.descriptionRbLang2.getResources().getBoolean(R.bool.is_right_to_left));

            // The email text aligns to the reading direction.
            this.emailEt.setGravity((this.emailEt.getResources().getBoolean(R.bool.is_right_to_left) ? android.view.Gravity.RIGHT : android.view.Gravity.LEFT));
            // Both phone fields get identical styling: a transparent color background, bottom
            // padding and text size read as pixel floats through getDimension, and black text.
            this.mobileEt.setBackground(androidx.databinding.ViewDataBinding.getColorFromResource(this.mobileEt, com.talrinia.login.R.color.transparent));
            this.mobileEt.setPaddingBottom(this.mobileEt.getResources().getDimension(R.dimen._5sdp));
            this.mobileEt.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(this.mobileEt, R.color.black));
            this.mobileEt.setTextSize(this.mobileEt.getResources().getDimension(com.talrinia.pm.R.dimen.empg_text_size_normal));

            // Gives the same result as emailEt with the condition inverted: LEFT when not
            // right-to-left, RIGHT otherwise.
            this.permitEt.setGravity((!this.permitEt.getResources().getBoolean(R.bool.is_right_to_left) ? android.view.Gravity.LEFT : android.view.Gravity.RIGHT));
            // Uses GONE rather than INVISIBLE, so when is_show_phone_number_field is false the
            // field takes no space in the layout. The styling lines below are still applied to it.
            this.phoneEt.setVisibility((this.phoneEt.getResources().getBoolean(com.talrinia.pm.R.bool.is_show_phone_number_field) ? android.view.View.VISIBLE : android.view.View.GONE));
            this.phoneEt.setBackground(androidx.databinding.ViewDataBinding.getColorFromResource(this.phoneEt, com.talrinia.login.R.color.transparent));
            this.phoneEt.setPaddingBottom(this.phoneEt.getResources().getDimension(R.dimen._5sdp));
            this.phoneEt.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(this.phoneEt, R.color.black));
            this.phoneEt.setTextSize(this.phoneEt.getResources().getDimension(com.talrinia.pm.R.dimen.empg_text_size_normal));
            // Tags the residential button the same way as the commercial one, so each of the two
            // buttons carries its own type id.
            this.residentialRb.setTag(residentialResTypeId);
            // Runs only on a full invalidation, with null text arguments and fixed numeric ones;
            // what it renders depends on StringUtils.
            com.talrinia.common.util.StringUtils.setSpannableString(this.selectedCityTv, null, null, 0, false, null, 1.5f, false, null, null, 0, 0);
            // The area-unit and currency spinners share the spinner_bg drawables from the
            // first-imported R class, chosen by the same direction flag.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.spinnerAreaUnit, this.spinnerAreaUnit.getResources().getBoolean(R.bool.is_right_to_left) ? AppCompatResources.getDrawable(this.spinnerAreaUnit.getContext(), R.drawable.spinner_bg_rtl) : AppCompatResources.getDrawable(this.spinnerAreaUnit.getContext(), R.drawable.spinner_bg_ltr));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.spinnerCurrency, this.spinnerCurrency.getResources().getBoolean(R.bool.is_right_to_left) ? AppCompatResources.getDrawable(this.spinnerCurrency.getContext(), R.drawable.spinner_bg_rtl) : AppCompatResources.getDrawable(this.spinnerCurrency.getContext(), R.drawable.spinner_bg_ltr));

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.titleRbLang1, !this.titleRbLang1.getResources().getBoolean(R.bool.is_right_to_left));

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.titleRbLang2, this.titleRbLang2.getResources().getBoolean(R.bool.is_right_to_left));
        }
        // Runs outside the 0x2 check, so the included binding executes its pending work on every
        // pass, including passes triggered only by bit 0x1.
        executeBindingsOn(viewContainer);
    }
}
