package com.talrinia.common.phonefield;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import app.res.IdRes;
import app.res.LayoutIds;

/**
 * Spinner adapter over the countries of the phone field. The closed spinner shows the flag and
 * the dial code; the open list adds the country's name.
 */
public class CountriesAdapter extends ArrayAdapter<Country> {

    private final LayoutInflater layoutInflater;

    public CountriesAdapter(Context context, List<Country> countries) {
        super(context, 0, countries);
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return bindRow(position, convertView, parent, false);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return bindRow(position, convertView, parent, true);
    }

    private View bindRow(int position, View convertView, ViewGroup parent, boolean showName) {
        View view = convertView != null ? convertView : layoutInflater.inflate(LayoutIds.COUNTRY_ITEM, parent, false);
        Country country = getItem(position);
        ImageView iconView = view.findViewById(IdRes.idItemIcon);
        TextView titleView = view.findViewById(IdRes.idItemTitle);
        TextView subtitleView = view.findViewById(IdRes.idItemSubtitle);
        if (country != null) {
            if (iconView != null) {
                iconView.setImageResource(country.getResId(getContext()));
            }
            if (titleView != null) {
                titleView.setText("+" + country.getDialCode());
            }
            if (subtitleView != null) {
                subtitleView.setText(country.getDisplayName());
                subtitleView.setVisibility(showName ? View.VISIBLE : View.GONE);
            }
        }
        return view;
    }
}
