/*
 * Draws each CommunicationModel as a row of call_dialog_list_item and reports taps by position to
 * an OnListItemSelected. The superclass gets resource 0 because getView inflates the row layout
 * itself. The tag set on each row lets a recycled view be reused.
 */
package com.talrinia.browselisting.communication;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrinia.browselisting.R;
import com.talrinia.common.interfaces.OnListItemSelected;

import java.util.ArrayList;

public class ContactNoDialogListAdapter extends ArrayAdapter<CommunicationModel> {
    private Context context;
    private final OnListItemSelected onItemSelectedListener;

    public ContactNoDialogListAdapter(Context context, ArrayList<CommunicationModel> societiesModel,
                                      OnListItemSelected itemSelectedListener) {
        super(context, 0, societiesModel);
        this.context = context;
        this.onItemSelectedListener = itemSelectedListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        CommunicationModel communicationModel = getItem(position);
        LinearLayout row;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);

            row = (LinearLayout) inflater.inflate(R.layout.call_dialog_list_item, null, false);
            convertView = row;
        } else {
            // A recycled view carries itself as its tag, set at the end of every bind, so this
            // cast yields the same row.
            row = (LinearLayout) convertView.getTag();
        }

        // The listener is reset on every bind so that the captured position matches the row's
        // current item, not the one it first showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemSelectedListener != null)
                    onItemSelectedListener.onItemSelected(position);
            }
        });

        TextView titleTv = row.findViewById(R.id.tv_title);
        ImageView mobileIv = row.findViewById(R.id.ic_drawable);
        TextView numberTv = row.findViewById(R.id.tv_number);
        TextView numbetrTypeTv = row.findViewById(R.id.tv_number_type);

        // Each view is null-checked, so a row layout missing any of these ids still binds the
        // rest.
        if (titleTv != null)
            titleTv.setText(communicationModel.getTitle());

        if (mobileIv != null) {
            // Only type 1 gets the mobile icon and label; any other code, such as TYPE_PHONE or
            // TYPE_AGENT_MOBILE, shows the phone icon and the landline label.
            if (communicationModel.getType() == 1)
                mobileIv.setImageResource(R.drawable.ic_mobile_dark);
            else
                mobileIv.setImageResource(R.drawable.ic_phone_dark);
        }

        if (numberTv != null)
            numberTv.setText(communicationModel.getNumber());

        if (numbetrTypeTv != null) {
            if (communicationModel.getType() == 1)
                numbetrTypeTv.setText(context.getResources().getString(R.string.STR_MOBILE));
            else
                numbetrTypeTv.setText(context.getResources().getString(R.string.STR_LANDLINE));
        }

        convertView.setTag(row);

        return convertView;
    }
}
