package banners;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the home list showing the TruBroker banner. The banner's content is fixed in its layout;
 * the adapter makes the whole row clickable.
 */
public class TruBrokerBannerViewHolder extends RecyclerView.ViewHolder {

    public TruBrokerBannerViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
