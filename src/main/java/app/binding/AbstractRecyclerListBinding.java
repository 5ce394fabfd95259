/*
 * Typed holder for a data binding over a relative layout holding a recycler view, four text views
 * and two plain views; it keeps only references and binds no values.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRecyclerListBinding extends ViewDataBinding {
  @NonNull
  public final View headerView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView priceView;

  @NonNull
  public final AppCompatTextView captionView;

  @NonNull
  public final View footerView;

  /**
   * Arguments arrive in the field order declared above, and the subclass picks each one from its
   * own slot index. Reordering either side would silently swap views of the same type.
   */
  protected AbstractRecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerView, RelativeLayout containerLayout, RecyclerView recyclerView,
      AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView priceView,
      AppCompatTextView captionView, View footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.containerLayout = containerLayout;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.captionView = captionView;
    this.footerView = footerView;
  }
}
