/*
 * Shared base for widget builders: keeps the builder metadata and copies component text into a
 * TextView without forced capitals.
 */
package inapp.widget2

import android.widget.TextView
import component.Component
import model.WidgetBuilderMeta

internal abstract class BaseWidgetBuilder(
    val widgetBuilderMeta: WidgetBuilderMeta
) {

    fun bindText(view: TextView, component: Component) {
        view.text = component.content
        view.isAllCaps = false
    }
}
