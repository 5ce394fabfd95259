/*
 * Shows a message, with an optional title, in a centred dialog and reports which of its two
 * buttons was tapped to a callback before closing. The constructors only store the texts and
 * callback and drop the title bar. The layout is inflated and filled in onCreate, so the binding
 * stays null until the dialog is first shown. A tap on either button runs its animation, fires the
 * matching callback, then dismisses.
 */
package com.talrinia.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;

import androidx.databinding.DataBindingUtil;

import com.talrinia.common.R;

import app.databinding.StatsBinding;

public class ConfirmationDialog extends Dialog implements View.OnClickListener {

    String message;
    String title;
    ConfirmationDialogCallBack dialogCallBack;
    StatsBinding binding;


    public interface ConfirmationDialogCallBack {
        void onDialogPositiveButtonResponse();
        void onDialogNegativeButton();

    }


    public ConfirmationDialog(Context context, String message, ConfirmationDialogCallBack dialogCallBack) {
        super(context);
        this.dialogCallBack = dialogCallBack;
        this.message = message;
        // Window features must be requested before content is set, and content is only set later
        // in onCreate, so the constructor is early enough.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public ConfirmationDialog(Context context, String title, String message, ConfirmationDialogCallBack dialogCallBack) {
        super(context);
        this.dialogCallBack = dialogCallBack;
        this.message = message;
        this.title = title;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void onClick(View view) {

        AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.8F);
        int id = view.getId();
        // textView2 is the positive button and textView1 the negative one; a click from any other
        // view fires no callback but still dismisses.
        if (id == R.id.textView2) {
            binding.textView2.startAnimation(buttonClick);
            dialogCallBack.onDialogPositiveButtonResponse();
        } else if (id == R.id.textView1) {
            binding.textView1.startAnimation(buttonClick);
            dialogCallBack.onDialogNegativeButton();
        }
        dismiss();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.confirmation_dialog, null, false);
        setContentView(binding.getRoot());
        binding.textView4.setText(message);

        binding.textView2.setOnClickListener(this);
        binding.textView1.setOnClickListener(this);
        // The title view keeps its layout visibility unless a non-empty title was passed, so the
        // three-argument constructor never shows a title.
        if (title != null && !title.isEmpty()) {
            binding.textView5.setText(title);
            binding.textView5.setVisibility(View.VISIBLE);
        }
        // A transparent window background leaves only the inflated layout's own drawing visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }
}
