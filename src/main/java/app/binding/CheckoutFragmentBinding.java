/*
 * Gives typed access to the views of a checkout fragment layout and to two nested bindings,
 * orderSummaryRv and summaryCardRvBinding, on top of ViewDataBinding. The protected constructor
 * forwards the binding component, the root and the observed-field count to ViewDataBinding. It
 * then stores every argument in a public final field. CheckoutFragmentBindingImpl supplies the
 * references by position from its bindings array, so this parameter list and that call must change
 * together.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.talrinia.common.ui.InputText;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.databinding.ItemRowBinding;

/**
 * Abstract: instances come from a subclass that supplies the views, and this class adds only
 * fields.
 */
public abstract class CheckoutFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final AppCompatImageView cartImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView couponText;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final AppCompatTextView discountText;

    @NonNull
    public final View divider;

    @NonNull
    public final InputText emailInput;

    @NonNull
    public final View footerDivider;

    @NonNull
    public final RelativeLayout footerLayout;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatImageView helpImage;

    @NonNull
    public final RelativeLayout headerLayout;

    /**
     * grandTotalText and the eight other AppCompatTextView fields share one type, so a swapped
     * constructor argument among them is not caught at compile time.
     */
    @NonNull
    public final AppCompatTextView grandTotalText;

    @NonNull
    public final AppCompatTextView shippingText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LottieAnimationView successAnimation;

    @NonNull
    public final AppCompatTextView taxText;

    @NonNull
    public final AppCompatTextView noteText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * A nested binding, not a View. The subclass forwards invalidation, pending-binding checks,
     * the lifecycle owner and execution to it, and tracks its changes as local field 1.
     */
    @NonNull
    public final AbstractLinearRecyclerBinding summaryCardRvBinding;

    @NonNull
    public final AppCompatTextView totalText;

    /**
     * The subclass gives it a phone or tablet drawable on each full rebind; no other view in this
     * class is set by the bindings.
     */
    @NonNull
    public final ImageView loadingImage;

    @NonNull
    public final View topDivider;

    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final ImageView closeImage;

    /**
     * The second nested binding, of type ItemRowBinding from app.databinding; the subclass
     * observes it as local field 0.
     */
    @NonNull
    public final ItemRowBinding orderSummaryRv;

    @NonNull
    public final InputText promoInput;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final InputText phoneInput;

    /**
     * The parameter order differs from the field order, and both nested bindings sit in the list:
     * orderSummaryRv between footerLayout and loadingAnimation, and summaryCardRvBinding last. The
     * subclass casts array slots to match these positions, so reordering here without changing its
     * super call wires the wrong objects to fields.
     */
    protected CheckoutFragmentBinding(Object _bindingComponent, View _root,
                                      int _localFieldCount,
                                      AppBarLayout appBarLayout,
                                      ImageView backImage,
                                      AppCompatImageView cartImage,
                                      ImageView closeImage,
                                      AppCompatImageView helpImage,
                                      View divider,
                                      InputText promoInput,
                                      InputText emailInput,
                                      InputText phoneInput,
                                      Guideline guideline,
                                      ImageView loadingImage,
                                      RelativeLayout headerLayout,
                                      RelativeLayout footerLayout,
                                      ItemRowBinding orderSummaryRv,
                                      LottieAnimationView loadingAnimation,
                                      LottieAnimationView successAnimation,
                                      CoordinatorLayout rootLayout,
                                      ConstraintLayout contentLayout,
                                      NestedScrollView scrollView,
                                      Toolbar toolbar,
                                      CollapsingToolbarLayout collapsingToolbar,
                                      AppCompatTextView subtitleText,
                                      AppCompatTextView priceText,
                                      AppCompatTextView totalText,
                                      AppCompatTextView discountText,
                                      AppCompatTextView shippingText,
                                      AppCompatTextView taxText,
                                      AppCompatTextView couponText,
                                      AppCompatTextView grandTotalText,
                                      AppCompatTextView noteText,
                                      View topDivider,
                                      View bottomDivider,
                                      View footerDivider,
                                      AbstractLinearRecyclerBinding summaryCardRvBinding) {
        // super has to come first; _localFieldCount sizes ViewDataBinding's table of observed
        // fields, and the subclass passes 2, one per nested binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.backImage = backImage;
        this.cartImage = cartImage;
        this.closeImage = closeImage;
        this.helpImage = helpImage;
        this.divider = divider;
        this.promoInput = promoInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.guideline = guideline;
        this.loadingImage = loadingImage;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        // Stored at construction; the subclass registers it as contained only after this
        // constructor returns.
        this.orderSummaryRv = orderSummaryRv;
        this.loadingAnimation = loadingAnimation;
        this.successAnimation = successAnimation;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.collapsingToolbar = collapsingToolbar;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.totalText = totalText;
        this.discountText = discountText;
        this.shippingText = shippingText;
        this.taxText = taxText;
        this.couponText = couponText;
        this.grandTotalText = grandTotalText;
        this.noteText = noteText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        // This class declares no spacerView field; the last plain View argument lands in
        // footerDivider.
        this.footerDivider = footerDivider;
        // The last parameter; the subclass passes slot 3, the binding of the layout included in
        // its content container.
        this.summaryCardRvBinding = summaryCardRvBinding;
    }
}
