package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The Progress Bar
 */
public abstract class ProgressBarBinding extends ViewDataBinding {

    /**
     * The progress bar.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Constructs a new instance of {@link ProgressBarBinding}.
     *
     * @param bindingComponent the component used for binding.
     * @param root the view bound to this binding.
     * @param localFieldCount the local field count.
     * @param progressBar the progress bar.
     */
    protected ProgressBarBinding(
        @NonNull Object bindingComponent,
        @NonNull View root,
        int localFieldCount,
        @NonNull ProgressBar progressBar
    ) {
        // The parent receives the local field count; the view is stored after the parent is built.
        super(bindingComponent, root, localFieldCount);
        // Final and non-null; it cannot be replaced after construction.
        this.progressBar = progressBar;
    }
}
