/*
 * Wraps Firebase Authentication and Cloud Firestore calls for user feedback records kept in the
 * UserFeedback collection, each stored under a document id the caller supplies. The asynchronous
 * methods return a new MutableLiveData at once and post the outcome later from a task listener.
 * The Sync variants block on Tasks.await and return the value directly. Writes report the document
 * id on success and an empty string on failure, so observers tell the outcomes apart by comparing
 * with the empty string. updateUserFeedbackWithProfile chains a read into updateUserFeedback,
 * which fills a LiveData the caller already holds instead of creating one.
 */
package com.ixrotor.main.api;

import androidx.lifecycle.MutableLiveData;

import com.ixrotor.main.models.FeedbackRequest;
import com.talrinia.common.model.useraccounts.Profile;
import com.talrinia.common.util.Logger;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

public class UserFeedbackFirestore {

    /**
     * Log tag shared by every Logger call in this class.
     */
    public static String TAG = "FireStore";

    /**
     * The returned LiveData is posted only on success; on failure it is never posted, so observers
     * wait with no value. (Posting null would crash HomeViewModel2's SendFeedbackAction observer.)
     */
    public static MutableLiveData authenticateUser() {
        // Returned before sign-in finishes; the listener fills it later with postValue, which may
        // be called from any thread.
        MutableLiveData<FirebaseUser> authenticatedUser = new MutableLiveData<>();
        FirebaseAuth fireBaseAuth = FirebaseAuth.getInstance();
        fireBaseAuth.signInAnonymously()
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            Logger.d(TAG, "signin success");
                            // Read from the FirebaseAuth instance rather than from the task
                            // result; after a successful anonymous sign-in this is the newly
                            // signed-in user.
                            FirebaseUser firebaseUser = fireBaseAuth.getCurrentUser();
                            authenticatedUser.postValue(firebaseUser);

                        } else {
                            // A failed task that carries no exception still leaves a log line,
                            // using the fixed message instead.
                            Logger.d(TAG,task.getException()!=null ? task.getException().toString() :  "firebase anonymous signin failed");
                        }
                    }
                });
        return authenticatedUser;
    }

    /**
     * Blocking form of anonymous sign-in. Tasks.await waits on the calling thread and throws when
     * called on the main thread, so callers run this on a worker thread. Any exception, such as a
     * failed sign-in or an interrupt, is passed to Logger.logCrashlyticsException and turned into
     * a null return.
     */
    public static FirebaseUser authenticateUserSync() {
        FirebaseAuth fireBaseAuth = FirebaseAuth.getInstance();
        try {
            Task<AuthResult> result = fireBaseAuth.signInAnonymously();
            AuthResult data = Tasks.await(result);
            return data.getUser();
        }catch (Exception ex){
            ex.printStackTrace();
            Logger.logCrashlyticsException(ex);
        }
        return null;
    }

    /**
     * On failure, a null snapshot, a missing document or a snapshot that parses to null, null is
     * posted.
     */
    public static MutableLiveData getUserFeedbackByDocId(String docId) {
        FirebaseFirestore mFireBaseStore = FirebaseFirestore.getInstance();
        MutableLiveData<FeedbackRequest> userFeedbackResponse = new MutableLiveData<>();
        // Reads the document once with get(); later changes to it are not observed through the
        // returned LiveData.
        mFireBaseStore.collection("UserFeedback").document(docId)
                .get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {

                    @Override
                    public void onComplete(Task<DocumentSnapshot> task) {
                        if (task.isSuccessful() && task.getResult() != null) {
                            DocumentSnapshot document = task.getResult();
                            // A missing document is reported as null without parsing.
                            userFeedbackResponse.postValue(document.exists() ? FeedbackRequest.createJsonObject(document.getData()) : null);
                        } else {
                            userFeedbackResponse.postValue(null);
                        }
                    }

                });
        return userFeedbackResponse;
    }

    public static MutableLiveData sendNewUserFeedback(String userDocId, FeedbackRequest feedbackRequest) {
        FirebaseFirestore mFireBaseStore = FirebaseFirestore.getInstance();
        MutableLiveData<String> userFeedbackResponse = new MutableLiveData<>();
        // set() without merge options writes the whole FeedbackRequest under userDocId and
        // replaces any document already stored with that id, so a repeated call with the same id
        // overwrites the record rather than adding one.
        mFireBaseStore.collection("UserFeedback").
                document(userDocId)
                .set(feedbackRequest)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        // Posts back the id that was passed in, since the document path was fixed
                        // by the caller.
                        userFeedbackResponse.postValue(userDocId);
                    }
                })
                .addOnFailureListener(e -> {
                    // The empty string marks failure, the same value sendNewUserFeedbackSync
                    // returns.
                    userFeedbackResponse.postValue("");
                    Logger.d(TAG, "Error while adding user feedback " + e.getMessage());
                });
        return userFeedbackResponse;

    }

    /**
     * Blocks until the write under userDocId finishes, so this must not run on the main thread.
     * Returns userDocId on success or an empty string on failure.
     */
    public static String sendNewUserFeedbackSync(String userDocId, FeedbackRequest feedbackRequest) {
        FirebaseFirestore mFireBaseStore = FirebaseFirestore.getInstance();
       try {
           // The catch below swallows any exception from await, such as a failed write, an
           // interrupt or a call on the main thread, without logging it.
           Tasks.await(mFireBaseStore.collection("UserFeedback").document(userDocId).set(feedbackRequest));
           return userDocId;
       }catch (Exception ex){
            return "";
       }
    }

    /**
     * Unlike the other write methods, this one posts into the LiveData it is given, so
     * updateUserFeedbackWithProfile can report its read step and this write step through one
     * object. It posts docId on success or an empty string on failure, and the document under
     * docId is replaced as a whole by userData.
     */
    public static void updateUserFeedback(MutableLiveData updateFeedbackResponse, FeedbackRequest userData, String docId) {
        FirebaseFirestore mFireBaseStore = FirebaseFirestore.getInstance();
        mFireBaseStore.collection("UserFeedback").
                document(docId)
                .set(userData)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        updateFeedbackResponse.postValue(docId);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        updateFeedbackResponse.postValue("");
                        Logger.e(TAG, "Error while adding user feedback " + e.getMessage());
                    }
                });

    }

    /**
     * Reads the stored feedback, sets the profile on it, then writes it back through
     * updateUserFeedback. Read failure posts null; a missing document or one that parses to null
     * posts an empty string, the same failure value as the write step.
     */
    public static MutableLiveData updateUserFeedbackWithProfile(String docId, Profile profile) {
        FirebaseFirestore mFireBaseStore = FirebaseFirestore.getInstance();
        // Raw type, because this LiveData may receive null, an empty string or docId, depending on
        // which step ends the chain.
        MutableLiveData updateFeedbackResponse = new MutableLiveData();
        mFireBaseStore.collection("UserFeedback").
                document(docId)
                .get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(Task<DocumentSnapshot> task) {
                        if (task.isSuccessful() && task.getResult() != null) {
                            // Unlike getUserFeedbackByDocId, this does not check
                            // document.exists(), so a missing document reaches createJsonObject
                            // with getData() returning null.
                            FeedbackRequest oldFeedbackRequest = FeedbackRequest.createJsonObject(task.getResult().getData());
                            if (oldFeedbackRequest != null) {
                                oldFeedbackRequest.setProfileData(profile);
                                // The write starts only after the read completes, so the profile
                                // is applied on top of the stored fields. Anything written to the
                                // document between the read and this set() is overwritten.
                                updateUserFeedback(updateFeedbackResponse, oldFeedbackRequest, docId);
                            } else {
                                updateFeedbackResponse.postValue("");
                            }
                        } else {
                            updateFeedbackResponse.postValue(null);
                        }
                    }
                });
        return updateFeedbackResponse;
    }

}
