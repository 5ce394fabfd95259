/*
 * Plays one property ad as a timed story of images, with the ad's price, location, size and agency
 * shown over them, and lets the viewer page through the images, open the full listing, favourite
 * it or contact the agent. onViewCreated reads the fragment arguments into adInfo, copies them
 * into the view model, finds the views and fills them, then wires gestures, lead buttons and
 * observers. Playback is a loop: StoriesProgressView callbacks move `counter` and call loadImage,
 * and the Glide listener in loadImage starts the progress bar only once the image is ready. The
 * flags isImageLoaded, isResume, isWhatsAppEnabled, isSkipAllowed and isPhoneUIVisible are shared
 * by touch handling, the keyboard listener and the lifecycle callbacks to decide when progress
 * pauses, resumes or restarts. The host activity must be a StoryAdDetailActivity, since many
 * methods cast to it, and subclasses fill in analytics, login, deletion and lead-button setup
 * through empty open hooks.
 */
package com.talrinia.browselisting.stories.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.ViewDataBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.talrinia.browselisting.R
import com.talrinia.browselisting.communication.CommunicationHelper
import com.talrinia.browselisting.communication.SMSListener
import com.talrinia.browselisting.detailrevision2.PropertyDetailActivityRevision2
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.browselisting.parser.PropertyInfoParser
import com.talrinia.browselisting.stories.ui.activity.StoryAdDetailActivity
import com.talrinia.browselisting.stories.viewmodel.StoryAdDetailViewModelBase
import com.talrinia.browselisting.ui.LeadButton
import com.talrinia.browselisting.ui.SendEmailActivity
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.Api7ImageSizeEnums
import com.talrinia.common.enums.ClassNameEnum
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.Agency
import com.talrinia.common.model.Image
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.story.StoryInfo
import com.talrinia.common.model.ui.AdInfo
import jp.shts.android.storiesprogressview.StoriesProgressView
import com.talrinia.common.util.ApiUtilsBase
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.DateUtils
import com.talrinia.common.util.DisplayUtils
import com.talrinia.common.util.NetworkUtils
import com.talrinia.common.util.StringUtils
import com.talrinia.common.util.Utils
import com.talrinia.common.util.bindingAdapters.DataBindingAdapters
import com.talrinia.recommenderovation.ovations.enums.MetricEntityEnum
import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.JsonArray
import com.google.gson.JsonElement

import kotlin.math.abs

/**
 * Story fragment over any view model derived from StoryAdDetailViewModelBase; it is its own
 * StoriesProgressView listener and its own lead-button and bottom-sheet listener.
 */
open class StoryAdDetailFragment<VM : StoryAdDetailViewModelBase> : BaseFragment<VM, ViewDataBinding>(),
    StoriesProgressView.StoriesListener, GestureDetector.OnGestureListener,
    LeadsButtonViewMain.LeadButtonClickEventsListener, LeadsButtonViewMain.BottomSheetListener {
    /**
     * Assigned in initArgs, which onViewCreated runs first, so every later step can read it.
     */
    lateinit var adInfo: AdInfo
    private lateinit var btnClose: AppCompatImageView
    /**
     * Index of the image now shown. onNext and onPrev keep it between 0 and size - 1, and
     * loadImage compares it with the index whose load just finished.
     */
    var counter = 0
    lateinit var storiesProgressView: StoriesProgressView
    lateinit var imageView: ImageView
    /**
     * Longest press, in milliseconds, that still counts as a tap on the previous or next area. For
     * example, a press at 1000 and a release at 1600 gives 600 > 500, so ACTION_UP returns before
     * performClick and the touch acts only as a hold-to-pause.
     */
    var limit: Long = 500
    /**
     * Time of the last accepted ACTION_DOWN, set by onDown and read on ACTION_UP to measure the
     * press length.
     */
    var pressTime: Long = 0
    private lateinit var prevPhotoView: View
    private lateinit var nextPhotoView: View
    private var isFromStoryPosted: Boolean = false
    /**
     * Number of images in the story: the image external ids of the viewer's own story, or the
     * listing photos otherwise. It sets both the segment count and the per-image duration.
     */
    private var size = 0
    var isMyStory = false
    /**
     * Cleared at the start of every loadImage and set in onResourceReady. Progress only starts
     * when it is true, and onStartProgress reads it once and clears it.
     */
    var isImageLoaded = false
    /**
     * True between onResume and onPause. It stops a late image load from starting progress on a
     * fragment that is not in the foreground.
     */
    private var isResume = false
    private var ivAgencyPhoto: ShapeableImageView? = null
    private var progressBar: ConstraintLayout? = null
    var areaUnit: AreaUnitInfo? = null
    /**
     * Cleared when the inline WhatsApp field opens. The next tap on the previous or next area then
     * only sets it back to true, so closing the keyboard by tapping does not also change the
     * image.
     */
    var isSkipAllowed = true
    /**
     * Set when a touch moves mostly sideways, which is when the pager may scroll. observeScroll
     * resumes the progress that ACTION_MOVE paused once the scroll ends.
     */
    var isMoved = false
    /**
     * Set when a touch lands while the WhatsApp field is active, so the swipe-down that follows
     * does not close the story. The next onDown clears it again.
     */
    private var isSwipeDisabled = false
    /**
     * Last touch x and y, updated on every ACTION_MOVE so each move compares against the previous
     * event rather than the first.
     */
    var lastValue: Float = 0f
    var lastValueY: Float = 0f
    private lateinit var btnViewDetails: AppCompatButton
    private lateinit var btnToggleFavourite: AppCompatImageButton
    protected var tvPrice: TextView? = null
    private var tvDescription: TextView? = null
    private var tvLeadsCount: AppCompatTextView? = null
    private var tvLocation: TextView? = null
    protected var tvArea: TextView? = null
    private var tvBed: TextView? = null
    private var tvBath: TextView? = null
    protected var tvPurpose: TextView? = null
    private var tvAreaType: TextView? = null
    private var groupViews: Group? = null
    /**
     * Trace id read from the metrics response in onSendWhatsAppClick. If a later response has no
     * trace_id, this field keeps the value it already had.
     */
    var strTraceID: String? = null
    var strTextBody: String? = null
    private var ivDeleteMenu: ImageView? = null
    private var groupMyPropertyItems: Group? = null
    private var tvStoryView: AppCompatTextView? = null
    private var tvStoryLeads: AppCompatTextView? = null
    protected var clContent: ViewGroup? = null
    private var ivLeads: ImageView? = null
    private var ivViews: ImageView? = null
    lateinit var loader : View
    /**
     * True while the phone bottom sheet is open. onPause then pauses instead of clearing the
     * segment, onResume does not restart progress, and onBottomSheetDismissed sets it back to
     * false.
     */
    private var isPhoneUIVisible = false
    var leadCount: AppCompatTextView? = null
    lateinit var networkUtils: NetworkUtils
    /**
     * Horizontal offset for the delete popup. Only the right-to-left path writes it, so in
     * left-to-right layouts it stays 0.
     */
    private var xOffset = 0
    /**
     * Kept so initLayoutChangeListener can remove the previous listener before adding a new one on
     * each resume.
     */
    private var layoutChangeListener: View.OnLayoutChangeListener? = null

    private lateinit var gestureDetector: GestureDetector

    protected var btnCall: FrameLayout? = null
    protected var etWhatsApp: AppCompatEditText? = null
    var isWhatsAppEnabled = false
    protected var btnSms: LeadButton? = null
    protected var btnEmail: LeadButton? = null
    protected var btnSend: AppCompatImageButton? = null
    protected var leadButtonsView: LeadsButtonViewMain? = null
    protected var vwNoInternetConnection: View? = null
    protected lateinit var btnRetry: Button
    protected var llLeadsButtons: LinearLayout? = null
    lateinit var baseProgressBar : ConstraintLayout
    /**
     * Companion values are shared by every instance; percentageWidthLeft is overwritten by
     * whichever fragment ran initViewListener most recently.
     */
    companion object {
        var percentageWidthLeft = 0
        /**
         * Action code handed to startLoginFlow when a logged-out user tries to favourite.
         */
        const val ACTION_FAVOURITE = 101
        const val IS_FROM_STORY_POSTED = "is_from_story_posted"
        const val IS_MY_STORY = "is_my_story"
        /**
         * Request code used when opening the property detail screen for a result.
         */
        const val REQUEST_CODE_STORY_DETAIL_FRAGMENT = 444
        /**
         * Minimum fling distance in pixels and fling velocity in pixels per second. A vertical
         * fling must exceed both before it counts as a swipe.
         */
        const val SWIPE_THRESHOLD: Int = 50
        const val SWIPE_VELOCITY_THRESHOLD: Int = 100
    }

    /**
     * Always returns the base view model class, whatever VM is. The cast is unchecked, so the type
     * argument is not verified at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getViewModel(): Class<VM> = StoryAdDetailViewModelBase::class.java as Class<VM>

    override fun getLayoutRes(): Int = R.layout.fragment_story_ad_detail

    override fun getStatusBarBgColor() = Color.BLACK

    /**
     * The order here matters. initArgs must run before adInfo is read, initView must run before
     * the other init steps touch its lateinit views, and the host must be a StoryAdDetailActivity
     * with a non-null propertySearchQueryModel, otherwise the cast or `!!` throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initArgs()
        viewModel.adInfo = adInfo
        viewModel.story = adInfo.storyInfo
        viewModel.propertySearchQueryModel =
            (activity as StoryAdDetailActivity<*>).propertySearchQueryModel!!
        initView()
        initUI()
        initViewListener()
        initLeadButtons()
        initDataAndObservers()
        initializeTouchListeners()
        observeScroll()
    }

    /**
     * Sets up the progress bar with one segment per image and a 15-second total budget, then
     * starts loading the image at `counter`. Progress itself does not start here; the load
     * callback starts it.
     */
    fun initUI() {
        storiesProgressView.setStoriesCount(size)
        storiesProgressView.setStoryDuration(getStoryTime(size))
        storiesProgressView.setStoriesListener(this@StoryAdDetailFragment)

        loadImage(counter)
        btnClose.setOnClickListener { closeStoryDetailView() }
        enableAgencyClick()

        ivAgencyPhoto?.setOnClickListener {
            viewModel.logAgencyImageTapEvent()
            adInfo.storyInfo.agency?.let { onAgencyClicked(it) }
        }

        ivDeleteMenu?.setOnClickListener {
            popupDisplay(it)
        }

        // The viewer cannot favourite their own story, so the button is hidden.
        if(isMyStory)
            btnToggleFavourite.visibility = View.GONE

        // Shows the delete menu whenever the story has an id; initDataAndObservers then hides it
        // again for other people's stories.
        setDeleteMenuButtonVisibility(true)
    }

    /**
     * Hook for subclasses to find and assign the lead-button views. The base leaves
     * leadButtonsView null, which makes setLeadsButtonBinding do nothing.
     */
    open fun initLeadButtons() {}


    /**
     * Fills the overlay, then switches between two layouts. For someone else's story the lead
     * buttons are bound and the description sits above them. For the viewer's own story the views
     * and leads counters are shown instead, with "0" when there are no stats, and the description
     * is anchored above the leads count.
     */
    private fun initDataAndObservers() {
        setStoryOnUI()

        val params = tvDescription?.layoutParams as ConstraintLayout.LayoutParams
        if (!isMyStory){
            groupMyPropertyItems?.visibility = View.GONE
            setDeleteMenuButtonVisibility(false)
            setLeadsButtonBinding(adInfo)
            params.bottomToTop = R.id.ll_lead_buttons
            tvDescription!!.layoutParams = params
            showHideViewsLeads(View.GONE)
        }else{
            llLeadsButtons?.visibility = View.GONE
            groupMyPropertyItems?.visibility = View.VISIBLE
            setDeleteMenuButtonVisibility(true)
            params.bottomToTop = R.id.tvLeadsCount
            tvDescription!!.layoutParams = params
            if (tvStoryLeads != null)
                tvStoryLeads?.text =
                    getString(R.string.story_ad_leads, viewModel.adInfo.storyStats?.getStoryLeads() ?: "0")
            if (tvStoryView != null)
                tvStoryView?.text = getString(R.string.story_ad_views, viewModel.adInfo.storyStats?.getStoryViews() ?: "0")
            showHideViewsLeads(View.VISIBLE)
        }

        // Adds an observer only if none is active yet. It starts progress only when the image has
        // already loaded; otherwise onResourceReady starts it later.
        if (!viewModel.isShowProgressView.hasActiveObservers()) {
            viewModel.isShowProgressView.observe(viewLifecycleOwner) {
                if (it && isImageLoaded)
                    storiesProgressView.startStories(counter)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViewListener() {
        // Stores 30 percent of the screen width in the shared companion field.
        percentageWidthLeft = DisplayUtils.getPercentageWidth(context, 30)
        // The detector reports through GenericGestureListener to this anonymous listener, which
        // matches the fragment's own GestureDetector callbacks further down.
        gestureDetector = GestureDetector(context, GenericGestureListener(object : OnGestureListener {
            override fun onDown(event: MotionEvent): Boolean {
                if (isSwipeDisabled) isSwipeDisabled = false
                // While the WhatsApp field is active, a touch only hides the keyboard, locks the
                // pager and marks swipes as disabled. It returns early so pressTime and the last
                // touch point are not updated.
                if (isResume && isWhatsAppEnabled) {
                    (activity as StoryAdDetailActivity<*>).viewPager.setUserInputEnabled(false)
                    Utils.hideSoftKeyboard(requireView())
                    isSwipeDisabled = true
                    isMoved = false
                    return false
                }
                pressTime = System.currentTimeMillis()
                lastValue = event.x
                lastValueY = event.y
                return true
            }

            override fun onShowPress() {
                storiesProgressView.pause()
            }

            // A downward fling closes the story through the activity's back handling, unless this
            // touch began while the WhatsApp field was active.
            override fun onSwipeDown() {
                if (!isSwipeDisabled)
                    (activity as StoryAdDetailActivity<*>).onBackPressed()
                else
                    isMoved = false
            }

            // An upward fling opens the inline WhatsApp field, but only for someone else's story
            // whose image has loaded and only when the field is visible. Progress pauses, the call
            // button hides, and isSkipAllowed is cleared so the next tap is not read as a skip.
            override fun onSwipeUp() {

                if (isAdded() && !isMyStory && adInfo.isShowWhatsAppLeadButton()) {
                    if (etWhatsApp?.visibility == View.VISIBLE && isImageLoaded) {
                        storiesProgressView.pause()
                        btnCall?.visibility = View.GONE
                        etWhatsApp?.requestFocus()
                        isWhatsAppEnabled = true
                        isSkipAllowed = false
                        Utils.showSoftKeyboard(activity, etWhatsApp)
                        // Puts the cursor after any text already typed.
                        val pos = etWhatsApp?.text?.length?:0
                        etWhatsApp?.setSelection(pos)
                    }
                }
            }

            // Same skip and reverse rule as the previous and next areas: a tap that follows the
            // WhatsApp field only sets isSkipAllowed back to true.
            override fun reverse() {
                if (isSkipAllowed) storiesProgressView.reverse() else isSkipAllowed = true
            }

            override fun skip() {
                if (isSkipAllowed) storiesProgressView.skip() else isSkipAllowed = true
            }

        }))

        // Requests the opposite of the current state, for example false when the ad is already a
        // favourite.
        btnToggleFavourite.setOnClickListener { v ->
            onPropertyFavoriteClicked(
                adInfo.externalID,
                !adInfo.isFavourite()
            )
        }
        // A story the user has just posted, or their own story, only closes this screen. Any other
        // story opens the full listing.
        btnViewDetails.setOnClickListener {
            if (isFromStoryPosted) {
                if (activity != null)
                    activity?.onBackPressed()

            } else if (isMyStory) {
                activity?.onBackPressed()
            } else {
                openPropertyDetailPage()
            }
        }
    }

    /**
     * A logged-out user goes to the login flow unless the resource flag allows favourites without
     * login; otherwise the toggle is sent at once.
     */
    protected open fun onPropertyFavoriteClicked(externalID: String?, favoriteStatus: Boolean?){
        if ((viewModel.userManager.userId == null) && !resources.getBoolean(R.bool.is_show_favourites_without_login)) {
            if (activity != null) {
                startLoginFlow(StoryAdDetailFragment.ACTION_FAVOURITE, requireActivity())
            }
        } else {
            performPropertyFavoriteAction(favoriteStatus)
        }
    }

    /**
     * Hook run just before the detail page opens; the base only logs the event.
     */
    open fun onOpenPropertyDetail() {
        viewModel.logDetailPageEvent()
    }

    /**
     * Opens the listing detail for a result under REQUEST_CODE_STORY_DETAIL_FRAGMENT, passing the
     * host activity's list position and the search query so the detail screen has the same
     * context.
     */
    fun openPropertyDetailPage() {
        onOpenPropertyDetail()
        val fromScreen = ClassNameEnum.STORY_AD_DETAIL_ACTIVITY.className
        PropertyDetailActivityRevision2.openActivityForResultFromFragment(
            this,
            adInfo,
            null,
            REQUEST_CODE_STORY_DETAIL_FRAGMENT,
            fromScreen,
            (activity as StoryAdDetailActivity<*>).propertyInfoListPosition,
            false,
            viewModel.propertySearchQueryModel,
            getPropertyDetailClass()
        )
    }



    /**
     * Both tap areas send raw touches through onTouchListener. Their click listeners only fire
     * through the performClick call on a short release, because the touch listener consumes every
     * event.
     */
    @SuppressLint(value = ["ClickableViewAccessibility"])
    private fun initializeTouchListeners() {
        prevPhotoView.setOnTouchListener(onTouchListener)
        nextPhotoView.setOnTouchListener(onTouchListener)

        prevPhotoView.setOnClickListener { if (isSkipAllowed) storiesProgressView.reverse() else isSkipAllowed = true }
        nextPhotoView.setOnClickListener { if (isSkipAllowed) storiesProgressView.skip() else isSkipAllowed = true }

        // Retry reloads the image the user was on.
        btnRetry.setOnClickListener {
            loadImage(counter)
        }
    }


    /**
     * Most fields come from storyInfo, while the description and favourite state come from adInfo
     * itself. Every optional field is hidden when its value is missing or zero.
     */
    @SuppressLint("SetTextI18n")
    private fun setStoryOnUI() {
        val storyInfo = adInfo.storyInfo

        tvDescription?.text = adInfo.description
        updateFavouritesUI(adInfo.isFavourite())

        if (null != storyInfo.purpose) {
            tvPurpose?.visibility = View.VISIBLE
            setPurposeValueText(storyInfo.purpose)
        } else {
            tvPurpose?.visibility = View.GONE
        }

        setTvPriceValue(storyInfo)
        tvLocation?.visibility = if (storyInfo.location != null) View.VISIBLE else View.GONE

        // The location text is the primary breadcrumb followed by a space and the city-level name.
        // The primary part is either the full breadcrumb level or only its first level, depending
        // on the resource flag, and both parts are empty when the story has no location.
        val secondaryLocation = if (storyInfo.location != null) {
            storyInfo.getCityLevelLocation(Configuration.getLanguageEnum(viewModel.preferenceHandler))
        } else {
            ""
        }
        val primaryLocation = if (storyInfo.location != null) {
            if(resources.getBoolean(R.bool.is_show_locations_with_level)){
                storyInfo.getLocationBreadCrumbLevel(Configuration.getLanguageEnum(viewModel.preferenceHandler))
            }else {
                storyInfo.getLocationBreadCrumbFirstLevel(Configuration.getLanguageEnum(viewModel.preferenceHandler))
            }
        } else ""

        tvLocation?.text = "$primaryLocation $secondaryLocation"
        tvLocation?.visibility = if (storyInfo.location != null) View.VISIBLE else View.GONE

        initAreaUnitInfo()

        // Zero rooms hides the bed count instead of showing "0".
        tvBed?.text = if (storyInfo.rooms != 0) StringUtils.formatNumberInLocale(storyInfo.rooms) else ""
        tvBed?.visibility = if (storyInfo.rooms != 0) View.VISIBLE else View.GONE

        tvBath?.text = if ((storyInfo.baths != 0)) "" + storyInfo.baths else ""
        tvBath?.visibility = if (storyInfo.baths != 0) View.VISIBLE else View.GONE
        tvBath?.visibility = if (storyInfo.baths != 0) View.VISIBLE else View.GONE

        // Area alignment depends on what sits beside it. With no rooms, no studio flag and no
        // baths it is centred. With rooms or studio plus baths it goes to START in right-to-left
        // layouts and END otherwise. Any other mix is centred. For example, rooms 2 and baths 1 in
        // a left-to-right layout gives END.
        if (tvArea != null) {
            val areaGravity: Int =
                if (resources.getBoolean(R.bool.is_right_to_left)) {
                    if (storyInfo.rooms == 0 && !adInfo.showStudioLogic() && storyInfo.baths == 0) {
                        Gravity.CENTER
                    } else if ((storyInfo.rooms != 0 || adInfo.showStudioLogic()) && storyInfo.baths != 0) {
                        Gravity.START
                    } else {
                        Gravity.CENTER
                    }
                } else {
                    if (adInfo.rooms == 0 && !adInfo.showStudioLogic() && storyInfo.baths == 0) {
                        Gravity.CENTER
                    } else if ((storyInfo.rooms != 0 || adInfo.showStudioLogic()) && storyInfo.baths != 0) {
                        Gravity.END
                    } else {
                        Gravity.CENTER
                    }
                }
            tvArea?.setGravity(areaGravity)
        }

        // setAreaValueTypeText sets this visibility again from the converted value, and its result
        // is the one that stays.
        tvArea?.visibility = if (storyInfo.area == 0.0) View.GONE else View.VISIBLE

        setAreaValueTypeText(storyInfo)

        // The agency logo is loaded only when the story has an agency; otherwise the view keeps
        // its layout default.
        if (storyInfo.agency != null)
            setAgencyLogo(storyInfo)
    }

    /**
     * Hook for subclasses to show the delete confirmation. It receives the progress view so it can
     * pause or resume playback.
     */
    open fun openStoryDeleteBottomSheet(adInfo: StoryInfo, storiesProgressView: StoriesProgressView) {
    }

    /**
     * Passes every event to the gesture detector first, then handles move and release itself.
     */
    @SuppressLint("ClickableViewAccessibility")
    private val onTouchListener = View.OnTouchListener { view, event ->
        gestureDetector.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                // Any drag pauses playback. Release, or the end of a pager scroll, resumes it.
                storiesProgressView.pause()
                val x: Float = event.getX()
                val y: Float = event.getY()
                val deltaX = x - lastValue
                val deltaY = y - lastValueY

                // A mostly vertical move stops the pager so a vertical swipe is not taken as a
                // page turn; a mostly sideways move marks isMoved instead. For example, deltaX 3
                // and deltaY 10 locks the pager.
                if (abs(deltaX) < abs(deltaY)) {
                    (activity as StoryAdDetailActivity<*>).viewPager.isUserInputEnabled = false
                } else {
                    isMoved = true
                }
                lastValueY = y
                lastValue = x
                return@OnTouchListener true
            }
            // Release always gives the pager back its input. While the WhatsApp field is inactive,
            // playback resumes and only a press no longer than `limit` becomes a click.
            MotionEvent.ACTION_UP -> {
                (activity as StoryAdDetailActivity<*>).viewPager.isUserInputEnabled = true
                val now = System.currentTimeMillis()
                if (!isWhatsAppEnabled) {
                    storiesProgressView.resume()
                    if (limit < now - pressTime) return@OnTouchListener true
                    view.performClick()
                }
            }
        }

        // Returning true consumes the event, so the view's own click handling never sees it and
        // clicks come only from the performClick above.
        return@OnTouchListener true
    }

    /**
     * Shows the delete menu under the delete icon with progress paused. The dismiss listener
     * resumes progress however the popup closes.
     */
    private fun popupDisplay(view: View): PopupWindow {
        val popupWindow = PopupWindow(requireContext())
        storiesProgressView.pause()
        val layoutInflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        //inflate the popup menu with custom layout
        val popupView = layoutInflater.inflate(
            R.layout.layout_popup_menu_story_delete, null
        )
        (popupView.findViewById<View>(R.id.tvDelete) as AppCompatTextView)
            .setOnClickListener {
                // dismiss() runs the dismiss listener, which resumes progress, so the pause after
                // it keeps playback stopped while the delete sheet is open.
                val storyInfo = adInfo.storyInfo
                openStoryDeleteBottomSheet(storyInfo, storiesProgressView)
                popupWindow.dismiss()
                storiesProgressView.pause()

            }
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.width = LinearLayout.LayoutParams.WRAP_CONTENT
        popupWindow.height = LinearLayout.LayoutParams.WRAP_CONTENT
        popupWindow.contentView = popupView
        popupWindow.setBackgroundDrawable(null)
        val isRightToLeft = resources.getBoolean(R.bool.is_right_to_left)

        // In right-to-left layouts the popup is shifted left by the anchor's end margin.
        if (isRightToLeft) {
            val marginEnd = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
            xOffset = - marginEnd
        }

        // The vertical offset is ten times the anchor's end margin, negated. For example, a margin
        // of 12 px moves the popup 120 px up.
        popupWindow.showAsDropDown(ivDeleteMenu, xOffset,
            ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0) * -10,
            Gravity.TOP
        )
        popupWindow.setOnDismissListener {
            storiesProgressView.resume()
        }
        return popupWindow
    }

    /**
     * Agency taps lead to a search by that agency, which is switched off on the viewer's own
     * story.
     */
    private fun enableAgencyClick() {
        if (isMyStory) {
            ivAgencyPhoto?.isClickable = false
            ivAgencyPhoto?.isEnabled = false
        } else {
            ivAgencyPhoto?.isClickable = true
            ivAgencyPhoto?.isEnabled = true
        }
    }

    /**
     * Shows the delete menu only when it is requested and the story has an id. The local
     * `isMyStory` is separate from the field of the same name.
     */
    private fun setDeleteMenuButtonVisibility(isEnable : Boolean){
        ivDeleteMenu?.let {
            val isMyStory = isEnable && (adInfo.storyInfo?.id != null)
            it.visibility = if (isMyStory) View.VISIBLE else View.GONE
        }
    }

    /**
     * Converts the stored area from areaUnit to the display unit. For the viewer's own story the
     * display unit is the area repository default; for other stories it is `pink`, which is the
     * search query's area unit or else the property-type-based unit. The text is "value unit" and
     * is left empty when the value is empty or "0".
     */
    @SuppressLint("SetTextI18n")
    private fun setAreaValueTypeText(info: StoryInfo) {
        val pink = viewModel.propertySearchQueryModel?.getAreaInfo() ?: viewModel.getAreaUnitPropertyTypeBased()
        val defaultArea =
            if (isMyStory) viewModel.areaRepository.defaultSelectedAreaUnit else pink
        val convertedArea = ConversionUtils.getConvertedArea(
            areaUnit,
            defaultArea,
            info.area,
            viewModel.getDecimalPlacesInArea()
        )
        val areaRepository = viewModel.areaRepository
        val areaText = if ((convertedArea != null) && (!convertedArea.isEmpty()) && (convertedArea != "0")) "${
            StringUtils.getDelimeterString(convertedArea)} ${
            if (defaultArea != null) areaRepository.getAreaUnit(defaultArea) else areaRepository.getAreaUnit()}" else ""
        tvArea?.text = areaText
        tvArea?.visibility = if (info.area == 0.0) View.GONE else View.VISIBLE
        // This second assignment decides the visibility: the area is hidden when the converted
        // value is empty, "0" or "0.0".
        tvArea?.visibility = if (convertedArea?.isEmpty() == true || convertedArea == "0" || convertedArea == "0.0") View.GONE else View.VISIBLE
        // The area type line joins the area text and the localized property type title, or a
        // single space when the story has no property type.
        tvAreaType?.let {
            val propertyType =
                if (info.propertyTypeInfo != null)  info.propertyTypeInfo?.getTitle(
                    Configuration.getLanguageEnum(
                        viewModel.preferenceHandler
                    )
                )
                else " "
            tvAreaType?.text = "$areaText $propertyType"
        }
    }

    /**
     * Source unit for the area conversion: the property-management unit for the viewer's own
     * story, the repository's default unit otherwise. Subclasses may change it.
     */
    protected open fun initAreaUnitInfo() {
        areaUnit = if (isMyStory) viewModel.getPropertyManagementAreaUnit() else viewModel.areaRepository.stratDefaultAreaUnit
    }

    /**
     * In the primary language the purpose label is written in upper camel case; in other languages
     * it is shown as the view model returns it.
     */
    private fun setPurposeValueText(purpose: String?) {
        if (LanguageEnum.PRIMARY_LANGUAGE.value == Configuration.getLanguageEnum(viewModel.preferenceHandler).value)
            tvPurpose?.text = StringUtils.toUpperCamelCase(purpose?.let { viewModel.getPurposeValueText(context, it) })
        else
            tvPurpose?.text = purpose?.let { viewModel.getPurposeValueText(context, it) }
    }

    /**
     * Turns the price into its worded form in the selected currency, trims it, and styles it
     * together with that currency's bank code.
     */
    private fun setTvPriceValue(info: StoryInfo) {
        var price = viewModel.currencyRepository?.convertPriceDigitToName(info.price, viewModel.currencyRepository.selectedCurrencyUnit)
        price = price?.trim()
        viewModel.currencyRepository.selectedCurrencyUnit.bankCode.let {
            StringUtils.setSpannableString(tvPrice, price,
                it, 0, false, null, 0.73f, false, "", null, 0, 0)
        }

    }

    /**
     * Loads the agency logo cropped to a circle, with the same placeholder shown while loading and
     * on error.
     */
    private fun setAgencyLogo(info: StoryInfo) {
        if (ivAgencyPhoto != null) {
            Glide.with(this)
                .load(viewModel.getAgencyLogoUrl(info))
                .apply(
                    RequestOptions.circleCropTransform().placeholder(R.drawable.ic_agency_placeholder)
                        .error(R.drawable.ic_agency_placeholder)
                )
                .into(ivAgencyPhoto!!)
        }
    }

    /**
     * With no arguments nothing is assigned and adInfo stays uninitialized. A missing AdInfo falls
     * back to an empty AdInfo(), and for the viewer's own story the image external ids must be
     * non-null or `!!` throws.
     */
    private fun initArgs() {
        arguments?.run {
            adInfo = getParcelable<AdInfo>("AdInfo") ?: AdInfo()
            isMyStory = getBoolean(IS_MY_STORY)
            isFromStoryPosted = getBoolean(IS_FROM_STORY_POSTED)
            if (isMyStory)
                this@StoryAdDetailFragment.size = adInfo.storyInfo.getImageExternalIds()!!.size
            else
                this@StoryAdDetailFragment.size = adInfo.photos.size
        }
    }

    /**
     * Shows the loader and clears isImageLoaded, then loads image `index` only if the fragment
     * still has a view. The viewer's own story uses its stored URLs directly. Other stories build
     * URLs from photo ids, a small size for the thumbnail and a larger one for the main image. An
     * index outside the list only hides the loader again.
     */
    fun loadImage(index: Int) {
        if (vwNoInternetConnection?.visibility == View.VISIBLE) {
            vwNoInternetConnection?.visibility = View.GONE
        }
        // This is the base class's progress bar, which initView points at the image loader view.
        super.progressBar.visibility = View.VISIBLE
        isImageLoaded = false

        view?.let {
            val imageUrlList = if (isMyStory) adInfo.storyInfo.imageUrlList
            else adInfo.photos
            if (!imageUrlList.isNullOrEmpty() && imageUrlList.size > index && index >= 0) {
                val url = if (isMyStory)
                    adInfo.storyInfo.imageUrlList?.get(index)
                else ApiUtilsBase.getImageUrl(
                    Api7ImageSizeEnums.SIZE_240X180,
                    (adInfo.photos[index] as Image).imageId
                )

                // Low resolution thumbnail shown while the full image loads
                val thumbnail = DataBindingAdapters.loadImageThummbnail(it, url, 0, 0, 18, 18, null)
                // The same value serves as the direct URL for the viewer's own story, or as the id
                // that becomes a URL for other stories.
                val imageId = if (isMyStory) adInfo.storyInfo.imageUrlList?.get(index)!!
                else (adInfo.photos[index] as Image).imageId

                // The listener ties the load result to playback: failure shows the retry message,
                // success may start the progress bar.
                DataBindingAdapters.loadImage(imageView,
                    if (isMyStory) imageId
                    else ApiUtilsBase.getImageUrl(
                        Api7ImageSizeEnums.SIZE_600X450,
                        imageId
                    ),
                    0,
                    0,
                    Int.MIN_VALUE,
                    Int.MIN_VALUE,
                    thumbnail,
                    object : RequestListener<Drawable?> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            super@StoryAdDetailFragment.progressBar.visibility = View.GONE
                            vwNoInternetConnection?.visibility = View.VISIBLE
                            if (!networkUtils.isConnectedToInternet()) {
                                imageView.setImageResource(R.color.black)
                            }
                            // Returning false lets Glide go on with its normal failure handling.
                            // Any failure hides the loader and shows the retry message; only a
                            // failure while offline swaps in the black image.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable?>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            super@StoryAdDetailFragment.progressBar.visibility = View.GONE
                            if (vwNoInternetConnection?.visibility == View.VISIBLE) {
                                vwNoInternetConnection?.visibility = View.GONE
                            }
                            isImageLoaded = true
                            // Progress starts only if the fragment is resumed, the user is still
                            // on this image and the view model allows it. For example, if the user
                            // moves on to image 2 before image 1 finishes, counter is 2 and index
                            // is 1, so nothing starts.
                            if (isResume && counter == index && viewModel.isShowProgressView.value == true)
                                storiesProgressView.startStories(index)

                            // Reaching the last image records the ad as viewed. For example, with
                            // size 3 this happens when index 2 loads.
                            if (index == size - 1)
                                viewModel.addViewedPropertyInLocalDb(adInfo)

                            return false
                        }
                    }
                )
            } else {
                super.progressBar.visibility = View.GONE
            }
        }

    }

    /**
     * Integer division splits a 15-second budget, in milliseconds, across the images. For example,
     * 4 images give 15000 / 4 = 3750 ms each. 0 images give 0 ms.
     */
    private fun getStoryTime(size: Int): Long =
        if (size == 0) 0 else 15000L / size

    /**
     * When an image has already loaded, the flag is only cleared so the next segment loads its own
     * image; otherwise the image at `position` is loaded now.
     */
    override fun onStartProgress(position: Int) {
        if (!isImageLoaded) loadImage(position) else isImageLoaded = false
    }

    /**
     * Moves to the next image, or ends the story after the last one. For example, with size 3 and
     * counter 2, onComplete runs and the activity moves to the next story.
     */
    override fun onNext() {
        if (counter < size - 1) {
            counter++
            loadImage(counter)
        } else {
            onComplete()
        }
    }

    /**
     * On the first image, this either restarts the story, when the activity reports it is the
     * first story, or goes back to the previous story. Otherwise it steps back one image.
     */
    override fun onPrev() {
        if (counter == 0) {
            if ((activity as StoryAdDetailActivity<*>).isFirstStory())
                storiesProgressView.startStories(0)
            else (activity as StoryAdDetailActivity<*>).previousStory()
        } else {
            counter--
            loadImage(counter)
        }

    }


    /**
     * Finishing the last segment moves to the next story.
     */
    override fun onComplete() {
        onSwipeRight()
    }

    /**
     * The null check avoids the cast when the fragment is no longer attached.
     */
    private fun onSwipeRight() {
        if (activity != null)
            (activity as StoryAdDetailActivity<*>).nextStory()
    }

    private fun onSwipeLeft() {
        (activity as StoryAdDetailActivity<*>).previousStory()
    }

    /**
     * Same swipe-down rule as the anonymous gesture listener: close unless the touch began while
     * the WhatsApp field was active.
     */
    private fun onSwipeDown() {
        if (!isSwipeDisabled)
            (activity as StoryAdDetailActivity<*>).onBackPressed()
        else
            isMoved = false
    }

    /**
     * Same as the anonymous listener's swipe-up, except that the own-story check sits in the inner
     * condition.
     */
    private fun onSwipeUp() {

        if (isAdded() && adInfo.isShowWhatsAppLeadButton()) {
            if (etWhatsApp?.visibility == View.VISIBLE && isImageLoaded && !isMyStory) {
                storiesProgressView.pause()
                btnCall?.visibility = View.GONE
                etWhatsApp?.requestFocus()
                isWhatsAppEnabled = true
                isSkipAllowed = false
                Utils.showSoftKeyboard(activity, etWhatsApp)
                val pos = etWhatsApp?.text?.length?:0
                etWhatsApp?.setSelection(pos)
            }
        }
    }

    /**
     * Hands the agency to the activity, which opens a search for it.
     */
    private fun onAgencyClicked(agencyItem: Agency) {
        (activity as StoryAdDetailActivity<*>).openSearchActivity(agencyItem)
    }


    private fun createDrag(xPos: Float) {
        (activity as StoryAdDetailActivity<*>).createFakeDrag(xPos)
    }

    private fun endDrag() {
        (activity as StoryAdDetailActivity<*>).endFakeDrag()
    }

    /**
     * The view model signals the end of a pager scroll; if a sideways drag paused playback, it
     * resumes here.
     */
    private fun observeScroll() {
        viewModel.scrollEnded.observe(viewLifecycleOwner) {
            if (isMoved) {
                isMoved = false
                storiesProgressView.resume()
            }
        }
    }

    /**
     * Same logic as the anonymous listener's onDown: during WhatsApp input it returns false and
     * records no press.
     */
    override fun onDown(event: MotionEvent): Boolean {
        if (isSwipeDisabled) isSwipeDisabled = false
        if (isResume && isWhatsAppEnabled) {
            (activity as StoryAdDetailActivity<*>).viewPager.isUserInputEnabled = false
            Utils.hideSoftKeyboard(requireView())
            isSwipeDisabled = true
            isMoved = false
            return false
        }
        pressTime = System.currentTimeMillis()
        lastValue = event.x
        lastValueY = event.y
        return true
    }

    /**
     * Holding a finger down pauses playback.
     */
    override fun onShowPress(event: MotionEvent) {
        storiesProgressView.pause()
    }

    override fun onSingleTapUp(event: MotionEvent): Boolean {
        return false
    }

    override fun onScroll(
        e1: MotionEvent?,
        event: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return false
    }

    override fun onLongPress(event: MotionEvent) {
    }

    /**
     * Only vertical flings longer than SWIPE_THRESHOLD and faster than SWIPE_VELOCITY_THRESHOLD
     * count. For example, deltaY 120 with velocity 800 is a swipe down. Sideways flings return
     * false.
     */
    override fun onFling(
        e1: MotionEvent?,
        event: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        val deltaX = event.x - e1!!.x
        val deltaY = event.y - e1.y

        if (abs(deltaX) < abs(deltaY)) {
            if (abs(deltaY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                if (deltaY > 0) {
                    // Swipe down
                    onSwipeDown()
                } else {
                    // Swipe up
                    onSwipeUp()
                }
                return true
            }
        }
        return false
    }

    /**
     * Restarts the current segment only when its image is loaded, no phone sheet is open and the
     * view model allows it. It then records the view, registers the keyboard listener again,
     * pushes stats and restores the lead buttons.
     */
    override fun onResume() {
        super.onResume()
        isResume = true
        if (isImageLoaded && !isPhoneUIVisible && viewModel.isShowProgressView.value == true)
            storiesProgressView.startStories(counter)

        insertStoryViewed()
        initLayoutChangeListener()
        pushStoryViewedStats()
        restoreLeadButtonsUI()
    }

    /**
     * Normally clears the current segment so it starts from zero on return. While the phone sheet
     * is open it only pauses, so dismissing the sheet can resume from the same point.
     */
    override fun onPause() {
        super.onPause()
        isResume = false
        if (!isPhoneUIVisible)
            storiesProgressView.clearCurrent()
        else
            storiesProgressView.pause()
    }

    /**
     * If the fragment left while the inline WhatsApp field had hidden the call button, the button
     * and the bottom info are shown again.
     */
    private fun restoreLeadButtonsUI() {
        if (adInfo.isShowWhatsAppLeadButton()) {
            if (etWhatsApp?.visibility == View.VISIBLE) {
                if (btnCall?.visibility == View.GONE) {
                    etWhatsApp?.clearFocus()
                    btnCall?.visibility = View.VISIBLE
                    updateBottomGroupUI(true)
                }
            }
        }
    }

    /**
     * Single-image stories are recorded as viewed on resume. For example, size 1 and counter 0
     * pass the check; longer stories are recorded when their last image loads.
     */
    private fun insertStoryViewed() {
        if (size == 1 && counter == size - 1) viewModel.addViewedPropertyInLocalDb(adInfo)
    }

    /**
     * Removing the old listener first stops listeners from piling up over repeated resumes. The
     * root view shrinking is read as the keyboard opening and growing as it closing, and either
     * change only matters while the WhatsApp field has focus.
     */
    private fun initLayoutChangeListener() {
        layoutChangeListener?.let { requireView().removeOnLayoutChangeListener(it) }
        layoutChangeListener = View.OnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
            val height = bottom - top
            val oldHeight = oldBottom - oldTop
            // Keyboard Opened
            if (height < oldHeight) {
                if (etWhatsApp != null && etWhatsApp!!.hasFocus()) {
                    btnCall?.visibility = View.GONE
                    // Widens the WhatsApp field as far as its layout allows while the keyboard is
                    // open.
                    etWhatsApp?.width = Int.MAX_VALUE
                    storiesProgressView.pause()
                    updateBottomGroupUI(false)
                }
            }
            // keyboard closed
            else if (height > oldHeight) {
                if (etWhatsApp != null && etWhatsApp!!.hasFocus()) {
                    // When the keyboard closes, WhatsApp mode ends, playback resumes and the call
                    // button returns.
                    isWhatsAppEnabled = false
                    storiesProgressView.resume()
                    etWhatsApp?.clearFocus()
                    btnCall?.visibility = View.VISIBLE
                    updateBottomGroupUI(false)
                }
            }
        }
        layoutChangeListener?.let { requireView().addOnLayoutChangeListener(it) }

    }

    /**
     * Does something only when isEnable is true. It then shows the info group, the bed and bath
     * counts when they are non-zero, the area, and the favourite button for other people's
     * stories.
     */
    private fun updateBottomGroupUI(isEnable: Boolean) {
        if (isEnable) {
            groupViews?.visibility = if (isEnable) View.VISIBLE else View.GONE
            tvBed?.visibility = if (adInfo.rooms != 0 && isEnable) View.VISIBLE else View.GONE
            tvBath?.visibility =
                if (adInfo.bathsCount != 0 && isEnable) View.VISIBLE else View.GONE
            tvArea?.visibility = if (isEnable) View.VISIBLE else View.GONE
            btnToggleFavourite.visibility = if(isMyStory) View.GONE else View.VISIBLE
        }
    }

    /**
     * Clears the progress bar and sets it up again the same way initUI does.
     */
    private fun initStoryView() {
        storiesProgressView.clear()
        storiesProgressView.setStoriesCount(size)
        storiesProgressView.setStoryDuration(getStoryTime(size))
        storiesProgressView.setStoriesListener(this)
    }

    /**
     * Shows or hides the views and leads icons and counters together.
     */
    private fun showHideViewsLeads(visibility: Int) {
        ivLeads?.visibility = visibility
        ivViews?.visibility = visibility
        tvStoryLeads?.visibility = visibility
        tvStoryView?.visibility = visibility
    }
    private fun closeStoryDetailView() {
        (activity as StoryAdDetailActivity<*>).onBackPressed()
    }

    /**
     * Must run before any code that reads the lateinit views. leadCount, tvLeadsCount and
     * tvStoryLeads all point at the same tvLeadsCount view, so the own-story leads text is written
     * there.
     */
    open fun initView(){
        leadCount = requireView().findViewById(R.id.tvLeadsCount)
        imageView = requireView().findViewById(R.id.iv_story)
        storiesProgressView = requireView().findViewById(R.id.pv_stories)
        clContent = requireView().findViewById(R.id.main_layout)
        btnClose = requireView().findViewById(R.id.iv_close_story)
        prevPhotoView = requireView().findViewById(R.id.prev_photo)
        nextPhotoView = requireView().findViewById(R.id.next_photo)
        ivAgencyPhoto = requireView().findViewById(R.id.iv_agency_photo)
        // Points the base class's progress bar at this layout's image loader.
        super.progressBar = requireView().findViewById(R.id.pb_img_loader)
        btnViewDetails = requireView().findViewById(R.id.btn_view_details)
        btnToggleFavourite = requireView().findViewById(R.id.btn_toggle_favourite)
        tvPrice = requireView().findViewById(R.id.tv_price)
        tvDescription = requireView().findViewById(R.id.tv_description)
        tvLeadsCount = leadCount
        tvLocation = requireView().findViewById(R.id.tv_location)
        tvArea = requireView().findViewById(R.id.tv_area)
        tvBed = requireView().findViewById(R.id.tv_bed)
        tvBath = requireView().findViewById(R.id.tv_bath)
        tvPurpose = requireView().findViewById(R.id.tv_purpose)
        tvAreaType = requireView().findViewById(R.id.tv_area_type)
        groupViews = requireView().findViewById(R.id.group_views)
        vwNoInternetConnection = requireView().findViewById(R.id.vw_no_internet_message)
        btnRetry = requireView().findViewById(R.id.btnRetry)
        ivDeleteMenu = requireView().findViewById(R.id.ic_delete_menu)
        groupMyPropertyItems =requireView().findViewById(R.id.groupMyPropertyItems)
        tvStoryView = requireView().findViewById(R.id.tvViews)
        tvStoryLeads = leadCount
        ivLeads = requireView().findViewById(R.id.storty_leads_icon)
        ivViews = requireView().findViewById(R.id.storty_views_icon)
        loader = requireView().findViewById(R.id.loader)

        // The overlay loader inside `loader`, which showProgress and hideProgress toggle.
        baseProgressBar = loader.findViewById(R.id.baseProgressbar)
    }

    /**
     * Loads the agency logo by its image id, center-cropped, with the placeholder used while
     * loading and on error, and only while a view exists.
     */
    private fun loadAgencyLogo() {
        if(view != null) {
            if (ivAgencyPhoto != null) {
                val url = ApiUtilsBase.getImageUrl(
                    Api7ImageSizeEnums.SIZE_600X450,
                    adInfo.agency.logo.id
                )
                val placeHolderId: Int = R.drawable.ic_agency_placeholder
                DataBindingAdapters.loadImageCenterCropped(
                    ivAgencyPhoto,
                    url,
                    placeHolderId,
                    placeHolderId,
                    0,
                    null
                )
            }
        }
    }

    /**
     * A view model event reporting no internet shows the retry message; every other event is left
     * to the base class.
     */
    override fun onObserve(
        event: ViewModelEventsEnum?,
        data: Any?
    ) {
        super.onObserve(event, data)
        when (event) {
            ViewModelEventsEnum.NO_INTERNET_CONNECTION -> {
                vwNoInternetConnection?.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    /**
     * The dark status bar uses dark-content mode off, so its icons stay light.
     */
    override fun isStatusBarContentLight(color: Int): Boolean {
        return false
    }

    override fun isToUseActivityContext(): Boolean {
        return true
    }





    /**
     * Smaller callback set used with GenericGestureListener, which forwards press, show-press and
     * vertical swipes to it.
     */
    interface OnGestureListener {
        fun onDown(event: MotionEvent): Boolean
        fun onShowPress()
        fun skip()
        fun reverse()
        fun onSwipeUp()
        fun onSwipeDown()
    }

    /**
     * Adapts GestureDetector callbacks to OnGestureListener. The listener's onDown result is
     * discarded and the detector receives the base class's result.
     */
    private class GenericGestureListener(val listener: OnGestureListener) : GestureDetector.SimpleOnGestureListener() {

        override fun onDown(event: MotionEvent): Boolean {
            listener.onDown(event)
            return super.onDown(event)
        }

        override fun onShowPress(event: MotionEvent) {
            listener.onShowPress()
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            return super.onSingleTapConfirmed(e)
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            return false
        }

        override fun onFling(
            e1: MotionEvent?,
            event: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            val deltaX = event.x - e1!!.x
            val deltaY = event.y - e1.y

            // A vertical fling past both thresholds is reported as a swipe up or down.
            if (abs(deltaX) < abs(deltaY)) {
                if (abs(deltaY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (deltaY > 0) {
                        // Swipe down
                        listener.onSwipeDown()
                        return true
                    } else {
                        // Swipe up
                        listener.onSwipeUp()
                        return true
                    }
                }
            } else {
                // A sideways fling past the thresholds is reported as handled but triggers no
                // callback.
                if (abs(deltaX) > abs(deltaY) && abs(deltaX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    return true
                }
            }
            return false
        }

    }

    /**
     * Hook for subclasses; the base pushes no view event.
     */
    protected open fun pushStoryViewEvent() {}

    /**
     * Binds the lead buttons to this fragment as click and sheet listener, gives them the ad
     * converted to PropertyInfo, and sets the WhatsApp button from the "enable_whatsapp_lead"
     * remote config flag.
     */
    protected open fun setLeadsButtonBinding(adInfo: AdInfo) {
        leadButtonsView?.apply {
            visibility = View.VISIBLE
            setLeadsViewListener(this@StoryAdDetailFragment)
            setBottomSheetListener(this@StoryAdDetailFragment)
            setStringResourceFormatter(viewModel.getStringResourceFormatter())
            setPropertyInfo(PropertyInfoParser.parseUIModelToPropertyInfo(adInfo, this@StoryAdDetailFragment.context, viewModel.preferenceHandler))
            updateButtonVisibilityOnStoryDetail(
                viewModel.firebaseRemoteConfig().getBoolean("enable_whatsapp_lead")
            )
        }
    }

    override fun onChatClick(propertyInfo: PropertyInfo?) {
    }

    /**
     * Marks the ad as contacted, then reports the call under the remarketing results page when the
     * view model says this is a remarketing campaign, or under search results otherwise.
     */
    override fun onPhoneClick(propertyInfo: PropertyInfo?) {
        viewModel.updatePropertyViewedStatusToContacted(viewModel.adInfo)
        val pageNamesEnum = if (viewModel.isRemarketingCampaign()) {
            PageNamesEnum.PAGE_REMARKETING_SEARCHRESULTS
        } else {
            PageNamesEnum.PAGE_SEARCH_RESULTS
        }

        propertyInfo?.let {
            onPhoneClicked(it, viewModel.propertySearchQueryModel, pageNamesEnum)
        }
    }

    protected open fun onPhoneClicked(
        propertyInfo: PropertyInfo,
        propertySearchQueryModel: PropertySearchQueryModel?,
        pageName: PageNamesEnum
    ) {
    }
    /**
     * Showing the number pauses playback and sets isPhoneUIVisible until onBottomSheetDismissed.
     * The phone metric is sent even when propertyInfo is null.
     */
    override fun onPhoneView(propertyInfo: PropertyInfo?) {
        val pageNamesEnum = PageNamesEnum.PAGE_SEARCH_RESULTS
        viewModel.trackPropertyInteractionForRecommendation(propertyInfo)
        propertyInfo?.let {
            onPhoneViewed(it, viewModel.propertySearchQueryModel, pageNamesEnum)
            storiesProgressView.pause()
            isPhoneUIVisible = true
        }
        viewModel.ingestMetrics(
            viewModel.adInfo,
            MetricEntityEnum.PHONE,
            MetricSourceEnum.DETAIL,
            DateUtils.getUTCDate(),
            null
        )
    }
    protected open fun onPhoneViewed(
        propertyInfo: PropertyInfo,
        propertySearchQueryModel: PropertySearchQueryModel?,
        pageName: PageNamesEnum
    ) {
    }

    /**
     * Sets isTransitionWhenResult on the activity before opening the email screen for the ad, with
     * the inquiry text built from propertyInfo.
     */
    override fun onEmailClick(propertyInfo: PropertyInfo?) {
        viewModel.adInfo?.let {
            onEmailView()
            (activity as StoryAdDetailActivity<*>).isTransitionWhenResult = true
            context?.let { ctx ->
                SendEmailActivity.open(
                    ctx,
                    propertyInfo,
                    viewModel.propertySearchQueryModel,
                    viewModel.userManager,
                    MetricSourceEnum.DETAIL.value,
                    propertyInfo?.getEmailInquiry(context, viewModel.getStringResourceFormatter()),
                    getSendEmailClassName(),
                    GADataLayerEnums.PROPERTY_DETAILS.value
                )
            }
        }
    }

    open fun onEmailView() {
    }

    protected open fun getSendEmailClassName(): Class<out SendEmailActivity<*>?>? {
        return SendEmailActivity::class.java
    }

    /**
     * Opens the SMS chooser with the ad's SMS numbers and prepared text. Its callbacks catch and
     * print exceptions from the hooks, so a failing hook does not break the flow, and the SMS
     * metric is sent immediately.
     */
    override fun onSMSClick(propertyInfo: PropertyInfo?) {
        val smsText: String? =
            propertyInfo?.getSMSText(
                context,
                false,
                viewModel.getStringResourceFormatter()
            )
        val dialogTitle = getString(R.string.STR_SMS_OPTIONS)
        val dialog_title = CommunicationHelper.getDialogTitleModel(
            dialogTitle,
            propertyInfo,
            viewModel.getStringResourceFormatter()
        )

        viewModel.communicationManager?.processSMS(
            context,
            viewModel.listingContactManager?.getNumbersForSMS(
                context,
                propertyInfo?.listingContactResponseModel
            ),
            smsText,
            dialog_title,
            object : SMSListener {
                override fun smsClickCallBackListener() {
                    try {
                        propertyInfo?.let { onSmsClicked(it, viewModel.propertySearchQueryModel) }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }

                override fun smsViewCallBackListener() {
                    try {
                        viewModel.updatePropertyViewedStatusToContacted(viewModel.adInfo)
                        propertyInfo?.let { onSmsViewed(it, viewModel.propertySearchQueryModel) }
                        viewModel.trackPropertyInteractionForRecommendation(propertyInfo)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            })
        viewModel.ingestMetrics(
            viewModel.adInfo,
            MetricEntityEnum.SMS,
            MetricSourceEnum.DETAIL,
            DateUtils.getUTCDate(),
            null
        )
    }

    protected open fun onSmsClicked(
        propertyInfo: PropertyInfo,
        propertySearchQueryModel: PropertySearchQueryModel?
    ) {
    }

    protected open fun onSmsViewed(
        propertyInfo: PropertyInfo,
        propertySearchQueryModel: PropertySearchQueryModel?
    ) {
    }

    /**
     * Sends the text typed in the inline WhatsApp field. When both the confirmation resource flag
     * and the remote flag are on, it waits for the metrics response to get a trace id before
     * opening WhatsApp; otherwise it opens WhatsApp straight away without waiting for a new trace
     * id.
     */
    override fun onSendWhatsAppClick(propertyInfo: PropertyInfo?) {
        if (propertyInfo != null) {
            storiesProgressView.pause()
            if (resources.getBoolean(R.bool.whatsapp_lead_confirmation) && viewModel.firebaseRemoteConfig().getBoolean("enable_whatsapp_lead"))
            {
                viewModel.updatePropertyViewedStatusToContacted(viewModel.adInfo)
                if(resources.getBoolean(R.bool.is_consistent_loader_enabled)) {
                    showProgress()
                }
                // The observer removes itself on its first emission, so each send reacts to one
                // response. The trace id is taken from the first object of a non-empty array.
                viewModel.ingestMetricsLiveData.observe(viewLifecycleOwner) { element: JsonElement? ->
                    viewModel.invalidateIngestMetricsLiveData(this)

                    hideProgress()
                    (element as? JsonArray)?.also { array ->
                        if (!array.isEmpty()) {
                            array.get(0).asJsonObject?.also { json ->
                                if (json.has("trace_id"))
                                    strTraceID = json.get("trace_id").asString
                            }
                        }
                    }
                    // Without a trace id, the text is built without one.
                    if(!TextUtils.isEmpty(strTraceID))
                        strTextBody = propertyInfo.getCustomSMSText(context, etWhatsApp?.text?.toString(), strTraceID)
                    else
                        strTextBody = propertyInfo.getCustomSMSText(context, etWhatsApp?.text?.toString())
                    viewModel.communicationManager?.initiateWhatsApp(
                        context,
                        viewModel.listingContactManager?.getWhatsAppNumber(viewModel.adInfo.listingContactResponseModel),
                        strTextBody
                    ){
                        try {
                            // Only after WhatsApp has been launched is the trace id stored on the
                            // ad and the click reported.
                            viewModel.adInfo.setTraceId(strTraceID)
                            onWhatsAppClick(propertyInfo, viewModel.propertySearchQueryModel,
                                PageNamesEnum.PAGE_SEARCH_RESULTS, strTraceID, etWhatsApp?.text.toString())
                            viewModel.trackPropertyInteractionForRecommendation(propertyInfo)
                        } catch (ex: java.lang.Exception) {
                            ex.printStackTrace()
                        }

                    }
                }
            }else{
                // This path reads the WhatsApp number from propertyInfo's contact model, while the
                // confirmation path reads it from the view model's adInfo.
                strTextBody = propertyInfo.getCustomSMSText(context,etWhatsApp?.text?.toString())
                viewModel.updatePropertyViewedStatusToContacted(viewModel.adInfo)
                viewModel.communicationManager?.initiateWhatsApp(
                    context,
                    viewModel.listingContactManager?.getWhatsAppNumber(propertyInfo.listingContactResponseModel),
                    strTextBody
                ){
                    try {
                        onWhatsAppClick(propertyInfo, viewModel.propertySearchQueryModel,
                            PageNamesEnum.PAGE_SEARCH_RESULTS,strTraceID,etWhatsApp?.text.toString())
                        viewModel.trackPropertyInteractionForRecommendation(propertyInfo)
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                    }
                }
            }
            // The WhatsApp metric is sent on both paths.
            viewModel.ingestMetrics(viewModel.adInfo, MetricEntityEnum.WHATSAPP, MetricSourceEnum.DETAIL, DateUtils.getUTCDate(), null)
        }
    }
    protected open fun onWhatsAppClick(
        propertyInfo: PropertyInfo,
        propertySearchQueryModel: PropertySearchQueryModel?,
        pageName: PageNamesEnum,
        traceId: String?,
        customText: String?
    ) {
    }

    override fun onWhatsappButtonClick(propertyInfo: PropertyInfo?) {
    }

    /**
     * Closing a lead bottom sheet resumes playback and lets onPause and onResume handle progress
     * normally again.
     */
    override fun onBottomSheetDismissed() {
        storiesProgressView.resume()
        isPhoneUIVisible = false
    }
    /**
     * Toggles the overlay loader found in initView.
     */
    override fun showProgress() {
        baseProgressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        baseProgressBar.visibility = View.GONE
    }

    /**
     * Swaps the favourite button background between the filled and outline selectors.
     */
    fun updateFavouritesUI(isFavourite: Boolean) {
        val favDrawable: Int = if (isFavourite) {
            R.drawable.bg_selector_ad_story_fav_red
        } else {
            R.drawable.bg_selector_ad_story_fav
        }
        btnToggleFavourite.background = resources.getDrawable(favDrawable)
    }

    open fun startLoginFlow(actionCode: Int, activity: Activity) {
    }

    open fun showFavoriteSnackBar() {
    }

    open fun showRemoveFavoriteSnackBar(propertyInfo: AdInfo, propertyId: String) {
    }

    protected open fun performPropertyFavoriteAction(isFavorite: Boolean?) {
        toggleFavorite(adInfo, isFavorite)
    }

    /**
     * Toggles the favourite for the story at `position` in the activity's list rather than this
     * fragment's ad, then refreshes the user state and resumes playback.
     */
    protected open fun performPropertyFavoriteAction(isFavoriteValue: Boolean?, position: Int) {
        val propertyObj = (activity as StoryAdDetailActivity<*>).storyArrayList[position]
        toggleFavorite(propertyObj as AdInfo, isFavoriteValue)
        viewModel.onUserStateChanged()
        storiesProgressView.resume()
    }

    /**
     * Calls the success hook on every emission of the toggle result. Exceptions from the hook are
     * swallowed by runCatching, and a null isFavorite is treated as a removal.
     */
    private fun toggleFavorite(propertyObj: AdInfo, isFavorite: Boolean?) {
        viewModel.toggleFavourite(propertyObj.externalID, isFavorite).observe(
            viewLifecycleOwner
        ) {
            runCatching {
                onFavoriteActionSuccess(propertyObj, viewModel.propertySearchQueryModel, isFavorite == true)
            }
        }
    }
    /**
     * Shows the added or removed snackbar only for a logged-in user.
     */
    open fun onFavoriteActionSuccess(
        propertyInfo: AdInfo,
        propertySearchQueryModel: PropertySearchQueryModel?,
        isFavorite: Boolean
    ) {
        if (isFavorite) {
            if(viewModel.userManager.userId != null){
                showFavoriteSnackBar()
            }

        } else {
            if (viewModel.userManager.userId != null) {
                showRemoveFavoriteSnackBar(propertyInfo, propertyInfo.externalID)
            }
        }
    }

    /**
     * Hook for subclasses to push view stats; called on every resume.
     */
    protected open fun pushStoryViewedStats() {}

    /**
     * Detail screen class passed to openPropertyDetailPage; subclasses may supply their own.
     */
    protected open fun getPropertyDetailClass() : Class<out PropertyDetailActivityRevision2<*>> {
        return PropertyDetailActivityRevision2::class.java
    }

}
