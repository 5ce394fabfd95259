/*
 * Holds one log row: a view type, an untyped payload and an optional date string.
 */
package com.ixrotor.main.models

import com.ixrotor.main.enums.ViewType

data class ActivityLogItem(
    var type: ViewType,
    var data: Any?,
    var date: String?
)
