/*
 * Runs as an Android foreground service that uploads queued property ads and their images, reports
 * progress and results through notifications, and may schedule a retry alarm. The static intent
 * builders put property ids, a list of ad payloads, a single payload or a retry count into the
 * start intent. onStartCommand merges these into propertyInfoArrayList and, when no batch is
 * running, goes foreground and starts one worker thread. For each entry the worker pushes pending
 * images to S3, then submits the ad through the repository and records success or failure.
 * propertyInfoArrayList, isProcessing and mCurrentUploadingProperty are shared between the main
 * thread and that worker.
 */
package com.talrinia.pm.service;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.talrinia.common.UserManager;
import com.talrinia.common.enums.ApiStatusEnum;
import com.talrinia.common.model.api6.Images;
import com.talrinia.common.model.ui.AdInfo;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.AdInfoHelper;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.Logger;
import com.talrinia.networking.models.legion.PreSignedItem;
import com.talrinia.pm.R;
import com.talrinia.pm.broadcastreceiver.PropertyUploadReceiver;
import com.talrinia.pm.enums.AddPropertyStatusEnum;
import com.talrinia.pm.repository.ImageRepository;
import com.talrinia.pm.repository.MyPropertiesRepository;
import com.talrinia.pm.ui.activity.AddPropertyActivity;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * This Service is responsible for making asynchronous calls for add/Edit listing + image upload.
 */
public class PropertyUploadServiceBase extends BaseService {

    /**
     * The channel id used both when the channel is registered and by every notification builder
     * here, so both must keep the same value.
     */
    private static final String CHANNEL_DEFAULT_IMPORTANCE = "property_upload_notification";
    public static final String SCREEN_NAME_MY_PROPERTIES = "my_properties";
    public static final String SCREEN_NAME_DRAFTS = "drafts";
    /**
     * Key for the integer id list that onStartCommand merges into the batch; both id-based
     * newIntent builders write it.
     */
    private static final String EXTRA_PROPERTY_IDS = "extra_property_ids";
    private static final String EXTRA_PROPERTY_INFO = "extra_property_info";
    private static final String EXTRA_SCREEN_NAME = "screen_name";
    private static final String EXTRA_ACTIVATE_PROPERTY = "acivate_property";
    /**
     * The ongoing progress notification and the completion notification use different ids, so
     * cancelling the ongoing one in stopService leaves the result visible.
     */
    private static final int ONGOING_NOTIFICATION_ID = 11;
    private static final int JOB_COMPLETE_NOTIFICATION_ID = 12;
    private static final String TAG = PropertyUploadServiceBase.class.getName();

    /**
     * The worker started by onStartCommand, kept so stopService can interrupt it.
     */
    private Thread mThread;
    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mNotificationBuilder;
    private RemoteViews mNotificationLayout, mNotificationLayoutExpanded;
    /**
     * Ids already added to the batch, used to skip duplicates when the service is started again
     * with overlapping ids.
     */
    private List<Integer> mPropertyIdsList = new ArrayList<>();
    /**
     * One-based position of the property being uploaded; the progress bar shows it minus one while
     * that property is in flight and the full value once it succeeds.
     */
    private int mCurrentUploadingProperty = 1;
    /**
     * Written by the worker in stopService and read on the main thread in onStartCommand; volatile
     * lets the main thread see the reset once a batch ends.
     */
    private volatile boolean isProcessing;
    public MyPropertiesRepository myPropertiesRepository;
    /**
     * Retry delays in seconds, which setAlarmForPropertyUpload turns into milliseconds.
     */
    private long mFirstRetryTime = 30;
    private long mSecondRetryTime = 60;
    /**
     * Taken from the start intent and passed back into the retry alarm; a value of 1 selects the
     * first delay, and any other value selects the second.
     */
    private long retryCount = 1;
    /**
     * Set only when the start intent carries the flag, so a start without it keeps the previous
     * value.
     */
    private boolean reactivateDraftProperty;
    List<PreSignedItem> preSignedUrlsList;
    PreferenceHandler preferenceHandler;
    UserManager userRepository;
    /**
     * A copy-on-write list lets onStartCommand append entries while the worker reads them by index
     * and size without a ConcurrentModificationException.
     */
    private List<AdInfo> propertyInfoArrayList = new CopyOnWriteArrayList<>();
    ImageRepository imageRepository;

    public MyPropertiesRepository getMyPropertiesRepository() {
        return myPropertiesRepository;
    }

    /**
     * Cancels the pending property upload retry alarm.
     */
    private void cancelAlarmForPropertyUpload() {

        // Receiver class and request code 0 must match setAlarmForPropertyUpload so both resolve
        // to the same PendingIntent; PendingIntent matching ignores extras, so the retry count
        // stored there does not matter.
        Intent intent = new Intent(this, getPropertyUploadRecieverClass());

        PendingIntent pendingIntent = PendingIntent.getBroadcast(PropertyUploadServiceBase.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

        // Drops a retry that is still scheduled, so it cannot fire while a fresh batch is already
        // running.
        alarmManager.cancel(pendingIntent);

    }

    /**
     * Legacy accessor for the properties repository.
     *
     * @return repository used by the application
     */
    public MyPropertiesRepository getMyPropertiesRepositoryLegacy() {
        return myPropertiesRepository;
    }

    /**
     * Returns the receiver targeted by the upload retry alarm.
     *
     * @return receiver class used for retry alarms
     */
    public Class<? extends PropertyUploadReceiver> getPropertyUploadRecieverClass() {
        // Public and non-final, so a subclass can point the retry alarm at its own receiver; the
        // cancel and set paths both read it.
        return PropertyUploadReceiver.class;
    }

    /**
     * Creates the service intent used to start a batch property upload.
     *
     * @param context       caller context
     * @param propertyInfo  property payload to upload
     * @param isRegAProperty whether the payload is for RegA
     * @param cls           concrete service class
     * @param isPropertyActive whether the property should be activated after upload
     * @return configured service intent
     */
    public static Intent getIntent(Application context, ArrayList<AdInfo> propertyInfo, boolean isRegAProperty, Class<? extends PropertyUploadServiceBase> cls, boolean isPropertyActive) {
        // Delegates to the list-based newIntent, which stores the whole list under
        // EXTRA_PROPERTY_INFO.
        return newIntent(context, propertyInfo, isRegAProperty, cls, isPropertyActive);
    }

    /**
     * Creates the service intent used to start property upload for RegA listings.
     *
     * @param context       caller context
     * @param propertyInfo  property payload to upload
     * @param isRegAProperty whether the payload is for RegA
     * @param cls           concrete service class
     * @param isPropertyActive whether the property should be activated after upload
     * @return configured service intent
     */
    public static Intent getIntentRega(Application context, ArrayList<AdInfo> propertyInfo, boolean isRegAProperty, Class<? extends PropertyUploadServiceBase> cls, boolean isPropertyActive) {
        // Delegates to newIntentRega, which writes only the first payload.
        return newIntentRega(context, propertyInfo, isRegAProperty, cls, isPropertyActive);
    }

    @TargetApi(26)
    private NotificationChannel createNotificationChannel(String type, String channelName, String channelDescription) {

        // IMPORTANCE_DEFAULT applies at channel level; on Android 8 and later it governs the
        // channel's behaviour, whatever priority the builders set.
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel channel = new NotificationChannel(type, channelName, importance);
        channel.setDescription(channelDescription);
        return channel;
    }

    /**
     * Builds the shared foreground notification used while upload work is in progress.
     */
    private void setupNotification() {
        // Tapping the ongoing notification opens AddPropertyActivity on the drafts screen.
        Intent notificationIntent = newIntent(this, SCREEN_NAME_DRAFTS, AddPropertyActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent contentPendingIntent;
        // Android 12 and later require an explicit mutability flag on PendingIntents, so
        // FLAG_IMMUTABLE is added only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            contentPendingIntent = PendingIntent.getActivity(this, 0,
                    notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            contentPendingIntent = PendingIntent.getActivity(this, 0,
                    notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // Both RemoteViews are kept in fields because updateNotification writes progress into them
        // and reposts this same builder.
        mNotificationBuilder = new NotificationCompat.Builder(this, CHANNEL_DEFAULT_IMPORTANCE);
        mNotificationLayout = new RemoteViews(this.getPackageName(), R.layout.property_upload_custom_notification);
        mNotificationLayoutExpanded = new RemoteViews(this.getPackageName(), R.layout.property_upload_custom_big_notification);
        mNotificationBuilder
                .setSmallIcon(R.drawable.ic_notification_small)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(mNotificationLayout)
                .setCustomBigContentView(mNotificationLayoutExpanded)
                .setPriority(NotificationCompat.PRIORITY_HIGH).setContentIntent(contentPendingIntent);

        // On Android 8 and later a notification posted to an unregistered channel is not shown, so
        // the channel is registered before anything is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.STR_NOTIFICATION_CHANNEL_NAME);
            String description = getString(R.string.STR_NOTIFICATION_CHANNEL_DESC);

            NotificationChannel channel = createNotificationChannel(CHANNEL_DEFAULT_IMPORTANCE, name.toString(), description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

    }

    /**
     * Displays the terminal notification once a batch upload finishes.
     *
     * @param successCount successful uploads
     * @param totalCount   total uploads processed
     */
    private void showJobCompleteNotification(int successCount, int totalCount) {

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, CHANNEL_DEFAULT_IMPORTANCE);

        String title, text;
        // Only a fully successful batch counts as completed: with 2 of 3 uploaded the failure
        // title, the plural failure text and the drafts screen are used.
        boolean isSuccessfullyCompleted = successCount == totalCount;
        Intent notificationIntent;
        if (isSuccessfullyCompleted) {
            title = getString(R.string.STR_UPLOAD_COMPLETED);
            text = totalCount == 1 ? getString(R.string.STR_UPLOADED_PROPERTY) : getString(R.string.STR_UPLOADED_ALL_PROPERTIES);
            // On success the notification leads to the my-properties screen, where the uploaded
            // listings appear.
            notificationIntent = newIntent(this, SCREEN_NAME_MY_PROPERTIES, AddPropertyActivity.class);

        } else {
            title = getString(R.string.STR_UPLOAD_FAILED);
            // On failure it leads to the drafts screen, where the failed entries remain.
            notificationIntent = newIntent(this, SCREEN_NAME_DRAFTS, AddPropertyActivity.class);
            text = totalCount == 1 ? getString(R.string.STR_UPLOAD_FAILED_PROPERTY) : getString(R.string.STR_UPLOAD_FAILED_SOME_PROPERTIES);

        }

        // setFlags replaces the flags newIntent added, leaving CLEAR_TOP with SINGLE_TOP.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent contentPendingIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        notificationBuilder.setContentTitle(title)
                .setContentText(text);
        notificationBuilder
                .setSmallIcon(R.drawable.ic_notification_small)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true).setContentIntent(contentPendingIntent);
        // The retry action reuses the content intent, so both open the drafts screen.
        if (!isSuccessfullyCompleted) {
            notificationBuilder.addAction(0, getString(R.string.STR_TRY_AGAIN), contentPendingIntent);
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Posted under its own id with auto-cancel, so it outlives the ongoing notification
            // that stopService removes.
            notificationManager.notify(JOB_COMPLETE_NOTIFICATION_ID, notificationBuilder.build());
        }
    }

    /**
     * Runs the provided work on a background thread and stops the service cleanly on failure.
     *
     * @param runnable background task
     * @return the started thread
     */
    private Thread startBackgroundThread(Runnable runnable) {

        // Wraps the work so that any exception ends the batch instead of leaving the service in
        // the foreground with isProcessing stuck at true.
        Thread bookingThread = new Thread() {
            public void run() {
                try {
                    runnable.run();
                } catch (Exception e) {
                    // The exception is reported to Crashlytics before the failure is shown.
                    Logger.logCrashlyticsException(e);
                    // After a crash every entry is reported as failed (0 of size); nothing is
                    // shown when the batch was empty.
                    if (propertyInfoArrayList.size() > 0) {
                        showJobCompleteNotification(0, propertyInfoArrayList.size());
                    }
                    // Resets isProcessing and removes the ongoing notification, so the next start
                    // can begin a new batch.
                    stopService();
                }
            }
        };
        bookingThread.start();
        return bookingThread;
    }

    private void stopService() {
        // Cleared first, so an onStartCommand that arrives while the service is stopping starts a
        // new batch instead of only refreshing the notification.
        isProcessing = false;
        // true removes the foreground notification; cancelling ONGOING_NOTIFICATION_ID also
        // removes it if it was reposted through updateNotification.
        stopForeground(true);
        if (mNotificationManager != null) {
            mNotificationManager.cancel(ONGOING_NOTIFICATION_ID);
        }
        if (mThread != null) {
            // When the worker itself calls stopService this only sets its own interrupt flag.
            mThread.interrupt();
        }
        // Stops the service regardless of how many start requests it has received.
        stopSelf();
    }

    private void updateImagesDetailsAndStatus(List<Images> images, ApiStatusEnum status) {
        for (Images image : images) {
            // Uploaded images are stored with an empty local path and keep UPLOADED; all other
            // images keep their local path and take the given status.
            if (image.getApiStatus().equals(ApiStatusEnum.UPLOADED)) {
                imageRepository.updateImageStatusAndS3UrlByLocalId(image.getId(), image.getImageId(), image.getUrl(), "", image.getS3fileName(), image.getResizePath(), ApiStatusEnum.UPLOADED, "");
            } else {
                imageRepository.updateImageStatusAndS3UrlByLocalId(image.getId(), image.getImageId(), image.getUrl(), image.getPathLocal(), image.getS3fileName(), image.getResizePath(), status, "");
            }
        }
    }

    private void updateImagesStatus(List<Images> images, ApiStatusEnum status) {
        for (Images image : images) {
            // Persists the status only for images that are not yet uploaded, leaving uploaded rows
            // as they are.
            if (!image.getApiStatus().equals(ApiStatusEnum.UPLOADED)) {
                imageRepository.updateImageStatusByLocalId(image.getId(), image.getImageId(), status, "");
            }
        }
    }

    private void updateImagesStatusAPIv(List<Images> images, ApiStatusEnum status) {
        for (Images image : images) {
            if (!image.getApiStatus().equals(ApiStatusEnum.UPLOADED)) {
                // Changes only the in-memory objects; nothing is written to the repository.
                image.setApiStatus(status);
            }
        }
    }

    /**
     * Refreshes both notification layouts with current upload progress.
     *
     * @param max           max progress count
     * @param currentValue  current completed progress count
     * @param title         notification title
     * @param description   notification description
     * @param propertyCount current property count label
     * @param imageCount    current image count label
     */
    private void updateNotification(int max, int currentValue, String title, String description, String propertyCount, String imageCount) {

        // Both layouts are created in setupNotification; before that call this method does
        // nothing.
        if (mNotificationLayout != null && mNotificationLayoutExpanded != null) {
            mNotificationLayout.setTextViewText(R.id.tv_notification_title, title);
            mNotificationLayoutExpanded.setTextViewText(R.id.tv_notification_title, title);
            // With max 0 only the collapsed layout's bar is hidden; otherwise both bars show
            // currentValue out of max, e.g. 1 of 3.
            if (max == 0) {
                mNotificationLayout.setViewVisibility(R.id.property_upload_progress, View.GONE);
            } else {
                mNotificationLayout.setProgressBar(R.id.property_upload_progress, max, currentValue, false);
                mNotificationLayoutExpanded.setProgressBar(R.id.property_upload_progress, max, currentValue, false);
            }
            // An empty string keeps the earlier label, but a single space is not empty and
            // overwrites it; the batch loop passes " " to clear the image count.
            if (!TextUtils.isEmpty(propertyCount)) {
                mNotificationLayout.setTextViewText(R.id.tv_property_upload_count, propertyCount);
                mNotificationLayoutExpanded.setTextViewText(R.id.tv_property_upload_count, propertyCount);
            }
            // The image count and the description exist only in the expanded layout.
            if (!TextUtils.isEmpty(imageCount)) {
                mNotificationLayoutExpanded.setTextViewText(R.id.tv_property_upload_image_count, imageCount);
            }
            if (!TextUtils.isEmpty(description)) {
                mNotificationLayoutExpanded.setTextViewText(R.id.tv_notification_description, description);
            }
            if (mNotificationManager != null && mNotificationBuilder != null) {
                mNotificationManager.notify(ONGOING_NOTIFICATION_ID, mNotificationBuilder.build());
            }
        }

    }
    private String getPropertyCountText() {
        // Fills the format with the one-based position and the batch size, e.g. 2 and 3 for the
        // second of three; Locale.US fixes the digit style.
        return String.format(Locale.US, getString(R.string.STR_PROPERTY_UPLOAD_COUNT), mCurrentUploadingProperty, propertyInfoArrayList.size());
    }
    private String getPropertyImageCountText(int uploadedImageCount, int totalImageCount) {
        return String.format(Locale.US, getString(R.string.STR_PROCESSING_IMAGE), uploadedImageCount, totalImageCount);
    }
    /**
     * Counts only images whose status is UPLOADED; the image loop starts from this total.
     */
    private int getUploadedImageCount(List<Images> images) {
        int totalImages = 0;
        for (Images image: images){
            if(image.getApiStatus().equals(ApiStatusEnum.UPLOADED)){
                totalImages++;
            }
        }
        return totalImages;
    }

    /**
     * Uploads the pending images of a property to the S3 bucket.
     *
     * @param adInfo    ad payload being processed
     * @param imageList pending image list for the current API call
     * @return true when all images are uploaded successfully
     */
    private boolean uploadPropertyImagesToblerone(AdInfo adInfo, List<Images> imageList) {

             int imagesUploaded = 0;
            // Images are pushed only while the ad's api name is ADD_IMAGES_API; the batch loop
            // sets that name right before calling. For any other name imagesUploaded stays 0, so
            // the method succeeds only for an empty list.
            if ( adInfo.getApiName().equals(AddPropertyStatusEnum.ADD_IMAGES_API.getValue())) {
                 imagesUploaded = getUploadedImageCount(imageList);
                 // counts every attempted image, successful or not, for the progress label
                 int imagesProcessed = imagesUploaded;
                 for (int i = 0; i < imageList.size(); i++) {
                     // Only images with no URL and not yet uploaded are pushed; an image that
                     // already has a URL but is not UPLOADED is neither pushed nor counted, so the
                     // final total cannot reach the list size.
                     if(imageList.get(i).getUrl() == null && !imageList.get(i).getApiStatus().equals(ApiStatusEnum.UPLOADED)) {
                         updateNotification(propertyInfoArrayList.size(), mCurrentUploadingProperty - 1, getString(R.string.STR_UPLOAD_IN_PROGRESS), adInfo.getTitle(Configuration.getLanguageEnum(preferenceHandler).getValue()), getPropertyCountText(), getPropertyImageCountText(++imagesProcessed, imageList.size()));
                         // Marked UPLOADING before the push, so the image reads as in flight until
                         // the returned object replaces it.
                         imageList.get(i).setApiStatus(ApiStatusEnum.UPLOADING);
                         // The object returned from the push replaces the list entry, and its
                         // status decides the result.
                         imageList.set(i, imageRepository.pushImageToS3Bucket(imageList.get(i), null, 0, false));
                         // Example: 4 images, 1 already uploaded and 3 pushed, 2 of which succeed,
                         // gives imagesUploaded 3 against size 4, so the method returns false.
                         if (imageList.get(i).getApiStatus().equals(ApiStatusEnum.UPLOADED)) {
                             imagesUploaded++;
                             imageList.get(i).setApiStatus(ApiStatusEnum.UPLOADED);
                         } else {
                             // The failing image's message is copied onto the ad, but a shortfall
                             // overwrites it below with the generic failure text.
                             adInfo.setResponseMessage(imageList.get(i).getResponseMessage());
                             imageList.get(i).setApiStatus(ApiStatusEnum.FAILED);
                         }
                     }
                 }
            }

         // An empty list gives 0 == 0, so an ad with no pending images counts as successful.
         boolean uploadFinish = imagesUploaded == imageList.size();
         if (!uploadFinish) {
             adInfo.setResponseMessage(this.getResources().getString(R.string.STR_UPLOAD_FAILED));
         }
         return uploadFinish;
    }

    /**
     * Uploads the ad payload itself when its add/update API has not completed yet.
     *
     * @param index        property position in the queue
     * @param isRegAProperty whether the draft property is being reactivated
     * @return true when the ad API state reaches uploaded
     */
    private boolean uploadPropertyToblerone(int index, boolean isRegAProperty) {
        AdInfo adInfo = propertyInfoArrayList.get(index);
            // The ad is sent when its api name is ADD_PROPERTY_API or it has no property id yet;
            // the batch loop sets that name before calling, so from there the request is always
            // made.
            if (adInfo.getApiName().equals(AddPropertyStatusEnum.ADD_PROPERTY_API.getValue()) || TextUtils.isEmpty(adInfo.getPropertyId())) {
                // The repository returns a new AdInfo that carries the server result.
                AdInfo updatedAdInfo = (AdInfo) getMyPropertiesRepository().addUpdatePropertyRequestToblerone(getApplication().getApplicationContext(), adInfo, isRegAProperty);
                // Stored back at the same index, so the later steps in the loop (reactivation,
                // triggers, deleting images) read the updated entry and its property id.
                propertyInfoArrayList.set(index, updatedAdInfo);
                // Any status other than UPLOADED, including QUOTA_INSUFFICIENT, counts as a
                // failure.
                if(!updatedAdInfo.getApiStatus().equals(ApiStatusEnum.UPLOADED)){
                   return false;
                }
            }
        return true;
    }

    /**
     * Builds an intent for a multi-property upload batch.
     *
     * @param context              caller context
     * @param propertyInfo         property payloads
     * @param isRegAProperty       whether the payloads belong to RegA
     * @param propertyUploadService concrete service class
     * @param isActivateProperty   whether the uploaded property should be reactivated
     * @return configured service intent
     */
    public static Intent newIntent(Context context, ArrayList<AdInfo> propertyInfo, boolean isRegAProperty, Class<? extends PropertyUploadServiceBase> propertyUploadService, boolean isActivateProperty) {
        Intent intent = new Intent(context, propertyUploadService);
        // Read back in onStartCommand, which replaces the batch with this list when idle or
        // appends new entries when busy.
        intent.putParcelableArrayListExtra(EXTRA_PROPERTY_INFO, propertyInfo);
        intent.putExtra(EXTRA_ACTIVATE_PROPERTY, isActivateProperty);
        return intent;
    }

    /**
     * Builds an intent for a single property upload request.
     *
     * @param context      caller context
     * @param propertyId   property identifier
     * @param serviceClass concrete service class
     * @return configured service intent
     */
    public static Intent newIntent(Context context, int propertyId, Class<? extends PropertyUploadServiceBase> serviceClass) {
        Intent intent = new Intent(context, serviceClass);
        // Wraps the single id in a list under the same key as the multi-id builder, so
        // onStartCommand merges both the same way.
        List<Integer> propertyResponseTimes = new ArrayList<>(Collections.singletonList(propertyId));
        intent.putIntegerArrayListExtra(EXTRA_PROPERTY_IDS,
                new ArrayList<>(propertyResponseTimes));
        return intent;
    }

    /**
     * Builds an intent for several property upload requests.
     *
     * @param context               caller context
     * @param propertyIds           property identifiers
     * @param propertyUploadService concrete service class
     * @return configured service intent
     */
    public static Intent newIntent(Context context, ArrayList<Integer> propertyIds, Class<? extends PropertyUploadServiceBase> propertyUploadService) {
        Intent intent = new Intent(context, propertyUploadService);
        // Ids already in the batch are skipped on arrival, so repeated ids are harmless.
        intent.putIntegerArrayListExtra(EXTRA_PROPERTY_IDS, propertyIds);
        return intent;
    }

    /**
     * Builds an intent for the RegA single-property upload flow.
     *
     * @param context              caller context
     * @param propertyInfo         property payloads
     * @param isRegAProperty       whether the payload belongs to RegA
     * @param propertyUploadService concrete service class
     * @param isActivateProperty   whether the uploaded property should be reactivated
     * @return configured service intent
     */
    public static Intent newIntentRega(Context context, ArrayList<AdInfo> propertyInfo, boolean isRegAProperty, Class<? extends PropertyUploadServiceBase> propertyUploadService, boolean isActivateProperty) {
        Intent intent = new Intent(context, propertyUploadService);
        // Only the first payload is written, through AdInfoHelper; an empty list throws
        // IndexOutOfBoundsException. onStartCommand reads it back when the batch is still empty.
        AdInfoHelper.writeToIntent(intent, propertyInfo.get(0));
        intent.putExtra(EXTRA_ACTIVATE_PROPERTY, isActivateProperty);
        return intent;
    }

    public static Intent newIntent(Context context, long retryCount, Class<? extends PropertyUploadServiceBase> propertyUploadService) {
        Intent intent = new Intent(context, propertyUploadService);
        // The same literal key is written by setAlarmForPropertyUpload and read by onStartCommand,
        // so the three must agree.
        intent.putExtra("extra_property_upload_retry_count", retryCount);
        return intent;
    }

    private void setAlarmForPropertyUpload(long secondsAfterAlarm, long retryCount) {

        // The retry count travels in the broadcast; the receiver class comes from the overridable
        // getter.
        Intent intent = new Intent(this, getPropertyUploadRecieverClass());
        intent.putExtra("extra_property_upload_retry_count", retryCount);

        // Request code 0 and FLAG_UPDATE_CURRENT mean each call replaces the previous retry
        // intent, so at most one retry alarm is pending.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(PropertyUploadServiceBase.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // RTC_WAKEUP counts wall-clock time and wakes the device; 30 seconds becomes now plus
        // 30000 ms. On Android 4.4 and later set() is inexact, so the alarm may fire late.
        alarmManager.set(
                AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + (secondsAfterAlarm * 1000), pendingIntent);
    }

    /**
     * Builds the activity intent that notifications open; the screen name tells
     * AddPropertyActivity which list to show.
     */
    public static Intent newIntent(Context context, String mScreenName, Class<?> destinationClass) {

        Intent intent = new Intent(context, destinationClass);
        // NEW_TASK allows the activity to start from a non-activity context such as this service.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_SCREEN_NAME, mScreenName);
        intent.putExtras(bundle);
        return intent;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Removes a completion notification left by an earlier batch, so it does not appear beside
        // new progress.
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancel(JOB_COMPLETE_NOTIFICATION_ID);
        setupNotification();
        if (mNotificationBuilder != null) {
            // Goes foreground as soon as the service is created, before onStartCommand runs.
            startForeground(ONGOING_NOTIFICATION_ID, mNotificationBuilder.build());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private boolean isInCurrentBatch(AdInfo adInfo) {
        for (AdInfo queued : propertyInfoArrayList) {
            // Matches on a non-zero id; entries with id 0 never match, so they are always
            // appended.
            if (queued != null && queued.getId() != 0 && queued.getId() == adInfo.getId()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent != null && intent.hasExtra(EXTRA_PROPERTY_IDS)) {
            // Ids are merged without duplicates across repeated starts while the service is alive;
            // each new id's ad, with its images, is read from the device into the batch.
            for (Integer propertyId : intent.getIntegerArrayListExtra(EXTRA_PROPERTY_IDS)) {
                if (!mPropertyIdsList.contains(propertyId)) {
                    mPropertyIdsList.add(propertyId);
                    propertyInfoArrayList.add(getMyPropertiesRepository().getPropertyInfoWithImagesLocal(String.valueOf(propertyId), userRepository.getUserId()));
                }
            }
        }
        // A start from the retry path carries the attempt number that the next alarm will reuse.
        if (intent != null && intent.hasExtra("extra_property_upload_retry_count")) {
            retryCount = intent.getLongExtra("extra_property_upload_retry_count", 1);
        }
        if (intent != null && intent.hasExtra(EXTRA_PROPERTY_INFO)) {
            ArrayList<AdInfo> newPropertyInfoList = intent.getParcelableArrayListExtra(EXTRA_PROPERTY_INFO);
            if (!isProcessing) {
                // A new property list replaces the current one only when no batch is running.
                propertyInfoArrayList = new CopyOnWriteArrayList<>(newPropertyInfoList);
            } else if (newPropertyInfoList != null) {
                // While a batch runs, properties not yet in it are appended instead, so a running
                // loop keeps its own entries and, as it re-reads the size on every pass, also
                // uploads the new ones.
                for (AdInfo newPropertyInfo : newPropertyInfoList) {
                    if (newPropertyInfo != null && !isInCurrentBatch(newPropertyInfo)) {
                        propertyInfoArrayList.add(newPropertyInfo);
                    }
                }
            }
        }
        // Any non-null intent that reaches here with the batch still empty gets one AdInfo read
        // from its extras; this is how the single payload written by newIntentRega enters the
        // batch.
        if (propertyInfoArrayList.isEmpty() && intent != null) {
            propertyInfoArrayList.add(AdInfoHelper.readFromIntent(intent));
        }
        // Applies to the whole batch, and it is read by the worker for each entry.
        if(intent != null && intent.hasExtra(EXTRA_ACTIVATE_PROPERTY)){
            reactivateDraftProperty = intent.getBooleanExtra(EXTRA_ACTIVATE_PROPERTY, false);
        }

        // Repeated here because every start request, not only the first, should clear an earlier
        // result notification.
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancel(JOB_COMPLETE_NOTIFICATION_ID);
        if (isProcessing == false) {
            // Cancelled only when a new batch starts; a start arriving mid-batch leaves a
            // scheduled retry in place.
            cancelAlarmForPropertyUpload();
            Logger.e(TAG, "Property Upload Started");
            isProcessing = true;
            setupNotification();
            if (mNotificationBuilder != null) {
                startForeground(ONGOING_NOTIFICATION_ID, mNotificationBuilder.build());
            }
            // Without a user id nothing can be uploaded, so the service stops at once.
            if (userRepository.getUserId() != null) {
                mThread = startBackgroundThread(new Runnable() {
                    @Override
                    public void run() {
                        // Compared with the batch size at the end to choose the success or failure
                        // notification.
                        int successfulAddedProperties = 0;

                        // Initialize add api and images api as started for all objects in list
                        if (propertyInfoArrayList != null) {
                            // The first pass marks every entry started before any upload, so the
                            // stored state of the whole queue changes together.
                            for (int i = 0; i < propertyInfoArrayList.size(); i++) {
                                // Sets STARTED with the entry's api name, or ADD_PROPERTY_API when
                                // the name is empty, then reports it keyed by property id, or by
                                // job id when there is no property id.
                                propertyInfoArrayList.get(i).setQueueStatus("", ApiStatusEnum.STARTED, TextUtils.isEmpty(propertyInfoArrayList.get(i).getApiName())?AddPropertyStatusEnum.ADD_PROPERTY_API.getValue():propertyInfoArrayList.get(i).getApiName());
                                (getMyPropertiesRepository()).propertyStatusChangeTriggerByUniqueId(propertyInfoArrayList.get(i), String.valueOf(propertyInfoArrayList.get(i).getPropertyId() != null ? propertyInfoArrayList.get(i).getPropertyId() : propertyInfoArrayList.get(i).getJobId()), propertyInfoArrayList.get(i).getResponseMessage(), propertyInfoArrayList.get(i).getApiStatus().getValue());
                                // A count of three or more is reset to 0 before the new attempt.
                                if(propertyInfoArrayList.get(i).getUploadFailCount() >= 3){
                                    propertyInfoArrayList.get(i).setUploadFailCount(0);
                                }
                                List<Images> imagesList = propertyInfoArrayList.get(i).getImagesList();
                                // Images not yet uploaded are marked STARTED in memory only.
                                updateImagesStatusAPIv(imagesList, ApiStatusEnum.STARTED);
                            }

                            // size() is re-read on every pass, so entries appended by
                            // onStartCommand during the batch are uploaded too.
                            for (int i = 0; i < propertyInfoArrayList.size(); i++) {
                                // Shows the preparing text, with progress at position minus one;
                                // the " " clears any image count left from the previous property.
                                updateNotification(propertyInfoArrayList.size(), mCurrentUploadingProperty - 1, getString(R.string.STR_UPLOAD_IN_PROGRESS), getString(R.string.STR_PREPARING_TO_UPLOAD), getPropertyCountText(), " ");

                                if (propertyInfoArrayList.get(i) != null) {
                                    Logger.e(TAG, propertyInfoArrayList.get(i).getApiStatus().name());
                                    Logger.e(TAG, propertyInfoArrayList.get(i).getApiName());
                                    // upload property images to s3 bucket.
                                    List<Images> imageToBeUploadedList = propertyInfoArrayList.get(i).getNonUploadedImagesList();
                                    // Images go first: the name is switched to ADD_IMAGES_API so
                                    // uploadPropertyImagesToblerone pushes them.
                                    propertyInfoArrayList.get(i).setApiName(AddPropertyStatusEnum.ADD_IMAGES_API.getValue());
                                    boolean isPropertyImagesUploaded = uploadPropertyImagesToblerone(propertyInfoArrayList.get(i), imageToBeUploadedList);

                                    // Then the name is switched to ADD_PROPERTY_API so
                                    // uploadPropertyToblerone sends the ad even when image upload
                                    // failed.
                                    propertyInfoArrayList.get(i).setApiName(AddPropertyStatusEnum.ADD_PROPERTY_API.getValue());
                                    boolean isPropertyUploaded = uploadPropertyToblerone(i, reactivateDraftProperty);

                                    // Reactivation runs only after the ad itself succeeded, using
                                    // the property id from the updated entry, even if its images
                                    // failed.
                                    if(isPropertyUploaded && reactivateDraftProperty){
                                            getMyPropertiesRepository().reactivateListing(propertyInfoArrayList.get(i).getPropertyId(), 44, null);
                                    }
                                    // A failure in either step fails the entry and raises its fail
                                    // count, e.g. 1 to 2.
                                    if (!isPropertyUploaded || !isPropertyImagesUploaded) {
                                        propertyInfoArrayList.get(i).setUploadFailCount(propertyInfoArrayList.get(i).getUploadFailCount()+1);
                                        // QUOTA_INSUFFICIENT is kept as is, so the fail trigger
                                        // reports it instead of FAILED.
                                        if(propertyInfoArrayList.get(i).getApiStatus().getValue() != ApiStatusEnum.QUOTA_INSUFFICIENT.getValue()) {
                                            propertyInfoArrayList.get(i).setApiStatus(ApiStatusEnum.FAILED);
                                        }
                                        // Keyed by property id, or by job id when there is none,
                                        // matching the started trigger above.
                                        getMyPropertiesRepository().propertyUploadFailTriggerByUniqueId(String.valueOf(propertyInfoArrayList.get(i).getPropertyId() != null ? propertyInfoArrayList.get(i).getPropertyId() : propertyInfoArrayList.get(i).getJobId()), propertyInfoArrayList.get(i).getResponseMessage(), propertyInfoArrayList.get(i).getApiStatus().getValue(), propertyInfoArrayList.get(i).getApiStatusCode());
                                    }else {
                                        // On success the repository drops the entry's image
                                        // records, then the progress bar advances to the full
                                        // position.
                                        getMyPropertiesRepository().deleteImagesToblerone(propertyInfoArrayList.get(i).getImagesList());
                                        updateNotification(propertyInfoArrayList.size(), mCurrentUploadingProperty, getString(R.string.STR_UPLOAD_IN_PROGRESS), propertyInfoArrayList.get(i).getTitle(Configuration.getLanguageEnum(preferenceHandler).getValue()), getPropertyCountText(), " ");
                                            getMyPropertiesRepository().propertyUploadSuccessTrigger(propertyInfoArrayList.get(i));
                                        successfulAddedProperties = successfulAddedProperties + 1;

                                    }
                                }
                                // Advanced for every entry, whether it succeeded or failed, so the
                                // count label moves on.
                                mCurrentUploadingProperty++;
                            }

                            // Reports successes against the final size, which includes entries
                            // appended mid-batch.
                            if (propertyInfoArrayList.size() > 0) {
                                showJobCompleteNotification(successfulAddedProperties, propertyInfoArrayList.size());
                            }
                            // A retry is scheduled only if the repository still holds failed
                            // properties for this user and the resource flag enables retries; the
                            // delay is 30 s when retryCount is 1 and 60 s otherwise.
                            if (!(getMyPropertiesRepository().getFailurePropertyCountByUserId(userRepository.getUserId()) <= 0) && getResources().getBoolean(R.bool.is_property_upload_retrying_enabled)) {
                                setAlarmForPropertyUpload(retryCount == 1 ? mFirstRetryTime : mSecondRetryTime, retryCount);
                            }
                            // Ends the service from the worker after every entry has been
                            // processed.
                            stopService();
                        }

                    }
                });
            } else {
                // Without a user id no worker starts; stopService clears isProcessing and removes
                // the notification.
                stopService();
            }
        } else if(propertyInfoArrayList.size() > 0){
            // Reached when a start arrives mid-batch: the progress is redrawn with the new total,
            // and the empty strings keep the current description and image count.
            updateNotification(propertyInfoArrayList.size(), mCurrentUploadingProperty-1, getString(R.string.STR_UPLOAD_IN_PROGRESS), "", getPropertyCountText(), "");
        }
        // The result of BaseService's onStartCommand is returned unchanged.
        return super.onStartCommand(intent, flags, startId);
    }
}
