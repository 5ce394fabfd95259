/*
 * Holds four views of a list item layout as final public fields: a title, an icon, a subtitle and
 * a linear container. The constructor sets them once for subclasses that map them from an inflated
 * view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final LinearLayout container;

    /**
     * Views arrive already mapped; this type neither looks them up nor checks them.
     */
    protected ItemBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount,
        @NonNull TextView titleView, @NonNull ImageView iconView, @NonNull TextView subtitleView,
        @NonNull LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.container = container;
    }
}
