/*
 * Holds the single check box view of a layout for data binding, fixed at construction and passed
 * up together with the binding component and root.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;

    protected CheckBoxBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount,
        @NonNull CheckBox checkBox) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
    }
}
