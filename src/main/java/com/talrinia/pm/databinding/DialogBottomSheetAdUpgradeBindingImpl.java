/*
 * Binds a BottomSheetUpgradeModel onto the ad upgrade bottom sheet and forwards the credit figures
 * into an included credits-calculation binding. The constructor maps the inflated view tree into
 * an array, hands the typed views to the superclass, then calls invalidateAll to mark everything
 * dirty and schedule a rebind. setBottomSheetModel and whole-object changes of the included
 * binding set bits in the shared mDirtyFlags under a lock. executeBindings later copies and clears
 * those bits, derives visibility, title, product label and background from the model, writes them
 * to the views, and finally runs the included layout's own bindings.
 */
package com.talrinia.pm.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.talrinia.pm.BR;
import com.talrinia.pm.R;
import com.talrinia.pm.enums.UpgradeCreditsEnum;
import com.talrinia.pm.model.BottomSheetUpgradeModel;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DialogBottomSheetAdUpgradeBindingImpl extends DialogBottomSheetAdUpgradeBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has 21 binding slots, indices 0 to 20; slot 3 holds the view containing the
        // include of layout_item_credits_calculation, whose binding is stored at slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(3, 
            new String[] {"layout_item_credits_calculation"},
            new int[] {7},
            new int[] {R.layout.layout_item_credits_calculation});
        // Views with ids but no bound expressions are given slots 8 to 20 so mapBindings can place
        // them in the array by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 8);
        sViewsWithIds.put(R.id.guideline_end, 9);
        sViewsWithIds.put(R.id.guideline_top, 10);
        sViewsWithIds.put(R.id.btn_close, 11);
        sViewsWithIds.put(R.id.view_separator, 12);
        sViewsWithIds.put(R.id.tv_select_time_slot, 13);
        sViewsWithIds.put(R.id.tv_select_date, 14);
        sViewsWithIds.put(R.id.tv_select_time, 15);
        sViewsWithIds.put(R.id.tv_date_error, 16);
        sViewsWithIds.put(R.id.container_zonefactor_message, 17);
        sViewsWithIds.put(R.id.action_button_barrier, 18);
        sViewsWithIds.put(R.id.btn_positive, 19);
        sViewsWithIds.put(R.id.btn_negative, 20);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogBottomSheetAdUpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and returns a 21-entry array filled at the indices set up in the
        // static block; the private constructor then casts each entry by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DialogBottomSheetAdUpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which onFieldChange treats as the
        // included credits-calculation binding.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[18]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.talrinia.pm.databinding.LayoutItemCreditsCalculationBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[12]
            );
        // Tags are cleared on the views that carry bindings so they no longer hold the markers
        // used while mapping the tree.
        this.clSelectSlot.setTag(null);
        // Registers the included binding as a child of this one, so its rebinds are driven from
        // this binding.
        setContainedBinding(this.containerCreditsCalculation);
        this.layoutDetail.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMessage.setTag(null);
        this.tvProduct.setTag(null);
        this.tvProductDetail.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Marking everything dirty here means the first executeBindings writes every view even if
        // no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten, not ORed, with 0x4; that bit lies inside the 0x6 mask
                // tested in executeBindings, so every model-derived value is recomputed.
                mDirtyFlags = 0x4L;
        }
        // The included layout is invalidated as well so both layouts refresh in the same pass.
        containerCreditsCalculation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here because executeBindings runs
        // it at the end.
        if (containerCreditsCalculation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the bottomSheetModel id is accepted; any other id returns false without touching
        // state, and a value of the wrong type fails the cast with ClassCastException.
        if (BR.bottomSheetModel == variableId) {
            setBottomSheetModel((BottomSheetUpgradeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBottomSheetModel(BottomSheetUpgradeModel BottomSheetModel) {
        // The field is written before the dirty bit is set, so the rebind triggered by that bit
        // reads the new model.
        this.mBottomSheetModel = BottomSheetModel;
        synchronized(this) {
            // 0x2 marks the model as changed; together with the 0x4 invalidate bit it forms the
            // 0x6 mask that gates recomputation.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bottomSheetModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the included binding so both layouts observe with one
        // lifecycle.
        containerCreditsCalculation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, since the local field count is 1.
        switch (localFieldId) {
        case 0 :
            return onChangeContainerCreditsCalculation((com.talrinia.pm.databinding.LayoutItemCreditsCalculationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainerCreditsCalculation(com.talrinia.pm.databinding.LayoutItemCreditsCalculationBinding ContainerCreditsCalculation, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change of the included binding sets 0x1; that bit is outside
            // 0x6, so executeBindings then skips the model block and only runs the include's
            // bindings.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock lets a change that arrives mid-bind set
        // fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so a single pass uses one consistent model.
        BottomSheetUpgradeModel bottomSheetModel = mBottomSheetModel;
        // These defaults stand when the model is null or the 0x6 block is skipped: package 0, all
        // flags false, credits 0 and message null.
        int bottomSheetModelPropertyPackage = 0;
        boolean bottomSheetModelShowProductDetailMessage = false;
        float bottomSheetModelConsumedCredits = 0f;
        float bottomSheetModelTotalCredits = 0f;
        java.lang.String bottomSheetModelDialogMessage = null;
        boolean bottomSheetModelZonefactorApplied = false;
        boolean bottomSheetModelShowTimeSelectionView = false;
        boolean hasPropertyPackage = false;
        boolean isSuperHot = false;
        boolean isHot = false;
        boolean isHotOrSuperHot = false;
        boolean isRefresh = false;
        boolean isPhotography = false;
        boolean isVideography = false;
        boolean dialogMessageIsNull = false;
        int timeSlotVisibility = 0;
        int productVisibility = 0;
        int productDetailVisibility = 0;
        int messageVisibility = 0;
        java.lang.String titleText = null;
        Drawable videographyOrRefreshBackground = null;
        Drawable photographyBackground = null;
        Drawable productBackground = null;
        java.lang.String videoVerifiedText = null;
        java.lang.String photoVerifiedText = null;
        java.lang.String refreshText = null;
        java.lang.String hotText = null;
        java.lang.String productText = null;

        // Runs when the model was set or everything was invalidated; with a null model the getters
        // are skipped, so tvProduct and tvMessage end up GONE and the title uses
        // lbl_ad_title_product_action.
        if ((dirtyFlags & 0x6L) != 0) {
                int superHotPackageValue = UpgradeCreditsEnum.CREDIT_SUPER_HOT.getPackageValue();
                if (bottomSheetModel != null) {
                    bottomSheetModelConsumedCredits = bottomSheetModel.getConsumedCredits();
                    bottomSheetModelPropertyPackage = bottomSheetModel.getPropertyPackage();
                    bottomSheetModelShowProductDetailMessage = bottomSheetModel.getShowProductDetailMessage();
                    bottomSheetModelTotalCredits = bottomSheetModel.getTotalCredits();
                    bottomSheetModelDialogMessage = bottomSheetModel.getDialogMessage();
                    bottomSheetModelZonefactorApplied = bottomSheetModel.isZonefactorApplied();
                    bottomSheetModelShowTimeSelectionView = bottomSheetModel.getShowTimeSelectionView();
                }
            // Each branch outcome is recorded as an extra bit in the local dirtyFlags; later
            // blocks test those bits to decide which fallback values still need computing.
            if((dirtyFlags & 0x6L) != 0) {
                if(bottomSheetModelZonefactorApplied) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                // A package counts as present only when strictly positive, so 0 or a negative
                // value hides tvProduct.
                hasPropertyPackage = (bottomSheetModelPropertyPackage) > (0);
                isSuperHot = (bottomSheetModelPropertyPackage) == (superHotPackageValue);
                dialogMessageIsNull = (bottomSheetModelDialogMessage) == (null);
                // An applied zone factor selects the default title; otherwise the product action
                // title is used.
                titleText = tvTitle.getResources().getString(bottomSheetModelZonefactorApplied ? R.string.lbl_ad_title_default : R.string.lbl_ad_title_product_action);
            if((dirtyFlags & 0x6L) != 0) {
                if(hasPropertyPackage) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                // Super hot sets bits that bypass the hot check entirely, because productText
                // takes the super hot label directly; isHot then stays false.
                if(isSuperHot) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(bottomSheetModelShowProductDetailMessage) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(dialogMessageIsNull) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(bottomSheetModelShowTimeSelectionView) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // GONE rather than INVISIBLE, so hidden views take no space in the sheet.
                productVisibility = ((hasPropertyPackage) ? (View.VISIBLE) : (View.GONE));
                productDetailVisibility = ((bottomSheetModelShowProductDetailMessage) ? (View.VISIBLE) : (View.GONE));
                messageVisibility = ((dialogMessageIsNull) ? (View.GONE) : (View.VISIBLE));
                timeSlotVisibility = ((bottomSheetModelShowTimeSelectionView) ? (View.VISIBLE) : (View.GONE));
        }
        // Entered only for packages that are not super hot (bits 0x200 and 0x80000 come from that
        // branch); the package is reread because this block can be reached on its own bit.
        if((dirtyFlags & 0x80200L) != 0) {
                int hotPackageValue = UpgradeCreditsEnum.CREDIT_HOT.getPackageValue();
                if (bottomSheetModel != null) {
                    bottomSheetModelPropertyPackage = bottomSheetModel.getPropertyPackage();
                }
                isHot = (bottomSheetModelPropertyPackage) == (hotPackageValue);
            // A package that is not hot sets 0x200000, which enables the refresh check further
            // down.
            if((dirtyFlags & 0x200L) != 0) {
                if(isHot) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        if((dirtyFlags & 0x6L) != 0) {
                    // isHotOrSuperHot selects the shared hot background; when false, bit 0x20
                    // enables the photography and videography background chain.
                    isHotOrSuperHot = ((isSuperHot)||(isHot));
            if((dirtyFlags & 0x6L) != 0) {
                if(isHotOrSuperHot) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Either chain may need the package value here, so it is reread from the model when
        // present.
        if((dirtyFlags & 0x200020L) != 0) {
            if(bottomSheetModel != null) {
                    bottomSheetModelPropertyPackage = bottomSheetModel.getPropertyPackage();
            }
        }
        if((dirtyFlags & 0x200000L) != 0) {
                // Reached only for packages that are neither super hot nor hot, so the refresh
                // label has lower priority than both.
                if (bottomSheetModelPropertyPackage == UpgradeCreditsEnum.CREDIT_REFRESH.getPackageValue()) {
                    isRefresh = true;

                } else {
                    isRefresh = false;
                }
            if((dirtyFlags & 0x200000L) != 0) {
                if(isRefresh) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        // A package that is not refresh sets 0x2000, which enables the
                        // photo-verified text check.
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // Photography check for the background chain, entered when the package is neither hot nor
        // super hot.
        if((dirtyFlags & 0x20L) != 0) {
                if (bottomSheetModelPropertyPackage == UpgradeCreditsEnum.CREDIT_PHOTOGRAPHY.getPackageValue()) {
                    isPhotography = true;

                } else {
                    isPhotography = false;
                }
            if((dirtyFlags & 0x20L) != 0) {
                if(isPhotography) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x2000L) != 0) {
                if(isPhotography) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
        }
        // The same photography check for the text chain; both chains can run in one pass and set
        // the same result bits.
        if((dirtyFlags & 0x2000L) != 0) {
                int photographyPackageValue = UpgradeCreditsEnum.CREDIT_PHOTOGRAPHY.getPackageValue();
            if(bottomSheetModel != null) {
                    bottomSheetModelPropertyPackage = bottomSheetModel.getPropertyPackage();
            }
                if (bottomSheetModelPropertyPackage == photographyPackageValue) {
                    isPhotography = true;

                } else {
                    isPhotography = false;
                }
            if((dirtyFlags & 0x20L) != 0) {
                if(isPhotography) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x2000L) != 0) {
                if(isPhotography) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
        }
        // Videography is checked whenever photography failed on either chain: 0x800 for the
        // background, 0x800000 for the text.
        if((dirtyFlags & 0x800800L) != 0) {
                    isVideography = (bottomSheetModelPropertyPackage) == (UpgradeCreditsEnum.CREDIT_VIDEOGRAPHY.getPackageValue());
            if((dirtyFlags & 0x800L) != 0) {
                if(isVideography) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x800000L) != 0) {
                if(isVideography) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if((dirtyFlags & 0x800L) != 0) {
                // The background chain has no refresh step of its own, so any package that is not
                // videography at this point, refresh included, gets bg_property_refresh.
                videographyOrRefreshBackground = AppCompatResources.getDrawable(tvProduct.getContext(), isVideography ? R.drawable.bg_videography : R.drawable.bg_property_refresh);
            }
            if((dirtyFlags & 0x800000L) != 0) {
                    // The text chain ends with an empty string when no package matched.
                    videoVerifiedText = ((isVideography) ? (tvProduct.getResources().getString(R.string.lbl_video_verified)) : (""));
            }
        }
        // Product label and background fall back from super hot to hot, refresh, photography and videography.
        if((dirtyFlags & 0x20L) != 0) {
                    photographyBackground = ((isPhotography) ? (AppCompatResources.getDrawable(tvProduct.getContext(), R.drawable.bg_photography)) : (videographyOrRefreshBackground));
        }
        if((dirtyFlags & 0x2000L) != 0) {
                photoVerifiedText = ((isPhotography) ? (tvProduct.getResources().getString(R.string.lbl_photo_verified)) : (videoVerifiedText));
        }
        if((dirtyFlags & 0x6L) != 0) {
                    // Example with the refresh package: isHotOrSuperHot is false, so
                    // photographyBackground is used; photography fails, so
                    // videographyOrRefreshBackground is used; videography fails, so the result is
                    // bg_property_refresh.
                    productBackground = ((isHotOrSuperHot) ? (AppCompatResources.getDrawable(tvProduct.getContext(), R.drawable.bg_package_hot_superhot)) : (photographyBackground));
        }
        if((dirtyFlags & 0x200000L) != 0) {
                refreshText = ((isRefresh) ? (tvProduct.getResources().getString(R.string.STR_REFRESH)) : (photoVerifiedText));
        }
        if((dirtyFlags & 0x200L) != 0) {
                hotText = ((isHot) ? (tvProduct.getResources().getString(R.string.STR_HOT)) : (refreshText));
        }
        if((dirtyFlags & 0x6L) != 0) {
                // Text for the same refresh package: isSuperHot false selects hotText, isHot false
                // selects refreshText, and isRefresh true yields STR_REFRESH.
                productText = ((isSuperHot) ? (tvProduct.getResources().getString(R.string.STR_SUPER_HOT)) : (hotText));
        }
        // All view writes sit in one block gated by 0x6, so a change only to the included binding
        // leaves these views untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            this.clSelectSlot.setVisibility(timeSlotVisibility);
            // Total and consumed credits, zone factor and package are handed to the include, which
            // applies them when its bindings run below.
            this.containerCreditsCalculation.setCreditsAvailable(bottomSheetModelTotalCredits);
            this.containerCreditsCalculation.setCreditsConsume(bottomSheetModelConsumedCredits);
            this.containerCreditsCalculation.setIsZoneFactorApplied(bottomSheetModelZonefactorApplied);
            this.containerCreditsCalculation.setPropertyPackage(bottomSheetModelPropertyPackage);
            this.tvMessage.setVisibility(messageVisibility);
            // The text is set even when null; in that case the view is already GONE from
            // messageVisibility.
            TextViewBindingAdapter.setText(this.tvMessage, bottomSheetModelDialogMessage);

            ViewBindingAdapter.setBackground(this.tvProduct, productBackground);
            TextViewBindingAdapter.setText(this.tvProduct, productText);
            this.tvProduct.setVisibility(productVisibility);
            this.tvProductDetail.setVisibility(productDetailVisibility);

            TextViewBindingAdapter.setText(this.tvTitle, titleText);
        }
        // Runs the include's pending bindings right after its variables were set, so both layouts
        // reflect the same model in this pass.
        executeBindingsOn(containerCreditsCalculation);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
