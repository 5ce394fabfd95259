/*
 * Shows a fixed "add property" card on the home screen. Its text, button label and illustration
 * are set once when the holder is built. A tap on the card is forwarded to the
 * HomeItemSelectListener when one is given. bindData shows or hides the whole card depending on
 * the view model's homeowners setting.
 */
package com.ixrotor.main.scenes.home.viewholders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bayut.bayuteg.R;
import com.ixrotor.main.databinding.AddPropertyCardBinding;
import com.ixrotor.main.viewmodels.HomeViewModel;
import listeners.HomeItemSelectListener;
import listeners.SectionSelectListener;

public class AddPropertyViewHolder extends RecyclerView.ViewHolder {

    AddPropertyCardBinding binding;

    public AddPropertyViewHolder(@NonNull View itemView, SectionSelectListener sectionSelectListener, HomeItemSelectListener onHomeItemSelectListener) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
        binding.setInfoText(itemView.getContext().getString(R.string.home_msg_add_property));
        binding.setBtnText(itemView.getContext().getString(R.string.lbl_post_an_add));
        binding.setIllustrationIcon(itemView.getContext().getResources().getDrawable(R.drawable.ic_illustration));
        // The listener is checked on each tap, so passing null simply makes the card inert.
        binding.clMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHomeItemSelectListener != null) {
                    onHomeItemSelectListener.onAddPropertyCardClick();
                }
            }
        });

    }

    public void bindData(HomeViewModel homeViewModel) {
        // Visibility is set in both branches so a recycled holder always shows the current
        // setting.
        if (!homeViewModel.isHomeownersEnabled()) {
            binding.getRoot().setVisibility(View.GONE);
        } else {
            binding.getRoot().setVisibility(View.VISIBLE);
        }
    }
}
