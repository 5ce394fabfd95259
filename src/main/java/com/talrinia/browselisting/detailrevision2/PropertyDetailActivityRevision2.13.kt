package com.talrinia.browselisting.detailrevision2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.gallery.ImageSliderActivity
import com.talrinia.browselisting.detail.trendsindices.ui.activity.TrendsIndexActivityNew
import com.talrinia.browselisting.detail.ui.activity.GalleryImagesActivity
import com.talrinia.browselisting.detail.ui.activity.MortgageActivityBase
import com.talrinia.browselisting.detail.ui.activity.NearbyLocationActivity
import com.talrinia.browselisting.detail.ui.activity.PlotFinderActivityBase
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.browselisting.listing.enums.ListingAdapterViewTypeEnum
import com.talrinia.browselisting.listing.ui.activity.FilterSearchActivity
import com.talrinia.browselisting.ui.SendEmailActivity
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.api6.CurrencyInfo
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.recommenderovation.ovations.enums.MetricEntityEnum

open class PropertyDetailActivityRevision2<VM : DetailActivityViewModelBase> : BaseActivity<VM, ViewDataBinding>(),
    ConnectivityReceiver.ConnectivityReceiverListener, LeadsButtonViewMain.LeadButtonClickEventsListenerRevision2 {

    companion object {
        /**
         * Mutable shared values; any instance or caller can change them, and the change is seen by
         * every screen of this type.
         */
        var PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR: Double = 0.0
        var isEnabled = false
        private var rvImages: RecyclerView? = null
        /**
         * Starts at zero until assigned, so a request made before assignment uses code 0.
         */
        var REQUEST_CODE_OPEN_PURCHASE_QUOTA_CREDIT_SHOP = 0

        /**
         * Only the class, property info, listing index, transition flag and search query reach the
         * intent; the activity and source view are not read.
         */
        fun newIntent(activity: Activity, source: View?, context: Context?, propertyInfo: PropertyInfo?, listingIndex: Int, propertySearchQueryModel: PropertySearchQueryModel?, isDetailToDetailTransition: Boolean, claseName: Class<out PropertyDetailActivityRevision2<*>>): Intent {
            val intent = Intent(context, claseName)
            intent.putExtra("propertyInfo", propertyInfo)
            intent.putExtra("listing_index", listingIndex)
            intent.putExtra("isDetailToDetailTransition", isDetailToDetailTransition)
            intent.putExtra("property_search_query_model", propertySearchQueryModel)
            return intent
        }

        /**
         * Use with transition.
         */
        fun open(activity: Activity,
            propertyInfo: AdInfo?,
            imageView: View?,
            tvSectionRent: TextView?,
            screenName: String?,
            propertyId: String?,
            className: Class<out PropertyDetailActivityRevision2<*>>
        ) {
            val intent = Intent(activity, className)
            intent.putExtra("propertyInfo", propertyInfo)
            intent.putExtra("screen-name", screenName)
            intent.putExtra("propertyId", propertyId)
            // The plain launch is used only when both views are null; if either is present, the
            // image view alone is paired with the shared transition name.
            if (imageView == null && tvSectionRent == null) {
                activity.startActivity(intent)
            } else {
                // When imageView is null but tvSectionRent is not, the pair carries a null view
                // under the transition name.
                val p1 =
                    Pair.create<View?, String>(imageView, activity.resources.getString(R.string.STR_PROP_DETAILS_TRANSITION))
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, p1)
                activity.startActivity(intent, options.toBundle())
            }
        }

        fun newIntent(
            context: Context?,
            propertyId: String?,
            currency_info: CurrencyInfo?,
            areaUnitInfo: AreaUnitInfo?,
            claseName: Class<out PropertyDetailActivityRevision2<*>>
        ): Intent {
            val intent = Intent(context, claseName)
            intent.putExtra("propertyId", propertyId)
            // The casts pick the Parcelable overload of putExtra, so both values travel as
            // parcelables under these keys.
            intent.putExtra("currency_info_key", currency_info as Parcelable?)
            intent.putExtra("area_info_key", areaUnitInfo as Parcelable?)
            return intent
        }

        @JvmStatic
        fun openActivityForResult(
            activity: Activity,
            propertyInfo: AdInfo?,
            tvSectionRent: View?,
            requestCode: Int,
            listingIndex: Int,
            isDetailToDetailTransition: Boolean,
            propertySearchQueryModel: PropertySearchQueryModel?,
            claseName: Class<out PropertyDetailActivityRevision2<*>>
        ) {
            val intent = Intent(activity, claseName)
            intent.putExtra("propertyInfo", propertyInfo)
            intent.putExtra("listing_index", listingIndex)
            intent.putExtra("isDetailToDetailTransition", isDetailToDetailTransition)
            intent.putExtra("property_search_query_model", propertySearchQueryModel)

            // Unlike the other launchers, only tvSectionRent decides whether a scene transition is
            // used; the result is still delivered to the same request code in both branches.
            if (tvSectionRent != null) {
                // Detail-to-detail launches append "_detail_transition_name" to the transition
                // name, so the view in the opened screen must carry the same suffixed name for the
                // animation to match.
                val p1 = if (isDetailToDetailTransition) Pair.create(
                    tvSectionRent,
                    activity.resources.getString(R.string.STR_PROP_DETAILS_TRANSITION) + "_detail_transition_name"
                ) else Pair.create(
                    tvSectionRent,
                    activity.resources.getString(R.string.STR_PROP_DETAILS_TRANSITION)
                )
                val options: ActivityOptionsCompat =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(activity, p1)
                activity.startActivityForResult(intent, requestCode, options.toBundle())
            } else {
                activity.startActivityForResult(intent, requestCode)
            }
        }

        fun newIntent(
            context: Context?,
            propertyInfo: AdInfo?,
            listingIndex: Int,
            propertySearchQueryModel: PropertySearchQueryModel?,
            isDetailToDetailTransition: Boolean,
            claseName: Class<out PropertyDetailActivityRevision2<*>>
        ): Intent {
            val intent = Intent(context, claseName)
            intent.putExtra("propertyInfo", propertyInfo)
            intent.putExtra("listing_index", listingIndex)
            intent.putExtra("isDetailToDetailTransition", isDetailToDetailTransition)
            intent.putExtra("property_search_query_model", propertySearchQueryModel)
            return intent
        }

        fun openActivityForResultFromFragment(
            fragment: Fragment,
            propertyInfo: AdInfo?,
            imageView: View?,
            requestCode: Int,
            screenName: String?,
            listingIndex: Int,
            isDetailToDetailTransition: Boolean,
            propertySearchQueryModel: PropertySearchQueryModel?,
            claseName: Class<out PropertyDetailActivityRevision2<*>>
        ) {
            val activity = fragment.activity
            val intent = Intent(activity, claseName)
            intent.putExtra("propertyInfo", propertyInfo)
            intent.putExtra("listing_index", listingIndex)
            intent.putExtra("screen-name", screenName)
            intent.putExtra("isDetailToDetailTransition", isDetailToDetailTransition)
            intent.putExtra("property_search_query_model", propertySearchQueryModel)
            // No transition options are passed here, so imageView has no effect on the launch.
            fragment.startActivityForResult(intent, requestCode)
        }

        fun openActivityForResultFromFragment(
            fragment: Fragment,
            propertyInfo: AdInfo?,
            propertyAdInfo: AdInfo?,
            imageView: View?,
            requestCode: Int,
            screenName: String?,
            listingIndex: Int,
            isDetailToDetailTransition: Boolean,
            propertySearchQueryModel: PropertySearchQueryModel?,
            claseName: Class<out PropertyDetailActivityRevision2<*>>
        ) {
            val activity = fragment.activity
            val intent = Intent(activity, claseName)
            intent.putExtra("propertyInfo", propertyInfo)
            // Both objects are AdInfo, but the second is stored under "AdInfo" while the first
            // keeps the shared "propertyInfo" key.
            intent.putExtra("AdInfo", propertyAdInfo)
            intent.putExtra("listing_index", listingIndex)
            intent.putExtra("screen-name", screenName)
            intent.putExtra("isDetailToDetailTransition", isDetailToDetailTransition)
            intent.putExtra("property_search_query_model", propertySearchQueryModel)
            fragment.startActivityForResult(intent, requestCode)
        }

        fun open(
            activity: Activity,
            propertyInfo: AdInfo?,
            imageView: View?,
            tvSectionRent: TextView?,
            screenName: String?,
            propertyId: String?,
            propertySearchQueryModel: PropertySearchQueryModel?,
            claseName: Class<out PropertyDetailActivityRevision2<*>>
        ) {
            val intent = Intent(activity, claseName)
            intent.putExtra("propertyInfo", propertyInfo)
            intent.putExtra("screen-name", screenName)
            intent.putExtra("propertyId", propertyId)
            intent.putExtra("property_search_query_model", propertySearchQueryModel)
            if (imageView == null && tvSectionRent == null) {
                activity.startActivity(intent)
            } else {
                val p1 =
                    Pair.create<View?, String>(imageView, activity.resources.getString(R.string.STR_PROP_DETAILS_TRANSITION))
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, p1)
                activity.startActivity(intent, options.toBundle())
            }
        }

        /**
         * Only the context builds the intent; the activity and image view are not read.
         */
        fun newIntent(
            activity: Activity,
            imageView: View?,
            context: Context?,
            propertyInfo: AdInfo?,
            listingIndex: Int,
            propertySearchQueryModel: PropertySearchQueryModel?,
            isDetailToDetailTransition: Boolean,
            claseName: Class<out PropertyDetailActivityRevision2<*>>
        ): Intent {
            val intent = Intent(context, claseName)
            intent.putExtra("propertyInfo",propertyInfo)
            intent.putExtra("listing_index",listingIndex)
            intent.putExtra("isDetailToDetailTransition", isDetailToDetailTransition)
            intent.putExtra("property_search_query_model",propertySearchQueryModel)
            return intent
        }

        fun open(activity: Activity,
                 imageView: View?,
                 context: Context?,
                 propertyInfo: AdInfo?,
                 listingIndex: Int,
                 tvSectionRent: TextView?,
                 propertyId: String?,
                 screenName: String?,
                 propertySearchQueryModel: PropertySearchQueryModel?,
                 isDetailToDetailTransition: Boolean, claseName: Class<out PropertyDetailActivityRevision2<*>>
        ) {
            // This launcher carries the full set of extras: screen name, property id, info, index,
            // transition flag and search query.
            val intent = Intent(activity, claseName)
            intent.putExtra("screen-name", screenName)
            intent.putExtra("propertyId", propertyId)
            intent.putExtra("propertyInfo", propertyInfo)
            intent.putExtra("listing_index", listingIndex)
            intent.putExtra("isDetailToDetailTransition", isDetailToDetailTransition)
            intent.putExtra("property_search_query_model", propertySearchQueryModel)
            // Same rule as the other open overloads: scene transition only when a view is present,
            // keyed by the shared transition name.
            if (imageView == null && tvSectionRent == null) {
                activity.startActivity(intent)
            } else {
                val p1 =
                    Pair.create<View?, String>(imageView, activity.resources.getString(R.string.STR_PROP_DETAILS_TRANSITION))
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, p1)
                activity.startActivity(intent, options.toBundle())
            }
        }

        /**
         * Unlike openActivityForResultFromFragment, this launcher sends neither the transition
         * flag nor the search query.
         */
        @JvmStatic
        fun startActivityFromFragment(
            fragment: Fragment,
            propertyInfo: AdInfo?,
            imageView: View?,
            tvSectionRent: TextView?,
            screenName: String?,
            listingIndex: Int,
            requestCode: Int,
            claseName: Class<out PropertyDetailActivityRevision2<*>>
        ) {
            // A RecyclerView passed as the image view is kept in the companion, so it outlives
            // this call and is shared by every instance of the screen.
            if (imageView is RecyclerView) {
                rvImages = imageView
            }
            val activity = fragment.activity
            val intent = Intent(activity, claseName)
            intent.putExtra("propertyInfo", propertyInfo)
            intent.putExtra("listing_index", listingIndex)
            intent.putExtra("screen-name", screenName)
            if (imageView == null && tvSectionRent == null) {
                fragment.startActivityForResult(intent, requestCode)
            } else {
                // The shared element is always the image view, even when only tvSectionRent was
                // supplied; in that case the pair holds a null view.
                val p1 = Pair.create<View?, String>(
                    imageView,
                    activity!!.resources.getString(R.string.STR_PROP_DETAILS_TRANSITION)
                )
                // This overload is used only when at least one of the views is non-null, so the
                // activity is forced non-null here; a fragment that is not attached fails before
                // any launch.
                val options: ActivityOptionsCompat =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(activity, p1)
                fragment.startActivityForResult(intent, requestCode, options.toBundle())
            }
        }

        /**
         * Same as startActivityFromFragment, but the extra under "propertyInfo" is a PropertyInfo
         * rather than an AdInfo, so the reader must expect either type.
         */
        @JvmStatic
        fun startActivityForResultFromFragment(
            fragment: Fragment,
            propertyInfo: PropertyInfo?,
            imageView: View?,
            tvSectionRent: TextView?,
            screenName: String?,
            listingIndex: Int,
            requestCode: Int,
            claseName: Class<out PropertyDetailActivityRevision2<*>>
        ) {
            // A RecyclerView image view replaces any one stored earlier in the companion.
            if (imageView is RecyclerView) {
                rvImages = imageView
            }
            val activity = fragment.activity
            val intent = Intent(activity, claseName)
            intent.putExtra("propertyInfo", propertyInfo)
            intent.putExtra("listing_index", listingIndex)
            intent.putExtra("screen-name", screenName)
            // The result always returns to the fragment, with or without transition options.
            if (imageView == null && tvSectionRent == null) {
                fragment.startActivityForResult(intent, requestCode)
            } else {
                val p1 = Pair.create<View?, String>(
                    imageView,
                    activity!!.resources.getString(R.string.STR_PROP_DETAILS_TRANSITION)
                )
                val options: ActivityOptionsCompat =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(activity, p1)
                fragment.startActivityForResult(intent, requestCode, options.toBundle())
            }
        }
    }

    /**
     * Subclasses override these class getters so that launches from this screen open their own
     * variants.
     */
    protected open fun getPropertyDetailClassName(): Class<out PropertyDetailActivityRevision2<*>> {
        return PropertyDetailActivityRevision2::class.java
    }

    protected open fun getFilterSearchClass(): Class<out FilterSearchActivity<*>>? {
        return FilterSearchActivity::class.java
    }

    protected open fun getSendEmailClassName(): Class<out SendEmailActivity<*>>? {
        return SendEmailActivity::class.java
    }

    protected open fun getNearbyLocationClass(): Class<out NearbyLocationActivity<*>>? {
        return NearbyLocationActivity::class.java
    }

    open fun getMortgageClass(): Class<out MortgageActivityBase>? {
        return MortgageActivityBase::class.java
    }

    open fun getPlotFinderClass(): Class<out PlotFinderActivityBase> {
        return PlotFinderActivityBase::class.java
    }

    protected open fun getTrendsIndexesClass(): Class<out TrendsIndexActivityNew<*>>? {
        return TrendsIndexActivityNew::class.java
    }

    open fun getImageGalleryClass(): Class<out BaseActivity<*, *>>? {
        return GalleryImagesActivity::class.java
    }

    open fun getImageSliderClass(): Class<out ImageSliderActivity<*>>? {
        return ImageSliderActivity::class.java
    }

    /**
     * The empty open members below are hooks; the base screen does nothing for them, so behaviour
     * exists only where a subclass overrides them.
     */
    protected open fun goToHomeScreen() {}


    open fun addQuotaAvailabilityViewHolder(needRegistration: Boolean) {

    }

    open fun addQuotaAvailabilityViewHolderCompose(needRegistration: Boolean) {

    }

    /**
     * Unchecked cast: a subclass using a narrower VM must override this, or the base view model
     * class is returned under the VM type.
     */
    override fun getViewModel(): Class<VM> {
        return DetailActivityViewModelBase::class.java as Class<VM>
    }

    override fun getStatusBarBgColor(): Int {
        return Color.WHITE
    }

    /**
     * Every connectivity change is forwarded, so the error display follows both losses and
     * restores.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        showNetworkErrors(isConnected)
    }

    protected open fun updatePropertyStatus(adInfo: AdInfo) {}

    protected open fun onListingItemClicked(propertyInfo: PropertyInfo, adapterPosition: Int, lavte: ListingAdapterViewTypeEnum?) {}

    protected open fun openPhoneScreen(metricEntityEnum: MetricEntityEnum) {}

    protected open fun onPhoneClicked(
        propertyInfo: AdInfo,
        propertySearchQueryModel: PropertySearchQueryModel?,
        pageNamesEnum: PageNamesEnum?
    ) {
    }

    protected open fun onPhoneViewed(
        propertyInfo: AdInfo,
        propertySearchQueryModel: PropertySearchQueryModel?,
        pageNamesEnum: PageNamesEnum?
    ) {
    }

    protected open fun onWhatsAppClick(
        propertyInfo: AdInfo,
        propertySearchQueryModel: PropertySearchQueryModel?,
        pageNamesEnum: PageNamesEnum?
    ) {
    }

    protected open fun logPropertyImpression(propertyInfo: PropertyInfo) {}

    override fun onSendWhatsAppClick(info: AdInfo?) {}


    open fun pushPropertyViewEvent() {}
    protected open fun onChatClicked(
        propertyInfo: AdInfo,
        propertySearchQueryModel: PropertySearchQueryModel?
    ) {
    }

    open fun onQuickWhatsAppClickEvent(
        propertyInfo: AdInfo,
        propertySearchQueryModel: PropertySearchQueryModel?,
        pneSource: PageNamesEnum?
    ) {
    }

    open fun onQuickWhatsAppItemClickEvent(propertyInfo: AdInfo){}

    open fun onViewMoreAmenitiesClick(propertyInfo: AdInfo){}
    open fun onStoryCardClick(){}
    protected open fun onSmsClicked(
        propertyInfo: AdInfo,
        propertySearchQueryModel: PropertySearchQueryModel?
    ) {
    }

    protected open fun onSmsViewed(
        propertyInfo: AdInfo,
        propertySearchQueryModel: PropertySearchQueryModel?
    ) {
    }


    protected open fun triggerPageViewEventForDeepLink() {}




    protected open fun getProductsQuotaAndCredits() {}

    open fun openPurchaseQuotaCreditsScreen(productId: String) {}

    open fun getUserSelectedCity() {}

    protected open fun getContentData() {}

    open fun initMyPropertyView() {}

    open fun openPropertyDescriptionBottomSheet(adInfo: AdInfo) {}

    open fun openAmenitiesBottomSheet(){}

    protected open fun getStoryAdDetail() {}

    open fun postImageClickedEvent(city: String, purpose: String){}

    open fun parseStoryAdModel() {}

    /**
     * The base returns null and shows nothing; callers must allow a null result.
     */
    open fun showSnackBar(parent: ViewGroup?, isTopPosition: Boolean, isError: Boolean, iconResource: Int, tapTargetView: View?, context: Context, onClickListener: View.OnClickListener?, message: String, actionText: String): Any? {
        return null
    }

    open fun showCopyPropertyIdSnackBar() {}
    open fun showFavoriteSnackBar() {}

}
