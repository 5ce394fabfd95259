/*
 * Keeps in-memory maps of viewed listings and viewed stories, keyed by property id, and stamps a
 * viewed status onto PropertyInfo objects from them. The reload methods fill the maps in the
 * background from ListingRepository, addItem records new views, and the setIsViewed methods read
 * the maps to set each listing's status. Lookups made before a reload finishes find no entry. The
 * property methods share the helper's monitor, which the property reload also takes before
 * merging.
 */
package com.talrinia.browselisting.listing;

import android.os.AsyncTask;

import com.talrinia.browselisting.listing.model.RecentlyViewedProperty;
import com.talrinia.browselisting.repository.ListingRepository;
import com.talrinia.common.enums.PropertyViewedStatusEnum;
import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.util.ConversionUtils;
import com.talrinia.common.util.StringUtils;

import java.util.HashMap;
import java.util.List;

public class RecentlyViewedHelper {

    /**
     * Property id to its latest view record, read and written under this helper's monitor.
     */
    private final HashMap<String, RecentlyViewedProperty> viewedPropertiesMapLiveData = new HashMap<>();

    /**
     * Story id to its view record, filled by reloadViewedStories and read by setIsViewedStory.
     */
    private HashMap<String, RecentlyViewedProperty> viewedStoriesMapLiveData = new HashMap<>();


    /**
     * Returns true when the map changed. A new id is always stored. An existing VIEWED entry is
     * replaced only when the incoming raw status is above 1. NULL and CONTACTED entries are never
     * replaced.
     */
    public synchronized boolean addItem(RecentlyViewedProperty recentlyViewedProperty) {
        RecentlyViewedProperty viewedProperty = viewedPropertiesMapLiveData.get(recentlyViewedProperty.getPropertyId());
        if (viewedProperty == null) {
            viewedPropertiesMapLiveData.put(recentlyViewedProperty.getPropertyId(), recentlyViewedProperty);
            return true;
        } else {
            switch (viewedProperty.getViewedStatusEnum()) {
                case NULL:
                    return false;
                case VIEWED:
                    if (recentlyViewedProperty.getViewedStatus() > 1) {
                        viewedPropertiesMapLiveData.put(recentlyViewedProperty.getPropertyId(), recentlyViewedProperty);
                        return true;
                    }
                    return false;
                case CONTACTED:
                    return false;
            }
            return false;
        }
    }

    /**
     * Both overloads return null when the id has no entry, including before a reload has
     * completed.
     */
    public synchronized RecentlyViewedProperty getViewedOrContactedProperty(PropertyInfo propertyInfo) {

        return viewedPropertiesMapLiveData.get(propertyInfo.getExternalID());
    }

    public synchronized RecentlyViewedProperty getViewedOrContactedProperty(String externalReferenceId) {

        return viewedPropertiesMapLiveData.get(externalReferenceId);
    }

    public void reloadViewedProperties(ListingRepository listingRepository) {

        // Runs on AsyncTask's shared executor and returns at once, so the map may still be
        // unfilled when this method returns.
        AsyncTask.execute(() -> {

            List<RecentlyViewedProperty> recentlyViewedProperties = listingRepository.getRecentlyViewedProperties();
            // Built outside the lock so the repository read does not block the synchronized
            // methods; a duplicate id in the list keeps its last record.
            HashMap<String, RecentlyViewedProperty> map = new HashMap<>();
            if (recentlyViewedProperties != null && recentlyViewedProperties.size() > 0) {
                for (int i = 0; i < recentlyViewedProperties.size(); i++) {
                    RecentlyViewedProperty recentlyViewedProperty = recentlyViewedProperties.get(i);
                    map.put(recentlyViewedProperty.getPropertyId(), recentlyViewedProperty);
                }
            }

            synchronized (RecentlyViewedHelper.this) {
                // Merges rather than replaces: ids the repository no longer returns stay, and
                // repository records overwrite entries without applying addItem's upgrade rule.
                viewedPropertiesMapLiveData.putAll(map);
            }
        });

    }

    public void reloadViewedStories(ListingRepository listingRepository) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {

                // Same flow as reloadViewedProperties, reading stories and merging them into the
                // story map.
                List<RecentlyViewedProperty> recentlyViewedStories = listingRepository.getRecentlyViewedStories();
                HashMap<String, RecentlyViewedProperty> map = new HashMap<>();
                if (recentlyViewedStories != null && recentlyViewedStories.size() > 0) {
                    for (int i = 0; i < recentlyViewedStories.size(); i++) {
                        RecentlyViewedProperty recentlyViewedStory = recentlyViewedStories.get(i);
                        map.put(recentlyViewedStory.getPropertyId(), recentlyViewedStory);
                    }
                }

                viewedStoriesMapLiveData.putAll(map);
            }
        });
    }


    /**
     * A stored status is copied only when the stored update time matches the listing's; otherwise
     * the status becomes NULL, so a listing that changed after it was viewed shows as unviewed.
     */
    public synchronized void setIsViewed(PropertyInfo propertyInfo) {
        if (propertyInfo == null) {
            return;
        }
        if (viewedPropertiesMapLiveData != null) {
            RecentlyViewedProperty viewedProperty = viewedPropertiesMapLiveData.get(propertyInfo.getExternalID());
            if (viewedProperty != null) {
                propertyInfo.setPropertyViewedStatusEnum(ConversionUtils.convertDoubleToLong(StringUtils.toDouble(viewedProperty.getPropertyUpdatedTime(), 0D)) == ConversionUtils.convertDoubleToLong(StringUtils.toDouble(propertyInfo.getUpdatedAt(), 0D)) ? viewedProperty.getViewedStatusEnum() : PropertyViewedStatusEnum.NULL);
            }
        }
        // With no matching entry, a status already on propertyInfo is kept; only a missing one
        // defaults to NULL.
        if (propertyInfo.getPropertyViewedStatusEnum() == null)
            propertyInfo.setPropertyViewedStatusEnum(PropertyViewedStatusEnum.NULL);

    }


    /**
     * Unlike setIsViewed, there is no update-time check: the raw status is matched against
     * VIEWED's and CONTACTED's codes, and any other code leaves the existing status.
     */
    public void setIsViewedStory(PropertyInfo propertyInfo) {
        if (propertyInfo == null) {
            return;
        }

        if (viewedStoriesMapLiveData != null) {
            RecentlyViewedProperty viewedProperty = viewedStoriesMapLiveData.get(propertyInfo.getExternalID());
            if (viewedProperty != null) {
                if (PropertyViewedStatusEnum.VIEWED.getViewedStatus() == viewedProperty.getViewedStatus()) {
                    propertyInfo.setPropertyViewedStatusEnum(PropertyViewedStatusEnum.VIEWED);
                } else if (PropertyViewedStatusEnum.CONTACTED.getViewedStatus() == viewedProperty.getViewedStatus()) {
                    propertyInfo.setPropertyViewedStatusEnum(PropertyViewedStatusEnum.CONTACTED);
                }
            }
            if (propertyInfo.getPropertyViewedStatusEnum() == null)
                propertyInfo.setPropertyViewedStatusEnum(PropertyViewedStatusEnum.NULL);

        }

    }
}
