package com.talrinia.browselisting.detailrevision2

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.detailrevision2.adapters.PropertyDetailRevision2Adapter
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.ClassNameEnum
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.VideoModel
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.ui.OptionMenu
import com.talrinia.common.util.AppAlerts
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator
import java.util.ArrayList

@Suppress("NAME_SHADOWING")
open class PropertyDetailActivityRevision2<VM : DetailActivityViewModelBase> : BaseActivity<VM, ViewDataBinding?>(), ConnectivityReceiver.ConnectivityReceiverListener, LeadsButtonViewMain.LeadButtonClickEventsListenerRevision2 {

    var videoModels: ArrayList<VideoModel>? = arrayListOf<VideoModel>()

    private var propertyDetailListAdapter: PropertyDetailRevision2Adapter? = null
    private var tbArea: AppCompatTextView? = null
    private var tbBath: AppCompatTextView? = null
    private var tbBed: AppCompatTextView? = null
    private var price: AppCompatTextView? = null
    private var toolbarImageView: AppCompatImageView? = null
    private var cancelButton: ImageView? = null
    var shareButton: ImageView? = null
    var favButton: ImageView? = null
    private lateinit var ivPlaceHolder: ImageView
    private lateinit var btnMenu: ImageButton
    private var tvEditProperty: AppCompatTextView? = null
    lateinit var indicator: ScrollingPagerIndicator
    lateinit var indicatorBackground: View
    private lateinit var bedBathContainer: ConstraintLayout//bed bath area section
    private var xOffset = 0
    private var isSearchingPropertyById = false
    private var isFromDeeplink = false
    private var actionPerformed: String? = null
    private var isRVScrollEnabled = false

    private var leadButtonsView: LeadsButtonViewMain? = null

    private var rvImages: RecyclerView? = null
    protected lateinit var rvContent: RecyclerView
    lateinit var toolbar: Toolbar
    lateinit var tvPropertyDescriptionTitle: AppCompatTextView
    private var clContent: ViewGroup? = null
    private var clMediaCount: ConstraintLayout? = null

    private var coverPhoto: String? = null
    private var mediaCount = 0
    private var mPreviousScreen: String? = null
    private var mediaCountImage: ImageView? = null
    private var mediaCountText: AppCompatTextView? = null
    private var snackBar: Any? = null

    /**
     * Views are filled only when adInfo is present; otherwise nothing happens and area unit info
     * is not initialised.
     */
    protected fun setViewBinding() {
        if (viewModel.adInfo != null) {
            setPropertyInfoOnViews(viewModel.adInfo)
            initAreaUnitInfo()
        }
    }

    override fun getContentView(): Int {
        return R.layout.activity_revision2_property_details
    }

    protected fun setupPropertyDetailList() {
        rootLayout = findViewById(R.id.root_layout_property_details_revision_2)
        rvContent = findViewById(R.id.rvContent)
        loader = findViewById(R.id.baseProgressbar)
        rvImages = findViewById(R.id.images_rv)
        appBarProgress = findViewById(R.id.appbar_progressbar)
        propertyDetailListAdapter = getPropertyDetailAdapter()
        // Vertical scrolling of the content list is gated on isRVScrollEnabled, which starts
        // false, so the list cannot be scrolled by touch until that flag is set. Programmatic
        // scrollToPosition still works because it does not consult canScrollVertically.
        val linearLayoutManager = object : LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return isRVScrollEnabled
            }
        }
        rvContent?.setLayoutManager(linearLayoutManager)
        rvContent?.setItemAnimator(null)
        rvContent?.setAdapter(propertyDetailListAdapter)
        addRecyclerPositionChangeListener()
        indicator = findViewById(R.id.indicator)
        indicatorBackground = findViewById(R.id.indicatorBackground)
        toolbar = findViewById(R.id.toolbar)
        cancelButton = toolbar.findViewById(R.id.ib_cancel)
        shareButton = toolbar.findViewById(R.id.ib_share)
        favButton = toolbar.findViewById(R.id.cb_fav)
        btnMenu = toolbar.findViewById(R.id.btn_dots_menu)
        tvEditProperty = toolbar.findViewById(R.id.tv_edit_property)
        collapsingToolbar = findViewById(R.id.htab_collapse_toolbar)
        clContent = findViewById(R.id.cl_content)
        clMediaCount = findViewById(R.id.cl_media_count)
        mediaCountImage = findViewById(R.id.iv_media_count)
        mediaCountText = findViewById(R.id.tv_media_count)
        appBar = findViewById(R.id.appbar)
        bedBathContainer = appBar.findViewById(R.id.bed_bath_container)
        price = bedBathContainer.findViewById(R.id.title_tv_tb)
        tbArea = bedBathContainer.findViewById(R.id.tv_area_bd)
        tbBed = bedBathContainer.findViewById(R.id.tv_bed_bd)
        tbBath = bedBathContainer.findViewById(R.id.tv_bath_bd)
        toolbarImageView = bedBathContainer.findViewById(R.id.toolbar_image_view)
        ivPlaceHolder = findViewById(R.id.iv_placeholder_Gallery)

        // The listener pads only the top of the content root by the system bar inset and then
        // returns CONSUMED, so child views never receive these insets; any bottom or side inset
        // handling must happen here.
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById(android.R.id.content)
        ) { v: View?, windowInsetsCompat: WindowInsetsCompat ->
            val insets = windowInsetsCompat.getInsets(
                WindowInsetsCompat.Type.systemBars()
            )

            // Apply the top system bar inset as padding to the view
            v?.setPadding(0, insets.top, 0, 0)

            // Returning CONSUMED stops further dispatch of the insets to descendants.
            WindowInsetsCompat.CONSUMED
        }

        initToolbarClickListener()
    }

    open fun shareProperty(view: View?) {
        // The owner's share link is built from adInfo, which must be non-null here; other listings
        // build it from the context.
        val propertyShareUrl = if (viewModel.isMyProperty) {
            viewModel.getSharePropertyUrl(viewModel.adInfo!!)
        } else {
            viewModel.getSharePropertyUrl(applicationContext)
        }
        val propertyShareText = viewModel.getSharePropertyText(applicationContext)
        // A missing externalID gives an empty string in the title.
        val propertyTitle = getString(R.string.STR_SHARE_MSG_TITLE, viewModel.adInfo?.externalID ?: "")
        val i = Intent()
        i.setAction(Intent.ACTION_SEND)
        // trimIndent removes the common indentation, so the text is the share text, a blank line,
        // then the URL.
        i.putExtra(Intent.EXTRA_TEXT, """
     $propertyShareText
     
     $propertyShareUrl
     """.trimIndent())
        i.putExtra(Intent.EXTRA_SUBJECT, propertyTitle)
        i.putExtra(Intent.EXTRA_TITLE, propertyTitle)
        i.setType("text/plain")
        startActivity(Intent.createChooser(i, propertyTitle))
    }

    fun showAlertDialog(icon: Int, titleText: String, description: Int) {
        val alertDialog = AlertDialog.Builder(this)
        val dialogView = layoutInflater.inflate(R.layout.alert_dialog_verified_property, null)

        // Get references to the custom layout views
        val dialogIcon = dialogView.findViewById<ImageView>(R.id.ivIcon)
        val dialogTitle = dialogView.findViewById<TextView>(R.id.tvTitle)
        val dialogDescription = dialogView.findViewById<TextView>(R.id.tvDescription)

        // Set custom data for the dialog
        dialogIcon.setImageDrawable(resources.getDrawable(icon))
        // The title is passed through hz.n_2.p before display.
        dialogTitle.text = hz.n_2.p(titleText)
        dialogDescription.text = resources.getText(description)

        // Set the custom layout as the dialog content
        alertDialog.setView(dialogView)

        // Both back and an outside touch dismiss the dialog.
        alertDialog.setCancelable(true)
        val dialog = alertDialog.create()
        dialog.setCanceledOnTouchOutside(true)
        // The window background is transparent so only the custom layout's own shape shows.
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * Sets up the error view based on the supplied [ErrorResponseEnum].
     *
     * @param ere [ErrorResponseEnum]
     */
    protected fun showErrorView(ere: ErrorResponseEnum?) {
        // An error is only surfaced when the screen was opened by id lookup or from a deeplink; on
        // other entry paths a non-null error leaves the blank and error views hidden.
        val isErrorDisplayed = ere != null && (isSearchingPropertyById || isFromDeeplink)
        showBlankView(isErrorDisplayed)
        errorViewVisibility = if (isErrorDisplayed) View.VISIBLE else View.GONE
        // A null error keeps the previous errorEnum instead of clearing it, so only visibility is
        // reset.
        if (ere != null) {
            errorEnum = ere
        }
    }

    fun showHideLoader(value: Boolean) {
        val loaderView = findViewById<View>(R.id.image_slider_loader)
        if (loaderView != null) {
            val loader = loaderView.findViewById<View>(R.id.baseProgressbar)
            if (value) {
                loaderView.visibility = View.VISIBLE
                // The Lottie loader is started or stopped only when the consistent loader flag is
                // on; otherwise only visibility changes.
                if (loader is LottieAnimationView && resources.getBoolean(R.bool.is_consistent_loader_enabled)) {
                    loader.r()
                }
            } else {
                loaderView.visibility = View.GONE
                if (loader is LottieAnimationView && resources.getBoolean(R.bool.is_consistent_loader_enabled)) {
                    loader.h()
                }
            }
        }
    }

    open fun showInternetErrorSnackBar(show: Boolean, actionId: Int, view: ViewGroup) {
        if (show) {
            // The retry action hides this same snackbar by calling back with show = false. The
            // returned value is typed Any, so duration and show are applied only when it really is
            // a Snackbar.
            snackBar = showSnackBar(view, show, true, actionId, leadButtonsView, this, { showInternetErrorSnackBar(false, actionId, view) }, getString(R.string.no_internet_connection_found), getString(R.string.snackbar_btn_retry))
            if (snackBar is Snackbar) {
                (snackBar as Snackbar).setDuration(BaseTransientBottomBar.LENGTH_INDEFINITE)
                (snackBar as Snackbar).show()
            }
        } else hideInternetErrorSnackbarr()
    }

    fun showMessageInSnackBar(message: String?, colorResId: Int) {
        if (viewModel.showConstientBottomSnackBar()) {
            AppAlerts.showSnackBar(clContent, this, message, R.color.text_color_3, Gravity.BOTTOM, getString(R.string.dismiss), R.color.text_color_24, null, null)
        } else {
            // A colorResId of 0 falls back to text_color_3 for the background argument.
            AppAlerts.showSnack(clContent, this, message, getString(R.string.dismiss), if (colorResId != 0) colorResId else R.color.text_color_3, R.color.bg_color_4)
        }
    }

    fun showMyPropertyActionMenu(view: View?) {
        // In right-to-left layouts the dropdown is shifted by the negative end margin of the menu
        // button. xOffset is a field, so in left-to-right it keeps its last value, which is 0
        // unless set elsewhere.
        if(resources.getBoolean(R.bool.is_right_to_left)){
            val params = btnMenu.layoutParams
            xOffset = -1 * (if (params is ViewGroup.MarginLayoutParams) params.marginEnd else 0)
        }
        // adInfo must be non-null here or this throws.
        OptionMenu(this, getToolbarOptionMenuList(), viewModel.adInfo!!, true).showAsDropDown(view, xOffset, 0, Gravity.BOTTOM)
    }

    open fun showRemoveFavoriteSnackBar(propertyInfo: PropertyInfo, propertyId: String, actionId: Int) {}
    protected open fun startLoginFlow(actionId: Int) {}

    /**
     * Offline, or when coming from the story ad detail screen, the count is recomputed from adInfo
     * as photos plus videos; adInfo must be non-null in those cases. Example: 4 photos and 1 video
     * gives mediaCount 5.
     */
    fun updateMediaCount() {
        if (!viewModel.isConnectedToInternet || ClassNameEnum.STORY_AD_DETAIL_ACTIVITY.className.equals(mPreviousScreen)) {
            mediaCount = viewModel.adInfo!!.photoCount + viewModel.adInfo!!.videoCount
        }
        // With no media, the placeholder is shown only when there is no cover photo; with a cover
        // photo the indicator is hidden only if the video list is present and empty.
        if (mediaCount == 0) {
            if (TextUtils.isEmpty(coverPhoto)) {
                setPlaceHolderImage(true)
                indicator.visibility = View.GONE
                indicatorBackground.visibility = View.GONE
            } else {
                setPlaceHolderImage(false)
                if (videoModels != null && videoModels?.size == 0) {
                    indicator.visibility = View.GONE
                    indicatorBackground.visibility = View.GONE
                }
            }
        } else if (mediaCount == 1) {
            indicator.visibility = View.GONE
            indicatorBackground.visibility = View.GONE
            if (TextUtils.isEmpty(coverPhoto)) {
                if (videoModels != null && videoModels?.size == 1 && mediaCount == 1) {
                    setPlaceHolderImage(false)
                    indicator.visibility = View.GONE
                    indicatorBackground.visibility = View.GONE
                }
            }
        } else {
            // mediaCount is at least 2 in this branch, so the inner mediaCount == 1 check is never
            // true and this branch changes nothing.
            if (TextUtils.isEmpty(coverPhoto)) {
                if (videoModels != null && videoModels?.size == 1 && mediaCount == 1) {
                    setPlaceHolderImage(false)
                    indicator.visibility = View.GONE
                    indicatorBackground.visibility = View.GONE
                }
            }
        }
        // Offline the indicator is always hidden, whatever the branches above decided.
        if (!viewModel.isConnectedToInternet) {
            indicatorBackground.visibility = View.GONE
            indicator.visibility = View.GONE
            mediaCount = viewModel.adInfo!!.photoCount + viewModel.adInfo!!.videoCount
        }
        // The story ad screen always hides the gallery placeholder, overriding setPlaceHolderImage
        // above.
        if (ClassNameEnum.STORY_AD_DETAIL_ACTIVITY.className.equals(mPreviousScreen)) {
            ivPlaceHolder.visibility = View.GONE
        }
    }

    fun updatePropertyAction() {
        // The action marker is stored as a literal string.
        actionPerformed = "propertyVisibilityChanged"
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The result is set after super.onBackPressed(); it reaches the caller only if the
        // activity has not finished by then.
        val extras = Intent()
        extras.putExtra("doPostResume", doPostResume)
        setResult(RESULT_OK, extras)
    }

    override fun updateStatusBarColor() {}

    companion object {
        @JvmStatic
        fun newIntent(activity: Activity, view: View, context: Context, adInfo: AdInfo, pos: Int, model: PropertySearchQueryModel, shouldShareTransition: Boolean, clz: Class<out PropertyDetailActivityRevision2<*>?>): Intent {
            return Intent(activity, clz).apply {
                // adInfo and the query model travel as Gson JSON strings, so the receiving side
                // must parse them with the same classes.
                putExtra(AdInfo.EXTRA_AD_INFO, Gson().toJson(adInfo, AdInfo::class.java))
                putExtra(PropertySearchQueryModel.EXTRA_Q_QUERY_MODEL, Gson().toJson(model, PropertySearchQueryModel::class.java))
                putExtra(CallToActionUtils.EXTRA_POS, pos)
            }
        }

        @JvmStatic
        fun open(activity: Activity, adInfo: AdInfo, view: View, textView: TextView, shareImageTransition: String, shareViewTransition: String, model: PropertySearchQueryModel, clz: Class<out PropertyDetailActivityRevision2<*>?>) {
            // The position passed is -1 and shouldShareTransition is true; view, textView and both
            // transition names are not used here. Only the else branch starts the activity, so on
            // Lollipop or higher this method launches nothing.
            val intent = newIntent(activity, view, activity, adInfo, -1, model, true, clz)

            activity.apply {
                if (VersionUtils.isLollipopOrHigher()) {
                } else {
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * The app bar is expanded and the list jumped to the lead position before the calling hours
     * open.
     */
    override fun onLeadActionClick(actionId: Int, position: Int, revisionType: String?, message: String?) {
        animateCollapsingToolbarLayout(false)
        appBar!!.setExpanded(true, true)
        val recyclerView: RecyclerView? = findViewById(R.id.rvContent)
        recyclerView!!.scrollToPosition(position)

        // Open the calling hours after a short delay
        Thread {
            try {
                Thread.sleep(500)
                runOnUiThread {
                    openCallingHours(
                        viewModel!!.adInfo!!.externalID,
                        viewModel!!.adInfo!!.scid,
                        revisionType!!
                    )
                }
            } catch (e: Exception) {
                CrashlyticsLogger.sendExceptionToOldCrashlytics(javaClass.simpleName, e)
            }
        }.start()
    }

    /**
     * Always false for this screen.
     */
    override fun isFloatingCallButtonClickable(): Boolean {
        return false
    }
}
