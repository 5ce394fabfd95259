/*
 * Sends user feedback to a Firestore-backed helper and records the feedback outcome locally in
 * preferences. Both send paths first check connectivity through the injected NetworkUtils and
 * return null when offline. The synchronous path saves the local status only after it gets a
 * non-empty feedback ID. The observer-based path saves it each time the returned LiveData emits.
 * The external user ID and the AppReviewStatus object are stored through the injected
 * PreferenceHandler, which must be set before any method here is called.
 */
package com.ixrotor.main.repositries;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.ixrotor.main.api.UserFeedbackFirestore;
import com.ixrotor.main.models.AppReviewStatus;
import com.ixrotor.main.models.FeedbackRequest;
import com.talrinia.common.model.FeedbackStatus;
import com.talrinia.common.model.useraccounts.Profile;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.NetworkUtils;
import com.google.firebase.auth.FirebaseUser;

import javax.inject.Inject;

public class UserFeedbackRepository {

    /**
     * Field-injected rather than passed to the constructor, so these fields stay null until the
     * members injector or factory has assigned them.
     */
    @Inject
    NetworkUtils networkUtils;

    @Inject
    PreferenceHandler preferenceHandler;

    /**
     * Preference key under which the external user ID is read and written.
     */
    private static final String EXTERNAL_USER_ID = "externalUserId2";

    public UserFeedbackRepository() {

    }

    /**
     * Delegates to the static Firestore helper; no connectivity check is made on this path.
     */
    public MutableLiveData authenticateUser() {
        return UserFeedbackFirestore.authenticateUser();
    }

    public FirebaseUser authenticateUserSync() {
        return UserFeedbackFirestore.authenticateUserSync();
    }

    /**
     * Returns null when offline, so callers must check before observing;
     * sendUserFeedback(LifecycleOwner, ...) relies on this.
     */
    public MutableLiveData sendUserFeedback(String extrnalId, FeedbackRequest feedbackRequest) {
        if (networkUtils.isConnectedToInternet()) {
            return UserFeedbackFirestore.sendNewUserFeedback(extrnalId, feedbackRequest);
        }
        return null;
    }

    /**
     * Same offline contract as sendUserFeedback: null means nothing was sent.
     */
    public MutableLiveData updateUserFeedback(String extrnalId, Profile profile) {
        if (networkUtils.isConnectedToInternet()) {
            return UserFeedbackFirestore.updateUserFeedbackWithProfile(extrnalId, profile);
        }
        return null;
    }


    /**
     * Blocks until the helper returns an ID. With no network it returns null and changes nothing.
     * An empty ID is returned as is without touching local state. Any other ID marks feedback as
     * taken, records the status and version code, and flags the profile as due when userProfile is
     * null. The profile is attached to the request before sending, so the request object is
     * modified.
     */
    public String sendUserFeedbackSync(String extrnalId, FeedbackRequest feedbackRequest, FeedbackStatus.FEEDBACK_STATUS feedback_status, Profile userProfile, int versionCode) {
        if (networkUtils.isConnectedToInternet()) {
            feedbackRequest.setProfileData(userProfile);
            String feedbackId = UserFeedbackFirestore.sendNewUserFeedbackSync(extrnalId, feedbackRequest);
            if(!feedbackId.isEmpty()) {
                boolean isFeedbackCompleted = true;
                //Feedback status to save locally
                AppReviewStatus feedbackStatus = getFeedbackStats();
                feedbackStatus.isAlreadyFeedbackTaken = isFeedbackCompleted;
                feedbackStatus.setFeedbackStatusEnum(feedback_status, versionCode);
                feedbackStatus.setProfileDueInFeedback(userProfile == null);
                setFeedbackStatus(feedbackStatus);
            }
            return feedbackId;
        }
        return null;
    }

    public String getExternalUserId() {
        // Returns null when no ID has been stored yet.
        return preferenceHandler.getString(EXTERNAL_USER_ID, null);
    }

    public void setExternalUserId(String externalUserId) {
        preferenceHandler.setString(EXTERNAL_USER_ID, externalUserId);
    }

    public void setFeedbackStatus(AppReviewStatus appReviewStatus) {
        preferenceHandler.setFeedbackStatus(appReviewStatus);
    }

    public AppReviewStatus getFeedbackStats() {
        // Uses the fully qualified class name of AppReviewStatus as the lookup key and casts the
        // stored result back to that type.
        String keyName = AppReviewStatus.class.getName();
        return (AppReviewStatus) preferenceHandler.getFeedbackStatus(keyName);
    }

    public void sendUserFeedback(LifecycleOwner lifecycleOwner, FeedbackRequest feedbackRequest, FirebaseUser firebaseUser, Profile userProfile, boolean isFeedbackCompleted, FeedbackStatus.FEEDBACK_STATUS feedback_status, int versionCode) {
        // Does nothing when either the request or the Firebase user is null. The user's UID serves
        // as the external ID for the send.
        if (feedbackRequest != null && firebaseUser != null) {
            feedbackRequest.setProfileData(userProfile);
            LiveData<String> livedata = sendUserFeedback(firebaseUser.getUid(), feedbackRequest);
            // A null LiveData means the device was offline, so no observer is attached and no
            // local status is saved.
            if (livedata != null) {
                // The observer is bound to the given lifecycle owner and runs on every emission
                // regardless of the emitted string. Each run reads the stored status, updates it
                // from this method's arguments and saves it again, so repeated emissions rewrite
                // the same values.
                livedata.observe(lifecycleOwner, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String s) {
                        //Feedback status to save locally
                        AppReviewStatus feedbackStatus = getFeedbackStats();
                        feedbackStatus.isAlreadyFeedbackTaken = isFeedbackCompleted;
                        feedbackStatus.setFeedbackStatusEnum(feedback_status, versionCode);
                        feedbackStatus.setProfileDueInFeedback(userProfile == null);
                        setFeedbackStatus(feedbackStatus);
                    }
                });
            }
        }
    }
}
