/*
 * Fills the inherited static information page with four sample listing cards that are all bound to
 * one sample property from the view model. The first two cards are marked super hot and hot, and
 * the third starts a shimmer on its last-updated view. onCreate runs super.onCreate first, then
 * pushes an open-screen event through a base view model built from the same factory, then keeps a
 * typed reference to the page view model. attemptCall depends on that reference, so it must run
 * only after onCreate. The call button dials the sales center number and logs a tap event.
 */
package com.ixrotor.main.ui.extended

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.ixrotor.main.adapter.adapterViewHolder.ItemListingViewHolderApp
import analytics.ContentTypeEnum as ContentTypesEnum
import com.ixrotor.main.base.MainViewModel as AppBaseViewModel
import com.ixrotor.main.viewmodels.StaticInformationPageViewModel
import com.talrinia.browselisting.communication.CommunicationManager
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.PropertyInfo
import com.talrinia.pm.R
import com.ixrotor.main.views.activities.StaticInformationPageActivityRevision1 as StaticInformationPageActivity
import com.talrinia.pm.extended.viewmodels.StaticInformationPageViewModelRevision2
import com.facebook.shimmer.ShimmerFrameLayout

class StaticInformationPageActivityApp: StaticInformationPageActivity(), LeadsButtonViewMain.LeadButtonClickEventsListener {
    companion object {
        /**
         * The intent targets this subclass, so this subclass's overrides run on the screen it
         * opens.
         */
        fun openForResult(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(
                Intent(activity, StaticInformationPageActivityApp::class.java),
                requestCode
            )
        }
    }

    /**
     * This is lateinit, so attemptCall throws UninitializedPropertyAccessException if it reads the
     * manager before anything has set it.
     */
    lateinit var communicationManager: CommunicationManager
    /**
     * Assigned in onCreate from viewModel. Reading it before then throws, as with any lateinit
     * property.
     */
    lateinit var staticInformationPageViewModel: StaticInformationPageViewModel

    /**
     * The viewModels delegate creates this lazily on first access, which is the pushEvent call in
     * onCreate. It uses the same viewModelFactory and is scoped to this activity.
     */
    private val appBaseViewModel: AppBaseViewModel by viewModels { viewModelFactory }

    override fun attemptCall(v: View?) {
        // The number comes from the sales_center string resource. When v is null, v?.context
        // passes a null context to makeCall.
        communicationManager.makeCall(v?.context, getString(R.string.sales_center), null)
        // The tap is logged after the call attempt, with the call-sales-center content type as a
        // string value.
        staticInformationPageViewModel.logInteractionEvent(FirebaseEventsEnums.TAP, ContentTypesEnum.CONTENT_TYPE_CALL_SALES_CENTER.value, null)
    }

    override fun initBinding() {
        // These are the four preview cards in the page layout. Each one is wrapped in the same
        // listing view holder, with identical constructor arguments.
        val item1 = findViewById<View>(com.bayut.bayuteg.R.id.item_property_1)
        val item2 = findViewById<View>(com.bayut.bayuteg.R.id.item_property_2)
        val item3 = findViewById<View>(com.bayut.bayuteg.R.id.item_property_3)
        val item4 = findViewById<View>(com.bayut.bayuteg.R.id.item_property_4)

        val itemHolder1 = ItemListingViewHolderApp(item1, false, null)
        val itemHolder2 = ItemListingViewHolderApp(item2, false, null)
        val itemHolder3 = ItemListingViewHolderApp(item3, false, null)
        val itemHolder4 = ItemListingViewHolderApp(item4, false, null)

        // Only cards 1 and 2 get a product badge: card 1 is super hot and card 2 is hot. Cards 3
        // and 4 stay unbadged.
        itemHolder1.enableSuperHotProduct()
        itemHolder2.enableHotProduct()

        // Hides both the title and the up arrow on this page.
        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayHomeAsUpEnabled(false)
        }

        // One sample model is fetched once and bound to all four cards. The cards differ only
        // through the badges and the shimmer applied here.
        val samplePropertyInfoModel: PropertyInfo = viewModel.getSamplePropertyInfoModel()


        // Every card uses the same argument list: the nulls and false flags leave those options
        // unset, and the final argument registers this activity as the lead-button click listener.
        itemHolder1.bindData(
            this, samplePropertyInfoModel, null, viewModel.currencyRepository,
            viewModel.areaRepository, viewModel.isCalculateArea(),
            null, null, null, null, false, false,
            null, null, this
        )
        itemHolder2.bindData(
            this, samplePropertyInfoModel, null, viewModel.currencyRepository,
            viewModel.areaRepository, viewModel.isCalculateArea(),
            null, null, null, null, false, false,
            null, null, this
        )
        itemHolder3.bindData(
            this, samplePropertyInfoModel, null, viewModel.currencyRepository,
            viewModel.areaRepository, viewModel.isCalculateArea(),
            null, null, null, null, false, false,
            null, null, this
        )
        itemHolder4.bindData(
            this, samplePropertyInfoModel, null, viewModel.currencyRepository,
            viewModel.areaRepository, viewModel.isCalculateArea(),
            null, null, null, null, false, false,
            null, null, this
        )

        // Each thumbnail is loaded separately, but all four use the same cover photo URL from
        // getApi7Url(false).
        loadSampleCoverPhoto(this, samplePropertyInfoModel.coverPhoto.getApi7Url(false), itemHolder1.thumbIv)
        loadSampleCoverPhoto(this, samplePropertyInfoModel.coverPhoto.getApi7Url(false), itemHolder2.thumbIv)
        loadSampleCoverPhoto(this, samplePropertyInfoModel.coverPhoto.getApi7Url(false), itemHolder3.thumbIv)
        loadSampleCoverPhoto(this, samplePropertyInfoModel.coverPhoto.getApi7Url(false), itemHolder4.thumbIv)

        // Only card 3 shimmers. The view may be null, in which case nothing happens; if it is not
        // a ShimmerFrameLayout, the cast throws ClassCastException.
        itemHolder3.shimmerLastUpdated?.let { (it as ShimmerFrameLayout).startShimmer() }
    }

    override fun onPhoneView(propertyInfo: PropertyInfo?) {
        TODO("Not yet implemented")
    }

    override fun onPhoneClick(propertyInfo: PropertyInfo?) {
        TODO("Not yet implemented")
    }

    override fun onSMSClick(propertyInfo: PropertyInfo?) {
        TODO("Not yet implemented")
    }

    override fun onEmailClick(propertyInfo: PropertyInfo?) {
        TODO("Not yet implemented")
    }

    override fun onWhatsappButtonClick(propertyInfo: PropertyInfo?) {
        TODO("Not yet implemented")
    }

    override fun onSendWhatsAppClick(propertyInfo: PropertyInfo?) {
        TODO("Not yet implemented")
    }

    override fun onChatClick(propertyInfo: PropertyInfo?) {
        TODO("Not yet implemented")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appBaseViewModel.pushEvent(FcmEventsEnums.EVENT_OPEN_SCREEN, PageNamesEnum.PAGE_STATIC_PAGE, null, null)
        // The cast succeeds only if the inherited viewModel is an instance of
        // StaticInformationPageViewModel, the class that getViewModel supplies.
        staticInformationPageViewModel = viewModel as StaticInformationPageViewModel
    }

    @Suppress("UNCHECKED_CAST")
    override fun getViewModel(): Class<StaticInformationPageViewModelRevision2> {
        // Type erasure means this cast just retypes the Class object to fit the inherited
        // signature. The class returned is still StaticInformationPageViewModel.
        return StaticInformationPageViewModel::class.java as Class<StaticInformationPageViewModelRevision2>
    }
}
