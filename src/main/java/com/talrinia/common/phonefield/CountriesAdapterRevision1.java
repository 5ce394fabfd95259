/*
 * Shows a list of countries as rows (flag icon, display name, dial code) and passes the tapped
 * row's Country to a bottom-sheet country-selection dialog through its onItemSelected method.
 * filterList replaces the whole backing list and redraws every row. Each row's view holder keeps a
 * data binding, and onBindViewHolder fills it from the country at that position.
 */
package com.talrinia.common.phonefield;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.common.ui.dialog.DialogBottomsheetCountrySelection;

import java.util.ArrayList;
import java.util.List;

import app.res.LayoutIds;

import app.databinding.ItemBinding;

public class CountriesAdapterRevision1 extends RecyclerView.Adapter<CountriesAdapterRevision1.MyViewHolder> {

    /**
     * Backing list for the rows; filterList replaces it rather than changing it in place. While it
     * is null the adapter reports zero rows, so nothing is bound.
     */
    private List<Country> countriesList;
    private Context context;
    /**
     * Receives the Country of a tapped row; it must be non-null by the time any row is clicked.
     */
    private DialogBottomsheetCountrySelection onItemSelectedListener;
    /**
     * Created on the first onCreateViewHolder call from the parent's context, then reused for
     * every later row.
     */
    private LayoutInflater layoutInflater;

    public CountriesAdapterRevision1(Context context, List<Country> countriesList, DialogBottomsheetCountrySelection onItemSelectedListener) {
        this.countriesList = countriesList;
        this.context = context;
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public void filterList(ArrayList<Country> filterdNames) {
        this.countriesList = filterdNames;
        // No per-item changes are computed, so every visible row is rebound against the new list.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return countriesList != null ? countriesList.size() : 0;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, final int position) {
        viewHolder.binding.iconView.setImageResource(countriesList.get(position).getResId(context));
        viewHolder.binding.subtitleView.setText(countriesList.get(position).getDisplayName());
        // String.valueOf turns whatever getDialCode returns into text for the title, e.g. a dial
        // code of 44 shows as "44".
        viewHolder.binding.titleView.setText(String.valueOf(countriesList.get(position).getDialCode()));

        // A recycled holder gets a fresh listener on each bind, so a click always reports the
        // country for the position it was last bound to.
        viewHolder.binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemSelectedListener.onItemSelected(countriesList.get(position));
            }
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (layoutInflater == null)
            layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        ItemBinding itemBinding = (ItemBinding) DataBindingUtil.inflate(layoutInflater, LayoutIds.COUNTRY_ITEM, parent, false);
        return new MyViewHolder(itemBinding.getRoot());
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        ItemBinding binding;

        MyViewHolder(View itemView) {
            super(itemView);
            // Gets the binding back from the inflated root so the bind step can reach iconView,
            // titleView, subtitleView and container.
            binding = (ItemBinding) DataBindingUtil.bind(itemView);
        }
    }
}
