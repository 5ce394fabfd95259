package com.talrinia.browselisting.detail.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.communication.QuickMessageListener
import com.talrinia.browselisting.detail.gallery.ImageSliderActivity
import com.talrinia.browselisting.detail.reportproperty.ui.activity.SendReportAdActivity
import com.talrinia.browselisting.detail.trendsindices.ui.activity.TrendsIndexActivityNew
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.floorplan.ui.activity.FloorPlanFullImageActivity
import com.talrinia.browselisting.floorplan.ui.fragment.FloorPlanImageFragment
import com.talrinia.browselisting.listing.ui.activity.FilterSearchActivity
import com.talrinia.browselisting.ui.SendEmailActivity
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.interfaces.ParentScrollListener
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.api6.CurrencyInfo
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.ui.ExpandableTextView
import com.talrinia.common.ui.PhotoAndVideoSliderAdapter
import com.talrinia.common.util.AdInfoHelper
import com.talrinia.common.util.AppAlerts
import com.talrinia.recommenderovation.ovations.enums.MetricEntityEnum

open class PropertyDetailsActivity<VM : DetailActivityViewModelBase> :
    BaseActivity<VM, ViewDataBinding>(), PhotoAndVideoSliderAdapter.OnClickListener,
    ParentScrollListener, FloorPlanImageFragment.OnFloorPlanSliderImageClickListener,
    ConnectivityReceiver.ConnectivityReceiverListener, QuickMessageListener {
    @JvmField
    var pbHeader: ProgressBar? = null

    companion object {
        /**
         * Reading this before it has been assigned throws UninitializedPropertyAccessException;
         * only this class can assign it.
         */
        lateinit var UPLOAD_LATER_KEY: String
            private set
        /**
         * Shared across all instances. It is set only when the shared view passed to
         * openActivityForResult or startActivityForResultFromFragment is a RecyclerView, and it is
         * never cleared here, so it keeps the last such view.
         */
        var photoRV: RecyclerView? = null

        fun newIntent(
            c: Context?,
            propertyId: String?,
            currancyInfo: CurrencyInfo?,
            aresUniteInfo: AreaUnitInfo?,
            cls: Class<out PropertyDetailsActivity<*>>
        ): Intent {
            val intent = Intent(c, cls)
            intent.putExtra("propertyId", propertyId)
            // The casts to Parcelable? pick the Parcelable overload of putExtra, so a null value
            // is still stored under the key as a null Parcelable.
            intent.putExtra("currency_info_key", currancyInfo as Parcelable?)
            intent.putExtra("area_info_key", aresUniteInfo as Parcelable?)

            return intent
        }

        fun newIntent(
            context: Context?,
            propertyInfo: PropertyInfo?,
            listingIndex: Int,
            propertySearchQueryModel: PropertySearchQueryModel?,
            isDetailToDetailTransition: Boolean,
            clz: Class<out PropertyDetailsActivity<*>>
        ): Intent {
            val mIntent = Intent(context, clz)
            mIntent.putExtra("propertyInfo", propertyInfo)
            mIntent.putExtra("listing_index", listingIndex)
            mIntent.putExtra("isDetailToDetailTransition", isDetailToDetailTransition)
            mIntent.putExtra("property_search_query_model", propertySearchQueryModel)
            return mIntent
        }

        @JvmStatic
        fun open(
            activity: Activity,
            propertyInfo: PropertyInfo?,
            sharedImage: View?,
            sharedTv: TextView?,
            previousScreenName: String?,
            clz: Class<out PropertyDetailsActivity<*>>
        ) {
            // Delegates with a null screen_name, so the "propertyId" extra is written as null.
            open(activity, propertyInfo, sharedImage, sharedTv, previousScreenName, null, clz)
        }

        @JvmStatic
        fun open(
            activity: Activity,
            propertyInfo: PropertyInfo?,
            sharedImage: View?,
            sharedTv: TextView?,
            previousScreenName: String?,
            screen_name: String?,
            clz: Class<out PropertyDetailsActivity<*>>
        ) {
            val mIntent = Intent(activity, clz)
            mIntent.putExtra("propertyInfo", propertyInfo)
            mIntent.putExtra("screen-name", previousScreenName)
            mIntent.putExtra("propertyId", screen_name)

            // A scene transition is used when either shared view is given, but only sharedImage is
            // paired with the transition name; sharedTv only decides whether the animated path is
            // taken.
            if (sharedImage == null && sharedTv == null) {
                activity.startActivity(mIntent)
            } else {
                // The transition name must match the one set on the target view in the details
                // layout, or the shared element does not animate.
                val p: Pair<View?, String> = Pair.create<View?, String>(
                    sharedImage,
                    activity.resources.getString(R.string.STR_PROP_DETAILS_TRANSITION)
                )
                val options: ActivityOptionsCompat =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(activity, p)
                activity.startActivity(mIntent, options.toBundle())
            }
        }

        @JvmStatic
        fun open(
            mFragment: Fragment,
            propertyInfo: PropertyInfo?,
            adInfo: AdInfo?,
            sharedImage: ImageView?,
            sharedTv: TextView?,
            previousScreenName: String?,
            requestCode: Int,
            clz: Class<out PropertyDetailsActivity<*>>,
            listingSection: Int?,
            listingPosition: Int,
            myPropertyTab: String?
        ) {
            val intent = Intent(mFragment.activity, clz)
            intent.putExtra("propertyInfo", propertyInfo)
            intent.putExtra("screen-name", previousScreenName)
            // AdInfoHelper writes the ad data into the intent alongside the plain extras; the
            // listing section is stored as a nullable Int.
            AdInfoHelper.writeToIntent(intent, adInfo)
            intent.putExtra("listing_section_key", listingSection)
            intent.putExtra("listing_position_key", listingPosition)
            intent.putExtra("my_property_tab", myPropertyTab)

            if (sharedImage == null && sharedTv == null) {
                mFragment.startActivityForResult(intent, requestCode)
            } else {
                val p = Pair.create<View?, String>(
                    sharedImage,
                    mFragment.requireActivity().resources.getString(R.string.STR_PROP_DETAILS_TRANSITION)
                )
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(mFragment.requireActivity(), p)
                // Launched from the fragment so that the result comes back to the fragment's
                // onActivityResult with this request code.
                mFragment.startActivityForResult(intent, requestCode, options.toBundle())
            }
        }

        @JvmStatic
        fun openActivityForResult(
            activity: Activity,
            propertyInfo: PropertyInfo?,
            sharedImage: View?,
            requestCode: Int,
            listing_index: Int,
            isDetailToDetailTransition: Boolean,
            propertySearchQueryModel: PropertySearchQueryModel?,
            clz: Class<out PropertyDetailsActivity<*>>,
            screenName: String
        ) {
            val mIntent = Intent(activity, clz)
            mIntent.putExtra("propertyInfo", propertyInfo)
            mIntent.putExtra("listing_index", listing_index)
            mIntent.putExtra("isDetailToDetailTransition", isDetailToDetailTransition)
            mIntent.putExtra("property_search_query_model", propertySearchQueryModel)
            mIntent.putExtra("screen-name", screenName)

            if (sharedImage != null) {
                if (sharedImage is RecyclerView) {
                    // The recycler view is kept only for RecyclerView shared views; any other view
                    // leaves photoRV unchanged.
                    photoRV = sharedImage
                }
                // A detail-to-detail transition uses the base name plus "_detail_transition_name",
                // so it can match a different target view than a transition started from a list.
                val p: Pair<View?, String> = if (isDetailToDetailTransition) {
                    Pair.create(
                        sharedImage,
                        activity.resources.getString(R.string.STR_PROP_DETAILS_TRANSITION) + "_detail_transition_name"
                    )
                } else {
                    Pair.create(
                        sharedImage,
                        activity.resources.getString(R.string.STR_PROP_DETAILS_TRANSITION)
                    )
                }
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, p)
                activity.startActivityForResult(mIntent, requestCode, options.toBundle())
            } else {
                activity.startActivityForResult(mIntent, requestCode)
            }
        }

        fun openActivityForResult(
            activity: Activity,
            propertyInfo: PropertyInfo?,
            sharedImage: ImageView?,
            requestCode: Int,
            clz: Class<out PropertyDetailsActivity<*>>
        ) {
            val mIntent = Intent(activity, clz)
            mIntent.putExtra("propertyInfo", propertyInfo)
            if (sharedImage != null) {
                val p: Pair<View?, String?> = Pair.create<View?, String?>(
                    sharedImage,
                    activity.resources.getString(R.string.STR_PROP_DETAILS_TRANSITION)
                )
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, p)
                activity.startActivityForResult(mIntent, requestCode, options.toBundle())
            } else {
                activity.startActivityForResult(mIntent, requestCode)
            }
        }

        @JvmStatic
        fun startActivityForResultFromFragment(
            mFragment: Fragment,
            propertyInfo: PropertyInfo?,
            sharedImage: View?,
            sharedTv: TextView?,
            previousScreenName: String?,
            listing_index: Int,
            requestCode: Int,
            clz: Class<out PropertyDetailsActivity<*>>
        ) {
            // photoRV is set before the null checks, so this also happens when no animation is
            // used.
            if (sharedImage is RecyclerView) {
                photoRV = sharedImage
            }
            val activity = mFragment.activity
            val mIntent = Intent(activity, clz)
            mIntent.putExtra("propertyInfo", propertyInfo)
            mIntent.putExtra("listing_index", listing_index)
            mIntent.putExtra("screen-name", previousScreenName)

            if (sharedImage == null && sharedTv == null) {
                mFragment.startActivityForResult(mIntent, requestCode)
            } else {
                val p: Pair<View?, String> = Pair.create<View?, String>(
                    sharedImage,
                    activity!!.resources.getString(R.string.STR_PROP_DETAILS_TRANSITION)
                )
                val options: ActivityOptionsCompat =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(activity, p)
                mFragment.startActivityForResult(mIntent, requestCode, options.toBundle())
            }
        }
    }

    /**
     * Base implementations of these hooks do nothing; flavour subclasses override the ones they
     * support, and calls made from this class have no effect until then.
     */
    protected open fun onAgencyDetailClicked() {

    }

    open fun openGuidesWebView(propertyId: String?, title: String?) {

    }

    open fun showFavoriteSnackBar() {

    }

    open fun showRemoveFavoriteSnackBar(propertyInfo: PropertyInfo, propertyId: String) {

    }

    open fun onQuickWhatsAppClickEvent(
        propertyInfo: PropertyInfo,
        ownerDetailInfo: PropertySearchQueryModel?,
        pageName: PageNamesEnum?
    ) {

    }

    /**
     * The screens launched from details are resolved through these overridable getters so
     * subclasses can swap in their own activity classes; getSendReportAdActivity is final and
     * always returns SendReportAdActivity.
     */
    protected open fun getSendEmailClassName(): Class<out SendEmailActivity<*>> {
        return SendEmailActivity::class.java
    }

    protected open fun getImageSliderClass(): Class<out ImageSliderActivity<*>> {
        return ImageSliderActivity::class.java
    }

    open fun getImageGalleryClass(): Class<out BaseActivity<*, *>> {
        return GalleryImagesActivity::class.java
    }

    protected open fun getFloorPlanFullImageClass(): Class<out FloorPlanFullImageActivity> {
        return FloorPlanFullImageActivity::class.java
    }

    protected open fun getTrendsIndexesClass(): Class<out TrendsIndexActivityNew<*>> {
        return TrendsIndexActivityNew::class.java
    }

    protected fun getSendReportAdActivity(): Class<SendReportAdActivity> {
        return SendReportAdActivity::class.java
    }

    protected open fun goToHomeScreen() {

    }

    protected open fun getFilterSearchClass(): Class<out FilterSearchActivity<*>> {
        return FilterSearchActivity::class.java
    }

    protected open fun getNearbyLocationClass(): Class<out NearbyLocationActivity<*>> {
        return NearbyLocationActivity::class.java
    }

    protected open fun getMortgageClass(): Class<MortgageActivity<*>> {
        return MortgageActivity::class.java
    }

    override fun getViewModel(): Class<VM> {
        // The base view model class is cast unchecked to Class<VM>; subclasses with a more
        // specific view model need to override this so the created instance matches VM.
        return DetailActivityViewModelBase::class.java as Class<VM>
    }

    fun setStatusBarColor() {
        // The status bar is recoloured only when the view model says its color is dynamic;
        // otherwise the theme color is left untouched.
        if (viewModel.isStatusBarColorDynamic()) {
            setStatusBarColor(resources.getColor(R.color.bg_stats_bar))
        }
    }

    var isDetailHitFailed: Boolean = false
    private var tvDescription: ExpandableTextView? = null
    private var ivFavorite: ImageButton? = null
    private var ibShare: ImageButton? = null
    private var clContent: ViewGroup? = null
    private var showInternetFeedBackMessage: Boolean? = null

    override fun onObserve(event: ViewModelEventsEnum, tag: Int, value: Any?) {
        // Every observed event hides the loader before dispatching, so no branch below needs to
        // hide it again.
        super.onObserve(event, tag, value)
        showHideLoader(false)
        // Tag 6 is the property detail request.
        when (event) {
            ViewModelEventsEnum.ON_NO_DATA_RECEIVED -> when (tag) {
                6 -> showErrorView(ErrorResponseEnum.NO_PROPERTY_FOUND)
            }

            ViewModelEventsEnum.ON_API_CALL_START -> when (tag) {
                6 -> {
                    pbHeader?.visibility = View.VISIBLE
                    ivFavorite?.visibility = View.GONE
                    ibShare?.visibility = View.GONE
                }
            }

            ViewModelEventsEnum.ON_API_CALL_STOP -> when (tag) {
                6 -> pbHeader?.visibility = View.GONE
            }

            // A missing connection is handled the same way for every tag.
            ViewModelEventsEnum.NO_INTERNET_CONNECTION -> observeNoInternetConnectionResponse()


            ViewModelEventsEnum.ON_API_REQUEST_FAILURE -> when (tag) {
                6 -> {
                    // A failed detail request sets these flags and replaces the description with
                    // an error text instead of showing an error view; ON_NO_DATA_RECEIVED is the
                    // case that shows the full "no property found" view.
                    showInternetFeedBackMessage = false
                    isDetailHitFailed = true
                    pbHeader?.visibility = View.GONE
                    tvDescription?.text = getString(R.string.STR_ERROR_FETCHING_DETIAL)
                }

                // Tag 12 also hides the header progress bar, while tags 14 and 334 show the same
                // snack bar but leave that bar as it is.
                12 -> {
                    pbHeader?.visibility = View.GONE
                    // The view model picks between a bottom snack bar with an OK action and a top
                    // snack bar with no action; the message is value.toString(), so a null value
                    // is shown as the text "null".
                    if (viewModel.showConstientBottomSnackBar()) {
                        AppAlerts.showSnackBar(
                            clContent,
                            this,
                            value.toString(),
                            R.color.red,
                            Gravity.BOTTOM,
                            getString(R.string.STR_OK),
                            R.color.white,
                            null,
                            null
                        )
                    } else {
                        AppAlerts.showSnackBarWithoutAction(
                            clContent,
                            this,
                            value.toString(),
                            R.color.red,
                            Gravity.TOP
                        )
                    }
                }

                14, 334 -> {
                    if (viewModel.showConstientBottomSnackBar()) {
                        AppAlerts.showSnackBar(
                            clContent,
                            this,
                            value.toString(),
                            R.color.red,
                            Gravity.BOTTOM,
                            getString(R.string.STR_OK),
                            R.color.white,
                            null,
                            null
                        )
                    } else {
                        AppAlerts.showSnackBarWithoutAction(
                            clContent,
                            this,
                            value.toString(),
                            R.color.red,
                            Gravity.TOP
                        )
                    }
                }

                // Tags 32 and 33 ignore the event value and always show the generic API failure
                // message.
                32, 33 -> AppAlerts.showSnackBarWithoutAction(
                    clContent,
                    this,
                    getString(ErrorResponseEnum.API_REQUEST_FAILURE.messageDetails),
                    R.color.red,
                    Gravity.TOP
                )
            }

            else -> {}
        }
    }

    protected open fun updateActionSectionFragment() {

    }

    protected open fun onMoveToFloorPlan() {

    }

    protected open fun onPropertyViewUpdated(propertyDetail: PropertyInfo?) {

    }

    protected open fun triggerPageViewEventForDeepLink() {

    }

    protected open fun logPropertyImpression(propertyInfo: PropertyInfo) {

    }

    protected open fun logLocationViewEvent(propertyInfo: PropertyInfo) {

    }

    protected open fun startLoginFlow(REQ_CODE_REPORT_PROPERTY_LOGIN: Int) {

    }

    protected open fun pushFeaturedPropertiesEvent() {

    }

    protected open fun openPhoneScreen(metricEntityEnum: MetricEntityEnum) {

    }

    protected open fun logAddToCardEvent() {

    }
}
