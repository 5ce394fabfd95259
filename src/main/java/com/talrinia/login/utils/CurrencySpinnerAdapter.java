/*
 * Spinner adapter that shows CurrencyInfo titles in a chosen language and wires two-way data
 * binding on the selected bank code. The constructor resolves the bank code to a starting
 * position. bindCurrencySelected installs a listener whose first callback jumps to that position
 * instead of reporting a change, while later selections notify the InverseBindingListener.
 * getSelectedCurrency reads the bank code back from the current selection.
 */
package com.talrinia.login.utils;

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
import com.talrinia.common.model.api6.CurrencyInfo;
import com.talrinia.login.R;

import java.util.List;

import app.res.LayoutIds;

import app.databinding.ValueLabelBinding;

public class CurrencySpinnerAdapter extends ArrayAdapter<CurrencyInfo> {

	public static final int DEFAULT_SPINNER_SELECTION = -1;
	private List<CurrencyInfo> currencyInfoList;
	private int initialSelectedPostion;
	private LanguageEnum languageEnum;

	public CurrencySpinnerAdapter(Context context, List<CurrencyInfo> currencyList, String initialBankCode, LanguageEnum lang) {
		// Resource id 0 and an empty backing array: the items live in currencyInfoList, so
		// getCount, getItem and both view methods are overridden to read from it.
		super(context, 0);
		languageEnum = lang;
		currencyInfoList = currencyList;
		// Must follow the list assignment, because getPosition searches currencyInfoList; an
		// unknown or null code leaves -1.
		initialSelectedPostion = getPosition(initialBankCode);
	}

	public static void bindCurrencySelected(AppCompatSpinner view, String currencyBankCode,
			InverseBindingListener inverseBindingLisnter) {
		// The restore step is armed only when no adapter is attached yet and a code was given.
		// With an adapter present or a null code, the first selection is reported normally.
		boolean isNotInitialSelection = view.getAdapter() != null || currencyBankCode == null;
		view.setOnItemSelectedListener(new SpinnerOnItemSelectedListener(!isNotInitialSelection, inverseBindingLisnter));
	}

	public static String getSelectedCurrency(AppCompatSpinner view) {
		// Needs a valid selected position, because the item is looked up directly in the list.
		return ((CurrencySpinnerAdapter) view.getAdapter())
				.getItem(view.getSelectedItemPosition()).getBankCode();
	}

	@Override
	public int getCount() {
		if (currencyInfoList == null || currencyInfoList.isEmpty()) {
			return 0;
		}
		return currencyInfoList.size();
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		View spinnerView = convertView;
		ValueLabelBinding binding;
		if (spinnerView == null) {
			binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.spinner_item_view,
					parent, false);
			spinnerView = binding.getRoot();
			spinnerView.setTag(binding);
		} else {
			binding = (ValueLabelBinding) spinnerView.getTag();
		}
		binding.setValue(currencyInfoList.get(position).getTitle(languageEnum));
		return spinnerView;
	}

	public int getInitialSelectedPostion() {
		return initialSelectedPostion;
	}

	public int getPosition(String code) {
		if (currencyInfoList != null && code != null) {
			// Returns the first match, so for bank codes [X, Y, X] and code X the result is 0.
			// Null entries and entries without a bank code are skipped.
			for (int i = 0; i < currencyInfoList.size(); i++) {
				CurrencyInfo currency = currencyInfoList.get(i);
				if (currency != null && currency.getBankCode() != null && currency.getBankCode()
						.equals(code)) {
					return i;
				}
			}
		}
		return -1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			v = inflater.inflate(LayoutIds.spinnerItem, null, false);
			holder.txtTitle = v.findViewById(R.id.spinner_item_text);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		holder.txtTitle.setText(currencyInfoList.get(position).getTitle(languageEnum));
		return v;
	}

	@Override
	public CurrencyInfo getItem(int i) {
		if (currencyInfoList != null) {
			return currencyInfoList.get(i);
		}
		return null;
	}

	private static class ViewHolder {
		TextView txtTitle;
	}

	private static class SpinnerOnItemSelectedListener implements AdapterView.OnItemSelectedListener {
		private boolean isInitialPosition;
		private InverseBindingListener inverseBindingListener;

		public SpinnerOnItemSelectedListener(boolean isNotInitialSelection,
				InverseBindingListener inverseBindingListener) {
			this.isInitialPosition = isNotInitialSelection;
			this.inverseBindingListener = inverseBindingListener;
		}

		@Override
		public void onItemSelected(AdapterView<?> adapterView, View view, int position,
				long id) {
			// The spinner's first automatic selection is swallowed and replaced by the initial
			// position. The selection that setSelection causes, if any, arrives as a later
			// callback and reaches the binding listener.
			if (isInitialPosition) {
				adapterView
						.setSelection(((CurrencySpinnerAdapter) adapterView.getAdapter()).getInitialSelectedPostion());
				isInitialPosition = false;
			} else if (inverseBindingListener != null) {
				inverseBindingListener.onChange();
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> adapterView) {

		}
	}
}
