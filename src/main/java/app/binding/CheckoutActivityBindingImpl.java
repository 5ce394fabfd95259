/*
 * Builds the checkout binding from an inflated root view and keeps its one computed value, the
 * loading image, matched to the device type. mapBindings walks the root with the INCLUDES and
 * VIEWS tables and fills a 36-slot array. The private constructor casts those slots into the base
 * constructor, clears tags, registers the nested card binding and calls invalidateAll. In
 * dirtyFlags, bit 2 asks for a full refresh and bit 1 marks an _all change reported by the nested
 * card. executeBindings takes and clears the bits, sets the drawable on a full refresh, then runs
 * the nested pass.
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

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import res.BindingVariables;
import res.BoolRes;
import res.DrawableRes;
import res.LayoutRes;
import res.ViewId;

public class CheckoutActivityBindingImpl extends CheckoutActivityBinding {

    /**
     * Slot 3 (actionContainer) holds one included layout, layout_order_summary_card, whose binding
     * goes into slot 5 and becomes orderSummaryCard.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS;
    @NonNull
    private final ConstraintLayout summaryContainer;
    @NonNull
    private final ConstraintLayout actionContainer;
    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll replaces the
     * value with 2. Bit 1 means the nested card changed, bit 2 a full refresh, and bits 4 and 8
     * the phone or tablet choice made during a pass.
     */
    private long dirtyFlags = -1L;

    static {
        // 36 must equal the slot count given to mapBindings below, which is one more than the
        // highest slot used, 35.
        INCLUDES = new IncludedLayouts(36);
        INCLUDES.setIncludes(3, new String[]{"layout_order_summary_card"}, new int[]{5}, new int[]{LayoutRes.layout_order_summary_card});
        VIEWS = new SparseIntArray();
        VIEWS.put(ViewId.footerDivider, 4);
        VIEWS.put(ViewId.appBarLayout, 6);
        VIEWS.put(ViewId.collapsingToolbar, 7);
        VIEWS.put(ViewId.toolbar, 8);
        VIEWS.put(ViewId.backImage, 9);
        VIEWS.put(ViewId.grandTotalText, 10);
        VIEWS.put(ViewId.scrollView, 11);
        VIEWS.put(ViewId.contentLayout, 12);
        VIEWS.put(ViewId.shippingText, 13);
        VIEWS.put(ViewId.cartImage, 14);
        VIEWS.put(ViewId.helpImage, 15);
        VIEWS.put(ViewId.discountText, 16);
        VIEWS.put(ViewId.promoInput, 17);
        VIEWS.put(ViewId.topDivider, 18);
        VIEWS.put(ViewId.subtitleText, 19);
        VIEWS.put(ViewId.taxText, 20);
        VIEWS.put(ViewId.emailInput, 21);
        VIEWS.put(ViewId.bottomDivider, 22);
        VIEWS.put(ViewId.priceText, 23);
        VIEWS.put(ViewId.couponText, 24);
        VIEWS.put(ViewId.phoneInput, 25);
        VIEWS.put(ViewId.spacerView, 26);
        VIEWS.put(ViewId.totalText, 27);
        VIEWS.put(ViewId.guideline, 28);
        VIEWS.put(ViewId.headerLayout, 29);
        VIEWS.put(ViewId.divider, 30);
        VIEWS.put(ViewId.footerLayout, 31);
        VIEWS.put(ViewId.successAnimation, 32);
        VIEWS.put(ViewId.noteText, 33);
        VIEWS.put(ViewId.loadingAnimation, 34);
        VIEWS.put(ViewId.closeImage, 35);
    }

    public CheckoutActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, INCLUDES, VIEWS));
    }

    private CheckoutActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers here must line up with VIEWS, INCLUDES and the base parameter order.
        // The 1 is the number of observed local fields, matching the one nested binding handled in
        // onFieldChange.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[6], (ImageView) bindings[9], (AppCompatImageView) bindings[14], (ImageView) bindings[35], (AppCompatImageView) bindings[15], (View) bindings[30], (InputText) bindings[17], (InputText) bindings[21], (InputText) bindings[25], (Guideline) bindings[28], (ImageView) bindings[1], (RelativeLayout) bindings[29], (RelativeLayout) bindings[31], (LottieAnimationView) bindings[34], (LottieAnimationView) bindings[32], (CoordinatorLayout) bindings[0], (ConstraintLayout) bindings[12], (NestedScrollView) bindings[11], (Toolbar) bindings[8], (CollapsingToolbarLayout) bindings[7], (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[23], (AppCompatTextView) bindings[27], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[20], (AppCompatTextView) bindings[24], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[33], (View) bindings[18], (View) bindings[22], (View) bindings[26], (View) bindings[4], (AbstractRecyclerListBinding) bindings[5]);
        
        loadingImage.setTag(null);
        this.rootLayout.setTag(null);
        this.summaryContainer = (ConstraintLayout) bindings[2];
        this.summaryContainer.setTag(null);
        this.actionContainer = (ConstraintLayout) bindings[3];
        this.actionContainer.setTag(null);
        // Marks orderSummaryCard as contained by this binding; ViewDataBinding uses this link to
        // route the nested binding's rebind requests through this one.
        setContainedBinding(this.orderSummaryCard);
        setRootTag(root);
        // Called last because it touches orderSummaryCard and schedules a rebind, and both need
        // the fields set above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 instead of OR-ing clears a pending bit 1, but the nested card is
            // invalidated on its own just below, so its state is still refreshed.
            this.dirtyFlags = 2;
        }
        this.orderSummaryCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.orderSummaryCard.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Only local field 0, orderSummaryCard, is observed; any other id returns false and causes
        // no rebind.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeOrderSummaryCard((AbstractRecyclerListBinding) object, fieldId);
    }

    private boolean onChangeOrderSummaryCard(@Nullable AbstractRecyclerListBinding orderSummaryCard, int fieldId) {
        // Only a change to the whole nested binding (_all) sets bit 1 and returns true, which asks
        // ViewDataBinding to rebind; any narrower field id returns false.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner down so the nested card observes LiveData against the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.orderSummaryCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long flags;
        // The flags are copied and cleared under the lock, so a change reported during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // After invalidateAll, flags is 2, so 2 & 2 is nonzero; on a tablet flags becomes 2 | 8 =
        // 10, and on a phone 2 | 4 = 6.
        long loadingImageDirty = 2 & flags;
        int loadingImageDrawable = 0;
        if (loadingImageDirty != 0) {
            boolean isTablet = this.loadingImage.getResources().getBoolean(BoolRes.isTablet);
            if (loadingImageDirty != 0) {
                flags |= isTablet ? 8 : 4;
            }
        }
        // A pass caused only by a nested-card change (flags 1) fails this test, leaves the
        // drawable as it is and goes straight to the nested pass.
        if ((flags & 2) != 0) {
            ImageView imageView;
            if (this.loadingImage.getResources().getBoolean(BoolRes.isTablet)) {
                imageView = this.loadingImage;
                loadingImageDrawable = DrawableRes.loadingImageTablet;
            } else {
                imageView = this.loadingImage;
                loadingImageDrawable = DrawableRes.loadingImagePhone;
            }
            // AppCompatResources loads the drawable through the view's own context, so the
            // resource for the current configuration is used.
            ImageViewBindingAdapter.setImageDrawable(imageView, AppCompatResources.getDrawable(imageView.getContext(), loadingImageDrawable));
        }
        // Runs on every pass, even one where this binding had no bits set, and always after this
        // binding's own view is updated.
        executeBindingsOn(this.orderSummaryCard);
    }
}
