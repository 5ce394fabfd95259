package com.talrinia.browselisting.detailrevision2

import android.content.Intent
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.recommender.RecommendedPropertiesViewModelBase
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.detailrevision2.adapters.PropertyDetailRevision2Adapter
import com.talrinia.browselisting.detailrevision2.enums.PropertyDetailViewEnumRevision2
import com.talrinia.browselisting.detailrevision2.enums.PropertyDetailsChipsBarEnum
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.Resource
import com.talrinia.common.model.Status
import com.talrinia.common.model.api6.CurrencyInfo
import com.talrinia.common.model.api7.Trend
import com.talrinia.common.model.legion.PriceTrends
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.ui.OptionMenu
import com.talrinia.common.util.Logger
import java.util.ArrayList
import java.util.HashMap

open class PropertyDetailActivityRevision2<VM: DetailActivityViewModelBase>: BaseActivity<VM, ViewDataBinding>(),
    ConnectivityReceiver.ConnectivityReceiverListener,
    LeadsButtonViewMain.LeadButtonClickEventsListenerRevision2 {
    companion object {
        // Scroll fraction at or above which the toolbar switches to its collapsed look
        private var PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR: Double = 0.0
    }

    private var recommendedViewModel: RecommendedPropertiesViewModelBase? = null
    protected var propertyDetailListAdapter: PropertyDetailRevision2Adapter? = null

    private var mRecommendedPropertiesList: ArrayList<PropertyInfo> = ArrayList()



    private var isTitleVisible = false

    private var llLeadsButtons: LinearLayout? = null
    private var clContent: ViewGroup? = null
    private var clErrorLayout: ConstraintLayout? = null
    private lateinit var chipsView: RecyclerView
    private lateinit var bedBathContainer: ConstraintLayout
    private lateinit var btnMenu: ImageButton
    private lateinit var cancelButton: ImageView
    private var vToolbarGradientTop: View? = null


    private fun getPriceIndexes(viewModel: DetailActivityViewModelBase, adInfo: AdInfo?, propertySearchQueryModel: PropertySearchQueryModel?) {
        // Price trends are fetched only when the resource flag enables them and the ad is known;
        // otherwise the loader is never shown.
        if (resources.getBoolean(R.bool.is_required_price_index) && adInfo != null) {
            val propertyId = adInfo.externalID
            propertyDetailListAdapter?.showPriceTrendsLoader()
            val priceTrendsLiveData: LiveData<Resource<PriceTrends?>> =
                    viewModel.processPriceIndexServerRequest(propertyId)
            priceTrendsLiveData.observe(this, Observer { resource: Resource<PriceTrends?> ->
                if (resource.getStatus() === Status.SUCCESS) {
                    val priceTrends = resource.data
                    viewModel.setPriceIndexData(priceTrends)
                    propertyDetailListAdapter?.updatePriceTrends(adInfo, propertySearchQueryModel, priceTrends, false, false)
                    if (priceTrends != null) {
                        addChipItemToList(PropertyDetailsChipsBarEnum.PRICE_TRENDS_SECTION, false)
                    }
                } else if (resource.isError()) {
                    propertyDetailListAdapter?.showPriceTrendsError()
                    removeChipItem(PropertyDetailsChipsBarEnum.PRICE_TRENDS_SECTION)
                }
            })
        }
    }


    private fun getRecommendedPropertiesByIds(propertyIds: MutableList<Double>?) {
        recommendedViewModel?.
        getRecommendedListingByIds(propertyIds)?.
        observe(this, Observer { propertyInfoList: List<PropertyInfo>? ->
            mRecommendedPropertiesList.clear()
            if (propertyInfoList != null) {
                mRecommendedPropertiesList.addAll(propertyInfoList)
                propertyDetailListAdapter?.showRecommendedList(mRecommendedPropertiesList)
                addChipItemToList(PropertyDetailsChipsBarEnum.RECOMMENDED_SECTION, false)
            } else {
                propertyDetailListAdapter?.removeRecommendedPropertiesView()
                removeView(PropertyDetailViewEnumRevision2.RECOMMENDED)
            }
        })
    }

    private fun getScreenHeight(): Int {
        val displayMetrics = DisplayMetrics()
        // Reads the height of the default display in pixels from its metrics.
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    /**
     *
     * Description : To get the currency unit we first check it in the searchQueryModel;
     * if it is not present there, the currency repository's selected unit is used.
     *
     */
    private fun getSelectedCurrencyUnit(propertySearchQueryModel: PropertySearchQueryModel?, viewModelBase: DetailActivityViewModelBase): CurrencyInfo? {
        // The query model's currency takes precedence; the repository's selected unit is the
        // fallback, and null is returned when neither is set.
        var currencyInfo: CurrencyInfo? = null
        if (propertySearchQueryModel != null) {
            currencyInfo = propertySearchQueryModel.currencyInfo
            if (currencyInfo != null) {
                return currencyInfo
            }
        }
        return viewModelBase.currencyRepository?.selectedCurrencyUnit
    }

    private fun getToolbarOptionMenuList(): MutableList<OptionMenu.MenuItem> {
        // Delete is always the first entry; the visibility entry is added after it only for
        // approved, shareable properties.
        val list = mutableListOf(
            OptionMenu.MenuItem(getString(R.string.property_action_delete), R.drawable.ic_delete_my_property,
                clickListener = {
                    deleteProperty()
                }))

        if (viewModel.adInfo?.isPropertyApprovedAndSharable(viewModel.propertyStatusBaseHelper) == true)
        {
            // The inner check repeats this condition, so only the hide entry can be added; the
            // publish branch is never reached.
            if(viewModel.adInfo?.propertyVisibility == 1)
            {
                if (viewModel.adInfo?.propertyVisibility == 1) {
                    list.add(
                        OptionMenu.MenuItem(getString(R.string.property_action_hide),
                            R.drawable.ic_hide_my_property,
                            clickListener = {
                                showHideProperty()
                            })
                    )
                } else {
                    list.add(OptionMenu.MenuItem(
                        getString(R.string.property_action_publish),
                        R.drawable.ic_publish_my_property,
                        clickListener = {
                            showHideProperty()
                        })
                    )
                }
            }
        }
        return list
    }


    private fun getTrends(externalID: String, typeIdString: String, id: String) {
        viewModel.processTrendsServerRequest(externalID, typeIdString, id)?.observe(this, Observer { response: Resource<HashMap<String, ArrayList<Trend>>?> ->
                val trends = response.data
                // A null or empty map still marks the indexes as received, so anything waiting on
                // that signal is released either way.
                if (trends != null && trends.isNotEmpty()) {
                    viewModel.hasIndexes = true

                    viewModel.indexesReceived.value = true
                    // The adapter's trends are updated only after the locality locations load, and
                    // only when the resource flag asks for them.
                    if (resources.getBoolean(R.bool.fetch_locations_on_trends)) {
                        val ids = trends.getTrendsIds()
                        viewModel.getLocationsByIdsAsync(ids).observe(this, Observer { locations ->
                            propertyDetailListAdapter?.updateTrends(trends, locations)
                        })
                    }
                } else {
                    viewModel.indexesReceived.value = true
                }
            })
    }

    internal fun getTrendsAndIndexes(adInfo: AdInfo?) {
        // Trends are not requested for the user's own property.
        if (resources.getBoolean(R.bool.is_required_trends_index) && !viewModel.isMyProperty()) {
            val externalID = adInfo?.externalID
            val typeIdString = adInfo?.typeIdString
            // Any purpose other than the for-sale slug, including a null ad, is sent as the rent
            // id.
            val propertyPurpose = if (adInfo?.purpose == PurposeEnum.for_sale.slug) PurposeEnum.for_sale.id else PurposeEnum.to_rent.id
            // Without both an external id and a type id no request is made and indexesReceived is
            // left untouched.
            if (externalID != null && typeIdString != null) {
                getTrends(externalID, typeIdString, propertyPurpose)
            }
        }
    }

    private fun HashMap<String, ArrayList<Trend>>.getTrendsIds(): List<String> {
        val ids: MutableList<String> = ArrayList()
        // Localities from every group are gathered in map iteration order; null ids are skipped
        // and duplicates are kept.
        for ((_, value) in this) {
            for (trend in value) {
                val id = trend.localityID
                if (id != null) {
                    ids.add(id)
                }
            }
        }
        return ids
    }


    private fun handleDeepLink(intent: Intent) {
        val data = intent.data
        // A launch intent without a data URI is only logged; no deep-link data is read.
        if (data != null) {
            getDataFromDeepLink(applicationContext, data)
        } else {
            Logger.e("deepLinkData", "null")
        }
    }

    private fun handleToolbarTitleUI(
        percentage: Float
    ) {
        // Check if Percentage exceeds than a certain threshold
        val isExceedingThreshold = percentage >= PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR

        if (isExceedingThreshold) {
            // The flag keeps the bed/bath fade-in from restarting on every scroll callback; only
            // the first crossing animates it.
            if (!isTitleVisible) {
                makeTopViewsVisibleWithAnimation(bedBathContainer, 500L)
                isTitleVisible = true
            }
            toolbar.setBackgroundColor(ContextCompat.getColor(this@PropertyDetailActivityRevision2, R.color.toolbar_bg_color))
            vToolbarGradientTop?.alpha = 0f //To hide top toolbar transparent gradient.
            updateStatusBarColor(true)
            setElevationOfToolbarView(false)
            cancelButton.setBackgroundResource(0) //To set transparent background
            shareButton.setBackgroundResource(0) //To set transparent background
            favButton.setBackgroundResource(0) //To set transparent background
            if (viewModel.isMyProperty()) {
                favButton.visibility = View.GONE
                editPropertyActionCollapsedState()
                btnMenu.visibility = View.GONE
            }
            // Only animates the chips bar in when it is not yet visible, so repeated callbacks
            // above the threshold do not replay the animation.
            if (chipsView.visibility != View.VISIBLE) {
                makeTopViewsVisibleWithAnimation(chipsView, 500L)
            }
        } else {
            // The running fade-in is cleared before hiding, otherwise an unfinished animation
            // could bring the view back after GONE is set.
            chipsView.clearAnimation() //To clear previously started animation
            chipsView.visibility = View.GONE
            if (isTitleVisible) {
                isTitleVisible = false
                bedBathContainer.clearAnimation() //To clear previously started animation
                bedBathContainer.visibility = View.GONE
            }
            toolbar.setBackgroundColor(ContextCompat.getColor(this@PropertyDetailActivityRevision2, R.color.transparent))
            if (!viewModel.isConnectedToInternet()) {
                // While offline, the status bar takes the collapsed colour only if the error
                // layout exists and is visible.
                updateStatusBarColor(clErrorLayout != null && clErrorLayout?.visibility == View.VISIBLE)
            } else {
                updateStatusBarColor(false)
            }
            setElevationOfToolbarView(true)
            // Alpha is 1 - percentage, so the gradient is fully opaque at 0 and fades as the
            // scroll fraction grows; e.g. 0.3 gives alpha 0.7. A percentage outside 0..1 would
            // produce an alpha outside that range.
            vToolbarGradientTop?.alpha = 1f - percentage //To fade in top toolbar transparent gradient.
            cancelButton.setBackgroundResource(R.drawable.bt_toolbar_background)
            shareButton.setBackgroundResource(R.drawable.bt_toolbar_background)
            favButton.setBackgroundResource(R.drawable.bt_toolbar_background)
            if (viewModel.isMyProperty()) {
                favButton.visibility = View.GONE
                editPropertyActionNonCollapsedState()
                btnMenu.visibility = View.VISIBLE
            }
        }
    }

    private fun hideCompleteView() {
        // Removes every listing section from the adapter and hides the collapsing toolbar, leaving
        // the screen free for other content such as an error state.
        propertyDetailListAdapter?.removeAmenitiesView()
        propertyDetailListAdapter?.removeRecommendedPropertiesView()
        propertyDetailListAdapter?.removePropertyAgencyView()
        propertyDetailListAdapter?.removePropertyDetailHeaderView()
        propertyDetailListAdapter?.removePropertyDetailView()
        propertyDetailListAdapter?.removeQuickQueryWhatsappView()
        propertyDetailListAdapter?.removeZameenToolsView()
        propertyDetailListAdapter?.removeLocationAndNearbyView()
        collapsingToolbar.visibility = View.GONE
    }

}
