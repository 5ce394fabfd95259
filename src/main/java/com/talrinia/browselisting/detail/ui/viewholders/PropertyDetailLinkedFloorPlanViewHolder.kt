/*
 * Shows a property's linked floor plans in a list row, and lets the user switch between a 2D
 * image, a 3D image and a live 3D model with a radio group. bind copies the UI model's image and
 * model lists into the holder, sizes and shows the buttons, picks a starting view type and checks
 * its button. The checked-change listener then calls updateFloorPlanImage, which loads the picture
 * and sets the count. The chosen type is written back to both the UI model and the view model, so
 * a later bind can restore it. The availability checks and the image loading all read the holder's
 * two copied lists, which bind must fill first.
 */
package com.talrinia.browselisting.detail.ui.viewholders

import android.os.Handler
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.common.enums.Api7ImageSizeEnums
import com.talrinia.common.model.FloorPlanImage
import com.talrinia.common.model.FloorPlanModel
import com.talrinia.common.ui.viewholders.PropertyDetailViewHolderBase
import com.talrinia.common.util.ApiUtilsBase
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.bindingAdapters.DataBindingAdapters

/**
 * handler is used only by removeAllCallbacks; listener may be null, and then taps on the image do
 * nothing.
 */
class PropertyDetailLinkedFloorPlanViewHolder(view: View, private val handler: Handler, private val listener: DetailLinkedFloorPlanListener?) :
    PropertyDetailViewHolderBase(view) {

    private var rgPlanDimension: RadioGroup? = itemView.findViewById(R.id.rg_plan_dimension)
    private var rb3dLive: RadioButton? = itemView.findViewById(R.id.rb_3d_live)
    private var rb3d: RadioButton? = itemView.findViewById(R.id.rb_3d)
    private var rb2d: RadioButton? = itemView.findViewById(R.id.rb_2d)
    private var ivFloorPlan: ImageView? = itemView.findViewById(R.id.iv_floor_plan)

    private var vOverlay: View? = itemView.findViewById(R.id.v_overlay)
    private var v3dOverlay: View? = itemView.findViewById(R.id.overlay)
    private var iv3dLiveIcon: ImageView? = itemView.findViewById(R.id.iv_3d_live)

    private var tvFloorPlanImageCount: TextView? = itemView.findViewById(R.id.tv_floor_plan_image_count)
    /**
     * Copies of the UI model's lists, cleared and refilled on each bind where isChanged is set;
     * the availability checks, updateFloorPlanImage and the count text all read them.
     */
    private val mLinkedFloorPlanImageList = ArrayList<FloorPlanImage>()
    private val mLinkedFloorPlanModelList = ArrayList<FloorPlanModel>()

    private fun is2dImageAvailable(): Boolean {
        // Looks only at the first image: true when its 2D id is non-null and its string form is
        // non-empty; an empty list or any null along the chain gives false.
        return mLinkedFloorPlanImageList.firstOrNull()?.image2D?.id?.toString()?.isNotEmpty() ?: false
    }

    private fun is3dImageAvailable(): Boolean {
        return mLinkedFloorPlanImageList.firstOrNull()?.image3D?.id?.toString()?.isNotEmpty() ?: false
    }

    private fun is3dModelAvailable(): Boolean {
        // Any entry counts; unlike the image checks, the entry's contents are not inspected.
        return mLinkedFloorPlanModelList.isNotEmpty()
    }

    private fun setRadioButtonVisibility(viewModel: DetailActivityViewModelBase) {
        // When the property has its own non-empty floorPlans, the whole group is hidden; otherwise
        // each button shows only if its content exists, and the live 3D button also needs the
        // remote flag.
        if (viewModel.propertyInfo?.floorPlans.isNullOrEmpty().not()) {
            rgPlanDimension?.visibility = View.GONE
        } else {
            rgPlanDimension?.visibility = View.VISIBLE
            rb2d?.visibility = if (is2dImageAvailable()) View.VISIBLE else View.GONE
            rb3d?.visibility = if (is3dImageAvailable()) View.VISIBLE else View.GONE
            rb3dLive?.visibility =
                if (viewModel.firebaseRemoteConfig().getBoolean("show_floor_plan_3d_live") && is3dModelAvailable()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Type strings that match no branch change nothing. Each branch shows the image view, sets the
     * overlays, takes the count from the list that branch draws from, and loads the first entry's
     * picture at 800x600 with the floor-plan placeholder both while loading and on error.
     */
    private fun updateFloorPlanImage(planDimensionType: String) {
        when (planDimensionType) {
        PLAN_3D_LIVE -> {
             ivFloorPlan?.visibility = View.VISIBLE
             vOverlay?.visibility = View.GONE
             v3dOverlay?.visibility = View.VISIBLE
             iv3dLiveIcon?.visibility = View.VISIBLE
             tvFloorPlanImageCount?.text = "${mLinkedFloorPlanModelList.size}"
             // Expects at least one model, since first() throws on an empty list; bind picks this
             // type by default only when is3dModelAvailable is true.
             val imageUrl = mLinkedFloorPlanModelList.first().placeholderImage.id.toString()
                val url=ApiUtilsBase.getImageUrl(Api7ImageSizeEnums.SIZE_800X600, imageUrl)
                DataBindingAdapters.loadImage(
                    ivFloorPlan,
                    url,
                    R.drawable.ic_floor_plan_placeholder,
                    R.drawable.ic_floor_plan_placeholder,
                    0,
                    null
                )
            }

        PLAN_3D_IMAGE -> {
             ivFloorPlan?.visibility = View.VISIBLE
             vOverlay?.visibility = View.GONE
             v3dOverlay?.visibility = View.GONE
             iv3dLiveIcon?.visibility = View.GONE
             tvFloorPlanImageCount?.text = "${mLinkedFloorPlanImageList.size}"
            // As in the live branch, first() needs a non-empty image list.
            val imageUrl = mLinkedFloorPlanImageList.first().image3D.id.toString()
                val url=ApiUtilsBase.getImageUrl(Api7ImageSizeEnums.SIZE_800X600, imageUrl)
                DataBindingAdapters.loadImage(
                    ivFloorPlan,
                    url,
                    R.drawable.ic_floor_plan_placeholder,
                    R.drawable.ic_floor_plan_placeholder,
                    0,
                    null
                )
            }
        PLAN_2D_IMAGE -> {
             ivFloorPlan?.visibility = View.VISIBLE
             vOverlay?.visibility = View.GONE
             v3dOverlay?.visibility = View.GONE
             iv3dLiveIcon?.visibility = View.GONE
             tvFloorPlanImageCount?.text = "${mLinkedFloorPlanImageList.size}"
            // Only the 2D branch guards against an empty list; with no images the count shows 0
            // and no new picture is loaded.
            if (mLinkedFloorPlanImageList.isNotEmpty()) {
                val imageUrl = mLinkedFloorPlanImageList.first().image2D.id.toString()
                    val url=ApiUtilsBase.getImageUrl(Api7ImageSizeEnums.SIZE_800X600, imageUrl)
                    DataBindingAdapters.loadImage(
                        ivFloorPlan,
                        url,
                        R.drawable.ic_floor_plan_placeholder,
                        R.drawable.ic_floor_plan_placeholder,
                        0,
                        null
                    )
                }
            }
        }
    }

    fun bind(viewModel: DetailActivityViewModelBase, linkedFloorPlanUiModel: LinkedFloorPlanUiModel) {
        // The work runs once per UI model until isChanged is set again, so rebinding the same
        // model on scroll leaves the current selection and the loaded image alone. isChanged
        // starts true, so a new model is always bound.
        if (linkedFloorPlanUiModel.isChanged) {
            linkedFloorPlanUiModel.isChanged = false
            mLinkedFloorPlanImageList.clear()
            mLinkedFloorPlanModelList.clear()
            mLinkedFloorPlanImageList.addAll(linkedFloorPlanUiModel.linkedFloorPlanImageList)
            mLinkedFloorPlanModelList.addAll(linkedFloorPlanUiModel.linkedFloorPlanModelList)

            // Detached before clearCheck so that clearing the group does not reach a listener
            // still holding the previous UI model and view model.
            rgPlanDimension?.setOnCheckedChangeListener(null)
            rgPlanDimension?.clearCheck()

            // getDimension returns pixels, hence COMPLEX_UNIT_PX. Right-to-left layouts get the
            // larger 13ssp size and others get 11ssp; the same rule is applied to all three
            // buttons.
            rb3dLive?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                if (Configuration.isRTL(viewModel.preferenceHandler)) {
                    itemView.context.resources.getDimension(R.dimen._13ssp)
                } else {
                    itemView.context.resources.getDimension(R.dimen._11ssp)
                }
            )

            rb3d?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                if (Configuration.isRTL(viewModel.preferenceHandler)) {
                    itemView.context.resources.getDimension(R.dimen._13ssp)
                } else {
                    itemView.context.resources.getDimension(R.dimen._11ssp)
                }
            )

            rb2d?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                if (Configuration.isRTL(viewModel.preferenceHandler)) {
                    itemView.context.resources.getDimension(R.dimen._13ssp)
                } else {
                    itemView.context.resources.getDimension(R.dimen._11ssp)
                }
            )

            setRadioButtonVisibility(viewModel)

            // Default choice: live 3D when the remote flag is on and a model exists, else the 3D
            // image when the first image has a 3D id, else 2D. For example, with the flag on, two
            // models and empty floorPlans, the row starts on 3d_live.
            var floorPlanType = if (viewModel.firebaseRemoteConfig().getBoolean("show_floor_plan_3d_live") && is3dModelAvailable())
                PLAN_3D_LIVE
            else if (is3dImageAvailable())
                PLAN_3D_IMAGE
            else
                PLAN_2D_IMAGE

            // A property with its own floor plans always starts on 2D, matching the hidden radio
            // group.
            if (viewModel.propertyInfo?.floorPlans.isNullOrEmpty().not()) {
                tvFloorPlanImageCount?.text = "${mLinkedFloorPlanImageList.size}"
                floorPlanType = PLAN_2D_IMAGE
            } else {
                tvFloorPlanImageCount?.text = "${mLinkedFloorPlanModelList.size}"
            }

                // A non-empty viewType, written by the listener on an earlier selection, overrides
                // both rules above; with a saved 2d_image the row reopens on 2D even when a live
                // model exists.
                if (linkedFloorPlanUiModel.viewType.isNotEmpty()) {
                    floorPlanType = linkedFloorPlanUiModel.viewType
                }


            // The count follows the final type: the model list for 3d_live and the image list for
            // either image type, replacing the text set just above.
            tvFloorPlanImageCount?.let {
                if (floorPlanType == PLAN_3D_LIVE) {
                    it.text = "${mLinkedFloorPlanModelList.size}"
                } else {
                    it.text = "${mLinkedFloorPlanImageList.size}"
                }
            }

            // The position passed is always 0, the first floor plan.
            ivFloorPlan?.setOnClickListener { view ->
                listener?.onFloorPlanClick(0, view as ImageView)
            }

            // Each branch stores the type in the UI model first, so a later bind of this model
            // restores it, then loads the picture and records the type on the view model.
            rgPlanDimension?.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    rb2d?.id -> {
                        linkedFloorPlanUiModel.viewType = PLAN_2D_IMAGE
                        updateFloorPlanImage(PLAN_2D_IMAGE)
                        viewModel.floorPlanViewType = PLAN_2D_IMAGE
                    }

                    rb3d?.id -> {
                        linkedFloorPlanUiModel.viewType = PLAN_3D_IMAGE
                        updateFloorPlanImage(PLAN_3D_IMAGE)
                        viewModel.floorPlanViewType = PLAN_3D_IMAGE
                    }

                    rb3dLive?.id -> {
                        linkedFloorPlanUiModel.viewType = PLAN_3D_LIVE
                        updateFloorPlanImage(PLAN_3D_LIVE)
                        viewModel.floorPlanViewType = PLAN_3D_LIVE
                    }
                }
            }

            // The radio button is checked only after the listener is attached, so checking it runs
            // updateFloorPlanImage and setFloorPlanViewType through the listener. The group is
            // cleared above, so checking a button always fires a change and reloads the image.
            when (floorPlanType) {
                PLAN_3D_LIVE -> {
                    rb3dLive?.isChecked = true
                }

                PLAN_3D_IMAGE -> {
                    rb3d?.isChecked = true
                }

                PLAN_2D_IMAGE -> {
                    rb2d?.isChecked = true
                    // Only the 2D case also sets the view model here; the other two cases rely on
                    // the listener alone.
                    viewModel.floorPlanViewType = PLAN_2D_IMAGE
                }
            }
        }
    }

    fun removeAllCallbacks() {
        // A null token removes every pending callback and message on this handler, not only the
        // ones this holder posted.
        handler.removeCallbacksAndMessages(null)
    }


    interface DetailLinkedFloorPlanListener {
        fun onFloorPlanClick(position: Int, view: ImageView)
    }

    /**
     * Row state shared between the adapter and the holder. viewType is empty until a button is
     * checked. isChanged is declared in the body, so it is left out of equals, hashCode and copy,
     * and a copy starts with it set to true.
     */
    data class LinkedFloorPlanUiModel(
        var linkedFloorPlanImageList: List<FloorPlanImage>,
        var linkedFloorPlanModelList: List<FloorPlanModel>,
        var viewType: String
    ) {
        var isChanged = true
    }

    companion object {
        /**
         * Stored in viewType and floorPlanViewType, and compared as plain strings by bind and
         * updateFloorPlanImage.
         */
        const val PLAN_3D_LIVE = "3d_live"
        const val PLAN_3D_IMAGE = "3d_image"
        const val PLAN_2D_IMAGE = "2d_image"
    }
}
