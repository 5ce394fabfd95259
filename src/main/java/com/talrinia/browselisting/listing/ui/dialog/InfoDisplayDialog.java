/*
 * A plain dialog that shows one message with an optional close button, both set through data
 * binding. If the caller says the text has a phone number and the text contains the sales-center
 * string, the message is rebuilt as a spannable. In it, that substring is coloured and tappable: a
 * tap closes the dialog and places a call through CommunicationManager. Within that same branch,
 * the exact zpt label text also gets its link-coloured URL segment.
 */
package com.talrinia.browselisting.listing.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.communication.CommunicationManager;
import com.talrinia.browselisting.databinding.InfoDisplayDialogBinding;

import javax.inject.Inject;

import app.res.ColorRes;


public class InfoDisplayDialog extends Dialog {
    private Context context;
    private InfoDisplayDialogBinding binding;
    private String text;
    private boolean isShowCloseButton;
    private boolean hasPhoneNumber;
    @Inject
    CommunicationManager communicationManager;

    public InfoDisplayDialog(@NonNull Context context, String text, boolean isShowCloseButton, boolean hasPhoneNumber) {
        super(context);
        this.context = context;
        this.isShowCloseButton = isShowCloseButton;
        this.hasPhoneNumber = hasPhoneNumber;
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.text = text;
        // A CommunicationManager is created here so the tap handler works even when nothing
        // injects the field.
        communicationManager = new CommunicationManager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.info_display_dialog, null, false);
        binding.setIsShowCloseButton(isShowCloseButton);
        binding.setText(text);
        setContentView(binding.getRoot());
        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Without this branch, the plain text bound above stays as the message, with no spans and
        // no click handling.
        if (hasPhoneNumber && text.contains(context.getString(R.string.sales_center))) {

            SpannableString ss = new SpannableString(text);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    dismiss();
                    // The dialog is dismissed before the call starts, and the sales-center string
                    // is passed as the number to dial.
                    communicationManager.makeCall(getContext(), getContext().getString(R.string.sales_center), null);

                }
            };
            String salesCenter = context.getString(R.string.sales_center);
            String zptUrl      = context.getString(R.string.listing_row_zpt_url);

            // indexOf finds only the first match, so if the sales-center string appears twice,
            // only the first copy becomes clickable and coloured.
            ss.setSpan(clickableSpan, text.indexOf(salesCenter), text.indexOf(salesCenter) + salesCenter.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_color_3)), text.indexOf(salesCenter), text.indexOf(salesCenter) + salesCenter.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // A ClickableSpan gets taps only when the TextView uses a LinkMovementMethod; the
            // transparent highlight hides the press highlight.
            binding.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
            binding.tvMessage.setHighlightColor(Color.TRANSPARENT);

            if (getContext().getString(R.string.listing_row_zpt_dlg_lbl).equals(text) && text.contains(zptUrl)) {
                // A fixed length of 10 characters is coloured from the start of the URL; for
                // example, a URL starting at index 40 is coloured over 40 to 50.
                ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, ColorRes.textColorLink)), text.indexOf(zptUrl), text.indexOf(zptUrl) + 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            binding.tvMessage.setText(ss);
        }
    }

}
