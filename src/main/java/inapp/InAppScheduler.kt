/*
 * Runs delayed tasks one at a time on a single shared background thread; delays are counted in
 * seconds.
 */
package inapp

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

internal object InAppScheduler {
    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    fun schedule(delay: Long, task: Runnable): ScheduledFuture<*> {
        return executor.schedule(task, delay, TimeUnit.SECONDS)
    }
}
