package com.talrinia.browselisting.listing.ui.fragment

import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import c10.h_2
import com.talrinia.browselisting.R
import com.talrinia.browselisting.event.PropertyViewedContactedEvent
import com.talrinia.browselisting.listing.interfaces.OnLoadPopularAreaItemData
import com.talrinia.browselisting.listing.interfaces.QuickFilterEventsListener
import com.talrinia.browselisting.listing.interfaces.UpdateUICallback
import com.talrinia.browselisting.listing.ui.adapter.AppliedFilterChipItemsAdapter
import com.talrinia.browselisting.listing.ui.adapter.ListingAdapter
import com.talrinia.browselisting.listing.ui.adapter.QuickFiltersAdapter
import com.talrinia.browselisting.listing.ui.adapter.StoryAdsAdapter
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.enums.FirstRunWizardEnum
import com.talrinia.common.enums.PropertyViewedStatusEnum
import com.talrinia.common.model.ListingRow
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.ui.DimmedPromptBackgroundRect
import com.talrinia.common.ui.dialog.ActionDialog
import com.talrinia.common.util.DisplayUtils
import com.talrinia.common.util.FontUtils
import com.talrinia.common.util.Logger
import com.talrinia.common.util.StringUtils
import com.yalantis.phoenix.PullToRefreshView
import e10.b_2
import `j$`.util.Objects
import java.util.HashMap
import q00.c_2
import storyads.StoryAdsRecyclerHolder

open class SearchResultFragment<VM : SearchResultsViewModelBase> : BaseFragment<VM, ViewDataBinding>(),
    UpdateUICallback, OnLoadPopularAreaItemData, QuickFilterEventsListener {

	private var pullToRefresh: PullToRefreshView? = null
    protected var headingContainer: LinearLayout? = null
        private set

	private var listingAdapter: ListingAdapter? = null
	private var quickFiltersAdapter: QuickFiltersAdapter? = null
	private var appliedFilterChipItemsAdapter: AppliedFilterChipItemsAdapter? = null
	private val listingItems: ListingRow = ListingRow()

    // variables of sort
    private var sortIv: View? = null
    private var filterIv: View? = null
    private var viewFilterAndSort: View? = null
    private var propertyTextTv: TextView? = null
    private var propValueTv: TextView? = null
    var dividerSearch: View? = null
        private set
    private var appliedFilterChipsList: RecyclerView? = null
	var index = 0
    var adCurrentIndex = 5
    var indexForFavListing = 0
    var lastCount = 0
    var appliedChipUpdated: Boolean = false
	var delayRunnable: Runnable? = null
	private var isResume: Boolean = false
	private var isStoriesTapTargetShown: Boolean = false
	private var observer: Observer<Any>? = null

	/**
     * A function which is used to update UI according to updated load more status
     */
	override fun updateFooterUI(status: Int) {
		listingAdapter?.updateHeaderFooterUI(status)
	}

	private fun retry(view: View?) {
		if (view is Button) {
			val btnText = (view).text.toString()
			if (btnText.equals(getString(R.string.STR_SEARCH_AGAIN), true)) {
				if (viewModel.getCurrentPropertiesCount() == 0 && viewModel.isNoResultFound) {
					viewModel.logClickEventOnNoDataReceived(
						FirebaseEventsEnums.EVENT_NEW_SEARCH.value,
						viewModel.flowType
					)
				}
				openFilter(view)
			} else {
				viewModel.propertySearchQueryModel.o(viewModel.getPropertySearchQueryModel())
			}
		} else {
			openFilter(view)
		}
	}

	private fun sendPropertyViewedContactedEvent(
		id: String,
		pvse: PropertyViewedStatusEnum
	) {
		var event = c_2.c().f(
			PropertyViewedContactedEvent::class.java
		)
		if (event == null) event = PropertyViewedContactedEvent(HashMap())
		event.viewedContacted.put(
			id, pvse
		)
		c_2.c().p(event)
	}

	private fun setFilterValues() {
		viewModel.recommendedPropertiesObserver.q(viewLifecycleOwner)
		val propertySearchQueryModel = viewModel.getPropertySearchQueryModel()
		if (propertySearchQueryModel?.propertyId != null) {
			viewModel.getPropertySearchQueryModel()?.propertyId = null
		}
		propertyTextTv?.visibility = View.VISIBLE
		propValueTv?.visibility = View.VISIBLE
		viewModel.setToClearLastLoadedContent(true)
		viewModel.setToClearStoriesData(true)
		if (pullToRefresh != null) pullToRefresh!!.isEnabled = true
	}

	private fun setHeadingTextVisibility(visibility: Int) {
		headingContainer?.visibility = visibility
	}

    open fun clearAppliedFilters() {
        appliedFilterChipItemsAdapter?.clearAppliedFilters()
    }

	private fun setListeners() {
		sortIv?.setOnClickListener {  openSortDialog(it) }
		this.filterIv?.setOnClickListener {
			if (viewModel.getCurrentPropertiesCount() == 0 && viewModel.isNoResultFound) {
				viewModel.logClickEventOnNoDataReceived(
					FirebaseEventsEnums.EVENT_CLICK_FILTERS.value,
					viewModel.flowType
				)
			}
			openFilter(it)
		}
		(errorViewHelper.setActionButtonListener { it: View? -> this.retry(it) })
		viewFilterAndSort?.setOnClickListener {
			openFilter(it)
		}
	}

    private fun setPropertyCount() {
        if (null != view && view?.rootView != null) {
            viewModel.noOfPropertiesLiveData
                .observe(viewLifecycleOwner, Observer {
                    if (viewModel.getPropertySearchQueryModel() == null) {
						propValueTv?.text =
							StringUtils.getDelimeterString(viewModel.noOfProperties.toString())
						propValueTv?.visibility = viewModel.propertyCountVisibility
						propertyTextTv?.text =
							viewModel.propertyType ?: getString(R.string.STR_PROPERTIES)
                        propertyTextTv?.visibility = viewModel.propertyTypeTextVisibility
                    }
                })
        }
    }

    private fun setQueryModelObserver() {
        if (observer != null) {
            viewModel.propertySearchQueryModel.observe(
                viewLifecycleOwner,
                observer!!
            )
        }
    }

    private fun showHideFilterButtons() {
        sortIv?.also {
            it.visibility = if (it.visibility != View.GONE) it.visibility else View.VISIBLE
        }
    }

    private fun showSnackOrDialog(value: Any?) {
        if (null != activity) {
            val message = value as String
            if (message.isNotEmpty()) {
				if ((getString(R.string.STR_ALERT_ALREADY_EXISTS).equals(
						message,
						true
					))
                ) {
                    showSnack(message, R.color.red)
                } else {
					(ActionDialog(
						activity!!,
						message,
						null,
						true
					).show())
				}
			}
		}
	}

	private fun showStoryAdsTapPrompt(rowLoc: Int, recyclerView: RecyclerView) {
		if (!isAdded) return
		recyclerView.postDelayed({
			if (!isAdded) return@postDelayed
			if (!isStoriesTapTargetShown && isResume && recyclerView.adapter != null && recyclerView.findViewHolderForAdapterPosition(
					rowLoc
				) is StoryAdsRecyclerHolder
			) {
				val adsHolder =
					recyclerView.findViewHolderForAdapterPosition(rowLoc) as? StoryAdsRecyclerHolder
				if (adsHolder != null && adsHolder.innerRecyclerView() != null) {
					val storyAdapterLL =
						adsHolder.innerRecyclerView()?.layoutManager
					val view =
						Objects.requireNonNull(storyAdapterLL)?.findViewByPosition(0) as? ConstraintLayout
					if (view != null) {
						val adsViewHolder = adsHolder.innerRecyclerView()
							?.getChildViewHolder(view) as StoryAdsAdapter.StoryAdsViewHolder
						val rootLayout = adsViewHolder.rootLayout
						var topPaddingCalculated =
							(DisplayUtils.getScreenHeight(context) - rootLayout.height) / 2
						topPaddingCalculated -= 45
						if (DisplayUtils.getScreenHeight(context) <= 800) topPaddingCalculated =
							(DisplayUtils.getScreenHeight(context) - rootLayout.height) / 2 - 150
						recyclerView.smoothScrollBy(0, topPaddingCalculated)
						recyclerView.postDelayed({
							h_2.g_2(this@SearchResultFragment)
								.n0(rootLayout).V(
									requireContext().getString(R.string.str_story_ads_tap_target_title)
								).e0(R.string.str_story_ads_tap_target_sub_title)
								.c0(b_2())
								.Z(FontUtils.getLatoBoldFont(context))
								.k0(FontUtils.getLatoFont(context)).W(
									resources.getColor(
										R.color.white
									)
								)
								.h0(resources.getColor(R.color.white)).Y(
									resources.getDimension(
										R.dimen._16ssp
									)
								).j0(resources.getDimension(R.dimen._12ssp)).O(
									resources.getColor(
										R.color.tap_target_prompt_color
									)
								)
								.b0(DimmedPromptBackgroundRect(resources.getColor(R.color.bg_tap_target_color))).R(
									resources.getColor(
										R.color.white
									)
								)
								.X(Gravity.START or Gravity.TOP).i0(Gravity.START or Gravity.TOP).Q(true)
								.d0 { _, reason ->
									if (reason == 6) {
										recyclerView.postDelayed({
											recyclerView.smoothScrollBy(
												0,
												0
											)
											recyclerView.smoothScrollToPosition(0)
										}, 100)
									}
									if (reason == 3) {
										recyclerView.postDelayed({
											openStoryActivity(
												0
											)
										}, 100)
										isStoriesTapTargetShown = true
									}
								}.o0()
							isStoriesTapTargetShown = true
							viewModel.setFirstRunWizardShown(
								FirstRunWizardEnum.STORY_AD_VIEW_TAG.value,
								true
							)
						}, 200)
					}
				}
			}
		}, 700)
	}

	private fun updateDataForViewedListings(propertyInfo: PropertyInfo?) {
		index = -1
		if (propertyInfo == null) {
			return
		}
		for (position in listingItems.listingData.indices) {
			val property = listingItems.listingData[position]
			if (property is PropertyInfo) {
				if (property.externalID == propertyInfo.externalID) {
					index = position
					break
				}
			}
		}
		if (index != -1) {
			propertyInfo.propertyViewedStatusEnum =
				viewModel.getPropertyViewedStatus(propertyInfo.externalID)
			sendPropertyViewedContactedEvent(
				propertyInfo.externalID,
				viewModel.getPropertyViewedStatus(propertyInfo.externalID)
			)
			if (listingItems.listingData.size > index) {
				listingAdapter?.updateDataAtPosition(
					index,
					propertyInfo
				)
			}
		}
	}

	private fun updateFiltersChipsVisibility() {
		val chipsAdapterItemsCount = appliedFilterChipItemsAdapter?.itemCount ?: -1
		if (chipsAdapterItemsCount > 0) {
			appliedFilterChipsList?.visibility = View.VISIBLE
		} else {
			appliedFilterChipsList?.visibility = View.GONE
		}
	}

	private fun updateLinearMargins(
		view: View?,
		marginValue: Int,
		left: Boolean,
		right: Boolean
	) {
		if (view == null) return
		try {
			val layoutParams =
				view.layoutParams as LinearLayout.LayoutParams
			if (left) layoutParams.setMarginStart(marginValue)
			if (right) layoutParams.setMarginEnd(marginValue)
			view.layoutParams = layoutParams
		} catch (ex: Exception) {
			Logger.logCrashlyticsException(ex)
		}
	}

    private fun updateQuickFilterState() {
        viewModel.updateQuickFilterTabsState()
        quickFiltersAdapter?.notifyDataSetChanged()
    }

    open fun getFilterFragment(): Fragment {
        return FilterFragment<Nothing>()
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_search_result
    }
}
