package com.ixrotor.main.views.activities.home

/**
 * The home screen's base activity under the name the search screens use for it; its type
 * argument is not used.
 */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias HomeActivityBase<T> = HomeActivity2
