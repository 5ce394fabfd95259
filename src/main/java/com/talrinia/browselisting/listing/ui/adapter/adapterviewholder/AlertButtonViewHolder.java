/*
 * Binds a row that shows a bell icon and, when tapped, fades briefly and reports an alert click to
 * the adapter's listener. The constructor looks up both views once, and bindData sets the icon and
 * the click handler on every bind.
 */
package com.talrinia.browselisting.listing.ui.adapter.adapterviewholder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.listing.ui.adapter.ListingAdapter;

public class AlertButtonViewHolder extends RecyclerView.ViewHolder {

    LinearLayout parentLayout;
    TextView tvIcon;

    public AlertButtonViewHolder(@NonNull View itemView) {
        super(itemView);
        parentLayout = itemView.findViewById(R.id.parent_layout);
        tvIcon = itemView.findViewById(R.id.tv_icon);
    }

    public void bindData(ListingAdapter.OnClickListener onClickListener){
        // The icon goes on the start edge at its own intrinsic size, so it moves to the right side
        // in right-to-left layouts.
        Drawable myIcon = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_alert_bell);
        tvIcon.setCompoundDrawablesRelativeWithIntrinsicBounds(myIcon, null, null, null);
        parentLayout.setOnClickListener(view -> {
            // This is visual tap feedback only; the listener is called right away without waiting
            // for the fade.
            AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.7F);
            parentLayout.startAnimation(buttonClick);
            onClickListener.onAlertClick();
        });
    }
}
