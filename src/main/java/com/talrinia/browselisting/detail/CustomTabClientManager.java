package com.talrinia.browselisting.detail;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsService;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.core.content.ContextCompat;

import com.talrinia.browselisting.R;
import com.talrinia.common.util.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Preloads Custom Tabs for a fixed set of links when built and opens links in a Custom Tab later;
 * the caller must call unBindCustomTabsService once the tabs are no longer needed.
 */
public class CustomTabClientManager {

    private static final int CUSTOM_TAB_INTENT_REQUEST_CODE = 999;

    /**
     * Held weakly so this manager does not keep the Activity alive; every use goes through get().
     */
    WeakReference<Context> context;
    /**
     * A list of CustomTabsServiceConnection objects bound to a Custom Tabs service.
     * A connection is added for every link passed to {@link #preLoadChromeTabs}.
     */
    List<CustomTabsServiceConnection> chromeConnectionList;

    /**
     * Set once in preLoadChromeTabs; while it stays null or empty, openActivityCustomTabClient
     * opens nothing.
     */
    private String defaultPackageBrowswer = null;

    public CustomTabClientManager(Context context, List<String> urls) {
        this.context = new WeakReference<>(context);
        this.chromeConnectionList = new ArrayList<>();
        // Runs binding during construction, so when a Custom Tabs browser exists one connection
        // per URL exists as soon as the constructor returns.
        preLoadChromeTabs(urls, context);
    }

    /**
     * Builds a connection that warms the browser and hints the given URL once bound, and records
     * it so it can be unbound later.
     */
    private CustomTabsServiceConnection getChromeConnectionUrl(String url) {
        CustomTabsServiceConnection connection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(
                    ComponentName name,
                    CustomTabsClient client) {
                //preWarm returns boolean if operation was successful
                client.warmup(0);
                // A new session is needed before mayLaunchUrl; a null session means the hint
                // cannot be given.
                CustomTabsSession session = client.newSession(new CustomTabsCallback());
                //Cancel if failed
                if (session == null) {
                    return;
                }
                // Only the URL is hinted; passing null extras and null other-likely URLs keeps the
                // hint to a single link.
                session.mayLaunchUrl(Uri.parse(url), null, null);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
        // Every connection is recorded even if binding later fails, so the list grows by exactly
        // one per preloaded URL.
        chromeConnectionList.add(connection);
        return connection;
    }

    /**
     * To check whether a particular package supports the Custom Tabs service, try resolving a specialised intent to an installed package.
     * If the package has the ability to handle the intent, it is considered to support Custom Tabs
     *
     * @param context Accessible context
     * @return - List of resolved activities whose packages support Custom Tabs
     */
    public static ArrayList getCustomTabsPackages(Context context) {

        // Scans every installed handler of a plain web VIEW intent, then keeps those that also
        // expose the Custom Tabs service.
        PackageManager pm = context.getPackageManager();
        // Get default VIEW intent handler.
        Intent activityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
        // Stays empty when nothing qualifies or the lookup throws, so callers never receive null.
        ArrayList<ResolveInfo> resolvedActivityList = new ArrayList<>();
        try {
            List<ResolveInfo> resolveInfos = pm.queryIntentActivities(activityIntent, 0);
            //Iterate through all possible resolveInfos to check if they support the Custom Tabs service
            for (ResolveInfo info : resolveInfos) {
                Intent serviceIntent = new Intent();
                serviceIntent.setAction(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
                serviceIntent.setPackage(info.activityInfo.packageName);
                // A non-null service match means this package can accept a Custom Tabs connection.
                if (pm.resolveService(serviceIntent, 0) != null) {
                    resolvedActivityList.add(info);
                }
            }
        } catch (Exception ex) {
            // Any failure is logged and the partial list gathered so far is returned.
            Logger.logCrashlyticsException(ex);
        }
        return resolvedActivityList;
    }

    /**
     * This method get installed package which is responsible to handle chorme intent.
     *
     * @param context - Accessible context
     * @return - Package of application which is responsible to handle chrome intent
     */
    private String getDefaultBrowser(Context context) {
        // Takes the first qualifying package, so the result depends on the order the package
        // manager returns.
        ArrayList<ResolveInfo> customTabPackageInfos = getCustomTabsPackages(context);
        if (customTabPackageInfos != null && customTabPackageInfos.size() > 0) {
            return customTabPackageInfos.get(0).activityInfo.packageName;
        } else {
            return null;
        }

    }

    /**
     * Initialize custom tab categories to speed up tab loading for the links
     *
     * @param androidLinks links to initialize custom tab
     * @param context      needed to bind chrome tab service connection
     */
    private void preLoadChromeTabs(List<String> androidLinks, Context context) {
        // Resolved before the loop so every URL binds to the same package.
        defaultPackageBrowswer = getDefaultBrowser(context);
        // Without a Custom Tabs browser there is nothing to bind, so no connection is recorded.
        if (defaultPackageBrowswer == null) {
            return;
        }
        for (String url : androidLinks) {
            CustomTabsClient.bindCustomTabsService(context, defaultPackageBrowswer, getChromeConnectionUrl(url));
        }
    }

    /**
     * Opens the URL on a Custom Tab if possible.
     *
     * @param link The Uri to be opened in a Custom Tab. We have fixed the set of colors and texts which will be displayed on the customized tab.
     */
    public void openActivityCustomTabClient(String showTitle, String link, boolean animation, boolean onlyEnterAnimation) {

        // Checks only the reference holder, not whether the Context it points to is still alive.
        if (context != null) {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

            // modify Custom Tabs UI, for instance color of toolbar.
            builder.setToolbarColor(ContextCompat.getColor(context.get(), R.color.colorPrimary));
            // The title always shows; the showTitle argument does not change this.
            builder.setShowTitle(true);

            if (animation){
                // The two branches swap the slide directions of the enter and exit transitions.
                if (onlyEnterAnimation) {
                    // add in_transition and out_transition
                    builder.setStartAnimations(context.get(), R.anim.slide_in_from_left, R.anim.slide_out_to_right);
                    builder.setExitAnimations(context.get(), R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                } else {
                    builder.setStartAnimations(context.get(), R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                    builder.setExitAnimations(context.get(), R.anim.slide_in_from_left, R.anim.slide_out_to_right);
                }
            }

            CustomTabsIntent customTabsIntent = builder.build();

            // open Custom tab with default browser if present
            if (defaultPackageBrowswer != null && !defaultPackageBrowswer.isEmpty()) {
                // Pinning the package makes the tab open in the same browser that was preloaded.
                customTabsIntent.intent.setPackage(defaultPackageBrowswer);
                customTabsIntent.intent.setData(Uri.parse(link));
                ((Activity) context.get()).startActivityForResult(customTabsIntent.intent, CUSTOM_TAB_INTENT_REQUEST_CODE);
            }

        }
    }

    /**
     * Call this method only when you are not using tab any more otherwise may the ServiceConnection Leak
     */
    public void unBindCustomTabsService() {

        // Unbinds every recorded connection, then clears the list so a second call does nothing.
        if (chromeConnectionList != null && context != null) {
            for (CustomTabsServiceConnection connection : chromeConnectionList) {
                context.get().unbindService(connection);
            }
            chromeConnectionList.clear();
        }
    }
}
