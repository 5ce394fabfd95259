/*
 * Binds a listing ad row: title, category, location, a call-to-action button and an image that
 * cycles through the ad's drawables. Clicks on the button or on the whole row report
 * DFP_CALL_TO_ACTION to the adapter listener, and clicks on the image report DFP_IMAGE. A
 * CountDownTimer created in bindData drives the image cycle. The attach listener set in the
 * constructor cancels that timer when the row leaves the window and restarts it when the row
 * returns.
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

public class ItemAdsViewHolder extends RecyclerView.ViewHolder {
    public Button btnAddCallToAction;
    public ImageView ivAddMedia;
    public TextView tvAddHeadline, tvAdLocation,tvAdCategory, tvAddDetail;
    /**
     * Replaced on each bind; the attach listener always acts on whichever timer is current.
     */
    public CountDownTimer countDownTimer;
    /**
     * Tick period of the image cycle, in milliseconds.
     */
    long timeInterval = 2000;

    public ItemAdsViewHolder(View view) {
        super(view);
        ivAddMedia = view.findViewById(R.id.adMediaView);
        tvAddHeadline = view.findViewById(R.id.tv_ad_title);
        tvAdLocation = view.findViewById(R.id.tv_add_location);
        tvAdCategory = view.findViewById(R.id.tv_add_category);
        btnAddCallToAction = view.findViewById(R.id.btn_ad_call_to_action);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Cancel then start restarts the countdown from its full duration; the image index
                // held inside the timer is kept, so the cycle continues where it stopped.
                if (countDownTimer != null) {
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
        // A null formatted title is shown as empty text.
        CharSequence formattedTitle= StringUtils.formatTitleForAds(adModel.getTitle(),adModel.getTitleHighlighted());
        tvAddHeadline.setText(formattedTitle==null? ("") : formattedTitle);
        String titleColor = adModel.getTitleColor();
        // The color is set only for a non-empty string, which must be a form Color.parseColor
        // accepts; when it is skipped, a recycled row keeps whatever color it had.
        if (titleColor != null && !titleColor.isEmpty()) {
            tvAddHeadline.setTextColor(Color.parseColor(titleColor));
        }
        tvAdCategory.setText(adModel.getCategory());
        tvAdLocation.setText(adModel.getLocation());
        // The button text is cut to its first 15 characters; a null action leaves the text null,
        // and the button is hidden two lines below.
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
        // Cancelling the old timer first keeps a recycled holder from swapping the previous ad's
        // images into ivAddMedia.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        //Changes AD Drawables with a delay of two seconds
        countDownTimer = new CountDownTimer(System.currentTimeMillis() + 1000, timeInterval) {
            // The index lives in this timer, so a fresh bind starts at 0. onTick reads index 0
            // first, so the drawable list needs at least one entry; with three drawables the ticks
            // show 0, 1, 2, 0 and so on. The duration passed is the current epoch time in
            // milliseconds plus 1000, so the timer keeps ticking that long unless it is cancelled.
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
