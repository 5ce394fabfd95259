/*
 * Spinner adapter for languages held as KeyValueModel entries, where the key is the language code
 * and the value holds a string resource id as text that is resolved for display. It follows the
 * currency adapter's pattern: the constructor maps a code to a starting position, and
 * bindCurrencySelected installs a listener that first jumps there. getSelectedCurrency returns the
 * key of the chosen entry.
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

import com.talrinia.common.model.KeyValueModel;
import com.talrinia.login.R;

import java.util.List;

import app.res.IdRes;
import app.res.LayoutIds;

import app.databinding.ValueLabelBinding;

public class LanguageSpinnerAdapter extends ArrayAdapter<KeyValueModel> {

	public static final int DEFAULT_SPINNER_SELECTION = -1;
	private List<KeyValueModel> languageList;
	private int initialSelectedPosition;
	/**
	 * Set to true by getPosition on a match and never cleared anywhere in this class.
	 */
	public boolean isInitialSelection;

	public LanguageSpinnerAdapter(Context context, List<KeyValueModel> languageList, String code) {
		super(context, 0);
		this.languageList = languageList;
		// Depends on languageList being assigned first; a missing or null code gives -1.
		initialSelectedPosition = getPosition(code);
	}

	public static void bindCurrencySelected(AppCompatSpinner view, String currencyBankCode,
			InverseBindingListener inverseBindingListener) {
		// Unlike the currency version, the restore step is always armed, and currencyBankCode is
		// unused.
		view.setOnItemSelectedListener(
				new SpinnerOnItemSelectedListener(inverseBindingListener));
	}

	public static String getSelectedCurrency(AppCompatSpinner view) {
		return ((LanguageSpinnerAdapter) view.getAdapter())
				.getItem(view.getSelectedItemPosition()).getKey();
	}

	@Override
	public int getCount() {
		// There is no null check here, so the list must be non-null before the spinner asks for a
		// count.
		return languageList.size();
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
		// The value's text is parsed as an integer resource id, so a value that is not a number
		// throws NumberFormatException.
		binding.setValue(getContext().getString(Integer.parseInt(languageList.get(position).getValue().toString())));
		return spinnerView;
	}

	public int getInitialSelectedPosition() {
		return initialSelectedPosition;
	}

	public int getPosition(String code) {
		if (languageList != null && code != null) {
			for (int i = 0; i < languageList.size(); i++) {
				KeyValueModel language = languageList.get(i);
				// The first matching key wins; for keys [a, b] and code b this returns 1.
				if (language != null && language.getKey() != null && language.getKey().equals(code)) {
					isInitialSelection = true;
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
			holder.txtTitle = v.findViewById(IdRes.spinnerItemText);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		String displayString = getContext().getString(Integer.parseInt(languageList.get(position).getValue().toString()));
		holder.txtTitle.setText(displayString);
		return v;
	}

	@Override
	public KeyValueModel getItem(int i) {
		if (languageList != null) {
			return languageList.get(i);
		}
		return null;
	}

	/**
	 * Changing this before the first selection callback redirects where the listener jumps,
	 * because the listener reads the position at callback time, not at bind time.
	 */
	public void setInitialSelectedPosition(int position) {
		initialSelectedPosition = position;
	}

	private static class ViewHolder {
		TextView txtTitle;
	}

	private static class SpinnerOnItemSelectedListener implements AdapterView.OnItemSelectedListener {
		private boolean isInitialSelection;
		private InverseBindingListener inverseBindingListener;

		public SpinnerOnItemSelectedListener(InverseBindingListener inverseBindingListener) {
			this.isInitialSelection = true;
			this.inverseBindingListener = inverseBindingListener;
		}

		@Override
		public void onItemSelected(AdapterView<?> adapterView, View view, int position,
				long id) {
			// On the first callback after binding, jump to the stored initial position and clear
			// the flag, so only later selections reach the binding listener.
			if (isInitialSelection) {
				adapterView
						.setSelection(((LanguageSpinnerAdapter) adapterView.getAdapter()).getInitialSelectedPosition());
				isInitialSelection = false;
			} else if (inverseBindingListener != null) {
				inverseBindingListener.onChange();
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> adapterView) {

		}
	}
}
