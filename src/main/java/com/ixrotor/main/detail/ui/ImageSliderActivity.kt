/*
 * Extends the shared gallery screen for a property and connects it to this app's lead, analytics
 * and book-now flows. onCreate copies search and flow extras from the launching intent into the
 * PropertyDetailViewModel. The lead params provider and the email callback read those fields
 * later, so onCreate has to run before any lead is sent. Video and 360 items reopen this same
 * activity as a full-screen viewer. When the view model enables book-now, it is wired in once the
 * base class binds the lead buttons, and a click ends in an error snack or a web view.
 */
package com.ixrotor.main.detail.ui

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bayut.bayuteg.R
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.leads.LeadsClickListenerFactory
import com.ixrotor.main.viewmodels.PropertyDetailViewModel
import com.talrinia.browselisting.detail.gallery.ImageSliderActivity as BaseImageSliderActivity
import com.talrinia.browselisting.leadsButtonModule.LeadsClickListener
import com.talrinia.browselisting.leadsButtonModule.LeadsEventParamsProvider
import com.talrinia.browselisting.ui.LeadButton
import com.talrinia.browselisting.ui.SendEmailActivityRevision1
import com.talrinia.common.base.BaseWebViewActivity
import com.talrinia.common.enums.MediaModelEnum
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.util.CustomErrorSnackHelper
import com.talrinia.common.util.setSafeClickListener
import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ImageSliderActivity : BaseImageSliderActivity<PropertyDetailViewModel>() {

    /**
     * Created lazily through viewModelFactory on first use, and shared with the activity's other
     * view models; it is used here only to log media clicks.
     */
    private val appBaseViewModel by viewModels<MainViewModel> {
        viewModelFactory
    }

    @Inject
    lateinit var leadsClickListenerFactory: LeadsClickListenerFactory

    override fun getViewModel(): Class<PropertyDetailViewModel> {
        return PropertyDetailViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra leaves resultSource and isFromWeb null, and their readers turn null into
        // ""; the other four fields get "" at this point.
        viewModel.resultSource = intent.getStringExtra("result_source_key")
        viewModel.isFromWeb = intent.getStringExtra("is_from_web")
        viewModel.flowType = intent.getStringExtra("flow_type") ?: ""
        viewModel.listingSearchId = intent.getStringExtra("search_id") ?: ""
        viewModel.listingSearchType = intent.getStringExtra("search_type") ?: ""
        viewModel.sortingType = intent.getStringExtra("sorting_type")?: ""
        isFromRecommended = intent.getBooleanExtra("is_from_recommended", false)
        updateToolbar()
        // Both the lead buttons and the book-now click go through the same interceptor, so the
        // sign-in check matches for every lead type.
        leadButtonsView.setLeadClickInterceptor(viewModel.leadClickInterceptor)
        leadsListener.addObservers(this)
        // Anchored to viewPager_constraint; the book-now error branch skips the snack when this
        // field is still null.
        customErrorSnackHelper = CustomErrorSnackHelper(findViewById(R.id.viewPager_constraint))
    }

    // A new listener is created on every access
    private val leadsListener: LeadsClickListener
        get() = leadsClickListenerFactory.create(MetricSourceEnum.DETAIL, leadsEventParamsProvider, { propertyInfo: PropertyInfo?, emailInquiry: String? ->
            SendEmailActivityRevision1.open(
                this@ImageSliderActivity,
                propertyInfo,
                null,
                viewModel.userManager,
                MetricSourceEnum.DETAIL.value,
                emailInquiry,
                com.ixrotor.main.browselisting.ui.SendEmailActivityRevision1::class.java,
                PageNamesEnum.PAGE_PROPERTY_IMAGE_VIEW.value,
                viewModel.resultSource ?: "",
                viewModel.isFromWeb ?: "",
                isFromRecommended,
                PageNamesEnum.GALLERY_VIEW.value,
                viewModel.flowType,
                viewModel.listingSearchId,
                viewModel.listingSearchType,
                viewModel.sortingType
            )
        })

    /**
     * Each getter reads the view model when it is called rather than when this object is built, so
     * it sees the values that onCreate set.
     */
    private val leadsEventParamsProvider = object: LeadsEventParamsProvider {
            override fun getPageSection(): String = PageNamesEnum.GALLERY_VIEW.value

            override fun getResultSource(): String = viewModel.resultSource ?: ""

            override fun getIsFromWeb(): String = viewModel.isFromWeb ?: ""

            // Returns the similar-ads variant only for listings opened from recommendations;
            // otherwise it returns "".
            override fun getRecommended(): String =
                if (isFromRecommended) viewModel.checkVariantForSimilarAds() else ""

            override fun getPageNameEnum(): PageNamesEnum =
                PageNamesEnum.PAGE_PROPERTY_IMAGE_VIEW

            // An empty flowType falls back to the gallery page value, so a launch with no
            // "flow_type" extra still reports a flow.
            override fun getFlowType(): String =
                viewModel.flowType.takeIf { it.isNotEmpty() } ?: PageNamesEnum.GALLERY_VIEW.value

            override fun getListingSearchId(): String = viewModel.listingSearchId

            override fun getListingSearchType(): String = viewModel.listingSearchType

            override fun getSortingType(): String = viewModel.sortingType

        }
    /**
     * Handed to the base gallery, which uses it to handle lead button clicks; it goes through the
     * getter above and so through leadsClickListenerFactory.create.
     */
    override fun getLeadsClickListener(): LeadsClickListener {
        return leadsListener
    }

    private fun updateToolbar() {
        // The back icon is tinted only when the close button is hidden, using the colour resource
        // the view model supplies.
        if (!isShowCloseButton) {
            val toolbar: Toolbar = findViewById(com.talrinia.login.R.id.layout_toolbar)
            val ivBack: ImageView = toolbar.findViewById(com.talrinia.login.R.id.ib_back)
            ivBack.imageTintList = ContextCompat.getColorStateList(this, viewModel.toolBarColor)
        }
    }

    override fun openVideoView(mPropertyInfo: PropertyInfo, imagesCount: Int) {
        // Opens another instance of this gallery as a video viewer with lead buttons hidden and a
        // close button shown; request code 100 is used for both the video and 360 launches.
        val intent = Intent(this@ImageSliderActivity, ImageSliderActivity::class.java)
        intent.putExtra("is-show-lead-buttons", false)
        intent.putExtra("is_show_close_button", true)
        intent.putExtra("is_video", true)
        intent.putParcelableArrayListExtra("videos",
            mPropertyInfo.videos as ArrayList<out Parcelable?>?
        )
        startActivityForResult(intent, 100)
        overridePendingTransition(
            R.anim.slide_in_up,
            com.talrinia.pm.R.anim.slide_no_change
        )
        // Logged after the launch, with the caller's image count and the VIDEO media type.
        appBaseViewModel.logVirtualPlayClickEvent(
            mPropertyInfo,
            imagesCount,
            MediaModelEnum.VIDEO.imageType
        )
    }

    override fun openVirtual360View(mPropertyInfo: PropertyInfo, totalCount: Int) {
        val intent = Intent(this@ImageSliderActivity, ImageSliderActivity::class.java)
        intent.putExtra("is-show-lead-buttons", false)
        intent.putExtra("is_show_close_button", true)
        // Same launch as openVideoView, except it sets the 360 flag and passes the panoramas under
        // "virtual_tours".
        intent.putExtra("is_virtual_360", true)
        intent.putParcelableArrayListExtra(
            "virtual_tours",
            mPropertyInfo.panoramas as ArrayList<out Parcelable?>?
        )
        startActivityForResult(intent, 100)
        overridePendingTransition(
            R.anim.slide_in_up,
            com.talrinia.pm.R.anim.slide_no_change
        )
        appBaseViewModel.logVirtualPlayClickEvent(
            mPropertyInfo,
            totalCount,
            MediaModelEnum.VIRTUAL_360.imageType
        )
    }

    override fun setLeadsButtonBinding(mPropertyInfo: PropertyInfo) {
        super.setLeadsButtonBinding(mPropertyInfo)
        // The base binding runs first, so the book-now layout is looked up only after the base
        // lead buttons exist.
        if (viewModel.isBookNowEnabled()) {
            initializeBookNowListener()
        }
    }

    private var bookNowLayout: LinearLayout? = null

    var customErrorSnackHelper: CustomErrorSnackHelper? = null

    private fun initializeBookNowListener() {
        // The layout is shown and then narrowed at once: a property with no redirection link, or a
        // null mPropertyInfo, makes the check false, so the layout ends as GONE.
        bookNowLayout = findViewById(R.id.ll_book_now)
        bookNowLayout?.visibility = View.VISIBLE
        shouldShowBookNowButton(mPropertyInfo?.hasRedirectionLink() == true)
        val bookBtn = findViewById<LeadButton>(R.id.btn_book_now)
        val spinner = findViewById<ProgressBar>(R.id.progress_book_now)
        val group = findViewById<Group>(R.id.book_now_group)
        bookBtn.setSafeClickListener {
            // An intercepted click opens the auth flow tagged BOOK_NOW_LEAD_ATTEMPT and sends no
            // booking request.
            if (viewModel.leadClickInterceptor.interceptLead()){
                viewModel.leadClickInterceptor.openAuthFlow(this, FcmEventsEnums.BOOK_NOW_LEAD_ATTEMPT)
                return@setSafeClickListener
            }
            // The button group stays hidden behind the spinner until the callback below restores
            // it, whether the request succeeded or failed.
            group.visibility = View.GONE
            spinner.visibility = View.VISIBLE
            mPropertyInfo?.let {
                viewModel?.bookNowInterface?.onBookNowClick(
                    { isSuccess, bookNowRedirectUrl, error ->
                        group.visibility = View.VISIBLE
                        spinner.visibility = View.GONE
                        // The callback arguments are untyped: isSuccess is cast to Boolean, error
                        // to a string resource id and the URL to String?.
                        if ((isSuccess as Boolean).not()) {
                            customErrorSnackHelper?.let { errorView ->
                                errorView.showSnack(getString(error as Int), true, false)
                                // Launched in lifecycleScope, so the 3000 ms hide is cancelled if
                                // the activity is destroyed first.
                                lifecycleScope.launch {
                                    delay(3000)
                                    errorView.hideSnack(false)
                                }
                            }
                        } else {
                            BaseWebViewActivity.open(
                                this,
                                resources?.getString(R.string.str_book_now),
                                bookNowRedirectUrl as String?
                            )
                        }
                    }, it, MetricSourceEnum.SEARCH,leadsEventParamsProvider)
            }
        }
    }

    // BOOK NOW STUFF
    fun shouldShowBookNowButton(isValid: Boolean) {
        // This has no effect until initializeBookNowListener has assigned bookNowLayout.
        bookNowLayout?.visibility = if (isValid) View.VISIBLE else View.GONE
    }
}
