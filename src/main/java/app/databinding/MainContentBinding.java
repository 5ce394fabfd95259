package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The main view
 */
public abstract class MainContentBinding extends ViewDataBinding {

    /**
     * The recycler view.
     */
    @NonNull
    public final RecyclerView recyclerView;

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
     * The header.
     */
    @NonNull
    public final View headerView;

    /**
     * The toolbar title icon view.
     */
    @NonNull
    public final ImageView iconView;

    /**
     * The toolbar title.
     */
    @NonNull
    public final TextView titleView;

    /**
     * The title.
     */
    protected String title;

    /**
     * Constructs a new instance of {@link MainContentBinding}.
     *
     * @param bindingComponent the component used for binding.
     * @param root the view bound to this binding.
     * @param localFieldCount the local field count.
     * @param headerView the header view.
     * @param startGuideline the left guideline.
     * @param centerGuideline the center guideline.
     * @param endGuideline the right guideline.
     * @param iconView the toolbar title icon.
     * @param recyclerView the recycler view.
     * @param titleView the toolbar title.
     */
    protected MainContentBinding(
            @NonNull Object bindingComponent,
            @NonNull View root,
            int localFieldCount,
            @NonNull View headerView,
            @NonNull Guideline startGuideline,
            @NonNull Guideline centerGuideline,
            @NonNull Guideline endGuideline,
            @NonNull ImageView iconView,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView titleView
    ) {
        // Every view field is final and must be supplied here.
        super(bindingComponent, root, localFieldCount);
        this.headerView = headerView;
        this.startGuideline = startGuideline;
        this.centerGuideline = centerGuideline;
        this.endGuideline = endGuideline;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
