/*
 * Uploads an image's local file to S3 in two steps and reports the outcome on the Images model and
 * through EventBus. pushImageToS3Bucket checks the local file and connectivity, then asks the
 * service for a signed upload for the file name. It parses the reply into an S3SignedResponse and
 * hands it to uploadImageToS3Bucket, which posts a multipart form to the signed URL. doQueueCall
 * decides whether both requests block on the calling thread or are enqueued with
 * BaseNetworkCallBack callbacks; in the queued case the second request starts inside the first
 * callback. Progress arrives through the UploadCallbacks methods, and outcomes go out as
 * AddImageApiEvents carrying the image's unique id as jobId.
 */
package com.talrinia.pm.repository;

import app.upload.S3SignedResponse;

import android.text.TextUtils;

import com.bumptech.glide.load.HttpException;
import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseNetworkCallBack;
import com.talrinia.common.base.BaseViewModel;
import com.talrinia.common.enums.ApiStatusEnum;
import com.talrinia.common.model.api6.Images;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.Logger;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.common.util.StringUtils;
import com.talrinia.common.util.constants.Constants;
import com.talrinia.networking.toblerone.TobleroneService;
import com.talrinia.pm.R;
import com.talrinia.pm.event.AddImageApiEvent;
import com.talrinia.pm.ui.adapters.ProgressRequestBody;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements UploadCallbacks so that each ProgressRequestBody built here can report upload
 * progress back to this object.
 */
public class ImageRepository  implements ProgressRequestBody.UploadCallbacks {

   /**
    * Set by ImageRepository_MembersInjector after the no-argument constructor runs. All four
    * injected fields are null on an instance made with plain new or newInstance(), so no upload
    * method may run before injection.
    */
   @Inject
   TobleroneService tobleroneService;

   @Inject
   NetworkUtils networkUtils;

   @Inject
   PreferenceHandler preferenceHandler;

   @Inject
   UserManager userManager;

   /**
    * Sends the file to S3 with the signed form fields and returns the same imageModel it was
    * given, changed in place. In synchronous mode the status and URL are settled on return. In
    * queued mode the method returns as soon as the call is enqueued and the callback updates
    * imageModel later, so the outcome must be read from the event. Exceptions outside the inner
    * try also mark the model FAILED, for example when s3SignedResponse.getFields() returns null.
    */
   private Images uploadImageToS3Bucket(Images imageModel,File file,
                                                   S3SignedResponse s3SignedResponse,boolean doQueueCall,
                                                   int requestTypeAddEdit, BaseViewModel baseViewModel) {


      try {
         // Appending an empty string turns the id into the text used as the job id in events and
         // in ProgressRequestBody.
         String uniqueId = imageModel.getUniqueId() + "";

         // Built with uniqueId and this repository as its UploadCallbacks target, so its progress
         // reports land in onProgressUpdate below.
         final ProgressRequestBody requestFile =
                 new ProgressRequestBody(uniqueId,file, ImageRepository.this);

         // The file bytes go under the form name "file" with the on-disk file name.
         final MultipartBody.Part body =
                 MultipartBody.Part.createFormData("file", file.getName(), requestFile);

         RequestBody awsAccessKeyFormBody = RequestBody.create(MultipartBody.FORM,
                 s3SignedResponse.getFields().getAwsAccessKeyId());

         RequestBody aclFormBody = RequestBody.create(MultipartBody.FORM,
                 s3SignedResponse.getFields().getAcl());

         RequestBody policyFormBody = RequestBody.create(MultipartBody.FORM,
                 s3SignedResponse.getFields().getPolicy());

         RequestBody signatureFormBody = RequestBody.create(MultipartBody.FORM,
                 s3SignedResponse.getFields().getSignature());

         RequestBody keyFormBody = RequestBody.create(MultipartBody.FORM,
                 s3SignedResponse.getFields().getKey());

         // These keys are the field names of an S3 browser-style POST form, so they must stay
         // spelled exactly as written for the signature to match.
         HashMap<String, RequestBody> hashMap = new HashMap<>();

         hashMap.put("AWSAccessKeyId", awsAccessKeyFormBody);
         hashMap.put("signature", signatureFormBody);
         hashMap.put("acl", aclFormBody);
         hashMap.put("key", keyFormBody);
         hashMap.put("policy", policyFormBody);
         // This is a one-element array so the anonymous callbacks can write to it. In queued mode
         // those writes happen after the check at 210, so the callbacks store the message themselves.
         final String[] message = {null};

         Logger.d("pushImageToS3Bucket"," enque call upload image");
         // With no connection no request is made: the no-internet text is stored, a fail event is
         // posted and the status is set to FAILED.
         if (networkUtils.isConnectedToInternet())
         {
            // The target is the per-response upload URL, not a fixed endpoint.
            Call<ResponseBody> postImageToS3 = tobleroneService.postImageToS3Bucket(hashMap,body, s3SignedResponse.getUploadUrl());
            try {
               if (doQueueCall){
                  postImageToS3.enqueue(new BaseNetworkCallBack<ResponseBody>(baseViewModel, requestTypeAddEdit) {
                     @Override
                     public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                           Logger.d("pushImageToS3Bucket"," postImageToS3Call successfull");

                           // The path, file URL and S3 name must be copied before the check below,
                           // because that check reads the URL set here.
                           imageModel.setResizePath(s3SignedResponse.getPath());
                           imageModel.setUrl(s3SignedResponse.getFileUrl());
                           imageModel.setS3fileName(s3SignedResponse.getFilename());
                           // In queued mode success is announced only after the URL check below.
                           if (!TextUtils.isEmpty(imageModel.getUrl())){
                              imageModel.setApiStatus(ApiStatusEnum.UPLOADED);
                              // imageUploadSuccessTrigger records UPLOADED by job id and posts a
                              // success event that carries the property id.
                              imageUploadSuccessTrigger(imageModel.getPropertyId(),imageModel.getUniqueId(),imageModel.getImageId());
                           }else {
                              message[0] = baseViewModel.getApplication().getString(R.string.STR_UPLOAD_FAILED);
                              imageModel.setApiStatus(ApiStatusEnum.FAILED);
                              // The last argument is the negation of the api8 flag. So when the
                              // flag is true the argument is false, and
                              // imageUploadFailTriggerByImageUniqueId passes its
                              // !isTriggerStatusUpdate test and writes FAILED locally. When the
                              // flag is false it only posts the event.
                              imageUploadFailTriggerByImageUniqueId(uniqueId,"",0,!baseViewModel.getApplication().getResources().getBoolean(R.bool.is_api8_property_management_flow_enabled));
                           }
                        } else {
                           Logger.d("pushImageToS3Bucket"," postImageToS3Call failed");
                           message[0] = baseViewModel.getApplication().getString(R.string.STR_UPLOAD_FAILED);

                           imageUploadFailTriggerByImageUniqueId(uniqueId,"",0,!baseViewModel.getApplication().getResources().getBoolean(R.bool.is_api8_property_management_flow_enabled));

                           imageModel.setApiStatus(ApiStatusEnum.FAILED);
                        }
                        if (!TextUtils.isEmpty(message[0])){
                           imageModel.setResponseMessage(message[0]);
                        }
                     }

                     @Override
                     public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                        // Like the other failure paths, this one sets apiStatus to FAILED.
                        Logger.d("pushImageToS3Bucket"," postImageToS3Call failed");
                        message[0] = baseViewModel.getApplication().getString(R.string.STR_UPLOAD_FAILED);
                        imageModel.setResponseMessage(message[0]);
                        imageModel.setApiStatus(ApiStatusEnum.FAILED);
                        imageUploadFailTriggerByImageUniqueId(uniqueId,"",0,!baseViewModel.getApplication().getResources().getBoolean(R.bool.is_api8_property_management_flow_enabled));
                     }
               });
               }else {
                  // execute() blocks until S3 answers, so this branch must be called from a
                  // background thread, not the Android main thread.
                  Response<ResponseBody> postImageToS3Response = postImageToS3.execute();
                  if (postImageToS3Response.isSuccessful()){

                     Logger.d("pushImageToS3Bucket", " postImageToS3Call successfull");
                     imageModel.setResizePath(s3SignedResponse.getPath());
                     imageModel.setUrl(s3SignedResponse.getFileUrl());
                     imageModel.setS3fileName(s3SignedResponse.getFilename());
                     // Only the synchronous branch also copies the file name into both title
                     // fields.
                     imageModel.setTitle(file.getName());
                     imageModel.setImageTitle(file.getName());


                     // This branch posts no event for either result of the URL check. The caller
                     // learns the outcome only from the returned model's status and message.
                     if (!TextUtils.isEmpty(imageModel.getUrl())) {
                        imageModel.setApiStatus(ApiStatusEnum.UPLOADED);
                     } else {
                        imageModel.setApiStatus(ApiStatusEnum.FAILED);
                        message[0] = baseViewModel.getApplication().getString(R.string.STR_UPLOAD_FAILED);
                     }
                  }else {

                     message[0] = baseViewModel.getApplication().getString(R.string.STR_UPLOAD_FAILED);
                     imageUploadFailTriggerByImageUniqueId(uniqueId,"",0,!baseViewModel.getApplication().getResources().getBoolean(R.bool.is_api8_property_management_flow_enabled));

                     imageModel.setApiStatus(ApiStatusEnum.FAILED);
                  }
               }

            } catch (HttpException e) {
      		Logger.logException(e);
               message[0] = Constants.syncFailureMessageHandling(baseViewModel.getApplication(),e.getMessage());
               imageUploadFailTriggerByImageUniqueId(uniqueId,message[0],0,!baseViewModel.getApplication().getResources().getBoolean(R.bool.is_api8_property_management_flow_enabled));
               imageModel.setApiStatus(ApiStatusEnum.FAILED);
            } catch (IOException e) {
               Logger.logException(e);
               // Any IOException that escapes the HttpException catch, such as a dropped
               // connection during execute(), is reported with the no-internet text.
               message[0] = baseViewModel.getApplication().getString(R.string.NO_INTERNET_CONNECTIVITY);
               imageUploadFailTriggerByImageUniqueId(uniqueId,message[0],0,!baseViewModel.getApplication().getResources().getBoolean(R.bool.is_api8_property_management_flow_enabled));
               imageModel.setApiStatus(ApiStatusEnum.FAILED);
            } catch (Exception e) {
               Logger.logException(e);
               // Remaining exceptions from building, enqueueing or executing the call get a
               // message that syncFailureMessageHandling builds from the exception text.
               message[0] = Constants.syncFailureMessageHandling(baseViewModel.getApplication(),e.getMessage());
               imageUploadFailTriggerByImageUniqueId(uniqueId,message[0],0,!baseViewModel.getApplication().getResources().getBoolean(R.bool.is_api8_property_management_flow_enabled));
               imageModel.setApiStatus(ApiStatusEnum.FAILED);
            }

         }else {
            Logger.d("pushImageToS3Bucket", " post image to S3 failed due to no internet.");
            message[0] = baseViewModel.getApplication().getString(R.string.NO_INTERNET_CONNECTIVITY);
            imageUploadFailTriggerByImageUniqueId(uniqueId,message[0],0,!baseViewModel.getApplication().getResources().getBoolean(R.bool.is_api8_property_management_flow_enabled));
            imageModel.setApiStatus(ApiStatusEnum.FAILED);
         }

         if (!TextUtils.isEmpty(message[0])){
            imageModel.setResponseMessage(message[0]);
         }
      } catch (Exception exception) {
      	Logger.logException(exception);
         imageModel.setApiStatus(ApiStatusEnum.FAILED);
         // The service's synchronous call passes no view model.
         if (baseViewModel != null) {
            imageModel.setResponseMessage(baseViewModel.getApplication().getString(R.string.STR_UPLOAD_FAILED));
            imageUploadFailTriggerByImageUniqueId(imageModel.getUniqueId() + "","",0,!baseViewModel.getApplication().getResources().getBoolean(R.bool.is_api8_property_management_flow_enabled));
         }
      }

      // This is always the caller's own object, whichever branch ran.
      return imageModel;
   }



   /**
    * Entry point. It returns null for a null model; otherwise it returns the same object after
    * whatever synchronous work has finished. If the local path is empty or the file is gone from
    * disk, only the deleted-from-device message is set, with no status change and no event. In
    * queued mode it returns right after enqueueing, before either request completes.
    */
   public Images pushImageToS3Bucket(Images imageModel, BaseViewModel baseViewModel, int requestTypeAddEdit, boolean doQueueCall) {

      Images resultImage = imageModel;
      if (imageModel != null) {

         File uploadingFile = null;
         // This is a one-element array so the anonymous callback can assign to it; the copy onto
         // the model happens once, at the end of this method.
         final String[] response = {null};
         final String uniquieId = imageModel.getUniqueId() + "";


         if (!StringUtils.isNullOrEmpty(imageModel.getPathLocal())) {
            uploadingFile = new File(imageModel.getPathLocal());
         }

         if (uploadingFile != null && uploadingFile.exists()) {

            if (networkUtils.isConnectedToInternet()) {
               /*
                * Before posting the image we get the S3 Signed Response
                * using the file name.
                */

               Logger.d("pushImageToS3Bucket"," tobleroneService " + tobleroneService);
               // Only the file name is sent when asking for the signed upload, not the full local
               // path.
               Call<ResponseBody> postSignedImageGetCall =
                       tobleroneService.getS3SignedUrl(uploadingFile.getName()
                       );
               if (doQueueCall){
                  try {
                     // A copy is needed because uploadingFile is reassigned above, so it is not
                     // effectively final and the anonymous class cannot capture it.
                     File finalUploadingFile = uploadingFile;
                     postSignedImageGetCall.enqueue(new BaseNetworkCallBack<ResponseBody>(baseViewModel, requestTypeAddEdit) {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                           // An unsuccessful response or an empty body ends the flow with a fail
                           // event.
                           if (response.isSuccessful() && response.body() != null){
                              Logger.d("pushImageToS3Bucket", " getS3SignedUrl successfull");

                              S3SignedResponse signedResponse = new S3SignedResponse();
                              try {
                                 // If reading or parsing throws an IOException, a fail event is
                                 // posted and no upload is made.
                                 signedResponse = signedResponse.parseResponse(response.body().string());
                              } catch (IOException e) {
                                 e.printStackTrace();
                                 imageModel.setApiStatus(ApiStatusEnum.FAILED);
                                 imageUploadFailTriggerByImageUniqueId(uniquieId,"",0,!baseViewModel.getApplication().getResources().getBoolean(R.bool.is_api8_property_management_flow_enabled));
                                 return;
                              }

                              // If parseResponse returns null, the upload is skipped with no event
                              // and no status change, here and in the synchronous branch.
                              if (signedResponse != null){
                                 // doQueueCall is still true here, so the upload is enqueued from
                                 // inside this callback and its return value is ignored. The
                                 // outcome arrives only through events and the model's fields.
                                 uploadImageToS3Bucket(imageModel, finalUploadingFile,signedResponse,doQueueCall,requestTypeAddEdit,baseViewModel);
                              }
                           }else {
                              imageModel.setApiStatus(ApiStatusEnum.FAILED);
                              imageUploadFailTriggerByImageUniqueId(uniquieId,"",0,!baseViewModel.getApplication().getResources().getBoolean(R.bool.is_api8_property_management_flow_enabled));
                           }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                           // This path records the failure through the fail event and
                           // updateImageStatusByLocalId with the model's id and imageId; it does
                           // not call setApiStatus on the model.
                           response[0] = baseViewModel.getApplication().getString(R.string.STR_UPLOAD_FAILED);
                           imageUploadFailTriggerByImageUniqueId(uniquieId,"",0,!baseViewModel.getApplication().getResources().getBoolean(R.bool.is_api8_property_management_flow_enabled));
                           updateImageStatusByLocalId(imageModel.getId(), imageModel.getImageId(),ApiStatusEnum.FAILED,"");
                        }
                     });
                  } catch (Exception e) {
                     // Only exceptions thrown while enqueueing reach this catch; they are printed
                     // and the model is left unchanged.
                     e.printStackTrace();
                  }


               }else {
                  try {
                     // Blocking call. On success the body text is parsed and the upload runs
                     // synchronously, and its result is assigned back to resultImage.
                     Response<ResponseBody> getSignedUrlResponse = postSignedImageGetCall.execute();
                     if (getSignedUrlResponse.isSuccessful() && getSignedUrlResponse.body() != null){
                        S3SignedResponse signedResponse = new S3SignedResponse();
                        signedResponse = signedResponse.parseResponse(getSignedUrlResponse.body().string());

                        if (signedResponse != null){
                           resultImage =  uploadImageToS3Bucket(imageModel, uploadingFile,signedResponse,doQueueCall,requestTypeAddEdit,baseViewModel);
                        }
                     }else {
                        response[0] = baseViewModel.getApplication().getString(R.string.STR_UPLOAD_FAILED);
                        imageUploadFailTriggerByImageUniqueId(uniquieId,"",0,!baseViewModel.getApplication().getResources().getBoolean(R.bool.is_api8_property_management_flow_enabled));
                        imageModel.setApiStatus(ApiStatusEnum.FAILED);
                     }
                  } catch (Exception e) {
                     e.printStackTrace();
                     imageModel.setApiStatus(ApiStatusEnum.FAILED);
                     // The service's synchronous call passes no view model.
                     if (baseViewModel != null) {
                        response[0] = baseViewModel.getApplication().getString(R.string.STR_UPLOAD_FAILED);
                        imageUploadFailTriggerByImageUniqueId(uniquieId,"",0,!baseViewModel.getApplication().getResources().getBoolean(R.bool.is_api8_property_management_flow_enabled));
                     }
                  }


               }




            } else {
               // Unlike the missing-file branch, this one marks the model FAILED and posts a fail
               // event with the no-internet text.
               response[0] = baseViewModel.getApplication().getString(R.string.NO_INTERNET_CONNECTIVITY);
               imageUploadFailTriggerByImageUniqueId(uniquieId,response[0],0,!baseViewModel.getApplication().getResources().getBoolean(R.bool.is_api8_property_management_flow_enabled));
               imageModel.setApiStatus(ApiStatusEnum.FAILED);
            }

         } else {
            response[0] = baseViewModel.getApplication().getString(R.string.STR_IMAGE_DELETE_FROM_DEVICE);
         }

         // TextUtils.isEmpty is true for both null and "", so in either case any message already
         // on the model is kept.
         if (!TextUtils.isEmpty(response[0])){
            resultImage.setResponseMessage(response[0]);
         }

      }

      return resultImage;
   }

   public void delete(final Images note){
   
   }

   public void updateImageStatusAndS3UrlByLocalId(int imageLocalId, String imageId, final String s3fileName, String bucketName, String url, String resizedPath, final ApiStatusEnum status, String statusMessage){
    
   }

   public void updateImageStatusByLocalId(int imageUniqueId, String imageId, final ApiStatusEnum status, String statusMessage){

   }

   public void updateImageStatusByJobId(String jobId, String imageId, final ApiStatusEnum status, String statusMessage){

   }

   public void insert(List<Images> imagesList) {
   }

   @Override
   public void onFinish() {
      // Part of UploadCallbacks; it only logs.
      Logger.e("imagefinished","100");
   }

   /**
    * Forwards only the exact percentages 20, 50, 70, 90 and 99 as progress events; every other
    * value is just logged. So if the reports jump from 48 to 52, no 50 event is sent, and 100 is
    * never forwarded.
    */
   @Override
   public void onProgressUpdate(String jobId,int percentage) {

      Logger.e("imageprogress",""+percentage);
      switch (percentage)
      {
         case 20:
         {
            imageProgressUpdater(jobId,percentage);
            break;
         }
         case 50:
         {
            imageProgressUpdater(jobId,percentage);
            break;
         }

         case 70:
         {
            imageProgressUpdater(jobId,percentage);
            break;
         }

         case 90:
         {
            imageProgressUpdater(jobId,percentage);
            break;
         }

         case 99:
         {
            imageProgressUpdater(jobId,percentage);
            break;
         }

      }
   }

   @Override
   public void onError() {
      // Part of UploadCallbacks; it only logs and posts no fail event.
      Logger.e("imageerror","override");
   }

   /**
    * Posts an AddImageApiEvent that is not successful and is marked in progress. jobId is its only
    * field that ties it to a particular upload.
    */
   public void imageProgressUpdater(String jobId, int progress)
   {
      Logger.e("imageProgressUpdater",progress+" in");
      AddImageApiEvent addImageApiEvent = new AddImageApiEvent();
      addImageApiEvent.setSuccess(false);
      addImageApiEvent.setInProgress(true);
      addImageApiEvent.setProgress(progress);
      addImageApiEvent.setJobId(jobId);
      EventBus.getDefault().post(addImageApiEvent);
   }

   /**
    * When isTriggerStatusUpdate is false, first writes FAILED locally by the numeric form of
    * jobId, then posts a failure event with the given message and code. Every caller here passes 0
    * as httpCode and either "" or a user-facing message.
    */
   public void imageUploadFailTriggerByImageUniqueId(String jobId, String errorMessage, int httpCode, boolean isTriggerStatusUpdate)
   {
      if (!isTriggerStatusUpdate) {
         // jobId holds the unique id as text and is turned back into an int here, with 0 as the
         // second argument to StringUtils.toInt.
         updateImageStatusByLocalId(StringUtils.toInt(jobId,0),null,ApiStatusEnum.FAILED,errorMessage);
      }

      AddImageApiEvent addImageApiEvent = new AddImageApiEvent();
      addImageApiEvent.setSuccess(false);
      addImageApiEvent.setStatusCode(httpCode);
      addImageApiEvent.setMessage(errorMessage);
      addImageApiEvent.setJobId(jobId);
      EventBus.getDefault().post(addImageApiEvent);
   }

   /**
    * Records UPLOADED against the job id, then posts a success event with status 200 and the
    * property id. Only the queued upload path calls it.
    */
   public void imageUploadSuccessTrigger(String localPropertyId,String jobId,String imageId)
   {
      updateImageStatusByJobId(jobId,imageId,ApiStatusEnum.UPLOADED,"");
      AddImageApiEvent addImageApiEvent = new AddImageApiEvent();
      addImageApiEvent.setSuccess(true);
      addImageApiEvent.setStatusCode(200);
      addImageApiEvent.setMessage("success");
      addImageApiEvent.setPropertyId(localPropertyId);
      addImageApiEvent.setJobId(jobId);
      EventBus.getDefault().post(addImageApiEvent);
      Logger.e("imageUploadSuccessTrigger","in");
   }

}
