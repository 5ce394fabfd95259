/*
 * Binds an ad row with a headline, category, location, a call-to-action button and an image that
 * rotates through the ad's drawables. The button and the row report DFP_CALL_TO_ACTION to the
 * adapter listener, and the image reports DFP_IMAGE. bindData builds a CountDownTimer that steps
 * the image every timeInterval milliseconds. The attach listener from the constructor stops that
 * timer when the row detaches and restarts it when the row attaches again.
 */
package com.talrinia.browselisting.listing.ui.adapter.adapterviewholder;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.browselisting.AdManagerConstantsBase;
import com.talrinia.browselisting.R;
import com.talrinia.browselisting.listing.model.AdModel;
import com.talrinia.browselisting.listing.ui.adapter.ListingAdapter;
import com.talrinia.common.util.StringUtils;
import com.talrinia.common.util.bindingAdapters.DataBindingAdapters;

public class ItemCustomAdsRevision1Holder extends RecyclerView.ViewHolder {
    public Button btnAddCallToAction;
    public ImageView ivAddMedia;
    public TextView tvAddHeadline, tvAdLocation,tvAdCategory;
    /**
     * Swapped for a new timer on every bind; the attach listener always acts on the latest one.
     */
    public CountDownTimer countDownTimer;
    /**
     * Milliseconds between image changes.
     */
    long timeInterval = 2000;

    public ItemCustomAdsRevision1Holder(View view) {
        super(view);
        ivAddMedia = view.findViewById(R.id.adMediaView);
        tvAddHeadline = view.findViewById(R.id.tv_ad_title);
        tvAdLocation = view.findViewById(R.id.tv_add_location);
        tvAdCategory = view.findViewById(R.id.tv_add_category);
        btnAddCallToAction = view.findViewById(R.id.btn_ad_call_to_action);
        // The image timer runs only while the row is attached to a window.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (countDownTimer != null) {
                    // Cancel then start restarts the countdown from its full duration while the
                    // timer's image index carries on.
                    countDownTimer.cancel();
                    countDownTimer.start();
                }
            }
            @Override
            public void onViewDetachedFromWindow(View v) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
        });
    }


    public void bindData(final AdModel adModel, final ListingAdapter.OnClickListener onClickListener) {
        CharSequence formattedTitle= StringUtils.formatTitleForAds(adModel.getTitle(),adModel.getTitleHighlighted());
        // Empty text stands in for a null formatted title.
        tvAddHeadline.setText(formattedTitle==null? ("") : formattedTitle);
        // Only a non-empty color string is applied, and it must parse with Color.parseColor;
        // otherwise the row keeps its previous text color after recycling.
        if(adModel.getTitleColor()!=null && !adModel.getTitleColor().isEmpty()) {
            tvAddHeadline.setTextColor(Color.parseColor(adModel.getTitleColor()));
        }
        tvAdCategory.setText(adModel.getCategory());
        tvAdLocation.setText(adModel.getLocation());
        // Action text longer than 15 characters is cut to 15; a null action is set as null text
        // and the button is then hidden.
        if (adModel.getCtaButtonAction() != null && adModel.getCtaButtonAction().length() > 15) {
            btnAddCallToAction.setText(adModel.getCtaButtonAction().substring(0, 15));
        } else {
            btnAddCallToAction.setText(adModel.getCtaButtonAction());
        }
        DataBindingAdapters.setAdButtonCustomStyles(btnAddCallToAction, adModel.getCtaButtonBackground());
        btnAddCallToAction.setVisibility(adModel.getCtaButtonAction() == null ? View.GONE : View.VISIBLE);
        btnAddCallToAction.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                onClickListener.onAdClick(AdManagerConstantsBase.DFP_CALL_TO_ACTION, adModel);
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.onAdClick(AdManagerConstantsBase.DFP_CALL_TO_ACTION, adModel);
            }
        });
        ivAddMedia.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                onClickListener.onAdClick(AdManagerConstantsBase.DFP_IMAGE, adModel);
            }
        });
        // Stops the earlier timer so this recycled holder no longer shows the previous ad's
        // drawables.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        //Changes AD Drawables with a delay of two seconds
        countDownTimer = new CountDownTimer(System.currentTimeMillis() + 1000, timeInterval) {
            // Each new timer starts its index at 0. Since the first tick reads index 0, the
            // drawable list must not be empty; with two drawables the image alternates 0, 1, 0, 1.
            // The duration passed is the current epoch time in milliseconds plus 1000, so ticking
            // goes on that long unless it is cancelled.
            int currentDisplayedImageNumber = 0;
            @Override
            public void onTick(long millisUntilFinished) {
                ivAddMedia.setImageDrawable(adModel.getDrawableList().get(currentDisplayedImageNumber));
                ++currentDisplayedImageNumber;
                if (currentDisplayedImageNumber > adModel.getDrawableList().size() - 1) {
                    currentDisplayedImageNumber = 0;
                }
            }
            @Override
            public void onFinish() {
            }
        }.start();


    }
}
