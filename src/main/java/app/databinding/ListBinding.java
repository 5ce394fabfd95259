/*
 * Abstract binding for a list screen that exposes its image, root ConstraintLayout, RecyclerView,
 * label and divider as public final fields. Here the root container is public, so a subclass
 * passes it in instead of keeping a private copy.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final View divider;

  /**
   * The divider is typed as a plain View, so any view class fits that slot.
   */
  protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image,
      ConstraintLayout container, RecyclerView list, AppCompatTextView label, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.container = container;
    this.list = list;
    this.label = label;
    this.divider = divider;
  }
}
