/*
 * Pairs a lifecycle module value with a data payload, passing true as the base class's first
 * argument.
 */
package app.state

import lifecycle.BaseStateData
import model.DataWrapper

class AppStateData(
    val state: AppModule,
    data: DataWrapper
) : BaseStateData(true, data) {
    override fun toString(): String {
        return "AppStateData(state=$state, shouldHandleAsync=$shouldHandleAsync, data=$data)"
    }
}
