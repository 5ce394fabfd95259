/*
 * Gives typed access to the views of a listing screen, which has an item list and a nested
 * bottom-quota binding, on top of ViewDataBinding. The protected constructor forwards the binding
 * component, the root and the observed-field count, then stores each argument in a public final
 * field. ListingBindingImpl supplies these arguments by position.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ListingBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final View divider;

    @NonNull
    public final CoordinatorLayout rootLayout;

    /**
     * A nested binding; the subclass sets its title and forwards invalidation, the lifecycle owner
     * and execution to it.
     */
    @NonNull
    public final AbstractLottieTitleBinding bottomQuota;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final View footerView;

    /**
     * The parameters are matched by position in the subclass's super call. divider and footerView
     * are both plain View, so swapping them compiles but wires the wrong view to each field.
     */
    protected ListingBinding(Object _bindingComponent, View _root,
                             int _localFieldCount,
                             AppBarLayout appBarLayout,
                             ImageView headerImage,
                             View divider,
                             CoordinatorLayout rootLayout,
                             RecyclerView itemList,
                             Toolbar toolbar,
                             CollapsingToolbarLayout collapsingToolbar,
                             TextView messageText,
                             AppCompatTextView actionText,
                             AbstractLottieTitleBinding bottomQuota,
                             View footerView) {
        // The subclass passes 1, for bottomQuota, its only observed field.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.headerImage = headerImage;
        this.divider = divider;
        this.rootLayout = rootLayout;
        this.itemList = itemList;
        this.toolbar = toolbar;
        this.collapsingToolbar = collapsingToolbar;
        this.messageText = messageText;
        this.actionText = actionText;
        this.bottomQuota = bottomQuota;
        this.footerView = footerView;
    }
}
