/*
 * Abstract base for a dialog that cannot be cancelled and reports a listing's review state with a
 * title, message and tinted icon, then offers either Edit and Continue buttons or a single close
 * button. The constructor stores the activity, status string, review code, callback and
 * close-button flag. onCreate inflates the layout, shows one button set according to the flag,
 * picks text and icon from the status and code, and wires only the visible buttons to onClick.
 * onClick forwards edit and continue to the callback and dismisses on every path.
 */
package com.talrinia.pm.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrinia.common.util.Utils;
import com.talrinia.pm.R;
import com.talrinia.pm.databinding.PriceCheckDialogBinding;

public abstract class PriceCheckDialogBase extends Dialog implements View.OnClickListener {
    protected PriceCheckDialogCallBack dialogCallBack;

    protected Activity context;
    /**
     * Compared against the STATUS_ constants with equals in onCreate, so a null status throws
     * there unless an earlier check in the same condition short-circuits.
     */
    protected String listingStatus;
    /**
     * onCreate matches codes 0, 1, 3 and 4; any other code matches only through the
     * critical-pending status check, or through the pending status check when the flow flag is
     * off.
     */
    protected int reviewListing;
    protected final static String STATUS_ON = "on";
    protected final static String STATUS_PENDING = "pending";
    protected final static String STATUS_CRITICAL_PENDING = "crit_pending";
    protected boolean isShowCloseButton = false;
    protected final static String STATUS_EDITED = "edited";
    protected PriceCheckDialogBinding binding;
    private ImageView btnClose;

    TextView btnEdit, btnContinue;


    public PriceCheckDialogBase(Activity context, String listingStatus, int reviewListing, PriceCheckDialogCallBack dialogCallBack, boolean isShowCloseButton) {
        super(context);
        this.context = context;
        this.listingStatus = listingStatus;
        this.reviewListing = reviewListing;
        this.dialogCallBack = dialogCallBack;
        this.isShowCloseButton = isShowCloseButton;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
    @Override
    public void onClick(View view) {
        // Without a callback, every tap just closes the dialog, with no animation.
        if (dialogCallBack == null) {
            dismiss();
            return;
        }

        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.8f);

        if (view.getId() == R.id.btn_close) {
            btnClose.startAnimation(alphaAnimation);
            dismiss();

        } else if (view.getId() == R.id.btn_edit) {
            btnEdit.startAnimation(alphaAnimation);
            dialogCallBack.onDialogEditButton();
            dismiss();

        } else if (view.getId() == R.id.btn_continue) {
            btnContinue.startAnimation(alphaAnimation);
            dialogCallBack.onDialogContinueButton();
            dismiss();

        }
        // Also reached after each matched button, so every path ends with the dialog dismissed.
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with the activity's inflater and no parent; the flag-driven visibility below is
        // set before the view is attached.
        View view = context.getLayoutInflater().inflate(R.layout.price_check_dialog, null, false);

        btnClose = view.findViewById(R.id.btn_close);

        TextView title = view.findViewById(R.id.tv_title);
        ImageView status_iv = view.findViewById(R.id.img_icon);
        TextView message = view.findViewById(R.id.tv_message);

        ConstraintLayout buttonViewContainer = view.findViewById(R.id.button_view_container);

        btnEdit = view.findViewById(R.id.btn_edit);
        btnContinue = view.findViewById(R.id.btn_continue);

        // The close button and the Edit/Continue container are never shown together; the flag also
        // decides which listeners are set further down.
        btnClose.setVisibility(isShowCloseButton ? View.VISIBLE : View.GONE);
        buttonViewContainer.setVisibility(isShowCloseButton ? View.GONE : View.VISIBLE);

        setContentView(view.getRootView());
        // Back presses and taps outside do not close the dialog, so it only ends through one of
        // its buttons.
        setCancelable(false);


        // The boolean resource selects between two rule sets. Example with it true: code 4 and
        // status "on" gives the approved title; code 1 and "on" gives in-review; "crit_pending"
        // gives the pending title with the critical message whatever the code; code 2 with "on"
        // matches nothing and the layout's own texts stay.
        if (context.getResources().getBoolean(R.bool.is_api8_property_management_flow_enabled)) {
            if (reviewListing == 0 && listingStatus.equals(STATUS_PENDING)) {
                title.setText(context.getResources().getString(R.string.STR_STATUS_PENDING).toUpperCase());
                message.setText(context.getResources().getString(R.string.STR_MESSAGE_APPROVED_FREE));
                status_iv.setImageDrawable(Utils.getDrawableWithColor(context.getResources(), R.drawable.ic_checked, context.getResources().getColor(R.color.color_status_pending)));
            } else if ((reviewListing == 0 || reviewListing == 4) && listingStatus.equals(STATUS_ON)) {
                title.setText(context.getResources().getString(R.string.STR_STATUS_APPROVED).toUpperCase());
                message.setText(context.getResources().getString(R.string.STR_MESSAGE_APPROVED));
                status_iv.setImageDrawable(Utils.getDrawableWithColor(context.getResources(), R.drawable.ic_checked, context.getResources().getColor(R.color.color_status_approved)));
            } else if ((reviewListing == 1 || reviewListing == 3) && listingStatus.equals(STATUS_ON)) {
                title.setText(context.getResources().getString(R.string.STR_STATUS_IN_REVIEW).toUpperCase());
                message.setText(context.getResources().getString(R.string.STR_MESSAGE_IN_REVIEW));
                status_iv.setImageDrawable(Utils.getDrawableWithColor(context.getResources(), R.drawable.ic_warning_circle_filled, context.getResources().getColor(R.color.color_status_in_review)));
            } else if (listingStatus.equals(STATUS_CRITICAL_PENDING)) {
                title.setText(context.getResources().getString(R.string.STR_STATUS_PENDING).toUpperCase());
                message.setText(context.getResources().getString(R.string.STR_MESSAGE_PENDING));
                status_iv.setImageDrawable(Utils.getDrawableWithColor(context.getResources(), R.drawable.ic_warning_triangle_filled, context.getResources().getColor(R.color.color_status_critical_pending)));

            }
        } else {
            // With the flag off, only the pending texts can be shown. Code 1 with status "on"
            // still shows pending, tinted with the in-review colour.
            if (reviewListing == 1 || listingStatus.equals(STATUS_PENDING)) {
                title.setText(context.getResources().getString(R.string.STR_STATUS_PENDING).toUpperCase());
                message.setText(context.getResources().getString(R.string.STR_MESSAGE_APPROVED_FREE));
                status_iv.setImageDrawable(Utils.getDrawableWithColor(context.getResources(), R.drawable.ic_checked, context.getResources().getColor(R.color.color_status_in_review)));
            }
        }

        if (isShowCloseButton)
            btnClose.setOnClickListener(this);
        else {
            btnEdit.setOnClickListener(this);
            btnContinue.setOnClickListener(this);
        }

        // Replaces the default window background with transparent, so only what the inflated
        // layout draws is visible.
        if (getWindow() != null)
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }




    /**
     * Only Edit and Continue report back; the close button just dismisses.
     */
    public interface PriceCheckDialogCallBack {
        void onDialogEditButton();
        void onDialogContinueButton();
    }
}
