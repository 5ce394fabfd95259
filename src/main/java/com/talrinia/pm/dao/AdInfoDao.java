/*
 * Declares storage access for AdInfo listings: saving, updating and deleting by local, job or
 * property id, looking them up per user, setting upload status with a URL or message, and counting
 * drafts, failures and pending uploads, some as LiveData that screens can observe.
 */
package com.talrinia.pm.dao;

import androidx.lifecycle.LiveData;

import com.talrinia.common.enums.ApiStatusEnum;
import com.talrinia.common.model.ui.AdInfo;

import java.util.List;

public interface AdInfoDao {
    long saveOrUpdatePropertyInfo(AdInfo propertyInfo);

    void updatePropertyInfo(AdInfo propertyInfo);

    void delete(AdInfo... info);

    /**
     * Raw LiveData: the element type is not declared, so observers must cast the value.
     */
    LiveData getPropertyByIdLiveData(String id, String userId);

    AdInfo getPropertyById(String id, String userId);

    AdInfo getPropertyByJobId(String jobId);

    void deleteByJobId(String jobId);

    void deleteByPropertyId(String propertyId);

    void deleteByPropertyLocalId(String propertyLocalId);

    AdInfo getPropertyByPropertyId(String propertyId, String userId);

    List<Integer> getPropertyIdsListToUploadByUserId(String userId);

    Integer getPropertyIdsCountToUploadByUserId(String userId);

    LiveData getLocalPropertyListByUserId();

    int updatePropertyStatusByJobId(String jobId, ApiStatusEnum propertyStatus, String url, String message);

    int updatePropertyStatusByLocalId(String id, ApiStatusEnum propertyStatus, String url, String message);

    /**
     * This overload also records the listId and propertyId for the ad; the three-argument overload
     * below sets only status and message.
     */
    int updatePropertyStatusByPropertyLocalId(int propertyLocalId, ApiStatusEnum propertyStatus, String message, String listId, String propertyId);

    int updatePropertyStatusByPropertyLocalId(int propertyLocalId, ApiStatusEnum propertyStatus, String message);

    LiveData getPropertyListByUserId(String userId);

    AdInfo getPropertyByPropertyLocalId(String propertyId, String userId);

    Integer getDraftCountByUserId(String userId);

    LiveData getDraftCountLiveDataByUserId(String userId);

    Integer getFailurePropertyCountByUserId(String userId);

    LiveData getUploadingPropertyCountByUserId(String userId);

    LiveData getFailedPropertyListByUserId();

    long getLastRowId();
}
