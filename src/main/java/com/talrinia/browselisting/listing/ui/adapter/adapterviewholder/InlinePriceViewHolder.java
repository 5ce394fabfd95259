/*
 * Binds an inline price-range filter row in the listing: a two-thumb seekbar whose upper bound is
 * the last entry of the range's max list, two labels that show the picked values, and an update
 * button. bindData configures the bar from InlinePriceFiltersModel and keeps the model's start
 * values in step with each released drag. It also expands or collapses the update button, and on
 * click writes the price into the model and asks the adapter listener to refresh with a
 * "price_range" value. The model is shared state, so a rebind puts the thumbs back where the user
 * left them.
 */
package com.talrinia.browselisting.listing.ui.adapter.adapterviewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.crystal.crystalrangeseekbar.widgets.BubbleThumbRangeSeekbar;
import com.talrinia.browselisting.R;
import com.talrinia.browselisting.listing.model.InlinePriceFiltersModel;
import com.talrinia.browselisting.listing.ui.adapter.ListingAdapter;
import com.talrinia.browselisting.utils.ranges.Range;
import com.talrinia.browselisting.utils.ranges.RangeGeneratorBase;
import com.talrinia.common.util.AnimationUtils;
import com.talrinia.common.util.Logger;
import com.talrinia.common.util.StringUtils;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

public class InlinePriceViewHolder extends RecyclerView.ViewHolder {
    public BubbleThumbRangeSeekbar rangeSeekbar;
    public TextView minTv, maxTv;
    public TextView btnUpdate;
    /**
     * Set after the first onEventTriggered call from bindData, so rebinding the same holder does
     * not report the price event again until resetEventStatus clears it.
     */
    private boolean isEventConsumed;

    public InlinePriceViewHolder(View view){
        super(view);
        btnUpdate = view.findViewById(R.id.btn_update);
        rangeSeekbar = view.findViewById(R.id.range_seekbar);
        minTv = view.findViewById(R.id.min_tv);
        maxTv = view.findViewById(R.id.max_tv);

    }

    public void bindData(Context context, final InlinePriceFiltersModel inlinePriceFiltersModel,
                         String currencyCode, boolean isRTLView, ListingAdapter.OnClickListener onClickListener,
                         final RangeGeneratorBase rangeGenerator) {
        // The currency title is resolved once per bind and captured by the label listener below.
        final String selectedCurrencyTitle = inlinePriceFiltersModel.getSelectedCurrency(currencyCode);
        rangeSeekbar.setDataType(0);
        if (isRTLView) {
            // Rotating the bar by 180 degrees mirrors it, so the minimum end sits on the right in
            // right-to-left layouts.
            rangeSeekbar.setRotation(180);
        }
        final Range priceRange = inlinePriceFiltersModel.getPriceRange(context, rangeGenerator);
        // A max start value of 0 means none is stored yet, so the thumb is seeded at the ceiling,
        // the last entry of priceRange.getMax(); a list ending in "5000000" seeds 5000000.
        if (inlinePriceFiltersModel.getSeekBarMaxStartValue(priceRange) == 0) {
            inlinePriceFiltersModel.setSeekBarMaxStartValue(
                    Long.parseLong(priceRange.getMax().get(priceRange.getMax().size() - 1)));
        }
        rangeSeekbar.setMinValue(0);
        rangeSeekbar.setMinStartValue(inlinePriceFiltersModel.getSeekBarMinStartValue());
        if (priceRange.getMax() != null) {
            // The step is one fiftieth of the ceiling, giving 50 stops; a ceiling of 5000000 gives
            // a step of 100000.
            rangeSeekbar.setSteps(Float.parseFloat(priceRange.getMax().get(priceRange.getMax().size() - 1)) / 50f);
        }
        if (priceRange.getMax() != null) {
            rangeSeekbar.setMaxValue(Long.parseLong(priceRange.getMax().get(priceRange.getMax().size() - 1)));
            rangeSeekbar.setMaxStartValue(inlinePriceFiltersModel.getSeekBarMaxStartValue(priceRange));
        }

        // Fires while dragging and only rewrites the two labels; the model is left alone until the
        // final value arrives.
        rangeSeekbar.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
            @Override
            public void valueChanged(Number minValue, Number maxValue) {
                setPriceValueOnTextView(isRTLView, priceRange, selectedCurrencyTitle, minValue, maxValue);
            }
        });
        rangeSeekbar.setOnRangeSeekbarFinalValueListener(new OnRangeSeekbarFinalValueListener() {
            @Override
            public void finalValue(Number minValue, Number maxValue) {
                // Storing the released values as start values lets the next bind restore the
                // thumbs where they were.
                inlinePriceFiltersModel.setSeekBarMinStartValue(minValue.longValue());
                inlinePriceFiltersModel.setSeekBarMaxStartValue(maxValue.longValue());
                // Compares the released range with the applied filter: priceMin must match, and
                // the max must either equal priceMax or sit at the ceiling; any other range
                // expands the update button.
                if (inlinePriceFiltersModel.getPriceMin() == minValue.longValue()
                        && (inlinePriceFiltersModel.getPriceMax() == maxValue.longValue()
                        || (maxValue.longValue() ==
                        Long.parseLong(priceRange.getMax().get(priceRange.getMax().size() - 1))))) {

                    // Collapses only when the max is at the ceiling, so a range equal to an
                    // applied max below the ceiling leaves the button as it was. With priceMin 0
                    // and ceiling 5000000, releasing at 0..5000000 collapses and releasing at
                    // 100000..5000000 expands.
                    if (inlinePriceFiltersModel.getPriceMin() == minValue.longValue() &&
                            (maxValue.longValue() == Long.parseLong(priceRange.getMax().get(priceRange.getMax().size() - 1)))) {
                        AnimationUtils.collapse(btnUpdate);
                    }
                } else
                    AnimationUtils.expand(btnUpdate);
            }
        });

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Long max = 0L;
                // The model's stored seekbar start values are reset before the new price is
                // written into it.
                inlinePriceFiltersModel.resetSeekBarValues();
                inlinePriceFiltersModel.setPriceMin(rangeSeekbar.getSelectedMinValue().longValue());

                // A max at the ceiling is sent as 0, meaning no upper bound; the check compares
                // the selected max's toString with the ceiling string, so it is a text match.
                if (priceRange.getMax() != null && !rangeSeekbar.getSelectedMaxValue().toString().equals(
                        priceRange.getMax().get(priceRange.getMax().size() - 1))) {
                    max = rangeSeekbar.getSelectedMaxValue().longValue();
                } else {
                    max = 0l;
                }
                inlinePriceFiltersModel.setPriceMax(max);
                // With no upper bound the value is the minimum followed by a comma and a space,
                // such as "100000, "; otherwise it is "min,max" with no space, such as
                // "100000,2500000".
                if (max == 0) {
                    String value =  rangeSeekbar.getSelectedMinValue().toString() + ", ";
                    onClickListener.onRefreshListing("price_range",value);
                } else {
                    String value = rangeSeekbar.getSelectedMinValue().toString() + ","
                            + rangeSeekbar.getSelectedMaxValue().toString();

                    onClickListener.onRefreshListing("price_range",value);
                }
            }
        });

        // Reports the price filter once per holder, using the STR_MIN_PRICE text followed by ", ".
        if(!isEventConsumed) {
            Logger.d("Event", "price");
            onClickListener.onEventTriggered("price_range",itemView.getContext().getString(R.string.STR_MIN_PRICE)+ ", ");
            isEventConsumed = true;
        }

        // The crystal seekbar applies the values set above only when apply() runs, so this call
        // must stay after all the setters.
        rangeSeekbar.apply();
    }

    /**
     * Hides the button at once, without the collapse animation used in the final-value listener.
     */
    public void hideUpdateButton() {
        btnUpdate.setVisibility(View.GONE);
    }

    /**
     * Lets the next bindData report the price event again.
     */
    public void resetEventStatus() {
        isEventConsumed = false;
    }

    /**
     * Right-to-left puts the currency title after the number and left-to-right puts it before. A
     * max equal to the ceiling string shows the STR_ANY text instead of a number.
     */
    protected void setPriceValueOnTextView(boolean isRTLView, final Range priceRange, String selectedCurrencyTitle, Number minValue, Number maxValue) {
        if (isRTLView) {
            minTv.setText(StringUtils.getDelimeterString(minValue.toString()).concat(" ").concat(selectedCurrencyTitle));
            if (maxValue.toString().equals(priceRange.getMax().get(priceRange.getMax().size() - 1))) {
                maxTv.setText(itemView.getContext().getString(R.string.STR_ANY));
            } else {
                maxTv.setText(StringUtils.getDelimeterString(maxValue.toString()).concat(" ").concat(selectedCurrencyTitle));
            }
        } else {
            minTv.setText(selectedCurrencyTitle.concat(" ").concat(StringUtils.getDelimeterString(minValue.toString())));
            if (maxValue.toString().equals(priceRange.getMax().get(priceRange.getMax().size() - 1))) {
                maxTv.setText(itemView.getContext().getString(R.string.STR_ANY));
            } else {
                maxTv.setText(selectedCurrencyTitle.concat(" ").concat(StringUtils.getDelimeterString(maxValue.toString())));
            }

        }
    }
}
