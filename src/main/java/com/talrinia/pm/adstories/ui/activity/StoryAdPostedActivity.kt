/*
 * Shows a confirmation screen after a story ad is posted, where the user can close it or preview
 * the story. A caller starts it through the companion open with a concrete subclass, passing a
 * StoryInfo and an AdInfo as parcelable extras. onCreate reads them back under the same keys and
 * copies them into the view model before wiring the views. The done button, the back icon and the
 * back key all close the screen and return RESULT_OK to the caller. Preview goes through the
 * openStoryActivity hook, which subclasses override, and then logs a preview event.
 */
package com.talrinia.pm.adstories.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.model.story.StoryInfo
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.pm.R
import com.talrinia.pm.adstories.viewmodel.PostStoryAdViewModel

open class StoryAdPostedActivity : BaseActivity<PostStoryAdViewModel, ViewDataBinding>(), View.OnClickListener {

    private var btnPreview: TextView? = null
    private var btnDone: TextView? = null
    private var ivClose: ImageView ?= null
    private var lottieAnimationView: LottieAnimationView?=null
    var storyInfo:StoryInfo? = null
    var adInfo:AdInfo? = null


    override fun getFirebaseScreenName(): String {
        return localClassName
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_story_ad_posted
    }

    override fun getViewModel(): Class<PostStoryAdViewModel> {
        return PostStoryAdViewModel::class.java
    }

    fun initUI() {
        btnDone = findViewById(R.id.tv_done)
        btnPreview = findViewById(R.id.tv_preview)
        ivClose = findViewById(R.id.iv_back)
        lottieAnimationView= findViewById(R.id.lottie_animation)
        lottieAnimationView?.playAnimation()

        btnPreview?.setOnClickListener(this)
        btnDone?.setOnClickListener(this)
        ivClose?.setOnClickListener(this)
    }


    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
        super.onBackPressed()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_done, R.id.iv_back -> {
                onBackPressed()
            }
            R.id.tv_preview -> {
                openStoryActivity(0)
                viewModel.logPreviewStoryAdEvent(storyInfo)

            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both extras are optional; a missing key leaves the field null and the view model
        // untouched.
        storyInfo= intent.extras?.getParcelable("StoryAdInfo")
        adInfo= intent.extras?.getParcelable("AdInfo")
        adInfo?.let {
            viewModel.adInfo = it
        }
        // This runs after adInfo is copied, so the story attaches to the AdInfo passed in rather
        // than to the one the view model held before.
        storyInfo?.let {
            viewModel.adInfo.storyInfo = it
        }


        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        initUI()
    }

    /**
     * This is empty here, so the preview button only logs the event unless a subclass overrides
     * it.
     */
    open fun openStoryActivity(storyId: Int) {}


    companion object {
        fun open(
            activity: Activity,
            requestCode: Int,
            storyInfo: StoryInfo?,
            adInfo: AdInfo?,
            className: Class<out StoryAdPostedActivity>
        ) {
            // The extra keys must match the ones onCreate reads.
            val intent = Intent(activity, className)
            intent.putExtra("StoryAdInfo", storyInfo)
            intent.putExtra("AdInfo", adInfo)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
