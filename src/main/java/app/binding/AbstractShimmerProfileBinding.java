/*
 * Typed holder for a profile-style data binding under a constraint layout, with image views, a
 * shimmer frame, a divider and five text views. It also holds the icon, description, title and
 * credit values. Those fields are protected so that subclass setters can update them before a
 * rebind is requested, and the subclass writes the strings into some of the text views.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class AbstractShimmerProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatarView;

  @NonNull
  public final AppCompatImageView badgeView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final ImageView thumbView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatTextView creditView;

  @NonNull
  public final AppCompatTextView ratingView;

  @NonNull
  public final AppCompatTextView descriptionView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView priceView;

  /**
   * Only the icon is marked bindable; the three strings below are plain fields whose notification
   * ids come from the subclass setters.
   */
  @Bindable
  protected Drawable icon;

  @Nullable
  protected String description;

  @Nullable
  protected String title;

  @Nullable
  protected String credit;

  /**
   * Twelve views follow the three base arguments; several share a type, so the argument position
   * alone decides which view each field holds.
   */
  protected AbstractShimmerProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avatarView, AppCompatImageView badgeView, View divider,
      ImageView logoView, ImageView thumbView, ConstraintLayout containerLayout,
      ShimmerFrameLayout shimmerLayout, AppCompatTextView creditView,
      AppCompatTextView ratingView, AppCompatTextView descriptionView,
      AppCompatTextView titleView, AppCompatTextView priceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.badgeView = badgeView;
    this.divider = divider;
    this.logoView = logoView;
    this.thumbView = thumbView;
    this.containerLayout = containerLayout;
    this.shimmerLayout = shimmerLayout;
    this.creditView = creditView;
    this.ratingView = ratingView;
    this.descriptionView = descriptionView;
    this.titleView = titleView;
    this.priceView = priceView;
  }
}
