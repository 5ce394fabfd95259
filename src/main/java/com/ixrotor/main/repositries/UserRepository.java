/*
 * Wraps the user-related network calls and local user storage used by view models. Most public
 * methods first ask networkUtils for connectivity and report NO_INTERNET_CONNECTION to the passed
 * view model when offline. Where a request exists, they enqueue a Retrofit call whose
 * BaseNetworkCallBack posts the outcome into a LiveData that is returned at once, so results
 * arrive later or not at all. Profile role changes and the four-argument implicit registration
 * write the user through userDataInfoDao, and the recommender-notification flag lives in
 * preferenceHandler. The constructor sets nothing, so every collaborator field must be filled in
 * before any method is called.
 */
package com.ixrotor.main.repositries;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bayut.bayuteg.R;
import com.ixrotor.main.base.MainViewModel;
import com.ixrotor.main.managers.AppInitializer;
import com.ixrotor.main.managers.UserSessionManager;
import com.talrinia.browselisting.network.StratService;
import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseNetworkCallBack;
import com.talrinia.common.base.BaseViewModel;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.enums.UserType;
import com.talrinia.common.enums.ViewModelEventsEnum;
import com.talrinia.common.model.api6.PropertyStats;
import com.talrinia.common.model.useraccounts.Settings;
import com.talrinia.common.model.useraccounts.UserDataInfo;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.Logger;
import com.talrinia.common.util.NetworkUtils;
import com.talrinia.networking.api7.Api7Service;
import com.talrinia.networking.models.api6.QuotaBreakdown;
import com.talrinia.networking.toblerone.TobleroneService;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;
import retrofit2.Response;

public class UserRepository {

	private static final String TAG = "UserRepository";

	public UserRepository() {
	}

	/**
	 * The collaborators are package-private fields and are not constructor parameters.
	 * UserRepositoryFactory fills them after building the instance. A repository made with only
	 * the constructor has them null, and any method that reaches one throws NullPointerException.
	 */
	AppInitializer appManager;
	StratService stratService;
	Api7Service api7Service;
	TobleroneService tobleroneService;
	PreferenceHandler preferenceHandler;

	UserSessionManager appUserManager;
	public NetworkUtils networkUtils;
	UserDataInfoDao userDataInfoDao;
	private Call<ResponseBody> fetchUserQuotaAPIv7Call;

	private Call<List<QuotaBreakdown>> quotaBreakdownCallApi6;

	/**
	 * These calls are held across invocations so that starting a new subscribe or unsubscribe
	 * request cancels the one still pending, leaving the latest request as the one expected to
	 * post.
	 */
	private Call<JsonObject> subscriptionCallApi7;
	private Call<JsonObject> unsubscriptionCallApi7;


	/**
	 * Request and preference keys. USER_ROLES names the field sent by updateUserRole, EMAIL is
	 * also read from the leads breakdown, and RECOMMENDER_NOTIFICATION_ENABLED is the preference
	 * key for the recommender flag.
	 */
	private static final String NAME = "name";
	private static final String EMAIL = "email";
	private static final String PASSWORD = "password";
	private static final String REPEATPASSWORD = "repeatPassword";
	private static final String TERMS_AGREED = "termsAgreed";
	private static final String ROBOT = "robot";
	private static final String USER_ROLES = "userRoles";
	private static final String PHONE_NUMBER = "phoneNumber";
	private static final String RECOMMENDER_NOTIFICATION_ENABLED = "recommender_notification_enable";


	/**
	 * Asks the Toblerone service to send a code for the logged-in user's profile id, then posts
	 * true or false from response.isSuccessful(). When offline it only notifies the view model
	 * with 3442, and the returned LiveData gets no value. A logged-in user with a profile must
	 * exist, because its id is read before the request is built.
	 */
	public LiveData sendVerificationCode(BaseViewModel baseViewModel){

	    MutableLiveData liveData = new MutableLiveData();

	    if(!networkUtils.isConnectedToInternet()){
	        baseViewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, 3442,baseViewModel.getApplication().getString(R.string.NO_INTERNET_CONNECTIVITY));
		} else {
			tobleroneService.sendVerificationCode(appUserManager.getLoginUser().getProfile().getId()).enqueue(new BaseNetworkCallBack<ResponseBody>(baseViewModel, 3442) {
				@Override
				public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
					super.onResponse(call, response);
					liveData.postValue(response.isSuccessful());
				}
			});
		}

	    return liveData;
	}

	/**
	 * Follows the same flow as sendVerificationCode but submits code with the profile id. Here the
	 * offline notification carries no number, while the callback is built with 3333.
	 */
	public LiveData verifyCode(BaseViewModel baseViewModel, String code){

	    MutableLiveData liveData = new MutableLiveData();
        if(!networkUtils.isConnectedToInternet()){
	        baseViewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, baseViewModel.getApplication().getString(R.string.NO_INTERNET_CONNECTIVITY));
		} else {
			tobleroneService.verifyCode(appUserManager.getLoginUser().getProfile().getId(), code).enqueue(new BaseNetworkCallBack<ResponseBody>(baseViewModel, 3333) {
				@Override
				public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
					super.onResponse(call, response);
					liveData.postValue(response.isSuccessful());
				}
			});
		}

	    return liveData;
	}



	/**
	 * Besides the offline notification, nothing happens here: the caller's userDetails is handed
	 * back as is, and this method posts no value to it.
	 */
	public LiveData getUserDetailToblerone(BaseViewModel baseViewModel, MutableLiveData userDetails) {

	    if(!networkUtils.isConnectedToInternet()){
			baseViewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, baseViewModel.getApplication().getString(R.string.NO_INTERNET_CONNECTIVITY));
		}

		return userDetails;
	}

	/**
	 * Returns the toblerone LiveData it was given, without posting to it. Offline is reported with
	 * 34342.
	 */
	public LiveData buyQuotaCreditsToblerone(BaseViewModel baseViewModel, MutableLiveData toblerone, String userId) {

	    if(!networkUtils.isConnectedToInternet()){
			baseViewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, 34342,baseViewModel.getApplication().getString(R.string.NO_INTERNET_CONNECTIVITY));
		}
		return toblerone;
	}
	/**
	 * The offline message text comes from appManager's context rather than the view model's
	 * application. In every case the new LiveData is returned without a value.
	 */
	public LiveData updateUserSettingToblerone(BaseViewModel baseViewModel, String userId, String firstName,
											   String lastName, String phone, String agencyName) {
	    MutableLiveData liveData = new MutableLiveData();
	    if(!networkUtils.isConnectedToInternet()){
			baseViewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, appManager.getContext().getString(R.string.NO_INTERNET_CONNECTIVITY));
		}
		return liveData;
	}

	/**
	 * Sends the role ids under the userRoles key to updateProfile. Only a successful response
	 * copies them into the logged-in user's identity ids, stores that user and posts true. A
	 * failed response or a transport failure posts nothing, so observers get no false.
	 */
	public LiveData updateUserRole(BaseViewModel baseViewModel, String userId, String authHeader, int[] userRoleIds) {
	    MutableLiveData liveData = new MutableLiveData();
	    if(!networkUtils.isConnectedToInternet()){
			baseViewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION,appManager.getContext().getString(R.string.NO_INTERNET_CONNECTIVITY) );
		} else {
			HashMap<String, Object> map = new HashMap<>();
			map.put(USER_ROLES, userRoleIds);
			tobleroneService.updateProfile(userId, map).enqueue(new BaseNetworkCallBack<ResponseBody>(baseViewModel) {
				@Override
				public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
					super.onResponse(call, response);
					if (response.isSuccessful()) {
						// the chosen roles are the user's identities from now on
						ArrayList<Integer> ids = new ArrayList<>();
						// Each int is boxed into the list, so for example {2, 5} becomes [2, 5]
						// before it is set on the profile.
						for (int id : userRoleIds) ids.add(id);
						UserDataInfo user = appUserManager.getLoginUser();
						user.getProfile().setIdentityIds(ids);
						// Writes the modified logged-in user back, so the stored record carries
						// the new identity ids.
						userDataInfoDao.insertOrUpdateUserData(user);
						liveData.postValue(true);
					}
				}
			});
		}

		return liveData;
	}

	@Deprecated
	public LiveData getNafazVerificationStatus(BaseViewModel baseViewModel) {
	    MutableLiveData liveData = new MutableLiveData();
        if(!networkUtils.isConnectedToInternet()){
            baseViewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION,appManager.getContext().getString(R.string.NO_INTERNET_CONNECTIVITY));
		}

		return liveData;
	}

    @Deprecated
	public LiveData isUserVerifiedByNafaz(BaseViewModel baseViewModel) {
        MutableLiveData liveData = new MutableLiveData();
        if(!networkUtils.isConnectedToInternet()){
            baseViewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION,baseViewModel.getApplication().getString(R.string.NO_INTERNET_CONNECTIVITY));
		}

		return liveData;
	}

	/**
	 * Clears the stored user data through logoutUserData. No network call is made.
	 */
	public void reset() {
		userDataInfoDao.logoutUserData();
	}

	/**
	 * Reads the id of the first element of "list_item" in the body given by response.errorBody(). Any
	 * parse failure, including an empty list, is printed and gives null, so callers must accept a
	 * null id.
	 */
	private String getIdFromResponce(Response<UserDataInfo> response) {
		try {
			// The error body is read because the 409 branch of implicitRegisterUser uses this
			// helper, and Retrofit leaves body() null for non-2xx responses. ResponseBody.string()
			// consumes the stream, so it can be read only once.
			JSONObject jsonObject = new JSONObject(response.errorBody().string());
			JSONArray jsonArray = new JSONArray(jsonObject.get("list_item").toString());
			// For example, {"list_item":[{"id":"42"}]} gives "42".
			JSONObject jObj = new JSONObject(jsonArray.getString(0));
			return jObj.get("id").toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Cancels the caller's earlier call, then asks stratService for the stats of listing id,
	 * passing true, 0L and 1 as given. It posts a PropertyStats built from metrics. A transport
	 * failure posts null, a non-2xx response posts all-"0" stats, and a parse error or non-object
	 * body posts nothing. When offline nothing is sent and no notification is made.
	 */
	public MutableLiveData fetchPropertyStats(BaseViewModel baseViewModel, Call<ResponseBody> quotaAPIv5Call, String id) {

		MutableLiveData mutableLiveData = new MutableLiveData();

		if (networkUtils.isConnectedToInternet()) {

			if (quotaAPIv5Call != null) quotaAPIv5Call.cancel();

			stratService.fetchPropertyStats(id, true, 0L, 1).enqueue(new BaseNetworkCallBack<ResponseBody>(baseViewModel,29) {
				@Override
				public void onFailure(Call<ResponseBody> call, Throwable t) {
					super.onFailure(call, t);
					mutableLiveData.postValue(null);

				}

				@Override
				public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

					super.onResponse(call, response);

					if (response.isSuccessful()) {
						try {
							String response1 = response.body().string();
							PropertyStats propertyStats = new PropertyStats();
							// nextValue lets the body be checked as an object before the cast. An
							// array or bare value skips the block and posts nothing.
							Object json = new JSONTokener(response1).nextValue();

							if (json instanceof JSONObject) {

								JSONObject json1 = (JSONObject) json;
								// optJSONObject yields null for an absent key. So a body missing
								// metrics, impressions, views, leads or leadsBreakdown throws
								// NullPointerException here or below, and the catch logs it
								// without posting.
								JSONObject metricJSONObject = json1.optJSONObject("metrics");

								JSONObject impressionMetricObj = metricJSONObject.optJSONObject("impressions");

								JSONObject viewsMetricObj = metricJSONObject.optJSONObject("views");

								JSONObject leadsMetricObj = metricJSONObject.optJSONObject("leads");

								JSONObject leadMetircsObj = metricJSONObject.optJSONObject("leadsBreakdown");

								// getInt followed by Integer.toString turns a total such as 12
								// into "12", because PropertyStats holds every count as text.
								propertyStats.setPropertyViews(Integer.toString(viewsMetricObj.getInt("total")));

								propertyStats.setImpressions(Integer.toString(impressionMetricObj.getInt("total")));

								propertyStats.setTotalLeads(Integer.toString(leadsMetricObj.getInt("total")));

								// isNull is true for an absent or null total, and then each
								// channel falls back to "0". Otherwise a total of
								// {"email":3,"phone":1,"sms":0,"whatsapp":2} yields "3", "1", "0"
								// and "2" through getString.
								if(!leadMetircsObj.isNull("total"))
									propertyStats.setEmailLeads(leadMetircsObj.getJSONObject("total").getString(EMAIL));
								else
									propertyStats.setEmailLeads("0");

								if(!leadMetircsObj.isNull("total"))
									propertyStats.setPhoneLeads(leadMetircsObj.getJSONObject("total").getString("phone"));
								else
									propertyStats.setPhoneLeads("0");

								if(!leadMetircsObj.isNull("total"))
									propertyStats.setSmsLeads(leadMetircsObj.getJSONObject("total").getString("sms"));
								else
									propertyStats.setSmsLeads("0");

								if(!leadMetircsObj.isNull("total"))
									propertyStats.setWhatsappLeads(leadMetircsObj.getJSONObject("total").getString("whatsapp"));
								else
									propertyStats.setWhatsappLeads("0");

                                mutableLiveData.postValue(propertyStats);
							}

						} catch (Exception e) {
							Logger.e(e.getLocalizedMessage(), e.getMessage());
						}
					} else {
                        // A non-success response still posts zeroed stats, so observers see 0
                        // counts rather than no value.
                        PropertyStats propertyStats = new PropertyStats();
                        propertyStats.setPropertyViews("0");
                        propertyStats.setWhatsappLeads("0");
                        propertyStats.setSmsLeads("0");
                        propertyStats.setPhoneLeads("0");
                        propertyStats.setTotalLeads("0");
                        propertyStats.setImpressions("0");
                        propertyStats.setEmailLeads("0");

						mutableLiveData.postValue(propertyStats);
					}

				}
			});
		}

		return mutableLiveData;
	}

	/**
	 * Sends only userEmail to api7Service.implicitRegister and reports into the caller's
	 * userDataliveData. On 200 the returned user is marked logged in as UserType.USER with new
	 * Settings, stored, announced through onUserStateChanged and posted. On 422 or another
	 * unexpected code it notifies ON_API_REQUEST_FAILURE with different messages. On 409 it
	 * notifies ON_DATA_ALREADY_EXIST with the email.
	 */
	public MutableLiveData implicitRegisterUser(BaseViewModel viewModel, Call<UserDataInfo> implicitRegisterUserCall,
										 MutableLiveData userDataliveData, String userEmail) {

		if (networkUtils.isConnectedToInternet()) {

			// The parameter is reassigned below, which changes only this method's copy. The caller
			// keeps the reference it passed in.
			if (implicitRegisterUserCall != null) implicitRegisterUserCall.cancel();

			HashMap<String, String> params = new HashMap<>();
			params.put("email", userEmail);

			implicitRegisterUserCall = api7Service.implicitRegister(params);

			implicitRegisterUserCall.enqueue(new BaseNetworkCallBack<UserDataInfo>(viewModel, 3) {
				@Override
				public void onFailure(Call<UserDataInfo> call, Throwable t) {
					super.onFailure(call, t);
				}

				@Override
				public void onResponse(Call<UserDataInfo> call, Response<UserDataInfo> response) {

					super.onResponse(call, response);

					if (response.code() == HttpURLConnection.HTTP_OK) {
						(response.body()).setIsLogin(true);
						(response.body()).setUserType(UserType.USER.getValue());
						(response.body()).setSettings(new Settings());
						// The user is stored before onUserStateChanged runs, so anything that
						// reads userDataInfoDao from there already finds the new user.
						userDataInfoDao.insertOrUpdateUserData((response.body()));
						appUserManager.onUserStateChanged();
						userDataliveData.postValue(response.body());

					} else if (response.code() == 422) {
						// The 422 message comes from the com.talrinia.pm resource package, not from
						// this app's R.
						viewModel.notifyObserver(ViewModelEventsEnum.ON_API_REQUEST_FAILURE, 3,viewModel.getApplication().getString(com.talrinia.pm.R.string.ERROR_INVALID_EMAIL_REGISTER));
					} else if (response.code() == HttpURLConnection.HTTP_CONFLICT) {
						// HTTP_CONFLICT is 409.
						viewModel.notifyObserver(ViewModelEventsEnum.ON_DATA_ALREADY_EXIST, 3, userEmail);
					} else {
						viewModel.notifyObserver(ViewModelEventsEnum.ON_API_REQUEST_FAILURE,3,appManager.getContext().getString(R.string.STR_SERVER_ERROR));
					}
				}
			});

		} else {
			viewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, viewModel.getApplication().getString(R.string.NO_INTERNET_CONNECTIVITY));
		}

		return userDataliveData;
	}

	public boolean getRecommenderNotification() {
		// Reads the flag that setRecommenderNotificationEnabled stores under the same key.
		return preferenceHandler.isContainBool(RECOMMENDER_NOTIFICATION_ENABLED,true);
	}

	public void setRecommenderNotificationEnabled(boolean hasRecommederNotificationEnabled){
		preferenceHandler.setBool(RECOMMENDER_NOTIFICATION_ENABLED, hasRecommederNotificationEnabled);
	}

	public void isComboUser(MutableLiveData freshLiveData) {
    }

	public UserDataInfo loggedInUser(){
		return userDataInfoDao.getLoggedInUser();
	}


	/**
	 * Sends the subscription request with the language taken from the view model's preferences,
	 * replacing any pending subscribe call. It posts a list only when id, frequency, active and
	 * autoFrequency are all present and non-empty. Any other outcome is logged to Crashlytics and
	 * posts nothing. When offline it notifies with a null message.
	 */
	public MutableLiveData subscribeDeviceNotifications(MainViewModel viewModel, JsonObject userSubscriptionRequest) {

		MutableLiveData mutableLiveData = new MutableLiveData();
		// A new list is made on each call and filled in the callback, so each returned LiveData
		// gets its own list.
		List<String> subscriptionData = new ArrayList<>();
		if (networkUtils.isConnectedToInternet()) {

			if (subscriptionCallApi7 != null) subscriptionCallApi7.cancel();

			subscriptionCallApi7 = api7Service.subscribeDeviceForNotifications(userSubscriptionRequest, viewModel.getPreferenceHandler().getLanguage());

			subscriptionCallApi7.enqueue(new BaseNetworkCallBack<JsonObject>(viewModel) {
				@Override
				public void onFailure(Call<JsonObject> call, Throwable t) {
					super.onFailure(call, t);
					FirebaseCrashlytics.getInstance().log("Call failure: " + t.getMessage());
					Logger.logCrashlyticsException(t);
				}

				@Override
				public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
					super.onResponse(call, response);

					// The checks on call.isCanceled(), response.isSuccessful() and a non-null body all have to pass
					// before anything is read.
					if (!call.isCanceled() && response.isSuccessful() && response.body() != null) {
						try {
							// getAsString throws for a JSON null, object or array value, and the
							// catch logs that instead of posting. For example, id "a1", frequency
							// "daily", active "true" and autoFrequency "false" post
							// ["a1","daily","true","false"] in that order.
							if ((response.body()).has("id") && !response.body().get("id").getAsString().isEmpty() && (response.body()).has("frequency") && !response.body().get("frequency").getAsString().isEmpty() && (response.body()).has("active") && !response.body().get("active").getAsString().isEmpty() && (response.body()).has("autoFrequency") && !response.body().get("autoFrequency").getAsString().isEmpty()) {
								FirebaseCrashlytics.getInstance().log("Response received: " + response.body().get("id").getAsString());
								subscriptionData.add((response.body()).get("id").getAsString());
								subscriptionData.add((response.body()).get("frequency").getAsString());
								subscriptionData.add((response.body()).get("active").getAsString());
								subscriptionData.add((response.body()).get("autoFrequency").getAsString());
								mutableLiveData.postValue(subscriptionData);
							} else {
								FirebaseCrashlytics.getInstance().log("Response issue");
								Logger.logCrashlyticsException(new Throwable());
							}
						} catch (Exception e) {
							FirebaseCrashlytics.getInstance().log("Exception: " + e.getMessage());
							Logger.logCrashlyticsException(e);
						}
					}
				}
			});

		} else {

			viewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, null);
		}

		return mutableLiveData;
	}

	/**
	 * Mirrors subscribeDeviceNotifications on unsubscriptionCallApi7. The response must carry the
	 * same four non-empty fields, and the posted list keeps the same order: id, frequency, active,
	 * autoFrequency.
	 */
	public MutableLiveData unsubscribeDeviceForNotifications(MainViewModel viewModel, JsonObject userUnsubscriptionRequest) {

		MutableLiveData mutableLiveData = new MutableLiveData<>();
		List<String> unsubscriptionData = new ArrayList<>();
		if (networkUtils.isConnectedToInternet()) {

			if (unsubscriptionCallApi7 != null) unsubscriptionCallApi7.cancel();

			unsubscriptionCallApi7 = api7Service.unsubscribeDeviceForNotifications(userUnsubscriptionRequest, viewModel.getPreferenceHandler().getLanguage());

			unsubscriptionCallApi7.enqueue(new BaseNetworkCallBack<JsonObject>(viewModel) {
				@Override
				public void onFailure(Call<JsonObject> call, Throwable t) {
					super.onFailure(call, t);
					FirebaseCrashlytics.getInstance().log("Call failure: " + t.getMessage());
					Logger.logCrashlyticsException(new Throwable());
				}

				@Override
				public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
					super.onResponse(call, response);

					if (!call.isCanceled() && response.isSuccessful() && response.body() != null) {
						try {
							if ((response.body()).has("id") && !response.body().get("id").getAsString().isEmpty() && (response.body()).has("frequency") && !response.body().get("frequency").getAsString().isEmpty() && (response.body()).has("active") && !response.body().get("active").getAsString().isEmpty() && (response.body()).has("autoFrequency") && !response.body().get("autoFrequency").getAsString().isEmpty()) {

								FirebaseCrashlytics.getInstance().log("Response received: " + response.body().get("id").getAsString());
								unsubscriptionData.add((response.body()).get("id").getAsString());
								unsubscriptionData.add((response.body()).get("frequency").getAsString());
								unsubscriptionData.add((response.body()).get("active").getAsString());
								unsubscriptionData.add((response.body()).get("autoFrequency").getAsString());
								mutableLiveData.postValue(unsubscriptionData);
							} else {
								FirebaseCrashlytics.getInstance().log("Response issue");
								Logger.logCrashlyticsException(new Throwable());
							}
						} catch (Exception e) {
							FirebaseCrashlytics.getInstance().log("Exception: " + e.getMessage());
							Logger.logCrashlyticsException(e);
						}
					}
				}
			});
		} else {
			viewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, null);
		}

		return mutableLiveData;
	}

	/**
	 * This variant makes its own LiveData and posts a UserManager holding only an email and a user
	 * id. It does not store the user or touch the session.
	 */
	public MutableLiveData implicitRegisterUser(BaseViewModel viewModel, Call<UserDataInfo> implicitRegisterUserCall,
										 String userEmail) {

		MutableLiveData userDataliveData = new MutableLiveData();

		if (networkUtils.isConnectedToInternet()) {

			if (implicitRegisterUserCall != null) implicitRegisterUserCall.cancel();

			HashMap<String, String> params = new HashMap<>();
			params.put("email", userEmail);

			implicitRegisterUserCall = api7Service.implicitRegister(params);

			implicitRegisterUserCall.enqueue(new BaseNetworkCallBack<UserDataInfo>(viewModel, 3) {
				@Override
				public void onFailure(Call<UserDataInfo> call, Throwable t) {
					super.onFailure(call, t);
				}

				@Override
				public void onResponse(Call<UserDataInfo> call, Response<UserDataInfo> response) {

					super.onResponse(call, response);

					if (response.code() == HttpURLConnection.HTTP_OK) {
						UserDataInfo userDataInfo = response.body();
						UserManager userManager = new UserManager();
						// A 200 with no body or no profile posts nothing.
						if (userDataInfo != null && userDataInfo.getProfile() != null) {
							userManager.setEmail(userDataInfo.getProfile().getEmail());
							// The user id comes from the profile in the response body.
							userManager.setUserId(userDataInfo.getProfile().getId());
							userDataliveData.postValue(userManager);
						}

					} else if (response.code() == 422) {
						viewModel.notifyObserver(ViewModelEventsEnum.ON_API_REQUEST_FAILURE, 3,viewModel.getApplication().getString(com.talrinia.pm.R.string.ERROR_INVALID_EMAIL_REGISTER));
					} else if (response.code() == HttpURLConnection.HTTP_CONFLICT) {
						// the existing user's id is read from the error body
						UserManager userManager = new UserManager();
						// getIdFromResponce returns null when the error body cannot be parsed, so
						// the posted UserManager may carry a null id next to the submitted email.
						userManager.setUserId(getIdFromResponce(response));
						userManager.setEmail(userEmail);
						userDataliveData.postValue(userManager);
						viewModel.notifyObserver(ViewModelEventsEnum.ON_DATA_ALREADY_EXIST, 3, userEmail);
					} else {
						viewModel.notifyObserver(ViewModelEventsEnum.ON_API_REQUEST_FAILURE,3,viewModel.getApplication().getString(R.string.STR_SERVER_ERROR));
					}
				}
			});

		} else {
			viewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, viewModel.getApplication().getString(R.string.NO_INTERNET_CONNECTIVITY));
		}

		return userDataliveData;
	}
}
