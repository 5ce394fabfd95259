package com.ixrotor.main.browselisting.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrotor.main.browselisting.ui.bottomsheets.MoreFilterBottomSheet
import com.ixrotor.main.detail.ui.ImageSliderActivity
import com.ixrotor.main.smartshare.ui.activity.SmartShareHostActivity
import com.ixrotor.main.trubroker.domain.ProjectLeadManager
import com.ixrotor.main.viewmodels.ListingSearchViewModel
import com.ixrotor.main.views.activities.MapPinLocationActivity
import com.talrinia.browselisting.R
import com.talrinia.browselisting.enums.SearchResultsViewEnum
import com.talrinia.browselisting.listing.model.ProjectUiModel
import com.talrinia.browselisting.listing.ui.adapter.ProjectListingAdapter
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.ProjectListingViewHolder
import com.talrinia.browselisting.listing.ui.fragment.SearchResultFragment
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.enums.ImageLoadingPriortiesEnum
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.FavouritesModel
import com.talrinia.common.model.Image
import com.talrinia.common.model.PropertyInfo

/**
 * Result list shown by the search screen ([SearchResultsFragment]). It works on the app's listing
 * search view model and opens the app's filter screen, which also carries the off-plan filters.
 * In the projects view it shows the search's new projects instead of the listings; a tapped
 * project becomes the selected project and the listings of its location are shown.
 */
class ProjectsSearchResultFragment : SearchResultFragment<ListingSearchViewModel>(),
    ProjectListingViewHolder.ProjectsListener {

    var projectsAdapter: ProjectListingAdapter? = null
    var rvProjects: RecyclerView? = null
    var projectLeadsClickListener: ProjectLeadManager? = null

    override fun getViewModel(): Class<ListingSearchViewModel> {
        return ListingSearchViewModel::class.java
    }

    override fun getFilterFragment(): Fragment {
        return OffPlanFilterFragment()
    }

    /**
     * Like the app's filter screen: the filter activity and the smart share host share their
     * view model; on any other host (Home's search tab) the list shares the search fragment's.
     */
    override fun isToUseActivityContext(): Boolean {
        return activity is FilterSearchActivityRevision1 || activity is SmartShareHostActivity
    }

    override fun isToUseParentFragmentContext(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initProjectsList(view)

        // Every new search asks for its projects from the first page; their count decides
        // whether the search screen offers the projects toggle.
        viewModel.propertySearchQueryModel.observe(viewLifecycleOwner) {
            viewModel.processProjectsRequest(true)
        }
        viewModel.searchResultsView.observe(viewLifecycleOwner) { resultsView ->
            val isProjectsView = resultsView == SearchResultsViewEnum.PROJECTS
            rvProjects?.visibility = if (isProjectsView) View.VISIBLE else View.GONE
            pullToRefresh?.visibility = if (isProjectsView) View.GONE else View.VISIBLE
            if (isProjectsView) {
                viewModel.logProjectsImpressionEvent()
            }
        }
        viewModel.projectsLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                // Only the first page shows the shimmer rows; later pages load under the list.
                is ApiLoading -> if (viewModel.projectsPageNumber == 0) projectsAdapter?.setIsLoading(true)
                is ApiSuccess -> {
                    projectsAdapter?.items?.apply {
                        if (viewModel.projectsPageNumber == 0) clear()
                        addAll(result.data)
                    }
                    projectsAdapter?.setIsLoading(false)
                    // A new search shows the listings' list again; the projects view keeps it hidden.
                    if (viewModel.isProjectsView()) pullToRefresh?.visibility = View.GONE
                }
                else -> projectsAdapter?.setIsLoading(false)
            }
        }
    }

    private fun initProjectsList(view: View) {
        val adapter = ProjectListingAdapter(arrayListOf(), this)
        projectsAdapter = adapter
        rvProjects = view.findViewById<RecyclerView>(R.id.recycler_offplan_listings)?.apply {
            val projectsLayoutManager = LinearLayoutManager(requireContext())
            layoutManager = projectsLayoutManager
            this.adapter = adapter
            addOnScrollListener(ProjectsEndlessScrollListener(this@ProjectsSearchResultFragment, projectsLayoutManager))
        }
    }

    /**
     * The tapped project becomes the selected one (its details are fetched and the search moves to
     * its location) and the listings view shows the project's listings.
     */
    override fun onProjectClick(projectUiModel: ProjectUiModel) {
        viewModel.setSelectedProject(projectUiModel.externalID)
        viewModel.logProjectClickedEvent()
        if (viewModel.isProjectsView()) {
            viewModel.toggleListingsAndProjectsView()
        }
    }

    /** The location filter opens the app's picker, whose map button opens the map pin. */
    override fun getAddLocationClassName() = com.ixrotor.main.locations.ui.activity.AddLocationActivity::class.java

    /**
     * The location filter of a search around a map pin opens the map pin on the search, as the
     * filter screen's map button does; the moved pin comes back as the added locations (112).
     */
    override fun launchMapActivity() {
        val query = viewModel.getPropertySearchQueryModel()
        startActivityForResult(Intent(requireContext(), MapPinLocationActivity::class.java)
            .putExtra("search_query_model", query)
            .putExtra("selected_city", query?.selectedCity)
            .putExtra("search_query_filters", viewModel.makeSearchQueryFilters(requireContext(), query,
                viewModel.getAreaUnitForSearch(), viewModel.currencyRepository.getDefaultCurrencyUnit()))
            .putExtra("added_locations", false), 112)
    }

    /** The project's WhatsApp lead, through the project lead manager when one is injected. */
    override fun onWhatsAppCTAClick(projectUiModel: ProjectUiModel) {
        projectLeadsClickListener?.onWhatsAppClick(requireContext(), projectUiModel)
    }

    /** The "More" quick filter opens the verified / video-only sheet on the search's query. */
    override fun openClassificationFilterBottomSheet() {
        MoreFilterBottomSheet(requireContext(), R.style.bottomSheetDialogTheme, viewModel.propertySearchQueryModel,
            ::onClassificationFilterChanged).show()
    }

    /**
     * Marks each listed property as favourite when [favourites] holds its id, and clears the
     * others; rows that are not properties are left alone, and a null list changes nothing.
     */
    fun updateFavourites(data: List<Any>, favourites: List<FavouritesModel?>?) {
        if (favourites == null) return
        data.forEach { item ->
            if (item is PropertyInfo) {
                item.isFavourite = favourites.any { it?.listingId == item.externalID }
            }
        }
    }

    /** Opens the project's master-plan images (by id) full screen, without lead buttons. */
    fun openImageSliderWithCustomTitle(images: List<String?>) {
        val intent = Intent(requireContext(), ImageSliderActivity::class.java)
        intent.putParcelableArrayListExtra("images", ArrayList(images.map { Image().apply { imageId = it } }))
        intent.putExtra("is_show_close_button", true)
        intent.putExtra("is-show-lead-buttons", false)
        intent.putExtra("custom_title", getString(R.string.STR_MASTER_PLAN))
        intent.putExtra("is_from_projects", true)
        intent.putExtra("custom_image_priority", ImageLoadingPriortiesEnum.LARGE_800)
        startActivity(intent)
    }
}
