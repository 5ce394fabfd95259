/*
 * Typed holder for a data binding over a constraint layout with a title and a subtitle text view,
 * giving callers direct references without view lookups.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractConstraintTextBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  /**
   * Subclasses pass views already found in the inflated tree; the counter goes to the base class
   * unchanged.
   */
  protected AbstractConstraintTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerLayout, AppCompatTextView titleView,
      AppCompatTextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
