package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the multi_selection_bottom_sheet layout.
 */
public abstract class SearchListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button button;

  @NonNull
  public final android.widget.TextView emptyText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.appcompat.widget.SearchView searchView;

  @NonNull
  public final android.widget.TextView title;

  protected SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button button,
      android.widget.TextView emptyText,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.appcompat.widget.SearchView searchView,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.title = title;
  }

  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchListBinding>inflateInternal(inflater, app.res.LayoutIds.multi_selection_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SearchListBinding>inflateInternal(inflater, app.res.LayoutIds.multi_selection_bottom_sheet, null, false, component);
  }

  public static SearchListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchListBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchListBinding) bind(component, view, app.res.LayoutIds.multi_selection_bottom_sheet);
  }
}
