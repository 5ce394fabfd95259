/*
 * Creates the video view of an in-app campaign by delegating to VideoNudgeBuilder with the shared
 * builder metadata, the widget and the primary container given at construction.
 */
package inapp.widget2

import android.view.View
import android.widget.RelativeLayout
import at.Orientation
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import com.moengage.inapp.internal.exceptions.VideoNotFoundException
import java.io.IOException
import inapp.nudge.VideoNudgeBuilder
import app.config.model.Dimensions
import vs.InAppWidget
import vs.WidgetBuilderMeta

internal class VideoWidget(widgetBuilderMeta: WidgetBuilderMeta, private val primaryContainer: RelativeLayout) :
    BaseWidgetBuilder(widgetBuilderMeta) {
    private val tag = "InApp_9.1.0_VideoWidget"

    @Throws(CouldNotCreateViewException::class, VideoNotFoundException::class, IOException::class)
    fun createVideoView(
        widget: InAppWidget,
        parentOrientation: Orientation, toExclude: Dimensions
    ): View {
        meta.sdkInstance.logger.log {
            "$tag create(): will create video view"
        }
        // Exceptions from the builder are not caught here; the @Throws list declares them for Java
        // callers.
        return VideoNudgeBuilder(meta, widget).createView(
            parentOrientation,
            primaryContainer, toExclude
        )
    }

}
