/*
 * Abstract binding that holds one TextView and a bindable text value; subclasses implement
 * setValue to store the text and schedule writing it to the view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextValueBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @Bindable
  protected String mText;

  protected TextValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  /**
   * Null is accepted here.
   */
  public abstract void setValue(@Nullable final String text);
}
