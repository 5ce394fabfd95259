/*
 * Lets the user pick up to five approved images of an ad, in order, for a story ad, then confirms
 * and posts it through a bottom sheet. The launcher passes a StoryInfo, an AdInfo and an optional
 * credits string as extras, and onCreate reads them before it builds the grid, the price line and
 * the counter, because those read adInfo and storyInfo. Selection state lives in two places that
 * are kept in step: idList holds the chosen Images in pick order, and each Images carries
 * isSelectedAsStory, which both the grid listener and the full-image overlay update. Done writes
 * the ids and ad fields into storyInfo and opens the confirmation sheet, and view model events
 * tagged 45637 drive its loader and whether it can be dismissed. A successful post runs
 * openStoryPostedScreen, and a later OK result for request code 22 hands the updated storyInfo
 * back to the launcher.
 */
package com.talrinia.pm.adstories.ui.activity

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.AdProductPropertyEnum
import com.talrinia.common.enums.ImageLoadingPriortiesEnum
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.extensions.showSnackbar
import com.talrinia.common.model.api6.Images
import com.talrinia.common.model.story.StoryInfo
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.CustomErrorSnackHelper
import com.talrinia.common.util.Logger
import com.talrinia.common.util.StringUtils
import com.talrinia.pm.R
import com.talrinia.pm.adstories.ui.adapters.OnStoryAdImageAdapterListener
import com.talrinia.pm.adstories.ui.adapters.StoryAdImagesGridAdapter
import com.talrinia.pm.adstories.ui.dialog.PostStoryAdConfirmationBottomSheet
import com.talrinia.pm.adstories.viewmodel.PostStoryAdViewModel
import com.talrinia.pm.utils.GalleryItemDecoration
import com.google.android.material.imageview.ShapeableImageView

open class PostStoryAdActivity : BaseActivity<PostStoryAdViewModel, ViewDataBinding>(), View.OnClickListener {

    /**
     * Passed to the confirmation sheet, with an empty string in its place when the extra was
     * absent.
     */
    private var availalbleStoryCredits: String? = null
    private var btnBack: ImageView? = null
    private var btnDone: TextView? = null
    private var btnReset: TextView? = null
    private lateinit var customErrorSnackHelper: CustomErrorSnackHelper

    private var tvPrice: TextView? = null
    private var rvImages: RecyclerView? = null
    private var rlBottom: RelativeLayout? = null
    private var tvImageCounter: TextView? = null
    private var expandedImageViewParent: View? = null
    private var btClose: ImageView? = null
    private var clBgExpandedImageView: ConstraintLayout? = null
    var adInfo: AdInfo? = null
    /**
     * Selected images in the order the user picked them; an image's position plus one is the
     * number shown on its badge, and the list size is checked against VALID_SELECTION_SIZE.
     */
    var idList: MutableList<Images> = mutableListOf()
    var storyAdImagesGridAdapter: StoryAdImagesGridAdapter? = null
    var storyInfo: StoryInfo? = null
    /**
     * Assigned only in openPostStoryAdConfirmationDialog; the handlers called from onObserve read
     * it, so they assume the sheet has already been created.
     */
    lateinit var dialog: PostStoryAdConfirmationBottomSheet

    override fun getFirebaseScreenName(): String = localClassName
    override fun getViewModel(): Class<PostStoryAdViewModel> = PostStoryAdViewModel::class.java

    companion object {
        /**
         * isValidSelection allows adding while fewer than five are chosen, so the fifth pick
         * succeeds and a sixth gets the limit error.
         */
        const val VALID_SELECTION_SIZE = 5
        /**
         * Checked in onActivityResult; an OK result with this code finishes this screen and passes
         * storyInfo back.
         */
        const val STORY_AD_POSTED_SCREEN_REQUEST_CODE: Int = 22
        const val storyCreditsAvailableKEY = "storyCreditsAvailable"

        /**
         * Starts className, which is this class or a subclass, for result with the given request
         * code; the extra keys used here must match the ones onCreate reads back.
         */
        fun open(activity: Activity, code: Int, storyInfo: StoryInfo, adInfo: AdInfo,storyCreditsAvailable: String?, className: Class<out PostStoryAdActivity>) {
            val intent = Intent(activity, className)
            intent.putExtra("StoryAdInfo", storyInfo)
            intent.putExtra("AdInfo", adInfo)
            intent.putExtra(storyCreditsAvailableKEY, storyCreditsAvailable)
            activity.startActivityForResult(intent, code)
        }

    }

    override fun getLayoutRes() = R.layout.activity_post_story_ad

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        storyInfo = intent.extras?.getParcelable("StoryAdInfo")
        adInfo = intent.extras?.getParcelable("AdInfo")

        // open always puts this key, so a null credits value arrives as a present key whose string
        // is null.
        if (intent?.extras?.containsKey(storyCreditsAvailableKEY) == true)
            this.availalbleStoryCredits = intent?.extras?.getString(storyCreditsAvailableKEY)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // initUI finds the views and builds the grid, and the two steps after it write to tvPrice
        // and tvImageCounter, which stay null until then; updateCounter dereferences
        // tvImageCounter with !!.
        initUI()
        setStoryAdModelOnUI()
        updateCounter()
    }

    /**
     * The base version only rebuilds storyInfo.imageUrlList from the chosen ids; it is open, and
     * open(...) accepts a subclass, so a subclass can extend what happens after a successful post.
     */
    public open fun openStoryPostedScreen() {
        getOrderedUrlFromImageIds(storyInfo?.getImageExternalIds())
    }

    /**
     * Converts storyInfo.area from the ad's property management unit to the user's default unit,
     * using the view model's decimal places. Returns an empty string when the conversion gives
     * null, empty or exactly "0"; otherwise it returns the delimited number, a space and the unit
     * label.
     */
    private fun getAreaValueText(): String {
        val areaUnit = viewModel.areaRepository.defaultSelectedAreaUnit
        val propertyManagementAreaUnit = viewModel.getPropertyManagementAreaUnit(adInfo)
        var convertedArea = ConversionUtils.getConvertedArea(
            propertyManagementAreaUnit,
            areaUnit,
            storyInfo?.area,
            viewModel.getDecimalPlacesInArea()
        )

        val areaRepository = viewModel.areaRepository
        var areaValue: String = ""
        if (!convertedArea.isNullOrEmpty() && convertedArea != "0") {
            convertedArea = StringUtils.getDelimeterString(convertedArea)
            // With a selected unit, the label comes from getAreaUnit(areaUnit); with none, the
            // repository's own areaUnit text is used.
            areaValue =
                convertedArea + " " + if (areaUnit != null) areaRepository.getAreaUnit(
                    areaUnit
                ) else areaRepository.areaUnit
        }
        return areaValue
    }

    /**
     * Rebuilds storyInfo.imageUrlList with one medium-size URL per id match, walking
     * adInfo.imagesList in its own order, not the id list's order. For imagesList [A, B, C] and
     * ids [C, A], the result is [url(A), url(C)]; an id listed twice adds its URL twice.
     * adInfo.imagesList must be non-null, since it is read with !!.
     */
    private fun getOrderedUrlFromImageIds(imageExternalIds: MutableList<String>?) {
        storyInfo?.imageUrlList?.clear()
        for (m in adInfo?.imagesList!!) {
            if (imageExternalIds != null) {
                for (s in imageExternalIds) {
                    if (m.imageId.equals(s)) {
                        imageExternalIds[imageExternalIds.indexOf(s)] = m.imageId
                        storyInfo?.imageUrlList!!.add(
                            m.getUrl(
                                ImageLoadingPriortiesEnum.MEDIUM_600,
                                false
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds the grid over adInfo.approvedImages and shares idList with the adapter; the cast
     * needs approvedImages to be a non-null ArrayList at run time. The span count comes from a
     * resource and feeds both the adapter and the GridLayoutManager.
     */
    private fun initStoryAdImagesGridLayoutAdapter() {
        val storyImageGridSpanCount = resources.getInteger(R.integer.story_ads_images_grid_span_count)

        storyAdImagesGridAdapter = StoryAdImagesGridAdapter(
            adInfo?.approvedImages as ArrayList<Images>,
            idList,
            this,
            storyImageGridSpanCount,
            object : OnStoryAdImageAdapterListener {
                // isLastIndex is taken before removal: for idList [A, B, C], deselecting C gives
                // 2+1 == 3, which is true, and deselecting B gives false. Removing an entry that
                // is not last changes the numbers of the picks after it, so the adapter's
                // updateItems runs as well as the single-cell refresh.
                override fun deselectImage(image: Images) {
                    var isLastIndex = (idList.indexOf(image) + 1) == idList.size
                    Logger.e("ISLASTINDEX", isLastIndex.toString())
                    idList.remove(image)
                    // Clears the flag on the approvedImages entry found by indexOf(image).
                    adInfo?.approvedImages?.indexOf(image)?.let { adInfo?.approvedImages?.get(it) }?.isSelectedAsStory =
                        false
                    if (adInfo?.approvedImages?.contains(image) == true)
                        adInfo?.approvedImages?.let { rvImages?.adapter?.notifyItemChanged(it.indexOf(image)) }
                    if (!isLastIndex)
                        storyAdImagesGridAdapter?.updateItems()
                    updateCounter()
                }

                override fun onOpenExpandedImageView(image: Images) {
                    openExpandedImageView(image)
                }

                // Once five images are chosen, the pick is refused with the limit snackbar;
                // otherwise the image is appended, so its badge number equals the new list size.
                override fun selectImage(image: Images) {
                    if (isValidSelection()) {
                        idList.add(image)
                        adInfo?.approvedImages?.indexOf(image)?.let { adInfo?.approvedImages?.get(it) }?.isSelectedAsStory =
                            true
                        rvImages?.adapter?.notifyItemChanged(adInfo?.approvedImages?.indexOf(image)!!)
                        updateCounter()
                    } else {
                        val msg = getString(R.string.str_story_ad_images_selection_limit_reached_error)
                        showSnackbar(msg, true)
                    }
                }

            }
        )
        rvImages?.setHasFixedSize(true)
        rvImages?.layoutManager = LinearLayoutManager(applicationContext)
        rvImages?.adapter = storyAdImagesGridAdapter
        // This GridLayoutManager replaces the LinearLayoutManager set two lines above, so the grid
        // layout is the one in effect.
        rvImages?.layoutManager = GridLayoutManager(
            this@PostStoryAdActivity,
            storyImageGridSpanCount,
            GridLayoutManager.VERTICAL,
            false
        )
        val itemDecoration = GalleryItemDecoration(
            resources.getDimension(R.dimen._minus15sdp).toInt(),
            getResources().getDimension(R.dimen._minus15sdp).toInt(),
            getResources().getDimension(
                R.dimen._minus6sdp
            ).toInt(),
            getResources().getDimension(
                R.dimen._minus10sdp
            ).toInt()
        )
        rvImages?.addItemDecoration(itemDecoration)
        // Disables nested scrolling on the grid view.
        rvImages?.let { ViewCompat.setNestedScrollingEnabled(it, false) }
    }

    /**
     * Must run before setStoryAdModelOnUI and updateCounter; it also creates
     * customErrorSnackHelper, which every snackbar helper here needs before first use.
     */
    fun initUI() {
        btnBack = findViewById(R.id.iv_back)
        btnDone = findViewById(R.id.tv_done)
        btnReset = findViewById(R.id.tv_reset)
        tvPrice = findViewById(R.id.tv_price)
        rvImages = findViewById(R.id.rv_images)
        rlBottom = findViewById(R.id.rl_bottom)
        tvImageCounter = findViewById(R.id.tv_img_counter)
        // rvImages must already be found at this point, because the adapter setup installs the
        // grid into that view.
        initStoryAdImagesGridLayoutAdapter()
        btnBack?.setOnClickListener(this)
        btnDone?.setOnClickListener(this)
        btnReset?.setOnClickListener(this)
        // Error snackbars are rendered into ll_error_container.
        customErrorSnackHelper = CustomErrorSnackHelper(
            findViewById(R.id.ll_error_container),
            false,
            3000L,
            false
        )

    }

    /**
     * Hides the loader and lets the sheet show its own no-connection message.
     */
    private fun onNoInternetConnection() {
        dialog.showLoader(false)
        dialog.showInternetErrorSnackbar()
    }

    /**
     * The retry action sends the post again through the sheet's postStoryAd, so a failure can be
     * retried without reopening the sheet.
     */
    private fun onApiFailed(errorMessage: String) {
        dialog.showLoader(false)
        val btnMessage = this.getString(R.string.snackbar_btn_retry)
        dialog.showSnackbar(errorMessage, btnMessage, View.OnClickListener {
            dialog.postStoryAd()
        })
    }

    private fun onApiCallStop() {
        dialog.showLoader(false)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
    }

    /**
     * While the request runs, the sheet shows its loader and cannot be dismissed by back or by
     * outside touches; onApiCallStop restores both.
     */
    private fun onApiCallStart() {
        dialog.showLoader(true)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
    }

    /**
     * Only events carrying 45637 reach the sheet's loader handlers; after the base handling,
     * events of the same kinds for other requests are ignored here.
     */
    override fun onObserve(event: ViewModelEventsEnum, actionIdentifier: Int, msg: Any?) {
        super.onObserve(event, actionIdentifier, msg)
        // 45637 identifies the story ad post request started from the confirmation dialog
        when (event) {
            ViewModelEventsEnum.NO_INTERNET_CONNECTION -> {
                if (actionIdentifier == 45637) {
                    onNoInternetConnection()
                }
            }
            ViewModelEventsEnum.ON_API_REQUEST_FAILURE -> {
                if (actionIdentifier == 45637) {
                    onApiFailed(msg.toString())
                }
            }
            ViewModelEventsEnum.ON_API_CALL_START -> {
                if (actionIdentifier == 45637) {
                    onApiCallStart()
                }
            }
            ViewModelEventsEnum.ON_API_CALL_STOP -> {
                if (actionIdentifier == 45637) {
                    onApiCallStop()
                }
            }
            else -> {
                // Any other event type, whatever its identifier, hides the sheet's loader.
                dialog.showLoader(false)
            }
        }

    }

    /**
     * Shows the picked count over the reachable maximum, min(5, approved count). With 3 approved
     * and 2 picked it reads "2/3" in black; at "3/3", or "5/5" with 8 approved, the counter is
     * marked selected and its drawable is tinted with colorPrimary. If approvedImages is null, the
     * selected state is left as it was.
     */
    private fun updateCounter() {
        tvImageCounter?.text = "${idList.size}/${adInfo?.approvedImages?.size?.let { minOf(5, it) }}"
        adInfo?.approvedImages?.let { tvImageCounter?.isSelected = idList.size >= minOf(5, it.size) }
        TextViewCompat.setCompoundDrawableTintList(
            tvImageCounter!!, ColorStateList.valueOf(
                if (tvImageCounter?.isSelected == true) {
                    ContextCompat.getColor(this, R.color.colorPrimary)
                } else {
                    ContextCompat.getColor(this, R.color.black)
                }
            )
        )
    }

    /**
     * Opens an overlay for one image with a badge that toggles its story selection; its listeners
     * are set again on each call and capture the current image.
     */
    fun openExpandedImageView(image: Images) {
        // The stub is inflated once and the inflated view is kept, because after inflation the
        // stub leaves the hierarchy and cannot be found again; later calls only make the view
        // visible.
        if (expandedImageViewParent == null) {
            val viewStubExpandedImageView: ViewStub? =
                findViewById(R.id.vw_stub_expanded_image_view)
            viewStubExpandedImageView?.layoutResource = R.layout.layout_story_ad_full_image_view
            expandedImageViewParent = viewStubExpandedImageView?.inflate()
        } else {
            expandedImageViewParent?.visibility = View.VISIBLE
        }
        // Children are looked up again on each call, so the listeners below bind to the current
        // image.
        btClose = expandedImageViewParent?.findViewById(R.id.iv_close)
        clBgExpandedImageView = expandedImageViewParent?.findViewById(R.id.cv_main)
        // The background is made visible on each open, since its own click handler hides it.
        clBgExpandedImageView?.visibility = View.VISIBLE
        val ivImageExpanedImageview = expandedImageViewParent?.findViewById<ShapeableImageView>(R.id.iv_image)
        val tvStoryNum = expandedImageViewParent?.findViewById<AppCompatTextView>(R.id.tvStoryImagesCount)
        // Uses a placeholder while loading, a failure image on error, and high request priority.
        val options: RequestOptions = RequestOptions()
            .placeholder(R.drawable.img_placeholder_loader)
            .error(R.drawable.img_placeholder_failled)
            .diskCacheStrategy(DiskCacheStrategy.ALL) // cache both original & resized image
            .priority(Priority.HIGH)
        ivImageExpanedImageview?.let {
            Glide.with(this).load(
                image.getUrl(
                    ImageLoadingPriortiesEnum.MEDIUM,
                    false
                )
            ).apply(options).into(
                it
            )
        }
        // The badge number is the 1-based position in idList, which matches the order of picks.
        if (image.isSelectedAsStory) {
            tvStoryNum?.background =
                resources.getDrawable(R.drawable.bg_tv_story_detail_count_selected)
            tvStoryNum?.text = (idList.indexOf(image) + 1).toString()
            ivImageExpanedImageview?.setStrokeColorResource(R.color.color_green_border)
        } else {
            tvStoryNum?.background = resources.getDrawable(R.drawable.bg_tv_story_detail_count)
            tvStoryNum?.text = ""
            ivImageExpanedImageview?.setStrokeColorResource(R.color.transparent)
        }

        // Toggles the selection from the overlay and keeps idList, the flag, the badge, the
        // counter and the grid cell in step. Deselecting always calls updateItems because later
        // picks may be renumbered, and selecting obeys the same five-image limit as the grid.
        tvStoryNum?.setOnClickListener {
            if (image.isSelectedAsStory) {
                if (idList.contains(image))
                    idList.remove(image)
                image.isSelectedAsStory = false
                tvStoryNum?.background = resources.getDrawable(R.drawable.bg_tv_story_detail_count)
                tvStoryNum?.text = ""
                ivImageExpanedImageview?.setStrokeColorResource(R.color.transparent)
                updateCounter()
                if (adInfo?.approvedImages?.contains(image) == true)
                    adInfo?.approvedImages?.let { rvImages?.adapter?.notifyItemChanged(it.indexOf(image)) }
                storyAdImagesGridAdapter?.updateItems()
            } else {
                if (isValidSelection()) {
                    image.isSelectedAsStory = true
                    tvStoryNum?.background =
                        resources.getDrawable(R.drawable.bg_tv_story_detail_count_selected)
                    idList.add(image)
                    tvStoryNum?.text = (idList.indexOf(image) + 1).toString()
                    ivImageExpanedImageview?.setStrokeColorResource(R.color.color_green_border)
                    updateCounter()
                    rvImages?.adapter?.notifyItemChanged(
                        adInfo?.approvedImages?.indexOf(
                            image
                        )!!
                    )
                } else {
                    val msg =
                        getString(R.string.str_story_ad_images_selection_limit_reached_error)
                    showSnackbar(msg, true)
                }
            }
        }
        btClose?.setOnClickListener(this)
        // Tapping the image acts like tapping the badge.
        ivImageExpanedImageview?.setOnClickListener {
            tvStoryNum?.callOnClick()

        }
        // A tap on the visible background hides it.
        clBgExpandedImageView?.setOnClickListener {
            if (clBgExpandedImageView?.visibility == View.VISIBLE) {
                clBgExpandedImageView?.visibility = View.GONE
            } else {
                tvStoryNum?.callOnClick()
            }
        }

    }

    /**
     * iv_close is wired in openExpandedImageView; the other three are wired in initUI.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_close -> {
                expandedImageViewParent?.visibility = View.GONE
            }
            R.id.iv_back -> {
                finish()
            }
            R.id.tv_done -> {
                onActionDone()
            }
            R.id.tv_reset -> {
                onActionReset()
            }
        }
    }

    /**
     * Back first closes an open image overlay and only leaves the screen when no overlay is shown.
     */
    override fun onBackPressed() {
        if (expandedImageViewParent != null && expandedImageViewParent!!.visibility == View.VISIBLE) {
            expandedImageViewParent!!.visibility = View.GONE
        } else
            super.onBackPressed()
    }

    /**
     * Needs at least one pick and a connection; storyInfo is filled before the sheet opens,
     * because the sheet receives that storyInfo.
     */
    private fun onActionDone() {

        if (isValidationData()) {
            if (viewModel.isConnectedToInternet()) {
                populateImagesOnStoryModel()
                openPostStoryAdConfirmationDialog()
            } else {
                showInternetErrorSnackbar()
            }
        } else {
            val msg = getString(R.string.str_story_ad_no_images_selected_error)
            showSnackbar(msg, true)
        }
    }

    /**
     * The sheet is built only when storyInfo is non-null, and !! throws otherwise; adInfo is
     * passed as it is, possibly null.
     */
    private fun openPostStoryAdConfirmationDialog() {
        adInfo.let {
            dialog = storyInfo?.let { info ->
                PostStoryAdConfirmationBottomSheet(
                    this@PostStoryAdActivity,
                    viewModel, info, adInfo,availalbleStoryCredits?:""
                )
            }!!
        }
        // The success flag is static on the sheet class, so it is reset after use; otherwise a
        // later dismissal would run openStoryPostedScreen again.
        dialog.setOnDismissListener {
            if (PostStoryAdConfirmationBottomSheet.isShowPostAdActionSuccessful) {
                openStoryPostedScreen()
                PostStoryAdConfirmationBottomSheet.isShowPostAdActionSuccessful = false
            }
        }
        dialog.show()
    }

    /**
     * Writes the picked ids in pick order, the story ad product id, and the ad's external and user
     * ids into storyInfo.
     */
    private fun populateImagesOnStoryModel() {
        val ids = ArrayList<String>()
        for (image in idList) {
            ids.add(image.imageId)
        }
        storyInfo?.setImageExternalIds(ids)
        storyInfo?.product = StringUtils.toInt(
            AdProductPropertyEnum.STORY_AD.value.id,
            12
        )
        storyInfo?.externalID = adInfo?.externalID?.toInt()
        storyInfo?.userId = adInfo?.userId?.toInt()
    }

    private fun

            /**
             * True when at least one image is picked.
             */
            isValidationData(): Boolean = idList.size != 0

    /**
     * The adapter clears its own selection state, and idList is emptied after it, so
     * isValidSelection and isValidationData start from zero again.
     */
    private fun onActionReset() {
        storyAdImagesGridAdapter?.resetSelection()
        updateCounter()
        idList.clear()
    }

    public fun isValidSelection(): Boolean {
        return idList.size < VALID_SELECTION_SIZE
    }

    /**
     * Formatting is left to the view model, which gets the selected currency unit and storyInfo.
     */
    fun getPriceText(): String {
        val currencyUnit = viewModel?.currencyRepository?.selectedCurrencyUnit
        return viewModel.getPriceValueText(this, currencyUnit, storyInfo)
    }

    /**
     * Writes "price | area" to tvPrice, or the price alone when the area text is empty; for
     * example, price "P" and area "250 U" give "P | 250 U". Nothing is set when storyInfo is null.
     */
    private fun setStoryAdModelOnUI() {
        if (storyInfo != null) {
            var priceString = getPriceText()
            val areaStr = getAreaValueText()
            if (!StringUtils.isEmpty(areaStr)) {
                priceString += " | $areaStr"
            }
            tvPrice?.text = priceString
        }
    }

    /**
     * Routes through customErrorSnackHelper, so initUI must have run first.
     */
    fun showSnackbar(errorMessage: String, show: Boolean) {
        showSnackbar(customErrorSnackHelper, errorMessage, show)
    }

    /**
     * Open so that a subclass can change how the no-connection message is shown.
     */
    open fun showInternetErrorSnackbar() {
        showSnackBar(this.getString(R.string.no_internet_connection_found), true)

    }

    /**
     * Same as showSnackbar, but it returns whatever the extension returns.
     */
    fun showSnackBar(message: String, show: Boolean): Any {
        return showSnackbar(customErrorSnackHelper, message, show)

    }

    /**
     * Only an OK result for request code 22 is handled: the updated storyInfo goes back to this
     * screen's caller with RESULT_OK and the screen closes. Any other result leaves the screen
     * open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == PostStoryAdActivity.STORY_AD_POSTED_SCREEN_REQUEST_CODE) {
            val intent = Intent()
            intent.putExtra("StoryAdInfo", storyInfo)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
