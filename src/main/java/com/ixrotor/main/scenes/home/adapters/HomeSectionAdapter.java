/*
 * Extends the base home section adapter with three more section kinds: the home rail, a fat-card
 * advert and a TruBroker banner. onCreateViewHolder picks the holder from the view type, and
 * onBindViewHolder picks the binding from the holder's class. Any other type or holder goes to the
 * base adapter. The section list, listener and language come from fields of the base class.
 */
package com.ixrotor.main.scenes.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bayut.bayuteg.R;
import com.ixrotor.main.adapter.FatCardAdViewHolder;
import com.ixrotor.main.enums.HomeSectionType;
import com.ixrotor.main.models.HomeAdModel;
import com.ixrotor.main.models.SectionComparator;
import com.ixrotor.main.scenes.home.viewholders.CommuteRailViewHolder;
import com.ixrotor.main.viewmodels.HomeViewModel;
import com.talrinia.common.enums.LanguageEnum;
import listeners.HomeItemSelectListener;

import java.util.ArrayList;
import java.util.List;

public class HomeSectionAdapter extends com.ixrotor.main.adapters.HomeSectionAdapter {

    public HomeSectionAdapter(List<SectionComparator> sectionsData, HomeViewModel homeViewModel, LanguageEnum languageEnum, HomeItemSelectListener homeItemSelectListener, Context context) {
        super(sectionsData, homeViewModel, languageEnum, homeItemSelectListener, context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       if(holder instanceof com.ixrotor.main.scenes.home.viewholders.CommuteRailViewHolder){
            ((CommuteRailViewHolder) holder).bind((ArrayList) dataList.get(position).getData(), homeCardType -> {
                onHomeItemSelectListener.onHomeRailClick(homeCardType);
                return kotlin.Unit.INSTANCE;
            });
        } else if(holder instanceof FatCardAdViewHolder){
            ((FatCardAdViewHolder) holder).bindData((HomeAdModel) dataList.get(position).getData());
        }
        else {
            // The banner holder is not matched above, so it is also bound by the base adapter.
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder ;
        if(viewType == HomeSectionType.HOME_RAIL.getType()) {
            viewHolder = new CommuteRailViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_holder_home_rail, parent, false));
        } else if(viewType == HomeSectionType.FAT_CARD_HOME.getType()){
            viewHolder = (new FatCardAdViewHolder(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.section_home_fat_card_ad, parent, false),
                    languageEnum, onHomeItemSelectListener));
        }
       else if (viewType == HomeSectionType.TRU_BROKER_BANNER.getType()) {
            viewHolder = new banners.TruBrokerBannerViewHolder(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.view_holder_tru_broker_home_banner, parent, false));
            // The banner click does not depend on the row's data, so the listener is set once when
            // the holder is made rather than on each bind.
            viewHolder.itemView.setOnClickListener(view -> {
                onHomeItemSelectListener.onTruBrokerBannerClicked();
            });
        } else {
           viewHolder = super.onCreateViewHolder(parent,viewType);
        }
      return viewHolder;

    }

}
