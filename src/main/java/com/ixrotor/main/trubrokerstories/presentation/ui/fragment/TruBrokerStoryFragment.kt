/*
 * Shows one agent's stories as a full-screen page: it fetches the stories through the view model,
 * builds one progress bar and one media item per story, and plays them in an ExoPlayer that the
 * parent StoriesDialogFragment hands over through startPlayback and takes back through
 * stopPlayback. Playback starts only once both the player and a successful story list are present,
 * whichever of the two arrives last. The player listener drives the progress bars, seen marks,
 * analytics and the step to the next story. Taps and swipes on the two side areas move between
 * stories or drag the parent dialog. Around the player it renders the agent header, a property or
 * project card, story metrics, lead buttons, report sheets and a mute state read from
 * StorySoundState.
 */
package com.ixrotor.main.trubrokerstories.presentation.ui.fragment

import android.widget.Toast
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import coil.load
import com.bayut.bayuteg.R
import com.bumptech.glide.Glide
import com.ixrotor.main.detail.ui.PropertyDetailActivityRevision3
import com.ixrotor.main.trubroker.TruBrokerActivity
import app.listing.model.AgentUiModel
import app.listing.model.StoryFilters
import app.listing.model.StoryMetricsUiModel
import app.listing.model.StoryUiModel
import app.listing.model.TruBrokerStoryUiModel
import com.ixrotor.main.trubrokerstories.presentation.ui.bottomsheet.ReportStoryBottomSheetDialog
import com.ixrotor.main.trubrokerstories.presentation.ui.bottomsheet.StoryReportedBottomSheetDialog
import com.ixrotor.main.trubrokerstories.presentation.ui.views.LeadsButtonsView
import com.ixrotor.main.trubrokerstories.presentation.viewmodel.TruBrokerStoriesViewModel2
import com.ixrotor.main.trubrokerstories.utils.ProfolioAppNavigator
import com.ixrotor.main.trubrokerstories.utils.StorySoundState
import com.ixrotor.main.trubrokerstories.utils.TruBrokerStoryActions
import com.ixrotor.main.trubrokerstories.utils.VideoPreloader
import com.ixrotor.main.utils.constant.AppConstants
import com.talrinia.browselisting.listing.ui.activity.FilterSearchActivityRevision1
import com.talrinia.browselisting.trubrokerstories.data.model.ProjectDetail
import com.talrinia.browselisting.trubrokerstories.data.model.PropertyDetail
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.RentalFrequencyEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.StringUtils
import com.talrinia.common.util.setSafeClickListener
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import media.MediaType
import java.util.Locale
import kotlin.math.abs

/**
 * Expects to be a child of StoriesDialogFragment, since several handlers hard-cast parentFragment
 * to it; storyLeadsClickListener must be assigned before onViewCreated because attachCollectors
 * reads it.
 */
class TruBrokerStoryFragment : BaseFragment<TruBrokerStoriesViewModel2, ViewDataBinding>() {

    /**
     * Views bound in initUi; all are lateinit, so touching one before onViewCreated throws.
     */
    private lateinit var llStoryProgressBars: LinearLayout
    private lateinit var pvStoryPlayer: PlayerView
    private lateinit var storyPreviewImage: ImageView
    private lateinit var ivCloseStory: ImageView
    private lateinit var ivToggleSound: ImageView
    private lateinit var vPreviousSection: View
    private lateinit var vNextSection: View
    private lateinit var ivAgentImage: ImageView
    private lateinit var tvAgentName: TextView
    private lateinit var tvAgencyName: TextView
    private lateinit var tvPostedAt: TextView
    private lateinit var ivReportStory: ImageView
    private lateinit var mcvListingInformation: MaterialCardView
    private lateinit var clProjectInformation: ConstraintLayout
    private lateinit var ivProjectImage: ImageView
    private lateinit var tvProjectName: TextView
    private lateinit var tvDeveloperName: TextView
    private lateinit var clPropertyInformation: ConstraintLayout
    private lateinit var ivPropertyImage: ImageView
    private lateinit var tvPropertyPrice: TextView
    private lateinit var tvFrequency: TextView
    private lateinit var tvPropertyLocation: TextView
    private lateinit var tvPropertyInformation: TextView
    private lateinit var llMetrics: LinearLayout
    private lateinit var tvMetricView: TextView
    private lateinit var tvMetricPropertySearch: TextView
    private lateinit var tvMetricProjectSearch: TextView
    private lateinit var tvMetricLead: TextView
    internal lateinit var leadsContainer: ViewGroup
    internal lateinit var leadsView: LeadsButtonsView
    private lateinit var pbLoader: ProgressBar
    private lateinit var ivRefresh: ImageView
    private lateinit var cpiLoader: CircularProgressIndicator
    private lateinit var storyErrorView: FrameLayout
    private lateinit var storyErrorBottomView: ConstraintLayout

    /**
     * Not created here: initPlayer sets it from the dialog's shared ExoPlayer and releaseAndReset
     * sets it back to null, so it is null whenever this page does not hold the player, and every
     * use goes through a safe call.
     */
    internal var player: ExoPlayer? = null

    /**
     * Must be set before the view is created; attachCollectors calls addObservers on it, and
     * reading an unassigned lateinit throws.
     */
    lateinit var storyLeadsClickListener: TruBrokerStoryActions

    /**
     * The coroutine that fills the current progress bar; each start cancels the previous one, so
     * only one bar moves at a time.
     */
    private var progressJob: Job? = null

    /**
     * Added to the shared player only while this page holds it (initPlayer adds it, stopPlayback
     * removes it), so every callback refers to this page's stories.
     */
    private val exoPlayerCallBackListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            // READY hides the loader and the still preview. The impression is logged on every
            // READY, but the view-story event is sent once per dialog, guarded by a flag kept on
            // the parent.
            if (playbackState == Player.STATE_READY) {
                cpiLoader.isVisible = false
                storyPreviewImage.isVisible = false
                viewModel.logStoryImpressionEvent()
                val storyFragment = parentFragment as? StoriesDialogFragment
                if (storyFragment?.isViewStoryEventTriggered() == false) {
                    viewModel.logViewStoryEvent()
                }
                storyFragment?.setViewStoryEventTrigger()
            }
            // With repeat off, ENDED follows the end of the current item; playNextStory then seeks
            // onward or hands over to the next agent.
            if (playbackState == Player.STATE_ENDED) {
                playNextStory()
            }
        }

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            mediaItem?.mediaId?.let {
                viewModel.markStoryAsSeen(it)
            }
            super.onMediaItemTransition(mediaItem, reason)
            // setMediaItems reports a PLAYLIST_CHANGED transition, and startStoryPlayback has
            // already set the index for that case, so only seeks and automatic advances store the
            // new index and restart the progress bar.
            if (reason != Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED) {
                viewModel.setCurrentStoryIndex(player?.currentMediaItemIndex ?: viewModel.currentStoryIndex)
                startStoryProgressUpdater()
                player?.seekTo(C.TIME_UNSET)
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            // The updater loop also exits once isPlaying turns false; cancelling it here as well
            // leaves the bar frozen at its current fill while paused.
            if (isPlaying) {
                startStoryProgressUpdater()
                player?.currentMediaItem?.mediaId?.let {
                    viewModel.markStoryAsSeen(it)

                    (parentFragment as? StoriesDialogFragment)?.logStoryImpression(
                        viewModel.agentInfo.value, viewModel.currentStory.value
                    )
                }
            } else {
                stopStoryProgressUpdater()
            }
        }
    }

    /**
     * Created on first access. The report button pauses the player before showing it, and
     * dismissing the sheet resumes playback.
     */
    private val reportStoryBottomSheet by lazy {
        ReportStoryBottomSheetDialog(requireContext()).apply {
            setNameEmail(viewModel.getLoggedInUserName(), viewModel.getLoggedInUserEmail())
            reportStoryClickListener = ReportSubmitHandler(this@TruBrokerStoryFragment, this)
            storyProblemSelectionClickListener = ReportTypeHandler(this@TruBrokerStoryFragment)
            onBottomSheetDismissListener = {
                player?.play()
            }
        }
    }

    /**
     * Shown after a report result; dismissing it closes the whole stories dialog rather than
     * resuming the story.
     */
    private val storyReportedBottomSheet by lazy {
        StoryReportedBottomSheetDialog(requireContext()).apply {
            onBottomSheetDismissListener = {
                (parentFragment as? StoriesDialogFragment)?.animateDown()
            }
        }
    }

    /**
     * Spins the refresh icon once a second until stopLoaderAnimation cancels it; the refresh
     * button starts it and every agentStories emission stops it.
     */
    private val rotateAnimator by lazy {
        ObjectAnimator.ofFloat(ivRefresh, View.ROTATION, 0f, 360f).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
            interpolator = LinearInterpolator()
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_tru_broker_story
    }

    override fun getViewModel(): Class<TruBrokerStoriesViewModel2> {
        return TruBrokerStoriesViewModel2::class.java
    }

    /**
     * Copies the arguments written by newInstance into the view model before any view exists, so
     * fetchAgentStories in onViewCreated already has the agent id, filters and caller. A missing
     * agent id becomes an empty string, and missing parcelables become null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.agentExternalId = arguments?.getString(AGENT_EXTERNAL_ID).orEmpty()
        viewModel.storyFilters = arguments?.getParcelable(STORY_FILTERS)
        viewModel.setAgentInfo(arguments?.getParcelable(AGENT_INFO))
        viewModel.storiesCaller = arguments?.getString(STORIES_CALLER)
    }

    override fun onPause() {
        super.onPause()
        // Playback pauses with the fragment; onResume resumes it.
        player?.pause()
    }

    /**
     * Reading isShowing creates both lazy sheets on the first resume. Playback resumes only when
     * neither sheet is open, so returning to the app does not play behind a report dialog.
     */
    override fun onResume() {
        super.onResume()
        if (!reportStoryBottomSheet.isShowing && !storyReportedBottomSheet.isShowing) {
            player?.play()
        }
    }

    override fun onStop() {
        super.onStop()
        player?.pause()
    }

    /**
     * Order matters: initUi must assign the lateinit views before attachCollectors starts
     * collectors that write to them, and setupSwipeToDismiss then takes over touch handling on the
     * two side areas whose click listeners initUi set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Routes inset changes to the private overload below.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
            onViewCreated(v, windowInsets)
        }

        initUi(view)
        attachCollectors()
        setupSwipeToDismiss(vPreviousSection)
        setupSwipeToDismiss(vNextSection)
        viewModel.fetchAgentStories()
    }

    /**
     * Pads the root by the system-bar top and bottom insets while keeping its horizontal padding,
     * and returns the insets unconsumed so child views still receive them.
     */
    private fun onViewCreated(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        view.setPadding(
            view.paddingLeft,
            windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).top,
            view.paddingRight,
            windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        )
        return windowInsets
    }

    /**
     * Binds every view and wires the click handlers. Clicks on the two side areas reach
     * playPreviousStory and playNextStory only through performClick in the touch listener that is
     * set afterwards.
     */
    private fun initUi(view: View) {
        llStoryProgressBars = view.findViewById(R.id.ll_story_progress_bars)
        pvStoryPlayer = view.findViewById(R.id.pv_story_player)
        storyPreviewImage = view.findViewById(R.id.storyPreviewImage)
        ivCloseStory = view.findViewById(R.id.iv_close_story)
        ivCloseStory.setSafeClickListener {
            // A hard cast: this fragment has to sit inside StoriesDialogFragment.
            val storyFragment = parentFragment as StoriesDialogFragment
            storyFragment.animateDown()
        }
        ivToggleSound = view.findViewById(R.id.iv_toggle_sound)
        ivToggleSound.setSafeClickListener {
            toggleSound()
        }
        vPreviousSection = view.findViewById(R.id.v_previous_section)
        vPreviousSection.setSafeClickListener {
            playPreviousStory()
        }
        vNextSection = view.findViewById(R.id.v_next_section)
        vNextSection.setSafeClickListener {
            playNextStory()
        }
        ivAgentImage = view.findViewById(R.id.iv_agent_image)
        ivAgentImage.setSafeClickListener {
            navigateToAgentDetail(viewModel.agentExternalId, "avatar")
        }
        tvAgentName = view.findViewById(R.id.tv_agent_name)
        tvAgentName.setSafeClickListener {
            navigateToAgentDetail(viewModel.agentExternalId, "agent_name")
        }
        tvAgencyName = view.findViewById(R.id.tv_agency_name)
        tvPostedAt = view.findViewById(R.id.tv_posted_at)
        ivReportStory = view.findViewById(R.id.iv_report_story)
        ivReportStory.setSafeClickListener {
            viewModel.logTruBrokerStoryReportIntentEvent()
            player?.pause()
            reportStoryBottomSheet.show()
        }
        mcvListingInformation = view.findViewById(R.id.mcv_listing_information)
        clProjectInformation = view.findViewById(R.id.cl_project_information)
        clProjectInformation.setSafeClickListener {
            navigateToProjectDetail()
        }
        ivProjectImage = view.findViewById(R.id.iv_project_image)
        tvProjectName = view.findViewById(R.id.tv_project_name)
        tvDeveloperName = view.findViewById(R.id.tv_developer_name)
        clPropertyInformation = view.findViewById(R.id.cl_property_information)
        clPropertyInformation.setSafeClickListener {
            // The story is looked up by the id of the item the player is on, not by
            // viewModel.currentStory; with no player held, the lookup uses an empty id, and
            // navigateToPropertyDetail returns early on a null external id.
            val storyId = player?.currentMediaItem?.mediaId.orEmpty()
            val story = viewModel.getStory(storyId)
            val propertyExternalId = story?.propertyDetails?.externalId
            navigateToPropertyDetail(propertyExternalId)
        }
        ivPropertyImage = view.findViewById(R.id.iv_property_image)
        tvPropertyPrice = view.findViewById(R.id.tv_property_price)
        tvFrequency = view.findViewById(R.id.tv_frequency)
        tvPropertyLocation = view.findViewById(R.id.tv_property_location)
        tvPropertyInformation = view.findViewById(R.id.tv_property_information)
        llMetrics = view.findViewById(R.id.ll_metrics)
        llMetrics.setSafeClickListener {
            ProfolioAppNavigator.handleProfolioAppNavigation(requireContext(), true)
        }
        tvMetricView = view.findViewById(R.id.tv_metric_view)
        tvMetricPropertySearch = view.findViewById(R.id.tv_metric_property_search)
        tvMetricProjectSearch = view.findViewById(R.id.tv_metric_project_search)
        tvMetricLead = view.findViewById(R.id.tv_metric_lead)
        leadsContainer = view.findViewById(R.id.leads_container)
        leadsView = LeadsButtonsView(leadsContainer)
        pbLoader = view.findViewById(R.id.pb_loader)
        ivRefresh = view.findViewById(R.id.iv_refresh)
        // Asks the parent to refetch every page; the spinner stops at the next emission of
        // agentStories.
        ivRefresh.setSafeClickListener {
            (parentFragment as? StoriesDialogFragment)?.refreshAllStories()
            startLoaderAnimation()
        }
        cpiLoader = view.findViewById(R.id.cpi_loader)
        storyErrorView = view.findViewById(R.id.storyErrorView)
        storyErrorBottomView = view.findViewById(R.id.storyErrorBottomView)
        // Hides only the offline banner; the full error view stays until a load succeeds.
        storyErrorBottomView.findViewById<View>(R.id.tvStoryErrorDismiss).setSafeClickListener {
            storyErrorBottomView.isVisible = false
        }
    }

    /**
     * Collectors run only while the view is at least STARTED and are relaunched on each start, so
     * flows that hold a current value deliver it again after the app returns; the guards in
     * startStoryPlayback keep that repeat from reloading the player.
     */
    private fun attachCollectors() {
        storyLeadsClickListener.addObservers(requireContext(), viewLifecycleOwner)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.agentStories.collect { result ->
                        stopLoaderAnimation()
                        // Any error shows the full error view, and the bottom banner appears only
                        // for a missing connection. For example, a server error shows the error
                        // view without the banner.
                        if (result is ApiError) {
                            storyErrorBottomView.isVisible = result.error == ErrorResponseEnum.NO_INTERNET_CONNECTION
                            storyErrorView.isVisible = true
                        }
                        // A loaded list feeds three steps: caching media ahead of playback,
                        // requesting metrics for all stories, and starting playback if this page
                        // already holds the player.
                        if (result is ApiSuccess<*>) {
                            val stories = (result.data as TruBrokerStoryUiModel).stories
                            storyErrorView.isVisible = false
                            preloadStories(stories)
                            fetchStoryMetrics(stories)
                            startStoryPlayback(stories)
                        }
                    }
                }
                launch {
                    viewModel.agentInfo.collect { agent ->
                        agent?.let { mapAgentDetails(it) }
                    }
                }
                launch {
                    viewModel.currentStory.collect { story ->
                        StoryChangeContinuation(this@TruBrokerStoryFragment)(story)
                    }
                }
                launch {
                    viewModel.reportStory.collect { response ->
                        when (response) {
                            is ApiError -> {
                                reportStoryBottomSheet.dismissBottomSheet()
                                if (response.code == 400) {
                                    storyReportedBottomSheet.show()
                                } else {
                                    Toast.makeText(requireContext(), response.message, Toast.LENGTH_SHORT).show()
                                    player?.pause()
                                }
                                viewModel.resetReportStoryFlow()
                            }
                            is ApiSuccess -> {
                                reportStoryBottomSheet.dismissBottomSheet()
                                storyReportedBottomSheet.show()
                                viewModel.resetReportStoryFlow()
                            }
                            else -> {}
                        }
                    }
                }
                launch {
                    viewModel.storyMetrics.collect { metrics ->
                        metrics?.let { updateCurrentStoryMetrics(it) }
                    }
                }
                launch {
                    // The mute state lives outside this fragment, so a toggle on any page updates
                    // the icon and volume of every page that is collecting it.
                    StorySoundState.isMute.collect { isMuted ->
                        setSoundIcon(isMuted)
                        setPlayerVolume(isMuted)
                    }
                }
            }
        }
    }

    /**
     * Passes every story's media URL to VideoPreloader in the view's lifecycle scope.
     */
    private fun preloadStories(stories: List<StoryUiModel>) {
        VideoPreloader.preloadVideos(
            viewLifecycleOwner.lifecycleScope, requireContext(), stories.map { it.mediaUrl })
    }

    /**
     * Takes the player only once, and a second call while one is held does nothing. playWhenReady
     * stays false until media is set. If the stories have already loaded, playback starts here;
     * otherwise the agentStories collector starts it when they arrive.
     */
    private fun initPlayer(exoPlayer: ExoPlayer) {
        if (player != null) return
        player = exoPlayer
        pvStoryPlayer.player = player
        player?.playWhenReady = false
        player?.repeatMode = Player.REPEAT_MODE_OFF

        player?.addListener(exoPlayerCallBackListener)

        if (viewModel.agentStories.value !is ApiSuccess<*>) return

        @Suppress("UNCHECKED_CAST")
        val stories = (viewModel.agentStories.value as ApiSuccess<TruBrokerStoryUiModel>).data.stories
        startStoryPlayback(stories)
    }

    /**
     * Public entry through which this page receives the shared player.
     */
    fun startPlayback(exoPlayer: ExoPlayer) {
        initPlayer(exoPlayer)
    }

    /**
     * Stops the player and drops its items, then detaches it from both the view and this fragment.
     */
    private fun releaseAndReset() {
        player?.stop()
        // The player is the dialog's, shared by every page and released with its view; a page
        // only empties it, so the next page that takes it loads its own stories.
        player?.clearMediaItems()
        if (::pvStoryPlayer.isInitialized) {
            pvStoryPlayer.player = null
        }
        player = null
    }

    /**
     * Shows a still of the current story before letting go, so the page keeps a picture instead of
     * an empty player view. The listener is removed first, so the stop and clear in
     * releaseAndReset do not reach this page's callbacks.
     */
    fun stopPlayback() {
        if (viewModel.agentStories.value is ApiSuccess<*>) {
            @Suppress("UNCHECKED_CAST")
            val stories = (viewModel.agentStories.value as ApiSuccess<TruBrokerStoryUiModel>).data.stories
            val story = stories[viewModel.currentStoryIndex]
            loadStoryPreviewImage(story.mediaUrl, story.mediaTypeEnum)
        }
        player?.removeListener(exoPlayerCallBackListener)
        releaseAndReset()
    }

    /**
     * Refetches only when the last result is not a success, so a page that has loaded keeps its
     * list.
     */
    fun refreshStories() {
        if (viewModel.agentStories.value !is ApiSuccess<*>) {
            viewModel.fetchAgentStories()
        }
    }

    /**
     * A mediaIndex of -1 means no requested position. For example, a mediaIndex of 3 sets index 3,
     * while -1 with a current index of 1 leaves the index at 1.
     */
    private fun setCurrentStoryToPlayIndex() {
        viewModel.setCurrentStoryIndex(viewModel.mediaIndex.takeUnless { it == -1 }
            ?: viewModel.currentStoryIndex)
    }

    /**
     * Runs from both the story collector and initPlayer. It sets the start index every time, but
     * it loads media only when a player is held and that player is still empty, so a repeated
     * emission does not restart the stories.
     */
    private fun startStoryPlayback(stories: List<StoryUiModel>) {
        setCurrentStoryToPlayIndex()

        val player = this.player ?: return
        if (player.mediaItemCount > 0) return

        createStoryProgressBars(stories)

        // Each item's media id is the story's external id, which also tags its progress bar and is
        // what markStoryAsSeen and the progress updater look up. Photos have no length of their
        // own, so each one is given a display time of 5000 ms.
        val mediaItems = stories.map { item ->
            MediaItem.Builder()
                .setMediaId(item.externalId)
                .setUri(item.mediaUrl)
                .apply {
                    if (item.mediaTypeEnum == MediaType.PHOTO) {
                        setImageDurationMs(PHOTO_STORY_DURATION_MS)
                    }
                }.build()
        }

        player.setMediaItems(mediaItems)
        // Starts at the stored story index with no explicit position, then plays as soon as
        // preparation completes.
        player.seekTo(viewModel.currentStoryIndex, C.TIME_UNSET)
        player.prepare()
        player.playWhenReady = true
    }

    /**
     * Fills the current bar before leaving, so skipped stories read as complete. The next story's
     * preview is shown at once and hidden again on READY. The stored index is not changed here;
     * onMediaItemTransition updates it after the seek.
     */
    private fun playNextStory() {
        completeCurrentStory()

        if (player?.hasNextMediaItem() == true) {
            @Suppress("UNCHECKED_CAST")
            val stories = (viewModel.agentStories.value as ApiSuccess<TruBrokerStoryUiModel>).data.stories
            val nextStory = stories[viewModel.currentStoryIndex.inc()]
            loadStoryPreviewImage(nextStory.mediaUrl, nextStory.mediaTypeEnum)

            player?.seekTo(viewModel.currentStoryIndex.inc(), C.TIME_UNSET)

        } else {
            // On the last story, move on to the next agent's stories or close
            val storyFragment = parentFragment as StoriesDialogFragment
            // When the parent returns false, there is no next agent to move to, and the dialog
            // closes.
            if (!storyFragment.playNextAgentStories()) {
                storyFragment.animateDown()
            }
        }
    }

    /**
     * Mirrors playNextStory but empties the current bar instead of filling it. On the first story,
     * when the parent returns false for playPreviousAgentStories, the same story restarts at
     * currentStoryIndex.
     */
    private fun playPreviousStory() {
        resetCurrentStory()

        if (player?.hasPreviousMediaItem() == true) {
            @Suppress("UNCHECKED_CAST")
            val stories = (viewModel.agentStories.value as ApiSuccess<TruBrokerStoryUiModel>).data.stories
            val prevStory = stories[viewModel.currentStoryIndex.dec()]
            loadStoryPreviewImage(prevStory.mediaUrl, prevStory.mediaTypeEnum)

            player?.seekTo(viewModel.currentStoryIndex.dec(), C.TIME_UNSET)

        } else {
            // On the first story, move back to the previous agent's stories or restart this one
            val storyFragment = parentFragment as StoriesDialogFragment
            if (!storyFragment.playPreviousAgentStories()) {
                player?.seekTo(viewModel.currentStoryIndex, C.TIME_UNSET)
            }
        }
    }

    private fun toggleSound() {
        StorySoundState.isMute.update { !it }
    }

    /**
     * Finds the bar by its child position, which matches the story index because
     * createStoryProgressBars adds one bar per story in list order. An index out of range gives
     * null, and nothing is changed.
     */
    private fun completeCurrentStory() {
        progressJob?.cancel()
        val progressBar = llStoryProgressBars.getChildAt(viewModel.currentStoryIndex) as? ProgressBar

        progressBar?.progress = MAX_PROGRESS
    }

    private fun resetCurrentStory() {
        progressJob?.cancel()
        val progressBar = llStoryProgressBars.getChildAt(viewModel.currentStoryIndex) as? ProgressBar

        progressBar?.progress = MIN_PROGRESS
    }

    /**
     * Finds the bar by the current media id rather than by index and resets it to empty. Every 50
     * ms it then sets the bar to position divided by duration, times the bar's max. For example,
     * 2500 ms into a 5000 ms photo fills half the bar. The loop stops when the player is released,
     * the job is cancelled or playback pauses.
     */
    private fun startStoryProgressUpdater() {
        progressJob?.cancel()
        progressJob = viewLifecycleOwner.lifecycleScope.launch {
            val progressBar =
                llStoryProgressBars.findViewWithTag<ProgressBar?>(player?.currentMediaItem?.mediaId)?.apply {
                    progress = MIN_PROGRESS
                } ?: return@launch

            while (player != null && isActive && player!!.isPlaying) {
                val position = player!!.currentPosition
                // Fall back to 1 while the duration is not known yet
                val duration = player!!.duration.takeIf { it > 0L } ?: 1L
                progressBar.progress =
                    ((position.toFloat() / duration.toFloat()) * progressBar.max).toInt()
                delay(STORY_PROGRESS_UPDATE_INTERVAL_DELAY)
            }
        }
    }

    private fun stopStoryProgressUpdater() {
        progressJob?.cancel()
    }

    internal fun setSoundIcon(isMuted: Boolean) {
        ivToggleSound.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                if (isMuted) R.drawable.ic_sound_off else R.drawable.ic_sound_on
            )
        )
    }

    internal fun toggleSoundIconVisibility(isVisible: Boolean) {
        ivToggleSound.isVisible = isVisible
    }

    /**
     * A volume of 0 mutes and 1 plays at full level. The call has no effect while this page holds
     * no player.
     */
    internal fun setPlayerVolume(isMuted: Boolean) {
        player?.volume = if (isMuted) MIN_VOLUME else MAX_VOLUME
    }

    /**
     * Takes over all touch events on a side area. A short, still tap becomes a click, a mainly
     * downward drag moves the parent dialog, and release either dismisses the dialog or springs it
     * back. Any touch pauses playback and release resumes it.
     */
    private fun setupSwipeToDismiss(view: View) {
        view.setOnTouchListener(object : View.OnTouchListener {
            private val swipeDismissThreshold = 150f  // Minimum swipe distance to trigger dismiss
            private val swipeDirectionThreshold = 100f  // Minimum swipe distance before checking direction

            private var downY: Float = 0f
            private var downX: Float = 0f
            private var isClick: Boolean = false

            private var downTime = 0L

            // Returns true for every event, so the view's own click handling never sees them; taps
            // are delivered only through performClick.
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        player?.pause()
                        downY = event.rawY
                        downX = event.rawX
                        isClick = true
                        downTime = System.currentTimeMillis()
                    }

                    MotionEvent.ACTION_MOVE -> {
                        player?.pause()
                        val dY = event.rawY - downY
                        val dX = abs(event.rawX - downX)

                        // If the user moves more than a small threshold, it's not a click
                        if (abs(dY) > 10 || abs(dX) > 10) {
                            isClick = false
                        }

                        // Follow the finger only for a mainly downward swipe
                        if (dY > swipeDirectionThreshold && dY > dX) {
                            (parentFragment as? StoriesDialogFragment)?.translateY(dY)
                        }
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        player?.play()
                        // A tap must stay within 10 px and last under 250 ms. For example, a still
                        // 300 ms press is not a click; its dY is near 0, so the dialog springs
                        // back.
                        if (isClick && System.currentTimeMillis() - downTime < 250) {
                            // It's a click, so handle it as a tap, not a swipe
                            v.performClick()
                        } else {
                            val dY = event.rawY - downY

                            // Trigger dismiss if the swipe exceeds the threshold
                            if (dY > swipeDismissThreshold) {
                                (parentFragment as? StoriesDialogFragment)?.animateDown()
                            } else {
                                (parentFragment as? StoriesDialogFragment)?.animateUp()
                            }
                        }
                    }
                }
                return true
            }
        })
    }

    /**
     * Shows a still in place of the player during a switch. For video, Glide decodes the frame at
     * time 0, which is the first frame, and photos load as they are. READY in the player listener
     * hides the still again.
     */
    private fun loadStoryPreviewImage(url: String, mediaType: MediaType) {
        storyPreviewImage.visibility = View.VISIBLE

        if (mediaType == MediaType.VIDEO) {
            Glide.with(requireContext())
                .load(url)
                .frame(STORY_PREVIEW_FRAME_TIME)
                .placeholder(null as Drawable?)
                .error(null as Drawable?)
                .into(storyPreviewImage)
        } else {
            Glide.with(requireContext())
                .load(url)
                .placeholder(null as Drawable?)
                .error(null as Drawable?)
                .into(storyPreviewImage)
        }
    }

    /**
     * Rebinds the agency click on every call, so the handler always carries the latest agent's
     * agency id.
     */
    internal fun mapAgentDetails(agent: AgentUiModel) {
        ivAgentImage.load(agent.profileImage)
        tvAgentName.text = agent.name
        tvAgencyName.text = agent.agencyName
        tvAgencyName.setSafeClickListener {
            navigateToAgencyDetail(agent.agencyExternalId)
        }
    }

    internal fun updatePostedAt(story: StoryUiModel) {
        tvPostedAt.text = formatTimeAgo(story.publishedAt)
    }

    /**
     * Treats publishedAt as epoch seconds and converts it to local time before the shared
     * formatting.
     */
    private fun formatTimeAgo(timestamp: Long): String {
        val publishedAt = Instant.fromEpochSeconds(timestamp)
        return formatTimeAgo(
            publishedAt.toLocalDateTime(TimeZone.currentSystemDefault()),
            TimeZone.currentSystemDefault()
        )
    }

    /**
     * Buckets elapsed time into minutes, hours or one day. For example, 150 s gives 2 minutes with
     * the plural string, and 5400 s gives 1 hour with the singular string. Anything from 86400 s
     * up, including longer spans capped to that value, gives the day text. Under 60 s the minute
     * count is 0, and the plural string is used with 0.
     */
    private fun formatTimeAgo(
        dateTime: LocalDateTime,
        timeZone: TimeZone = TimeZone.currentSystemDefault(),
    ): String {
        // Now is taken to local time and back in the same zone, so both sides of the subtraction
        // are built the same way.
        val now = Clock.System.now().toLocalDateTime(timeZone).toInstant(timeZone)
        // Elapsed seconds, capped at one day
        val elapsedSeconds = (now - dateTime.toInstant(timeZone)).inWholeSeconds.coerceAtMost(86400L)

        val agoText: String = if (elapsedSeconds < 3600L) {
            val minutes = elapsedSeconds / 60
            if (minutes == 1L) {
                getString(R.string.minute_ago)
            } else {
                getString(R.string.minutes_ago, minutes.toString())
            }
        } else if (elapsedSeconds < 86400L) {
            val hours = elapsedSeconds / 3600
            if (hours == 1L) {
                getString(R.string.hour_ago)
            } else {
                getString(R.string.hours_ago, hours.toString())
            }
        } else {
            getString(R.string.day_ago)
        }
        return agoText
    }

    /**
     * Property and project stories require agentInfo and the matching detail object to be set. On
     * those stories the report icon is hidden when isItMe is true for the agent, and it is always
     * hidden for stories of neither type.
     */
    internal fun updateListingInformation(story: StoryUiModel) {
        if (story.isPropertyStory) {
            ivReportStory.isGone = viewModel.isItMe(viewModel.agentInfo.value!!.externalId)

            updatePropertyInformation(story.propertyDetails!!)

        } else if (story.isProjectStory) {
            ivReportStory.isGone = viewModel.isItMe(viewModel.agentInfo.value!!.externalId)

            updateProjectInformation(story.projectDetails!!)

        } else {
            ivReportStory.isGone = true
            mcvListingInformation.isVisible = false
        }
    }

    /**
     * Metrics are keyed by the story's id, not its external id. If the current story is unset or
     * has no entry, the metrics row keeps its earlier state. For example, 120, 30 and 50 across
     * the three lead counts show a lead total of 200.
     */
    internal fun updateCurrentStoryMetrics(metrics: StoryMetricsUiModel) {
        val story = viewModel.currentStory.value ?: return

        val storyMetrics = metrics.metrics[story.id] ?: return

        llMetrics.isVisible = true

        tvMetricView.text =
            StringUtils.formatNumberToMillionBillion(requireContext(), storyMetrics.viewCount, 0, Locale.US)

        // Both search counters get the same number, and only the one matching the story type is
        // visible.
        tvMetricPropertySearch.isVisible = story.isPropertyStory
        tvMetricProjectSearch.isVisible = story.isProjectStory

        val searchCount =
            StringUtils.formatNumberToMillionBillion(requireContext(), storyMetrics.searchCount, 0, Locale.US)

        tvMetricProjectSearch.text = searchCount
        tvMetricPropertySearch.text = searchCount

        tvMetricLead.text = StringUtils.formatNumberToMillionBillion(
            requireContext(),
            (storyMetrics.phoneViewCount + storyMetrics.emailLeadCount + storyMetrics.whatsappViewCount),
            0,
            Locale.US,
        )
    }

    /**
     * Shows the property half of the card and hides the project half. The price falls back to the
     * contact-for-price string when hidePrice is set. The frequency stays empty for sale listings;
     * otherwise it is the string resource of the rent frequency key.
     */
    private fun updatePropertyInformation(propertyDetail: PropertyDetail) {
        mcvListingInformation.isVisible = true
        clPropertyInformation.isVisible = true
        clProjectInformation.isVisible = false

        ivPropertyImage.load(viewModel.getPropertyImageUrl(propertyDetail))

        tvPropertyPrice.text = if (propertyDetail.hidePrice) {
            getString(com.talrinia.pm.R.string.STR_CONTACT_FOR_PRICE)
        } else {
            viewModel.getPropertyPrice(propertyDetail)
        }

        tvFrequency.text = if (propertyDetail.purpose == PurposeEnum.for_sale.slug) {
            ""
        } else {
            getString(
                RentalFrequencyEnum.getEnumFromKey(
                    propertyDetail.rentFrequency
                ).value
            )
        }

        tvPropertyLocation.text = getString(
            R.string.property_types_in_location,
            viewModel.getPropertyType(propertyDetail.propertyTypeId.toInt()),
            viewModel.getPropertyLocation(propertyDetail)
        )

        tvPropertyInformation.text =
            viewModel.getPropertyInformation(requireContext(), propertyDetail)
    }

    /**
     * Shows the project half of the card and hides the property half.
     */
    private fun updateProjectInformation(projectDetail: ProjectDetail) {
        mcvListingInformation.isVisible = true
        clPropertyInformation.isVisible = false
        clProjectInformation.isVisible = true

        ivProjectImage.load(viewModel.getProjectImageUrl(projectDetail))

        tvProjectName.text = viewModel.getProjectName(projectDetail)
        tvDeveloperName.text = viewModel.getDeveloperName(requireContext(), projectDetail)
    }

    /**
     * Logs the profile click with its source before opening the agent screen. The current story's
     * external id is passed as both the story id and the story external id.
     */
    private fun navigateToAgentDetail(agentExternalId: String?, source: String) {
        viewModel.logTruBrokerStoryAgentProfileClickEvent(source = source)
        TruBrokerActivity.openAgentDetail(
            context = requireContext(),
            agentExternalId = agentExternalId,
            flowType = "trubroker_story",
            storyId = viewModel.currentStory.value?.externalId,
            storyExternalId = viewModel.currentStory.value?.externalId,
        )
    }

    private fun navigateToAgencyDetail(agencyExternalId: String?) {
        TruBrokerActivity.openAgencyDetail(
            context = requireContext(),
            agencyExternalId = agencyExternalId,
            flowType = "trubroker_story",
            storyId = viewModel.currentStory.value?.externalId,
        )
    }

    /**
     * Does nothing when the current story has no project details. Otherwise it opens search
     * results for sale in the project's location, with every completion status and the property
     * type whose typeId is 1; first throws if AppConstants has no such entry.
     */
    private fun navigateToProjectDetail() {
        val project = viewModel.currentStory.value?.projectDetails ?: return

        viewModel.logPropertyCardClick()
        viewModel.logTruBrokerStoryAdInfoClickEvent()

        val propertySearchQuery = PropertySearchQueryModel().apply {
            this.purpose = PurposeEnum.for_sale.value
            this.locationList = listOf(project.location)
            this.completionStatus = CompletionStatusEnum.ALL.value
            this.propertyType = AppConstants.propertyTypeInfoList.first {
                it.typeId == 1
            }
        }

        FilterSearchActivityRevision1.open(
            fragment = this@TruBrokerStoryFragment,
            propertySearchQueryModel = propertySearchQuery,
            isToOpenResultScreen = true,
            isToAllowOpenFilterScreen = true,
            isToSimpleAnimate = false,
            savedSearchInfo = null,
            screenName = StoriesDialogFragment::class.java.name,
            requestCode = 0,
            productTypeEnum = "trubroker_story",
            className = com.ixrotor.main.browselisting.ui.FilterSearchActivityRevision1::class.java,
            storyId = viewModel.currentStory.value?.externalId,
        )
    }

    /**
     * A null id returns here without logging. The intent carries a single PropertyInfo marked as
     * not yet loaded, plus deep-link flags and the current story's ids.
     */
    private fun navigateToPropertyDetail(propertyId: String?) {
        if (propertyId == null) return
        viewModel.logPropertyCardClick()
        viewModel.logTruBrokerStoryAdInfoClickEvent()

        val intent = Intent(requireContext(), PropertyDetailActivityRevision3::class.java).apply {
            putParcelableArrayListExtra("property_info_list", arrayListOf(PropertyInfo(propertyId).apply {
                isDetailAvailable = false
            }))
            putExtra("is_from_deep_link", true)
            putExtra("is_from_internal_deep_link", true)
            putExtra("flow_type", "trubroker_story")
            putExtra("story_id", viewModel.currentStory.value?.externalId)
            putExtra("story_id", viewModel.currentStory.value?.id)
            putExtra("story_external_id", viewModel.currentStory.value?.externalId)
            data = Uri.parse("https://www.property-portal.example/property/details-$propertyId.html")
        }
        startActivity(intent)
    }

    /**
     * A story's bar starts full only if the story is seen and lies before the index where playback
     * starts; every other bar starts empty. For example, with mediaIndex -1, a current index of 2
     * and all stories seen, bars 0 and 1 are full and bars 2 onward are empty.
     */
    private fun createStoryProgressBars(stories: List<StoryUiModel>) {
        val mediaIndex = viewModel.mediaIndex
        llStoryProgressBars.removeAllViews()
        for ((index, story) in stories.withIndex()) {
            val playedIndex = mediaIndex.takeUnless { it == -1 } ?: viewModel.currentStoryIndex
            val isSeen = story.isSeen && index < playedIndex
            createProgressBar(story, isSeen)
        }
    }

    private fun createProgressBar(story: StoryUiModel, isSeen: Boolean) {
        // With attachToRoot the container is returned; the new bar is its last child
        val progressBarLayout = layoutInflater.inflate(
            R.layout.tru_broker_story_progress_bar, llStoryProgressBars, true
        ) as LinearLayout
        val progressBar = progressBarLayout.children.last() as ProgressBar
        progressBar.apply {
            // The tag is the story's external id, the same value as its media id, so
            // startStoryProgressUpdater can find this bar with findViewWithTag.
            tag = story.externalId
            progress = (max.takeIf { isSeen } ?: MIN_PROGRESS)
        }
    }

    private fun startLoaderAnimation() {
        rotateAnimator.start()
    }

    private fun stopLoaderAnimation() {
        rotateAnimator.cancel()
    }

    /**
     * Requests metrics for the whole list; the results arrive through the storyMetrics collector.
     */
    private fun fetchStoryMetrics(storyList: List<StoryUiModel>) {
        viewModel.fetchStoryMetrics(storyList)
    }

    companion object {
        const val TAG = "TruBrokerStoryFragment"

        /**
         * Argument keys shared by newInstance and onCreate.
         */
        const val AGENT_EXTERNAL_ID = "agent_external_id"
        const val STORY_FILTERS = "story_filters"
        const val AGENT_INFO = "agent_info"
        const val STORIES_CALLER = "stories_caller"

        private const val MIN_PROGRESS = 0

        /**
         * Used only by completeCurrentStory to fill a bar; createProgressBar and the updater use
         * each bar's own max instead.
         */
        private const val MAX_PROGRESS = 1000

        private const val MIN_VOLUME = 0f

        private const val MAX_VOLUME = 1f

        /**
         * Display time given to each photo story.
         */
        private const val PHOTO_STORY_DURATION_MS = 5000L

        /**
         * Tick of the progress loop, about 20 updates a second.
         */
        private const val STORY_PROGRESS_UPDATE_INTERVAL_DELAY = 50L

        private const val STORY_PREVIEW_FRAME_TIME = 0L

        /**
         * agentInfo and storyFilters are stored only when given, so onCreate reads null for any
         * that were left out.
         */
        fun newInstance(
            agentExternalId: String,
            agentInfo: AgentUiModel? = null,
            storyFilters: StoryFilters? = null,
            storiesCaller: String
        ) = TruBrokerStoryFragment().apply {
            arguments = Bundle().apply {
                putString(STORIES_CALLER, storiesCaller)
                putString(AGENT_EXTERNAL_ID, agentExternalId)
                agentInfo?.also {
                    putParcelable(AGENT_INFO, it)
                }
                storyFilters?.also {
                    putParcelable(STORY_FILTERS, it)
                }
            }
        }
    }
}
