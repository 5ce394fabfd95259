/*
 * Shows a property's statistics in a bottom sheet: the constructor inflates a data-binding layout,
 * gives it the stats and the WhatsApp and primary-locale flags for its binding expressions, and,
 * when leads are enabled, tints the four lead icons with the primary colour.
 */
package com.talrinia.browselisting.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.widget.ImageViewCompat;
import androidx.databinding.DataBindingUtil;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.databinding.BottomSheetPropertyStatsBinding;
import com.talrinia.common.model.api6.PropertyStats;
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog;

public class BottomSheetPropertyStats extends BaseBottomSheetDialog {

    public BottomSheetPropertyStats(Context context, PropertyStats propertyStats, boolean isWhatsAppEnabled, boolean areLeadsEnabled, boolean isPrimaryLocaleEnabled) {
        super(context);

        // Inflated with a null parent and without attaching, so setContentView below supplies the
        // container.
        BottomSheetPropertyStatsBinding view = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.bottom_sheet_property_stats, null, false);
        // The root gains a parent only once it is set as content, so the next statement, which
        // makes that parent transparent and lets the layout's own background show, must follow
        // this call.
        setContentView(view.getRoot());

        ((View) view.getRoot().getParent()).setBackgroundColor(context.getResources().getColor(android.R.color.transparent));

        view.setPropertyStats(propertyStats);
        view.setIsWhatsAppEnabled(isWhatsAppEnabled);
        view.setIsPrimaryLocaleEnabled(isPrimaryLocaleEnabled);

        view.ivClose.setOnClickListener(view12 -> {
            dismiss();
        });


        // Without leads the icons keep whatever tint the layout gives them.
        if (areLeadsEnabled) {
            ImageViewCompat.setImageTintList(view.ivCallsLeads, ColorStateList.valueOf(getContext().getResources().getColor(R.color.colorPrimary)));
            ImageViewCompat.setImageTintList(view.ivSmsLeads, ColorStateList.valueOf(getContext().getResources().getColor(R.color.colorPrimary)));
            ImageViewCompat.setImageTintList(view.ivEmailLeads, ColorStateList.valueOf(getContext().getResources().getColor(R.color.colorPrimary)));
            ImageViewCompat.setImageTintList(view.ivWhatsappLeads, ColorStateList.valueOf(getContext().getResources().getColor(R.color.colorPrimary)));
        }
    }

}
