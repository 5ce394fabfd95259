/*
 * Gives typed access to the views of a checkout layout, plus one nested binding for an included
 * order-summary layout, on top of ViewDataBinding. The protected constructor passes the binding
 * component, the root view and the number of observed local fields to ViewDataBinding. It then
 * copies each supplied reference into a public final field. CheckoutActivityBindingImpl finds the
 * views in an inflated layout and calls this constructor by position, so the parameter order is
 * the contract between the two classes. The fields are final, so nothing changes them after
 * construction.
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

/**
 * Abstract: instances come from a subclass such as CheckoutActivityBindingImpl, which supplies the
 * views, and this class adds only fields.
 */
public abstract class CheckoutActivityBinding extends ViewDataBinding {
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
    public final ImageView closeImage;

    @NonNull
    public final AppCompatTextView discountText;

    @NonNull
    public final View divider;

    /**
     * emailInput, phoneInput and promoInput share the InputText type, so mixing them up in the
     * constructor call compiles without error.
     */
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
     * This is the one view whose content the subclass sets itself: it gets a phone or tablet
     * drawable during each full rebind.
     */
    @NonNull
    public final ImageView loadingImage;

    @NonNull
    public final InputText phoneInput;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final LottieAnimationView successAnimation;

    /**
     * A nested binding rather than a View; the subclass, not this class, forwards invalidation,
     * pending-binding checks and the lifecycle owner to it.
     */
    @NonNull
    public final AbstractRecyclerListBinding orderSummaryCard;

    @NonNull
    public final AppCompatTextView grandTotalText;

    @NonNull
    public final AppCompatTextView shippingText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final View spacerView;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView taxText;

    @NonNull
    public final AppCompatTextView noteText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView totalText;

    @NonNull
    public final View topDivider;

    /**
     * The root of the layout; the subclass fills it from slot 0 of its bindings array.
     */
    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final InputText promoInput;

    /**
     * The parameters follow a different order from the field declarations and are matched by
     * position in the subclass's super call. Many share a type (nine AppCompatTextView and five
     * plain View parameters), so moving one parameter without moving its argument still compiles
     * but wires the wrong view to a field.
     */
    protected CheckoutActivityBinding(Object _bindingComponent, View _root,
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
                                      View spacerView,
                                      View footerDivider,
                                      AbstractRecyclerListBinding orderSummaryCard) {
        // super must run first; _localFieldCount sizes ViewDataBinding's table of observed fields,
        // and the subclass passes 1 for its single nested binding.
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
        this.spacerView = spacerView;
        this.footerDivider = footerDivider;
        // Stored like the views even though it is a binding object; the subclass registers it as
        // contained after this constructor returns.
        this.orderSummaryCard = orderSummaryCard;
    }
}
