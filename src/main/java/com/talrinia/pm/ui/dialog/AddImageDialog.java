/*
 * Shows a title-less dialog offering camera or gallery, reports the choice through
 * AddImageDialogCallBack and closes. Either constructor stores the callback; the second also
 * stores a title that onCreate shows only when non-empty, otherwise the layout's own title text
 * stays. onCreate inflates the layout with data binding, wires both options to onClick and clears
 * the window background.
 */
package com.talrinia.pm.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;

import androidx.databinding.DataBindingUtil;

import com.talrinia.pm.R;
import com.talrinia.pm.databinding.DialogAddImageBinding;

public class AddImageDialog extends Dialog implements View.OnClickListener{

    AddImageDialogCallBack dialogCallBack;
    DialogAddImageBinding binding;
    String title = "";
    public AddImageDialog(Context context, AddImageDialogCallBack dialogCallBack) {
        super(context);
        this.dialogCallBack = dialogCallBack;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void onClick(View view) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f,0.8f) ;

        // The callback runs before dismiss; a tap on any other view id only dismisses.
        if(view.getId() == R.id.from_camera_tv){
            binding.fromCameraTv.startAnimation(alphaAnimation);
            dialogCallBack.onDialogCamera();
            dismiss();

        } else if(view.getId() == R.id.from_gallery_tv){
            binding.fromGalleryTv.startAnimation(alphaAnimation);
            dialogCallBack.onDialogGallery();
            dismiss();

        } else {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // No parent is given at inflation; setContentView attaches the root to the dialog window.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_add_image,null,false);

        setContentView(binding.getRoot());

        binding.fromCameraTv.setOnClickListener(this);
        binding.fromGalleryTv.setOnClickListener(this);

        if (title.length() > 0){
            binding.titleTv.setText(title);
        }


        // Replaces the default window background with transparent, so only what the inflated
        // layout draws is visible.
        if(getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }


    }

    public interface AddImageDialogCallBack{
        void onDialogCamera();
        void onDialogGallery();
    }

    public AddImageDialog(Context context, String title, AddImageDialogCallBack dialogCallBack) {
        super(context);
        this.dialogCallBack = dialogCallBack;
        this.title = title;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
