/*
 * Binds one video row. setVideoItem stores the item and sets bit 0x1, and invalidateAll sets 0x2.
 * executeBindings turns the item's title, high thumbnail URL and view count into view content. The
 * pass first records in a local copy of the flags whether thumbnails and statistics exist. It then
 * fetches the URL or formats the count only when that source exists, and a missing source yields
 * an empty string for its view.
 */
package com.ixrotor.main.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;
import com.talrinia.common.model.VideoStatsModel;
import com.talrinia.common.util.ConversionUtils;
import com.talrinia.common.util.bindingAdapters.DataBindingAdapters;
import com.talrinia.networking.models.YoutubeDataModel;
import com.talrinia.networking.models.api6.YoutubeVideoImageModel;
import com.talrinia.networking.models.api6.YoutubeVideoThumbnail;

public class YoutubeVideoItemBinding extends RowYoutubeVideoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only thumbContainer is found by id, at slot 4. Slots 0–3 are the root and the three
        // views whose tags the constructor clears.
        sViewsWithIds.put(R.id.thumbContainer, 4);
    }

    // views
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public YoutubeVideoItemBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the number of slots, 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private YoutubeVideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (FrameLayout) bindings[4]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
        );
        this.ivThumbnail.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.tvViewCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-pass bit. Every write block tests 0x3, so this bit alone rewrites
            // all three views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 266 is the only variable; any other id returns false.
        if (266 == variableId) {
            setVideoItem((YoutubeDataModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVideoItem(YoutubeDataModel VideoItem) {
        this.mVideoItem = VideoItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so a setVideoItem call during the pass
        // schedules a new pass instead of being cleared.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        YoutubeDataModel videoItem = mVideoItem;
        String videoItemTitle = null;
        boolean videoItemContainStats = false;
        String videoItemThumbnailsHighUrl = null;
        boolean videoItemContainThumbnails = false;
        String videoItemViewCount = null;
        String viewCountText = null;
        String thumbnailUrl = null;
        VideoStatsModel videoItemStatistics = null;
        YoutubeVideoImageModel videoItemThumbnailsHigh = null;
        Spanned spannedFromHtmlVideoItemTitle = null;
        YoutubeVideoThumbnail videoItemThumbnails = null;

        // 0x3 means the item changed or a full pass was requested.
        if ((dirtyFlags & 0x3L) != 0) {
            if (videoItem != null) {
                videoItemStatistics = videoItem.getStatistics();
                videoItemThumbnails = videoItem.getThumbnails();
                videoItemTitle = videoItem.getTitle();
            }
            // A null item leaves stats and thumbnails null, so both paths below give empty strings
            // and the title stays null.
            videoItemContainStats = videoItemStatistics != null;
            videoItemContainThumbnails = videoItemThumbnails != null;
            // The title is parsed as HTML into a Spanned, so markup and entities in it render as
            // formatted text rather than literally.
            spannedFromHtmlVideoItemTitle = videoItemTitle != null ? Html.fromHtml(videoItemTitle) : null;
            // The local flags gain 0x8 or 0x4 for thumbnails present or absent, and 0x20 or 0x10
            // for statistics present or absent. The next two blocks test 0x8 and 0x20, so each
            // lookup runs only when its source exists.
            if ((dirtyFlags & 0x3L) != 0) {
                if (videoItemContainStats) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (videoItemContainThumbnails) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        // Example: thumbnails present but getHigh() null leaves the URL null, so thumbnailUrl
        // below ends up null rather than empty.
        if ((dirtyFlags & 0x8L) != 0) {

            if (videoItemThumbnails != null) {
                videoItemThumbnailsHigh = videoItemThumbnails.getHigh();
            }
            if (videoItemThumbnailsHigh != null) {
                videoItemThumbnailsHighUrl = videoItemThumbnailsHigh.getUrl();
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Formats the raw view count using the root view's context.
            videoItemViewCount = ConversionUtils.getConvertedFormatedViewCount(
                    videoItemStatistics != null ? videoItemStatistics.getViewCount() : null, getRoot().getContext());
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Uses the looked-up value when its source exists and the empty string otherwise. For
            // example, an item without statistics shows "" as its view count.
            thumbnailUrl = videoItemContainThumbnails ? videoItemThumbnailsHighUrl : "";
            viewCountText = videoItemContainStats ? videoItemViewCount : "";
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The same drawable resource is passed for both image arguments, followed by 0 and
            // null.
            DataBindingAdapters.loadImageCenterCropped(this.ivThumbnail, thumbnailUrl, com.talrinia.login.R.drawable.img_loading_pics, com.talrinia.login.R.drawable.img_loading_pics, 0, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, spannedFromHtmlVideoItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvViewCount, viewCountText);
        }
    }
}
