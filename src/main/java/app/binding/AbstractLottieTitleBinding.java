/*
 * Typed holder for a data binding over a relative layout with a Lottie animation, a progress bar
 * and three text views. It also holds the bindable title, price and index values, which a subclass
 * turns into view text.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AbstractLottieTitleBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView priceView;

  @NonNull
  public final AppCompatTextView subtitleView;

  /**
   * Bindable fields get property ids, so setters in a subclass can notify observers by id.
   */
  @Bindable
  protected String price;

  @Bindable
  protected String title;

  @Bindable
  protected int index;

  protected AbstractLottieTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout containerLayout, LottieAnimationView animationView, ProgressBar progressBar,
      AppCompatTextView titleView, AppCompatTextView priceView, AppCompatTextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.animationView = animationView;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.priceView = priceView;
    this.subtitleView = subtitleView;
  }

  /**
   * Declared here so code holding this base type can change the title; the subclass decides which
   * view shows it.
   */
  public abstract void setTitle(@Nullable String title);
}
