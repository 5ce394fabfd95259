/*
 * Feeds a spinner from a list of KeyValueModel entries, showing each entry's value as the text of
 * a string resource and selecting entries by key. It also provides a two-way data binding. The
 * selectedCurrency attribute moves the spinner to the entry with that key, and
 * SpinnerSelectionListener fires currencyChangeListener when the user picks another entry.
 * getSelectedCurrency then reads back the chosen key. The first selection callback is treated as
 * spinner setup, so it restores initialSelectedPosition instead of reporting a change.
 */
package com.ixrotor.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;

import app.databinding.TextValueBinding;
import app.databinding.ValueLabelBinding;

import com.talrinia.common.model.KeyValueModel;
import com.talrinia.pm.R;

import java.util.List;

public class KeyValueSpinnerAdapter extends ArrayAdapter {

    public static final int DEFAULT_SPINNER_SELECTION = -1;
    private final List<KeyValueModel<?>> languageList;
    private int initialSelectedPosition;
    /**
     * Public so that row listeners can use it to skip the spinner's first callback. getPosition
     * sets it back to true whenever a key matches.
     */
    public boolean isInitialSelection = true;


    public KeyValueSpinnerAdapter(Context context, List<KeyValueModel<?>> languageList, String selectedLanguageCode) {
        // Resource 0 is passed because both view methods inflate their own layouts. The superclass
        // holds no items, so getCount and getItem read languageList directly.
        super(context, 0);
        this.languageList = languageList;
        this.initialSelectedPosition = getPosition(selectedLanguageCode);
    }

    /**
     * Returns the index of the first entry whose key equals the given key. It returns -1 for a
     * null list, a null key or no match. Example: keys monthly, weekly, daily with key weekly give
     * 1.
     */
    private int getPosition(String key) {
        int position = DEFAULT_SPINNER_SELECTION;
        if (this.languageList != null && key != null) {
            for (int i = 0; i < this.languageList.size(); i++) {
                KeyValueModel keyValueModel = this.languageList.get(i);
                if (keyValueModel != null && keyValueModel.getKey() != null && keyValueModel.getKey().equals(key)) {
                    position = i;
                    isInitialSelection = true;
                    break;
                }
            }
        }
        return position;
    }

    @BindingAdapter({"selectedCurrency", "currencyChangeListener"})
    public static void bindCurrencySelected(AppCompatSpinner spinner, String selectedLang, InverseBindingListener newTextAttrChanged) {
        // An existing SpinnerSelectionListener is reused with the new inverse listener, so
        // rebinding does not reset its first-callback flag.
        AdapterView.OnItemSelectedListener currentListener = spinner.getOnItemSelectedListener();
        if (currentListener instanceof SpinnerSelectionListener) {
            ((SpinnerSelectionListener) currentListener).inverseBindingListener = newTextAttrChanged;
        } else {
            spinner.setOnItemSelectedListener(new SpinnerSelectionListener(newTextAttrChanged));
        }
        if (spinner.getAdapter() instanceof KeyValueSpinnerAdapter) {
            KeyValueSpinnerAdapter adapter = (KeyValueSpinnerAdapter) spinner.getAdapter();
            // getPosition re-arms isInitialSelection on a match, so the flag is saved and restored
            // to keep this lookup from changing it.
            boolean wasInitialSelection = adapter.isInitialSelection;
            int position = adapter.getPosition(selectedLang);
            adapter.isInitialSelection = wasInitialSelection;
            // Only a known key that differs from the current item moves the spinner. The new
            // position also becomes the initial one that the first callback restores.
            if (position != DEFAULT_SPINNER_SELECTION && position != spinner.getSelectedItemPosition()) {
                adapter.setInitialSelectedPosition(position);
                spinner.setSelection(position);
            }
        }
    }

    /**
     * Requires the spinner to hold this adapter and a valid selection, and casts the selected
     * entry's key to String.
     */
    public static String getSelectedCurrency(AppCompatSpinner spinner) {
        KeyValueSpinnerAdapter adapter = (KeyValueSpinnerAdapter) spinner.getAdapter();
        KeyValueModel keyValueModel = adapter.getItem(spinner.getSelectedItemPosition());
        return (String) keyValueModel.getKey();
    }

    @Override
    public int getCount() {
        return languageList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TextValueBinding binding;

        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.simple_spinner_item, parent, false);
            // Store the binding in the view for later access
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (TextValueBinding) convertView.getTag();
        }

        // The value's text form must be an int string-resource id; any other text makes
        // Integer.parseInt throw NumberFormatException.
        binding.setValue(getContext().getString(Integer.parseInt(languageList.get(position).getValue().toString())));

        // Return the completed view to render on screen

        return convertView;

    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        ValueLabelBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.spinner_item_view, parent, false);
            // Store the binding in the view for later access
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ValueLabelBinding) convertView.getTag();
        }
        binding.setValue(getContext().getString(Integer.parseInt(languageList.get(position).getValue().toString())));
        return convertView;
    }


    @Override
    public KeyValueModel<?> getItem(int position) {
        if (languageList != null)
            return languageList.get(position);
        return null;
    }

    public int getInitialSelectedPosition() {
        return initialSelectedPosition;
    }

    public void setInitialSelectedPosition(int initialSelectedPosition) {
        this.initialSelectedPosition = initialSelectedPosition;
    }

    private static class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

        private InverseBindingListener inverseBindingListener;
        /**
         * Separate from the adapter's public flag, so each listener skips only its own first
         * callback.
         */
        private boolean isInitialSelection = true;

        public SpinnerSelectionListener(InverseBindingListener inverseBindingListener) {
            this.inverseBindingListener = inverseBindingListener;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            //In this way we can ignore the listener call fired by the first
            //initialisation of the spinner
            if (isInitialSelection) {
                parent.setSelection(((KeyValueSpinnerAdapter) parent.getAdapter()).getInitialSelectedPosition());
                isInitialSelection = false;
            } else {
                //This is to tell that the selected value of the spinner has
                //been changed, so the new value can be relocate in the
                // attached variable
                if (inverseBindingListener != null) {
                    inverseBindingListener.onChange();
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
}
