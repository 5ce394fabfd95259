/*
 * Fetches the payload's primary container style, failing fast when the payload has no primary
 * container.
 */
package layout

import style.ContainerStyle
import model.Payload

internal object PayloadUtils {

    fun getPrimaryContainerStyle(payload: Payload): ContainerStyle {
        checkNotNull(payload.primaryContainer) { "no primary container found" }
        return payload.primaryContainer.style as ContainerStyle
    }
}
