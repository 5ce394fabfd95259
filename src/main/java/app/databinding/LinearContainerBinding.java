package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A Linear View that can host elements.
 */
public abstract class LinearContainerBinding extends ViewDataBinding {

    /**
     * The linear layout container.
     */
    @NonNull
    public final LinearLayout container;

    /**
     * Constructs a new instance of {@link LinearContainerBinding}.
     *
     * @param bindingComponent the component used for binding.
     * @param root the view bound to this binding.
     * @param localFieldCount the count of local fields.
     * @param container the view container.
     */
    protected LinearContainerBinding(
        @NonNull Object bindingComponent,
        @NonNull View root,
        int localFieldCount,
        @NonNull LinearLayout container
    ) {
        // localFieldCount sets how many observable fields the parent tracks; 0 means none.
        super(bindingComponent, root, localFieldCount);
        // Set once here; the field is final and must not be null.
        this.container = container;
    }
}
