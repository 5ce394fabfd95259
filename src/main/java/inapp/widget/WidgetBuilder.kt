/*
 * Turns one InAppWidget into an Android View. The widget's view type picks a dedicated builder.
 * The built view then gets shared settings: an id offset from the widget id, clickability, widget
 * properties, focusability from the component style, actions and, for focusable views, a focus
 * listener. CacheUtils.configureView runs on it last. The WidgetBuilderMeta given at construction
 * supplies the SDK instance, context and payload to every step.
 */
package inapp.widget

import android.view.View
import android.widget.RelativeLayout
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import com.moengage.inapp.internal.exceptions.ImageNotFoundException
import com.moengage.inapp.internal.exceptions.VideoNotFoundException
import app.config.model.Dimensions
import inapp.CacheUtils
import inapp.model.InAppWidget
import inapp.model.WidgetBuilderMeta
import inapp.model.enums.Orientation
import inapp.model.enums.WidgetViewType
import inapp.utils.addAction
import inapp.utils.applyWidgetProperties
import inapp.utils.handleFocusChange
import inapp.utils.handleFocusGain
import inapp.widget2.ButtonWidgetBuilder
import inapp.widget2.CloseButtonWidgetBuilder
import inapp.widget2.ImageWidgetBuilder
import inapp.widget2.RatingWidget
import inapp.widget2.TextWidget
import inapp.widget2.VideoWidget
import java.io.IOException

/**
 * Constructs a [View] from the provided [InAppWidget] and adds action to the built view.
 *
 * @suppress
 */
internal class WidgetBuilder(private val widgetBuilderMeta: WidgetBuilderMeta) {
    private val tag = "InApp_9.1.0_WidgetBuilder"

    /**
     * createWidget catches nothing, so any of these raised while building reaches its caller.
     */
    @Throws(
        CouldNotCreateViewException::class,
        ImageNotFoundException::class,
        VideoNotFoundException::class,
        IOException::class
    )
    fun createWidget(
        widget: InAppWidget,
        parentOrientation: Orientation,
        primaryContainer: RelativeLayout,
        toExclude: Dimensions,
        inAppView: View,
        updateStartFocusView: (view: View?) -> Unit
    ): View {
        widgetBuilderMeta.sdkInstance.logger.log { "$tag createWidget() : Creating widget:$widget" }
        widgetBuilderMeta.sdkInstance.logger.log { "$tag createWidget() : toExclude: $toExclude" }
        // The when is an exhaustive expression over WidgetViewType, so a new type needs a branch
        // here. TEXT and FEEDBACK_TEXT share TextWidget, while RATING and CUSTOM_RATING share
        // RatingWidget and differ only in ratingViewType.
        val view = when (widget.viewType) {
            WidgetViewType.TEXT, WidgetViewType.FEEDBACK_TEXT -> {
                // Only the text and button builders receive updateStartFocusView, so only they can
                // report a view to start focus on.
                TextWidget(widgetBuilderMeta, updateStartFocusView).createTextView(
                    widget,
                    parentOrientation,
                    toExclude
                )
            }
            WidgetViewType.IMAGE -> {
                // The image and video builders get primaryContainer, while the rating builders get
                // inAppView instead.
                ImageWidgetBuilder(
                    widgetBuilderMeta,
                    primaryContainer
                ).create(widget, parentOrientation, toExclude)
            }
            WidgetViewType.BUTTON -> {
                ButtonWidgetBuilder(widgetBuilderMeta, updateStartFocusView).create(
                    widget,
                    parentOrientation,
                    toExclude
                )
            }
            WidgetViewType.RATING -> {
                RatingWidget(
                    widgetBuilderMeta,
                    ratingViewType = WidgetViewType.RATING,
                    inAppParentView = inAppView
                ).createRatingView(
                    widget,
                    parentOrientation,
                    toExclude
                )
            }
            WidgetViewType.VIDEO -> {
                VideoWidget(
                    widgetBuilderMeta,
                    primaryContainer
                ).createVideoView(
                    widget,
                    parentOrientation,
                    toExclude
                )
            }
            WidgetViewType.CUSTOM_RATING -> {
                RatingWidget(
                    widgetBuilderMeta,
                    ratingViewType = WidgetViewType.CUSTOM_RATING,
                    inAppParentView = inAppView
                ).createRatingView(
                    widget,
                    parentOrientation,
                    toExclude
                )
            }
            WidgetViewType.CLOSE_BUTTON -> {
                CloseButtonWidgetBuilder(
                    widgetBuilderMeta
                ).create(widget, parentOrientation, toExclude)
            }
        }
        // The offset keeps view ids apart from raw widget ids. For example, widget 5 becomes view
        // id 30005.
        view.id = widget.id + 30000
        view.isClickable = true
        applyWidgetProperties(widgetBuilderMeta.sdkInstance, view, widget.properties)
        // Focusability must be set before addActionToWidget, which attaches the focus listener
        // only when view.isFocusable is already true.
        val isWidgetFocusable = widget.component.style.isFocusable
        view.isFocusable = isWidgetFocusable
        view.isFocusableInTouchMode = isWidgetFocusable
        addActionToWidget(view, widget, inAppView)
        // This runs after actions and listeners are attached, so it sees the fully configured
        // view.
        CacheUtils.configureView(view)
        return view
    }

    /**
     * Attaches the widget's actions through addAction with the meta payload. Then, only for
     * focusable views, it adds a listener that routes focus events to the focus helpers.
     */
    private fun addActionToWidget(view: View, inAppWidget: InAppWidget, inAppView: View) {
        widgetBuilderMeta.sdkInstance.logger.log { "$tag addActionToWidget() : adding action to inAppWidget:$inAppWidget" }
        addAction(
            widgetBuilderMeta.sdkInstance,
            view,
            inAppWidget.actions,
            inAppView,
            widgetBuilderMeta.payload
        )
        if (view.isFocusable) {
            widgetBuilderMeta.sdkInstance.logger.log { "$tag addActionToWidget() : adding focus change listener" }
            // Anything thrown by the focus handlers is logged at level 1 inside the listener
            // instead of escaping it.
            view.setOnFocusChangeListener { focusedView, hasFocus ->
                try {
                    widgetBuilderMeta.sdkInstance.logger.log { "$tag onFocusChange() : hasFocus: $hasFocus" }
                    // handleFocusGain runs only when focus arrives. handleFocusChange runs on both
                    // gain and loss, with hasFocus passed through.
                    if (hasFocus) {
                        handleFocusGain(
                            widgetBuilderMeta.context,
                            widgetBuilderMeta.sdkInstance,
                            focusedView,
                            inAppView,
                            widgetBuilderMeta.payload
                        )
                    }
                    handleFocusChange(
                        widgetBuilderMeta.sdkInstance,
                        focusedView,
                        inAppWidget,
                        hasFocus
                    )
                } catch (throwable: Throwable) {
                    widgetBuilderMeta.sdkInstance.logger.log(1, throwable) { "$tag onFocusChange() :" }
                }
            }
        }
    }
}
