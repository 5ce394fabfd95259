/*
 * Confirms posting an ad as a story. A bottom sheet shows the ad's type, location, price and
 * thumbnail, lets the user pick a run of 1 to 6 days with plus and minus buttons, and shows the
 * credits that run consumes. onCreate inflates the layout, creates the snackbar helper, binds
 * views and listeners in initViews and only then fills them in populateAdData, so that order must
 * hold. Taps go through onClick either to the day counter or to postStoryAd. postStoryAd observes
 * the view model's result and drives the loader, the snackbars and dismissal, and a successful
 * post is recorded in a flag shared by all instances.
 */
package com.talrinia.pm.adstories.ui.dialog

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.talrinia.common.enums.ImageLoadingPriortiesEnum
import com.talrinia.common.enums.ImagePriorityAPITypesEnum
import com.talrinia.common.extensions.showSnackbar
import com.talrinia.common.model.Status
import com.talrinia.common.model.story.StoryInfo
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.CustomErrorSnackHelper
import com.talrinia.common.util.StringUtils
import com.talrinia.pm.R
import com.talrinia.pm.adstories.viewmodel.PostStoryAdViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bumptech.glide.request.RequestOptions

/**
 * mContext must also implement LifecycleOwner, because postStoryAd casts it to observe the posting
 * result; availableStoryCredits is displayed exactly as passed, never parsed.
 */
open class PostStoryAdConfirmationBottomSheet(private val mContext: Activity,
                                              private val viewModel: PostStoryAdViewModel,
                                              private var storyInfo: StoryInfo,
                                              private val adInfo: AdInfo?,
                                              private val availableStoryCredits: String) :
    BaseBottomSheetDialog(mContext), View.OnClickListener {

    companion object {
        /**
         * The day limits are strings because they are compared with the counter's displayed text,
         * not with parsed numbers.
         */
        const val MIN_NO_OF_DAYS = "1"
        const val MAX_NO_OF_DAYS = "6"

        /**
         * This flag is shared by every instance: it is set true when a post returns data and reset
         * to false when the sheet is closed or cancelled.
         */
        var isShowPostAdActionSuccessful = false
    }

    private var btnPostStory: RelativeLayout? = null
    var btnClose: ImageView? = null
    private var btnCancel: TextView? = null
    private var ivThumb: ImageView? = null
    var progressBar: ProgressBar? = null
    private var tvAddress: TextView? = null
    private var tvType: TextView? = null
    private var tvPrice: TextView? = null
    private var txtPrice: AppCompatTextView? = null
    private var txtPropertyPackage: AppCompatTextView? = null
    private var txtType: AppCompatTextView? = null
    private var txtAddress: AppCompatTextView? = null
    private var tvNoOfDays: AppCompatTextView? = null
    private var txtAvailableCredits: AppCompatTextView? = null
    private var tvConsumedCredits: AppCompatTextView? = null
    private var btnDecrement: ImageView? = null
    private var btnIncrement: ImageView? = null
    var viewGroup: ViewGroup? = null
    private var tvPostStory: TextView? = null
    var imageOptions: RequestOptions? = null
    private var contextMenuItemSnackBarHost: CoordinatorLayout? = null
    /**
     * Created in onCreate, and both snackbar methods pass it on, so no snackbar may be shown
     * before onCreate has run.
     */
    private lateinit var customErrorSnackHelper: CustomErrorSnackHelper

    init {
        // Thumbnails are cropped to a circle, and the same loading drawable is shown both while
        // the image loads and if loading fails.
        imageOptions = RequestOptions().circleCrop()
        imageOptions?.placeholder(R.drawable.img_loading_pics)
        imageOptions?.error(R.drawable.img_loading_pics)
    }

    private fun initViews(dialogView: View?) {

        btnPostStory = dialogView?.findViewById(R.id.btn_post_story)
        btnClose = dialogView?.findViewById(R.id.iv_close)
        btnCancel = dialogView?.findViewById(R.id.tv_cancel)
        ivThumb = dialogView?.findViewById(R.id.thumb_iv)
        txtPropertyPackage = dialogView?.findViewById(R.id.txt_property_package)
        txtPrice = dialogView?.findViewById(R.id.price_tv)
        txtAddress = dialogView?.findViewById(R.id.address_tv)
        txtType = dialogView?.findViewById(R.id.type_tv)
        btnIncrement = dialogView?.findViewById(R.id.btn_increment)
        btnDecrement = dialogView?.findViewById(R.id.btn_decrement)
        tvNoOfDays = dialogView?.findViewById(R.id.tv_no_days_value)
        viewGroup = dialogView?.findViewById(R.id.layout_detail)
        progressBar = dialogView?.findViewById(R.id.progress_bar)
        tvPostStory = dialogView?.findViewById(R.id.tv_post_story_ad)
        contextMenuItemSnackBarHost = dialogView?.findViewById(R.id.contextMenuItemSnackbarHost)

        // The two credit views are looked up inside the credits calculation container rather than
        // in the whole dialog view.
        val errorContainerView = dialogView?.findViewById<ConstraintLayout>(R.id.container_credits_calculation)
        txtAvailableCredits = errorContainerView?.findViewById(R.id.txt_available_credits)
        tvConsumedCredits = errorContainerView?.findViewById(R.id.tv_consumed_credits)

        btnPostStory?.setOnClickListener(this)
        btnClose?.setOnClickListener(this)
        btnCancel?.setOnClickListener(this)
        btnIncrement?.setOnClickListener(this)
        btnDecrement?.setOnClickListener(this)

        // Greys out the minus button at once if the layout's initial day count already equals the
        // minimum.
        if (tvNoOfDays?.text != null) {
            if (tvNoOfDays?.text == MIN_NO_OF_DAYS) {
                enableDisableCounterView(false, btnDecrement)
            }
        }

        // These resolve the same ids as txtType, txtAddress and txtPrice, so each pair refers to
        // the same view; populateAdData writes through the tv fields.
        tvType = dialogView?.findViewById(R.id.type_tv)
        tvAddress = dialogView?.findViewById(R.id.address_tv)
        tvPrice = dialogView?.findViewById(R.id.price_tv)
    }

    private fun populateAdData(adInfo: AdInfo?) {

        var imgVUrl: String? = null
        if (adInfo != null) {
            // Type and location texts are rendered in the language read from the view model's
            // preferences.
            tvType?.text = adInfo.getPropertyTypeWithPurpose(
                context,
                Configuration.getLanguageEnum(viewModel.preferenceHandler)
            )
            tvAddress?.text = adInfo.getPropertyLocation(Configuration.getLanguageEnum(viewModel.preferenceHandler).value)

            // When the view model allows it and the ad has a location, the location title with its
            // city replaces the address set just above.
            if (viewModel.isShowLocationOnCardByModel() && adInfo.location != null) {
                tvAddress?.text = adInfo.location.getTitleWithCity(
                    Configuration.getLanguageEnum(viewModel.preferenceHandler).value
                )
            }

            // If currencyRepository is null, currencyValue is null and the price text is cleared;
            // the bank code then falls back to an empty string.
            val currencyValue = viewModel.currencyRepository?.convertPriceDigitToName(
                adInfo.price,
                viewModel.currencyRepository?.selectedCurrencyUnit
            )?.trim()

            val bankCodeCurrency = ((viewModel.currencyRepository?.selectedCurrencyUnit?.bankCode)
                ?: "")
            tvPrice?.text = currencyValue
            // The plain price is set first and then handed, with the bank code, to
            // StringUtils.setSpannableString for styling.
            StringUtils.setSpannableString(tvPrice, currencyValue, bankCodeCurrency,
                0, false, null, 0.7f, false, null, null, 0, 0)
        }

        // Only the first image is used, requested at small size; the flag says whether the view
        // model's image priority API type is TOBLERONE.
        if (adInfo?.imagesList != null && adInfo.imagesList.size > 0) {
            imgVUrl = adInfo.imagesList[0].getUrl (ImageLoadingPriortiesEnum.SMALL,
                PostStoryAdViewModel.imagePriorityAPITypesEnum.value == ImagePriorityAPITypesEnum.TOBLERONE.value)
        }

        if (ivThumb != null && imgVUrl != null && imageOptions != null) {
            Glide.with(context)
                .load(imgVUrl)
                .apply(imageOptions!!)
                .into(ivThumb!!)
        }

        txtAvailableCredits?.text = availableStoryCredits
        // Consumed credits start at the cost of a single day, DEFAULT_CONSUME_CREDIT.
        tvConsumedCredits?.text = PostStoryAdViewModel.DEFAULT_CONSUME_CREDIT.toString()
    }

    // "-" decreases and "+" increases the number of days, within MIN_NO_OF_DAYS..MAX_NO_OF_DAYS
    private fun updateDaysCounter(operator: String?) {
        // Example for minus: with "3" shown, days is 3, the text becomes "2" and credits become 2
        // × DEFAULT_CONSUME_CREDIT; from "2" the text becomes "1", which equals MIN_NO_OF_DAYS, so
        // minus is disabled. Text that cannot be parsed counts as 1.
        if ("-" == operator) {
            enableDisableCounterView(true, btnIncrement)
            val days = StringUtils.toInt(tvNoOfDays?.text?.toString() ?: "1", 1)
            if (days > 1) {
                tvNoOfDays?.text = (days - 1).toString()
                if (tvNoOfDays?.text == MIN_NO_OF_DAYS) {
                    enableDisableCounterView(false, btnDecrement)
                }
                tvConsumedCredits?.text = ((days - 1) * PostStoryAdViewModel.DEFAULT_CONSUME_CREDIT).toString()
            } else {
                enableDisableCounterView(false, btnDecrement)
            }
        } else if ("+" == operator) {
            enableDisableCounterView(true, btnDecrement)
            val days = StringUtils.toInt(tvNoOfDays?.text?.toString() ?: "1", 1)
            // The range 1..5 keeps the result within MAX_NO_OF_DAYS: from 5 the text becomes "6"
            // and plus is greyed out.
            if (days in 1..5) {
                tvNoOfDays?.text = (days + 1).toString()
                if (tvNoOfDays?.text == MAX_NO_OF_DAYS) {
                    enableDisableCounterView(false, btnIncrement)
                }
                tvConsumedCredits?.text = ((days + 1) * PostStoryAdViewModel.DEFAULT_CONSUME_CREDIT).toString()
            } else {
                // enableDisableCounterView never changes btnIncrement's clickability, so a tap at
                // 6 days still lands here and shows the limit-reached snackbar.
                enableDisableCounterView(false, btnIncrement)
                showSnackbar(mContext.getString(R.string.str_story_ad_days_counter_limit_reached_error),
                    mContext.getString(R.string.dismiss), null)
            }
        }
    }

    /**
     * The counter direction comes from string resources, which updateDaysCounter compares with "+"
     * and "-".
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.btn_post_story) {
            postStoryAd()
        } else if (v?.id == R.id.iv_close || v?.id == R.id.tv_cancel) {
            dismiss()
            // Closing or cancelling marks the post action as not successful.
            isShowPostAdActionSuccessful = false
        } else if (v?.id == R.id.btn_increment) {
            updateDaysCounter(mContext.getString(R.string.str_story_ad_confirmation_bottom_sheet_add_opertator))
        } else if (v?.id == R.id.btn_decrement) {
            updateDaysCounter(mContext.getString(R.string.str_story_ad_confirmation_bottom_sheet_minus_operator))
        }
    }

    private fun enableDisableCounterView(enable: Boolean, counterView: ImageView?) {
        // btnIncrement keeps its clickable state here, so for it only the tint changes: the
        // divider colour when disabled, black when enabled.
        if (counterView != btnIncrement) {
            counterView?.isClickable = enable
        }
        if (counterView != null) {
            ImageViewCompat.setImageTintList(counterView, if (!enable) {
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bg_color_divider))
            } else {
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black))
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated without a parent, so rootView is the inflated view itself.
        val contentView = LayoutInflater.from(mContext).inflate(R.layout.bottom_sheet_post_story_ad_confirmation, null, false)
        val rootView = contentView?.rootView
        rootView?.let { setContentView(it) }

        val snakebarHost = contentView.findViewById<View>(R.id.ll_error_container)
        // Snackbars are shown inside the ll_error_container view of this sheet rather than over
        // the activity.
        customErrorSnackHelper = CustomErrorSnackHelper(snakebarHost, false, 3000L, false)

        initViews(contentView)

        // Opens the sheet fully expanded instead of at its peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)

        // Runs after initViews, because populateAdData writes into the view fields that initViews
        // assigns.
        populateAdData(adInfo)
    }

    fun postStoryAd() {
        if (viewModel.isConnectedToInternet()) {
            // Each call registers a new observer on the LiveData the view model returns; the day
            // count falls back to 1 if the text is not a number.
            viewModel.postStoryAd(
                StringUtils.toInt(tvNoOfDays?.text.toString(), 1),
                storyInfo
            ).observe(mContext as LifecycleOwner, Observer { resource ->
                when (resource.status) {
                    Status.LOADING -> {
                        showLoader(true)
                    }
                    Status.SUCCESS -> {
                        // Results that arrive while the activity is finishing are ignored, so the
                        // loader stays as it was.
                        if (!mContext.isFinishing) {
                            // If the response has no data, the sheet stays open and only the
                            // loader is hidden.
                            if (resource.data != null) {
                                isShowPostAdActionSuccessful = true
                                // The returned story replaces the local storyInfo and is also
                                // attached to the ad, so callers holding adInfo see the posted
                                // story.
                                storyInfo = resource.data as StoryInfo
                                adInfo?.storyInfo = resource.data
                                dismiss()
                            }
                            // Logged for both outcomes, with a flag telling whether data came
                            // back.
                            viewModel.logPostStoryAdConfirmEvent(storyInfo, resource.data != null)
                            showLoader(false)
                        }
                    }
                    Status.NO_INTERNET -> {
                        showLoader(false)
                        showInternetErrorSnackbar()
                    }
                    else -> {
                        showLoader(false)
                        // Falls back to the generic server error text when the response carries no
                        // message.
                        showSnackbar(resource.message
                            ?: mContext.getString(R.string.STR_SERVER_ERROR),
                            actionText = mContext.getString(R.string.dismiss),
                            listener = null
                        )
                    }
                }
            })
        } else {
            showInternetErrorSnackbar()
        }
    }

    /**
     * Open so that subclasses can show the no-internet error differently.
     */
    open fun showInternetErrorSnackbar() {
        showSnackBar(
            window?.decorView, true, tvPostStory,
            mContext, { postStoryAd() },
            mContext.getString(R.string.no_internet_connection_found),
            mContext.getString(R.string.snackbar_btn_retry)
        )
    }

    /**
     * While loading, the progress bar is shown and the sheet's controls are disabled; hiding it
     * re-enables them.
     */
    fun showLoader(showLoader: Boolean) {
        progressBar?.visibility = if (showLoader) View.VISIBLE else View.GONE
        activateUI(!showLoader)
    }

    /**
     * btnCancel is not changed here, so it stays clickable while loading; both counters get the
     * same state whatever the current day count is.
     */
    private fun activateUI(isActive: Boolean) {
        btnIncrement?.isClickable = isActive
        btnDecrement?.isClickable = isActive
        btnClose?.isClickable = isActive
        btnPostStory?.isClickable = isActive

        btnDecrement?.let {
            ImageViewCompat.setImageTintList(it, if (!isActive) {
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bg_color_divider))
            } else {
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black))
            })
        }
        btnIncrement?.let {
            ImageViewCompat.setImageTintList(it, if (!isActive) {
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bg_color_divider))
            } else {
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black))
            })
        }

        // While inactive, the post button shows the second action label instead of the normal one.
        tvPostStory?.text = mContext.getString(if (isActive) R.string.str_story_ad_confirmation_bottom_sheet_action
            else R.string.str_story_ad_confirmation_bottom_sheet_action_2)
    }

    fun showSnackBar(rootView: View?, show: Boolean, clickViewRef: View?, context: Context,
                     listener: View.OnClickListener?, message: String, actionText: String): Any {

        // Only the message is used: it is shown through the activity's showSnackbar extension with
        // customErrorSnackHelper.
        return mContext.showSnackbar(customErrorSnackHelper, message, true)
    }

    fun showSnackbar(error: String, actionText: String, listener: View.OnClickListener?) {
        // Shows the error text through the same helper as showSnackBar.
        mContext.showSnackbar(customErrorSnackHelper, error, true)
    }
}
