package inapp

import java.util.concurrent.ScheduledFuture
import payload.InAppPayload

/**
 * An in-app message whose delivery has been scheduled for later.
 *
 * @property payload The [InAppPayload] containing the in-app content to be delivered.
 * @property scheduledFuture The [ScheduledFuture] of the scheduled delivery task.
 */
data class DelayedInAppData(
    val payload: InAppPayload,
    val scheduledFuture: ScheduledFuture<*>
)
