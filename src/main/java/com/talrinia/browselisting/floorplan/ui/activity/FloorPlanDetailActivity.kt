package com.talrinia.browselisting.floorplan.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.talrinia.browselisting.R
import com.talrinia.browselisting.databinding.ActivityFloorPlanDetailBinding
import com.talrinia.browselisting.floorplan.ui.adapter.FloorPlanImageViewPagerAdapter
import com.talrinia.browselisting.floorplan.ui.fragment.FloorPlanImageFragment
import com.talrinia.browselisting.floorplan.viewmodel.FloorPlanViewModel
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.FloorPlan
import com.talrinia.common.model.FloorPlanTree

/**
 * One floor plan with its images in a pager and a 2D / 3D / live 3D switch; tapping an image
 * opens it full screen. The plan comes in the intent, or, from a deep link, is loaded by the
 * listing id.
 */
open class FloorPlanDetailActivity : BaseActivity<FloorPlanViewModel, ActivityFloorPlanDetailBinding>(),
    FloorPlanImageFragment.OnFloorPlanSliderImageClickListener {

    @JvmField
    protected var mFloorPlan: FloorPlan? = null
    private var mImageAdapter: FloorPlanImageViewPagerAdapter? = null
    private var mSliderCurrentPosition = 0

    override fun getFirebaseScreenName(): String = PageNamesEnum.PAGE_FLOOR_PLAN_DETAIL.value

    override fun getViewModel(): Class<FloorPlanViewModel> = FloorPlanViewModel::class.java

    override fun getLayoutRes(): Int = R.layout.activity_floor_plan_detail

    /**
     * Subclasses open their own full image screen.
     */
    protected open fun getFloorPlanFullImageClass(): Class<out FloorPlanFullImageActivity> = FloorPlanFullImageActivity::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        // The plan is read before the base creates the screen, so subclasses see it in onCreate.
        mFloorPlan = intent.getParcelableExtra(EXTRA_FLOOR_PLAN)
        mSliderCurrentPosition = intent.getIntExtra(EXTRA_PAGER_POSITION, 0)
        super.onCreate(savedInstanceState)
        binding.layoutToolbar.ibBack.setOnClickListener { onBackPressed() }
        binding.setIsRTL(viewModel.preferenceHandler.isRTL())
        if (viewModel.floorPlanViewType == null) {
            viewModel.floorPlanViewType = VIEW_TYPE_2D
        }
        val floorPlan = mFloorPlan
        if (floorPlan != null) {
            showFloorPlan(floorPlan)
        } else {
            intent.getStringExtra(EXTRA_PROPERTY_ID)?.let { propertyId ->
                viewModel.getFloorPlanDetail(propertyId).observe(this) { tree ->
                    (tree as? FloorPlanTree)?.floorPlans?.firstOrNull()?.let { showFloorPlan(it) }
                }
            }
        }
    }

    private fun showFloorPlan(floorPlan: FloorPlan) {
        mFloorPlan = floorPlan
        binding.setFloorPlan(floorPlan)
        binding.setShow3dLive(!floorPlan.floorPlanModels.isNullOrEmpty())
        val adapter = FloorPlanImageViewPagerAdapter(
            supportFragmentManager, floorPlan.floorPlanImage, floorPlan.floorPlanModels, false, viewModel.floorPlanViewType
        )
        adapter.setListener(this)
        mImageAdapter = adapter
        binding.imageViewPager.adapter = adapter
        binding.imageViewPager.currentItem = mSliderCurrentPosition
        updateImageCount()
        binding.imageViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                mSliderCurrentPosition = position
                updateImageCount()
            }
        })
        binding.rgPlanDimension.setOnCheckedChangeListener { _, checkedId ->
            val viewType = when (checkedId) {
                binding.rb3dLive.id -> VIEW_TYPE_3D_LIVE
                binding.rb3d.id -> VIEW_TYPE_3D
                else -> VIEW_TYPE_2D
            }
            viewModel.floorPlanViewType = viewType
            adapter.setFloorPlanViewType(viewType)
            adapter.notifyDataSetChanged()
            updateImageCount()
        }
        binding.rgPlanDimension.check(
            when (viewModel.floorPlanViewType) {
                VIEW_TYPE_3D_LIVE -> R.id.rb_3d_live
                VIEW_TYPE_3D -> R.id.rb_3d
                else -> R.id.rb_2d
            }
        )
    }

    private fun updateImageCount() {
        val count = mImageAdapter?.count ?: 0
        binding.tvImageCount.visibility = if (count > 1) View.VISIBLE else View.GONE
        binding.tvImageCount.text = "${mSliderCurrentPosition + 1} / $count"
    }

    override fun onFloorPlanSliderImageClick() {
        val floorPlan = mFloorPlan ?: return
        startActivity(
            FloorPlanFullImageActivity.newIntent(
                this, floorPlan, mSliderCurrentPosition, viewModel.floorPlanViewType,
                binding.tvTitle.text?.toString(), viewModel.isFloorPlan2DOnly, viewModel.isFromRail,
                getFloorPlanFullImageClass()
            )
        )
    }

    companion object {
        const val EXTRA_FLOOR_PLAN = "floor_plan_obj"
        const val EXTRA_PAGER_POSITION = "view_pager_position"
        const val EXTRA_FLOOR_PLAN_COUNT = "floor_plan_count"
        const val EXTRA_PROPERTY_ID = "property_id"
        const val VIEW_TYPE_2D = "2d_image"
        const val VIEW_TYPE_3D = "3d_image"
        const val VIEW_TYPE_3D_LIVE = "3d_live"

        /**
         * The list passes the number of floor plans it shows, not an image position, so the
         * plan's images start at the first one.
         */
        @JvmStatic
        fun newIntent(context: Context, floorPlan: FloorPlan?, floorPlanCount: Int, cls: Class<out FloorPlanDetailActivity>): Intent {
            val intent = Intent(context, cls)
            intent.putExtra(EXTRA_FLOOR_PLAN, floorPlan)
            intent.putExtra(EXTRA_FLOOR_PLAN_COUNT, floorPlanCount)
            return intent
        }

        /**
         * For deep links that name only the listing; its floor plan is loaded on open.
         */
        @JvmStatic
        fun newIntent(context: Context, cls: Class<out FloorPlanDetailActivity>, propertyId: String?): Intent {
            val intent = Intent(context, cls)
            intent.putExtra(EXTRA_PROPERTY_ID, propertyId)
            return intent
        }
    }
}
