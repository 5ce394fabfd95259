/*
 * Backs a spinner with area units, showing each unit's title or its code in the given language in
 * both the closed view and the drop-down list. The constructor turns a selected area string into a
 * stored start position. bindCurrencySelected installs a listener whose first event, when the
 * spinner had no adapter at bind time, only moves the spinner to that stored position. Every later
 * event reports through the inverse binding listener. getSelectedCurrency then reads the selected
 * unit's code back, so the adapter must be on the spinner before selections arrive.
 */
package com.talrinia.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;

import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.model.api6.AreaUnitInfo;

import java.util.List;

import app.databinding.ValueLabelBinding;
import app.res.IdRes;
import app.res.LayoutIds;

public class AreaSpinnerAdapter extends ArrayAdapter<AreaUnitInfo> {

    private static final int DEFAULT_SPINNER_SELECTION = -1;

    private List<AreaUnitInfo> areaUnitInfoList;

    private int initialSelectedPostion;
    private LanguageEnum languageEnum;
    /**
     * Must be non-null, since getView and getDropDownView unbox it to choose between title and
     * code.
     */
    private Boolean isShowTitle = Boolean.TRUE;

    public AreaSpinnerAdapter(Context context, final List<AreaUnitInfo> areas, String selectedArea, final LanguageEnum languageEnum, Boolean isShowTitle) {
        // No list goes to ArrayAdapter; rows come from areaUnitInfoList through the overridden
        // getCount and getItem.
        super(context, 0);
        this.languageEnum = languageEnum;
        this.areaUnitInfoList = areas;
        // Must run after areaUnitInfoList is assigned, or the lookup sees a null list and stores
        // -1.
        this.initialSelectedPostion = getPosition(selectedArea);
        this.isShowTitle = isShowTitle;
    }

    public static void bindCurrencySelected(final AppCompatSpinner spinner, String selectedArea, InverseBindingListener selectListener) {
        // True only when the spinner has no adapter yet and an area is given, so rebinding an
        // already filled spinner never jumps back to the start position.
        final boolean isInitialSelection = spinner.getAdapter() == null && selectedArea != null;

        spinner.setOnItemSelectedListener(new SpinnerOnItemSelectedListener(isInitialSelection, selectListener));
    }

    public static String getSelectedCurrency(AppCompatSpinner spinner) {
        // Needs an AreaSpinnerAdapter on the spinner and a selected position inside the list; the
        // code is read with the no-argument getCode.
        return ((AreaSpinnerAdapter) spinner.getAdapter()).getItem(spinner.getSelectedItemPosition()).getCode();
    }

    @Override
    public int getCount() {
        return (areaUnitInfoList != null) ? areaUnitInfoList.size() : 0;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        ValueLabelBinding itemBinding;
        View root;
        // The binding is kept in the row's tag so a recycled row reuses it instead of inflating
        // again.
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            itemBinding = DataBindingUtil.inflate(layoutInflater, LayoutIds.value_label, parent, false);
            root = itemBinding.getRoot();
            root.setTag(itemBinding);
        } else {
            root = convertView;
            itemBinding = (ValueLabelBinding) root.getTag();
        }
        if (isShowTitle) {
            itemBinding.setValue(this.areaUnitInfoList.get(position).getTitle(languageEnum));
        } else {
            itemBinding.setValue(this.areaUnitInfoList.get(position).getCode(languageEnum));
        }
        // Applies the new value at once, so a reused row does not briefly show the previous unit.
        itemBinding.executePendingBindings();
        return root;
    }

    public int getInitialSelectedPosition() {
        return initialSelectedPostion;
    }

    /**
     * Normalizes the input through AreaUnitInfo.getAreaUnit, then returns the first index whose
     * first-language or second-language title matches ignoring case. Entries with a null first
     * title are skipped, and a null list or null normalized value gives -1. Example: if the
     * normalized value is "ACRE" and entry 1 is titled "Acre", the result is 1.
     */
    public int getPosition(String selectedArea) {
        selectedArea = AreaUnitInfo.getAreaUnit(selectedArea);
        if (areaUnitInfoList != null && selectedArea != null)
            for (int i = 0; i < areaUnitInfoList.size(); i++) {
                AreaUnitInfo areaUnits = areaUnitInfoList.get(i);
                if (areaUnits != null && areaUnits.getTitleLang1() != null && (areaUnits.getTitleLang1().equalsIgnoreCase(selectedArea) || areaUnits.getTitleLang2 ().equalsIgnoreCase(selectedArea)))
                    return i;
            }

        return -1;
    }

    /**
     * Id 0 maps straight to index 0. Otherwise this returns the first index whose id matches, or
     * the list size when none does. Example: ids 5, 7, 9 give 1 for 7 and 3 for 4.
     */
    public int getSelectedUnitIndex(int areaUnitId) {
        if (areaUnitId == 0) {
            return 0;
        }

        int index = 0;

        for (AreaUnitInfo info : areaUnitInfoList) {
            if (info.getId() == areaUnitId) {
                return index;
            } else {
                index++;
            }
        }

        return index;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();

            // The row view is cached in a ViewHolder stored as the view's tag, so recycled views
            // skip findViewById.
            View itemView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(LayoutIds.area_spinner_item, null, false);

            holder.txtTitle = itemView.findViewById(IdRes.txt_title);

            itemView.setTag(holder);
            convertView = itemView;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (isShowTitle) {
            holder.txtTitle.setText(areaUnitInfoList.get(position).getTitle(languageEnum));
        } else {
            holder.txtTitle.setText(areaUnitInfoList.get(position).getCode(languageEnum));
        }
        return convertView;
    }

    @Override
    public AreaUnitInfo getItem(int position) {
        // A null list yields a null item instead of an exception.
        if (areaUnitInfoList != null)
            return areaUnitInfoList.get(position);
        return null;
    }

    private static class ViewHolder {
        TextView txtTitle;
    }

    private static class SpinnerOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

        private InverseBindingListener inverseBindingListener;
        private boolean isInitialSelection;

        public SpinnerOnItemSelectedListener(final boolean isInitialSelection, final InverseBindingListener inverseBindingListener) {
            this.isInitialSelection = isInitialSelection;
            this.inverseBindingListener = inverseBindingListener;
        }

        @Override
        public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
            // The first event only moves the spinner to the adapter's start position and clears
            // the flag; later events go to the else branch.
            if (isInitialSelection) {
                AreaSpinnerAdapter adapter = (AreaSpinnerAdapter) parent.getAdapter();
                parent.setSelection(adapter.getInitialSelectedPosition());
                isInitialSelection = false;
            } else {
                if (inverseBindingListener != null)
                    inverseBindingListener.onChange();
            }
        }

        @Override
        public void onNothingSelected(final AdapterView<?> parent) {

        }
    }

}
