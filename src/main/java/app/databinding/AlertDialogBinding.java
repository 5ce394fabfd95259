package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * A simple yes/no dialog
 */
public abstract class AlertDialogBinding extends ViewDataBinding {

    /**
     * The positive button.
     */
    @NonNull
    public final TextView positiveButton;

    /**
     * The negative button.
     */
    @NonNull
    public final TextView negativeButton;

    /**
     * The alert title icon.
     */
    @NonNull
    public final ImageView icon;

    /**
     * The message.
     */
    @NonNull
    public final TextView messageView;

    /**
     * The dialog title view.
     */
    @NonNull
    public final TextView titleView;

    /**
     * The left guideline.
     */
    @NonNull
    public final Guideline startGuideline;

    /**
     * The center guideline.
     */
    @NonNull
    public final Guideline centerGuideline;

    /**
     * The right guideline.
     */
    @NonNull
    public final Guideline endGuideline;

    /**
     * The negative button title.
     */
    protected String negativeButtonTitle;

    /**
     * The positive button title.
     */
    protected String positiveButtonTitle;

    /**
     * Whether the dialog shows an error.
     */
    protected boolean isError;

    /**
     * Is the negative button shown.
     */
    protected boolean showNegativeButton;

    /**
     * The message body.
     */
    protected String message;

    /**
     * The alert title.
     */
    protected String title;

    /**
     * Constructs a new instance of {@link AlertDialogBinding}.
     *
     * @param bindingComponent the component used for binding.
     * @param root the view bound to this binding.
     * @param localFieldCount the local field count.
     * @param positiveButton the positive button.
     * @param negativeButton the negative button.
     * @param startGuideline the left guideline.
     * @param centerGuideline the center guideline.
     * @param endGuideline the right guideline.
     * @param icon the alert title icon.
     * @param messageView the message body.
     * @param titleView the alert title.
     */
    protected AlertDialogBinding(
            @NonNull Object bindingComponent,
            @NonNull View root,
            int localFieldCount,
            @NonNull TextView positiveButton,
            @NonNull TextView negativeButton,
            @NonNull Guideline startGuideline,
            @NonNull Guideline centerGuideline,
            @NonNull Guideline endGuideline,
            @NonNull ImageView icon,
            @NonNull TextView messageView,
            @NonNull TextView titleView
    ) {
        // The view fields are final, so every view must be supplied here and none can be swapped
        // later.
        super(bindingComponent, root, localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.startGuideline = startGuideline;
        this.centerGuideline = centerGuideline;
        this.endGuideline = endGuideline;
        this.icon = icon;
        this.messageView = messageView;
        this.titleView = titleView;
    }

    /**
     * Sets the negative button title.
     *
     * @param value the negative button title.
     */
    public abstract void setNegativeButtonTitle(@Nullable String value);

    /**
     * Sets whether the dialog shows an error.
     *
     * @param value the error flag.
     */
    public abstract void setIsError(boolean value);

    /**
     * Sets whether the negative button is shown.
     *
     * @param value the visibility flag.
     */
    public abstract void setIsShowNegativeButton(boolean value);

    /**
     * Sets the message.
     *
     * @param message the message.
     */
    public abstract void setMessage(@Nullable String message);

    /**
     * Sets the positive button title.
     *
     * @param value the positive button title.
     */
    public abstract void setPositiveButtonTitle(@Nullable String value);

    /**
     * Sets the title.
     *
     * @param title the title.
     */
    public abstract void setTitle(@Nullable String title);

}
