/*
 * Backs a plot-number autocomplete: rows show a labelled plot number over its location breadcrumb,
 * and typing runs the filter over the private copy of all items. performFiltering builds a
 * case-insensitive substring match list, and publishResults replaces the adapter's visible
 * contents with it. updateData swaps both the copy and the visible contents, so later filter
 * passes search the new items.
 */
package com.talrinia.pm.extended.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrinia.common.model.legion.PlotFinderModelItem;
import com.talrinia.common.util.Logger;
import com.talrinia.pm.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Autocomplete adapter for plot numbers; the copied list is what the filter reads, while getCount
 * and getItem read the superclass storage, which updateData and publishResults fill.
 */
public class PlotFinderAdapter extends ArrayAdapter<PlotFinderModelItem> {

    /**
     * Volatile because Filter runs performFiltering on a worker thread while updateData replaces
     * this reference on the caller's thread; in this class a list is only read after it is
     * assigned here.
     */
    private volatile List<PlotFinderModelItem> plotFinderItems;

    public PlotFinderAdapter(Context context, List<PlotFinderModelItem> plotFinderItems) {
        // Resource id 0 is passed because getView inflates its own row layout and does not rely on
        // the superclass to build views.
        super(context, 0, plotFinderItems);
        // Copy so the filter source stays apart from the superclass list, which updateData and
        // publishResults refill.
        this.plotFinderItems = new ArrayList<>(plotFinderItems);
    }

    @Override
    public Filter getFilter() {
        return plotFinderFilter;
    }


    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View row = null;

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());

            row = inflater.inflate(R.layout.row_ad_plot_finder, parent, false);

        } else {
            // The tag holds the row itself (set below), so a recycled view comes back as the same
            // row.
            row = (View) convertView.getTag();
        }

        TextView heading1TV = row.findViewById(R.id.tv_head1);
        TextView heading2TV = row.findViewById(R.id.tv_head2);

        PlotFinderModelItem plotFinderModelItem = getItem(position);


        if (plotFinderModelItem != null) {
            heading1TV.setText(getContext().getString(R.string.label_ad_plot_number) + " " + plotFinderModelItem.getPlotNumber());
            heading2TV.setText(plotFinderModelItem.getLocationBreadCrumbString());
        }

        // Storing the row on itself lets the branch above fetch it when the list hands this view
        // back as convertView.
        row.setTag(row);

        return row;
    }

    /**
     * Replaces the copied list and shows the new items at once; the next filter pass narrows them.
     */
    public void updateData(ArrayList<PlotFinderModelItem> plotFinderModelItems) {
        plotFinderItems = new ArrayList<>(plotFinderModelItems);
        clear();
        addAll(plotFinderItems);
        notifyDataSetChanged();
    }


    private Filter plotFinderFilter = new Filter() {

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // Picking a suggestion writes only the plot number into the input, not the breadcrumb.
            return ((PlotFinderModelItem) resultValue).getPlotNumber();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults filterResults = new FilterResults();
            List<PlotFinderModelItem> suggestions = new ArrayList<PlotFinderModelItem>();

            // Null or empty input skips matching and returns every item in the copy.
            if (constraint != null && constraint.length() != 0) {

                // Lowercased then trimmed, so input " 12 " becomes "12" and matches plots "A-123"
                // and "a-120" but not "1-2"; whitespace-only input trims to an empty pattern,
                // which every plot number contains.
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (final PlotFinderModelItem bloodGroup : plotFinderItems) {

                    if (bloodGroup.getPlotNumber().toLowerCase().contains(filterPattern)) {

                        suggestions.add(bloodGroup);
                    }
                }
            } else {
                suggestions.addAll(plotFinderItems);
            }

            filterResults.values = suggestions;
            filterResults.count = suggestions.size();


            return filterResults;
        }


        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // The results go into the superclass storage, which getCount and getItem read.
            clear();
            // The cast holds because performFiltering always stores an ArrayList of items in
            // values.
            addAll((List<PlotFinderModelItem>) results.values);
            Logger.d("plotFnderFilter ", "publishResults results " + results.count);
            notifyDataSetChanged();
        }
    };
}
