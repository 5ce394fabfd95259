/*
 * Provides the shared base for data-bound screens. onCreate injects dependencies, gets the view
 * model from the injected factory and registers this activity as its observer. It then sets the
 * locale, status bar, font scale and content view, finds the progress views and calls initViewes.
 * Network results reach the screen through handleResponse, which toggles progress and shows error
 * snackbars. HTTP status events arrive on the default EventBus, and the activity only receives
 * them between onResume and onPause. Unauthorized responses can open a login dialog, kept to one
 * at a time. Subclasses supply the layout, view model class and screen name, and override the
 * empty hooks.
 */
package com.talrinia.common.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.androidadvance.topsnackbar.TSnackbar;
import com.talrinia.common.enums.ViewModelEventsEnum;
import com.talrinia.common.events.OnTouchReleaseEvent;
import com.talrinia.common.interfaces.FirstRunWizardListener;
import com.talrinia.common.interfaces.RemoteConfigListener;
import com.talrinia.common.interfaces.ViewModelCallBackObserver;
import com.talrinia.common.model.ApiException;
import com.talrinia.common.model.ApiFailure;
import com.talrinia.common.model.Resource;
import com.talrinia.common.model.ResponseCodeEvent;
import com.talrinia.common.model.Status;
import com.talrinia.common.util.AppAlerts;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.ErrorViewHelper;
import com.talrinia.common.util.InAppMessagingHandler;
import com.talrinia.common.util.LocaleHelper;
import com.talrinia.common.util.Logger;
import com.talrinia.common.util.Utils;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.net.HttpURLConnection;
import java.util.HashSet;

import javax.inject.Inject;

import app.res.AttrRes;
import app.res.BooleanIds;
import app.res.ColorRes;
import app.res.DimenRes;
import app.res.IdRes;
import app.res.ResourceIds;

import dagger.android.AndroidInjection;
import dagger.android.support.DaggerAppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends DaggerAppCompatActivity implements ViewModelCallBackObserver, FirstRunWizardListener, RemoteConfigListener {

    static {
        // Runs once when the class is loaded, before any subclass instance exists, so this compat
        // vector setting applies to every screen built on this base.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static final String KEY_STATUS_CODE_RECEIVED = "status_code";
    public static final String KEY_API_URL = "api_url";
    public static String KEY_OPENED_FROM = "opened_from";
    public static String RESTART_INTENT_EXTRAS = "restart_intent_extras";
    /**
     * Stays null when isToNotUseViewBinding returns true or data binding fails in onCreate. Code
     * that needs a root view then falls back to the content view.
     */
    public DB binding;
    /**
     * Set in onCreate before super.onCreate, so it is available to every later lifecycle step and
     * hook.
     */
    public VM viewModel;
    @Inject
    protected ViewModelProvider.Factory viewModelFactory;
    protected ErrorViewHelper errorViewHelper;
    private View progressBar;
    private View loaderBackgroundView;
    /**
     * Holds either a material Snackbar or a TSnackbar, whichever AppAlerts returned, so
     * hideInternetErrorSnackbar can dismiss it. It is null when no snackbar is stored.
     */
    private Object snackBar;
    /**
     * The single view claimed by isAlreadyInteracted. It stays disabled until resetInteractedView
     * runs in the next onResume.
     */
    private View mCurrentInteractedView;
    /**
     * The last unauthorized dialog shown, kept so a repeated 401 does not stack a second dialog on
     * top.
     */
    private Dialog visibleUnAuthorizedDialog;
    /**
     * Time in milliseconds of the last isDoubleClick call. Starting at 0 makes the first call
     * count as a single click.
     */
    private long lastClickTime = 0;
    private final long INTERVAL_IN_CLICK = 1000;


    //Manual screen events binding.
    private void pushManualScreenViewEvent(String screenViewName) {

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        if (screenViewName != null) {
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenViewName);
        }

        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    public abstract String getFirebaseScreenName();

    /**
     * Caps the font scale at 1.1 and pushes the capped configuration into the base context's
     * resources; scales at or below 1.1 change nothing. Example: fontScale 1.3 with density 2.0
     * becomes 1.1, giving a scaledDensity of 2.2 instead of 2.6. The passed configuration object
     * itself is modified.
     */
    public void adjustFontScale(android.content.res.Configuration configuration) {
        if (configuration.fontScale > 1.1) {
            configuration.fontScale = (float) 1.1;
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            getBaseContext().getResources().updateConfiguration(configuration, metrics);
        }
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Hands super the context returned by LocaleHelper.onAttach, so the activity is built on
        // that context rather than the raw one.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // Posts on every finger release or cancel, before dispatch, so subscribers hear it
            // whether or not a view consumes the touch.
            if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                EventBus.getDefault().post(new OnTouchReleaseEvent());
            }

            return super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            return false;
        }
    }

    protected void doStartActivity(Context context, Class loginActivity) {
        Intent intent = new Intent(context, loginActivity);
        startActivity(intent);
    }

    /**
     * Returns a color resource id, not a color value. The light variant is chosen only when the
     * statusBarLight flag is set.
     */
    public int getStatusBarBgColor() {
        if (getResources() != null && getResources().getBoolean(BooleanIds.statusBarLight))
            return ColorRes.statusBarLightColor;
        return ColorRes.statusBarColor;
    }

    /**
     * Maps a Resource status to the UI. LOADING shows progress, and every other status hides it
     * first. ERROR then shows its message, falling back to generic text when empty. NO_INTERNET
     * shows a snack with its message or a default string. ACCOUNT_DELETED shows the
     * account-deleted text. A null response is ignored.
     */
    public void handleResponse(Resource<Object> response) {
        if (response != null) {
            if (response.getStatus() == Status.LOADING) {
                showProgress();
            } else if (response.getStatus() == Status.ERROR) {
                hideProgress();
                showNetworkErrorMsg(response.getMessage());
            } else if (response.getStatus() == Status.NO_INTERNET) {
                hideProgress();
                String message = response.getMessage() != null ? response.getMessage() : getString(ResourceIds.noInternetConnection);
                onNoInternetConnection(message);
            } else if (response.getStatus() == Status.ACCOUNT_DELETED) {
                hideProgress();
                showAccountDeletedNotification();
            } else {
                hideProgress();
            }
        }
    }

    //Showing the Delete Account Notification
    public void showAccountDeletedNotification() {
        String message = getString(ResourceIds.accountDeleted);
        showNetworkErrorMsg(message);
    }

    public void hideInternetErrorSnackbar() {
        if (snackBar instanceof Snackbar) {
            Snackbar snack = (Snackbar) snackBar;
            snack.dismiss();
        } else if (snackBar instanceof TSnackbar && snackBar != null) {
            TSnackbar snack = (TSnackbar) snackBar;
            snack.dismiss();
        }

        snackBar = null;
    }

    /**
     * Hides the loader background unconditionally but touches the progress view only while it is
     * visible. The Lottie animation is stopped only when the lottieProgress flag is on.
     */
    public void hideProgress() {
        if (loaderBackgroundView != null) {
            loaderBackgroundView.setVisibility(View.GONE);
        }

        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
            if (getResources().getBoolean(BooleanIds.lottieProgress)) {
                if (progressBar instanceof LottieAnimationView) {
                    ((LottieAnimationView) progressBar).cancelAnimation();
                }
            }
        }
    }

    public abstract int getLayoutRes();

    public abstract Class<? extends VM> getViewModel();

    public void initViewes() {
        //child class should override
    }

    /**
     * Replaces whatever is in containerId. After state is saved it commits allowing state loss;
     * any other failure is only printed.
     */
    protected void initiateFragmentView(Fragment fragment, String tag, boolean requireAnimation, int containerId) {
        try {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (requireAnimation) {
                ft.setCustomAnimations(AttrRes.enterAnimation, AttrRes.exitAnimation);
            }
            ft.replace(containerId, fragment, tag);
            try {
                if (getSupportFragmentManager().isStateSaved()) {
                    ft.commitAllowingStateLoss();
                } else {
                    ft.commit();
                }
            } catch (Exception e) {
                ft.commitAllowingStateLoss();
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Claims one view for a single interaction. Returns true and disables it when nothing is
     * claimed or the same view is passed again. Returns false for null, or for any other view
     * while one is claimed. Example: tapping A returns true and disables A; tapping B before the
     * next onResume returns false.
     */
    public boolean isAlreadyInteracted(View view) {
        if (view == null)
            return false;

        if (mCurrentInteractedView != null) {
            if (mCurrentInteractedView != view)
                return false;
        }

        mCurrentInteractedView = view;
        mCurrentInteractedView.setEnabled(false);
        return true;
    }

    /**
     * Returns true when the URL contains any configured substring. A null or empty list, or a null
     * URL, means the dialog is not ignored.
     */
    private boolean shouldIgnoreUnauthorizedDialog(String apiUrl) {
        boolean ignoreDialog = false;
        if(null != Configuration.ignoreUnAuthorizedDialogForApis && !Configuration.ignoreUnAuthorizedDialogForApis.isEmpty() && apiUrl != null) {
            for(int i=0; i<Configuration.ignoreUnAuthorizedDialogForApis.size(); i++) {
                if(apiUrl.contains(Configuration.ignoreUnAuthorizedDialogForApis.get(i)))
                    ignoreDialog = true;
            }
        }

        return ignoreDialog;
    }

    /**
     * Keeps at most one dialog, returning early while the previous one is still showing and
     * otherwise dismissing it. A new dialog is shown only if the showUnauthorizedDialog flag is
     * set and the activity is not finishing. OK leads to navigateToLogin, and any other choice to
     * onLoginRequestDismissed.
     */
    private void showUnAuthorizedDialog() {
        if (visibleUnAuthorizedDialog != null) {
            if (visibleUnAuthorizedDialog.isShowing()) {
                return;
            }
            visibleUnAuthorizedDialog.dismiss();
        }

        if (getResources().getBoolean(BooleanIds.showUnauthorizedDialog)) {
            if (!isFinishing()) {
                visibleUnAuthorizedDialog = AppAlerts.showUnauthorizedDialog(this, clickedOK -> {
                    if (clickedOK) {
                        navigateToLogin();
                    } else {
                        onLoginRequestDismissed();
                    }
                });
            }
        }
    }

    /**
     * Hook called when the user declines the unauthorized dialog; empty by default.
     */
    public void onLoginRequestDismissed() {

    }

    /**
     * Returns true when called within 1000 ms of the previous call, exactly 1000 included. Every
     * call moves lastClickTime to now, so steady fast tapping keeps returning true. Example: calls
     * at 10000, 10500, 11400 and 12500 ms give false, true, true (900 ms since the last) and
     * false.
     */
    public final boolean isDoubleClick() {
        if (System.currentTimeMillis() - lastClickTime > INTERVAL_IN_CLICK) {
            lastClickTime = System.currentTimeMillis();
            return false;
        }
        lastClickTime = System.currentTimeMillis();
        return true;
    }

    /**
     * Compares against the light color resource id. Only that id, with the statusBarLight flag on,
     * yields true.
     */
    public boolean isStatusBarContentLight(int color) {
        if (getResources() != null && getResources().getBoolean(BooleanIds.statusBarLight) && color == ColorRes.statusBarLightColor)
            return true;
        return false;
    }

    /**
     * Opens the loginUrl string with whatever handles ACTION_VIEW. An empty URL or no matching
     * handler shows a loginUnavailable snack instead, on the binding root or on the content view
     * when binding is null.
     */
    public void navigateToLogin() {
        String loginUrl = getString(ResourceIds.loginUrl);

        if (!loginUrl.isEmpty()) {
            Intent intentLogin = new Intent(Intent.ACTION_VIEW, Uri.parse(loginUrl));
            if (intentLogin.resolveActivity(getPackageManager()) != null) {
                startActivity(intentLogin);
                return;
            }
        }

        AppAlerts.showSnack(binding != null ? binding.getRoot() : findViewById(android.R.id.content).getRootView(), this, getString(ResourceIds.loginUnavailable));
    }


    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must come first because the next line needs viewModelFactory.
        AndroidInjection.inject(this);

        // The view model is created before super.onCreate so its stored language is applied to the
        // context before the superclass runs.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(getViewModel());

        // Paired with removeObserver in onDestroy.
        viewModel.addObserver(this);

        Configuration.setCurrentLocaleInContext(this, viewModel.getPreferenceHandler().getLanguage());

        super.onCreate(savedInstanceState);


        // Lets the window draw its own status bar background, which setStatusBarColor in
        // updateStatusBarColor relies on.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // Lay the content out behind the system bars for a true full screen activity
        if (isTrueFullScreen()) {
            WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        InAppMessagingHandler.getInstance();
        updateStatusBarColor();
        android.content.res.Configuration configuration = getResources().getConfiguration();
        // The font cap is applied before the layout is inflated, so the views below are created
        // with the capped scale.
        adjustFontScale(configuration);

        if (isToNotUseViewBinding()) {
            setContentView(getLayoutRes());
            errorViewHelper = new ErrorViewHelper(findViewById(android.R.id.content).getRootView());
        } else {
            try {
                binding = DataBindingUtil.setContentView(this, getLayoutRes());
                errorViewHelper = new ErrorViewHelper(binding.getRoot());
            } catch (Exception ex) {
                setContentView(getLayoutRes());
                errorViewHelper = new ErrorViewHelper(findViewById(android.R.id.content).getRootView());
                ex.printStackTrace();
            }
        }

        // Lottie views are looked up only with the lottieProgress flag. If the flag is off or no
        // Lottie view exists, the plain progressBar id is tried.
        if (getResources().getBoolean(BooleanIds.lottieProgress)) {
            loaderBackgroundView = findViewById(IdRes.loaderBackground);
            progressBar = findViewById(IdRes.lottieProgressBar);
        }
        if (progressBar == null) {
            progressBar = findViewById(IdRes.progressBar);
        }

        if (progressBar != null) {
            // Starts hidden; showProgress relies on this because it only acts when the view is not
            // already visible.
            progressBar.setVisibility(View.GONE);
        }

        // Called last, so subclasses see the inflated views, binding and progress setup.
        initViewes();
    }

    protected boolean isTrueFullScreen() {
        return false;
    }

    public boolean isToNotUseViewBinding() {
        return false;
    }

    /**
     * Default handling for NO_INTERNET from handleResponse: a plain snack on the binding root, or
     * on the content view when binding is null.
     */
    public void onNoInternetConnection(@NonNull String error) {
        AppAlerts.showSnack(binding != null ? binding.getRoot() : findViewById(android.R.id.content).getRootView(), this, error);
    }

    @Override
    public void onObserve(ViewModelEventsEnum viewModelEvent, Object data) {
        // Both invalid auth key and API request failure clear the session here, and other events
        // are ignored. The overload with a response code reacts only to the invalid auth key.
        switch (viewModelEvent) {
            case ON_INVALID_AUTH_KEY:
            case ON_API_REQUEST_FAILURE:
                clearUserSession();
                break;
        }
    }

    public void onProgressClick(View view) {
        // Callback for progress view clicks; subclasses may consume it, e.g. to block UI interaction.
    }

    @Override
    protected void onPause() {
        super.onPause();
        Utils.hideSoftKeyboard(this);

        // Unregistering here limits onResponseCodeEvent to the resumed activity; onResume
        // registers again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.removeObserver(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResponseCodeEvent(ResponseCodeEvent responseCodeEvent) {
        int statusCode = responseCodeEvent.getCode();
        String apiUrl = responseCodeEvent.getUrl();

        if (statusCode >= 400 && statusCode <= 599) {
            Logger.logCrashlyticsException(new ApiException(String.format("HTTP %s - %s", statusCode, apiUrl)));
            viewModel.logApiFailureEvent(apiUrl, String.valueOf(statusCode));
        }

        Logger.d("BroadcastReceiver", "Received status code " + statusCode + " in api " + apiUrl);
        String authToken = viewModel.getUserManager().getAuthToken();
        HashSet<String> userCookies = viewModel.preferenceHandler.getCookies(new HashSet<>());

        Configuration.apiFailures.add(0, new ApiFailure(statusCode, apiUrl, authToken, userCookies));

        if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED && !shouldIgnoreUnauthorizedDialog(apiUrl)) {
            viewModel.logUnAuthenticatedEvent(apiUrl, String.valueOf(statusCode));
            showUnAuthorizedDialog();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        setFirebaseScreenName(getFirebaseScreenName());
        resetInteractedView();

        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    protected void resetInteractedView() {
        if (mCurrentInteractedView != null) {
            mCurrentInteractedView.setEnabled(true);
            mCurrentInteractedView = null;
        }
    }

    @Override
    public void postValue(String data) {
        // empty default implementation. Will be handled in the concrete classes extending this
    }

    @Override
    public void onFocusPressed(String focused) {

    }

    /**
     * A null screen name skips everything, including the user id update. Otherwise the analytics
     * user id follows the current user and is cleared when there is none.
     */
    public void setFirebaseScreenName(String screenName) {
        if (screenName != null) {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            mFirebaseAnalytics.setCurrentScreen(this, screenName, null);
            if (viewModel.getUserManager().getUserId() != null) {
                mFirebaseAnalytics.setUserId(viewModel.getUserManager().getUserId());
            } else {
                mFirebaseAnalytics.setUserId(null);
            }
        }
    }

    /**
     * Works on views found inside the given root, not on this activity's loaderBackgroundView and
     * progressBar fields. The Lottie view gets the large size when visible and the small one when
     * hidden. Its layout params must be RelativeLayout params or the cast fails.
     */
    protected void setLoaderBackgroundVisible(View loaderBackground, boolean setVisible) {
        if (loaderBackground == null) return;
        View loaderBackgroundView = loaderBackground.findViewById(IdRes.loaderBackground);
        if (loaderBackgroundView != null) {
            loaderBackgroundView.setVisibility(setVisible ? View.VISIBLE : View.GONE);
        }
        View progressBar1 = loaderBackground.findViewById(IdRes.lottieProgressBar);
        if (progressBar1 != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressBar1.getLayoutParams();
            layoutParams.width = (int) (setVisible ? getResources().getDimension(DimenRes.loaderSizeLarge) : getResources().getDimension(DimenRes.loaderSizeSmall));
            layoutParams.height = (int) (setVisible ? getResources().getDimension(DimenRes.loaderSizeLarge) : getResources().getDimension(DimenRes.loaderSizeSmall));
            progressBar1.setLayoutParams(layoutParams);
        }
    }


    /**
     * Replaces the view that showProgress and hideProgress toggle. The loader background stays as
     * found in onCreate.
     */
    public void setProgressBar(View progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * A tap hides the snackbar and, if still offline, shows a fresh one with the same id and view.
     * It therefore keeps returning until the device is connected, and each new one replaces the
     * stored reference.
     */
    public void showInternetErrorSnackbar(boolean shouldShow, int id, View view) {
        if (shouldShow) {
            snackBar = AppAlerts.showInternetErrorSnack(view, this, v -> {
                hideInternetErrorSnackbar();
                if (viewModel.isConnectedToInternet())
                    return;

                showInternetErrorSnackbar(true, id, view);

            }, id);
        } else {
            hideInternetErrorSnackbar();
        }
    }

    /**
     * Same retry behavior as showInternetErrorSnackbar, but the first snackbar uses the Rev1
     * style. A retry while still offline shows the next one through showInternetErrorSnackbar.
     */
    public void showInternetErrorSnackbarRev1(boolean shouldShow, int id, View view) {
        showInternetErrorSnackbarRev1(shouldShow, id, view, v -> {
            hideInternetErrorSnackbar();
            if (viewModel.isConnectedToInternet())
                return;

            showInternetErrorSnackbar(true, id, view);

        });

    }


    /**
     * Null or empty messages fall back to the generic error text. The snack has no action and
     * appears at the top in the error color.
     */
    public void showNetworkErrorMsg(String errorMsg) {
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = getString(ResourceIds.genericError);
        }

        AppAlerts.showSnackBarWithoutAction(binding != null ? binding.getRoot() : findViewById(android.R.id.content).getRootView(), this, errorMsg, ColorRes.errorColor, Gravity.TOP);
    }

    /**
     * Mirrors hideProgress: the background is always shown, and the progress view only if not
     * already visible. The Lottie animation is started under the same flag.
     */
    public void showProgress() {
        if (loaderBackgroundView != null) {
            loaderBackgroundView.setVisibility(View.VISIBLE);
        }

        if (progressBar != null && progressBar.getVisibility() != View.VISIBLE) {
            progressBar.setVisibility(View.VISIBLE);
            if (getResources().getBoolean(BooleanIds.lottieProgress)) {
                if (progressBar instanceof LottieAnimationView) {
                    ((LottieAnimationView) progressBar).playAnimation();
                }
            }
        }
    }


    /**
     * A non-positive resource id skips both the color and the icon appearance. The appearance
     * comes from isStatusBarContentLight on the same id.
     */
    public void updateStatusBarColor() {
        int colorId = getStatusBarBgColor();
        if (colorId <= 0)
            return;
        Window window = getWindow();
        if (window != null) {
            window.setStatusBarColor(getResources().getColor(colorId));

            WindowInsetsControllerCompat insetsControllerCompat = new WindowInsetsControllerCompat(window, window.getDecorView());
            insetsControllerCompat.setAppearanceLightStatusBars(isStatusBarContentLight(getStatusBarBgColor()));
        }
    }

    /**
     * Stores whatever AppAlerts returns so hideInternetErrorSnackbar can dismiss it later.
     */
    public void showInternetErrorSnackbarRev1(boolean shouldShow, int id, View view, View.OnClickListener onClick) {
        if (shouldShow) {
            snackBar = AppAlerts.showInternetErrorSnackRev1(view, this, onClick, id);
        } else {
            hideInternetErrorSnackbar();
        }
    }

    /**
     * Hook called from both onObserve overloads on auth failures; empty here.
     */
    protected void clearUserSession() {
        //child class should override
    }

    protected void onUserLoggedOut() {
        //child class should override
    }

    @Override
    public void onObserve(ViewModelEventsEnum viewModelEvent, int responseCode, Object data) {
        switch (viewModelEvent) {
            case ON_INVALID_AUTH_KEY:
                clearUserSession();
                break;
        }
    }

    protected void initiateFragmentView(Fragment fragment, FrameLayout container, String tag, boolean requireAnimation) {
        // A null container is ignored; otherwise this is the ID-based overload.
        if (container == null) return;
        initiateFragmentView(fragment, tag, requireAnimation, container.getId());
    }

    /**
     * Reports false unless a subclass overrides it, as does the Google Play services check below.
     */
    public boolean isHMSAvailable(Context context) {
        return false;
    }

    public boolean isGooglePlayServicesAvailable(Context context) {
        return false;
    }
}
