/*
 * Shows a pager of story ads passed in by intent and sends back the page reached, the favourite
 * and unfavourite id lists and a deleted flag as the result when the user leaves by back or up.
 * The static open helpers start the activity for a result. onCreate reads the extras and builds
 * the adapter before the page callback and tutorial, both of which use viewPager. After 200 ms it
 * either inflates a blurred tutorial overlay that blocks swiping until tapped, or hides the stub;
 * both paths end by posting true to isShowProgressView. nextStory, previousStory and the fake-drag
 * wrappers move the pager from outside it.
 */
package com.talrinia.browselisting.stories.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.talrinia.browselisting.R
import com.talrinia.browselisting.stories.ui.adapter.StoriesViewPager2Adapter
import com.talrinia.browselisting.stories.viewmodel.StoryAdDetailViewModelBase
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.FirstRunWizardEnum
import com.talrinia.common.model.Agency
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.ui.AdInfo
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur

open class StoryAdDetailActivity<VM : StoryAdDetailViewModelBase> : BaseActivity<VM, ViewDataBinding>(){

    companion object {
        // Results keys
        const val LISTING_POSITION: String = "listing_index"
        /**
         * Result keys written into the returned intent by setResultIntent.
         */
        const val UPDATE_TO_POSITION: String = "UPDATE_TO_POSITION"
        const val FAVORITE_LIST: String = "FAVORITE_LIST"
        const val UN_FAVOURITE_LIST: String = "UN_FAVORITE_LIST"
        const val STORY_DELETED: String = "STORY_DELETED"

        const val IS_MY_STORY = "is_my_story"
        const val IS_FROM_STORY_POSTED = "is_from_story_posted"
        /**
         * Lives in the companion, so it is one value shared by every instance for the life of the
         * process; nothing in this class resets it, so its last value is what each result reports.
         */
        var isStoryDeleted = false

        @JvmStatic
        fun open(fragment: Fragment,
                 model: PropertySearchQueryModel?,
                 propertyInfoList: List<AdInfo>,
                 listingPosition: Int,
                 requestCode: Int,
                 className: Class<out StoryAdDetailActivity<*>>) {
            // This overload adds no IS_MY_STORY or IS_FROM_STORY_POSTED extras, so onCreate reads
            // both as false.
            val intent = Intent(fragment.context, className).apply {
                putExtra("propertySearchQueryModel", model)
                // Precondition: the list passed in must really be a java.util.ArrayList, or this
                // cast throws ClassCastException.
                putParcelableArrayListExtra("adInfoList", propertyInfoList as java.util.ArrayList<out Parcelable>)
                putExtra(LISTING_POSITION, listingPosition)
            }
            // The result arrives in the fragment's onActivityResult under requestCode.
            fragment.startActivityForResult(intent, requestCode)
        }

        @JvmStatic
        fun open(activity: Activity,
                 model: PropertySearchQueryModel?,
                 propertyInfoList: List<AdInfo>,
                 listingPosition: Int,
                 requestCode: Int,
                 isMyStory:Boolean,
                 isFromStoryPosted:Boolean,
                 className: Class<out StoryAdDetailActivity<*>>) {
            val intent = Intent(activity, className).apply {
                putExtra("propertySearchQueryModel", model)
                putParcelableArrayListExtra("adInfoList", propertyInfoList as java.util.ArrayList<out Parcelable>)
                putExtra(LISTING_POSITION, listingPosition)
                putExtra(IS_MY_STORY, isMyStory)
                putExtra(IS_FROM_STORY_POSTED, isFromStoryPosted)
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }

    lateinit var viewPager: ViewPager2
    lateinit var adapter: StoriesViewPager2Adapter
    var storyArrayList: ArrayList<AdInfo> = arrayListOf<AdInfo>()
    var isFromStoryPostedActivity = false
    var propertyInfoListPosition = 0
    var isMyProperty = false
    /**
     * Picks which animation pair openingTransition applies; nothing in this class sets it to true.
     */
    var isTransitionWhenResult : Boolean = false

    private var blurView: BlurView? = null
    private var guidedViewOverlay: View? = null
    /**
     * Sent back under FAVORITE_LIST and UN_FAVOURITE_LIST; this class only reads these lists.
     */
    var favouritesExternalIdsList: ArrayList<String> = arrayListOf()
    var unFavouritesExternalIdsList: ArrayList<String> = arrayListOf()
    lateinit var propertySearchQueryModel: PropertySearchQueryModel


    override fun getStatusBarBgColor() = R.color.black

    fun getStoriesData(): ArrayList<AdInfo> {
        return storyArrayList
    }


    override fun getViewModel(): Class<VM> {
        // Unchecked cast: the base view model class is returned whatever VM is.
        return StoryAdDetailViewModelBase::class.java as Class<VM>
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_story_ad_detail
    }

    override fun getFirebaseScreenName(): String {
        return ""
    }

    /**
     * Always the base class, not the runtime subclass.
     */
    fun getActivityName(): Class<StoryAdDetailActivity<*>>? {
        return StoryAdDetailActivity::class.java
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras fall back to an empty list, a default query model and position 0, so the
        // pager can open empty.
        storyArrayList = intent.getParcelableArrayListExtra("adInfoList") ?: ArrayList()
        propertySearchQueryModel = intent.getParcelableExtra("propertySearchQueryModel") ?: PropertySearchQueryModel()
        viewModel.setSearchQueryModel(propertySearchQueryModel)
        propertyInfoListPosition = intent.getIntExtra(LISTING_POSITION, 0)
        isMyProperty = intent.getBooleanExtra(IS_MY_STORY, false)
        isFromStoryPostedActivity = intent.getBooleanExtra(IS_FROM_STORY_POSTED, false)
        // Order matters: the scroll listener and the delayed tutorial check both touch the
        // lateinit viewPager, which initAdapter assigns.
        initAdapter()
        initViewPagerScrollListener()

        initTutorialUX()
    }

    private fun initTutorialUX() {
        // Set a delay before showing the blur view
        val stubView = findViewById<ViewStub>(R.id.stub_tutorial_view)
        // Runs 200 ms later. If the wizard was already shown or the story is the user's own, the
        // stub is hidden and progress is posted at once.
        stubView.postDelayed({
            if (!viewModel.isFirstRunWizardShown(FirstRunWizardEnum.STORY_AD_VIEW_DETAIL_TAG.value) && !isMyProperty) {
                // Disable scrolling in the viewpager
                viewPager.isUserInputEnabled = false
                inflateTutorialStub()
            } else {
                stubView.visibility = View.GONE
                viewModel.isShowProgressView.postValue(true)
            }
        }, 200)
    }

    /**
     * Precondition: the stub must not be inflated yet, since a ViewStub can be inflated only once
     * and is replaced in the hierarchy when it is.
     */
    open fun inflateTutorialStub(){
        val stubView = findViewById<ViewStub>(R.id.stub_tutorial_view)
        stubView.layoutResource = R.layout.layout_story_ad_tutorial
        guidedViewOverlay = stubView.inflate()

        val fadeIn: Animation =
            AnimationUtils.loadAnimation(this, R.anim.anim_fade_in)
        // Overrides the animation resource's duration with 1.5 seconds.
        fadeIn.duration = 1500
        guidedViewOverlay?.startAnimation(fadeIn)
        blurView = guidedViewOverlay?.findViewById(R.id.blurView)

        // Set up BlurView
        val radius = 20f

        val decorView: View? = window?.decorView
        //ViewGroup to start the blur from.
        val rootView: ViewGroup? = decorView?.findViewById(android.R.id.content)
        //Drawable drawn at the beginning of each blur frame.
        val windowBackground: Drawable? = decorView?.background

        // Blur is set up only when the content root is found. It samples that root, clears each
        // frame with the window background and redraws continuously.
        rootView?.let {
            blurView?.setupWith(rootView)
                ?.setFrameClearDrawable(windowBackground)
                ?.setBlurAlgorithm(RenderScriptBlur(this))
                ?.setBlurRadius(radius)
                ?.setBlurAutoUpdate(true)
        }
        val cvMain = guidedViewOverlay?.findViewById<ViewGroup>(R.id.cv_main)

        // The tap saves the wizard-shown flag, so later openings take the hide branch in
        // initTutorialUX.
        cvMain?.setOnClickListener {
            viewModel.setFirstRunWizardShown(FirstRunWizardEnum.STORY_AD_VIEW_DETAIL_TAG.value, true)
            cvMain.removeAllViews()
            guidedViewOverlay?.visibility = View.GONE
            cvMain.visibility = View.GONE
            // Enable scrolling in the viewpager
            viewPager.isUserInputEnabled = true
            viewModel.isShowProgressView.postValue(true)
        }
    }

    open fun initAdapter(){
        viewPager = findViewById(R.id.androidStoryView)
        adapter = StoriesViewPager2Adapter(this, getStoriesData())
        viewPager.adapter = adapter
        // set default selected item (after the adapter, as a pager without one ignores it)
        viewPager.setCurrentItem(propertyInfoListPosition, false)
    }

    private fun initViewPagerScrollListener() {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                when (state) {
                    // Only the idle state is reported, so setScrollValue(true) fires each time the
                    // pager settles.
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        viewModel.setScrollValue(true)
                    }
                }
            }
        })
    }

    fun nextStory() {
        // ViewPager2 rejects setCurrentItem during a fake drag, so any drag is ended first.
        endFakeDrag()
        val currentItem = viewPager.currentItem
        // With 5 stories and current 4, lastItem is 4 and the check fails, so it goes back. With
        // an empty list, lastItem is -1 and it also goes back.
        val lastItem = storyArrayList.size - 1
        val next = currentItem < lastItem
        if (next) viewPager.setCurrentItem(currentItem + 1, true) else onBackPressed()
    }

    open fun exitTransition(){
        // Applied on every pause.
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_no_change)
    }

    open fun openingTransition(){
        // Slides down out when set, otherwise slides up in.
        if (isTransitionWhenResult) overridePendingTransition(R.anim.slide_no_change, R.anim.slide_out_down)
        else overridePendingTransition(R.anim.slide_in_up, R.anim.slide_no_change)
    }

    override fun onPause() {
        super.onPause()
        exitTransition()
    }

    override fun onResume() {
        super.onResume()
        openingTransition()
    }

    fun previousStory() {
        endFakeDrag()
        val currentItem = viewPager.currentItem
        // On the first story nothing happens: no wrap and no exit.
        val prev = currentItem > 0
        if (prev) viewPager.setCurrentItem(currentItem - 1, true)
    }

    fun isFirstStory(): Boolean {
        return viewPager.currentItem == 0
    }

    open fun openSearchActivity(agency: Agency){}

    fun beginFakeDrag() {
        // The boolean from ViewPager2 is dropped; it is false if a drag could not start.
        viewPager.beginFakeDrag()
    }

    fun createFakeDrag(dragByAmount: Float) {
        viewPager.fakeDragBy(dragByAmount)
    }

    fun endFakeDrag() {
        // Guarded, because endFakeDrag throws when no fake drag is running.
        if (viewPager.isFakeDragging()) viewPager.endFakeDrag()
    }

    fun isViewPagerDragging(): Boolean {
       return viewPager.isFakeDragging()
    }

    private fun setResultIntent() {
        // Writes into the launching intent itself, so its original extras return too. Opened at 2
        // and swiped to 5, it returns UPDATE_TO_POSITION 5 and LISTING_POSITION 2.
        intent.putExtra(UPDATE_TO_POSITION, viewPager.currentItem)
        intent.putExtra(LISTING_POSITION, propertyInfoListPosition)
        intent.putExtra(FAVORITE_LIST, favouritesExternalIdsList)
        intent.putExtra(UN_FAVOURITE_LIST, unFavouritesExternalIdsList)
        intent.putExtra(STORY_DELETED, isStoryDeleted)
        setResult(Activity.RESULT_OK, intent)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Both exit paths set the result before super finishes the activity.
        setResultIntent()
        return super.onSupportNavigateUp()
    }

    override fun onBackPressed() {
        setResultIntent()
        super.onBackPressed()
    }

}
