/*
 * A pull-to-refresh header that inflates its own layout into itself and runs a loading-dots
 * animation while a refresh is in progress. Through PullRefreshCallback, refreshing() starts the
 * dots and refreshComplete() stops them. Pull progress and the other state changes produce no
 * visual change.
 */
package com.ixrotor.main.trubroker.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bayut.bayuteg.R
import com.bayut.bayuteg.R.id as ViewIds
import com.ixrotor.main.views.custom.customrefreshview.PullRefreshCallback
import com.eyalbira.loadingdots.LoadingDots

class RefreshHeaderView : FrameLayout, PullRefreshCallback {

    private lateinit var loadingDots: LoadingDots

    constructor(context: Context) : super(context) {
        initUI()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initUI()
    }

    /**
     * Both constructors call this, attaching the layout to this view, so loadingDots is assigned
     * before any callback can reach it.
     */
    private fun initUI() {
        LayoutInflater.from(context)
            .inflate(R.layout.tru_broker_refresh_header_view, this, true)
        loadingDots = findViewById(ViewIds.loading_dots)
    }

    override fun refreshComplete() {
        loadingDots.stopAnimation()
    }

    override fun refreshing() {
        loadingDots.startAnimation()
    }

    /**
     * Empty on purpose here: the header ignores drag offsets and only reacts to the refresh start
     * and finish.
     */
    override fun pullProgress(offset: Float, total: Float) {
    }

    override fun pullToRefresh() {
    }

    override fun releaseToRefresh() {
    }

    override fun reset() {
    }
}
