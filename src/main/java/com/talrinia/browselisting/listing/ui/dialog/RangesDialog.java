/*
 * Shows a dialog for picking a minimum and a maximum value, from two scrolling lists or by typing,
 * for either a price or an area range, chosen by the RangesModel type. Both values live in two
 * observable string fields that the layout binds. The constructor seeds them, onCreate binds them,
 * and init builds the two selection adapters and attaches text watchers. List taps and typed text
 * both write the same fields, and the watchers move each list's selection to match the typed text.
 * An empty field stands for "no limit" and shows the default label as a hint. doneClick checks min
 * against max before closing, and the outcome is read afterwards through getSelectedPosition and
 * the two value getters.
 */
package com.talrinia.browselisting.listing.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.databinding.DialogRangesBinding;
import com.talrinia.browselisting.listing.model.RangesModel;
import com.talrinia.common.adapter.SelectionAdapter;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.StringUtils;

import java.util.List;

public class RangesDialog extends Dialog {

    /**
     * Result codes for selectedPosition: INITIAL_POSITION means closed, reset or rejected, and
     * DONE_POSITION means accepted.
     */
    public static final int INITIAL_POSITION = 0;
    public static final int DONE_POSITION = 1;
    private final Context context;
    private final RangesModel rangesModel;
    private DialogRangesBinding binding;
    /**
     * Starts as INITIAL_POSITION and only becomes DONE_POSITION in doneClick, so closing the
     * dialog any other way reports no selection.
     */
    private int selectedPosition = INITIAL_POSITION;
    private SelectionAdapter selectionAdapterMin, selectionAdapterMax;

    private LinearLayoutManager linearLayoutManagerMin, linearLayoutManagerMax;

    /**
     * Holds the text shown in the min field, with delimiters, or "" for no limit, which lets the
     * hint show.
     */
    private final ObservableField<String> selectedValueMin = new ObservableField<>();
    private final ObservableField<String> selectedValueMax = new ObservableField<>();

    /**
     * A value equal to the default label is stored as that label. Any other value goes through
     * setTextValue, which adds delimiters. The default label is read from the type of rangesModel,
     * so rangesModel must be assigned before these checks.
     */
    public RangesDialog(Context context, int themeResId, RangesModel rangesModel, String minValue, String maxValue) {
        super(context, themeResId);
        this.context = context;
        this.rangesModel = rangesModel;
        if (minValue.equals(getDefaultMinValue())) {
            selectedValueMin.set(getDefaultMinValue());
        } else {
            selectedValueMin.set(setTextValue(minValue, getDefaultMinValue()));
        }

        if (maxValue.equals(getDefaultMaxValue())) {
            selectedValueMax.set(getDefaultMaxValue());
        } else {
            selectedValueMax.set(setTextValue(maxValue, getDefaultMaxValue()));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this call has
        // to come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_ranges, null, false);
        setContentView(binding.getRoot());
        // The binding gets this dialog, the two value fields and the default labels as hints. init
        // runs last because it uses the binding's recyclers and edit texts.
        binding.setRangesDialog(this);
        binding.setMinValue(selectedValueMin);
        binding.setMaxValue(selectedValueMax);
        binding.setMinHint(getDefaultMinValue());
        binding.setMaxHint(getDefaultMaxValue());
        init();
    }

    private void init() {
        linearLayoutManagerMin = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        linearLayoutManagerMax = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.minRecycler.setLayoutManager(linearLayoutManagerMin);
        binding.maxRecycler.setLayoutManager(linearLayoutManagerMax);
        /*
          set Adapter
         */
        setMinAdapter(rangesModel.getMinList());
        setMaxAdapter(rangesModel.getMaxList());
        // After the set*Adapter calls, row 0 of each list holds the default label. So a field that
        // holds that label selects row 0 explicitly.
        if (getDefaultMinValue().equals(selectedValueMin.get())) {
            selectionAdapterMin.moveToPosition(0);
        }
        if (getDefaultMaxValue().equals(selectedValueMax.get())) {
            selectionAdapterMax.moveToPosition(0);
        }
        binding.minEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typed text is stripped of delimiters to get the raw value that the lists hold.
                // For example, a formatted "1,500" would look up "1500" if commas are the
                // delimiter.
                String searchPkr = StringUtils.getUnDelimeterString(s.toString());
                // The watcher is detached while the reformatted text is written through the bound
                // field, so that this write does not trigger afterTextChanged again. Moving the
                // cursor to the end keeps typing at the tail after the field is reformatted.
                binding.minEt.removeTextChangedListener(this);
                String d = setTextValue(searchPkr, getDefaultMinValue());
                selectedValueMin.set(d);
                binding.minEt.setSelection(binding.minEt.getText().length());
                binding.minEt.addTextChangedListener(this);
                int indexOf = rangesModel.getMinList().indexOf(searchPkr);
                // Clearing the field while row 0 is selected keeps row 0. Otherwise the list moves
                // to the typed value's index and, in the last branch, scrolls to it.
                if (selectionAdapterMin.getSelectedItemPosition() == 0 && searchPkr.isEmpty()) {
                    selectionAdapterMin.moveToPosition(0);
                } else if (indexOf == Configuration.INITIAL_POSITION) {
                    selectionAdapterMin.moveToPosition(indexOf);
                } else {
                    selectionAdapterMin.moveToPosition(indexOf);
                    binding.minRecycler.smoothScrollToPosition(indexOf);
                }
            }
        });

        binding.maxEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String searchPkr = StringUtils.getUnDelimeterString(s.toString());
                binding.maxEt.removeTextChangedListener(this);
                String d = setTextValue(searchPkr, getDefaultMaxValue());
                selectedValueMax.set(d);
                binding.maxEt.setSelection(binding.maxEt.getText().length());
                binding.maxEt.addTextChangedListener(this);
                int indexOf = rangesModel.getMaxList().indexOf(searchPkr);
                if (selectionAdapterMax.getSelectedItemPosition() == 0 && searchPkr.isEmpty()) {
                    selectionAdapterMax.moveToPosition(0);
                } else if (indexOf == Configuration.INITIAL_POSITION) {
                    selectionAdapterMax.moveToPosition(indexOf);
                } else {
                    selectionAdapterMax.moveToPosition(indexOf);
                    binding.maxRecycler.smoothScrollToPosition(indexOf);
                }

            }
        });
    }

    /**
     * Overwrites element 0 of the model's list in place with the default max label, so the first
     * row reads as "no maximum". The list must have at least one element. A null list is returned
     * unchanged.
     */
    private List<String> replaceFirstIndexMax(List<String> maxList) {
        if (maxList == null) {
            return maxList;
        }

        maxList.set(0, getDefaultMaxValue());

        return maxList;
    }

    /**
     * Same in-place overwrite of element 0 for the min list, using the default min label.
     */
    private void replaceFirstIndexMin(List<String> maxList) {
        if (maxList == null) {
            return;
        }

        maxList.set(0, getDefaultMinValue());
    }

    /**
     * Turns a value into display text. The default label, matched ignoring case, becomes "" so the
     * hint shows. Anything else is formatted with delimiters by StringUtils.getDelimeterString.
     */
    private String setTextValue(String value, String defaultMaxValue) {
        if (value.equalsIgnoreCase(defaultMaxValue)) {
            return "";
        }
        return StringUtils.getDelimeterString(value);
    }

    public void closeClick(View view) {
        selectedPosition = INITIAL_POSITION;
        dismiss();
    }

    public void doneClick(View view) {
        // 1 is DONE_POSITION. It is set before validation and reset to INITIAL_POSITION if the
        // range is rejected.
        selectedPosition = 1;

        String min = StringUtils.getUnDelimeterString(selectedValueMin.get());
        String max = StringUtils.getUnDelimeterString(selectedValueMax.get());

        try {
            // Numbers are compared after delimiters are removed. For example, min 500 and max 200
            // fail (500 <= 200 is false) and, since min is not empty, the error is shown on the
            // max field and the dialog stays open. Text that Double.parseDouble cannot read
            // throws, and the catch closes the dialog with DONE_POSITION kept.
            if (Double.parseDouble(min) <= Double.parseDouble(max) || TextUtils.isEmpty(selectedValueMin.get())) {
                binding.maxEt.setError(null);
                dismiss();
            } else {
                binding.maxEt.setError("Please enter max value");
                selectedPosition = INITIAL_POSITION;
            }
        } catch (Exception e) {
            dismiss();
        }
    }

    /**
     * Gives the price label for TYPE_PRICE and the area label for every other type. The same
     * string serves as the hint, as row 0 of the list and as the "no limit" marker.
     */
    public String getDefaultMaxValue() {
        if (rangesModel.getType().equals(RangesModel.TYPE_PRICE)) {
            return context.getString(R.string.STR_MAX_PRICE);
        } else {
            return context.getString(R.string.STR_MAX_AREA);
        }
    }

    public String getDefaultMinValue() {
        if (rangesModel.getType().equals(RangesModel.TYPE_PRICE)) {
            return context.getString(R.string.STR_MIN_PRICE);
        } else {
            return context.getString(R.string.STR_MIN_AREA);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * An empty field is replaced by the default label and stored, so callers never get "" back and
     * the field shows the label afterwards.
     */
    public String getSelectedValueMax() {
        if (TextUtils.isEmpty(selectedValueMax.get())) {
            selectedValueMax.set(getDefaultMaxValue());
            return selectedValueMax.get();
        } else {
            return selectedValueMax.get();
        }
    }

    public String getSelectedValueMin() {
        if (TextUtils.isEmpty(selectedValueMin.get())) {
            selectedValueMin.set(getDefaultMinValue());
            return selectedValueMin.get();
        } else {
            return selectedValueMin.get();
        }
    }

    /**
     * Moves both lists back to row 0, the default labels, scrolls them to the top and clears the
     * max error. It does not dismiss the dialog, and selectedPosition stays INITIAL_POSITION.
     */
    public void resetClick(View view) {
        selectedPosition = INITIAL_POSITION;
        binding.maxEt.setError(null);
        selectionAdapterMin.moveToPosition(0);
        selectionAdapterMax.moveToPosition(0);
        selectionAdapterMax.moveToPosition(0);
        binding.minRecycler.smoothScrollToPosition(0);
        binding.maxRecycler.smoothScrollToPosition(0);
        selectionAdapterMax.notifyDataSetChanged();
        selectionAdapterMin.notifyDataSetChanged();

    }

    /**
     * Sets up the adapter of the max value list.
     */
    public void setMaxAdapter(List<String> minList) {
        // A null list leaves selectionAdapterMax unset, yet init later calls moveToPosition on it
        // when the stored max is the default label.
        if (minList == null) {
            return;
        }

        selectionAdapterMax = new SelectionAdapter<String>(String.class, context, R.layout.row_filter_ranges);
        List<String> l = replaceFirstIndexMax(minList);
        // The initial checked row is the index of the current max value with delimiters removed,
        // looked up in the list after row 0 has been replaced.
        int indexOf = l.indexOf(StringUtils.getUnDelimeterString(selectedValueMax.get()));
        selectionAdapterMax.setData(indexOf, l, "id");
        selectionAdapterMax.setMultiSelection(false);
        selectionAdapterMax.setOnAdapterCallBack(new SelectionAdapter.OnAdapterCallBack() {
            @Override
            public void onBindViewHolder(SelectionAdapter.ViewHolder holder, final int position, SelectionAdapter.ItemSelectionModel model) {
                CheckBox view = holder.view.findViewById(R.id.ranges_cb);
                view.setChecked(model.isChecked());
                // Each row is a checkbox that mirrors the adapter's checked state and shows the
                // raw list value with delimiters. Taps go to clickAction on the adapter.
                view.setText(StringUtils.getDelimeterString((String) model.getModel()));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectionAdapterMax.clickAction(position);
                    }
                });
            }

            @Override
            public void onItemSelected(int pos) {
                // Copies the selected row into the bound field through setTextValue, so picking
                // row 0 (the default label) clears the field and the hint shows.
                String val = (String) selectionAdapterMax.getSelectedItem();
                if (val != null) {
                    selectedValueMax.set(setTextValue(val, getDefaultMaxValue()));
                }

            }
        });
        binding.maxRecycler.setAdapter(selectionAdapterMax);
        int pos = selectionAdapterMax.getSelectedItemPosition();
        if (pos != Configuration.INITIAL_POSITION) {
            binding.maxRecycler.smoothScrollToPosition(pos);
            // nudge the scroll one item further so the selection does not sit at the list edge
            int md = (linearLayoutManagerMax.findFirstVisibleItemPosition() + linearLayoutManagerMax.findLastVisibleItemPosition()) / 2;
            if (pos > md) {
                binding.maxRecycler.smoothScrollToPosition(pos + 1);
            } else if (pos < md) {
                binding.maxRecycler.smoothScrollToPosition(pos - 1);
            }
        }
    }

    /**
     * Sets up the adapter of the min value list.
     */
    public void setMinAdapter(List<String> minList) {
        if (minList == null) {
            return;
        }

        selectionAdapterMin = new SelectionAdapter<String>(String.class, context, R.layout.row_filter_ranges);
        // Unlike the max path, the return value is not used here, because the list is modified in
        // place.
        replaceFirstIndexMin(minList);
        // The checked row is the index of the current min value with delimiters removed, in the
        // list whose row 0 now holds the default min label.
        int indexOf = minList.indexOf(StringUtils.getUnDelimeterString(selectedValueMin.get()));
        selectionAdapterMin.setData(indexOf, minList, "id");
        selectionAdapterMin.setMultiSelection(false);
        selectionAdapterMin.setOnAdapterCallBack(new SelectionAdapter.OnAdapterCallBack() {
            @Override
            public void onBindViewHolder(SelectionAdapter.ViewHolder holder, final int position, SelectionAdapter.ItemSelectionModel model) {
                CheckBox view = holder.view.findViewById(R.id.ranges_cb);
                view.setChecked(model.isChecked());
                view.setText(StringUtils.getDelimeterString((String) model.getModel()));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectionAdapterMin.clickAction(position);
                    }
                });
            }

            @Override
            public void onItemSelected(int pos) {
                // Same mapping as for the max list: row 0 gives "", any other row gives its value
                // with delimiters.
                String val = (String) selectionAdapterMin.getSelectedItem();
                if (val != null) {
                    selectedValueMin.set(setTextValue(val, getDefaultMinValue()));
                }
            }
        });
        binding.minRecycler.setAdapter(selectionAdapterMin);
        int pos = selectionAdapterMin.getSelectedItemPosition();
        if (pos != Configuration.INITIAL_POSITION) {
            binding.minRecycler.smoothScrollToPosition(pos);
            // nudge the scroll one item further so the selection does not sit at the list edge
            int md = (linearLayoutManagerMin.findFirstVisibleItemPosition() + linearLayoutManagerMin.findLastVisibleItemPosition()) / 2;
            if (pos > md) {
                binding.minRecycler.smoothScrollToPosition(pos + 1);
            } else if (pos < md) {
                binding.minRecycler.smoothScrollToPosition(pos - 1);
            }
        }
    }
}
