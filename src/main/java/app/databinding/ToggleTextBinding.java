/*
 * Abstract binding that holds one TextView and two bindable values, a nullable checked Boolean and
 * a text String, which a subclass's setters and binding pass use.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @Bindable
  protected Boolean mChecked;

  @Bindable
  protected String mText;

  protected ToggleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
