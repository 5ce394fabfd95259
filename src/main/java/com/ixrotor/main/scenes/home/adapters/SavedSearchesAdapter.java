/*
 * Renders saved property searches as rows in a RecyclerView, pairing each SavedSearchInfo with the
 * PropertySearchQueryModel at the same position. While binding a row, the adapter writes a
 * location title into the SavedSearchInfo, picks a property-type icon through the HomeViewModel,
 * and builds a "type and purpose" caption. Clicks pass both the info and its query model to the
 * HomeItemSelectListener. updateDataSet swaps both lists together and redraws every row.
 */
package com.ixrotor.main.scenes.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotor.main.databinding.RowHomescreenSaveSearchBinding;
import com.ixrotor.main.utils.ViewAnimations;
import com.ixrotor.main.viewmodels.HomeViewModel;
import com.talrinia.common.enums.CompletionStatusEnum;
import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.enums.PropertyTypeEnum;
import com.talrinia.common.enums.PurposeEnum;
import com.talrinia.common.model.LocationInfo;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.model.api6.PropertyTypeInfo;
import com.talrinia.common.util.Logger;
import com.talrinia.networking.models.api6.SavedSearchInfo;
import com.talrinia.pm.R;
import listeners.HomeItemSelectListener;

import java.util.List;

public class SavedSearchesAdapter extends RecyclerView.Adapter<SavedSearchesAdapter.SavedSearchViewHolder> {

    /**
     * Parallel lists indexed by adapter position. savedSearchInfos sets the row count.
     * queryModelList supplies location titles and the click payload, and may be null or shorter;
     * each use checks its size before reading.
     */
    private List<SavedSearchInfo> savedSearchInfos;
    private List<PropertySearchQueryModel> queryModelList;
    private HomeItemSelectListener listener;
    LanguageEnum languageEnum;
    private HomeViewModel homeViewModel;

    public SavedSearchesAdapter(List<SavedSearchInfo> savedSearchInfos, List<PropertySearchQueryModel> queryModelList, LanguageEnum languageEnum, HomeItemSelectListener listener, HomeViewModel homeViewModel) {
        this.savedSearchInfos = savedSearchInfos;
        this.queryModelList = queryModelList;
        this.listener = listener;
        this.homeViewModel = homeViewModel;
        this.languageEnum = languageEnum;
    }

    @NonNull
    @Override
    public SavedSearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(com.bayut.bayuteg.R.layout.row_homescreen_save_search, parent, false);
        return new SavedSearchViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull SavedSearchViewHolder holder, int position) {
        ViewAnimations.setCellWidth(holder.itemView);
        SavedSearchInfo info = savedSearchInfos.get(position);
        // The title is written into the SavedSearchInfo object before the binding below reads it.
        // A row with no matching query model keeps whatever title the info already had.
        if (queryModelList != null && queryModelList.size() > position) {
            info.setLocationTitle(getLocationTitle(queryModelList.get(position), holder));
        }

        holder.binding.setSaveSearchInfo(savedSearchInfos.get(position));
        if (savedSearchInfos.get(position).getPropertyType() != null) {
            // The property type string is turned into an id, then into a checked-state drawable. A
            // result of -1 means no drawable exists, so the view is hidden; this also keeps a
            // recycled row from showing an earlier row's icon.
            int drawablePlaceHolder = homeViewModel.getPropertyTypeDrawableUtils().getCheckedDrawableResource(homeViewModel.getPropertyTypeDrawableUtils().getIdFromPropertyTypeString(savedSearchInfos.get(position).getPropertyType()));
            if (drawablePlaceHolder != -1) {
                holder.binding.ivPropertyType.setImageResource(drawablePlaceHolder);
                holder.binding.ivPropertyType.setVisibility(View.VISIBLE);
            } else {
                holder.binding.ivPropertyType.setVisibility(View.GONE);
            }
        } else {
            // No property type on the search means no icon; the view is set back to VISIBLE
            // when a later bind finds a drawable.
            holder.binding.ivPropertyType.setVisibility(View.GONE);
        }
        // The caption is built from the same info object bound above, using the row's own Context
        // to resolve strings.
        holder.binding.tvLocationAndPropertyType.setText(getLocationAndPropertyType(info, holder.itemView.getContext()));


        holder.binding.rowSavedSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time; the listener is only called when
                // queryModelList has a matching entry at that position.
                if (queryModelList != null && queryModelList.size() > position) {
                    listener.onSavedSearchClickListener(savedSearchInfos.get(position), queryModelList.get(position));
                }
            }
        });


    }

    /**
     * Builds "[off-plan prefix]<plural type title> [properties label ]<purpose>". It returns an
     * empty string when searchInfo is null or when no PropertyTypeInfo is found for the type.
     */
    private String getLocationAndPropertyType(SavedSearchInfo searchInfo, Context context) {
        String locationTitle = "";
        if (searchInfo != null) {
            // The purpose id is mapped through PurposeEnum to a string resource, so this line
            // needs a purpose id that PurposeEnum can resolve.
            String purposeString = context.getResources().getString(PurposeEnum.getPurposeFromId(searchInfo.getPurposeId()).getTitleReference());
            PropertyTypeInfo propertyTypeInfo;
            // A search with no property type is captioned as the residential type.
            if (searchInfo.getPropertyType() == null) {
                propertyTypeInfo = homeViewModel.getPropertyTypeInfoSync(PropertyTypeEnum.RESIDENTIAL.typeId);
            } else {
                propertyTypeInfo = homeViewModel.getPropertyTypeInfoSync(searchInfo.getPropertyType());
            }

            String offPlanString = "";
            // The off-plan prefix is used only when all three hold: the resource flag is on, the
            // purpose is for-sale, and the completion status is off-plan. The trailing space
            // separates it from the type title.
            if (context.getResources().getBoolean(R.bool.is_off_plan_purpose_enabled) && PurposeEnum.for_sale.getId().equals(searchInfo.getPurposeId()) &&
                    CompletionStatusEnum.OFF_PLAN.getValue().equals(searchInfo.getCompletionStatus())) {
                offPlanString = context.getResources().getString(R.string.listing_filter_lbl_off_plan) + " ";
            }

            if (propertyTypeInfo != null) {
                // Only type ids 1 and 2 add the properties label, with its own trailing space; any
                // other type adds nothing between the title and the purpose.
                String properties = propertyTypeInfo.getTypeId().equals(Integer.valueOf(1)) || propertyTypeInfo.getTypeId().equals(Integer.valueOf(2))
                        ? context.getResources().getString(com.bayut.bayuteg.R.string.lbl_properties) + " " : "";

                // With prefix "O ", plural title "P", type id 1, label "L" and purpose "S", this
                // gives "O P L S". With type id 3 and no off-plan prefix it gives "P S".
                locationTitle = String.format("%s%s %s%s", offPlanString, propertyTypeInfo.getPluralTitle(languageEnum), properties, purposeString);
            }
        }
        return locationTitle;
    }

    /**
     * Joins the query's location titles, in the adapter's language, with ", ". It falls back to
     * the country string when there are no locations or when any step throws.
     */
    private String getLocationTitle(PropertySearchQueryModel queryModel, SavedSearchesAdapter.SavedSearchViewHolder holder) {
        try {
            List<LocationInfo> locations = queryModel.getLocationList();
            final StringBuilder commaSeperatedTitle = new StringBuilder();
            if (locations != null && locations.size() > 0) {
                for (int i = 0; i < locations.size(); i++) {
                    LocationInfo info = locations.get(i);
                    commaSeperatedTitle.append(info.getTitle(languageEnum.getValue()));
                    commaSeperatedTitle.append(", ");
                    // The trailing ", " is removed after the last location, so titles "A" and "B"
                    // give "A, B" and a single "A" gives "A".
                    if (i == (locations.size() - 1)) {
                        commaSeperatedTitle.delete(commaSeperatedTitle.length() - 2, commaSeperatedTitle.length());

                    }

                }
            } else {
                return holder.binding.getRoot().getResources().getString(R.string.STR_COUNTRY);
            }

            return commaSeperatedTitle.toString();
        } catch (Exception e) {
            Logger.logCrashlyticsException(e);
        }
        return holder.binding.getRoot().getResources().getString(R.string.STR_COUNTRY);
    }


    @Override
    public int getItemCount() {
        // The row count follows savedSearchInfos alone, which is why every read of queryModelList
        // is guarded by its size.
        return savedSearchInfos.size();
    }

    public static class SavedSearchViewHolder extends RecyclerView.ViewHolder {
        RowHomescreenSaveSearchBinding binding;

        public SavedSearchViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Both references are replaced together so positions stay paired. notifyDataSetChanged rebinds
     * every visible row.
     */
    public void updateDataSet(List<SavedSearchInfo> savedSearchInfos, List<PropertySearchQueryModel> queryModelList) {
        this.savedSearchInfos = savedSearchInfos;
        this.queryModelList = queryModelList;
        notifyDataSetChanged();
    }
}
