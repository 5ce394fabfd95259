/*
 * Declares data access for ad images keyed by property, local id or job id: inserting, updating
 * and deleting rows, changing upload status together with S3 key, bucket and region details, and
 * querying lists or LiveData of images to upload, delete or show.
 */
package com.talrinia.pm.dao;

import androidx.lifecycle.LiveData;

import com.talrinia.common.enums.ApiStatusEnum;
import com.talrinia.common.model.api6.Images;

import java.util.List;

public interface AdImagesDao {

    long insert(Images imageInfo);

    void insert(List<Images> images);

    void update(Images... imageInfos);

    void delete(Images... imageInfo);


    void deleteByPropertyId(String id);


    int updateImageStatusByLocalId(int id, String localId, ApiStatusEnum status, String errorReason);

    /**
     * Seven String arguments sit between the int id and the status, so callers must keep their
     * exact order; a swap still compiles.
     */
    int updateImageStatusAndS3UrlByLocalId(int id, String remoteImageId, String s3ImageId, String key, String bucket, String region, ApiStatusEnum status, String errorReason);

    /**
     * Returns a raw LiveData, so observers receive Object values and must cast them.
     */
    LiveData getImagesLiveDataByPropertyId(String entityId);

    void updateMainImage(int id, Boolean mainImage);

    int updateImageStatusByJobId(String mediaUrl, String propertyId, ApiStatusEnum imageStatus, String errorMessage);

    int updateImageStatusAndUrlByJobId(String mediaUrl, String s3MediaUrl, String propertyId, String key, ApiStatusEnum imageStatus, String errorMessage);

    int updateImageByLocalId(int id, ApiStatusEnum imageStatus, String mediaUrl, String errorMessage);

    void deleteByImageId(String jobId);

    void deleteByJobId(String propertyId);


    List<Images> getPropertyImagesToUpload(String propertyId);

    List<Images> getPropertyImagesToDelete(String propertyId);

    List<Images> getImagesListByPropertyId(String propertyId);

    List<Images> getImagesExceptFailedUploadedByPropertyIdLocal(String propertyId);

    List<Images> getImagesListByPropertyIdLocal(String propertyId);

    LiveData getPropertyImagesLiveData(String propertyId);

    /**
     * Takes the status as a String, not ApiStatusEnum as the update methods do.
     */
    List<Images> getImagesListByStatus(String uploadStatus, int limit);
}
