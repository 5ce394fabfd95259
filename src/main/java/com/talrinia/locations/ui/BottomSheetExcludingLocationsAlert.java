/*
 * Bottom sheet that asks the user to confirm excluding locations. Confirm and cancel both close
 * the sheet and then report true or false to the optional ExcludeCallbackListener, while the close
 * icon only dismisses it. The layout is inflated through data binding, and the sheet's container
 * behind the content is made transparent.
 */
package com.talrinia.locations.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.talrinia.common.ui.dialog.BaseBottomSheetDialog;
import com.talrinia.locations.R;
import com.talrinia.locations.databinding.BottomSheetExcludingLocationsAlertBinding;
import com.talrinia.locations.interfaces.ExcludeCallbackListener;

public class BottomSheetExcludingLocationsAlert extends BaseBottomSheetDialog {

    public BottomSheetExcludingLocationsAlert(Context context, ExcludeCallbackListener excludeCallbackListener) {
        super(context);

        // Inflated with no parent and not attached; setContentView then places the root inside the
        // dialog.
        BottomSheetExcludingLocationsAlertBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.bottom_sheet_excluding_locations_alert, null, false);
        setContentView(binding.getRoot());

        ((View) binding.getRoot().getParent()).setBackgroundColor(context.getResources().getColor(android.R.color.transparent));

        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the callback runs, so the listener acts after the
                // sheet has closed. A null listener is allowed.
                dismiss();
                if (excludeCallbackListener != null) {
                    excludeCallbackListener.onConfirm(true);
                }
            }
        });

        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel reports false, unlike confirm, so the listener can tell the two choices
                // apart.
                dismiss();
                if (excludeCallbackListener != null) {
                    excludeCallbackListener.onConfirm(false);
                }
            }
        });

        // Closing with the icon skips the listener, so it is never called in this case.
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
}
