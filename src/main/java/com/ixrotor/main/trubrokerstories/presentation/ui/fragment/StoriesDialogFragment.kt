/*
 * Shows a full-screen dialog that pages sideways between agents' story sets with a ViewPager2 and
 * shares one ExoPlayer among the child story fragments. Each page selection runs
 * updateVisibleFragment, which looks up child fragments by the tag "f" plus index, stops every
 * page except the selected one and gives the player to that page. When the view model asks for the
 * player onboarding, playback stays stopped until the overlay ends, and then it starts on the
 * starting page. Child pages call the public methods to change pages, drag or dismiss the dialog,
 * and post results to the parent fragment manager under the tag passed to newInstance. The player
 * is paused in onPause and onStop and released in onDestroyView.
 */
package com.ixrotor.main.trubrokerstories.presentation.ui.fragment

import android.animation.Animator
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.children
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bayut.bayuteg.R
import com.ixrotor.main.trubrokerstories.presentation.adapter.StoriesPagerAdapter
import com.ixrotor.main.trubrokerstories.presentation.ui.views.TruBrokerPlayerOnboarding
import com.ixrotor.main.trubrokerstories.presentation.viewmodel.TruBrokerStoryViewModel
import com.ixrotor.main.trubrokerstories.utils.RotationPageTransformer
import com.ixrotor.main.trubrokerstories.utils.VideoPreloader
import com.talrinia.common.base.BaseDialogFragment
import app.listing.model.AgentUiModel
import app.listing.model.StoryFilters
import app.listing.model.StoryUiModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StoriesDialogFragment : BaseDialogFragment<TruBrokerStoryViewModel, ViewDataBinding>() {

    override fun getLayoutRes(): Int = R.layout.fragment_tru_broker_stories

    override fun getViewModel(): Class<TruBrokerStoryViewModel> = TruBrokerStoryViewModel::class.java

    override fun getFirebaseScreenName(): String = ""

    /**
     * Invoked when the dismiss animation in animateDown starts, not when the dialog is actually
     * dismissed.
     */
    var onDismissListener: (() -> Unit)? = null

    private lateinit var flParent: FrameLayout
    private lateinit var vpStories: ViewPager2
    private lateinit var truBrokerPlayerOnboarding: TruBrokerPlayerOnboarding

    /**
     * Records in the view model that onboarding was shown, then removes the overlay only if it is
     * a direct child of flParent. If it is not found, nothing is removed. This runs when
     * onboarding ends and also at start-up when no onboarding is needed.
     */
    private fun endOnboarding() {
        viewModel.truBrokerPlayerOnboardingShown()
        flParent.children.firstOrNull { it.id == R.id.tru_broker_player_onboarding }?.let {
            flParent.removeView(it)
        }
    }

    /**
     * Created on first use and shared by every page through startPlayback. Media loads through the
     * factory from VideoPreloader. The buffer values are min 3000 ms, max 60000 ms, 3000 ms
     * buffered before playback starts and 1500 ms after a rebuffer.
     */
    private val player: ExoPlayer by lazy {
        val cache = VideoPreloader.getCacheDataSourceFactory(requireContext())
        ExoPlayer.Builder(requireContext())
            .setMediaSourceFactory(ProgressiveMediaSource.Factory(cache))
            .setLoadControl(
                DefaultLoadControl.Builder()
                    .setBufferDurationsMs(
                        3000,
                        60000,
                        3000,
                        1500
                    ).build()
            ).build()
    }

    /**
     * Built on first access, which happens in initUi. It reads viewLifecycleOwner, so it must not
     * be touched before the view exists. Each argument falls back to an empty list or to null when
     * it is missing.
     */
    private val storiesAdapter by lazy {
        // The agent ids are read back through the parcelable list accessor
        @Suppress("UNCHECKED_CAST")
        val agentsIds = (arguments?.getParcelableArrayList<Parcelable>(AGENT_IDS) as ArrayList<String>?) ?: arrayListOf()
        val agentsInfoList = arguments?.getParcelableArrayList(AGENT_INFO) ?: arrayListOf<AgentUiModel>()
        val storyFilters = arguments?.getParcelable<StoryFilters>(STORY_FILTERS)
        val viewStoryCaller = arguments?.getString(STORIES_CALLER)
        StoriesPagerAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle,
            agentsIds,
            agentsInfoList,
            storyFilters,
            viewStoryCaller
        )
    }

    /**
     * The returned factory is discarded. The call only makes VideoPreloader produce its factory
     * before the pager and player are set up.
     */
    private fun initCache() {
        VideoPreloader.getCacheDataSourceFactory(requireContext())
    }

    private fun initUi(view: View) {
        flParent = view.findViewById(R.id.fl_parent)
        vpStories = view.findViewById(R.id.vp_stories)
        // Each settled selection, including one reached by a fake drag, moves playback to the new
        // page.
        vpStories.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateVisibleFragment(position, false)
            }
        })
        vpStories.setPageTransformer(RotationPageTransformer())
        // Turning clipping off keeps pages that RotationPageTransformer moves or rotates from
        // being cut at the pager or padding edges.
        vpStories.clipChildren = false
        vpStories.clipToPadding = false
        // One neighbour on each side is kept alive, so pages next to the current one exist and can
        // be stopped. The getChildAt(0) casts reach the inner RecyclerView, and if that child is
        // not one, its settings are skipped.
        vpStories.offscreenPageLimit = 1
        (vpStories.getChildAt(0) as? RecyclerView)?.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        (vpStories.getChildAt(0) as? RecyclerView)?.isNestedScrollingEnabled = false
        // This line triggers the lazy adapter build after the view exists, so viewLifecycleOwner
        // is valid.
        vpStories.adapter = storiesAdapter
        truBrokerPlayerOnboarding = view.findViewById(R.id.tru_broker_player_onboarding)
    }

    /**
     * The caller must already have succeeded with beginFakeDrag. The loop drags 15 steps of
     * width/15 pixels, 15 ms apart, so a 1080 px page moves 72 px per step, one full page over
     * about 225 ms. endFakeDrag then lets the pager settle on a page. A negative offset drags the
     * content left.
     */
    private fun performFakeDrag(viewPager: ViewPager2, toLeft: Boolean) {
        val pageWidth = viewPager.width
        val totalDragDistance = pageWidth / 15f
        val stepSize = totalDragDistance
        val steps = 15

        viewLifecycleOwner.lifecycleScope.launch {
            repeat(steps) {
                viewPager.fakeDragBy(if (toLeft) -stepSize else stepSize)
                delay(15)
            }
            viewPager.endFakeDrag()
        }
    }

    /**
     * When the overlay reports that it has ended, endOnboarding removes it. Playback then starts
     * on the page index captured when onboarding began. The start is posted so it runs after the
     * current frame's work.
     */
    private fun showPlayerOnboarding(playerPosition: Int) {
        truBrokerPlayerOnboarding.visibility = View.VISIBLE
        truBrokerPlayerOnboarding.startOnboarding()
        truBrokerPlayerOnboarding.onOnboardingEnded = {
            endOnboarding()
            vpStories.post {
                updateVisibleFragment(playerPosition, false)
            }
        }
    }

    /**
     * Loops over every adapter index. Fragments the child manager does not hold yet come back null
     * and are skipped. While onboarding is in progress, every page is stopped, including the
     * selected one. The player is handed over only after the loop, so no later stopPlayback call
     * on another page follows the hand-over. Example: with 3 pages and position 1, pages 0 and 2
     * are stopped, then page 1 starts.
     */
    private fun updateVisibleFragment(position: Int, onboardingInProgress: Boolean) {
        var newFragment: TruBrokerStoryFragment? = null
        for (index in 0 until storiesAdapter.itemCount) {
            val fragment = childFragmentManager.findFragmentByTag("f${index}") as? TruBrokerStoryFragment
            if (index == position && !onboardingInProgress) {
                newFragment = fragment
            } else {
                fragment?.stopPlayback()
            }
        }
        newFragment?.startPlayback(player)
    }

    /**
     * Animates the dialog fragment vertically downwards with a smooth transition.
     * After the animation finishes, it dismisses the fragment with state loss allowed.
     */
    fun animateDown() {
        // Clears the view-story flag, then publishes the current page as LAST_SEEN_INDEX under the
        // tag argument, or TAG if there is none. The view slides down by its own height while
        // fading out over 500 ms. dismissAllowingStateLoss lets the dismissal go through even
        // after state has been saved. A fragment result stored with no active listener replaces
        // any earlier unconsumed result under the same key, including one from
        // markAllStoriesAsSeen.
        viewModel.setViewStoryEventTrigger(false)
        val tag = arguments?.getString(TAG) ?: TAG
        parentFragmentManager.setFragmentResult(
            tag,
            bundleOf(
                LAST_SEEN_INDEX to vpStories.currentItem
            )
        )
        requireView().animate()
            .translationY(requireView().height.toFloat())
            .alpha(0f)
            .setDuration(500)
            .setInterpolator(DecelerateInterpolator()) // smooth deceleration at the end
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    onDismissListener?.invoke()
                }

                override fun onAnimationEnd(animation: Animator) {
                    dismissAllowingStateLoss()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            .start()
    }

    /**
     * Animates the dialog fragment back to its original vertical position (top)
     * and re-enables user input for the view pager.
     */
    fun animateUp() {
        // Undoes translateY by returning the view to 0 over 400 ms. Paging is turned back on only
        // when the animation finishes. Alpha is not changed here.
        requireView().animate()
            .translationY(0f)
            .setDuration(400)
            .withEndAction {
                vpStories.isUserInputEnabled = true
            }
            .start()
    }

    /**
     * Returns whether the view story event has been triggered.
     */
    fun isViewStoryEventTriggered(): Boolean {
        return viewModel.isViewStoryEventTriggered()
    }

    /**
     * Logs a story impression for the given agent and story.
     *
     * @param agent the agent whose story was viewed
     * @param story the story that was viewed
     */
    fun logStoryImpression(agent: AgentUiModel?, story: StoryUiModel?) {
        // A missing agent or story skips logging without any error.
        if (agent == null || story == null) return
        viewModel.logStoryImpression(agent, story)
    }

    /**
     * Marks all stories for the given agent as seen.
     *
     * @param agentExternalId the external ID of the agent
     */
    fun markAllStoriesAsSeen(agentExternalId: String) {
        // Uses the same result key as animateDown, so a later result under this tag replaces this
        // one if no listener has consumed it yet.
        val tag = arguments?.getString(TAG) ?: TAG
        parentFragmentManager.setFragmentResult(
            tag,
            bundleOf(
                SEEN_AGENT to agentExternalId,
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the dialog from being cancelled directly. Back presses are caught by the key
        // listener set in onStart, which routes them through animateDown.
        isCancelable = false
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.TruBrokerStoryPlayerDialogTheme
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is released together with the view that its pages were bound to.
        player.release()
    }

    override fun onPause() {
        super.onPause()
        // Both onPause and onStop pause the player. No lifecycle callback here resumes it;
        // playback restarts only through updateVisibleFragment.
        player.pause()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Stretches the window to full screen and lets content draw behind the system bars.
            // Setting isAppearanceLightStatusBars to false asks for light status bar icons.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            WindowCompat.setDecorFitsSystemWindows(this, false)
            val windowInsetsController = WindowCompat.getInsetsController(this, requireView())
            windowInsetsController.isAppearanceLightStatusBars = false
        }
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                animateDown()
                true
            } else {
                false
            }
        }
    }

    override fun onStop() {
        super.onStop()
        player.pause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCache()
        initUi(view)
        // Defaults to page 0 when the argument is missing. The jump has no smooth scroll. The
        // first updateVisibleFragment call is posted so the pager can create its child fragments
        // first. When onboarding will show, that call stops every page instead of starting one.
        val startingIndex = arguments?.getInt(STARTING_INDEX, 0) ?: 0
        vpStories.setCurrentItem(startingIndex, false)
        vpStories.post {
            updateVisibleFragment(startingIndex, viewModel.shouldShowPlayerOnboarding())
        }
        if (viewModel.shouldShowPlayerOnboarding()) {
            showPlayerOnboarding(startingIndex)
        } else {
            endOnboarding()
        }
    }

    /**
     * Returns true whenever a next page exists, even if beginFakeDrag fails and nothing moves.
     * Example: with 3 pages and current item 2, nextIndex 3 is not below 3, so it returns false.
     * In left-to-right layouts the drag goes left, and in right-to-left layouts it goes right.
     */
    fun playNextAgentStories(): Boolean {
        val currentItem = vpStories.currentItem
        val nextIndex = currentItem + 1
        if (nextIndex < storiesAdapter.itemCount) {
            // We still have stories, go to next
            if (vpStories.beginFakeDrag()) {
                performFakeDrag(
                    vpStories,
                    vpStories.layoutDirection == View.LAYOUT_DIRECTION_LTR
                )
            }
            return true
        }
        return false
    }

    /**
     * Mirrors playNextAgentStories. With current item 0, previousIndex is -1, so it returns false.
     * The drag direction is the opposite of the next-page drag.
     */
    fun playPreviousAgentStories(): Boolean {
        val currentIndex = vpStories.currentItem
        val previousIndex = currentIndex - 1
        if (previousIndex >= 0) {
            // We still have stories, go to previous
            if (vpStories.beginFakeDrag()) {
                performFakeDrag(
                    vpStories,
                    vpStories.layoutDirection != View.LAYOUT_DIRECTION_LTR
                )
            }
            return true
        }
        return false
    }

    /**
     * Refreshes the stories in every cached story fragment.
     */
    fun refreshAllStories() {
        // Only fragments currently held by the child fragment manager are refreshed. Pages that
        // have not been created yet are skipped.
        for (index in 0 until storiesAdapter.itemCount) {
            (childFragmentManager.findFragmentByTag("f$index") as? TruBrokerStoryFragment)
                ?.refreshStories()
        }
    }

    /**
     * Sets the "view story" event trigger flag to the view model's default value.
     */
    fun setViewStoryEventTrigger() {
        viewModel.setViewStoryEventTrigger()
    }

    /**
     * Moves the view directly, for example to follow a finger. Paging stays disabled until
     * animateUp finishes.
     */
    fun translateY(y: Float) {
        requireView().translationY = y
        vpStories.isUserInputEnabled = false
    }

    companion object {
        /**
         * Also used as the argument key that holds the result tag, and as that tag's default
         * value.
         */
        const val TAG = "TruBrokerStoriesFragment"
        const val TAG_AGENCY = "TruBrokerStoriesFragmentAgency"
        const val LAST_SEEN_INDEX = "last_seen_index"
        const val SEEN_AGENT = "seen_agent"
        const val STORIES_CALLER = "stories_caller"

        const val CALLER_HOME = "caller_home "

        const val CALLER_TRUBROKER_ACTIVITY = "caller_trubroker_activity"
        const val CALLER_ACTIVITY_LOG = "caller_activity_log"
        const val CALLER_TRUBROKER_FIND_MY_AGENT = "caller_trubroker_find_my_agent"

        const val CALLER_AGENT_DPV = "caller_agent_dpv"
        const val CALLER_AGENT_LPV = "caller_agent_lpv"

        const val CALLER_AGENCY_DPV = "caller_agency_dpv"

        const val CALLER_AGENCY_DPV_AGENTS = "caller_agency_dpv_agents"

        const val CALLER_AGENCY_DPV_PROPERTIES = "caller_agency_dpv_properties"

        const val CALLER_AGENT_DPV_PROPERTIES = "caller_agent_dpv_properties"

        const val CALLER_DPV = "caller_dpv"
        const val CALLER_DPV_PROJECT = "caller_dpv_project"
        const val CALLER_DPV_GALLERY = "caller_dpv_gallery"

        const val CALLER_AGENT_DPV_AGENTS = "caller_agent_dpv_agents"

        const val CALLER_LPV = "caller_lpv"
        const val CALLER_LPV_PROJECT = "caller_lpv_project"
        const val CALLER_LPV_LISTING = "caller_lpv_listing"

        /**
         * Private argument keys, written only by newInstance and read back in storiesAdapter and
         * onViewCreated.
         */
        private const val AGENT_IDS = "agent_ids"
        private const val STARTING_INDEX = "starting_index"
        private const val AGENT_INFO = "agent_info"
        private const val STORY_FILTERS = "story_filters"

        /**
         * Creates a new instance of [StoriesDialogFragment] with the provided configuration.
         *
         * @param index The initial index of the story to display
         * @param agentIds List of agent IDs whose stories will be displayed
         * @param agentInfoList List of agent information objects
         * @param defaultSource The story filters to apply (optional)
         * @param storiesCaller The caller screen
         * @param tag The tag to associate with this fragment instance
         * @return A configured instance of [StoriesDialogFragment]
         */
        fun newInstance(
            index: Int,
            agentIds: List<String>,
            agentInfoList: List<AgentUiModel>,
            defaultSource: StoryFilters? = null,
            storiesCaller: String,
            tag: String = TAG
        ): StoriesDialogFragment {
            // The lists are copied into new ArrayLists, so the arguments hold their own copies. A
            // null defaultSource is stored as null, and the adapter then receives null filters.
            return StoriesDialogFragment().apply {
                arguments = bundleOf(
                    STARTING_INDEX to index,
                    AGENT_IDS to ArrayList(agentIds),
                    AGENT_INFO to ArrayList(agentInfoList),
                    STORY_FILTERS to defaultSource,
                    STORIES_CALLER to storiesCaller,
                    TAG to tag
                )
            }
        }
    }

}
