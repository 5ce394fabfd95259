package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A Linear View with progress Bar
 */
public abstract class ProgressLinearBinding extends ViewDataBinding {

    /**
     * The progress bar.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * The linear layout container.
     */
    @NonNull
    public final LinearLayout container;

    /**
     * Constructs a new instance of {@link ProgressLinearBinding}.
     *
     * @param bindingComponent the component used for binding.
     * @param root the view bound to this binding.
     * @param localFieldCount the local field count.
     * @param progressBar the progress bar.
     * @param container the view container.
     */
    protected ProgressLinearBinding(
        @NonNull Object bindingComponent,
        @NonNull View root,
        int localFieldCount,
        @NonNull ProgressBar progressBar,
        @NonNull LinearLayout container
    ) {
        // The progress bar comes before the container in the parameters; both are final.
        super(bindingComponent, root, localFieldCount);
        // Non-null; it cannot be replaced after construction.
        this.progressBar = progressBar;
        this.container = container;
    }
}
