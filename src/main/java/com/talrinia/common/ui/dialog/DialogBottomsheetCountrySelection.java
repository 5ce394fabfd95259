/*
 * Presents a searchable list of countries in a bottom sheet and passes the chosen country back to
 * a listener. The constructor inflates the layout, attaches an adapter over the given list, and
 * wires up the close button and the search field. Any of those views that is missing from the
 * layout is skipped. Each edit of the search text re-filters the full list by a case-insensitive
 * name substring and swaps the result into the adapter. The adapter receives this dialog, whose
 * onItemSelected forwards the choice and closes the sheet.
 */
package com.talrinia.common.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.common.phonefield.CountriesAdapterRevision1;
import com.talrinia.common.phonefield.Country;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import com.talrinia.common.R;

public class DialogBottomsheetCountrySelection extends BottomSheetDialog {

    /**
     * Never changed, so every search starts from all countries and clearing the text brings every
     * entry back.
     */
    private final List<Country> countriesList;
    private final CountriesAdapterRevision1 countriesAdapterRevision1;
    private final OnItemSelectedListener onItemSelectedListener;

    public interface OnItemSelectedListener {
        void onItemSelected(Country country);
    }

    public DialogBottomsheetCountrySelection(Context context, List<Country> countriesList, OnItemSelectedListener listener) {
        super(context, R.style.bottomSheetTheme);
        this.countriesList = countriesList;
        this.onItemSelectedListener = listener;
        setContentView(R.layout.country_selection);

        countriesAdapterRevision1 = new CountriesAdapterRevision1(getContext(), countriesList, this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(countriesAdapterRevision1);
        }

        ImageView closeButton = findViewById(R.id.closeButton);
        if (closeButton != null) {
            closeButton.setOnClickListener(view-> dismiss());
        }

        EditText searchField = findViewById(R.id.searchField);
        if (searchField != null) {
            searchField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    filter(s.toString());
                }
            });
        }
    }

    // Filter the list based on the search text
    private void filter(String text) {
        // A fresh list is built from countriesList on every call, never from the previous result,
        // so deleting characters widens the match again. Searching "in" keeps both "India" and
        // "Finland", and an empty text keeps every country because every name contains the empty
        // string.
        ArrayList<Country> filteredList = new ArrayList<>();

        // Loop through the countries list to find matches
        for (Country item : countriesList) {
            // Compare country name with the search text (convert both to lowercase for case insensitive comparison)
            if (item.getName().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }
        // Update the adapter's data with the filtered list
        countriesAdapterRevision1.filterList(filteredList);
    }

    public void onItemSelected(Country country) {
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(country);
            // The sheet closes only after the listener has run; with no listener the selection is
            // dropped and the sheet stays open.
            dismiss();
        }
    }
}
