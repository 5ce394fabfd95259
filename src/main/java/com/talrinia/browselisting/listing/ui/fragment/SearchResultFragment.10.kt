package com.talrinia.browselisting.listing.ui.fragment

import android.view.View
import androidx.databinding.ViewDataBinding
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.ui.activity.PropertyDetailsActivity
import com.talrinia.browselisting.detailrevision2.PropertyDetailActivityRevision2
import com.talrinia.browselisting.listing.enums.QuickFilterEnum
import com.talrinia.browselisting.listing.interfaces.OnLoadPopularAreaItemData
import com.talrinia.browselisting.listing.interfaces.QuickFilterEventsListener
import com.talrinia.browselisting.listing.interfaces.UpdateUICallback
import com.talrinia.browselisting.listing.model.QuickFilter
import com.talrinia.browselisting.listing.ui.activity.AddAgencyActivity
import com.talrinia.browselisting.listing.ui.activity.FilterSearchActivity
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.browselisting.ui.SendEmailActivity
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.Agency
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.browsebycategory.PopularAreaRangeItem
import com.talrinia.locations.ui.activity.AddLocationActivity
import com.talrinia.recommenderovation.ovations.enums.MetricEntityEnum
import java.util.ArrayList
import java.util.HashMap

/**
 * Open base for search-result screens. Almost every hook here has an empty body, so a subclass
 * gets no behaviour from it unless it overrides that hook.
 */
open class SearchResultFragment<VM : SearchResultsViewModelBase>() : BaseFragment<VM, ViewDataBinding>(),
    QuickFilterEventsListener,
        OnLoadPopularAreaItemData,
        UpdateUICallback {



    override fun getViewModel(): Class<VM> {
        // Returns the base view-model class whatever VM is bound to. The cast is unchecked, so a
        // subclass that needs a narrower view model must override this to get that type.
        return SearchResultsViewModelBase::class.java as Class<VM>
    }

    override fun isToUseActivityContext(): Boolean {
        return true
    }


     open fun launchMapActivity(){
    }



     open fun showFavoriteSnackBar() {
    }


     open fun showRemoveFavoriteSnackBar(info: PropertyInfo?, propertyId: String, position: Int) {

    }




    open fun onFilterOpened() {
    }

    open fun onClassificationFilterChanged(b: Boolean, switchType: String) {
    }

    open fun openClassificationFilterBottomSheet() {

    }




     open fun openStoryActivity(Position: Int) {
    }


     open fun openPhoneScreen(propertyInfo: PropertyInfo, metricEntityEnum: MetricEntityEnum) {
    }

     open fun onPhoneClicked(
        propertyInfo: PropertyInfo?,
        propertySearchQueryModel1: PropertySearchQueryModel?,
        pageNameSTR: PageNamesEnum?
    ) {

    }


     open fun onPhoneViewed(info: PropertyInfo?, model: PropertySearchQueryModel?, pageName: PageNamesEnum?) {

    }



     open fun onAlertSelected() {

    }




        override fun isToNotUseViewBinding(): Boolean {
            return true
        }


        /**
         * The quick filter is stored on FilterSearchActivity before the query-model check. This
         * means openedQuickFilter is updated even when the rest of this method does nothing.
         */
        private fun openFilter(view: View?, filter: QuickFilter?) {
            if (activity is FilterSearchActivity) {
                val filterSearchActivity = activity as FilterSearchActivity?
                filterSearchActivity!!.openedQuickFilter = filter
            }
                // When f() returns null, no fragment swap happens and neither
                // showHideFilterButtons nor onFilterOpened runs.
                if (viewModel.propertySearchQueryModel.f() != null) {
                // The filters fragment replaces the current one only when the host BaseActivity
                // reports isAlreadyInteracted for this view. A null host or a false result skips
                // the swap.
                if (getActivity() != null && (getActivity() as BaseActivity?)?.isAlreadyInteracted(
                        view
                    ) == true
                ) {
                    if (getActivity() is FilterSearchActivity) {
                        (getActivity() as FilterSearchActivity).replaceFragment(
                            getFilterFragment(),
                            getString(R.string.STR_FILTERS),
                            true,
                            true
                        )
                    }
                }
                // Runs whenever f() is non-null, whether or not the swap above took place.
                // onFilterOpened therefore fires after the buttons are updated, not only after
                // navigation.
                showHideFilterButtons()
                onFilterOpened()
            }
        }




         open fun updateSaveText() {
        }




         open fun updateTitle() {
        }

         open fun onUserLoggedIn() {

        }





         open fun startLoginFlow(propertiesAdsId: Int, position: Int) {
        }


         open fun logQuickFilterClickedEvent(pageSection: String) {

    }

    open fun logQuickFilterResetFromBottomSheetEvent(pageSection: String) {
    }

    open fun logQuickFilterApplyEvent(filterName: String, apply: String?) {

    }

     open fun logLocationSelectionOpenEvent() {
    }

     open fun logLocationSelectionEvent() {
    }



     open fun logAllFiltersClickEvent() {

    }

     open fun logClearAllFilterEvent() {

    }

     open fun logOnAgencySelectedEvent(agencies: List<Agency>?, gaDataLayerEnum: GADataLayerEnums?) {
    }

     open fun onQuickFilterBottomSheetShow(quickFilterEnum: QuickFilterEnum) {
    }

     open fun onQuickFilterBottomSheetTileSelected(
        selectedValue: String?,
        quickFilterEnum: QuickFilterEnum
    ) {

    }

     open fun onQuickFilterBottomSheetUnitChanged(
        selectedUnit: String?,
        quickFilterEnum: QuickFilterEnum
    ) {

    }

     open fun onQuickFilterBottomSheetResetValue(quickFilterEnum: QuickFilterEnum) {

    }

     open fun onQuickFilterBottomSheetDismiss(quickFilterEnum: QuickFilterEnum) {
    }







     open fun onQuickFilterBottomSheetItemSelected(
        quickFilterEnum: QuickFilterEnum,
        selectedValues: String
    ) {


    }







    override fun onPopularAreaItemDataChanged(areaRangeItemMap: HashMap<String?, ArrayList<PopularAreaRangeItem?>?>?) {

    }


    open fun onViewedContactedBadgeClicked(
        propertyInfo: PropertyInfo,
        displayDate: String,
        position: Int
    ) {
    }


    open fun onPropertyClicked(
        position: Int,
        propertyInfo: PropertyInfo,
        propertySearchQueryModel: PropertySearchQueryModel?
    ) {
    }




    open fun onSwipeEvent(
        propertyInfo: PropertyInfo,
        position: Int,
        fatCardVariant: String,
        imagePosition: Int
    ) {
    }

    open fun logLastImageSwipe(
        propertyInfo: PropertyInfo,
        imagePosition: Int,
        position: Int
    ) {




    }

    open fun logMorePhotos(
        propertyInfo: PropertyInfo,
        imagePosition: Int,
        position: Int
    ) {


    }

    open fun onSortBottomSheetOpened() {
    }


    companion object {
        val TAG: String = ""
    }



     open fun onEmailAlreadyExist(email: String?) {
    }




    /**
     * Overridable so a subclass can launch its own AddLocationActivity subtype; the returned class
     * is limited to that type by its bound.
     */
    open fun getAddLocationClassName(): Class<out AddLocationActivity<*>>? {
        return AddLocationActivity::class.java
    }

    /**
     * Same pattern as the location hook. Callers get AddAgencyActivity unless a subclass supplies
     * a subtype.
     */
    open fun getAddAgencyClass(): Class<out AddAgencyActivity> {
        return AddAgencyActivity::class.java

    }


    /**
     * Implemented by the host so this fragment can ask it for login, an alert dialog, a generic
     * action and a heading change. setTitle accepts null text.
     */
    interface SearchResultEventCallback {
        fun openLoginScreen()
        fun openAlertDialog()
        fun handleAction()
        fun setTitle(searchHeadingText: String?)
    }

     /**
      * The detail-screen classes are exposed as hooks so a subclass can redirect property taps to
      * its own subtype of either detail activity.
      */
     open fun getPropertyDetailClass(): Class<out PropertyDetailsActivity<*>>? {
        return com.talrinia.browselisting.detail.ui.activity.PropertyDetailsActivity::class.java
    }

     open fun getPropertyDetailRevision2Class(): Class<out PropertyDetailActivityRevision2<*>>? {
        return com.talrinia.browselisting.detailrevision2.PropertyDetailActivityRevision2::class.java
    }

     /**
      * Returns the shared email screen unless a subclass supplies its own SendEmailActivity
      * subtype.
      */
     open fun getSendEmailClassName(): Class<out SendEmailActivity<*>>? {
        return com.talrinia.browselisting.ui.SendEmailActivity::class.java
    }

}
