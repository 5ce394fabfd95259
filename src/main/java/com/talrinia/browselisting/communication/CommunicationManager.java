/*
 * Starts calls, SMS and WhatsApp messages through Android intents, either acting on a single
 * number directly or showing a picker dialog. processCall and processSMS branch on the number
 * count, then either dial or send at once or open showCallDialog or showSMSDialog. Selections in
 * those dialogs loop back into makeCall or sendSMS. Listener callbacks bracket each flow: the view
 * callback fires before the action or dialog, and the click callback fires after the intent is
 * started. The bottom-sheet listener set by setBottomSheetListener is the only state kept between
 * calls.
 */
package com.talrinia.browselisting.communication;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain;
import com.talrinia.browselisting.ui.SMSListAdapter;
import com.talrinia.common.util.Logger;

import java.util.ArrayList;

public class CommunicationManager {

    /**
     * Prefix joined directly to the phone number to form the dial URI, for example tel:12345.
     */
    private static final String SCHEME_TYPE_TEL = "tel:";
    private static final String SCHEME_TYPE_SMS = "sms";
    /**
     * MIME type of the SMS compose screen; sendSMS falls back to the sms scheme when no activity
     * handles it.
     */
    private static final String SMS_INTENT_TYPE = "vnd.android-dir/mms-sms";
    private static final String SMS_ADDRESS = "address";
    private static final String SMS_BODY = "sms_body";

    /**
     * Read only when the BottomSheetClosed callback built in showCallDialog fires; while it is
     * null, that callback does nothing.
     */
    private LeadsButtonViewMain.BottomSheetListener bottomSheetListener;

    /**
     * The resource string is used as a format, with the phone number and the message as its two
     * arguments. NEW_TASK lets a non-Activity context start the intent. A failed start is only
     * printed, and the WhatsApp callback fires either way.
     */
    public void initiateWhatsApp(Context context, String phoneNumber, String messageLink, WhatsAppListener whatsAppListener)
    {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(String.format(context.getResources().getString(R.string.STR_WHATSAPP_API_SEND_URL),phoneNumber,messageLink)));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        if (whatsAppListener != null)
            whatsAppListener.whatsAppClickCallBackListener();
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in rather than placing the call. On
     * devices without telephony nothing opens, but the click callback still fires. If
     * startActivity throws, the callback is skipped.
     */
    public void makeCall(Context context, String phoneNumber, CallListener communicationCallListener) {
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(SCHEME_TYPE_TEL + phoneNumber));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            if (communicationCallListener != null)
                communicationCallListener.phoneClickCallBackListener();

        } catch (Exception e) {
            e .printStackTrace();
        }
    }

    public void processCall(Context context, ArrayList<CommunicationModel> phoneNubmers, DialogTitleModel
            dialogTitleModel, BaseActionDialogs baseActionDialogs, boolean shouldDisplayDialog,
                            CallListener communicationCallListener) {

        // A null list returns without a toast or any callback, unlike an empty list.
        if(phoneNubmers == null)
            return;

        if (phoneNubmers.size() == 0)
            Toast.makeText(context, context.getString(R.string.STR_NO_NUMB_AVAILABLE), Toast.LENGTH_SHORT).show();
        else if (phoneNubmers.size() == 1 && !shouldDisplayDialog) {
            if(communicationCallListener != null)
                communicationCallListener.phoneViewCallBackListener();
            makeCall(context, phoneNubmers.get(0).getNumber(),communicationCallListener);
        } else {
            showCallDialog(context, phoneNubmers, dialogTitleModel,baseActionDialogs,communicationCallListener);
        }
    }

    /**
     * Same branching as processCall but with no dialog flag, so a single number is always texted
     * straight away; phoneNubmers must be non-null here.
     */
    public void processSMS(Context context, ArrayList<CommunicationModel> phoneNubmers, String message,
                           DialogTitleModel dialogTitleModel, SMSListener communicationSMSListener) {
        if (phoneNubmers.size() == 0)
            Toast.makeText(context, context.getString(R.string.STR_NO_SMS_NUMB_AVAILABLE), Toast.LENGTH_SHORT).show();
        else if (phoneNubmers.size() == 1) {
            if(communicationSMSListener != null)
                communicationSMSListener.smsViewCallBackListener();
            sendSMS(context, phoneNubmers.get(0).getNumber(), message, communicationSMSListener);
        }
        else {
            showSMSDialog(context, phoneNubmers,message, dialogTitleModel,communicationSMSListener);
        }
    }

    public void sendSMS(Context context, String phoneRef, String messageRef, SMSListener communicationSMSListener) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setType(SMS_INTENT_TYPE);
            // If no activity handles the MIME-typed intent, it is replaced by an ACTION_VIEW on an
            // sms: URI carrying the number. The extras below are set on whichever intent is kept.
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.fromParts(SCHEME_TYPE_SMS, phoneRef, null));
            }
            intent.putExtra(SMS_ADDRESS, phoneRef);
            intent.putExtra(SMS_BODY, messageRef);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        catch (Exception e)
        {
            // Failures are reported through Logger rather than thrown, and the SMS click callback
            // still fires.
            Logger.logCrashlyticsException(e);
        }

        if (communicationSMSListener  != null)
            communicationSMSListener.smsClickCallBackListener();
    }

    public void setBottomSheetListener(LeadsButtonViewMain.BottomSheetListener myDialog)
    {
        bottomSheetListener = myDialog;

    }

    public void showCallDialog(Context context, ArrayList<CommunicationModel> mPhoneNubmers, DialogTitleModel
                               dialogTitleModel,BaseActionDialogs baseActionDialogs,final CallListener communicationCallListener) {
        if(communicationCallListener != null)
            communicationCallListener.phoneViewCallBackListener();

        // Picking a row dials through makeCall, which fires the click callback; the view callback
        // has already fired above, before the dialog opens.
        baseActionDialogs.showCallDialog(context, mPhoneNubmers, dialogTitleModel, new ItemSelectedListener() {
            @Override
            public void onItemSelected(CommunicationModel model) {
                makeCall(context, model.getNumber(),communicationCallListener);
            }
        }, new BottomSheetClosed() {
            @Override
            public void onSheetClosed() {
                if(bottomSheetListener != null) {
                    bottomSheetListener.onBottomSheetDismissed();
                }

            }
        });

    }

    /**
     * Unlike the call picker, this dialog hides the title header and shows the footer. The user
     * selects a row in SMSListAdapter and confirms with the send button.
     */
    public void showSMSDialog(final Context context, ArrayList<CommunicationModel> mPhoneNubmers, final String messageRef,
                              DialogTitleModel dialogTitleModel, final SMSListener communicationSMSListener) {
        if(communicationSMSListener != null)
            communicationSMSListener.smsViewCallBackListener();

        final SMSListAdapter adapter = new SMSListAdapter(context, R.layout.sms_dialog_list_item, mPhoneNubmers);

        final Dialog dialog = new Dialog(context);

        if(dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.dialog_contact_details, null, false);
        dialog.setContentView(view);

        LinearLayout layout_header = view.findViewById(R.id.layout_dialog_contact_details_header);
        FrameLayout layout_footer = view.findViewById(R.id.layout_footer_button);
        ListView lv_phone = view.findViewById(R.id.lv_phone_numbers);
        Button sendBtn = layout_footer.findViewById(R.id.btn_ok);
        View cancelBtn = layout_footer.findViewById(R.id.btn_cancel);

        layout_header.setVisibility(View.GONE);
        layout_footer.setVisibility(View.VISIBLE);
        lv_phone.setAdapter(adapter);

        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection closes the dialog without sending and without the click
                // callback.
                String mobileNumber = adapter.getSelectedNumberStr();
                if (!TextUtils.isEmpty(mobileNumber)) {
                    sendSMS(context, mobileNumber, messageRef,communicationSMSListener);
                }
                dialog.dismiss();
            }
        });

        cancelBtn.setOnClickListener(v -> dialog.dismiss());

        dialog.setCancelable(true);
        dialog.show();
    }


    public interface ItemSelectedListener {
        void onItemSelected(CommunicationModel model);
    }

    public interface BottomSheetClosed
    {
        void onSheetClosed();

    }
}
