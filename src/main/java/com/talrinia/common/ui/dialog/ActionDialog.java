package com.talrinia.common.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.talrinia.browselisting.communication.CommunicationModel;
import com.talrinia.common.R;

/**
 * Message dialog with an OK button, e.g. for "no internet connection" or a validation message.
 * The listener receives the contact choices of a call dialog built on it.
 */
public class ActionDialog extends AlertDialog {

    /**
     * Told which way the user chose to contact: call, WhatsApp or SMS.
     */
    public interface ActionDialogListener {
        void onClickCallable(CommunicationModel model);

        void onClickWhatsApp(CommunicationModel model);

        void onClickSMS(CommunicationModel model);
    }

    private final ActionDialogListener listener;

    public ActionDialog(Context context, String message, ActionDialogListener listener, boolean cancelable) {
        super(context);
        this.listener = listener;
        setMessage(message);
        setCancelable(cancelable);
        setButton(BUTTON_POSITIVE, context.getString(R.string.STR_OK), (dialog, which) -> dismiss());
    }

    public ActionDialogListener getListener() {
        return listener;
    }
}
