package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * A page showing a photo.
 */
public abstract class PhotoPageBinding extends ViewDataBinding {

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
     * The top guideline.
     */
    @NonNull
    public final Guideline topGuideline;

    /**
     * The bottom guideline.
     */
    @NonNull
    public final Guideline bottomGuideline;

    /**
     * The photo view.
     */
    @NonNull
    public final PhotoView photoView;

    /**
     * The top container.
     */
    @NonNull
    public final LinearLayout topContainer;

    /**
     * The bottom container.
     */
    @NonNull
    public final LinearLayout bottomContainer;

    /**
     * The progress bar.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * The title view.
     */
    @NonNull
    public final TextView titleView;

    /**
     * The subtitle view.
     */
    @NonNull
    public final TextView subtitleView;

    /**
     * The image view.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * Constructs a new instance of {@link PhotoPageBinding}.
     *
     * @param bindingComponent the component used for binding.
     * @param root the view bound to this binding.
     * @param localFieldCount the local field count.
     * @param startGuideline the left guideline.
     * @param centerGuideline the center guideline.
     * @param topGuideline the top guideline.
     * @param bottomGuideline the bottom guideline.
     * @param photoView the photo view.
     * @param topContainer the top container.
     * @param bottomContainer the bottom container.
     * @param progressBar the progress bar.
     * @param titleView the title view.
     * @param subtitleView the subtitle view.
     * @param imageView the image view.
     */
    protected PhotoPageBinding(
            @NonNull Object bindingComponent,
            @NonNull View root,
            int localFieldCount,
            @NonNull Guideline startGuideline,
            @NonNull Guideline centerGuideline,
            @NonNull Guideline topGuideline,
            @NonNull Guideline bottomGuideline,
            @NonNull PhotoView photoView,
            @NonNull LinearLayout topContainer,
            @NonNull LinearLayout bottomContainer,
            @NonNull ProgressBar progressBar,
            @NonNull TextView titleView,
            @NonNull TextView subtitleView,
            @NonNull ImageView imageView
    ) {
        // Every view is final and non-null, so the layout must supply all eleven.
        super(bindingComponent, root, localFieldCount);
        // Fields are assigned in parameter order; the four guidelines and the two containers share
        // types, so swapped arguments would still compile.
        this.startGuideline = startGuideline;
        this.centerGuideline = centerGuideline;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        // The PhotoView comes from the PhotoView library.
        this.photoView = photoView;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.imageView = imageView;
    }
}
