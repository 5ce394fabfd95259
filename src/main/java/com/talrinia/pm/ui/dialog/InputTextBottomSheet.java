package com.talrinia.pm.ui.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.talrinia.common.ui.dialog.BaseBottomSheetDialog;
import com.talrinia.pm.R;
import com.talrinia.pm.databinding.DialogBottomSheetInputTextBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Bottom sheet for typing a long text (an ad description) in full screen height. It opens with
 * the text of the form field it edits; when it closes, the entered text is handed to the
 * listener or callback, which writes it back.
 */
public class InputTextBottomSheet extends BaseBottomSheetDialog {

    public interface OnClickListener {
        /**
         * Called when the sheet closes, with the sheet's input field.
         */
        void onClose(View editText);
    }

    private final DialogBottomSheetInputTextBinding binding;
    private OnClickListener onClickListener;
    private Function1<String, Unit> onTextEntered;

    public InputTextBottomSheet(Activity activity, EditText sourceEditText, OnClickListener onClickListener) {
        this(activity, sourceEditText);
        this.onClickListener = onClickListener;
    }

    public InputTextBottomSheet(Activity activity, EditText sourceEditText, Function1<String, Unit> onTextEntered) {
        this(activity, sourceEditText);
        this.onTextEntered = onTextEntered;
    }

    private InputTextBottomSheet(Activity activity, EditText sourceEditText) {
        super(activity);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_bottom_sheet_input_text, null, false);
        setContentView(binding.getRoot());
        if (sourceEditText != null) {
            binding.tvTitle.setText(sourceEditText.getHint());
            binding.etInputDetail.setHint(sourceEditText.getHint());
            binding.etInputDetail.setText(sourceEditText.getText());
            if (binding.etInputDetail.getText() != null) {
                binding.etInputDetail.setSelection(binding.etInputDetail.getText().length());
            }
        }
        binding.doneTv.setOnClickListener(v -> dismiss());
        // Closing by the done button, back or a swipe all hand the text over.
        setOnDismissListener(dialog -> onClose());
    }

    private void onClose() {
        if (onClickListener != null) {
            onClickListener.onClose(binding.etInputDetail);
        }
        if (onTextEntered != null) {
            onTextEntered.invoke(binding.etInputDetail.getText() == null ? "" : binding.etInputDetail.getText().toString());
        }
    }
}
