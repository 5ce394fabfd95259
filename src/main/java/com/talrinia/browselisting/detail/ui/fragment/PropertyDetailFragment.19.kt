package com.talrinia.browselisting.detail.ui.fragment

import android.app.Activity
import androidx.databinding.ViewDataBinding
import com.talrinia.browselisting.detail.ui.adapter.ImagesRailAdapter
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.enums.AgentBadgeTypeEnum
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.model.Amenities
import com.talrinia.common.model.PropertyInfo

/**
 * Open base for property detail screens. Every hook is an empty no-op here, so a subclass must
 * override each action it wants to support.
 */
open class PropertyDetailFragment<VM : DetailActivityViewModelBase> : BaseFragment<VM, ViewDataBinding>(),
    ConnectivityReceiver.ConnectivityReceiverListener,
    ImagesRailAdapter.OnClickListener {

    

    /**
     * Empty by default, so calling it on this class has no effect.
     */
    protected open fun openAgentDetailPage() {

    }

    protected open fun openAgentWebView() {

    }

    protected open fun openAgentBadgeBottomSheet(enum: AgentBadgeTypeEnum) {

    }

    protected open fun openMortgageWebView(activity: Activity) {

    }

    open fun openStaticActivity() {

    }

    open fun openFeatureAmenitiesBottomSheet(amenitiesList: List<Amenities>) {
    }

    open fun openGuidesWebView(title: String?, url: String?) {
    }

    /**
     * Default returns false and does nothing, so callers see no stories handled unless a subclass
     * overrides this.
     */
    protected open fun openTruBrokerStories(caller: String): Boolean {
        return false

    }

    protected open fun showRegulatoryInfoSectionTitleInfo() {

    }

    protected open fun triggerPageViewEventForDeepLink() {

    }

    open fun showFavoriteSnackBar() {

    }

    open fun reportPropertyEvent(info: PropertyInfo?) {
    }
}
