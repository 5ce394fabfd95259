/*
 * Supplies one FloorPlanImageFragment per page, built from either the 3D model list or the image
 * list depending on the view type string. getCount and getItem apply the same rule: "3d_live" with
 * a model list pages through models, and any other case pages through images. The current listener
 * and full-screen flag are passed into each page as it is created.
 */
package com.talrinia.browselisting.floorplan.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.talrinia.browselisting.floorplan.ui.fragment.FloorPlanImageFragment;
import com.talrinia.browselisting.floorplan.ui.fragment.FloorPlanImageFragment.OnFloorPlanSliderImageClickListener;
import com.talrinia.common.model.FloorPlanImage;
import com.talrinia.common.model.FloorPlanModel;

import java.util.Collections;
import java.util.List;

public class FloorPlanImageViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<FloorPlanImage> mImageList = Collections.emptyList();
    private List<FloorPlanModel> mModelList = Collections.emptyList();
    private final boolean isFullScreen;
    private String mFloorPlanViewType;
    private OnFloorPlanSliderImageClickListener mListener;

    public FloorPlanImageViewPagerAdapter(FragmentManager fm, List<FloorPlanImage> imageModels, List<FloorPlanModel> modelModels, boolean isFullScreen, String floorPlanViewType) {
        super(fm);
        this.mImageList = imageModels;
        this.mModelList = modelModels;
        this.isFullScreen = isFullScreen;
        mFloorPlanViewType = floorPlanViewType;
    }

    /**
     * For "3d_live" with a null model list, the image list is used instead. A page receives
     * whatever listener is set when it is created, so setListener has to come before pages are
     * built to reach them.
     */
    @Override
    public Fragment getItem(int position) {
        if (mFloorPlanViewType.equals("3d_live")) {
            if (mModelList != null) {
                return FloorPlanImageFragment.newInstance(null, mModelList.get(position), isFullScreen, mFloorPlanViewType, mListener);
            }
        }
        return FloorPlanImageFragment.newInstance(mImageList.get(position), null, isFullScreen, mFloorPlanViewType, mListener);
    }

    /**
     * POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so a new type from
     * setFloorPlanViewType shows after that call.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // Example: "3d_live" with 4 models and 2 images gives a count of 4, while any other type
        // with the same lists gives 2.
        if (mFloorPlanViewType.equals("3d_live") && mModelList != null) {
            return mModelList.size();
        }
        // A null image list counts as empty.
        return mImageList != null ? mImageList.size() : 0;
    }

    public String getFloorPlanViewType() {
        return mFloorPlanViewType;
    }

    public void setFloorPlanViewType(String floorPlanViewType) {
        mFloorPlanViewType = floorPlanViewType;
    }

    public void setListener(OnFloorPlanSliderImageClickListener listener) {
        this.mListener = listener;
    }
}
