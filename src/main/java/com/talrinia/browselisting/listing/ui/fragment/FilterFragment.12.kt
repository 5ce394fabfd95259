package com.talrinia.browselisting.listing.ui.fragment

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.enums.CommuteBasedSearchOnboarding
import com.talrinia.browselisting.listing.interfaces.OnLoadPopularAreaItemData
import com.talrinia.browselisting.listing.interfaces.ScrollToViewListener
import com.talrinia.browselisting.listing.ui.AreaUnitSelectionView
import com.talrinia.browselisting.listing.ui.PriceUnitSelectionView
import com.talrinia.browselisting.listing.ui.activity.FilterSearchActivity
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.common.adapter.SelectedItemsAdapter
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.StringUtils

open class FilterFragment<VM : SearchResultsViewModelBase>
    : BaseFragment<VM, ViewDataBinding>(), ScrollToViewListener, OnLoadPopularAreaItemData,
    PriceUnitSelectionView.OnPriceUnitInteractionListener, AreaUnitSelectionView.OnAreaUnitInteractionListener {
    private var mView: View? = null


    /*Filter A&B*/
    private var cbsOnboardingView: View? = null
    private var mainScroll: ScrollView? = null
    private var cbsOnboardingLayout: View? = null
    private var cbsOnboardingLocationAContainer: View? = null
    private var cbsOnboardingLocationBContainer: View? = null
    private var llCommuteLocationAParentContainer: LinearLayout? = null
    private var llCommuteLocationBParentContainer: LinearLayout? = null
    private var llCommuteLocationContainer: LinearLayout? = null
    private var llCommuteLocationAContainer: LinearLayout? = null
    private var tvCommuteError: TextView? = null
    private var tvCommuteLocationATitle: TextView? = null

    private var tvCbsOnboardingTitle: TextView? = null
    private var tvCbsOnboardingInfo: TextView? = null
    private var cbsOnboardingSkip: TextView? = null
    private var cbsOnboardingNext: TextView? = null
    private var onboardingStep = 0


    private var selectedKeywordsRecyclerView: RecyclerView? = null
    internal lateinit var selectedKeywordsAdapter: SelectedItemsAdapter<String>
    private var areaMinTv: TextView? = null
    private var areaMaxTv: TextView? = null
    private lateinit var priceBarsLinearLayout: LinearLayout


    // On the first call the flag is stored as false, so the onboarding is shown only once.
    private fun shouldShowCbsOnboarding(): Boolean {
        // The preference file and the key inside it share the same string resource. The non-null
        // assertion throws if the fragment is no longer attached to an activity.
        val sharedPreferences = activity?.getSharedPreferences(
            resources.getString(R.string.string_filter_onboarding_cbs), Context.MODE_PRIVATE
        )!!

        val showCbsOnboarding =
            if (sharedPreferences.contains(resources.getString(R.string.string_filter_onboarding_cbs))) {
                sharedPreferences.getBoolean(
                    resources.getString(R.string.string_filter_onboarding_cbs),
                    true
                )
            } else {
                // The first check returns true and immediately stores false, so every later call
                // returns false without the onboarding needing to be finished.
                sharedPreferences.edit()
                    ?.putBoolean(resources.getString(R.string.string_filter_onboarding_cbs), false)
                    ?.apply()
                true
            }
        return showCbsOnboarding
    }


    private fun showCbsOnboarding() {
        // Steps 1 and 2 point at locations A and B; any other value, including the initial 0,
        // hides the overlay.
        when (onboardingStep) {
            1 -> {
                updateOnboardingInfo(CommuteBasedSearchOnboarding.FILTER_ONBOARDING_A)
                getMainScroll()?.apply {
                    postDelayed({
                        // The overlay sits in the fragment's coordinates, so the offsets of each
                        // nested container up to location A are summed. The 500 ms delay on the
                        // first step gives the layout time to settle before these positions are
                        // read.
                        val y =
                            (getMainScroll()!!.y + mView!!.findViewById<View>(R.id.location_constraint_group).y + llCommuteLocationContainer!!.y + llCommuteLocationAParentContainer!!.y)
                        cbsOnboardingLayout?.visibility = View.VISIBLE
                        cbsOnboardingLocationAContainer?.visibility = View.VISIBLE
                        cbsOnboardingLocationBContainer?.visibility = View.GONE
                        cbsOnboardingView?.y = y
                    }, 500)
                }
            }

            2 -> {
                updateOnboardingInfo(CommuteBasedSearchOnboarding.FILTER_ONBOARDING_B)
                // The second step is only posted to the next frame, because the layout has already
                // been measured during step one.
                getMainScroll()?.post {
                    val y =
                        (getMainScroll()!!.y + mView!!.findViewById<View>(R.id.location_constraint_group).y + llCommuteLocationContainer!!.y + llCommuteLocationBParentContainer!!.y)
                    cbsOnboardingLayout?.visibility = View.VISIBLE
                    cbsOnboardingLocationAContainer?.visibility = View.GONE
                    cbsOnboardingLocationBContainer?.visibility = View.VISIBLE
                    cbsOnboardingView?.y = y
                }
            }

            else -> {
                cbsOnboardingLayout?.visibility = View.GONE
            }
        }
    }


    private fun updateOnboardingInfo(postData: CommuteBasedSearchOnboarding) {
        tvCbsOnboardingTitle?.text = getString(postData.titleResId)
        tvCbsOnboardingInfo?.text = getString(postData.infoResId)

        // A button resource id of -1 means the step has no such button, so the button is hidden.
        if (postData.positiveButtonResId != -1) {
            cbsOnboardingNext?.visibility = View.VISIBLE
            cbsOnboardingNext?.text = getString(postData.positiveButtonResId)
        } else {
            cbsOnboardingNext?.visibility = View.GONE
        }

        if (postData.negativeButtonResId != -1) {
            cbsOnboardingSkip?.visibility = View.VISIBLE
            cbsOnboardingSkip?.text = getString(postData.negativeButtonResId)
        } else {
            cbsOnboardingSkip?.visibility = View.GONE
        }
    }


    private fun showCommuteLocationError() {
        tvCommuteError?.visibility = View.VISIBLE
        llCommuteLocationAContainer?.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.commute_location_container_error
        )
        tvCommuteLocationATitle?.setHintTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.commute_add_address_error_hint_color
            )
        )
    }


    /**
     * Child categories have no beds or baths filter, so those selections are cleared to keep them
     * out of the query. The parent id is always reset to residential, and a commercial or plots
     * type is dropped before the new type is looked up.
     */
    private fun updateParentPropertyType(propertyTypeEnum: PropertyTypeEnum, isParentCategory: Boolean = true) {

        setBedsVisibility(isParentCategory)
        setBathsVisibility(isParentCategory)
        if (!isParentCategory) {
            viewModel.getPropertySearchQueryModel()?.beds?.clear()
            viewModel.getPropertySearchQueryModel()?.baths?.clear()
        }

        viewModel.getPropertySearchQueryModel()?.typeParentId =
            PropertyTypeEnum.RESIDENTIAL.getTypeId(context)

        if (viewModel.getPropertySearchQueryModel()?.getPropertyType()
                ?.isParentPropertyType(PropertyTypeEnum.COMMERCIAL.getTypeId(context)) == true
            || viewModel.getPropertySearchQueryModel()?.getPropertyType()?.isParentPropertyType(
                PropertyTypeEnum.PLOTS.getTypeId(context)
            ) == true
        ) {
            viewModel.getPropertySearchQueryModel()?.propertyType = null
        }

        getPropertyTypeById(propertyTypeEnum.getTypeId(context))

        updateAreaUnitTitle()
        (activity as? FilterSearchActivity)?.loadBrowseByCategoryData(this)



        // The purpose and the query model job are refreshed before the area slider is rebuilt, and
        // the slider revision in use decides which slider is updated.
        onPropertyPurposeSelected()
        viewModel.updatePostPropertySearchQueryModelJob()

        if (viewModel.isFiltersRevision) updateAreaRangeRev1Slider() else updateAreaRangeSlider()
        scrollToInitialPosition()
    }

    private fun updateAreaValue() {
        val filterModel = viewModel.propertySearchQueryModel

        areaMinTv?.let {
            val areaMin = ConversionUtils.getConvertedArea(
                viewModel.getAreaRepository().getStratDefaultAreaUnit(),
                filterModel?.getAreaInfo(),
                filterModel?.getAreaMin(),
                0
            )
            // An area of exactly 0.0 means no bound is set, so the min placeholder is shown
            // instead of a converted number.
            areaMinTv?.text = when (filterModel?.areaMin) {
                0.0 -> getString(R.string.STR_MIN_AREA)
                else -> StringUtils.getDelimeterString(areaMin)
            }
        }

        areaMaxTv?.let {
            val areaMax = ConversionUtils.getConvertedArea(
                viewModel.getAreaRepository().getStratDefaultAreaUnit(),
                filterModel?.getAreaInfo(),
                filterModel?.getAreaMax(),
                0
            )
            // As with the minimum, an area of 0.0 shows the max placeholder.
            areaMaxTv?.text = when (filterModel?.getAreaMax()) {
                0.0 -> getString(R.string.STR_MAX_AREA)
                else -> StringUtils.getDelimeterString(areaMax)
            }
        }
    }

    /**
     * The keyword list takes no space when it has no items. The adapter must be initialised before
     * this is called.
     */
    internal fun updateKeywordsLayoutVisibility() {
        selectedKeywordsRecyclerView?.visibility =
            if (selectedKeywordsAdapter.itemCount == 0) View.GONE else View.VISIBLE
    }


    internal fun updatePriceBars(priceDistributionData: List<Double>) {
        priceBarsLinearLayout.let {
            // Entries past the number of child bars are ignored, because getChildAt returns null
            // for them.
            priceDistributionData.forEachIndexed { index, priceBarData ->
                val priceBarView = it.getChildAt(index)
                priceBarView?.let { view ->
                    val oldHeight = view.height
                    // A zero share gives a zero-height bar; any other share is padded by 0.05 of
                    // the full bar height so small values stay visible, e.g. 0.2 becomes 0.25 of
                    // _90sdp. Once the padded share reaches 1 the raw share is used, so a share of
                    // 1.0 gives exactly the full height.
                    val targetHeight: Number = if (priceBarData != 0.0) {
                        if ((priceBarData + 0.05) < 1) {
                            (priceBarData + 0.05) * it.resources.getDimension(R.dimen._90sdp)
                        } else {
                            it.resources.getDimension(R.dimen._90sdp).times(priceBarData).toInt()
                        }
                    } else {
                        0
                    }

                    // Animates from the bar's current measured height, so repeated updates
                    // continue from wherever the previous animation left the bar.
                    val slideAnimator = ValueAnimator.ofInt(oldHeight, targetHeight.toInt()).setDuration(400)

                    slideAnimator.addUpdateListener { animation ->
                        val layoutParams = view.layoutParams as LinearLayout.LayoutParams
                        layoutParams.height = animation.animatedValue as Int
                        view.layoutParams = layoutParams
                    }
                    slideAnimator.start()
                }


            }
        }
    }
}
