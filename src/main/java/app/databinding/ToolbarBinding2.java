package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The Toolbar
 */
public abstract class ToolbarBinding2 extends ViewDataBinding {

    /**
     * The close button.
     */
    @NonNull
    public final ImageButton closeButton;

    /**
     * The recycler view.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The toolbar title.
     */
    @NonNull
    public final TextView titleView;

    /**
     * Constructs a new instance of {@link ToolbarBinding2}.
     *
     * @param bindingComponent the component used for binding.
     * @param root the view bound to this binding.
     * @param localFieldCount the local field count.
     * @param closeButton the close button.
     * @param recyclerView the recycler view.
     * @param titleView the toolbar title.
     */
    protected ToolbarBinding2(
            @NonNull Object bindingComponent,
            @NonNull View root,
            int localFieldCount,
            @NonNull ImageButton closeButton,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView titleView
    ) {
        // The view fields are final, so they are fixed for the life of the binding.
        super(bindingComponent, root, localFieldCount);
        // Each view comes from the id-mapped slots of the subclass.
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
