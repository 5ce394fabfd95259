/*
 * Builds the checkout fragment binding from an inflated root and keeps the loading image matched
 * to the device type. mapBindings fills a 35-slot array using INCLUDES and VIEWS. The private
 * constructor casts the slots into the base constructor, clears tags, registers both nested
 * bindings and calls invalidateAll. dirtyFlags holds pending work: 1 for orderSummaryRv, 2 for
 * summaryCardRvBinding and 4 for a full refresh. Each pass clears the bits, reloads the drawable
 * only on a full refresh, then runs summaryCardRvBinding and orderSummaryRv in that order.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.talrinia.common.ui.InputText;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.databinding.ItemRowBinding;
import app.res.LayoutIds;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import res.BindingVariables;
import res.BoolRes;
import res.DrawableRes;
import res.LayoutRes;
import res.ViewId;

public class CheckoutFragmentBindingImpl extends CheckoutFragmentBinding {

    /**
     * There are two includes. The root (slot 0) holds custom_error_snack_bar, bound into slot 4 as
     * orderSummaryRv. Slot 2 holds layout_order_summary_card_rv1, bound into slot 3 as
     * summaryCardRvBinding.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES;

    /**
     * Holds view ids for slots 5 to 34; slots 0 to 4 are the root, loadingImage, the content
     * container and the two include bindings.
     */
    @Nullable
    private static final SparseIntArray VIEWS;

    @NonNull
    private final ConstraintLayout contentContainer;
    /**
     * Every bit stays set until invalidateAll replaces the value with 4; bits 8 and 16 record a
     * phone or tablet choice made inside a pass.
     */
    private long dirtyFlags = -1L;

    static {
        INCLUDES = new IncludedLayouts(35);
        INCLUDES.setIncludes(0, new String[]{"custom_error_snack_bar"}, new int[]{4}, new int[]{LayoutIds.custom_error_snack_bar});
        INCLUDES.setIncludes(2, new String[]{"layout_order_summary_card_rv1"}, new int[]{3}, new int[]{LayoutRes.layout_order_summary_card_rv1});
        VIEWS = new SparseIntArray();
        VIEWS.put(ViewId.appBarLayout, 5);
        VIEWS.put(ViewId.collapsingToolbar, 6);
        VIEWS.put(ViewId.toolbar, 7);
        VIEWS.put(ViewId.backImage, 8);
        VIEWS.put(ViewId.grandTotalText, 9);
        VIEWS.put(ViewId.scrollView, 10);
        VIEWS.put(ViewId.contentLayout, 11);
        VIEWS.put(ViewId.shippingText, 12);
        VIEWS.put(ViewId.cartImage, 13);
        VIEWS.put(ViewId.helpImage, 14);
        VIEWS.put(ViewId.discountText, 15);
        VIEWS.put(ViewId.promoInput, 16);
        VIEWS.put(ViewId.topDivider, 17);
        VIEWS.put(ViewId.subtitleText, 18);
        VIEWS.put(ViewId.taxText, 19);
        VIEWS.put(ViewId.emailInput, 20);
        VIEWS.put(ViewId.bottomDivider, 21);
        VIEWS.put(ViewId.priceText, 22);
        VIEWS.put(ViewId.couponText, 23);
        VIEWS.put(ViewId.phoneInput, 24);
        VIEWS.put(ViewId.spacerView, 25);
        VIEWS.put(ViewId.totalText, 26);
        VIEWS.put(ViewId.guideline, 27);
        VIEWS.put(ViewId.headerLayout, 28);
        VIEWS.put(ViewId.divider, 29);
        VIEWS.put(ViewId.footerLayout, 30);
        VIEWS.put(ViewId.successAnimation, 31);
        VIEWS.put(ViewId.noteText, 32);
        VIEWS.put(ViewId.loadingAnimation, 33);
        VIEWS.put(ViewId.closeImage, 34);
    }

    public CheckoutFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, INCLUDES, VIEWS));
    }

    private CheckoutFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's positional order. The 2 is the
        // observed-field count, one per nested binding, and slot 4 (the snack bar include) becomes
        // orderSummaryRv.
        super(bindingComponent, root, 2, (AppBarLayout) bindings[5], (ImageView) bindings[8], (AppCompatImageView) bindings[13], (ImageView) bindings[34], (AppCompatImageView) bindings[14], (View) bindings[29], (InputText) bindings[16], (InputText) bindings[20], (InputText) bindings[24], (Guideline) bindings[27], (ImageView) bindings[1], (RelativeLayout) bindings[28], (RelativeLayout) bindings[30], (ItemRowBinding) bindings[4], (LottieAnimationView) bindings[33], (LottieAnimationView) bindings[31], (CoordinatorLayout) bindings[0], (ConstraintLayout) bindings[11], (NestedScrollView) bindings[10], (Toolbar) bindings[7], (CollapsingToolbarLayout) bindings[6], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[22], (AppCompatTextView) bindings[26], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[23], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[32], (View) bindings[17], (View) bindings[21], (View) bindings[25], (AbstractLinearRecyclerBinding) bindings[3]);
        this.loadingImage.setTag(null);
        // The first of two setContainedBinding calls; both run before invalidateAll, which
        // invalidates the nested bindings and schedules a rebind.
        setContainedBinding(this.orderSummaryRv);
        this.rootLayout.setTag(null);
        this.contentContainer = (ConstraintLayout) bindings[2];
        this.contentContainer.setTag(null);
        setContainedBinding(this.summaryCardRvBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 clears bits 1 and 2, but both nested bindings are invalidated right
            // afterwards, so their state is refreshed on the next pass anyway.
            this.dirtyFlags = 4;
        }
        this.summaryCardRvBinding.invalidateAll();
        this.orderSummaryRv.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Returns true as soon as this binding or either nested binding has work pending, checked
        // in that order.
        if (this.summaryCardRvBinding.hasPendingBindings()) {
            return true;
        }
        return this.orderSummaryRv.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local field 0 is orderSummaryRv and 1 is summaryCardRvBinding; ids beyond those return
        // false and cause no rebind.
        if (localFieldId == 0) {
            return onChangeLlErrorContainer((ItemRowBinding) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeSummaryCardRvBinding((AbstractLinearRecyclerBinding) object, fieldId);
    }

    private boolean onChangeLlErrorContainer(@Nullable ItemRowBinding orderSummaryRv, int fieldId) {
        // Only an _all change on orderSummaryRv sets bit 1 and returns true, so ViewDataBinding
        // rebinds; other field ids return false.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSummaryCardRvBinding(@Nullable AbstractLinearRecyclerBinding summaryCardRv, int fieldId) {
        // The same rule for summaryCardRvBinding, but it sets bit 2, which keeps the two sources
        // apart in dirtyFlags.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                this.dirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // super runs first, then both nested bindings get the same owner, so their observation
        // follows this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.summaryCardRvBinding.setLifecycleOwner(lifecycleOwner);
        this.orderSummaryRv.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Copying and clearing under the lock lets a change reported during the pass mark bits for
        // the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after invalidateAll, flags is 4; on a tablet it becomes 4 | 16 = 20, and on a
        // phone 4 | 8 = 12.
        long loadingImageDirty = 4 & flags;
        int loadingImageDrawable = 0;
        if (loadingImageDirty != 0) {
            boolean isTablet = this.loadingImage.getResources().getBoolean(BoolRes.isTablet);
            if (loadingImageDirty != 0) {
                flags |= isTablet ? 16 : 8;
            }
        }
        // A pass caused only by a nested change (flags 1 or 2) skips the drawable and goes
        // straight to the nested passes.
        if ((flags & 4) != 0) {
            ImageView imageView;
            if (this.loadingImage.getResources().getBoolean(BoolRes.isTablet)) {
                imageView = this.loadingImage;
                loadingImageDrawable = DrawableRes.loadingImageTablet;
            } else {
                imageView = this.loadingImage;
                loadingImageDrawable = DrawableRes.loadingImagePhone;
            }
            ImageViewBindingAdapter.setImageDrawable(imageView, AppCompatResources.getDrawable(imageView.getContext(), loadingImageDrawable));
        }
        // The nested passes run on every call, in the same order as in invalidateAll:
        // summaryCardRvBinding first, then orderSummaryRv.
        executeBindingsOn(this.summaryCardRvBinding);
        executeBindingsOn(this.orderSummaryRv);
    }
}
