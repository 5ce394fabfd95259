/*
 * Drives a home screen made of typed sections, each an entry in dataList that pairs a
 * HomeSectionType with its data. getItemViewType turns the entry's section type into the view
 * type, and onCreateViewHolder inflates the matching layout and holder. onBindViewHolder
 * dispatches on the holder's class and reads data from the entry or from HomeViewModel. Most
 * per-section setters follow one pattern: find the section with getPositionInList, then remove it,
 * update it in place, or append it and re-sort by each type's order through sortAndNotify.
 * sourceLocation and isShowPermissionUI are set from outside without a notify, so they take effect
 * the next time the nearby section is created or bound.
 */
package com.ixrotor.main.adapters;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bayut.bayuteg.R;
import com.ixrotor.main.enums.HomeSectionType;
import com.ixrotor.main.models.PopularSectionUiModel;
import com.ixrotor.main.models.SectionComparator;
import com.ixrotor.main.scenes.home.viewholders.AddPropertyViewHolder;
import com.ixrotor.main.scenes.home.viewholders.BlogViewHolder;
import com.ixrotor.main.scenes.home.viewholders.FavoritesViewHolder;
import com.ixrotor.main.scenes.home.viewholders.LastSearchViewHolder;
import com.ixrotor.main.scenes.home.viewholders.NearbyLocationsViewHolder;
import com.ixrotor.main.scenes.home.viewholders.PopularLocationsViewHolder;
import com.ixrotor.main.scenes.home.viewholders.SavedSearchesViewHolder;
import com.ixrotor.main.scenes.home.viewholders.SearchViewHolder;
import com.ixrotor.main.viewmodels.HomeViewModel;
import com.talrinia.browselisting.listing.model.ProjectEmiratesResponse;
import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.enums.PurposeEnum;
import com.talrinia.common.model.BlogItemModel;
import com.talrinia.common.model.LocationInfo;
import com.talrinia.common.model.PropertyInfo;
import com.talrinia.networking.models.api6.SavedSearchInfo;

import listeners.HomeItemSelectListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HomeSectionAdapter extends RecyclerView.Adapter {
    /**
     * Order in this list is the on-screen order. It is re-sorted by section order only when
     * sortAndNotify runs, which the setters call after an append.
     */
    protected List<SectionComparator> dataList;
    protected LanguageEnum languageEnum;
    protected HomeViewModel homeViewModel;
    protected HomeItemSelectListener onHomeItemSelectListener;
    protected Context context;
    protected Location sourceLocation;
    protected boolean isShowPermissionUI;
    protected SavedSearchesViewHolder savedSearchSectionViewHolder;

    public HomeSectionAdapter(List<SectionComparator> dataList, HomeViewModel homeViewModel, LanguageEnum languageEnum, HomeItemSelectListener onHomeItemSelectListener, Context context) {
        this.dataList = dataList;
        this.languageEnum = languageEnum;
        this.homeViewModel = homeViewModel;
        this.onHomeItemSelectListener = onHomeItemSelectListener;
        this.context = context;

    }

    public List<SectionComparator> getDataList() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {

        // Each section type maps to one view type, so a type is expected at most once in the list;
        // every lookup below stops at the first match.
        return this.dataList.get(position).getSectionTypeEnum().getType();
    }

    /**
     * Linear scan that returns the index of the first entry with this type, or -1 when the type is
     * absent. It requires dataList to be non-null.
     */
    public int getPositionInList(HomeSectionType homeSectionType) {
        for (int i = 0; i < this.dataList.size(); i++) {
            if (dataList.get(i).getSectionTypeEnum() == homeSectionType) {
                return i;
            }
        }
        return -1;
    }

    /**
     * This method is to query the local try to check if the requested section is already
     * visible and loaded with some data or not.
     * @param sectionType
     * @return returns if the respective loaded section is already loaded with data.
     */
    public boolean isSectionAlreadyLoaded(HomeSectionType sectionType){
        int position = getPositionInList(sectionType);
        if(position < 0){
            return false;
        }
        // Only list-valued data counts. The popular section holds a PopularSectionUiModel and the
        // last-search section holds a String, so both report false even when present.
        Object data = this.dataList.get(position).getData();
        if (data instanceof List<?>) {
            return !((List<?>) data).isEmpty();
        }
        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Popular searches are bound from HomeViewModel, not from the entry's data, so updating
        // that entry only serves to trigger a rebind.
        if (holder instanceof PopularLocationsViewHolder) {

            ((PopularLocationsViewHolder) holder).bindData(homeViewModel.getPopularSearchList(),homeViewModel.getPropertySearchQueryModel());

        } else if (holder instanceof NearbyLocationsViewHolder) {

            // The source location is pushed before bindData, so the holder has the current
            // coordinates when it binds the list.
            if (sourceLocation != null)
                ((NearbyLocationsViewHolder) holder).updateSourceLocation(sourceLocation);

            ((NearbyLocationsViewHolder) holder).bindData((List<LocationInfo>) this.dataList.get(position).getData(), isShowPermissionUI);

        }
        // Saved Searches
        else if (holder instanceof SavedSearchesViewHolder) {

            // The unchecked casts in this method rely on the setters having stored a list of the
            // matching element type for each section.
            savedSearchSectionViewHolder = (SavedSearchesViewHolder) holder;
            ((SavedSearchesViewHolder) holder).bindData((List<SavedSearchInfo>) this.dataList.get(position).getData(), homeViewModel.getQueryModelList());

        }
        //Favorites Section
        else if (holder instanceof FavoritesViewHolder) {


            ((FavoritesViewHolder) holder).bindData((List<PropertyInfo>) this.dataList.get(position).getData());


        }
        // Blog Section
        else if (holder instanceof BlogViewHolder) {


            ((BlogViewHolder) holder).bindData((List<BlogItemModel>) this.dataList.get(position).getData());


        }
        //Last Search Section
        else if (holder instanceof LastSearchViewHolder) {

            ((LastSearchViewHolder) holder).bindData();


        }
        // Search Section
        else if (holder instanceof SearchViewHolder) {


            ((SearchViewHolder) holder).bindData();


        }//Add Property Section
        else if (holder instanceof AddPropertyViewHolder) {


            ((AddPropertyViewHolder) holder).bindData(homeViewModel);


        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each branch inflates its section's layout and builds the holder with empty lists; real
        // data arrives in onBindViewHolder. COMMUTE_SEARCH is served by SearchViewHolder.
        if (viewType == HomeSectionType.POPULAR_SEARCHES_SECTION.getType()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_screen_popular_search_section, parent, false);
            return new PopularLocationsViewHolder(view, homeViewModel, context, languageEnum, onHomeItemSelectListener);
        } else if (viewType == HomeSectionType.SAVED_SEARCHES_SECTION.getType()) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_screen_saved_search_section, parent, false);

            return new SavedSearchesViewHolder(view, new ArrayList<>(), new ArrayList<>(), homeViewModel, languageEnum, onHomeItemSelectListener);

        } else if (viewType == HomeSectionType.NEARBY_LOCATIONS_SECTION.getType()) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_homescreen_nearby_location, parent, false);

            // Captures sourceLocation as it is at creation time. Later changes reach the holder
            // through updateSourceLocation during binding.
            return new NearbyLocationsViewHolder(view, sourceLocation, new ArrayList<>(), languageEnum, onHomeItemSelectListener);


        } else if (viewType == HomeSectionType.FAVORITES_SECTION.getType()) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_screen_favorites_section, parent, false);

            return new FavoritesViewHolder(view, new ArrayList<>(), homeViewModel, context, languageEnum, onHomeItemSelectListener);

        } else if (viewType == HomeSectionType.BLOG_SECTION.getType()) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_homescreen_blog_section, parent, false);

            return new BlogViewHolder(view, new ArrayList<>(), languageEnum, onHomeItemSelectListener);

        } else if (viewType == HomeSectionType.LAST_SEARCH_SECTION.getType()) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_homescreen_last_search, parent, false);

            return new LastSearchViewHolder(view, onHomeItemSelectListener, languageEnum, homeViewModel);
        } else if (viewType == HomeSectionType.COMMUTE_SEARCH.getType()) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_homescreen_commute_search, parent, false);

            return new SearchViewHolder(view, onHomeItemSelectListener);

        } else if (viewType == HomeSectionType.ADD_PROPERTY_SECTION.getType()) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_property_card_view, parent, false);

            return new AddPropertyViewHolder(view, null, onHomeItemSelectListener);
        }
        return null;
    }


    /**
     * Rebinds the favorites row with its current data. Does nothing when the section is absent.
     */
    public void refreshFavoritesList() {
        HomeSectionType homeSectionType = HomeSectionType.FAVORITES_SECTION;
        int position =  getPositionInList(homeSectionType);
        if(position != -1){
            notifyItemChanged(position);
        }
    }

    public void setPopularSearchesList(PopularSectionUiModel popularSectionUiModel) {
        HomeSectionType homeSectionType = HomeSectionType.POPULAR_SEARCHES_SECTION;
        int position = getPositionInList(homeSectionType);
        // A missing section is appended whatever the model holds, even while it is loading or
        // empty. An existing section is updated while loading. After loading it is removed when
        // both the rent and buy lists are empty, and updated otherwise. Example: an existing
        // section that receives a finished model with no rent and no buy items is removed through
        // notifyItemRemoved.
        if(position == -1){
            this.dataList.add(new SectionComparator(homeSectionType, popularSectionUiModel));
            sortAndNotify();
        }else {
            //If Loading is true add its state sections to the list.
            if(popularSectionUiModel.isLoading()) {
                dataList.get(position).setData(popularSectionUiModel);
                notifyItemChanged(position);
            }else{
                //Update the existing sections.
                if(popularSectionUiModel.getRentPopularSearch().isEmpty() && popularSectionUiModel.getBuyPopularSearch().isEmpty()){
                    //REMOVE the loaded popular sections
                    dataList.remove(position);
                    // Removing shifts every later position down by one. notifyItemRemoved reports
                    // this, so the view does not need to rebind everything.
                    notifyItemRemoved(position);
                }else{
                    //SET New Data to the popular sections
                    dataList.get(position).setData(popularSectionUiModel);
                    notifyItemChanged(position);
                }
            }

        }
    }

    public void changePopularSectionPurpose(PurposeEnum purposeEnum){

    }

    public void removeSection(HomeSectionType section) {
        // Removes only the first entry of that type and returns at once, so the loop never runs on
        // with shifted indices.
        if (dataList != null && !dataList.isEmpty()) {
            for (int i = 0; i < this.dataList.size(); i++) {
                if (this.dataList.get(i).getSectionTypeEnum() == section) {
                    dataList.remove(i);
                    notifyItemRemoved(i);
                    return;
                }

            }
        }
    }


    public void setNearbyLocationsList(List<LocationInfo> locationInfos) {
        HomeSectionType sectionType = HomeSectionType.NEARBY_LOCATIONS_SECTION;
        int position = getPositionInList(sectionType);

        // Removal needs both an empty or null list and an existing section. Otherwise an existing
        // section is updated in place, and a missing one is appended and re-sorted.
        if ((locationInfos == null || locationInfos.isEmpty()) && position != -1) {
            dataList.remove(position);
            notifyItemRemoved(position);
        } else if (position != -1) {
            dataList.get(position).setData(locationInfos);
            notifyItemChanged(position);
        } else {
            this.dataList.add(new SectionComparator(sectionType, locationInfos));
            sortAndNotify();
        }
    }

    public void setFavoritesList(List<PropertyInfo> propertyInfoList) {
        HomeSectionType sectionType = HomeSectionType.FAVORITES_SECTION;
        int position = getPositionInList(sectionType);

        if ((propertyInfoList == null || propertyInfoList.isEmpty()) && position != -1) {
            dataList.remove(position);
            notifyItemRemoved(position);
        } else if (position != -1) {
            dataList.get(position).setData(propertyInfoList);
            notifyItemChanged(position);
        } else {
            this.dataList.add(new SectionComparator(sectionType, propertyInfoList));
            sortAndNotify();
        }
    }

    public void setProjectsList(List<ProjectEmiratesResponse> propertyInfoList) {
    }

    public void setLastSearch(String lastSearch) {
        HomeSectionType sectionType = HomeSectionType.LAST_SEARCH_SECTION;
        int position = getPositionInList(sectionType);

        // Only null removes the section. An empty string is stored and kept like any other value.
        if (lastSearch == null) {
            if (position != -1) {
                dataList.remove(position);
                notifyItemRemoved(position);
            }
        } else if (position != -1) {
            this.dataList.get(position).setData(lastSearch);
            notifyItemChanged(position);
        } else {
            this.dataList.add(new SectionComparator(sectionType, lastSearch));
            sortAndNotify();
        }
    }

    public void setBlogItemsList(List<BlogItemModel> resultMap) {
        HomeSectionType sectionType = HomeSectionType.BLOG_SECTION;
        int position = getPositionInList(sectionType);

        if ((resultMap == null || resultMap.isEmpty()) && position != -1) {
            dataList.remove(position);
            notifyItemRemoved(position);
        } else if (position != -1) {
            this.dataList.get(position).setData(resultMap);
            notifyItemChanged(position);

        } else {
            this.dataList.add(new SectionComparator(sectionType, resultMap));
            sortAndNotify();
        }
    }

    /**
     * Only stores the flag, with no notify, so the nearby section shows the new state on its next
     * bind.
     */
    public void showPermissionUI(boolean showPermission) {
        this.isShowPermissionUI = showPermission;
    }

    public void setSavedSearchList(List<SavedSearchInfo> savedSearch) {
        HomeSectionType sectionType = HomeSectionType.SAVED_SEARCHES_SECTION;
        int position = getPositionInList(sectionType);

        // The saved-search list stored here is paired at bind time with HomeViewModel's query
        // model list.
        if ((savedSearch == null || savedSearch.isEmpty()) && position != -1) {
            dataList.remove(position);
            notifyItemRemoved(position);
        } else if (position != -1) {
            this.dataList.get(position).setData(savedSearch);
            notifyItemChanged(position);
        } else {
            this.dataList.add(new SectionComparator(sectionType, savedSearch));
            sortAndNotify();
        }
    }

    /**
     * A null latitude or longitude throws a NullPointerException on unboxing. No notify is sent,
     * so the new location reaches the nearby holder on its next bind or creation.
     */
    public void setSourceLocation(Double latitude, Double longitude) {
        this.sourceLocation = new Location("SourceLocation");

        this.sourceLocation.setLatitude(latitude);
        this.sourceLocation.setLongitude(longitude);
    }

    public void sortAndNotify() {
        // Collections.sort is stable, so sections with equal order keep their insertion order.
        // Example: with sections of order 1 and 5 present, a new section of order 3 appended at
        // index 2 moves to index 1.
        Collections.sort(
                dataList,
                Comparator.comparingInt(p -> p
                        .getSectionTypeEnum()
                        .getOrder())
        );
        // A full refresh is used because sorting can move any entry, and per-item notifications
        // would not describe that change.
        notifyDataSetChanged();
    }

    public Object getDataList(HomeSectionType homeSectionType){
        int position = getPositionInList(homeSectionType);
        // Returns the section's raw data, or null when the section is absent. The caller must cast
        // it to the type the matching setter stored.
        if(dataList != null && position != -1 && position < dataList.size()){
            return  dataList.get(position).getData();
        }else{
            return null;
        }
    }

}
