/*
 * Lists contacts in a dialog, each row with a checkbox. It tracks which numbers are checked so
 * they can be read back as one `;`-joined string. `getView` inflates or reuses a data-bound row,
 * binds the model for that position, and restores the checkbox from the selection list. It then
 * attaches listeners that add or remove the number, and tapping anywhere on the row toggles its
 * checkbox. The selection list lives in the adapter, not in the rows, so it survives row
 * recycling.
 */
package com.talrinia.browselisting.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.talrinia.browselisting.communication.CommunicationModel;
import com.talrinia.browselisting.databinding.SmsDialogListItemBinding;

import java.util.ArrayList;
import java.util.List;

public class SMSListAdapter extends ArrayAdapter<String> {

    private final List<CommunicationModel> communicationModelList;
    private final int smsResId;
    private final Context context;
    /**
     * Holds numbers in the order they were checked; `getSelectedNumberStr` keeps that order.
     */
    private final List<String>mSelectedNumbers = new ArrayList<>();

    public SMSListAdapter(Context context, int resId,
                          ArrayList<CommunicationModel> communicationModels) {
        // No items are given to `ArrayAdapter`; the row count comes from `communicationModelList`
        // through the overridden `getCount`.
        super(context, resId);
        this.communicationModelList = communicationModels;
        this.smsResId = resId;
        this.context = context;
    }

    @Override
    public int getCount() {
        return communicationModelList != null ? communicationModelList.size() : 0;
    }

    public String getSelectedNumberStr(){
        // For example, checking numbers "111" and then "222" yields "111;222". With nothing
        // checked the result is an empty string.
        return TextUtils.join(";",mSelectedNumbers);
    }

    @Override
    public View getView(int position,View v, ViewGroup parent) {
        View view = null;
        SmsDialogListItemBinding smsDialogListItemBinding = null;
        if (v == null) {
            smsDialogListItemBinding =
                DataBindingUtil.inflate(LayoutInflater.from(context), smsResId, parent, false);
            view = smsDialogListItemBinding.getRoot();
        } else {
            // A reused row keeps its binding and is rebound below
            smsDialogListItemBinding = DataBindingUtil.getBinding(v);
            view = v;
        }
        // Fresh and recycled rows both get the data, checked state and listeners for this
        // position.
        if (smsDialogListItemBinding != null) {

            smsDialogListItemBinding.setCommunicationModel(communicationModelList.get(position));
            smsDialogListItemBinding.executePendingBindings();
            // The listener is cleared before the checked state is restored. Otherwise restoring it
            // on a recycled row would fire the previous position's listener and add or remove the
            // wrong number.
            smsDialogListItemBinding.checkbox.setOnCheckedChangeListener(null);
            smsDialogListItemBinding.checkbox.setChecked(
                mSelectedNumbers.contains(communicationModelList.get(position).getNumber()));
            final SmsDialogListItemBinding finalSmsDialogListItemBinding =
                smsDialogListItemBinding;

            smsDialogListItemBinding.checkbox
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The listener captures `position` from this `getView` call and is replaced on
                    // the next bind, so it always acts on the row's current item.
                    if(isChecked){
                        mSelectedNumbers.add(communicationModelList.get(position).getNumber());
                    }else{
                        // `remove` takes out only the first matching entry.
                        mSelectedNumbers.remove(communicationModelList.get(position).getNumber());
                    }
                }
            });

            // Toggling the checkbox here fires the listener above, so a tap on the row updates the
            // selection the same way a tap on the box does.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finalSmsDialogListItemBinding.checkbox
                        .setChecked(!finalSmsDialogListItemBinding.checkbox.isChecked());
                }
            });
        }

        return view;
    }

}
