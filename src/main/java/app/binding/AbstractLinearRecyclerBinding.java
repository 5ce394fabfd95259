/*
 * Typed holder for a data binding over a linear layout that contains a recycler view and a title
 * text view, exposing each as a final field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractLinearRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * Views arrive already resolved by the subclass in container, list, title order; the base class
   * gets the other three arguments untouched.
   */
  protected AbstractLinearRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout, RecyclerView recyclerView, AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }
}
