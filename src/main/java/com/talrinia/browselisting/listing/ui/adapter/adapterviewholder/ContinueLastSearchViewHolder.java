/*
 * Row with a last-search hint whose text view hides itself four seconds after each bind.
 */
package com.talrinia.browselisting.listing.ui.adapter.adapterviewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.browselisting.R;

public class ContinueLastSearchViewHolder extends RecyclerView.ViewHolder {

    public TextView tvContinueYourLastSearch;

    public ContinueLastSearchViewHolder(@NonNull View itemView) {
        super(itemView);
        tvContinueYourLastSearch = itemView.findViewById(R.id.tvContinueYourLastSearch);
    }
    public void bindData() {
        // The runnable is posted on the view's handler, so it runs on the UI thread 4000 ms later;
        // nothing in this class makes the text visible again.
        tvContinueYourLastSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvContinueYourLastSearch.setVisibility(View.GONE);

            }
        }, 4000);

    }
}
