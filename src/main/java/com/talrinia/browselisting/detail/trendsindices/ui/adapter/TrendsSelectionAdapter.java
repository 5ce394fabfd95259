/*
 * Styles each row of a selectable trends list and forwards binding and selection to a callback the
 * caller supplies. When built with setIndexColors true, each row gets a 1-based number and an
 * indicator image cycled from a resource array; otherwise rows alternate light gray and white.
 * setOnAdapterCallBack must run before any row is bound or selected, because both forwarding
 * methods call the stored callback without a null check.
 */
package com.talrinia.browselisting.detail.trendsindices.ui.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrinia.browselisting.R;
import com.talrinia.common.adapter.SelectionAdapter;

public class TrendsSelectionAdapter<Trend> extends SelectionAdapter implements SelectionAdapter.OnAdapterCallBack {

    private OnAdapterCallBack onTrendAdapterCallback;
    private boolean setIndexColors;
    TypedArray indexColors;

    public TrendsSelectionAdapter(Class inModelClass, Context inContext, int inLayoutRow, boolean setIndexColors) {
        super(inModelClass, inContext, inLayoutRow);
        this.setIndexColors = setIndexColors;
        if(setIndexColors){
            // The array is loaded only in indexed mode, and only the matching branch of
            // onBindViewHolder reads it.
            indexColors = inContext.getResources().obtainTypedArray(R.array.trends_index_circle_drawables);
        }
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position, SelectionAdapter.ItemSelectionModel itemSelectionModel) {
        View rootView = holder.view.findViewById(R.id.trend_root);
        if(setIndexColors) {
            ImageView indexColor = holder.view.findViewById(R.id.iv_index_color);
            TextView indexTextView = holder.view.findViewById(R.id.tv_item_index);
            if (indexColor != null) {
                // The modulo cycles through the array, so with 5 drawables position 7 uses entry
                // 2.
                indexColor.setImageResource(indexColors.getResourceId(position % indexColors.length(), 1));
            }
            if(indexTextView!=null){
                // Shows a 1-based number, so position 0 reads "1".
                indexTextView.setText(position+1+"");
            }
        }else{
            if(position % 2 == 0){
                rootView.setBackgroundResource(R.color.light_gray_1);
            }else{
                rootView.setBackgroundResource(R.color.white);
            }
        }
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickAction(position);
            }
        });

        // This runs after the styling above, so the callback sees the row already styled and can
        // override it.
        onTrendAdapterCallback.onBindViewHolder(holder,position,itemSelectionModel);
    }


    @Override
    public void onItemSelected(int position) {
        onTrendAdapterCallback.onItemSelected(position);
    }

    // The base adapter reports to this adapter, which forwards to the given callback.
    @Override
    public void setOnAdapterCallBack(OnAdapterCallBack onAdapterCallBack) {
        this.onAdapterCallBack = this;
        this.onTrendAdapterCallback = onAdapterCallBack;
    }
}
