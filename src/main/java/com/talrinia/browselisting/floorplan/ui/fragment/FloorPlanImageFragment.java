/*
 * Shows a single floor-plan slide: a 2D image, a 3D image, or a live-3D entry, chosen by a
 * view-type string kept in the view model. newInstance packs the image, model, full-screen flag
 * and type into the arguments. onCreate reads them back and hands the type to the view model, then
 * onCreateView calls initUI to set the view visibilities and load the picture. onAttach picks the
 * click listener, and one given through setListener takes priority over a host activity. When not
 * full screen, a tap on the overlay is forwarded to that listener; when the host is
 * FloorPlanFullImageActivity, its toolbar is set up for the current type.
 */
package com.talrinia.browselisting.floorplan.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.databinding.FragmentFloorPlanImageBinding;
import com.talrinia.browselisting.detail.ui.activity.PropertyDetailsActivity;
import com.talrinia.browselisting.floorplan.ui.activity.FloorPlanDetailActivity;
import com.talrinia.browselisting.floorplan.ui.activity.FloorPlanFullImageActivity;
import com.talrinia.browselisting.floorplan.viewmodel.FloorPlanViewModel;
import com.talrinia.common.base.BaseFragment;
import com.talrinia.common.enums.Api7ImageSizeEnums;
import com.talrinia.common.model.FloorPlanImage;
import com.talrinia.common.model.FloorPlanModel;
import com.talrinia.common.util.ApiUtilsBase;
import com.talrinia.common.util.bindingAdapters.DataBindingAdapters;

public class FloorPlanImageFragment extends BaseFragment<FloorPlanViewModel, FragmentFloorPlanImageBinding> {

    /**
     * View-type values that initUI compares with equals(); the same strings are passed to
     * FloorPlanFullImageActivity.setupToolbarElements.
     */
    public static final String VIEW_TYPE_3D = "3d_image";
    public static final String VIEW_TYPE_2D = "2d_image";
    public static final String VIEW_TYPE_3D_LIVE = "3d_live";
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_FLOOR_PLAN_IMAGE = "floor_plan_image_obj";
    private static final String ARG_FLOOR_PLAN_MODEL = "floor_plan_model_obj";
    private static final String ARG_IS_FULL_SCREEN = "is_full_screen";
    private static final String ARG_FLOOR_PLAN_VIEW_TYPE = "floor_plan_view_type";
    private FloorPlanImage mFloorPlanImage;
    private FloorPlanModel mFloorPlanModel;
    private boolean mIsFullScreen;
    /**
     * Listener the overlay tap reaches; it is resolved once in onAttach, so a later setListener
     * call only takes effect on the next attach.
     */
    private OnFloorPlanSliderImageClickListener mListener;
    /**
     * Listener given through setListener; onAttach prefers it over a host activity that implements
     * the interface.
     */
    private OnFloorPlanSliderImageClickListener mSecondaryListener;

    public FloorPlanImageFragment()
    {

    }

    @Override
    public boolean isToUseActivityContext() {
        return true;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_floor_plan_image;
    }

    /**
     * Needs binding and viewModel to be ready, so it runs from onCreateView after super. Each
     * branch needs both a matching type and its data; if none matches (an unknown type, or a null
     * image or model), the views keep the visibility they were inflated with.
     */
    private void initUI() {
        // In full screen the overlay is hidden, so taps reach the image views instead of opening
        // the listener.
        if (mIsFullScreen) {
            binding.overlay.setVisibility(View.GONE);
        } else {
            binding.overlay.setVisibility(View.VISIBLE);
            binding.overlay.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onFloorPlanSliderImageClick();
                }
            });
        }
        // A null type, or a fragment not attached to a context, skips all image setup.
        if (viewModel.getFloorPlanViewType() != null && getContext() != null) {
            if (viewModel.getFloorPlanViewType().equals(VIEW_TYPE_2D) && mFloorPlanImage != null) {
                binding.ivFloorPlan.setVisibility(View.VISIBLE);
                binding.iv3dLive.setVisibility(View.GONE);
                binding.vOverlay.setVisibility(View.GONE);
                // Only the full-image activity gets the title and toolbar updates; other hosts
                // (such as a slider in a detail screen) are left alone.
                if (getActivity() != null && getActivity() instanceof FloorPlanFullImageActivity) {
                    ((FloorPlanFullImageActivity) getActivity()).setVisibilityTitle(View.VISIBLE);
                    ((FloorPlanFullImageActivity) getActivity()).setupToolbarElements(VIEW_TYPE_2D);
                }
                // Builds an 800x600 URL from the 2D image id and uses the floor-plan placeholder
                // both while loading and on error.
                DataBindingAdapters.loadImage(binding.ivFloorPlan, ApiUtilsBase.getImageUrl(Api7ImageSizeEnums.SIZE_800X600, String.valueOf(mFloorPlanImage.getImage2D().getId())), R.drawable.ic_floor_plan_placeholder, R.drawable.ic_floor_plan_placeholder, 0, null);
            } else if (viewModel.getFloorPlanViewType().equals(VIEW_TYPE_3D) && mFloorPlanImage != null) {
                binding.ivFloorPlan.setVisibility(View.VISIBLE);
                binding.iv3dLive.setVisibility(View.GONE);
                binding.vOverlay.setVisibility(View.GONE);
                if (getActivity() != null && getActivity() instanceof FloorPlanFullImageActivity) {
                    ((FloorPlanFullImageActivity) getActivity()).setVisibilityTitle(View.VISIBLE);
                    ((FloorPlanFullImageActivity) getActivity()).setupToolbarElements(VIEW_TYPE_3D);
                }
                // A plan may lack a 3D image; ivFloorPlan then stays visible without a new picture
                // being loaded.
                if (mFloorPlanImage.getImage3D() != null) {
                    DataBindingAdapters.loadImage(binding.ivFloorPlan, ApiUtilsBase.getImageUrl(Api7ImageSizeEnums.SIZE_800X600, String.valueOf(mFloorPlanImage.getImage3D().getId())), R.drawable.ic_floor_plan_placeholder, R.drawable.ic_floor_plan_placeholder, 0, null);
                }
            } else if (viewModel.getFloorPlanViewType().equals(VIEW_TYPE_3D_LIVE) && mFloorPlanModel != null && mIsFullScreen) {
                // Live 3D in full screen hides every image view, and the host only sets up its
                // toolbar for VIEW_TYPE_3D_LIVE.
                binding.ivFloorPlan.setVisibility(View.GONE);
                binding.iv3dLive.setVisibility(View.GONE);
                binding.vOverlay.setVisibility(View.GONE);
                if (getActivity() != null && getActivity() instanceof FloorPlanFullImageActivity) {
                    ((FloorPlanFullImageActivity) getActivity()).setupToolbarElements(VIEW_TYPE_3D_LIVE);
                }
            } else if (viewModel.getFloorPlanViewType().equals(VIEW_TYPE_3D_LIVE) && mFloorPlanModel != null && !mIsFullScreen) {
                // Live 3D inside the slider shows the model's placeholder image with iv3dLive and
                // vOverlay layered over it.
                binding.ivFloorPlan.setVisibility(View.VISIBLE);
                binding.iv3dLive.setVisibility(View.VISIBLE);
                binding.vOverlay.setVisibility(View.VISIBLE);
                DataBindingAdapters.loadImage(binding.ivFloorPlan, ApiUtilsBase.getImageUrl(Api7ImageSizeEnums.SIZE_800X600, String.valueOf(mFloorPlanModel.getPlaceholderImage().getId())), R.drawable.ic_floor_plan_placeholder, R.drawable.ic_floor_plan_placeholder, 0, null);
            }
        }
    }

    @Override
    public Class<FloorPlanViewModel> getViewModel() {
        return FloorPlanViewModel.class;
    }

    /**
     * Null image or model values are left out of the bundle, so onCreate's containsKey checks
     * leave those fields null; selectedType is stored even when it is null.
     */
    public static FloorPlanImageFragment newInstance(FloorPlanImage image, FloorPlanModel model, boolean isFullScreen, String selectedType) {
        FloorPlanImageFragment fragment = new FloorPlanImageFragment();
        Bundle args = new Bundle();
        if (image != null) {
            args.putParcelable(ARG_FLOOR_PLAN_IMAGE, image);
        }
        if (model != null) {
            args.putParcelable(ARG_FLOOR_PLAN_MODEL, model);
        }
        args.putBoolean(ARG_IS_FULL_SCREEN, isFullScreen);
        args.putString(ARG_FLOOR_PLAN_VIEW_TYPE, selectedType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the other overload, but it also stores the listener before the fragment is attached,
     * so onAttach picks it up. The listener is not in the bundle, so a fragment that the system
     * recreates falls back to the host activity.
     */
    public static FloorPlanImageFragment newInstance(FloorPlanImage image, FloorPlanModel model, boolean isFullScreen, String selectedType, OnFloorPlanSliderImageClickListener listener) {
        FloorPlanImageFragment fragment = new FloorPlanImageFragment();
        Bundle args = new Bundle();
        if (image != null) {
            args.putParcelable(ARG_FLOOR_PLAN_IMAGE, image);
        }
        if (model != null) {
            args.putParcelable(ARG_FLOOR_PLAN_MODEL, model);
        }
        args.putBoolean(ARG_IS_FULL_SCREEN, isFullScreen);
        args.putString(ARG_FLOOR_PLAN_VIEW_TYPE, selectedType);
        fragment.setArguments(args);
        fragment.setListener(listener);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The order matters: an explicit listener wins, then FloorPlanDetailActivity, then
        // PropertyDetailsActivity; any other host leaves mListener null, and overlay taps are then
        // ignored.
        if (mSecondaryListener != null) {
            mListener = mSecondaryListener;
        } else if (context instanceof FloorPlanDetailActivity) {
            mListener = (FloorPlanDetailActivity) context;
        } else if (context instanceof PropertyDetailsActivity) {
            mListener = (PropertyDetailsActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey(ARG_FLOOR_PLAN_IMAGE)) {
                mFloorPlanImage = getArguments().getParcelable(ARG_FLOOR_PLAN_IMAGE);
            }
            if (getArguments().containsKey(ARG_FLOOR_PLAN_MODEL)) {
                mFloorPlanModel = getArguments().getParcelable(ARG_FLOOR_PLAN_MODEL);
            }
            mIsFullScreen = getArguments().getBoolean(ARG_IS_FULL_SCREEN, false);
            // Relies on viewModel being set by the time super.onCreate returns, because initUI
            // later reads the type back from it.
            viewModel.setFloorPlanViewType(getArguments().getString(ARG_FLOOR_PLAN_VIEW_TYPE, null));
        }
    }


    /**
     * initUI has to come after super.onCreateView, which is where binding is inflated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        initUI();
        return root;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void setListener(OnFloorPlanSliderImageClickListener listener) {
        mSecondaryListener = listener;
    }

    /**
     * Callback for a tap on the slide overlay; it fires only when the fragment is not full screen.
     */
    public interface OnFloorPlanSliderImageClickListener {
        void onFloorPlanSliderImageClick();
    }
}
