/*
 * Builds the full-screen HTML in-app. The container is a RelativeLayout as wide as the device and
 * as tall as its parent, pushed below the status bar, with the campaign's HTML loaded into it from
 * the campaign's asset folder. The container takes focus so it receives key events, and a back-key
 * press dismisses the campaign through the same click handling used for a dismiss action. The base
 * engine's createInApp calls createView after the assets are downloaded, and stores its result in
 * inAppView, which dismissal depends on.
 */
package engine

import actions.ClickAction
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import inapp.cache.VideoUrlResolver
import com.moengage.inapp.internal.d_2
import app.config.model.SdkInstance
import enums.InAppAction
import inapp.RatingClickHandler
import model.HtmlPayload
import model.ViewCreationMeta

/**
 * View engine that handles view creation for HtmlInApp campaigns.
 */
internal class HtmlInAppViewEngine(
    context: Context,
    sdkInstance: SdkInstance,
    payload: HtmlPayload,
    viewCreationMeta: ViewCreationMeta
) : HtmlViewEngine(context, sdkInstance, payload, viewCreationMeta) {

    private val logTag = "InApp_9.1.0_HtmlInAppViewEngine"

    override fun createView(): View {
        val container = RelativeLayout(d_2.h())
        // id of the primary in-app container
        container.id = 20001

        val containerLayoutParams =
            RelativeLayout.LayoutParams(
                deviceDimensions.width, RelativeLayout.LayoutParams.MATCH_PARENT
            ).apply {
                // The starting top margin clears the status bar. In landscape, setContainerMargin
                // may replace all four margins.
                setMargins(0, statusBarHeight, 0, 0)
            }
        container.layoutParams = containerLayoutParams

        // Runs after the layout params are assigned, because it edits the container's existing
        // MarginLayoutParams instead of creating new ones.
        setContainerMargin(sdkInstance, container)

        loadAssetsInto(
            container, VideoUrlResolver(context, sdkInstance).getAssetsPath(payload.campaignId)
        )
        // Back handling is wired up here, but dismissView does nothing until createInApp has
        // stored this view in inAppView.
        handleBackPress(container)
        // The container takes focus only when no descendant wants it, so the web view can still
        // receive focus for input.
        container.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        return container
    }

    /**
     * Attaches back press action to the In-App view.
     * @param inAppView view on which back press (focus) is added.
     */
    private fun handleBackPress(inAppView: View) {
        sdkInstance.logger.log {
            "$logTag handleBackPress() : "
        }
        // The view must be focusable for the key listener below to receive presses; requestFocus
        // asks for focus right away.
        inAppView.isClickable = true
        inAppView.isFocusable = true
        inAppView.isFocusableInTouchMode = true
        inAppView.requestFocus()

        // This listener only logs focus changes and does not alter behaviour.
        inAppView.setOnFocusChangeListener { v, hasFocus ->
            sdkInstance.logger.log {
                "$logTag handleBackPress(): onFocusChanged() : id: ${v.id} hasFocus:$hasFocus focusId: ${
                    v.findFocus()?.id
                }"
            }
        }

        inAppView.setOnKeyListener { _, keyCode, event ->
            try {
                sdkInstance.logger.log {
                    "$logTag handleBackPress() : onKey() : $keyCode ${event.action}"
                }
                // Only the down event is acted on, so one press dismisses once. The matching up
                // event and every other key fall through to false and are not consumed.
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    sdkInstance.logger.log {
                        "$logTag handleBackPress() : on back button pressed"
                    }
                    dismissView()
                    return@setOnKeyListener true
                }
            } catch (e: Throwable) {
                // A failure while dismissing is logged, and the key is then reported as not
                // handled.
                sdkInstance.logger.log(1, e) {
                    "$logTag handleBackPress(): onKey() : "
                }
            }
            return@setOnKeyListener false
        }
    }

    private fun dismissView() {
        // Nothing happens if no view has been stored yet.
        val inAppView = this.inAppView ?: return
        // The dismissal goes through the click path with a DISMISS action, so it is handled the
        // same way as a dismiss click on the in-app.
        RatingClickHandler(
            d_2.h(), sdkInstance
        ).handleClick(
            sourceView = inAppView,
            payload = payload,
            clickAction = ClickAction(InAppAction.DISMISS)
        )
    }
}
