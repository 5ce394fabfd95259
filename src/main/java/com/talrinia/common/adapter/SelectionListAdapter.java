/*
 * Shows key/value models as checkable text rows labeled with each key, with the row at the fixed
 * selection index checked. A click checks the tapped row on screen and passes its position and
 * model to the listener. The stored selection never changes, so a row checked earlier stays
 * checked until it is rebound.
 */
package com.talrinia.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.model.KeyValueModel;

import java.util.List;

import app.res.IdRes;
import app.res.LayoutIds;

public class SelectionListAdapter extends RecyclerView.Adapter {

    private Context context;
    private OnClickListener onClickListener;
    private List<KeyValueModel<?>> list;
    /**
     * Set only in the constructor; clicks never update it.
     */
    private int selection;
    private LanguageEnum languageEnum;

    public SelectionListAdapter(Context context, List<KeyValueModel<?>> list, int selection, LanguageEnum languageEnum, OnClickListener onClickListener) {
        this.list = list;
        this.context = context;
        this.onClickListener = onClickListener;
        this.selection = selection;
        this.languageEnum = languageEnum;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnClickListener {
        void onClick(int position, KeyValueModel<?> keyValueModel);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DataHolder dataHolder = ((DataHolder) holder);
        final KeyValueModel keyValueModel = list.get(position);

        // The key, not the value, is the row's text.
        dataHolder.tvText.setText(keyValueModel.getKey());

        // The checked state is set on every bind, so a recycled holder reflects only its current
        // row.
        dataHolder.tvText.setChecked(selection == position);

        // A new listener is set on every bind, capturing this bind's position and model, so a
        // recycled holder reports the row it last showed.
        dataHolder.clMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Failures from the listener, including a null listener, are caught and printed so
                // a click cannot crash the list.
                try {
                    dataHolder.tvText.setChecked(true);
                    onClickListener.onClick(position, keyValueModel);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.selection_list_item, parent, false);
        return new DataHolder(view);
    }

    /**
     * Holds the checkable text and the clickable container of a row.
     */
    public class DataHolder extends RecyclerView.ViewHolder {
        CheckedTextView tvText;
        ConstraintLayout clMain;

        DataHolder(View view) {
            super(view);
            tvText = view.findViewById(IdRes.tv_text);
            clMain = view.findViewById(IdRes.cl_main);
        }
    }

}
