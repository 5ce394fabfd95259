/*
 * Holds the context, campaign payload and view-creation measurements that the in-app view engines
 * share, and gives them two helpers to call while building a view. setContainerMargin changes a
 * container's margins only in landscape. It chooses which side gets the navigation-bar width from
 * the insets read in a lambda registered on the activity's root view. In portrait, or when no
 * activity is available, it leaves the margins as they are. reportFailure passes a failed campaign
 * and a reason string to the delivery manager kept for the given SDK instance.
 */
package engine

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.moengage.inapp.internal.d_2
import app.config.model.SdkInstance
import inapp.InAppInstanceCache
import model.CampaignPayload
import model.Spacing
import model.ViewCreationMeta
import utils.isLandscape

/**
 * Abstract class that is base for all the view engines.
 * This class contains methods which are common for view engines
 */
internal abstract class BaseViewEngine(
    val context: Context, val campaignPayload: CampaignPayload, val viewCreationMeta: ViewCreationMeta
) {

    private val logTag = "InApp_9.1.0_BaseViewEngine"

    /**
     * Sets the margin of the in-app container based on the window insets in landscape mode.
     * @param sdkInstance - instance of current SDK.
     * @param containerLayout - the parent container which has to be adjusted to have appropriate margins.
     */
    fun setContainerMargin(sdkInstance: SdkInstance, containerLayout: RelativeLayout) {
        try {
            sdkInstance.logger.log {
                "$logTag setContainerMargin(): ViewCreationMeta : $viewCreationMeta"
            }
            // In portrait the method returns early, so the container keeps whatever margins the
            // caller already set.
            if (!isLandscape(context)) {
                sdkInstance.logger.log {
                    "$logTag setContainerMargin(): Setting Margin not required in " +
                        "Portrait Mode"
                }
                return
            }
            // Without an activity there is no root view to read insets from, so the margins stay
            // unchanged.
            val activity: Activity = d_2.g() ?: run {
                sdkInstance.logger.log {
                    "$logTag setContainerMargin() : Activity is null, returning"
                }
                return
            }
            // Margins are set inside the lambda passed to ViewCompat.F0 with the root view, so
            // they change only when that lambda runs.
            activity.window.decorView.let { rootView ->
                ViewCompat.F0(rootView) { view, insets: WindowInsetsCompat ->

                    val navigationBarInsets: Insets = insets.f(WindowInsetsCompat.m_2.h())
                    val spacing: Spacing
                    // Only the horizontal side varies. A positive c puts the navigation-bar width
                    // on the right; otherwise a positive a puts it on the left. Every branch puts
                    // the status-bar height on top and 0 at the bottom. With navigationBarWidth 48
                    // and statusBarHeight 24, c > 0 gives left 0, top 24, right 48, bottom 0.
                    spacing = if (navigationBarInsets.c > 0) {
                        Spacing(
                            left = 0,
                            right = viewCreationMeta.navigationBarWidth,
                            top = viewCreationMeta.statusBarHeight,
                            bottom = 0
                        )
                    } else if (navigationBarInsets.a > 0) {
                        Spacing(
                            left = viewCreationMeta.navigationBarWidth,
                            right = 0,
                            top = viewCreationMeta.statusBarHeight,
                            bottom = 0
                        )
                    } else {
                        // When neither c nor a is positive, only the status-bar top margin is
                        // applied.
                        Spacing(
                            left = 0,
                            right = 0,
                            top = viewCreationMeta.statusBarHeight,
                            bottom = 0
                        )
                    }
                    (containerLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(
                        spacing.left, spacing.top, spacing.right, spacing.bottom
                    )
                    sdkInstance.logger.log {
                        "$logTag setContainerMargin(): Updated InApp Container Margin dimensions" +
                            " : $spacing"
                    }
                    ViewCompat.b0(view, insets)
                }
            }
        } catch (e: Throwable) {
            // Throwables raised while this method runs are logged, not rethrown, so a margin
            // problem does not stop view creation.
            sdkInstance.logger.log(1, e) {
                "$logTag setContainerMargin(): "
            }
        }
    }

    /**
     * Looks up the delivery manager for this SDK instance on every call and hands it the payload
     * and reason, which need not be campaignPayload.
     */
    fun reportFailure(payload: CampaignPayload, reason: String, sdkInstance: SdkInstance) {
        InAppInstanceCache.getDeliveryManager(sdkInstance)
            .reportFailure(payload = payload, reason = reason)
    }
}
