/*
 * Abstract binding that holds one TextView and bindable checked and text values, leaving both
 * setters to subclasses such as ToggleLabelBindingImpl. Those setters write the protected fields,
 * and the subclass's binding pass reads them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleTextPresenterBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @Bindable
  protected Boolean mChecked;

  @Bindable
  protected String mText;

  protected ToggleTextPresenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  /**
   * Both setters accept null; each subclass decides whether a call schedules a rebind.
   */
  public abstract void setChecked(@Nullable final Boolean checked);

  public abstract void setText(@Nullable final String text);
}
