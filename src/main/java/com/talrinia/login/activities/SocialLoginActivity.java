/*
 * Runs a social sign-in screen that returns RESULT_OK to its caller once a server login succeeds.
 * onCreate wires the buttons, starts an image slider when the layout has a pager, and shows the
 * Facebook and Google buttons only when the view model enables them. Facebook login has two
 * stages: the SDK result observed in handleFacebookSdkResult, whose success data is then sent to
 * the server. Google login starts the SDK through the view model, and its result comes back
 * through onActivityResult under request code 110, whose id token is sent to the server. Each
 * Event is consumed once and mapped to progress, a snackbar or a finished result.
 */
package com.talrinia.login.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.talrinia.common.base.BaseActivity;
import com.talrinia.common.enums.analytics.GADataLayerEnums;
import com.talrinia.common.enums.analytics.PageNamesEnum;
import com.talrinia.common.model.Resource;
import com.talrinia.common.model.Status;
import com.talrinia.common.util.AppAlerts;
import com.talrinia.common.util.Event;
import com.talrinia.login.R;
import com.talrinia.login.activities.revision1.RegisterActivityRevision1;
import com.talrinia.login.autoslider.SliderHandler;
import com.talrinia.login.viewmodels.LoginViewModel;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import java.util.HashMap;

public class SocialLoginActivity extends BaseActivity<LoginViewModel, ViewDataBinding> {
    /**
     * The request code used to open email signup; onActivityResult passes the result for this code
     * straight back to this activity's caller.
     */
    protected static final int REQUEST_CODE_EMAIL_SIGNUP = 11;

    private LinearLayout fbLoginBtn;
    private LinearLayout lytGmailLogin;
    private ViewPager viewPager;
    private LinearLayout dotsLayout;
    private SliderHandler sliderHandler;

    private void AttemptFaceBookLoginServerRequest(View view, HashMap<String, String> map) {
        viewModel.loginWithFaceBookServerRequest(map).observe(this, event -> {
            handleFacebookLoginResponse(event);
        });
    }

    private void AttemptGoogleLoginServerRequest(String tokenId) {
        viewModel.loginWithGoogleServerRequest(tokenId).observe(this, event -> {
            handleGoogleLoginResponse(event);
        });
    }

    private void handleFacebookLoginResponse(Event event) {
        // A null result, such as an event whose content was already consumed, is ignored so that a
        // repeated delivery does not act twice.
        Resource response = (Resource) event.getContentIfNotHandled();

        if (response == null) {
            return;
        }

        if (response.getStatus() == Status.LOADING) {
            showProgress();
        } else if (response.getStatus() == Status.ERROR) {
            hideProgress();
            onApiRequestFailed(response.getMessage());
        } else if (response.getStatus() == Status.SUCCESS) {
            // finish() does not stop this method, so the success event below is still logged after
            // the result is set.
            returnToLandingPage(new Bundle());
            viewModel.logContinueWithFacebookEventWithResponse(GADataLayerEnums.API_SUCCESSFUL_RESPONSE.getValue());
        }
    }

    private void handleGoogleLoginResponse(Event event) {
        Resource response = (Resource) event.getContentIfNotHandled();

        if (response == null) {
            return;
        }

        if (response.getStatus() == Status.LOADING) {
            showProgress();
        } else if (response.getStatus() == Status.ERROR) {
            hideProgress();
            onApiRequestFailed(response.getMessage());
        } else if (response.getStatus() == Status.SUCCESS) {
            // Unlike the Facebook path, progress is hidden before the result is returned.
            hideProgress();
            returnToLandingPage(new Bundle());
            viewModel.logContinueWithGoogleEventWithResponse(GADataLayerEnums.API_SUCCESSFUL_RESPONSE.getValue());
        }
    }


    /**
     * This is the first Facebook stage: LOADING and ERROR are handled as in the server stage, and
     * SUCCESS starts the server stage.
     */
    private void handleFacebookSdkResult(View view, Event resourceEvent) {
        Resource response = (Resource) resourceEvent.getContentIfNotHandled();
        if (null != response) {
            if (response.getStatus() == Status.LOADING) {
                showProgress();
            } else if (response.getStatus() == Status.ERROR) {
                hideProgress();
                onApiRequestFailed(response.getMessage());
            } else if (response.getStatus() == Status.SUCCESS) {
                // The SDK stage's success data is the map of fields the server login request
                // expects.
                AttemptFaceBookLoginServerRequest(view, (HashMap) response.getData());
            }
        }
    }

    /**
     * Closing without setResult leaves the caller with the platform default RESULT_CANCELED.
     */
    private void onLoginClicked(View view) {
        viewModel.logLoginClickEvent();
        finish();
    }

    private void onSignupWithEmailClicked(View view) {
        viewModel.logContinueWithEmailEvent();
        openSignupWithEmailActivity();
    }

    private void onApiRequestFailed(String msg) {
        AppAlerts.showSnack(binding.getRoot(), this, msg);
    }

    /**
     * The caller receives the outcome in its own onActivityResult under the requestCode passed
     * here.
     */
    public static void openActivityForResult(Activity activity, int requestCode){
        Intent intent = new Intent(activity, SocialLoginActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    private void returnToLandingPage(Bundle data) {
        Intent intent = new Intent();
        // Both success paths pass an empty Bundle, so the caller gets only RESULT_OK and an empty
        // "result" extra.
        intent.putExtra("result", data);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_social_login;
    }

    @Override
    public Class<LoginViewModel> getViewModel() {
        return LoginViewModel.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each view is null-checked below, so the screen still starts with a layout that lacks any
        // of them.
        View btnLogin = findViewById(R.id.lytLogin);
        View signupWithEmailButton = findViewById(R.id.signupWithEmail);
        lytGmailLogin = findViewById(R.id.gm_login_btn);
        fbLoginBtn = findViewById(R.id.fb_login_btn);

        if (btnLogin != null) {
            btnLogin.setOnClickListener(this::onLoginClicked);
        }
        if (signupWithEmailButton != null) {
            signupWithEmailButton.setOnClickListener(this::onSignupWithEmailClicked);
        }

        viewPager = findViewById(R.id.view_pager);
        // The slider is created only when the layout has a pager; dotsLayout is looked up but not
        // null-checked here. The slider is stopped in onDestroy.
        if (viewPager != null) {
            dotsLayout = findViewById(R.id.layout_dots);
            sliderHandler = new SliderHandler(this, viewPager, dotsLayout);
            sliderHandler.setSliderImages();
        }

        if (fbLoginBtn != null) {
            // The flag is read on every onCreate, so a recreated activity picks up its current
            // value.
            if (viewModel.isFacebookLoginEnabled()) {
                fbLoginBtn.setVisibility(View.VISIBLE);
                fbLoginBtn.setOnClickListener(this::attemptFaceBookLogin);
            } else {
                fbLoginBtn.setVisibility(View.GONE);
            }
        }

        if (lytGmailLogin != null) {
            if (viewModel.isGoogleLoginEnabled()) {
                lytGmailLogin.setVisibility(View.VISIBLE);
                lytGmailLogin.setOnClickListener(this::attemptGoogleLogin);
            } else {
                lytGmailLogin.setVisibility(View.GONE);
            }
        }
    }

    public void attemptFaceBookLogin(View view) {
        // When offline, the method only shows a message: nothing is logged and the SDK is not
        // started.
        if (viewModel.isConnectedInternet()) {
            viewModel.logContinueWithFacebookEvent();
            // The button fades from full opacity to 0.8 as tap feedback.
            Animation animation = new AlphaAnimation(1F, 0.8F);
            view.startAnimation(animation);
            // The Facebook SDK result arrives through this observer, and the server request is
            // made from its handler.
            viewModel.facebookSdkLogin(this).observe(this, event -> {
                handleFacebookSdkResult(view, event);
            });
        } else {
            onNoInternetConnection(getString(R.string.NO_INTERNET_CONNECTIVITY));
        }
    }

    public void attemptGoogleLogin(View view) {
        if (viewModel.isConnectedInternet()) {
            viewModel.logContinueWithGoogleEvent();
            Animation animation = new AlphaAnimation(1F, 0.8F);
            view.startAnimation(animation);
            // Nothing is observed here; the Google sign-in result comes back through
            // onActivityResult under request code 110.
            viewModel.googleSdkLogin(this);
        } else {
            onNoInternetConnection(getString(R.string.NO_INTERNET_CONNECTIVITY));
        }
    }

    protected void openSignupWithEmailActivity() {
        RegisterActivityRevision1.openActivityForResult(this, REQUEST_CODE_EMAIL_SIGNUP);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_EMAIL_SIGNUP) {
            // The email signup outcome, success or not, is forwarded unchanged and this screen
            // closes with it.
            setResult(resultCode, data);
            finish();
        } else if (requestCode == 110) {
            // result of the Google sign-in flow
            if (resultCode == RESULT_OK) {
                // Only RESULT_OK is processed; a cancelled Google sign-in falls through with no
                // message and no server call.
                String tokenId = GoogleSignIn.getSignedInAccountFromIntent(data).getResult().getIdToken();
                AttemptGoogleLoginServerRequest(tokenId);
            }
        } else {
            // Any other request code is handed to the Facebook callback manager, which drives the
            // SDK stage observed in attemptFaceBookLogin.
            viewModel.getFbCallbackManager().onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onBackButtonPressed(View v) {
        onBackPressed();
    }

    @Override
    public String getFirebaseScreenName() {
        return PageNamesEnum.PAGE_SOCIAL_LOGIN.getValue();
    }

    public void openingTransition() {
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    public void exitTransition() {
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The slide-in animation is applied on every resume, including a return from another
        // screen.
        openingTransition();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Overriding the transition on every pause also applies the slide-out when this screen
        // opens another activity.
        exitTransition();
    }

    @Override
    protected void onDestroy() {
        // The slider is stopped before super.onDestroy so that it does not keep running after the
        // activity is gone.
        if (sliderHandler != null) {
            sliderHandler.stopSlider();
        }
        super.onDestroy();
    }
}
