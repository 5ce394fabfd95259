/*
 * Builds the contact-number picker dialogs. Each overload wraps the numbers in a
 * ContactNoDialogListAdapter, inflates dialog_contact_details, shows its header with the default
 * title and hides its button footer. A row tap reaches the adapter's OnListItemSelected as a
 * position. That position is mapped back to the CommunicationModel at the same index and handed to
 * the caller's ItemSelectedListener. The first overload leaves the dialog open after a pick; the
 * second dismisses it.
 */
package com.talrinia.browselisting.communication;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talrinia.browselisting.R;
import com.talrinia.common.interfaces.OnListItemSelected;

import java.util.ArrayList;

public class BaseActionDialogs {
    /**
     * Row taps forward the chosen model but never close the dialog, so the user closes it with
     * back or an outside touch, as it is cancelable.
     */
    public void showCallDialog(Context context, ArrayList<CommunicationModel> numbers, DialogTitleModel
            dialogTitleModel, CommunicationManager.ItemSelectedListener itemSelectedListener) {
        ContactNoDialogListAdapter contactNoDialogListAdapter = new
                ContactNoDialogListAdapter(context, numbers, new OnListItemSelected() {
            @Override
            public void onItemSelected(int position) {
                // The bound check drops a position past the list's end instead of letting get
                // throw, for example when the list shrank after the rows were drawn.
                if (itemSelectedListener != null && position < numbers.size())
                    itemSelectedListener.onItemSelected(numbers.get(position));
            }
        });

        final Dialog dialog = new Dialog(context);
        // Clearing the window background lets the inflated layout's own shape show without the
        // default dialog frame behind it.
        if(dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LayoutInflater inflater = LayoutInflater.from(context);
        final LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.dialog_contact_details, null, false);
        dialog.setContentView(linearLayout);

        LinearLayout layout_header = linearLayout.findViewById(R.id.layout_dialog_contact_details_header);
        FrameLayout layout_footer = linearLayout.findViewById(R.id.layout_footer_button);
        ListView lv_phone = linearLayout.findViewById(R.id.lv_phone_numbers);

        TextView tv_title =(TextView) layout_header.findViewById(R.id.title_tv);

        layout_header.setVisibility(View.VISIBLE);
        layout_footer.setVisibility(View.GONE);
        lv_phone.setAdapter(contactNoDialogListAdapter);
        tv_title.setText(dialogTitleModel.getDefaultTitle());
        dialog.setCancelable(true);
        dialog.show();
    }

    public void showCallDialog(Context context, ArrayList<CommunicationModel> numbers, DialogTitleModel
                               dialogTitleModel, CommunicationManager.ItemSelectedListener itemSelectedListener, CommunicationManager.BottomSheetClosed bottomSheet) {
        // The dialog is created before the adapter because the row-click callback captures it so
        // it can dismiss after forwarding the selection.
        final Dialog dialog = new Dialog(context);
        ContactNoDialogListAdapter contactNoDialogListAdapter = new
                ContactNoDialogListAdapter(context, numbers, new OnListItemSelected() {
            @Override
            public void onItemSelected(int position) {
                if(itemSelectedListener != null && position < numbers.size())
                    itemSelectedListener.onItemSelected(numbers.get(position));
                // Dismissal runs even when the listener is null or the position is out of range,
                // so any tap closes the picker.
                dialog.dismiss();
            }
        });

        if(dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LayoutInflater inflater = LayoutInflater.from(context);
        final LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.dialog_contact_details, null, false);
        dialog.setContentView(linearLayout);

        LinearLayout layout_header = linearLayout.findViewById(R.id.layout_dialog_contact_details_header);
        FrameLayout layout_footer = linearLayout.findViewById(R.id.layout_footer_button);
        ListView lv_phone = linearLayout.findViewById(R.id.lv_phone_numbers);

        TextView tv_title =(TextView) layout_header.findViewById(R.id.title_tv);

        layout_header.setVisibility(View.VISIBLE);
        layout_footer.setVisibility(View.GONE);
        lv_phone.setAdapter(contactNoDialogListAdapter);
        tv_title.setText(dialogTitleModel.getDefaultTitle());
        dialog.setCancelable(true);
        dialog.show();
    }
}
