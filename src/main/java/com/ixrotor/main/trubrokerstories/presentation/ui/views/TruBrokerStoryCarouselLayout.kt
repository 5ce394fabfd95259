/*
 * Provides a horizontal story carousel made of a title above a RecyclerView that StoriesAdapter
 * fills. An endless scroll listener asks a pagination callback, supplied by the caller, for more
 * items. The host sets sizes with setStoryType, fills the list with setStoryData and sets the
 * title with one of the setTitle variants. updateAnimationProgress drives a collapse that shrinks
 * the list from the type's full height toward 48sdp. The story type is stored on the adapter and
 * read back during the animation, so setStoryType should run before animating.
 * getFirstStoryPosition and scrollToItem read and move the items that are on screen.
 */
package com.ixrotor.main.trubrokerstories.presentation.ui.views

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.ixrotor.main.trubrokerstories.presentation.adapter.StoriesAdapter
import com.talrinia.common.util.EndlessLinearRecyclerViewScrollListener
import com.talrinia.pm.R
import stories.StoryType
import app.listing.model.StoryUiModel
import app.listing.model.TruBrokerStoryUiModel

class TruBrokerStoryCarouselLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val tvTitle: TextView
    private val rvStories: RecyclerView

    private val scrollListener: EndlessLinearRecyclerViewScrollListener

    /**
     * Created lazily on its first access, which happens inside init.
     */
    private val storiesAdapter by lazy { StoriesAdapter() }

    /**
     * Returns the Boolean that onLoadMore passes back to the scroll listener. While this is null,
     * onLoadMore returns false.
     */
    private var paginationListener: (() -> Boolean)? = null

    init {
        LayoutInflater.from(context).inflate(com.bayut.bayuteg.R.layout.layout_tru_broker_story_carousel, this, true)

        tvTitle = findViewById(com.talrinia.login.R.id.tv_title)

        rvStories = findViewById(com.bayut.bayuteg.R.id.rv_stories)
        // A horizontal, non-reversed layout; the scroll listener below is built on this manager.
        rvStories.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        rvStories.adapter = storiesAdapter

        scrollListener =
            object : EndlessLinearRecyclerViewScrollListener(rvStories.layoutManager) {
                override fun onLoadMore(
                    page: Int,
                    totalItemsCount: Int,
                    view: RecyclerView
                ): Boolean {
                    return paginationListener?.invoke() ?: false
                }
            }
        scrollListener.setVisibleThreshold(10)
        rvStories.addOnScrollListener(scrollListener)
    }

    fun addPaginationListener(onLoadMore: () -> Boolean) {
        paginationListener = onLoadMore
    }

    /**
     * These when branches cover both StoryType values, like the two private helpers below. A new
     * type needs a branch in all three.
     */
    fun getCollapsingToolbarHeightForStoryType(storyType: StoryType) = when (storyType) {
        StoryType.FACEBOOK -> context.resources.getDimensionPixelSize(R.dimen._151sdp)
        StoryType.INSTAGRAM -> context.resources.getDimensionPixelSize(R.dimen._87sdp)
    }

    fun getExistingStories(): List<TruBrokerStoryUiModel> {
        return storiesAdapter.currentList
    }

    /**
     * Returns the screen coordinates (x, y) in pixels of the top-left corner of the first story
     * view. It returns null if there is no layout manager, no data, or no child at the chosen
     * index. Child indexes count only attached views, so the result is the first story only while
     * the list sits at its start.
     */
    fun getFirstStoryPosition(): Pair<Int, Int>? {
        val layoutManager = rvStories.layoutManager ?: return null
        val storyData = storiesAdapter.currentList.getOrNull(0) ?: return null
        // a first story without an id shifts the first story view to the second child
        val storyView = layoutManager.getChildAt(if(storyData.stories.first().id.isEmpty()) 1 else 0) ?: return null
        val position = IntArray(2)
        storyView.getLocationOnScreen(position)
        return Pair(position.first(), position.last())
    }

    fun paginationFailed() {
        scrollListener.pageLoadingFailed()
    }

    fun removePaginationListener() {
        paginationListener = null
    }

    /**
     * If the item is entirely inside the RecyclerView's bounds, nothing happens. Otherwise it
     * smooth-scrolls to the item with its centre aligned to the list's centre. Partly visible
     * items scroll too.
     */
    fun scrollToItem(scrollPosition: Int) {
        val layoutManager = rvStories.layoutManager as? LinearLayoutManager ?: return
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

        // Check if the item is already fully visible
        if (scrollPosition in firstVisibleItem..lastVisibleItem) {
            val itemView = layoutManager.findViewByPosition(scrollPosition) ?: return
            // The view's left and right are relative to the RecyclerView, so padding is not taken
            // into account.
            if (itemView.left >= 0 && itemView.right <= rvStories.width) {
                return // Item is already visible, do not scroll
            }
        }

        // Apply smooth scroller to center the item
        val smoothScroller = StoryCenteringScroller(rvStories.context)
        smoothScroller.targetPosition = scrollPosition
        layoutManager.startSmoothScroll(smoothScroller)
    }

    fun setStoryClickListener(listener: (TruBrokerStoryUiModel) -> Unit) {
        storiesAdapter.onItemClick = listener
    }

    /**
     * With clearExisting true the data is replaced and the scroll listener is reset to offset 0,
     * so pagination starts over. With false the items are appended and the page state is kept.
     */
    fun setStoryData(truBrokerStories: List<TruBrokerStoryUiModel>, clearExisting: Boolean = true) {
        storiesAdapter.addData(truBrokerStories, clearExisting) {}
        if(clearExisting) scrollListener.resetStateWithOffset(0)
    }

    fun setStoryType(storyType: StoryType) {
        storiesAdapter.storyType = storyType
        // The same padding is applied on the start and end sides.
        rvStories.setPaddingRelative(getPaddingForStoryType(storyType), 0, getPaddingForStoryType(storyType), 0)
        rvStories.layoutParams = rvStories.layoutParams.apply { height = getHeightForStoryType(storyType) }
    }

    fun setTitle(title: Spanned) {
        tvTitle.text = title
    }

    fun setTitle(title: String) {
        tvTitle.text = HtmlCompat.fromHtml(
            context.getString(com.bayut.bayuteg.R.string.tru_broker_stories_in, title),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
    }

    fun setTitleForAgency(title: String) {
        tvTitle.text = HtmlCompat.fromHtml(
            context.getString(com.bayut.bayuteg.R.string.tru_broker_stories_from, title),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
    }

    /**
     * progress 0 leaves the list at full height and 1 shrinks it to 48sdp, with the height
     * interpolated in between. Example: a 240 px full height and 48sdp equal to 96 px give a 144
     * px reduction. At progress 0.5 the height is 240 − 72 = 168 px, and toInt() truncates any
     * fraction.
     */
    fun updateAnimationProgress(progress: Float, collapsingToolbarHeight: Int) {
        // Without this check, NaN would reach the height and toInt() would turn it into 0, which
        // hides the list.
        if (progress.isNaN()) return

        tvTitle.layoutParams = (tvTitle.layoutParams as MarginLayoutParams).apply {
            // Places the title 3sdp below the collapsing toolbar's height.
            topMargin =
                resources.getDimensionPixelSize(com.bayut.bayuteg.R.dimen._3sdp) + collapsingToolbarHeight
        }

        val maximumHeightOfRecyclerView = getHeightForStoryType(storiesAdapter.storyType)

        val toBeReducedHeightOfRecyclerView =
            maximumHeightOfRecyclerView - resources.getDimensionPixelSize(com.talrinia.login.R.dimen._48sdp)

        rvStories.layoutParams = rvStories.layoutParams.apply {
            height = (maximumHeightOfRecyclerView - (toBeReducedHeightOfRecyclerView * progress)).toInt()
        }

        storiesAdapter.updateAnimationProgress(progress)
    }

    private fun getHeightForStoryType(type: StoryType) = when (type) {
        StoryType.FACEBOOK -> context.resources.getDimensionPixelSize(R.dimen._119sdp)
        StoryType.INSTAGRAM -> context.resources.getDimensionPixelSize(R.dimen._55sdp)
    }

    private fun getPaddingForStoryType(type: StoryType) = when (type) {
        StoryType.FACEBOOK -> context.resources.getDimensionPixelSize(R.dimen._8sdp)
        StoryType.INSTAGRAM -> context.resources.getDimensionPixelSize(R.dimen._6sdp)
    }

    /**
     * Scrolls so that the target view's centre lands on the centre of the visible box.
     */
    private class StoryCenteringScroller(context: Context) : LinearSmoothScroller(context) {
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            val viewCenter = (viewStart + viewEnd) / 2
            val boxCenter = (boxStart + boxEnd) / 2
            // Example: a view spanning 600 to 800 in a box from 0 to 1000 has centre 700 against
            // 500, so dt is −200 and the view moves 200 px toward the start.
            return boxCenter - viewCenter
        }

        override fun getHorizontalSnapPreference(): Int {
            return SNAP_TO_START
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // The result is milliseconds per pixel. At 440 dpi that is about 0.227 ms, so 1000 px
            // take about 227 ms, four times slower than LinearSmoothScroller's default of 25 ms
            // per inch.
            return 100f / displayMetrics.densityDpi
        }
    }
}
