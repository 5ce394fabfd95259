/*
 * Declares the image-upload operations a concrete repository must supply: deleting one or many
 * images, getting pre-signed items for an image or asset image by index, pushing an image to S3
 * with one of those items, and uploading ad or asset images. The PreSignedItem lists returned by
 * uploadImage and uploadAssetImage match the input that pushImageToS3 takes.
 */
package com.talrinia.pm.repository

import android.app.Application

import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.api6.Images
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.util.NetworkUtils
import com.talrinia.networking.models.legion.PreSignedItem

/**
 * networkUtils and application are plain constructor parameters, not properties, so this class
 * does not keep them after construction.
 */
abstract class MediaUploadRepositoryImpl(networkUtils: NetworkUtils, application: Application){
    abstract fun deleteImage(images: Images)
    abstract fun deleteImages(imagesList: List<Images>, offset: Int): Boolean
    abstract fun uploadImage(imageIndex: Int, images: Images): List<PreSignedItem>
    abstract fun pushImageToS3(preSignedItem: PreSignedItem, images: Images, inOrder:Boolean): Images?
    abstract fun uploadAdImages(images: Images): Images?
    abstract fun uploadAssetImages(images: Images): Images?
    abstract suspend fun uploadAssetImagesSuspended(images: Images,assetId: String): ApiResult<Images>
    /**
     * This overload is chosen by its AdInfo argument and returns Boolean; passing Images picks the
     * blocking variant that returns Images?.
     */
    abstract suspend fun uploadAdImages(adCreateRequest: AdInfo): Boolean
    abstract fun uploadAssetImage(imageIndex: Int, images: Images): List<PreSignedItem>
}
