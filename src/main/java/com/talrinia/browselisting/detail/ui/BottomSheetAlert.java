/*
 * A bottom sheet dialog that inflates the bottom_sheet_alert binding in its constructor and sets
 * its root as the content. It then wires both the confirm button and the close button to dismiss
 * the dialog.
 */
package com.talrinia.browselisting.detail.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.databinding.BottomSheetAlertBinding;
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog;

public class BottomSheetAlert extends BaseBottomSheetDialog {

    BottomSheetAlertBinding bottomSheetAlertBinding;

    public BottomSheetAlert(@NonNull Context context, int theme) {
        super(context, theme);

        LayoutInflater inflate = LayoutInflater.from(getContext());
        // Inflated with no parent and not attached; setContentView then attaches the root to the
        // dialog.
        bottomSheetAlertBinding = DataBindingUtil.inflate(inflate, R.layout.bottom_sheet_alert, null, false);
        setContentView(bottomSheetAlertBinding.getRoot());

        initUI();
    }

    /**
     * Must run after the binding exists, because it dereferences bottomSheetAlertBinding; the
     * constructor calls it last to keep that order.
     */
    public void initUI() {
        bottomSheetAlertBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        bottomSheetAlertBinding.closeIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }
}
