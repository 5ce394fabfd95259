/*
 * Base for a screen that hosts one web-page fragment inside a drawer layout whose drawer is locked
 * shut. The static getIntent and open helpers build an intent for the activity class named by
 * ClassNameEnum.ADV_WEB_ACTIVITY, with the URL and title as extras. On creation the activity takes
 * the URL and title from one of two places. For a deep link it looks at the link's additional
 * data, then the extras, then the link itself; otherwise it uses the plain extras. It then asks
 * the subclass for a fragment through getWebContentHolderFragment and installs it. The stored
 * fragment then receives back presses, loadWebPage calls and picker results, and a new intent
 * reruns the whole flow through recreate.
 */
package com.talrinia.common.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.talrinia.common.enums.ClassNameEnum;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.InAppMessagingHandler;

import im.delight.android.webview.AdvancedWebView;

import java.util.Map;

import app.databinding.DrawerBinding;
import app.res.IdRes;
import app.res.LayoutIds;

public abstract class BaseWebViewActivity extends BaseActivity<BaseViewModel, DrawerBinding> {
    /**
     * WEBPAGE_TITLE and PAGE_TITLE share the key "title", so a title put in by getIntent is also
     * what the deep-link branch reads when it falls back to the extras.
     */
    public static String URL_TO_LOAD = "url_to_load";
    public static String WEBPAGE_TITLE = "title";
    public static final String LANDING_URL = "landing_url";
    public static final String FIREBASE_EVENT = "firebase_event";
    public static final String PAGE_TITLE = "title";

    /**
     * Assigned only in onCreate and left null when no URL is found; every method here that uses it
     * checks for null first.
     */
    public BaseWebViewFragment baseWebViewFragment;

    @Override
    public int getLayoutRes() {
        return LayoutIds.webViewActivity;
    }

    @Override
    public Class getViewModel() {
        return BaseViewModel.class;
    }

    /**
     * The target class is looked up by name at run time; if that name cannot be found the error is
     * printed and null is returned, and each open overload checks for null before starting
     * anything.
     */
    public static Intent getIntent(Activity activity, String pageTitle, String urlToLoad) {
        try {
            Intent intent = new Intent(activity, Class.forName(ClassNameEnum.ADV_WEB_ACTIVITY.getClassName()));
            intent.putExtra(URL_TO_LOAD, urlToLoad);
            intent.putExtra(WEBPAGE_TITLE, pageTitle);
            return intent;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void open(Activity activity, String pageTitle, String urlToLoad) {
        Intent intent = BaseWebViewActivity.getIntent(activity, pageTitle, urlToLoad);
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    public static void open(Activity activity, String pageTitle, String urlToLoad, int requestCode) {
        Intent intent = BaseWebViewActivity.getIntent(activity, pageTitle, urlToLoad);
        if (intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Does nothing when the fragment is null or not attached to an activity; the fragment starts
     * the request itself, so the result comes back to the fragment.
     */
    public static void open(Fragment fragment, String pageTitle, String urlToLoad, int requestCode) {
        if (fragment != null && fragment.getActivity() != null) {
            Intent intent = BaseWebViewActivity.getIntent(fragment.getActivity(), pageTitle, urlToLoad);
            if (intent != null) {
                fragment.startActivityForResult(intent, requestCode);
            }
        }
    }

    /**
     * Subclasses build the concrete fragment; pageTitle can be null, for example when a bare deep
     * link is loaded.
     */
    protected abstract BaseWebViewFragment getWebContentHolderFragment(String urlToLoad, String pageTitle);

    protected void addWebViewFragment(BaseWebViewFragment baseWebViewFragment) {
        // Uses replace rather than add, so the container holds at most one web fragment.
        getSupportFragmentManager().beginTransaction().replace(IdRes.fragmentContainer, baseWebViewFragment).commit();
    }

    public void loadWebPage(String url) {
        if (baseWebViewFragment != null) {
            baseWebViewFragment.loadUrl(url);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // request code used by the web view's file picker
        if (requestCode == 51426) {
            if (baseWebViewFragment != null) {
                AdvancedWebView advancedWebView = baseWebViewFragment.getWebView();
                if (advancedWebView != null) {
                    advancedWebView.onActivityResult(requestCode, resultCode, intent);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (baseWebViewFragment != null) {
            // A true return means the fragment consumed the press; only false lets the activity
            // handle it normally.
            if (!baseWebViewFragment.backPressed()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        Uri dData = getIntent().getData();

        // A data URI marks a deep-link launch, and this branch takes priority over the extras-only
        // branch below.
        if (dData != null) {
            Uri deepLinkUri = intent.getData();

            if (deepLinkUri != null) {
                String url = null;
                String title = null;
                // Additional data looked up by the link string wins over the extras: when it holds
                // a landing URL, both the URL and the title come from it and the extras are
                // ignored, even if they hold a title.
                Map additionalData = InAppMessagingHandler.getInstance().getAdditionalData(deepLinkUri.toString());
                if(additionalData != null && additionalData.containsKey(LANDING_URL)){
                    url = (String) additionalData.get(LANDING_URL);
                    if(additionalData.containsKey(PAGE_TITLE)) {
                        title = (String) additionalData.get(PAGE_TITLE);
                    }
                } else {
                    if (bundle != null && bundle.containsKey(LANDING_URL)) {
                        url = bundle.getString(LANDING_URL);
                    }
                    if (bundle != null && bundle.containsKey(PAGE_TITLE)) {
                        title = bundle.getString(PAGE_TITLE);
                    }
                }

                // TextUtils.isEmpty treats both null and "" as missing, and then the deep link
                // string with Configuration.PARAM_WEBVIEW_URL appended is loaded with no title.
                if (!TextUtils.isEmpty(url)) {
                    baseWebViewFragment = getWebContentHolderFragment(url, title);
                } else {
                    baseWebViewFragment = getWebContentHolderFragment(deepLinkUri.toString() + Configuration.PARAM_WEBVIEW_URL, null);
                }
            }
        } else if (getIntent().getExtras() != null) {
            String title = null;
            String url = null;
            if (bundle != null && bundle.containsKey(WEBPAGE_TITLE)) {
                title = bundle.getString(WEBPAGE_TITLE);
            }

            if (bundle != null && bundle.containsKey(URL_TO_LOAD)) {
                url = bundle.getString(URL_TO_LOAD);
            }
            if (url != null) {
                baseWebViewFragment = getWebContentHolderFragment(url, title);
            }
        }

        if (baseWebViewFragment != null) {
            addWebViewFragment(baseWebViewFragment);
        }

        // The drawer is locked closed on every launch, including when no fragment was added, so it
        // cannot be swiped open on this screen.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // logEvent does nothing here; a subclass may override it, and it runs after the fragment
        // has been chosen.
        logEvent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before recreate so that the rebuilt activity's onCreate reads the
        // new intent's data and extras rather than the original launch intent.
        setIntent(intent);
        recreate();
    }

    @Override
    protected void onStop() {
        // Reapplies the language stored in preferences to the application context before stopping;
        // this reads viewModel.preferenceHandler, so the view model must be injected by then.
        Configuration.setCurrentLocaleInContext(getApplicationContext(), viewModel.preferenceHandler.getLanguage());
        super.onStop();
    }


    protected void logEvent() {}
}
