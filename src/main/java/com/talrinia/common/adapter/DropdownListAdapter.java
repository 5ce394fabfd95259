/*
 * Spinner adapter over key/value models whose values carry string resource ids. Both the closed
 * view and the drop-down rows parse each value to an int and show the matching localized string.
 * Entries can be replaced one at a time or all at once, and the list object stays the same.
 */
package com.talrinia.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import com.talrinia.common.model.KeyValueModel;
import com.talrinia.common.preference.PreferenceHandler;

import java.util.ArrayList;
import java.util.List;

import app.databinding.TextValueBinding;
import app.databinding.ValueLabelBinding;
import app.res.LayoutIds;

public class DropdownListAdapter extends ArrayAdapter<KeyValueModel<?>> {

    private int selectedIndex;
    private List<KeyValueModel<?>> list;
    private Context context;
    String selectedLanguage;

    public DropdownListAdapter(Context context, int textViewResourceId, List<KeyValueModel<?>> Items) {
        super(context, textViewResourceId, Items);

        this.context = context;
        this.list = Items;
        // The language is read from preferences once, when the adapter is built.
        selectedLanguage = new PreferenceHandler(context).getLanguage();
    }

    public int getCount() {
        return list.size();
    }

    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        ValueLabelBinding itemBinding;

        View root;
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            itemBinding = DataBindingUtil.inflate(layoutInflater, LayoutIds.value_label, parent, false);
            root = itemBinding.getRoot();
            root.setTag(itemBinding);
        } else {
            root = convertView;
            itemBinding = (ValueLabelBinding) root.getTag();
        }
        // The value's text must parse as an integer resource id. A value held as an Integer or as
        // its decimal string both work, while other text throws NumberFormatException.
        itemBinding.setValue(context.getString(Integer.parseInt(list.get(position).getValue().toString())));
        return root;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TextValueBinding itemBinding;

        View root;
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            itemBinding = DataBindingUtil.inflate(layoutInflater, LayoutIds.text_value, parent, false);
            root = itemBinding.getRoot();
            root.setTag(itemBinding);
        } else {
            root = convertView;
            itemBinding = (TextValueBinding) root.getTag();
        }
        itemBinding.setValue(context.getString(Integer.parseInt(list.get(position).getValue().toString())));
        return root;
    }

    /**
     * Removing and then inserting at the same index keeps size and order. The index must be inside
     * the list, and no refresh is requested, so the caller must notify the adapter.
     */
    public void setDropDownListAt(int index, KeyValueModel<?> dropDownModel) {
        this.list.remove(index);
        this.list.add(index, dropDownModel);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Copies into the existing list rather than swapping the reference, then refreshes; a null
     * list makes this a no-op. Passing the adapter's own list clears it first, leaving it empty.
     */
    public void updateList(ArrayList<KeyValueModel<?>> list) {
        if (this.list != null) {
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }
}
