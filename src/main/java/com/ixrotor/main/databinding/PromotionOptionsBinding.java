/*
 * Fills a static information page made of a toolbar, a scroll view and four listing-tier sections.
 * Each section has one heading include, one sample listing row include and between one and four
 * check-list item includes, and their text comes only from string resources. The public
 * constructor maps the view tree into a 44-slot array using the static include and id tables. It
 * passes the superclass its views and included bindings, keeps the rest of the includes in its own
 * fields, and marks everything dirty. mDirtyFlags holds one bit for each observed object (bits 0
 * to 5) plus bit 10 for a full refresh. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each fan out to the same eighteen included bindings.
 */
package com.ixrotor.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bayut.bayuteg.R;

public class PromotionOptionsBinding extends StaticInformationPageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 44 is the total slot count. Each setIncludes call gives a container slot, the
        // layouts included in it and the slots their bindings occupy. For example, container slot
        // 4 holds three copies of the check-list layout, whose bindings land in slots 16, 17 and
        // 18 and are read back as mboundView4, mboundView41 and mboundView42.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(44);
        sIncludes.setIncludes(2, new String[] {"layout_item_static_page_heading"}, new int[] {14}, new int[] {R.layout.layout_item_static_page_heading});
        sIncludes.setIncludes(3, new String[] {"row_listings"}, new int[] {15}, new int[] {com.talrinia.pm.R.layout.row_listings});
        sIncludes.setIncludes(4, new String[] {"layout_item_static_page_check_list", "layout_item_static_page_check_list", "layout_item_static_page_check_list"}, new int[] {16, 17, 18}, new int[] {com.talrinia.pm.R.layout.layout_item_static_page_check_list, com.talrinia.pm.R.layout.layout_item_static_page_check_list, com.talrinia.pm.R.layout.layout_item_static_page_check_list});
        sIncludes.setIncludes(5, new String[] {"layout_item_static_page_heading"}, new int[] {19}, new int[] {R.layout.layout_item_static_page_heading});
        sIncludes.setIncludes(6, new String[] {"row_listings2"}, new int[] {20}, new int[] {R.layout.row_listings2});
        sIncludes.setIncludes(7, new String[] {"layout_item_static_page_check_list", "layout_item_static_page_check_list"}, new int[] {21, 22}, new int[] {com.talrinia.pm.R.layout.layout_item_static_page_check_list, com.talrinia.pm.R.layout.layout_item_static_page_check_list});
        sIncludes.setIncludes(8, new String[] {"layout_item_static_page_heading"}, new int[] {23}, new int[] {R.layout.layout_item_static_page_heading});
        sIncludes.setIncludes(9, new String[] {"row_listings"}, new int[] {24}, new int[] {com.talrinia.pm.R.layout.row_listings});
        sIncludes.setIncludes(10, new String[] {"layout_item_static_page_check_list"}, new int[] {25}, new int[] {com.talrinia.pm.R.layout.layout_item_static_page_check_list});
        sIncludes.setIncludes(11, new String[] {"layout_item_static_page_heading"}, new int[] {26}, new int[] {R.layout.layout_item_static_page_heading});
        sIncludes.setIncludes(12, new String[] {"row_listings"}, new int[] {27}, new int[] {com.talrinia.pm.R.layout.row_listings});
        sIncludes.setIncludes(13, new String[] {"layout_item_static_page_check_list", "layout_item_static_page_check_list", "layout_item_static_page_check_list", "layout_item_static_page_check_list"}, new int[] {28, 29, 30, 31}, new int[] {com.talrinia.pm.R.layout.layout_item_static_page_check_list, com.talrinia.pm.R.layout.layout_item_static_page_check_list, com.talrinia.pm.R.layout.layout_item_static_page_check_list, com.talrinia.pm.R.layout.layout_item_static_page_check_list});
        // These are the views that have ids but no expressions, in slots 32 to 43. Together with
        // the tagged views in slots 0 to 13 and the include bindings in slots 14 to 31, they fill
        // all 44 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 32);
        sViewsWithIds.put(com.talrinia.login.R.id.toolbar, 33);
        sViewsWithIds.put(com.talrinia.login.R.id.title_tv_tb, 34);
        sViewsWithIds.put(com.talrinia.pm.R.id.scrollview, 35);
        sViewsWithIds.put(R.id.img_hover_1, 36);
        sViewsWithIds.put(R.id.view_separator_1, 37);
        sViewsWithIds.put(R.id.img_hover_2, 38);
        sViewsWithIds.put(R.id.view_separator_2, 39);
        sViewsWithIds.put(R.id.view_separator_3, 40);
        sViewsWithIds.put(R.id.view_separator_4, 41);
        sViewsWithIds.put(R.id.rl_bottom, 42);
        sViewsWithIds.put(R.id.send_btn, 43);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * These are included bindings not held by the superclass. The number is the container slot,
     * and a trailing 1, 2 or 3 marks the second, third or fourth copy in that container, so
     * mboundView131 is the second check-list item in container 13 (array slot 29).
     */
    private final com.ixrotor.main.databinding.StaticPageCheckListItemBinding mboundView4;
    private final com.ixrotor.main.databinding.StaticPageCheckListItemBinding mboundView41;
    private final com.ixrotor.main.databinding.StaticPageCheckListItemBinding mboundView42;
    private final com.ixrotor.main.databinding.StaticPageHeadingBinding mboundView5;
    private final com.ixrotor.main.databinding.StaticPageCheckListItemBinding mboundView7;
    private final com.ixrotor.main.databinding.StaticPageCheckListItemBinding mboundView71;
    private final com.ixrotor.main.databinding.StaticPageHeadingBinding mboundView8;
    private final com.ixrotor.main.databinding.StaticPageCheckListItemBinding mboundView10;
    private final com.ixrotor.main.databinding.StaticPageHeadingBinding mboundView11;
    private final com.ixrotor.main.databinding.StaticPageCheckListItemBinding mboundView13;
    private final com.ixrotor.main.databinding.StaticPageCheckListItemBinding mboundView131;
    private final com.ixrotor.main.databinding.StaticPageCheckListItemBinding mboundView132;
    private final com.ixrotor.main.databinding.StaticPageCheckListItemBinding mboundView133;
    // number of changes and invalidation flags
    private long mDirtyFlags = -1L;
    public PromotionOptionsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The tree is walked only once here. The private constructor only casts array slots, so
        // each cast must match the type at that slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private PromotionOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed-field ids, matching the cases 0 to 5 handled in
        // onFieldChange.
        super(bindingComponent, root, 6
                , (com.google.android.material.appbar.AppBarLayout) bindings[32]
                , (com.ixrotor.main.databinding.StaticPageHeadingBinding) bindings[14]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.FrameLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.FrameLayout) bindings[9]
                , (android.widget.FrameLayout) bindings[12]
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.ImageView) bindings[36]
                , (android.widget.ImageView) bindings[38]
                , (com.ixrotor.main.databinding.RowListingsBinding2) bindings[15]
                , (com.ixrotor.main.databinding.RowListings2Binding) bindings[20]
                , (com.ixrotor.main.databinding.RowListingsBinding2) bindings[24]
                , (com.ixrotor.main.databinding.RowListingsBinding2) bindings[27]
                , (android.widget.RelativeLayout) bindings[42]
                , (android.widget.RelativeLayout) bindings[0]
                , (androidx.core.widget.NestedScrollView) bindings[35]
                , (android.widget.Button) bindings[43]
                , (android.widget.TextView) bindings[34]
                , (androidx.appcompat.widget.Toolbar) bindings[33]
                , (android.view.View) bindings[37]
                , (android.view.View) bindings[39]
                , (android.view.View) bindings[40]
                , (android.view.View) bindings[41]
        );
        // Registers an included binding held in a superclass field as a child of this one. The
        // includes held in this class's own fields are registered below as each is cast.
        setContainedBinding(this.containerHeading1);
        // Plain container views only have their tags cleared. They are not registered as children.
        this.containerHeading2.setTag(null);
        this.containerHeading3.setTag(null);
        this.containerHeading4.setTag(null);
        this.containerListing1.setTag(null);
        this.containerListing2.setTag(null);
        this.containerListing3.setTag(null);
        this.containerListing4.setTag(null);
        this.containerPropertyItem1.setTag(null);
        this.containerPropertyItem2.setTag(null);
        this.containerPropertyItem3.setTag(null);
        this.containerPropertyItem4.setTag(null);
        this.ibCancel.setTag(null);
        setContainedBinding(this.itemProperty1);
        setContainedBinding(this.itemProperty2);
        setContainedBinding(this.itemProperty3);
        setContainedBinding(this.itemProperty4);
        // Include slots 16 to 31 become this class's fields. Each is registered as a child right
        // after its cast, because invalidateAll, hasPendingBindings and executeBindings
        // dereference every one of them.
        this.mboundView10 = (com.ixrotor.main.databinding.StaticPageCheckListItemBinding) bindings[25];
        setContainedBinding(this.mboundView10);
        this.mboundView11 = (com.ixrotor.main.databinding.StaticPageHeadingBinding) bindings[26];
        setContainedBinding(this.mboundView11);
        this.mboundView13 = (com.ixrotor.main.databinding.StaticPageCheckListItemBinding) bindings[28];
        setContainedBinding(this.mboundView13);
        this.mboundView131 = (com.ixrotor.main.databinding.StaticPageCheckListItemBinding) bindings[29];
        setContainedBinding(this.mboundView131);
        this.mboundView132 = (com.ixrotor.main.databinding.StaticPageCheckListItemBinding) bindings[30];
        setContainedBinding(this.mboundView132);
        this.mboundView133 = (com.ixrotor.main.databinding.StaticPageCheckListItemBinding) bindings[31];
        setContainedBinding(this.mboundView133);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.ixrotor.main.databinding.StaticPageCheckListItemBinding) bindings[16];
        setContainedBinding(this.mboundView4);
        this.mboundView41 = (com.ixrotor.main.databinding.StaticPageCheckListItemBinding) bindings[17];
        setContainedBinding(this.mboundView41);
        this.mboundView42 = (com.ixrotor.main.databinding.StaticPageCheckListItemBinding) bindings[18];
        setContainedBinding(this.mboundView42);
        this.mboundView5 = (com.ixrotor.main.databinding.StaticPageHeadingBinding) bindings[19];
        setContainedBinding(this.mboundView5);
        this.mboundView7 = (com.ixrotor.main.databinding.StaticPageCheckListItemBinding) bindings[21];
        setContainedBinding(this.mboundView7);
        this.mboundView71 = (com.ixrotor.main.databinding.StaticPageCheckListItemBinding) bindings[22];
        setContainedBinding(this.mboundView71);
        this.mboundView8 = (com.ixrotor.main.databinding.StaticPageHeadingBinding) bindings[23];
        setContainedBinding(this.mboundView8);
        // Slot 0 is the page's root RelativeLayout. The superclass holds it as rlMain.
        this.rlMain.setTag(null);
        setRootTag(root);
        // This must come last. invalidateAll calls into every include field, so a field still
        // unassigned at this point would throw a NullPointerException.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 10 (0x400) is the only bit executeBindings tests, so this value is what
                // makes the next pass write all the static text. Plain assignment also drops any
                // bits 0 to 5 set earlier, since the full refresh covers them.
                mDirtyFlags = 1024L;
        }
        // Every child is also invalidated, so its own views are recomputed on the same pass.
        containerHeading1.invalidateAll();
        itemProperty1.invalidateAll();
        mboundView4.invalidateAll();
        mboundView41.invalidateAll();
        mboundView42.invalidateAll();
        mboundView5.invalidateAll();
        itemProperty2.invalidateAll();
        mboundView7.invalidateAll();
        mboundView71.invalidateAll();
        mboundView8.invalidateAll();
        itemProperty3.invalidateAll();
        mboundView10.invalidateAll();
        mboundView11.invalidateAll();
        itemProperty4.invalidateAll();
        mboundView13.invalidateAll();
        mboundView131.invalidateAll();
        mboundView132.invalidateAll();
        mboundView133.invalidateAll();
        // Asks for a rebind. The writes themselves happen later, in executeBindings.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's flags first, then each child in the same order as invalidateAll,
        // and the first dirty one returns true. False means neither this binding nor any of the
        // eighteen children has work queued.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (containerHeading1.hasPendingBindings()) {
            return true;
        }
        if (itemProperty1.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        if (mboundView42.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (itemProperty2.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView71.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        if (itemProperty3.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (itemProperty4.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView131.hasPendingBindings()) {
            return true;
        }
        if (mboundView132.hasPendingBindings()) {
            return true;
        }
        if (mboundView133.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId says which observed object changed, and ids 0 to 5 map to flag bits 0 to 5
        // as listed at the end. Any other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangePropertyInfoModel((com.talrinia.common.model.PropertyInfo) object, fieldId);
            case 1 :
                return onChangeContainerHeading1((com.ixrotor.main.databinding.StaticPageHeadingBinding) object, fieldId);
            case 2 :
                return onChangeItemProperty1((com.ixrotor.main.databinding.RowListingsBinding2) object, fieldId);
            case 3 :
                return onChangeItemProperty2((com.ixrotor.main.databinding.RowListings2Binding) object, fieldId);
            case 4 :
                return onChangeItemProperty3((com.ixrotor.main.databinding.RowListingsBinding2) object, fieldId);
            case 5 :
                return onChangeItemProperty4((com.ixrotor.main.databinding.RowListingsBinding2) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the bit and returns true. Any other field id is ignored.
     */
    private boolean onChangePropertyInfoModel(com.talrinia.common.model.PropertyInfo PropertyInfoModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, for bit 1 (0x2), on the first heading include. Because executeBindings tests
     * only bit 10, bits 0 to 5 make hasPendingBindings true and let a pass run, but no text is
     * rewritten.
     */
    private boolean onChangeContainerHeading1(com.ixrotor.main.databinding.StaticPageHeadingBinding ContainerHeading1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4), for the first listing row include.
     */
    private boolean onChangeItemProperty1(com.ixrotor.main.databinding.RowListingsBinding2 ItemProperty1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8). This is the only row include typed as the second row layout.
     */
    private boolean onChangeItemProperty2(com.ixrotor.main.databinding.RowListings2Binding ItemProperty2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10), for the third listing row include.
     */
    private boolean onChangeItemProperty3(com.ixrotor.main.databinding.RowListingsBinding2 ItemProperty3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20), for the fourth listing row include.
     */
    private boolean onChangeItemProperty4(com.ixrotor.main.databinding.RowListingsBinding2 ItemProperty4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The superclass gets the owner first. Then each of the eighteen includes gets the same
        // owner, so all of them observe with one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.containerHeading1.setLifecycleOwner(lifecycleOwner);
        this.itemProperty1.setLifecycleOwner(lifecycleOwner);
        this.mboundView4.setLifecycleOwner(lifecycleOwner);
        this.mboundView41.setLifecycleOwner(lifecycleOwner);
        this.mboundView42.setLifecycleOwner(lifecycleOwner);
        this.mboundView5.setLifecycleOwner(lifecycleOwner);
        this.itemProperty2.setLifecycleOwner(lifecycleOwner);
        this.mboundView7.setLifecycleOwner(lifecycleOwner);
        this.mboundView71.setLifecycleOwner(lifecycleOwner);
        this.mboundView8.setLifecycleOwner(lifecycleOwner);
        this.itemProperty3.setLifecycleOwner(lifecycleOwner);
        this.mboundView10.setLifecycleOwner(lifecycleOwner);
        this.mboundView11.setLifecycleOwner(lifecycleOwner);
        this.itemProperty4.setLifecycleOwner(lifecycleOwner);
        this.mboundView13.setLifecycleOwner(lifecycleOwner);
        this.mboundView131.setLifecycleOwner(lifecycleOwner);
        this.mboundView132.setLifecycleOwner(lifecycleOwner);
        this.mboundView133.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on numeric variable ids to the typed setters below. An id not listed leaves
        // everything unchanged and returns false, so the caller can tell the variable was not
        // taken.
        boolean variableSet = true;
        if (197 == variableId) {
            setPropertyInfoModel((com.talrinia.common.model.PropertyInfo) variable);
        }
        else if (16 == variableId) {
            setAreaUnit((com.talrinia.common.model.api6.AreaUnitInfo) variable);
        }
        else if (46 == variableId) {
            setCurrencyUnit((com.talrinia.common.model.api6.CurrencyInfo) variable);
        }
        else if (17 == variableId) {
            setAreaUnitTitle((java.lang.String) variable);
        }
        else if (38 == variableId) {
            setConvertedArea((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter only stores the value in the field declared by the superclass. No dirty bit is
     * raised and no rebind is requested here.
     */
    @Override
    public void setPropertyInfoModel(@Nullable com.talrinia.common.model.PropertyInfo PropertyInfoModel) {
        this.mPropertyInfoModel = PropertyInfoModel;
    }
    @Override
    public void setAreaUnit(@Nullable com.talrinia.common.model.api6.AreaUnitInfo AreaUnit) {
        this.mAreaUnit = AreaUnit;
    }
    @Override
    public void setCurrencyUnit(@Nullable com.talrinia.common.model.api6.CurrencyInfo CurrencyUnit) {
        this.mCurrencyUnit = CurrencyUnit;
    }
    @Override
    public void setAreaUnitTitle(@Nullable java.lang.String AreaUnitTitle) {
        this.mAreaUnitTitle = AreaUnitTitle;
    }
    @Override
    public void setConvertedArea(@Nullable java.lang.String ConvertedArea) {
        this.mConvertedArea = ConvertedArea;
    }


    @Override
    protected void executeBindings() {
        // Copies the flags and clears them under the lock. A change flagged while the views are
        // being written sets fresh bits for another pass instead of being wiped by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after invalidateAll the copied value is 1024, and 1024 & 0x400 = 0x400,
        // which is nonzero, so every heading, detail, price and check-list title is written. If
        // only bit 2 was set, the value is 4, 4 & 0x400 = 0, and the whole block is skipped.
        if((dirtyFlags & 0x400L) != 0) {

                // Strings are read through the root view's resources, so they follow that view's
                // current configuration.
                this.containerHeading1.setDetail(this.getRoot().getResources().getString(R.string.static_page_lbl_active_for_30_days));
                this.containerHeading1.setHeading(this.getRoot().getResources().getString(R.string.static_page_lbl_superhot_listings));
                this.containerHeading1.setPrice(this.getRoot().getResources().getString(R.string.static_page_lbl_price_superhot_listing));
                // AppCompatResources is used so that a vector drawable also loads on older
                // platform versions.
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ibCancel, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ibCancel.getContext(), com.talrinia.pm.R.drawable.ic_back_white));
                this.mboundView10.setTitle(this.getRoot().getResources().getString(R.string.static_page_lbl_refresh_listing_text_1));
                this.mboundView11.setDetail(this.getRoot().getResources().getString(R.string.static_page_lbl_valid_for_30_days));
                this.mboundView11.setHeading(this.getRoot().getResources().getString(R.string.static_page_lbl_premium_listings));
                this.mboundView11.setPrice(this.getRoot().getResources().getString(R.string.static_page_lbl_price_premium_listing));
                this.mboundView13.setTitle(this.getRoot().getResources().getString(R.string.static_page_lbl_premium_listing_text_1));
                this.mboundView131.setTitle(this.getRoot().getResources().getString(R.string.static_page_lbl_premium_listing_text_2));
                this.mboundView132.setTitle(this.getRoot().getResources().getString(R.string.static_page_lbl_premium_listing_text_3));
                this.mboundView133.setTitle(this.getRoot().getResources().getString(R.string.static_page_lbl_premium_listing_text_4));
                this.mboundView4.setTitle(this.getRoot().getResources().getString(R.string.static_page_lbl_superhot_listing_text_1));
                this.mboundView41.setTitle(this.getRoot().getResources().getString(R.string.static_page_lbl_superhot_listing_text_2));
                this.mboundView42.setTitle(this.getRoot().getResources().getString(R.string.static_page_lbl_superhot_listing_text_3));
                this.mboundView5.setDetail(this.getRoot().getResources().getString(R.string.static_page_lbl_active_for_30_days));
                this.mboundView5.setHeading(this.getRoot().getResources().getString(R.string.static_page_lbl_hot_listings));
                this.mboundView5.setPrice(this.getRoot().getResources().getString(R.string.static_page_lbl_price_hot_listing));
                this.mboundView7.setTitle(this.getRoot().getResources().getString(R.string.static_page_lbl_hot_listing_text_1));
                this.mboundView71.setTitle(this.getRoot().getResources().getString(R.string.static_page_lbl_hot_listing_text_2));
                // This is the only section whose detail line uses the 24-hour string. The other
                // three use 30-day strings.
                this.mboundView8.setDetail(this.getRoot().getResources().getString(R.string.static_page_lbl_active_for_24_hours));
                this.mboundView8.setHeading(this.getRoot().getResources().getString(R.string.static_page_lbl_refresh_listings));
                this.mboundView8.setPrice(this.getRoot().getResources().getString(R.string.static_page_lbl_price_refresh_listing));
        }
        // Runs each child's pending bindings now, after the titles above were set on it, so those
        // values reach the child views in this same pass. Each child's own flags decide what it
        // rewrites.
        executeBindingsOn(containerHeading1);
        executeBindingsOn(itemProperty1);
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView41);
        executeBindingsOn(mboundView42);
        executeBindingsOn(mboundView5);
        executeBindingsOn(itemProperty2);
        executeBindingsOn(mboundView7);
        executeBindingsOn(mboundView71);
        executeBindingsOn(mboundView8);
        executeBindingsOn(itemProperty3);
        executeBindingsOn(mboundView10);
        executeBindingsOn(mboundView11);
        executeBindingsOn(itemProperty4);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView131);
        executeBindingsOn(mboundView132);
        executeBindingsOn(mboundView133);
    }
    /* flag mapping
        flag 0 (0x1L): propertyInfoModel
        flag 1 (0x2L): containerHeading1
        flag 2 (0x4L): itemProperty1
        flag 3 (0x8L): itemProperty2
        flag 4 (0x10L): itemProperty3
        flag 5 (0x20L): itemProperty4
        flag 10 (0x400L): set by invalidateAll
    flag mapping end*/
}
