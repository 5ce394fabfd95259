package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A text view.
 */
public abstract class TitleBinding extends ViewDataBinding {

    /**
     * The title.
     */
    @NonNull
    public final TextView titleView;

    /**
     * The text.
     */
    protected String title;

    /**
     * The enabled flag.
     */
    protected Boolean isEnabled;

    /**
     * Constructs a new instance of {@link TitleBinding}.
     *
     * @param bindingComponent the component used for binding.
     * @param root the view bound to this binding.
     * @param localFieldCount the local field count.
     * @param titleView the title view.
     */
    protected TitleBinding(
        @NonNull Object bindingComponent,
        @NonNull View root,
        int localFieldCount,
        @NonNull TextView titleView
    ) {
        // Only the view is set here; the variables start as null.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }

    /**
     * Sets the enabled flag.
     *
     * @param value the value.
     */
    public abstract void setIsEnabled(@Nullable Boolean value);

    /**
     * Sets the title.
     *
     * @param title the title.
     */
    public abstract void setTitle(@Nullable String title);
}
