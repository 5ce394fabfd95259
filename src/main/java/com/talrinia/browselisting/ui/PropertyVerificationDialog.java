/*
 * Shows a dialog about a property's verification state, with its content laid out through data
 * binding. In the verified case the text includes the verification date, reformatted. In the
 * unverified case it shows a fixed message. The window background is made transparent, and the
 * dialog closes on the close icon or on a touch outside it.
 */
package com.talrinia.browselisting.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.databinding.PropertyVerificationDialogBinding;
import com.talrinia.common.model.PropertyVerification;
import com.talrinia.common.util.DateUtils;

public class PropertyVerificationDialog extends Dialog {

    private final PropertyVerification mPropertyVerification;
    private PropertyVerificationDialogBinding binding ;
    private final Context mContext;
    private final boolean isVerified;

    public PropertyVerificationDialog(Context context,
                                      int themeResId,
                                      PropertyVerification propertyVerification ,
                                      boolean isVerified) {
        super(context, themeResId);
        mPropertyVerification = propertyVerification;
        mContext = context;
        this.isVerified = isVerified;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.property_verification_dialog, null, false);
        setContentView(binding.getRoot());
        binding.setIsVerified(isVerified);
        setCanceledOnTouchOutside(true);

        // The transparent window background lets the inflated layout's own background show in
        // place of the default dialog frame.
        if (getWindow() != null)
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        if (isVerified) {
            // When the dialog is verified but has no verification data, the text is left as the
            // layout defines it.
            if (mPropertyVerification != null) {
                // `verifiedAt` is cast to long before conversion. The resulting string is parsed
                // with the pattern dd-MM-yyyy and rewritten as MMM dd, yyyy before being inserted
                // into the format string.
                String date = DateUtils.getDateString((long) mPropertyVerification.getVerifiedAt());
                String formattedDate = DateUtils.getFormattedDateStr(date,"dd-MM-yyyy","MMM dd, yyyy");
                binding.tvTruCheckInfo.setText(String.format(mContext.getString(R.string.STR_TRU_CHECK_INFO), formattedDate));
            }
        }else {
            binding.tvTruCheckInfo.setText(mContext.getString(R.string.STR_CHECKED_INFO));
        }

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
